package com.mellalix.payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import datamodels.StaticDataModel;

import gateway.GatewayServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentKitTest {

    private GatewayServer gateway;
    private final Map<Activity, Intent> startedBy = new HashMap<>();
    private final Map<Activity, Activity> parentOf = new HashMap<>();

    @Before
    public void pointKitAtStandIn() {
        gateway = GatewayServer.start(0);
        StaticDataModel.REST_BASE_URL = gateway.baseUrl();
        StaticDataModel.REST_BASE_URL_TEST = gateway.baseUrl();
    }

    @After
    public void stopStandIn() {
        gateway.stop();
    }

    /* The extras FeesActivity.paymentRequest puts when it starts the kit. */
    static Intent feePayment(float amount, int couponsEnabled, String salt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PWECouponsActivity.class);
        intent.putExtra("trxn_id", "TXN" + System.nanoTime());
        intent.putExtra("trxn_amount", Float.valueOf(amount));
        intent.putExtra("trxn_prod_info", "School fees");
        intent.putExtra("trxn_firstname", "Ravi");
        intent.putExtra("trxn_email_id", "ravi@example.com");
        intent.putExtra("trxn_phone", "9876543210");
        intent.putExtra("trxn_key", "STANDIN-KEY");
        intent.putExtra("trxn_udf1", "1");
        intent.putExtra("trxn_udf2", "1");
        intent.putExtra("trxn_udf3", "1");
        intent.putExtra("trxn_udf4", "11");
        intent.putExtra("trxn_udf5", "");
        intent.putExtra("trxn_address1", "1 Main Road");
        intent.putExtra("trxn_address2", "1 Main Road");
        intent.putExtra("trxn_city", "Pune");
        intent.putExtra("trxn_state", "MH");
        intent.putExtra("trxn_country", "India");
        intent.putExtra("trxn_zipcode", "411001");
        intent.putExtra("trxn_is_coupon_enabled", couponsEnabled);
        intent.putExtra("trxn_salt", salt);
        intent.putExtra("unique_id", "U1");
        intent.putExtra("pay_mode", "test");
        return intent;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    /* Waits until the screen starts its next screen, and opens that one as the system would. */
    <T extends Activity> T next(final Activity parent, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                if (started[0] == null) started[0] = shadowOf(parent).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(String.valueOf(started[0].getExtras()), type.getName(), started[0].getComponent().getClassName());
        T child = Robolectric.buildActivity(type, started[0]).setup().get();
        startedBy.put(child, started[0]);
        parentOf.put(child, parent);
        return child;
    }

    /* Hands each finished screen's result to the screen that started it, up to the kit's entry, and returns the entry's result. */
    Intent resultOf(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        while (parentOf.containsKey(screen)) {
            assertTrue(screen.isFinishing());
            Activity parent = parentOf.get(screen);
            shadowOf(parent).receiveResult(startedBy.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            screen = parent;
        }
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultIntent();
    }

    PWEPaymentOptionActivity openKit(Intent feePayment) throws Exception {
        PWECouponsActivity entry = Robolectric.buildActivity(PWECouponsActivity.class, feePayment).setup().get();
        return next(entry, PWEPaymentOptionActivity.class);
    }

    static void tapOption(PWEPaymentOptionActivity options, String name) {
        AdapterView<?> grid = options.findViewById(R.id.list_payment_option);
        for (int i = 0; i < grid.getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if (((TextView) row.findViewById(R.id.text_payment_option)).getText().toString().equals(name)) {
                grid.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /* Taps OK on the dialog on screen. */
    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void feePaymentOpensSessionWithGatewayAndGoesToPaymentOptions() throws Exception {
        PWEPaymentOptionActivity options = openKit(feePayment(500, 0, "STANDIN-SALT"));

        GatewayServer.Received initiate = gateway.received("initiatePayment").get(0);
        assertEquals("500.0", initiate.get("amount"));
        assertEquals("11", initiate.get("udf4"));
        assertEquals("Green Valley School", options.getSupportActionBar().getTitle().toString());
        assertEquals(1, options.getIntent().getIntExtra("credit_flag", 0));
    }

    @Test
    public void errorFromGatewayIsShownAndEndsTheTransaction() throws Exception {
        PWECouponsActivity entry = Robolectric.buildActivity(PWECouponsActivity.class, feePayment(500, 0, "WRONG-SALT")).setup().get();
        PWEErrorActivity error = next(entry, PWEErrorActivity.class);
        assertEquals("Hash mismatch.", text(error, R.id.text_error_title));

        error.onBackPressed();
        Intent result = resultOf(entry);
        assertEquals("error_noretry", result.getStringExtra("result"));
        assertEquals("Hash mismatch.", new JSONObject(result.getStringExtra("payment_response")).getString("error"));
    }

    @Test
    public void paymentOptionsFollowMerchantFlagsWithAmountAndFee() throws Exception {
        PWEPaymentOptionActivity options = openKit(feePayment(500, 0, "STANDIN-SALT"));
        assertEquals(" 500.0", text(options, R.id.text_payble_amt_pay_options));
        assertEquals(7, ((AdapterView<?>) options.findViewById(R.id.list_payment_option)).getCount());

        tapOption(options, "Net Banking");
        PWENetBankingActivity netBanking = next(options, PWENetBankingActivity.class);
        assertEquals(" 510.0", text(netBanking, R.id.text_payble_amt_pay_options));
        assertEquals("Convenience fee( \u20B9 10.0 )", text(netBanking, R.id.txt_conv_fee));
    }

    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void couponsAreSelectedWithinAllowedWorthAndReachThePayment() throws Exception {
        PWECouponsActivity entry = Robolectric.buildActivity(PWECouponsActivity.class, feePayment(500, 1, "STANDIN-SALT")).setup().get();
        final RecyclerView coupons = entry.findViewById(R.id.rvCoupons);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return coupons.getAdapter() != null;
            }
        });
        row(coupons, 2, R.id.cardviewCoupons).performClick(); // 200 of the 300 allowed
        row(coupons, 0, R.id.cardviewCoupons).performClick(); // 100
        row(coupons, 1, R.id.cardviewCoupons).performClick(); // 150 more is refused
        assertEquals("Sorry ! you can not select more coupons", ShadowToast.getTextOfLatestToast());

        entry.findViewById(R.id.button_continue_coupons).performClick();
        PWEPaymentOptionActivity options = next(entry, PWEPaymentOptionActivity.class);
        tapOption(options, "Wallet/Cash Card");
        PWEWalletActivity wallet = next(options, PWEWalletActivity.class);
        ListView wallets = wallet.findViewById(R.id.list_cash_card);
        wallets.performItemClick(null, 0, 0);
        PWEProcessPaymentActivity process = next(wallet, PWEProcessPaymentActivity.class);
        String form = shadowOf((WebView) process.findViewById(R.id.webview_process_payment)).getLastLoadData().data;
        assertTrue(form, form.contains("name='selected_coupon' value='[CPN103, CPN101]'"));
    }

    @Test
    public void couponDetailsShowTheCoupon() throws Exception {
        PWECouponsActivity entry = Robolectric.buildActivity(PWECouponsActivity.class, feePayment(500, 1, "STANDIN-SALT")).setup().get();
        final RecyclerView coupons = entry.findViewById(R.id.rvCoupons);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return coupons.getAdapter() != null;
            }
        });
        row(coupons, 1, R.id.image_view_view_coupon).performClick();
        PWECouponsDetailActivity detail = next(entry, PWECouponsDetailActivity.class);
        assertEquals("Uniform House", text(detail, R.id.text_coupon_brandname));
        assertEquals("On any uniform set.", text(detail, R.id.text_coup_offer_description));
    }

    @Test
    public void cancelWithReasonReturnsUserCancelled() throws Exception {
        PWEPaymentOptionActivity options = openKit(feePayment(500, 0, "STANDIN-SALT"));
        options.findViewById(R.id.button_cancel_txn_payment_option).performClick();
        RecyclerView reasons = options.findViewById(R.id.rvCancellationReasons);
        row(reasons, 4, R.id.linear_root_c_reason).performClick(); // "Any other reason"
        EditText other = options.findViewById(R.id.edit_other_reason);

        options.findViewById(R.id.btn_abort_txn).performClick();
        ok();
        assertEquals("Please enter reason.", String.valueOf(other.getError()));

        other.setText("Paying at the school office");
        options.findViewById(R.id.btn_abort_txn).performClick();
        ok();
        final PWEPaymentOptionActivity screen = options;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals(1, gateway.received("userCancelRequest").size());
        Intent result = resultOf(options);
        assertEquals("user_cancelled", result.getStringExtra("result"));
        assertEquals("userCancelled", new JSONObject(result.getStringExtra("payment_response")).getString("status"));
    }

    @Test
    public void sessionRunningOutReturnsTimeout() throws Exception {
        StaticDataModel.TXN_SESSION_REM_MINUTES = 0;
        StaticDataModel.TXN_SESSION_REM_SECONDS = 2;
        try {
            PWEPaymentOptionActivity options = openKit(feePayment(500, 0, "STANDIN-SALT"));
            TransactionTimeOutExpire expired = next(options, TransactionTimeOutExpire.class);
            expired.findViewById(R.id.button_timeout_ok).performClick();
            Intent result = resultOf(options);
            assertEquals("txn_session_timeout", result.getStringExtra("result"));
            assertEquals("Transaction timeout.", new JSONObject(result.getStringExtra("payment_response")).getString("error"));
        } finally {
            StaticDataModel.TXN_SESSION_REM_MINUTES = 14;
            StaticDataModel.TXN_SESSION_REM_SECONDS = 60;
        }
    }
}
