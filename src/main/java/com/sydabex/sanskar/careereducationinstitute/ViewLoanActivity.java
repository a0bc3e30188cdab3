/*
 * Shows a student's loans, fetched from a web API, in a RecyclerView, and lets each row either
 * open the loan for editing or list its documents in a dialog. onCreate inflates the data-bound
 * layout, then bindUI creates the list and adapter and checks the network before getLoanList fills
 * that same list in place. Tapping a card fetches the loan's details and starts
 * EducationLoanActivity or OtherLoanActivity, depending on the row's loan type id, then finishes
 * this screen. Tapping the document icon fetches the loan's documents and shows them through
 * DocumentListAdapter inside an AlertDialog. A local broadcast receiver is registered in
 * onPostCreate and unregistered in onDestroy, and it closes the screen when an "inactive" extra
 * arrives.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityViewEducationLoanBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomDocumentListBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomLoanListBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomShowDocumentListBinding;

import java.util.ArrayList;
import java.util.List;

import models.LoanDetailsBean;
import models.LoanDocumentBean;
import models.LoanListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class ViewLoanActivity extends AppCompatActivity {

    CommunicationManager communicationManager;
    ActivityViewEducationLoanBinding activityViewEducationLoanBinding;
    SharedValues sharedValues;

    /**
     * Created once in bindUI and handed to MyAdapter by reference, so getLoanList must clear and
     * refill this instance rather than replace it, or the adapter would keep showing the old list.
     */
    List<LoanListBean> loanListBeanList;
    CustomProgressBar customProgressBar;
    MyAdapter myAdapter;
    /**
     * Listens for local broadcasts of CommonUtilities.DISPLAY_MESSAGE_ACTION while the activity is
     * between onPostCreate and onDestroy.
     */
    private BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Acts only when the "inactive" extra equals "inactive" ignoring case, for example
            // "INACTIVE"; any other value leaves the screen open.
            if (intent.getStringExtra("inactive").equalsIgnoreCase("inactive")) {

                sessionClear();
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindUI runs, because bindUI configures the binding's
        // recyclerView.
        activityViewEducationLoanBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_education_loan);
        bindUI();
    }

    private void bindUI() {

        // The shared values, progress dialog and communication manager are set here before any
        // request, since getLoanList and the row click handlers all read them.
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = new CustomProgressBar(this);
        communicationManager = new CommunicationManager(this);
        loanListBeanList = new ArrayList<>();
        activityViewEducationLoanBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the activity's own list object, so rows appear only after
        // getLoanList adds to it and calls notifyDataSetChanged.
        myAdapter = new MyAdapter(ViewLoanActivity.this, loanListBeanList);
        activityViewEducationLoanBinding.recyclerView.setAdapter(myAdapter);

        // When offline, no request is made and the list stays empty; only
        // communicationManager.noNetwork reports the problem.
        if (communicationManager.isOnline(this)) {

            getLoanList();

        } else {

            communicationManager.noNetwork();

        }

    }

    /**
     * Shows the progress dialog, then asks the API for the loan list using the stored school id,
     * the literal 2 and the stored student id; both callbacks dismiss the dialog, so it never
     * stays open after the call ends.
     */
    private void getLoanList() {
        customProgressBar.showDialog();
        RetrofitBuilder.getInstance()
                .getRetrofit(CommunicationManager.finalUrl)
                .create(WebApi.class)
                .mobileLoanListByStudentId(sharedValues.getData(SharedValues.schoolId),2,sharedValues.getData(SharedValues.studentId) ).enqueue(new Callback<List<LoanListBean>>() {
            @Override
            public void onResponse(@NonNull Call<List<LoanListBean>> call, @NonNull Response<List<LoanListBean>> response) {
                customProgressBar.dismissDialog();
                int statusCode = response.code();
                List<LoanListBean> myClassResponse = response.body();
                Log.e("", "onResponse code: " + statusCode);
                // Only a 200 response with a non-empty body changes the list; any other code or an
                // empty body shows "Record not found" and leaves the current rows as they were.
                if (statusCode == 200) {
                    if (myClassResponse.size() > 0) {

                        // Clearing before addAll means a repeated call replaces the rows instead
                        // of appending duplicates.
                        loanListBeanList.clear();
                        loanListBeanList.addAll(myClassResponse);
                        myAdapter.notifyDataSetChanged();


                    } else {

                        Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<List<LoanListBean>> call, @NonNull Throwable t) {
                customProgressBar.dismissDialog();
                Toast.makeText(ViewLoanActivity.this, "Unable to load loans. Please try again.", Toast.LENGTH_SHORT).show();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());

            }
        });
    }

    @Override
    protected void onDestroy() {

        // Pairs with the registration in onPostCreate, so the receiver cannot call sessionClear on
        // a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        super.onDestroy();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registration happens after onCreate has finished, so a broadcast can arrive only once
        // the layout and fields are in place.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver,
                new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
    }

    private void sessionClear() {

        // Goes through this class's onBackPressed, so closing on an inactive broadcast plays the
        // same slide animation as a user pressing back.
        ViewLoanActivity.this.onBackPressed();

    }

    /**
     * Binds loan rows and attaches two click actions to each row. It reads the outer activity's
     * sharedValues and customProgressBar, so it only works as an inner class of this activity.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private Context context;
        private List<LoanListBean> loanListBeanList;

        public MyAdapter(Context context, List<LoanListBean> loanListBeanList) {
            this.context = context;
            this.loanListBeanList = loanListBeanList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            CustomLoanListBinding customPaymentInBinding = CustomLoanListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(customPaymentInBinding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The listeners below are set again on every bind and capture this position's bean, so
            // a click always refers to the loan currently shown in that row.
            LoanListBean loanDocumentBean = loanListBeanList.get(position);
            holder.bind(loanDocumentBean);

            holder.customDayCareInBinding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // While the firstTime flag is true, the click only shows the inactive-status
                    // message and sends no request; the document icon below follows the same rule.
                    if (sharedValues.getBooleanData(SharedValues.firstTime)) {

                        Toast.makeText(context, getResources().getString(R.string.str_status_inactive), Toast.LENGTH_SHORT).show();

                    } else {
                        customProgressBar.showDialog();
                        // Requests the loan's details using the stored student id and the clicked
                        // row's loan id.
                        RetrofitBuilder.getInstance()
                                .getRetrofit(CommunicationManager.finalUrl)
                                .create(WebApi.class)
                                .mobileGetLoanByLoanId(sharedValues.getData(SharedValues.studentId), loanDocumentBean.getLoanid()).enqueue(new Callback<List<LoanDetailsBean>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<LoanDetailsBean>> call, @NonNull Response<List<LoanDetailsBean>> response) {
                                customProgressBar.dismissDialog();
                                int statusCode = response.code();
                                List<LoanDetailsBean> myClassResponse = response.body();
                                Log.e("", "onResponse code: " + statusCode);
                                if (statusCode == 200) {
                                    if (myClassResponse.size() > 0) {

                                        // Only the first element of the response is copied, field
                                        // by field, into a new bean; any further elements are
                                        // ignored. The bean is passed as an Intent extra, so it
                                        // must be Parcelable or Serializable for that putExtra
                                        // call to compile.
                                        LoanDetailsBean loanDetailsBean = new LoanDetailsBean();

                                        loanDetailsBean.setLoanid(myClassResponse.get(0).getLoanid());
                                        loanDetailsBean.setStudentid(myClassResponse.get(0).getStudentid());
                                        loanDetailsBean.setLoantypeid(myClassResponse.get(0).getLoantypeid());
                                        loanDetailsBean.setSchooltypeid(myClassResponse.get(0).getSchooltypeid());
                                        loanDetailsBean.setFullname(myClassResponse.get(0).getFullname());
                                        loanDetailsBean.setFathername(myClassResponse.get(0).getFathername());
                                        loanDetailsBean.setMothername(myClassResponse.get(0).getMothername());
                                        loanDetailsBean.setParentaddress(myClassResponse.get(0).getParentaddress());
                                        loanDetailsBean.setParentemailid(myClassResponse.get(0).getParentemailid());
                                        loanDetailsBean.setParentmobile(myClassResponse.get(0).getParentmobile());
                                        loanDetailsBean.setSchoolid(myClassResponse.get(0).getSchoolid());
                                        loanDetailsBean.setSchoolname(myClassResponse.get(0).getSchoolname());
                                        loanDetailsBean.setSchoolemailid(myClassResponse.get(0).getSchoolemailid());
                                        loanDetailsBean.setSchoolmobileno(myClassResponse.get(0).getSchoolmobileno());
                                        loanDetailsBean.setSchooladdress(myClassResponse.get(0).getSchooladdress());
                                        loanDetailsBean.setLoanamount(myClassResponse.get(0).getLoanamount());
                                        loanDetailsBean.setLoanpurpose(myClassResponse.get(0).getLoanpurpose());
                                        loanDetailsBean.setBankname(myClassResponse.get(0).getBankname());
                                        loanDetailsBean.setIFSCcode(myClassResponse.get(0).getIFSCcode());
                                        loanDetailsBean.setAccountno(myClassResponse.get(0).getAccountno());
                                        loanDetailsBean.setLoanstatus(myClassResponse.get(0).getLoanstatus());
                                        loanDetailsBean.setDisbursedamount(myClassResponse.get(0).getDisbursedamount());


                                        // The branch uses the loan type id from the list row, not
                                        // from the detail response. Type 1 opens
                                        // EducationLoanActivity with "from" set to 1, and every
                                        // other type opens OtherLoanActivity with "from" set to 2;
                                        // both receive "key" set to "update".
                                        if (loanDocumentBean.getLoantypeid()==1){
                                            ViewLoanActivity.this.startActivity(new Intent(context,
                                                    EducationLoanActivity.class)
                                                    .putExtra("key", "update")
                                                    .putExtra("MyClass", loanDetailsBean)
                                                    .putExtra("from",1));

                                            // finish follows the start, so going back from the
                                            // edit screen does not return to this list.
                                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                            finish();
                                        }else{
                                            ViewLoanActivity.this.startActivity(new Intent(context,
                                                    OtherLoanActivity.class)
                                                    .putExtra("key", "update")
                                                    .putExtra("MyClass", loanDetailsBean)
                                                    .putExtra("from",2));

                                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                            finish();
                                        }

                                    } else {

                                        Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

                                    }
                                } else {
                                    Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<LoanDetailsBean>> call, @NonNull Throwable t) {
                                // On failure the dialog is dismissed and the error only logged, so
                                // the user sees no message and the screen stays as it was.
                                customProgressBar.dismissDialog();
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());

                            }
                        });
                    }
                }
            });

            // Opens a dialog listing the clicked loan's documents. It is gated by the same
            // firstTime check as the card click.
            holder.customDayCareInBinding.viewDocumentImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (sharedValues.getBooleanData(SharedValues.firstTime)) {

                        Toast.makeText(context, getResources().getString(R.string.str_status_inactive), Toast.LENGTH_SHORT).show();

                    } else {
                        customProgressBar.showDialog();
                        // This request needs only the loan id, not the student id.
                        RetrofitBuilder.getInstance()
                                .getRetrofit(CommunicationManager.finalUrl)
                                .create(WebApi.class)
                                .mobileLoanDocsByLoanid(loanDocumentBean.getLoanid()).enqueue(new Callback<List<LoanDocumentBean>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<LoanDocumentBean>> call, @NonNull Response<List<LoanDocumentBean>> response) {
                                customProgressBar.dismissDialog();
                                int statusCode = response.code();
                                List<LoanDocumentBean> myClassResponse = response.body();
                                Log.e("", "onResponse code: " + statusCode);
                                if (statusCode == 200) {
                                    if (myClassResponse.size() > 0) {


                                        // A new dialog and binding are built for each successful
                                        // response, so every tap shows a fresh list.
                                        final AlertDialog.Builder builder = new AlertDialog.Builder(ViewLoanActivity.this);
                                        CustomDocumentListBinding customDocumentListBinding = DataBindingUtil.inflate(LayoutInflater.from(ViewLoanActivity.this),
                                                R.layout.custom_document_list, null, false);
                                        builder.setView(customDocumentListBinding.getRoot());
                                        AlertDialog documentPickDialog = builder.create();
                                        // With setCancelable false, the back key and outside
                                        // touches do not close the dialog; only closeImageView
                                        // dismisses it.
                                        documentPickDialog.setCancelable(false);
                                        documentPickDialog.show();


                                        customDocumentListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(ViewLoanActivity.this));
                                        customDocumentListBinding.recyclerView.setHasFixedSize(true);
                                        // The adapter wraps the response list directly, and
                                        // nothing else ever changes that list after this point.
                                        DocumentListAdapter documentListAdapter = new DocumentListAdapter(ViewLoanActivity.this, myClassResponse);
                                        customDocumentListBinding.recyclerView.setAdapter(documentListAdapter);
                                        documentListAdapter.notifyDataSetChanged();


                                        customDocumentListBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                documentPickDialog.dismiss();

                                            }
                                        });



                                    } else {

                                        Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

                                    }
                                } else {
                                    Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<LoanDocumentBean>> call, @NonNull Throwable t) {
                                customProgressBar.dismissDialog();
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());

                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so the count follows whatever getLoanList last placed there;
            // it stays 0 until a successful load.
            return loanListBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they identify a slot in the list, not a particular loan.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives every row its own type, so
            // RecyclerView recycles a holder only into the same position. With 5 loans it creates
            // 5 separate holders.
            return position;
        }

        /**
         * Keeps the row binding so that onBindViewHolder can attach listeners to cardView and
         * viewDocumentImageView.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomLoanListBinding customDayCareInBinding;

            public MyViewHolder(CustomLoanListBinding customDayCareInBinding) {
                super(customDayCareInBinding.getRoot());
                this.customDayCareInBinding = customDayCareInBinding;
            }

            public void bind(LoanListBean loanListBean) {
                customDayCareInBinding.setLoanListBean(loanListBean);
                // executePendingBindings applies the new bean immediately, so a rebound row never
                // shows the previous loan's values for a frame.
                customDayCareInBinding.executePendingBindings();
            }
        }
    }


    /**
     * Read-only list of a loan's documents shown inside the document dialog; its rows have no
     * click handling.
     */
    public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.MyViewHolder> {

        private Context context;
        private List<LoanDocumentBean> loanListBeanList;

        public DocumentListAdapter(Context context, List<LoanDocumentBean> loanListBeanList) {
            this.context = context;
            this.loanListBeanList = loanListBeanList;
        }

        @Override
        public DocumentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CustomShowDocumentListBinding customDayCareInBinding = CustomShowDocumentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DocumentListAdapter.MyViewHolder(customDayCareInBinding);
        }

        @Override
        public void onBindViewHolder(DocumentListAdapter.MyViewHolder holder, final int position) {
            LoanDocumentBean loanDocumentBean = loanListBeanList.get(position);
            holder.bind(loanDocumentBean);
        }

        @Override
        public int getItemCount() {
            return loanListBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            // As in MyAdapter, ids and view types are the position, so each document row gets its
            // own holder.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomShowDocumentListBinding customDayCareInBinding;

            public MyViewHolder(CustomShowDocumentListBinding customDayCareInBinding) {
                super(customDayCareInBinding.getRoot());
                this.customDayCareInBinding = customDayCareInBinding;
            }

            public void bind(LoanDocumentBean loanDocumentBean) {
                // The bean is pushed into the binding and applied at once, before the row is
                // drawn.
                customDayCareInBinding.setLoanDocumentBean(loanDocumentBean);
                customDayCareInBinding.executePendingBindings();
            }
        }
    }

    /**
     * Both the back key and sessionClear come through here, and the slide animation runs after
     * super has started finishing the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
