/*
 * Drives FeesActivity under Robolectric into the payment kit and back. payPendingFees starts a
 * local school server, logs in, waits for the pay button, fills the pay dialog, and follows the
 * started intent into the kit's coupon and payment-option screens. Each test then ends the kit one
 * way: one pays by debit card against a gateway set to settle as paid, and the other lets the
 * session timer run out. recorded then hands the kit's result back to FeesActivity and returns
 * what it posted to the school server. The gateway and the screen walking come from PaymentKitRun.
 */
package com.mellalix.payment.kit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sydabex.sanskar.careereducationinstitute.FeesActivity;
import com.sydabex.sanskar.careereducationinstitute.SchoolApp;

import datamodels.StaticDataModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import school.SchoolServer;

/* The kit as FeesActivity starts it, and FeesActivity recording the kit's result with the school's server. */
@RunWith(RobolectricTestRunner.class)
public class FeesPaymentTest extends PaymentKitRun {

    /**
     * Only payPendingFees sets this field, and stopStandIn runs after every test. Each test here
     * calls payPendingFees first; a test that did not would leave school null and make stopSchool
     * throw.
     */
    private SchoolServer school;
    private FeesActivity fees;
    /**
     * Holds the exact intent FeesActivity started, so recorded can answer that same request.
     */
    private Intent kit;

    @After
    public void stopSchool() {
        school.stop();
    }

    /* A parent pays the pending fees from FeesActivity's pay dialog; the kit opens on its payment options. */
    private PWEPaymentOptionActivity payPendingFees() throws Exception {
        school = SchoolApp.start();
        SchoolApp.loggedIn(school);
        fees = Robolectric.buildActivity(FeesActivity.class).setup().get();
        // FeesActivity shows the pay button asynchronously, so the test polls for it instead of
        // clicking straight after setup.
        waitFor(() -> fees.findViewById(R.id.payButton).getVisibility() == View.VISIBLE);
        fees.findViewById(R.id.payButton).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The amount field must read 8000 before the test goes on, and the paid test later expects
        // 8000.00 as the amount debited.
        waitFor(() -> ((EditText) pay.findViewById(R.id.amountEditText)).getText().toString().equals("8000"));
        ((EditText) pay.findViewById(R.id.studentNameEditText)).setText("Ravi Kulkarni");
        ((EditText) pay.findViewById(R.id.mobileNoEditText)).setText("9876543210");
        ((EditText) pay.findViewById(R.id.emailIdEditText)).setText("ravi.k@mail.example");
        pay.findViewById(R.id.proceedToPayButton).performClick();
        waitFor(() -> shadowOf(fees).peekNextStartedActivity() != null);
        kit = shadowOf(fees).getNextStartedActivity();
        // The started intent opens the kit's entry screen, and next waits until that screen opens
        // the payment options.
        return next(Robolectric.buildActivity(PWECouponsActivity.class, kit).setup().get(), PWEPaymentOptionActivity.class);
    }

    /* Hands the kit's result to FeesActivity and returns what it sent to the school's server. */
    private SchoolServer.Received recorded(Intent result) throws Exception {
        // receiveResult delivers the result to FeesActivity as if the kit had returned, matched to
        // the original intent in kit.
        shadowOf(fees).receiveResult(kit, Activity.RESULT_OK, result);
        // Posting happens asynchronously, so the method waits for at least one
        // Mobile_AddPaymentDetailsByStudentid request and then reads the first.
        waitFor(() -> !school.received("Mobile_AddPaymentDetailsByStudentid").isEmpty());
        return school.received("Mobile_AddPaymentDetailsByStudentid").get(0);
    }

    @Test
    public void paymentTheGatewaySettlesAsPaidIsRecordedAsSuccess() throws Exception {
        // Makes the gateway settle this payment as paid.
        gateway.setPaid(true);
        PWEPaymentOptionActivity options = payPendingFees();
        tapOption(options, "Debit Card");
        PWEDebitCardActivity debit = next(options, PWEDebitCardActivity.class);
        WaysToPayTest.card(debit, R.id.edit_debit_card_number, R.id.edit_name_on_card, R.id.spin_deb_exp_month,
                R.id.spin_deb_exp_yr, R.id.edit_cvv_number, "5555555555554444");
        debit.findViewById(R.id.button_pay_debit_card_opt).performClick();
        PWEProcessPaymentActivity process = next(debit, PWEProcessPaymentActivity.class);
        // The WebView here loads no pages, so browse submits the gateway form and feeds its answer
        // to the kit.
        browse(process);
        Intent result = resultOf(process);
        assertEquals("payment_successfull", result.getStringExtra("result"));

        SchoolServer.Received payment = recorded(result);
        assertEquals("success", payment.get("status"));
        assertEquals("8000.00", payment.get("net_amount_debit"));
        assertEquals("101", payment.get("udf4"));
    }

    @Test
    public void sessionRunningOutReturnsTimeoutWhichIsRecordedWithItsError() throws Exception {
        // Shrinks the kit's session timer to two seconds, well inside the roughly 10 seconds of
        // looper time that waitFor can advance, so the timeout screen appears during next.
        StaticDataModel.TXN_SESSION_REM_MINUTES = 0;
        StaticDataModel.TXN_SESSION_REM_SECONDS = 2;
        try {
            PWEPaymentOptionActivity options = payPendingFees();
            // Tapping OK on the timeout screen finishes it, and resultOf then passes its result up
            // to the payment options screen and on to the entry screen.
            next(options, TransactionTimeOutExpire.class).findViewById(R.id.button_timeout_ok).performClick();
            Intent result = resultOf(options);
            assertEquals("txn_session_timeout", result.getStringExtra("result"));

            SchoolServer.Received payment = recorded(result);
            assertEquals("Transaction timeout.", payment.get("error"));
            assertEquals("101", payment.get("udf4"));
        } finally {
            // These static fields outlive the test, so finally puts back 14 and 60; otherwise
            // every later test would run with the shortened timer.
            StaticDataModel.TXN_SESSION_REM_MINUTES = 14;
            StaticDataModel.TXN_SESSION_REM_SECONDS = 60;
        }
    }
}
