/*
 * Checks the fees screen: the totals, the receipt list, the instalment schedule dialog and the pay
 * dialog, which hands off to the payment kit. Every test opens the screen through open(), which
 * waits for the server's fee reply. The pay tests check the dialog's field checks in order, then
 * the payment-details request, then the extras on the intent that starts the kit.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mellalix.payment.kit.PWECouponsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import models.PaymentResponse;
import support.RetrofitBuilder;
import support.WebApi;

public class FeesTest extends LoggedInScreens {

    /**
     * Returns only once the fee reply has been shown. Waiting for both the total text and the
     * visible schedule button keeps the tests from reading half-filled views.
     */
    private FeesActivity open() throws Exception {
        FeesActivity fees = Robolectric.buildActivity(FeesActivity.class).setup().get();
        waitUntil(() -> text(fees.getWindow().getDecorView(), R.id.totalFeesAmountTextView).equals("Total Amount: 24000")
                && fees.findViewById(R.id.paymentScheduleButton).getVisibility() == View.VISIBLE);
        return fees;
    }

    @Test
    public void totalsAndReceipts() throws Exception {
        FeesActivity fees = open();
        assertEquals("Collected Amount: 16000", text(fees.getWindow().getDecorView(), R.id.totalFeesReceiveAmountTextView));
        // Pending is total minus collected: 24000 - 16000 = 8000.
        assertEquals("Pending Amount: 8000", text(fees.getWindow().getDecorView(), R.id.pendingFeesAmountTextView));
        RecyclerView receipts = fees.findViewById(R.id.feesRecyclerView);
        waitUntil(() -> receipts.getChildCount() == 2);
        // The first receipt row hides its cheque-number layout and the second shows it, so the two
        // rows differ in payment type.
        assertEquals(View.GONE, receipts.getChildAt(0).findViewById(R.id.chequeNoLayout).getVisibility());
        assertEquals(View.VISIBLE, receipts.getChildAt(1).findViewById(R.id.chequeNoLayout).getVisibility());
    }

    @Test
    public void feeSchedule() throws Exception {
        FeesActivity fees = open();
        fees.findViewById(R.id.paymentScheduleButton).performClick();
        Dialog schedule = ShadowDialog.getLatestDialog();
        ListView rows = schedule.findViewById(R.id.paymentListView);
        assertEquals(3, rows.getAdapter().getCount());
        // The schedule has three instalments, and the third one is 8000.
        View last = rows.getAdapter().getView(2, null, rows);
        assertEquals("3", text(last, R.id.installmentTextView));
        assertEquals("8000", text(last, R.id.amountTextView));
    }

    @Test
    public void payDialogChecksThenRequestsPaymentDetailsAndStartsTheKit() throws Exception {
        FeesActivity fees = open();
        fees.findViewById(R.id.payButton).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The amount field is prefilled with the pending 8000 once the dialog's data arrives.
        waitUntil(() -> ((EditText) pay.findViewById(R.id.amountEditText)).getText().toString().equals("8000"));
        pay.findViewById(R.id.proceedToPayButton).performClick();
        // The name is checked before the mobile number, so an empty form reports only the name
        // toast.
        assertEquals("Please enter valid name", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.studentNameEditText)).setText("Ravi Kulkarni");
        ((EditText) pay.findViewById(R.id.mobileNoEditText)).setText("98765");
        pay.findViewById(R.id.proceedToPayButton).performClick();
        // A five-digit number is rejected, and no activity is started while any check fails.
        assertEquals("Please enter ten digit mobile number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fees).peekNextStartedActivity());

        ((EditText) pay.findViewById(R.id.mobileNoEditText)).setText("9876543210");
        ((EditText) pay.findViewById(R.id.emailIdEditText)).setText("ravi.k@mail.example");
        pay.findViewById(R.id.proceedToPayButton).performClick();
        waitUntil(() -> shadowOf(fees).peekNextStartedActivity() != null);
        // Proceeding must first fetch payment details for student 101. Only after that reply
        // arrives does the kit activity start, which is why the test waits for it.
        assertEquals("101", server.received("Mobile_GetPaymentDetailsBySchoolId").get(0).get("studentid"));
        Intent kit = shadowOf(fees).getNextStartedActivity();
        assertEquals(PWECouponsActivity.class.getName(), kit.getComponent().getClassName());
        // The amount travels as a serialized Float, so the test unboxes it and compares exactly.
        assertEquals(8000f, (Float) kit.getSerializableExtra("trxn_amount"), 0f);
        assertEquals("STANDIN-KEY", kit.getStringExtra("trxn_key"));
        assertEquals("9876543210", kit.getStringExtra("trxn_phone"));
        // The student id is passed in the udf4 extra.
        assertEquals("101", kit.getStringExtra("trxn_udf4"));
    }

    @Test
    public void payDialogTakesAPendingAmountWithPaise() throws Exception {
        // Records a 2999.50 payment for student 101 through the same web API before the screen
        // opens. This leaves a pending amount with paise.
        PaymentResponse paid = new PaymentResponse();
        paid.setStatus("success");
        paid.setAmount("2999.50");
        paid.setUdf4("101");
        paid.setTxnid("TXN7790");
        RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class)
                .mobileAddPaymentDetailsByStudentid(paid).execute();
        FeesActivity fees = open();
        fees.findViewById(R.id.payButton).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pending amount is now 8000 - 2999.50 = 5000.50, and the field keeps the two decimal
        // places.
        waitUntil(() -> ((EditText) pay.findViewById(R.id.amountEditText)).getText().toString().equals("5000.50"));
        ((EditText) pay.findViewById(R.id.studentNameEditText)).setText("Ravi Kulkarni");
        ((EditText) pay.findViewById(R.id.mobileNoEditText)).setText("9876543210");
        ((EditText) pay.findViewById(R.id.emailIdEditText)).setText("ravi.k@mail.example");
        pay.findViewById(R.id.proceedToPayButton).performClick();
        waitUntil(() -> shadowOf(fees).peekNextStartedActivity() != null);
        // The fractional amount reaches the kit unrounded, as 5000.5.
        assertEquals(5000.5f, (Float) shadowOf(fees).getNextStartedActivity().getSerializableExtra("trxn_amount"), 0f);
    }
}
