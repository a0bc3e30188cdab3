/*
 * Fetches the signed-in student's test marks from the web service and lists them, one bound row
 * per mark. onCreate reads the school, year, student and branch ids from SharedValues into fields,
 * then getTestMark uses them for two independent asynchronous calls. The first fills the
 * RecyclerView through TestMarkAdapter, or shows a toast when nothing comes back. The second runs
 * only when the stored TestReport count is non-zero and asks the server to clear that notification
 * count. Neither call waits for the other, so they can finish in either order.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityTestBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomTestMarkBinding;

import java.util.List;

import models.CountBean;
import models.ResponseBean;
import models.TestMarkBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class TestActivity extends AppCompatActivity {

    /**
     * Generated binding for activity_test; recyclerView is reached through it.
     */
    ActivityTestBinding activityTestBinding;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    /**
     * Filled once in onCreate and passed unchanged to both web calls, so they must be set before
     * getTestMark runs.
     */
    String studentId, branchId, schoolId, yearId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityTestBinding = DataBindingUtil.setContentView(this, R.layout.activity_test);


        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = new CustomProgressBar(this);

        // These reads have to happen before getTestMark, because both requests build their
        // parameters from these fields.
        schoolId = sharedValues.getData(SharedValues.schoolId);
        yearId = sharedValues.getData(SharedValues.yearId);
        studentId = sharedValues.getData(SharedValues.studentId);
        branchId = sharedValues.getData(SharedValues.branchId);

        activityTestBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // When offline, neither the marks request nor the notification-clear request is made,
        // because both live inside getTestMark.
        if (communicationManager.isOnline(this)) {
            getTestMark();
        } else {
            communicationManager.noNetwork();
        }
    }

    /**
     * Shows the progress dialog, enqueues the marks request and, if needed, the notification-clear
     * request, then returns at once; results arrive later in the callbacks.
     */
    private void getTestMark() {
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<TestMarkBean>> listCall = webApi.mobileGetTestMarksForStudents(schoolId, yearId, studentId, branchId);
        listCall.enqueue(new Callback<List<TestMarkBean>>() {
            @Override
            public void onResponse(@NonNull Call<List<TestMarkBean>> call, @NonNull Response<List<TestMarkBean>> response) {
                // Only HTTP 200 is treated as data; any other status shows the same "Record not
                // found" toast as an empty list.
                if (response.code() == 200) {
                    List<TestMarkBean> testMarkBeanList = response.body();
                    if (testMarkBeanList.size() > 0) {
                        // A fresh adapter is built for each successful response, and it keeps a
                        // reference to the response list rather than a copy of it.
                        TestMarkAdapter transAdapter = new TestMarkAdapter(TestActivity.this, testMarkBeanList);
                        activityTestBinding.recyclerView.setAdapter(transAdapter);
                        transAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(TestActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TestActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after both the data branch and the empty branch, so the dialog closes
                // on every HTTP response.
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<List<TestMarkBean>> call, @NonNull Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(TestActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });


        // The unread Test_Report count is loaded from storage into the static CountBean field. A
        // value of 0 means there is nothing to clear on the server.
        CountBean.TestReport = sharedValues.getIntData(SharedValues.TestReport);
        if (CountBean.TestReport == 0) {
            Log.e("", "onResponse: no need to clear notification");
        } else {

            Retrofit retrofit1 = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
            WebApi webApi1 = retrofit1.create(WebApi.class);
            // The argument order here (school, student, branch, year) differs from the marks call
            // above and must match the WebApi declaration.
            Call<List<ResponseBean>> responseBeanCall = webApi1.mobileClearNotificationCount(schoolId, studentId, branchId, yearId, "Test_Report");
            responseBeanCall.enqueue(new Callback<List<ResponseBean>>() {
                @Override
                public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                    int code = response.code();
                    List<ResponseBean> responseBeans = response.body();
                    Log.e("", "onResponse code: " + code);
                    // The local count is reset and saved only on HTTP 200, whatever the body
                    // holds. On any other status or on failure it stays non-zero, so the clear
                    // request is sent again on the next visit.
                    if (code == 200) {
                        if (responseBeans != null && !responseBeans.isEmpty()) {
                            Log.e("", "response message: " + responseBeans.get(0).getMessage());
                        }
                        CountBean.TestReport = 0;
                        sharedValues.saveIntData(SharedValues.TestReport, CountBean.TestReport);
                    }
                }

                @Override
                public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Binds each TestMarkBean to a CustomTestMarkBinding row. It reads the list it was given and
     * does not change it.
     */
    public class TestMarkAdapter extends RecyclerView.Adapter<TestMarkAdapter.MyViewHolder> {
        private Activity context;
        private List<TestMarkBean> testMarkBeanList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomTestMarkBinding itemBinding;

            private MyViewHolder(CustomTestMarkBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }

            /**
             * executePendingBindings applies the new bean at once, so a row that is being reused
             * does not briefly show the previous mark.
             */
            public void bind(TestMarkBean subjectName) {
                itemBinding.setTestMarkBean(subjectName);
                itemBinding.executePendingBindings();
            }
        }

        private TestMarkAdapter(Activity context, List<TestMarkBean> testMarkBeanList) {
            this.testMarkBeanList = testMarkBeanList;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.bind(testMarkBeanList.get(position));
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CustomTestMarkBinding view = CustomTestMarkBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return testMarkBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids stay unique only while the list is not
            // reordered.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets its own view type. For example, a list of three marks uses types
            // 0, 1 and 2, so a row is never reused for a different position.
            return position;
        }
    }
}
