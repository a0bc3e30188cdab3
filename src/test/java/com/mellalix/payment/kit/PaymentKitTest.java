/*
 * Drives the payment kit's screens under Robolectric against a local gateway server, checking both
 * what the kit sends and what it hands back. Each test starts from a fee payment built by
 * feePayment, either through openKit, which yields the payment options screen, or by building
 * PWECouponsActivity directly. From there it walks screens with next, clicks options and rows, and
 * reads the gateway's recorded calls by endpoint name through gateway.received. The kit's answer
 * is an Intent with a result code string and a JSON payment_response, and the tests parse both.
 */
package com.mellalix.payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import gateway.GatewayServer;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentKitTest extends PaymentKitRun {

    @Test
    public void feePaymentOpensSessionWithGatewayAndGoesToPaymentOptions() throws Exception {
        PWEPaymentOptionActivity options = openKit(feePayment(500, 0, "STANDIN-SALT"));

        // The first recorded initiatePayment call is the session request, and its amount arrives
        // as a decimal string, so 500 is sent as 500.0.
        GatewayServer.Received initiate = gateway.received("initiatePayment").get(0);
        assertEquals("500.0", initiate.get("amount"));
        assertEquals("11", initiate.get("udf4"));
        assertEquals("Green Valley School", options.getSupportActionBar().getTitle().toString());
        // The default of 0 passed to getIntExtra means a missing credit_flag extra fails this
        // check rather than passing by accident.
        assertEquals(1, options.getIntent().getIntExtra("credit_flag", 0));
    }

    @Test
    public void errorFromGatewayIsShownAndEndsTheTransaction() throws Exception {
        // Built directly rather than through openKit, because with WRONG-SALT the flow stops at
        // the error screen and never reaches the payment options.
        PWECouponsActivity entry = Robolectric.buildActivity(PWECouponsActivity.class, feePayment(500, 0, "WRONG-SALT")).setup().get();
        PWEErrorActivity error = next(entry, PWEErrorActivity.class);
        assertEquals("Hash mismatch.", text(error, R.id.text_error_title));

        // The result is read from the entry activity after the error screen is left with back, not
        // from the error screen itself.
        error.onBackPressed();
        Intent result = resultOf(entry);
        assertEquals("error_noretry", result.getStringExtra("result"));
        // The gateway's error text appears inside the payment_response JSON as well as on the
        // error screen.
        assertEquals("Hash mismatch.", new JSONObject(result.getStringExtra("payment_response")).getString("error"));
    }

    @Test
    public void paymentOptionsFollowMerchantFlagsWithAmountAndFee() throws Exception {
        PWEPaymentOptionActivity options = openKit(feePayment(500, 0, "STANDIN-SALT"));
        // The amount text keeps a leading space before the value, so the exact string with the
        // space is compared.
        assertEquals(" 500.0", text(options, R.id.text_payble_amt_pay_options));
        // The option count depends on the merchant flags returned for this payment, and seven is
        // the count expected here.
        assertEquals(7, ((AdapterView<?>) options.findViewById(R.id.list_payment_option)).getCount());

        tapOption(options, "Net Banking");
        PWENetBankingActivity netBanking = next(options, PWENetBankingActivity.class);
        // Net banking adds a 10.0 convenience fee, so 500.0 + 10.0 gives the 510.0 shown, while
        // the options screen still showed 500.0.
        assertEquals(" 510.0", text(netBanking, R.id.text_payble_amt_pay_options));
        assertEquals("Convenience fee( \u20B9 10.0 )", text(netBanking, R.id.txt_conv_fee));
    }

    /**
     * Opens the entry screen with 1 as feePayment's second argument, for which the coupon list is
     * filled, then blocks until the RecyclerView has an adapter. The coupons arrive
     * asynchronously, so rows cannot be clicked before the adapter is set. Both coupon tests rely
     * on this helper returning only once the list exists.
     */
    private PWECouponsActivity couponsOffered() throws Exception {
        PWECouponsActivity entry = Robolectric.buildActivity(PWECouponsActivity.class, feePayment(500, 1, "STANDIN-SALT")).setup().get();
        final RecyclerView coupons = entry.findViewById(R.id.rvCoupons);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return coupons.getAdapter() != null;
            }
        });
        return entry;
    }

    @Test
    public void couponsAreSelectedWithinAllowedWorthAndReachThePayment() throws Exception {
        PWECouponsActivity entry = couponsOffered();
        RecyclerView coupons = entry.findViewById(R.id.rvCoupons);
        row(coupons, 2, R.id.cardviewCoupons).performClick(); // 200 of the 300 allowed
        row(coupons, 0, R.id.cardviewCoupons).performClick(); // 100
        row(coupons, 1, R.id.cardviewCoupons).performClick(); // 150 more is refused
        // The refusal is shown only as a toast, and the two coupons already chosen stay selected.
        assertEquals("Sorry ! you can not select more coupons", ShadowToast.getTextOfLatestToast());

        // Continue carries the selected coupons through the options and wallet screens to the
        // process screen.
        entry.findViewById(R.id.button_continue_coupons).performClick();
        PWEPaymentOptionActivity options = next(entry, PWEPaymentOptionActivity.class);
        tapOption(options, "Wallet/Cash Card");
        PWEWalletActivity wallet = next(options, PWEWalletActivity.class);
        ListView wallets = wallet.findViewById(R.id.list_cash_card);
        wallets.performItemClick(null, 0, 0);
        PWEProcessPaymentActivity process = next(wallet, PWEProcessPaymentActivity.class);
        // The process screen loads an HTML form into its WebView, and the last loaded data is that
        // form. The coupons appear in click order: CPN103 from row 2, then CPN101 from row 0.
        String form = shadowOf((WebView) process.findViewById(R.id.webview_process_payment)).getLastLoadData().data;
        assertTrue(form, form.contains("name='selected_coupon' value='[CPN103, CPN101]'"));
    }

    @Test
    public void couponDetailsShowTheCoupon() throws Exception {
        PWECouponsActivity entry = couponsOffered();
        RecyclerView coupons = entry.findViewById(R.id.rvCoupons);
        // The view icon on a row opens the details screen; it is a separate target from the card
        // click that selects a coupon.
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

        // The first abort has an empty reason, so ok() confirms the dialog and validation sets an
        // error on the text box instead of ending the transaction.
        options.findViewById(R.id.btn_abort_txn).performClick();
        ok();
        assertEquals("Please enter reason.", String.valueOf(other.getError()));

        other.setText("Paying at the school office");
        options.findViewById(R.id.btn_abort_txn).performClick();
        ok();
        Intent result = resultOf(options);
        // Only the second abort, with a reason filled in, reaches the gateway, so exactly one
        // cancel request is recorded.
        assertEquals(1, gateway.received("userCancelRequest").size());
        assertEquals("user_cancelled", result.getStringExtra("result"));
        assertEquals("userCancelled", new JSONObject(result.getStringExtra("payment_response")).getString("status"));
    }
}
