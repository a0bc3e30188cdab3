/*
 * Shows a student's fee summary and payment history, shows the installment schedule in a dialog,
 * and runs an online fee payment. onCreate reads the student's ids from SharedValues and, when
 * online, starts two Retrofit requests: one fills the summary amounts and the history
 * RecyclerView, the other preloads the schedule list that backs the dialog. The Pay flow collects
 * payer details in a dialog, validates them, fetches the school's payment credentials and then
 * launches PWECouponsActivity. Its result returns through onActivityResult, which shows a success
 * or failure dialog and posts the gateway response back to the server.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityFeesBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomShowFeesBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.DialogPayFeesScheduleBinding;
import com.mellalix.payment.kit.PWECouponsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import databinding.FeesBinding;
import databinding.PayFeesBinding;
import datamodels.StaticDataModel;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import models.FeesBean;
import models.FeesScheduleBean;
import models.PaymentDetailsBean;
import models.PaymentResponse;
import models.ResponseBean;

import parser.HandleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class FeesActivity extends AppCompatActivity {
    ActivityFeesBinding activityFeesBinding;
    /**
     * View-model for the summary card; besides the display strings it keeps the raw pending amount
     * (globalPendingAmt) that payFees copies into the pay form.
     */
    FeesBinding feesBinding;
    /**
     * Ids and profile values copied from SharedValues in onCreate; every request here sends some
     * of them, and paymentRequest passes the school, branch, year and student ids to the gateway
     * as udf1 to udf4.
     */
    String mobileNo, studentId,schoolId,branchId,yearId,studName, classId;
    SharedValues sharedValues;
    CommunicationManager communicationManager;
    CustomProgressBar customProgressBar;
    Dialog dialogConversation;
    ListView dialog_lvConversation;
    /**
     * Backing list shared by reference with feesScheduleAdapter, so getFeesSchedule only has to
     * addAll into it and notify; its size decides in paymentSchedule whether the dialog can open
     * at once.
     */
    List<FeesScheduleBean> feesScheduleBeanList;
    ImageView closeImageView;
    FeesScheduleAdapter feesScheduleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default texts show zero amounts until getFeesListParent replaces them with the
        // server figures.
        activityFeesBinding = DataBindingUtil.setContentView(this, R.layout.activity_fees);
        feesBinding = new FeesBinding();
        feesBinding.setFeesDetails("Fees Details");
        feesBinding.setSummaryDetails("Summary Details");
        feesBinding.setViewPaymentSchedule("View Payment Schedule");
        feesBinding.setCollectedAmt("Collected Amount: 0");
        feesBinding.setPendingAmt("Pending Amount: 0");
        feesBinding.setTotalAmt("Total Amount: 0");
        feesBinding.setPayFee("Pay");
        activityFeesBinding.setFeesBinding(feesBinding);

        customProgressBar = new CustomProgressBar(this);
        sharedValues = SharedValues.getInstance(this);
        communicationManager = new CommunicationManager(this);
        // All ids are read once here and are not refreshed for the life of this screen, so they
        // must be stored before it opens.
        mobileNo = sharedValues.getData(SharedValues.mobileNumber);
        studName = sharedValues.getData(SharedValues.studentName);
        schoolId = sharedValues.getData(SharedValues.schoolId);
        branchId = sharedValues.getData(SharedValues.branchId);
        yearId = sharedValues.getData(SharedValues.yearId);
        studentId = sharedValues.getData(SharedValues.studentId);
        classId = sharedValues.getData(SharedValues.classId);


        activityFeesBinding.feesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without a connection neither request is made, so the summary keeps its zero defaults and
        // the schedule list stays empty; a later tap on the schedule button then starts a fresh
        // load.
        if (communicationManager.isOnline(this)){
            // what = 2 is a silent preload: no progress dialog, no toast, and the dialog is not
            // opened.
            getFeesSchedule(2);
            getFeesListParent();
        }else{
            communicationManager.noNetwork();
        }

        // The schedule list and adapter are created after the requests are enqueued; this works
        // because Retrofit delivers Android callbacks on the main thread, which runs them only
        // after onCreate has returned.
        feesScheduleBeanList = new ArrayList<>();
        dialogConversation = new Dialog(this);
        dialogConversation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap does not close it; the close icon wired below
        // is the only way out.
        dialogConversation.setCancelable(false);
        if(dialogConversation.getWindow() != null){
            // A transparent background lets the layout draw its own shape, and the fullscreen flag
            // hides the status bar while the dialog is shown.
            dialogConversation.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialogConversation.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        dialogConversation.setContentView(R.layout.dialog_fees_schedule);

        dialog_lvConversation = dialogConversation.findViewById(R.id.paymentListView);
        closeImageView = dialogConversation.findViewById(R.id.closeImageView);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConversation.dismiss();
            }
        });
        // The layout id passed here is only handed to ArrayAdapter; the overridden getView
        // inflates custom_fees_schedule for every row.
        feesScheduleAdapter = new FeesScheduleAdapter(this, android.R.layout.simple_list_item_2, feesScheduleBeanList);
        dialog_lvConversation.setAdapter(feesScheduleAdapter);
    }

    /**
     * Click handler for the schedule button. If the preload already filled the list the dialog
     * opens at once; otherwise a visible load (what = 1) runs and opens the dialog when a response
     * arrives, even one with no rows.
     */
    public void paymentSchedule(View view){
        if (feesScheduleBeanList.size() > 0){
            dialogConversation.show();
        }else{
            getFeesSchedule(1);
        }
    }

    /**
     * Loads the fee summary and payment history for schoolId and studentId, with a progress dialog
     * shown for the whole request.
     */
    public void getFeesListParent(){
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        webApi.mobileFeesListParent(schoolId,studentId).enqueue(new Callback<List<FeesBean>>() {
            @Override
            public void onResponse(Call<List<FeesBean>> call, Response<List<FeesBean>> response) {
                try {
                    int code = response.code();
                    List<FeesBean> feesDetails1 = response.body();
                    Log.e("", "onResponse code: "+code);
                    // The body is read only inside the 200 branch; any exception in this block,
                    // such as one from a null body, is caught below and just closes the progress
                    // dialog.
                    if(code == 200){
                        if(feesDetails1.size() > 0){
                            // Totals come from the first element only; for a two-element response
                            // all three amounts are taken from element 0.
                            String totalFeesAmount = feesDetails1.get(0).getTotalFeesAmount();
                            String totalFeesReceiveAmount = feesDetails1.get(0).getTotalFeesReceiveAmount();
                            String pendingFeesAmount = feesDetails1.get(0).getPendingFeesAmount();
                            feesBinding.setCollectedAmt("Collected Amount: "+totalFeesReceiveAmount);
                            feesBinding.setPendingAmt("Pending Amount: "+pendingFeesAmount);
                            // The raw pending figure, without its label, is kept separately so
                            // payFees can prefill the amount field with it.
                            feesBinding.setGlobalPendingAmt(pendingFeesAmount);
                            feesBinding.setTotalAmt("Total Amount: "+totalFeesAmount);
                            List<FeesBean.LstBean> lstBeanList = null;
                            // Each pass overwrites lstBeanList, so the history rows shown are
                            // those of the last element: with elements A and B, only B's list
                            // reaches the adapter.
                            for (FeesBean feesDetails: feesDetails1) {
                                lstBeanList = feesDetails.getLst();
                            }

                            // With a null or empty history the RecyclerView gets no adapter and
                            // stays blank, while the amounts above are still updated.
                            if(lstBeanList != null && lstBeanList.size() > 0){
                                MyAdapter adapter = new MyAdapter(FeesActivity.this, lstBeanList);
                                activityFeesBinding.feesRecyclerView.setAdapter(adapter);
                            }
                        }else{
                            Toast.makeText(FeesActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(FeesActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                    customProgressBar.dismissDialog();
                } catch (Exception e) {
                    customProgressBar.dismissDialog();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<List<FeesBean>> call, Throwable t) {
                // On a network or conversion failure only the progress dialog is closed and the
                // summary keeps its default text.
                customProgressBar.dismissDialog();
                Log.e("failed", "yes "+t.getMessage()+" === "+t.toString());
            }
        });
    }

    // what == 1: user-triggered load with progress, toasts and dialog; otherwise a silent preload
    public void getFeesSchedule(int what){
        if(what == 1){
            customProgressBar.showDialog();
        }
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        // Schedule rows are selected by school, student and class id.
        webApi.mobileFeeSchedule(schoolId,studentId,classId).enqueue(new Callback<List<FeesScheduleBean>>() {
            @Override
            public void onResponse(Call<List<FeesScheduleBean>> call, Response<List<FeesScheduleBean>> response) {
                int code = response.code();
                List<FeesScheduleBean> feesDetails = response.body();
                Log.e("", "onResponse code: "+code);

                // A 200 with rows reveals the schedule button and appends the rows to the shared
                // list, which the dialog's ListView shows after notifyDataSetChanged.
                if(code == 200){
                    if(feesDetails.size() > 0){
                        activityFeesBinding.paymentScheduleButton.setVisibility(View.VISIBLE);
                        // addAll appends rather than replaces, so each successful load adds its
                        // rows after any already present.
                        feesScheduleBeanList.addAll(feesDetails);
                        feesScheduleAdapter.notifyDataSetChanged();
                    }else{
                        if(what == 1){
                            Toast.makeText(FeesActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                        }
                        Log.e("", "onResponse: Record not found");
                    }
                }else{
                    if(what == 1){
                        Toast.makeText(FeesActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("", "onResponse: Record not found");
                }
                // For a user-triggered load the dialog opens whatever the outcome, so with no rows
                // it opens with an empty list after the toast.
                if(what == 1){
                    customProgressBar.dismissDialog();
                    dialogConversation.show();
                }

            }
            @Override
            public void onFailure(Call<List<FeesScheduleBean>> call, Throwable t) {
                // On failure the dialog is not opened; only the progress indicator of a what = 1
                // call is closed.
                if(what == 1){
                    customProgressBar.dismissDialog();
                }
                Log.e("failed", "yes "+t.getMessage()+" === "+t.toString());
            }
        });
    }

    /**
     * Renders each schedule entry as installment number, due date and amount, caching the three
     * TextViews in a ViewHolder so findViewById runs only when a row view is first inflated.
     */
    private class FeesScheduleAdapter extends ArrayAdapter<FeesScheduleBean> {

        List<FeesScheduleBean> feesScheduleBeanList;
        Context context;

        public FeesScheduleAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<FeesScheduleBean> feesScheduleBeanList) {
            super(context, resource, feesScheduleBeanList);
            this.context = context;
            this.feesScheduleBeanList = feesScheduleBeanList;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            LayoutInflater layoutInflater = getLayoutInflater();
            // A recycled convertView already carries its holder in its tag, set when it was first
            // inflated.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.custom_fees_schedule, null);
                holder = new ViewHolder();
                holder.installmentTextView = view.findViewById(R.id.installmentTextView);
                holder.lastDateTextView = view.findViewById(R.id.lastDateTextView);
                holder.amountTextView = view.findViewById(R.id.amountTextView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.installmentTextView.setText(feesScheduleBeanList.get(position).getInstallmentNo());
            holder.lastDateTextView.setText(feesScheduleBeanList.get(position).getDueDate());
            holder.amountTextView.setText(feesScheduleBeanList.get(position).getAmount());




            return view;
        }
        public class ViewHolder {
            TextView installmentTextView;
            TextView lastDateTextView;
            TextView amountTextView;
        }
    }

    /**
     * Click handler for Pay: opens a full-screen, non-cancelable form dialog bound to a new
     * PayFeesBinding whose amount is prefilled with the pending amount from the last summary load.
     */
    public void payFees(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(FeesActivity.this);
        final DialogPayFeesScheduleBinding dialogPayFeesScheduleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_pay_fees_schedule, null, false);
        builder.setView(dialogPayFeesScheduleBinding.getRoot());
        final AlertDialog payFeesAlertDialog = builder.create();
        payFeesAlertDialog.setCancelable(false);
        payFeesAlertDialog.show();
        // The window is sized after show() so the match-parent layout applies to the window the
        // dialog has created.
        if (payFeesAlertDialog.getWindow() != null) {
            payFeesAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        final PayFeesBinding payFeesBinding = new PayFeesBinding();
        payFeesBinding.setAmmount(feesBinding.getGlobalPendingAmt());

        dialogPayFeesScheduleBinding.setPayFeesBinding(payFeesBinding);
        dialogPayFeesScheduleBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFeesAlertDialog.dismiss();
            }
        });
        dialogPayFeesScheduleBinding.proceedToPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amount parsing: a null or blank field gives 0, otherwise the text is parsed as a
                // double, e.g. "1500.50" gives 1500.5.
                double ammount = 0;
                if (payFeesBinding.getAmmount() != null){
                    if (payFeesBinding.getAmmount().trim().matches("")){
                        ammount = 0;
                    }else{
                        ammount = Double.valueOf(payFeesBinding.getAmmount());
                    }
                }
                // Checks run in this order and only the first failing one shows a toast: name,
                // mobile number, e-mail, then amount.
                if (payFeesBinding.getStudentName().trim().matches("")){
                    Toast.makeText(FeesActivity.this, "Please enter valid name", Toast.LENGTH_SHORT).show();
                }
                else if (payFeesBinding.getMobileNo().trim().matches("") || payFeesBinding.getMobileNo().length()!=10){
                    Toast.makeText(FeesActivity.this, "Please enter ten digit mobile number", Toast.LENGTH_SHORT).show();
                }
                else if (payFeesBinding.getEmailId().trim().matches("") || isValidEmailId(payFeesBinding.getEmailId().trim())){
                    Toast.makeText(FeesActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                }
                else if (ammount == 0){
                    Toast.makeText(FeesActivity.this, "Please enter valid amount", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The form closes only when the request is actually started; offline it stays
                    // open with the entered values.
                    if(communicationManager.isOnline(FeesActivity.this)){
                        payFeesAlertDialog.dismiss();
                        mobileGetPaymentDetailsBySchoolId(payFeesBinding);
                    }else {
                        communicationManager.noNetwork();
                    }
                }
            }
        });
    }

    /**
     * Handles the payment screen's result. The branch is chosen only from the "result" extra;
     * requestCode and resultCode are not consulted, and a null Intent is ignored entirely. Every
     * branch shows the same dialog layout and posts the parsed "payment_response" to the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String paymentResult = data.getStringExtra("result");
            final AlertDialog.Builder builder = new AlertDialog.Builder(FeesActivity.this);
            builder.setCancelable(false);
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.fee_success_dialog, null);
            builder.setView(view);
            final TextView messageTextView = view.findViewById(R.id.messageTextView);
            Button okButton = view.findViewById(R.id.okButton);
            ImageView successIV = view.findViewById(R.id.successIV);
            // The dialog is built once here; each case sets its icon and message before showing
            // it, and the OK button only dismisses it.
            final AlertDialog alertDialog = builder.create();

            switch (paymentResult) {
                // A user cancellation is shown as a failure, but the gateway response is still
                // recorded on the server.
                case "user_cancelled":
                    System.out.println("failed payment result " + paymentResult);
                    String failedPaymentResponse = data.getStringExtra("payment_response");
                    successIV.setImageResource(R.drawable.payment_failed);
                    messageTextView.setText("Payment failed");
                    alertDialog.show();
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    // The JSON extra is mapped to PaymentResponse; the toJson round trip only
                    // produces a log line.
                    PaymentResponse paymentResponse0 = new Gson().fromJson(failedPaymentResponse, PaymentResponse.class);
                    String jsonPaymentResponse0 = new Gson().toJson(paymentResponse0);
                    System.out.println("response ====> " + jsonPaymentResponse0);
                    postPaymentResponse(paymentResponse0);
                    break;
                // On success the icon is not changed here, so the one defined in the layout is
                // shown; only the message is set.
                case "payment_successfull":
                    System.out.println("payment result " + paymentResult);
                    String paymentResponse = data.getStringExtra("payment_response");
                    System.out.println("payment response " + paymentResponse);
                    messageTextView.setText("Payment successful");
                    alertDialog.show();
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    PaymentResponse paymentResponse1 = new Gson().fromJson(paymentResponse, PaymentResponse.class);
                    String jsonPaymentResponse = new Gson().toJson(paymentResponse1);
                    System.out.println("response ====> " + jsonPaymentResponse);
                    postPaymentResponse(paymentResponse1);
                    break;

                case "payment_failed":
                    System.out.println("failed payment result " + paymentResult);
                    String failedPaymentResponse1 = data.getStringExtra("payment_response");
                    System.out.println("failed payment response " + failedPaymentResponse1);
                    successIV.setImageResource(R.drawable.payment_failed);
                    messageTextView.setText("Payment failed");
                    alertDialog.show();
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    PaymentResponse paymentResponse2 = new Gson().fromJson(failedPaymentResponse1, PaymentResponse.class);
                    String jsonPaymentResponse1 = new Gson().toJson(paymentResponse2);
                    System.out.println("response ====> " + jsonPaymentResponse1);
                    postPaymentResponse(paymentResponse2);
                    break;

                // Any other result string: the raw response goes through
                // HandleResponse.allConditionParser together with the school, branch, year and
                // student ids, and the returned JSON is parsed and posted.
                default:
                    System.out.println("failed payment result " + paymentResult);
                    String failedPaymentResponse2 = data.getStringExtra("payment_response");
                    System.out.println("failed payment response ====> " + failedPaymentResponse2);
                    try {
                        HandleResponse handleResponse = new HandleResponse();
                        String json = handleResponse.allConditionParser(failedPaymentResponse2, schoolId, branchId, yearId, studentId);
                        System.out.println("failed payment response " + json);
                        PaymentResponse paymentResponse3 = new Gson().fromJson(json, PaymentResponse.class);
                        String jsonPaymentResponse2 = new Gson().toJson(paymentResponse3);
                        System.out.println("response ====> " + jsonPaymentResponse2);
                        postPaymentResponse(paymentResponse3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("json parse exception ====> "+e.getMessage());
                    }
                    successIV.setImageResource(R.drawable.payment_failed);
                    messageTextView.setText("Payment failed");
                    alertDialog.show();
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Fetches the school's gateway credentials. The request bean carries only the student and
     * school ids; the transaction fields go out empty, and the ones used afterwards are read from
     * the server's reply.
     */
    private void mobileGetPaymentDetailsBySchoolId(final PayFeesBinding payFeesBinding) {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        PaymentDetailsBean paymentDetailsBean = new PaymentDetailsBean();
        paymentDetailsBean.setStudentid(studentId);
        paymentDetailsBean.setSchoolid(schoolId);
        paymentDetailsBean.setTrxn_id("");
        paymentDetailsBean.setTrxn_prod_info("");
        paymentDetailsBean.setTrxn_key("");
        paymentDetailsBean.setTrxn_is_coupon_enabled(0);
        paymentDetailsBean.setTrxn_salt("");
        paymentDetailsBean.setUnique_id("");
        paymentDetailsBean.setPay_mode("");
        webApi.mobileGetPaymentDetailsBySchoolId(paymentDetailsBean).enqueue(new Callback<List<PaymentDetailsBean>>() {
            @Override
            public void onResponse(Call<List<PaymentDetailsBean>> call, Response<List<PaymentDetailsBean>> response) {
                int responseCode = response.code();
                // The progress dialog is closed before the body is checked, so a non-200 reply, an
                // empty list or missing credentials end with no message to the user.
                customProgressBar.dismissDialog();
                if (responseCode == 200) {
                    List<PaymentDetailsBean> details = response.body();
                    if (details.size() > 0) {
                        PaymentDetailsBean paymentDetailsBean1 = details.get(0);
                        // Only the first returned row is used, and both trxn_key and trxn_salt
                        // must be non-empty before the gateway is started.
                        if (!paymentDetailsBean1.getTrxn_key().equals("") && !paymentDetailsBean1.getTrxn_salt().equals("")) {
                            paymentRequest(paymentDetailsBean1, payFeesBinding);
                        } else {
                            Log.e("", "onResponse: error");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PaymentDetailsBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
            }
        });
    }

    /**
     * Builds the gateway Intent from the server's credentials and the form values, then waits for
     * the result in onActivityResult under PWE_REQUEST_CODE.
     */
    private void paymentRequest(PaymentDetailsBean paymentDetailsBean, PayFeesBinding payFeesBinding) {
        // The amount text was already checked as non-zero in payFees; it is passed as a Float,
        // e.g. "1500.50" becomes 1500.5f.
        Float amountFloat = Float.valueOf(payFeesBinding.getAmmount());
        Intent intent = new Intent(this, PWECouponsActivity.class);
        intent.putExtra("trxn_id", paymentDetailsBean.getTrxn_id());
        intent.putExtra("trxn_amount", amountFloat);
        intent.putExtra("trxn_prod_info", paymentDetailsBean.getTrxn_prod_info());
        intent.putExtra("trxn_firstname", payFeesBinding.getStudentName());
        intent.putExtra("trxn_email_id", payFeesBinding.getEmailId());
        intent.putExtra("trxn_phone", payFeesBinding.getMobileNo());
        intent.putExtra("trxn_key", paymentDetailsBean.getTrxn_key());
        // udf1 to udf4 carry the school, branch, year and student ids alongside the payment; udf5
        // is sent empty.
        intent.putExtra("trxn_udf1", schoolId);
        intent.putExtra("trxn_udf2", branchId);
        intent.putExtra("trxn_udf3", yearId);
        intent.putExtra("trxn_udf4", studentId);
        intent.putExtra("trxn_udf5", "");
        // The single address field fills both address lines.
        intent.putExtra("trxn_address1", payFeesBinding.getAddress());
        intent.putExtra("trxn_address2", payFeesBinding.getAddress());
        intent.putExtra("trxn_city", payFeesBinding.getCity());
        intent.putExtra("trxn_state", payFeesBinding.getState());
        intent.putExtra("trxn_country", payFeesBinding.getCountry());
        intent.putExtra("trxn_zipcode", payFeesBinding.getZipcode());
        intent.putExtra("trxn_is_coupon_enabled", paymentDetailsBean.getTrxn_is_coupon_enabled());
        intent.putExtra("trxn_salt", paymentDetailsBean.getTrxn_salt());
        intent.putExtra("unique_id", paymentDetailsBean.getUnique_id());
        intent.putExtra("pay_mode", paymentDetailsBean.getPay_mode());
        startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);
    }

    /**
     * Sends a gateway response to the server to record the payment attempt, with a progress dialog
     * while it runs; the server's message is only logged and the user sees nothing further.
     */
    private void postPaymentResponse(PaymentResponse paymentResponse) {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        webApi.mobileAddPaymentDetailsByStudentid(paymentResponse).enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                int responseCode = response.code();
                if (responseCode == 200) {
                    List<ResponseBean> responseBean = response.body();
                    if (responseBean.size() > 0) {
                        String message = responseBean.get(0).getMessage();
                        System.out.println("message ===> " + message);

                    }

                }
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
            }
        });
    }

    /**
     * Reports whether test parses as a PaymentResponse: true unless Gson throws
     * JsonSyntaxException; other exception types propagate to the caller.
     */
    public boolean isJSONValid(String test) {
        Gson gson = new Gson();
        try {
            gson.fromJson(test, PaymentResponse.class);
            return true;
        } catch (JsonSyntaxException ex) {
            return false;
        }

    }

    // Returns true when the address does NOT match the e-mail pattern
    public boolean isValidEmailId(String email){

        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * RecyclerView adapter for the payment history, binding each LstBean to a row through
     * CustomShowFeesBinding.
     */
    public class MyAdapter extends RecyclerView.Adapter<FeesActivity.MyAdapter.MyViewHolder> {

        private Context context;
        private List<FeesBean.LstBean> studentInBeanList;
        public class MyViewHolder extends RecyclerView.ViewHolder {

            CustomShowFeesBinding customDayCareInBinding;

            public MyViewHolder(CustomShowFeesBinding customDayCareInBinding) {
                super(customDayCareInBinding.getRoot());
                this.customDayCareInBinding = customDayCareInBinding;
            }

            /**
             * Shows cheque number and date only for "Cheque" and the transaction id only for
             * "Online", compared case-insensitively; any other mode leaves the three layouts as
             * they were.
             */
            public void bind(FeesBean.LstBean feesDetails) {
                if(feesDetails.getPaymentModeText().equalsIgnoreCase("Cash")){
                    customDayCareInBinding.chequeNoLayout.setVisibility(View.GONE);
                    customDayCareInBinding.chequeDateLayout.setVisibility(View.GONE);
                    customDayCareInBinding.txnIdLayout.setVisibility(View.GONE);
                }
                else if(feesDetails.getPaymentModeText().equalsIgnoreCase("Cheque")){
                    customDayCareInBinding.chequeNoLayout.setVisibility(View.VISIBLE);
                    customDayCareInBinding.chequeDateLayout.setVisibility(View.VISIBLE);
                    customDayCareInBinding.txnIdLayout.setVisibility(View.GONE);
                }
                else if(feesDetails.getPaymentModeText().equalsIgnoreCase("Online")){
                    customDayCareInBinding.chequeNoLayout.setVisibility(View.GONE);
                    customDayCareInBinding.chequeDateLayout.setVisibility(View.GONE);
                    customDayCareInBinding.txnIdLayout.setVisibility(View.VISIBLE);
                }
                // executePendingBindings applies the bean immediately, so the row is correct
                // before it is drawn rather than on a later frame.
                customDayCareInBinding.setFeesBean(feesDetails);
                customDayCareInBinding.executePendingBindings();
            }
        }

        public MyAdapter(Context context, List<FeesBean.LstBean> studentInBeanList) {
            this.context = context;
            this.studentInBeanList = studentInBeanList;
            // Overwrites the enclosing activity's sharedValues field with the instance for the
            // given context.
            FeesActivity.this.sharedValues = SharedValues.getInstance(context);
        }

        @Override
        public FeesActivity.MyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CustomShowFeesBinding customDayCareInBinding = CustomShowFeesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FeesActivity.MyAdapter.MyViewHolder(customDayCareInBinding);
        }

        @Override
        public void onBindViewHolder(FeesActivity.MyAdapter.MyViewHolder holder, int position) {
            holder.bind(studentInBeanList.get(position));
            // Alternating stripes: even positions are white and odd ones light grey, e.g. rows 0
            // and 2 white, row 1 grey.
            if(position % 2 == 0){
                holder.customDayCareInBinding.tableLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            else{
                holder.customDayCareInBinding.tableLayout.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }
        }

        @Override
        public int getItemCount() {
            return studentInBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position reports its own view type, so RecyclerView never hands a holder
            // created for one position to another position.
            return position;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is set right after the back handling so it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
    private String encrypt(String value, String key) throws Exception{
        SecretKeySpec key1 =generateKey(key);
        Cipher cipher= Cipher.getInstance("AES");
        cipher.init(cipher.ENCRYPT_MODE, key1);
        return Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.DEFAULT);
    }

    private SecretKeySpec generateKey(String password) throws Exception{
        final MessageDigest digest= MessageDigest.getInstance("SHA-256");
        byte[] bytes= password.getBytes("UTF-8");
        digest.update(bytes,0,bytes.length);
        byte[] key= digest.digest();
        return new SecretKeySpec(key,"AES");
    }

    private String decrypt(String value, String key) throws Exception{
        SecretKeySpec key1= generateKey(key);
        Cipher cipher= Cipher.getInstance("AES");
        cipher.init(cipher.DECRYPT_MODE,key1);
        byte[] decoded= cipher.doFinal(Base64.decode(value,Base64.DEFAULT));
        return new String(decoded);
    }
}
