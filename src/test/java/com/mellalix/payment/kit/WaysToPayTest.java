/*
 * Exercises each payment method from the options screen through to the result that the process
 * screen returns, against the local gateway, which records every request by endpoint. The option
 * helper opens a fresh kit and taps a method; the test fills that method's form and clicks pay;
 * paid then follows the process screen to its result and merges the result code into the JSON
 * response. The checks cover client-side validation that keeps the next activity from starting,
 * the fields the gateway receives, a page from another host being ignored, UPI polling and cancel,
 * and removal of saved cards.
 */
package com.mellalix.payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import gateway.GatewayServer;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WaysToPayTest extends PaymentKitRun {

    /**
     * Each call opens a new kit session, so every test starts from its own options screen for the
     * same 500 fee payment.
     */
    private <T extends Activity> T option(String name, Class<T> type) throws Exception {
        PWEPaymentOptionActivity options = openKit(feePayment(500, 0, "STANDIN-SALT"));
        tapOption(options, name);
        return next(options, type);
    }

    /* Pays what the option screen sent to the gateway's page and returns the kit's answer to FeesActivity. */
    private JSONObject paid(Activity optionScreen) throws Exception {
        PWEProcessPaymentActivity process = next(optionScreen, PWEProcessPaymentActivity.class);
        // browse runs before resultOf so the process screen has finished and set its result by the
        // time it is read.
        browse(process);
        Intent result = resultOf(process);
        JSONObject response = new JSONObject(result.getStringExtra("payment_response"));
        // The result code is copied into the JSON so a test can check the outcome code and the
        // response fields from one object.
        response.put("result", result.getStringExtra("result"));
        return response;
    }

    /**
     * The view ids differ between the credit and debit screens, so they are passed in. The
     * spinners are set by index (12 and 5), so the expiry chosen depends on the order of the
     * spinners' entries. The name and CVV are fixed.
     */
    static void card(Activity screen, int number, int name, int month, int year, int cvv, String cardNumber) {
        ((EditText) screen.findViewById(number)).setText(cardNumber);
        ((EditText) screen.findViewById(name)).setText("Ravi Kulkarni");
        ((Spinner) screen.findViewById(month)).setSelection(12);
        ((Spinner) screen.findViewById(year)).setSelection(5);
        ((EditText) screen.findViewById(cvv)).setText("123");
    }

    @Test
    public void creditCardFailingLuhnCheckIsCaughtAndAValidOneIsSentEncrypted() throws Exception {
        PWECreditCardActivity credit = option("Credit Card", PWECreditCardActivity.class);
        card(credit, R.id.edit_credit_card_number, R.id.edit_name_credit_card, R.id.spinn_exp_month, R.id.spin_exp_yr,
                R.id.edit_credit_cvv_number, "4111111111111112");
        // The first number fails the Luhn mod-10 check: 4111111111111111 sums to 30, and raising
        // the last digit to 2 makes 31. The field therefore gets an error and no activity starts.
        credit.findViewById(R.id.button_pay_credit_card_opt).performClick();
        assertEquals("Invalid Card Number", String.valueOf(((EditText) credit.findViewById(R.id.edit_credit_card_number)).getError()));
        // Null here means the pay click queued no started activity.
        assertNull(shadowOf(credit).getNextStartedActivity());

        ((EditText) credit.findViewById(R.id.edit_credit_card_number)).setText("4111111111111111");
        credit.findViewById(R.id.button_pay_credit_card_opt).performClick();
        JSONObject response = paid(credit);
        GatewayServer.Received post = gateway.received("submitInitiatePayment").get(0);
        // The posted card_num must not contain the plain leading digits, which shows the number
        // was encrypted before sending.
        assertFalse(post.get("card_num").contains("4111"));
        assertEquals("payment_failed", response.getString("result"));
        // The response masks the middle digits and keeps only the first and last four.
        assertEquals("4111-XXXX-XXXX-1111", response.getString("cardnum"));
        assertEquals("visa", response.getString("card_type"));
    }

    @Test
    public void creditCardOfATypeWithoutLuhnFlagIsSent() throws Exception {
        // This number is of a card type for which the kit skips the Luhn test, so the pay click
        // goes straight on to the process screen.
        PWECreditCardActivity credit = option("Credit Card", PWECreditCardActivity.class);
        card(credit, R.id.edit_credit_card_number, R.id.edit_name_credit_card, R.id.spinn_exp_month, R.id.spin_exp_yr,
                R.id.edit_credit_cvv_number, "6200000000000005");
        credit.findViewById(R.id.button_pay_credit_card_opt).performClick();
        assertEquals("unionpay", paid(credit).getString("card_type"));
    }

    @Test
    public void debitCardWithoutCvv() throws Exception {
        PWEDebitCardActivity debit = option("Debit Card", PWEDebitCardActivity.class);
        card(debit, R.id.edit_debit_card_number, R.id.edit_name_on_card, R.id.spin_deb_exp_month, R.id.spin_deb_exp_yr,
                R.id.edit_cvv_number, "5555555555554444");
        // Ticking no-CVV hides the CVV field, and the post then carries checkboxdebit as on.
        debit.findViewById(R.id.check_dont_have_cvv).performClick();
        assertEquals(View.GONE, debit.findViewById(R.id.edit_cvv_number).getVisibility());

        debit.findViewById(R.id.button_pay_debit_card_opt).performClick();
        JSONObject response = paid(debit);
        assertEquals("on", gateway.received("submitInitiatePayment").get(0).get("checkboxdebit"));
        assertEquals("payment_failed", response.getString("result"));
        assertEquals("debit", response.getString("cardCategory"));
    }

    /* The first view of the type in the tree, e.g. a search box in a dialog built in code. */
    private static <T extends View> T first(View view, Class<T> type) {
        // The search is depth-first and pre-order: a view is tested before its children, and
        // children are visited in index order. It returns null when nothing in the tree matches.
        if (type.isInstance(view)) return type.cast(view);
        // The loop condition fails at once for a view that is not a ViewGroup, so the casts inside
        // only ever run on groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void netBankingShowsPopularBanksAndFindsAnotherBankBySearch() throws Exception {
        PWENetBankingActivity netBanking = option("Net Banking", PWENetBankingActivity.class);
        assertEquals(4, ((AdapterView<?>) netBanking.findViewById(R.id.popular_banks_grid)).getCount());
        AdapterView<?> spinner = netBanking.findViewById(R.id.search_spinner);
        assertEquals("Bank of Baroda", spinner.getItemAtPosition(1).toString());

        // Clicking the searchable spinner opens an alert dialog whose search box and list have no
        // ids, so they are found by type from the dialog's decor view.
        spinner.performClick();
        View search = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        first(search, EditText.class).setText("canara");
        ListView found = first(search, ListView.class);
        // Typing the search text narrows the list to a single bank.
        assertEquals(1, found.getCount());
        found.performItemClick(null, 0, 0);
        JSONObject response = paid(netBanking);
        // A bank picked through search is posted as otherbank; its actual code comes back as
        // bankcode in the response.
        assertEquals("otherbank", gateway.received("submitInitiatePayment").get(0).get("bankname"));
        assertEquals("CANNB", response.getString("bankcode"));
        assertEquals("payment_failed", response.getString("result"));
    }

    @Test
    public void wallet() throws Exception {
        PWEWalletActivity wallet = option("Wallet/Cash Card", PWEWalletActivity.class);
        ((ListView) wallet.findViewById(R.id.list_cash_card)).performItemClick(null, 1, 1);
        // Row 1 of the wallet list is the one sent, and the response names it by bankcode.
        JSONObject response = paid(wallet);
        assertEquals("METROCASH", response.getString("bankcode"));
        assertEquals("payment_failed", response.getString("result"));
    }

    @Test
    public void aPageOfAnotherHostCannotReportTheOutcome() throws Exception {
        PWEWalletActivity wallet = option("Wallet/Cash Card", PWEWalletActivity.class);
        ((ListView) wallet.findViewById(R.id.list_cash_card)).performItemClick(null, 1, 1);
        PWEProcessPaymentActivity process = next(wallet, PWEProcessPaymentActivity.class);
        WebView webView = process.findViewById(R.id.webview_process_payment);
        // Loading a page on another host means the WebView's current page no longer belongs to the
        // gateway.
        webView.loadUrl("https://pages.example/redirected");
        ((PWEProcessPaymentActivity.PWEPaymentStatus) shadowOf(webView).getJavascriptInterface("PwePayStatus"))
                .onResponse("{\"flag\":\"0\",\"status\":\"success\"}");
        // Running the queued main-thread work lets any finish triggered by the reported outcome
        // happen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity still running shows that the success report from the other host's page was
        // ignored.
        assertFalse(process.isFinishing());
    }

    @Test
    public void debitCardWithAtmPin() throws Exception {
        PWEDebitAtmPin debitAtm = option("Debit+ATM pin", PWEDebitAtmPin.class);
        ((EditText) debitAtm.findViewById(R.id.edit_searchview_atm_debit_pin)).setText("overseas");
        // Typing in the search box filters the ATM-PIN bank list down to one entry.
        ListView banks = debitAtm.findViewById(R.id.list_atm_debit_pin_banks);
        assertEquals(1, banks.getCount());
        banks.performItemClick(null, 0, 0);
        JSONObject response = paid(debitAtm);
        // This method is posted with paymentoption debitatmview, and the chosen bank comes back as
        // bankcode.
        assertEquals("debitatmview", gateway.received("submitInitiatePayment").get(0).get("paymentoption"));
        assertEquals("IOBATM", response.getString("bankcode"));
        assertEquals("payment_failed", response.getString("result"));
    }

    /* Sends a UPI collect request and waits for the kit's first status poll. */
    private PWEUpiActivity requestUpi() throws Exception {
        PWEUpiActivity upi = option("UPI", PWEUpiActivity.class);
        ((EditText) upi.findViewById(R.id.edit_upi_address)).setText("ravi@okbank");
        upi.findViewById(R.id.button_pay_upi).performClick();
        // Waits on the gateway's record of the first status poll, so callers start only once the
        // kit is polling.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !gateway.received("checkUpiTransactionStatus").isEmpty();
            }
        });
        return upi;
    }

    @Test
    public void upiRequestIsSentPolledAndCancelled() throws Exception {
        PWEUpiActivity upi = requestUpi();
        // The first poll answered status false, so the request was still pending when the cancel
        // was clicked.
        assertEquals("false", new JSONObject(gateway.received("checkUpiTransactionStatus").get(0).answer).getString("status"));

        // The cancel button sits in the latest dialog shown, which is the pending-request dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel_upi_request).performClick();
        Intent result = resultOf(upi);
        assertEquals("ravi@okbank", gateway.received("submitInitiateUPI").get(0).get("upi_va"));
        // A user cancel of UPI gives payment_failed as the result code, while the JSON status says
        // userCancelled.
        assertEquals("payment_failed", result.getStringExtra("result"));
        assertEquals("userCancelled", new JSONObject(result.getStringExtra("payment_response")).getString("status"));
    }

    @Test
    public void upiOutcomeAfterARefusedCancelIsReturned() throws Exception {
        PWEUpiActivity upi = requestUpi();
        // the request is settled at the gateway before the kit polls again, so the cancel is refused
        String settled = post(gateway.baseUrl() + "/upi/checkUpiTransactionStatus", gateway.received("checkUpiTransactionStatus").get(0).params);
        assertEquals("true", new JSONObject(settled).getString("status"));

        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel_upi_request).performClick();
        Intent result = resultOf(upi);
        // The cancel answer has status false because the request was already settled, so the kit
        // returns the settled outcome, failure, instead of userCancelled.
        assertEquals("false", new JSONObject(gateway.received("cancelUPIRequest").get(0).answer).getString("status"));
        assertEquals("failure", new JSONObject(result.getStringExtra("payment_response")).getString("status"));
    }

    @Test
    public void savedCardIsDeletedAndAnotherPaidWithItsCvv() throws Exception {
        final SavedCardActivity saved = option("Saved Cards", SavedCardActivity.class);
        final RecyclerView cards = saved.findViewById(R.id.rvCards);
        // Removes row 1. The list only shrinks after the gateway answers the delete, hence the
        // wait for one remaining item.
        row(cards, 1, R.id.ib_remove_card).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter().getItemCount() == 1;
            }
        });
        // Row 1 held card 502, so card 501 is left in row 0 and is the card paid below.
        assertEquals("502", gateway.received("deleteSavedCard").get(0).get("saved_card_id"));

        ((EditText) row(cards, 0, R.id.edit_cvv_number)).setText("123");
        saved.findViewById(R.id.button_pay_saved_card).performClick();
        JSONObject response = paid(saved);
        assertEquals("501", gateway.received("submitInitiatePayment").get(0).get("saved_card_id"));
        assertEquals("4111-XXXX-XXXX-1111", response.getString("cardnum"));
        assertEquals("payment_failed", response.getString("result"));
    }

    @Test
    public void cardTakingADeletedCardsRowAsksForItsOwnCvv() throws Exception {
        final SavedCardActivity saved = option("Saved Cards", SavedCardActivity.class);
        final RecyclerView cards = saved.findViewById(R.id.rvCards);
        // Ticks no-CVV on row 0 and then deletes that row, so the card that moves into row 0 is
        // shown in a row that had the box ticked.
        row(cards, 0, R.id.check_dont_have_cvv).performClick();
        row(cards, 0, R.id.ib_remove_card).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals("501", gateway.received("deleteSavedCard").get(0).get("saved_card_id"));

        // The remaining card must not inherit the deleted card's state: the box is clear and the
        // CVV field is visible again.
        assertFalse(((CheckBox) row(cards, 0, R.id.check_dont_have_cvv)).isChecked());
        assertEquals(View.VISIBLE, row(cards, 0, R.id.edit_cvv_number).getVisibility());
        ((EditText) row(cards, 0, R.id.edit_cvv_number)).setText("123");
        saved.findViewById(R.id.button_pay_saved_card).performClick();
        paid(saved);
        // Row 0 now holds card 502, so that is the id posted.
        assertEquals("502", gateway.received("submitInitiatePayment").get(0).get("saved_card_id"));
    }
}
