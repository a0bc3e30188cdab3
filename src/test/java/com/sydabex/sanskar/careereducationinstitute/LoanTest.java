/*
 * Drives the loan screens: applying for an education loan and another loan type, attaching a
 * document, and listing and opening existing loans. Every flow starts from the dashboard opened
 * with key "insert". Each following screen is built by next() from the intent the previous one
 * started. The forms are read and filled through their data-binding objects, and the test waits
 * for the server's prefill before typing.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import databinding.EducationLoanBinding;
import school.SchoolServer;

public class LoanTest extends LoggedInScreens {

    private LoanDashboardActivity dashboard() {
        // The "insert" extra is passed to every dashboard these tests open.
        return Robolectric.buildActivity(LoanDashboardActivity.class, new Intent().putExtra("key", "insert")).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the
        // following started screen.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The bank and school contact fields, which the server does not prefill. */
    private static void fillBankAndSchool(EducationLoanBinding form) {
        form.setSchoolNameEmailId("office@greenvalley.example");
        form.setSchoolMobileNo("0201234567");
        form.setBankName("City Bank");
        form.setIfscCode("CITY0001234");
        form.setAccountNo("001122334455");
    }

    private void confirm() {
        // Presses the yes button on the latest dialog, which is the confirmation the form shows
        // before it posts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
    }

    @Test
    public void applyForAnEducationLoanThenAttachADocument() throws Exception {
        LoanDashboardActivity dashboard = dashboard();
        dashboard.educationLoan(null);
        EducationLoanActivity loan = next(dashboard, EducationLoanActivity.class);
        EducationLoanBinding form = loan.educationLoanBinding;
        // The purpose and the student name arrive from the server. Filling the form before they
        // arrive could let the reply overwrite typed values.
        waitUntil(() -> "Education Loan".equals(form.getPurposeOfLoan()) && "Asha Kulkarni".equals(form.getStudName()));
        assertEquals("Ravi", loan.activityEducationLoanBinding.fatherNameEditText.getText().toString());

        fillBankAndSchool(form);
        loan.activityEducationLoanBinding.loanAmountEditText.setText("45000");
        loan.submitClick(null);
        // 45000 is below the 50000 floor, so the submit stops at this toast and posts nothing.
        assertEquals("Amount should not be less than fifty thousand", ShadowToast.getTextOfLatestToast());

        loan.activityEducationLoanBinding.loanAmountEditText.setText("75000");
        loan.submitClick(null);
        confirm();
        // loanId becomes non-zero only after the add/edit reply. The document upload below needs
        // that id.
        waitUntil(() -> loan.loanId != 0);
        SchoolServer.Received posted = server.received("Mobile_LoanAddEdit").get(0);
        assertEquals("75000", posted.get("loanamount"));
        // An education loan is posted as loan type "1".
        assertEquals("1", posted.get("loantype"));
        assertEquals("City Bank", posted.get("bankname"));

        loan.documentClick(null);
        waitUntil(() -> loan.customDocumentPickBinding != null && loan.customDocumentPickBinding.recyclerView.getChildCount() == 2);
        // Picks the second document type, which the upload later sends as docid "2" with the name
        // "Fee structure".
        loan.customDocumentPickBinding.recyclerView.getChildAt(1).performClick();
        loan.customDocumentPickBinding.chooseFileButton.performClick();
        loan.customSelectOptionBinding.chooseDocumentTextView.performClick();
        File pdf = new File(Files.createTempDirectory("picked").toFile(), "fees.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // Answers the file-picker request with a temporary PDF. The screen then shows its name and
        // uploads it under the part name "file".
        shadowOf(loan).receiveResult(shadowOf(loan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf)));
        assertEquals("fees.pdf", loan.customDocumentPickBinding.fileNameTextView.getText().toString());
        loan.customDocumentPickBinding.submitButton.performClick();
        waitUntil(() -> server.received("Mobile_UploadLoanDocument").size() == 1);
        SchoolServer.Received upload = server.received("Mobile_UploadLoanDocument").get(0);
        assertEquals("2", upload.get("docid"));
        assertEquals("Fee structure", upload.get("docname"));
        // The upload ties the document to the loan just created, through its loanId.
        assertEquals(String.valueOf(loan.loanId), upload.get("loanid"));
        assertEquals("fees.pdf", upload.files.get("file"));
    }

    @Test
    public void applyForAnotherLoan() throws Exception {
        LoanDashboardActivity dashboard = dashboard();
        dashboard.otherLoan(null);
        OtherLoanActivity loan = next(dashboard, OtherLoanActivity.class);
        EducationLoanBinding form = loan.educationLoanBinding;
        waitUntil(() -> loan.activityEducationLoanBinding.spinnerLoanType.getCount() == 2 && "Asha Kulkarni".equals(form.getStudName()));
        // Choosing spinner entry 1 sets the purpose to "Vehicle Loan". That entry is posted as
        // loan type "3".
        loan.activityEducationLoanBinding.spinnerLoanType.setSelection(1);
        waitUntil(() -> "Vehicle Loan".equals(form.getPurposeOfLoan()));

        fillBankAndSchool(form);
        loan.activityEducationLoanBinding.loanAmountEditText.setText("90000");
        loan.submitClick(null);
        confirm();
        waitUntil(() -> loan.loanId != 0);
        SchoolServer.Received posted = server.received("Mobile_LoanAddEdit").get(0);
        assertEquals("3", posted.get("loantype"));
        assertEquals("Vehicle Loan", posted.get("purposeofloan"));
        assertEquals("90000", posted.get("loanamount"));
    }

    /**
     * Joins every TextView's text in depth-first order, ending each one with "|". A row with a
     * name and two labels reads "Asha Kulkarni|Loan Amount: 60000|Purpose: Education Loan|". A
     * view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void myLoansOpenOneAndItsDocuments() throws Exception {
        LoanDashboardActivity dashboard = dashboard();
        dashboard.loanList(null);
        ViewLoanActivity loans = next(dashboard, ViewLoanActivity.class);
        RecyclerView list = loans.activityViewEducationLoanBinding.recyclerView;
        waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The joined text is also the failure message, so a mismatch shows what the row held.
        assertTrue(texts(row), texts(row).contains("Asha Kulkarni|Loan Amount: 60000|Purpose: Education Loan|"));

        row.findViewById(R.id.viewDocumentImageView).performClick();
        // The documents dialog loads asynchronously, so the wait requires it to be showing and to
        // list exactly one document.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).equals("Admission letter|"));

        row.performClick();
        waitUntil(() -> shadowOf(loans).peekNextStartedActivity() != null);
        EducationLoanActivity loan = next(loans, EducationLoanActivity.class);
        assertEquals("60000", loan.activityEducationLoanBinding.loanAmountEditText.getText().toString());
        assertEquals("City Bank", loan.activityEducationLoanBinding.bankNameEditText.getText().toString());
        // An existing loan opens prefilled with its amount and bank, and with the submit button
        // hidden.
        assertEquals(View.GONE, loan.activityEducationLoanBinding.submitButton.getVisibility());
    }
}
