/*
 * Lists the student's subject communication groups in a RecyclerView, each with an unread badge,
 * and opens GroupDetailsActivity for a tapped group. getGroupDetails fetches the groups using ids
 * from SharedValues. It refills a list that the adapter holds by reference, then asks the server
 * to clear the Subject_Communication count when the stored count is non-zero. Two local broadcasts
 * are registered in onPostCreate and removed in onDestroy, and both reload the groups. One of them
 * can instead close the screen when its extra says inactive.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivitySubjectCommunicationBinding;

import java.util.ArrayList;
import java.util.List;

import models.CountBean;
import models.GroupDetailBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class SubjectCommunicationActivity extends AppCompatActivity {

    ActivitySubjectCommunicationBinding activitySubjectCommunicationBinding;
    /**
     * The adapter holds this same list object, and getGroupDetails changes it in place and then
     * notifies. Assigning a new list here would leave the adapter showing the old one.
     */
    List<GroupDetailBean> groupDetailBeanList;
    SubjectCommunicationAdapter subjectCommunicationAdapter;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySubjectCommunicationBinding = DataBindingUtil.setContentView(this, R.layout.activity_subject_communication);

        sharedValues = SharedValues.getInstance(SubjectCommunicationActivity.this);
        communicationManager = new CommunicationManager(SubjectCommunicationActivity.this);
        customProgressBar = new CustomProgressBar(SubjectCommunicationActivity.this);

        groupDetailBeanList = new ArrayList<>();
        // The adapter is attached while the list is still empty. Later loads only fill the list
        // and notify, without creating a new adapter.
        activitySubjectCommunicationBinding.recyclerView.setLayoutManager(new LinearLayoutManager(SubjectCommunicationActivity.this));
        subjectCommunicationAdapter = new SubjectCommunicationAdapter(SubjectCommunicationActivity.this, groupDetailBeanList);
        activitySubjectCommunicationBinding.recyclerView.setAdapter(subjectCommunicationAdapter);

        if (communicationManager.isOnline(SubjectCommunicationActivity.this)) {
            getGroupDetails();
        } else {
            // Offline, the screen reports the missing network and closes through onBackPressed,
            // which includes the slide animation.
            communicationManager.noNetwork();
            onBackPressed();
        }
    }

    /**
     * Shows the progress dialog, then fetches the groups asynchronously. It runs on create and
     * from both broadcast receivers, so it can run many times while the screen is open.
     */
    private void getGroupDetails() {
        customProgressBar.showDialog();

        Call<List<GroupDetailBean>> list = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl)
                .create(WebApi.class).mobileGetAllGroupDetails(sharedValues.getData(SharedValues.schoolId), sharedValues.getData(SharedValues.studentId),
                        sharedValues.getData(SharedValues.branchId), sharedValues.getData(SharedValues.yearId));

        list.enqueue(new Callback<List<GroupDetailBean>>() {
            @Override
            public void onResponse(Call<List<GroupDetailBean>> call, Response<List<GroupDetailBean>> response) {
                if (response.code() == 200) {

                    List<GroupDetailBean> groupDetailBeanListResponse = response.body();
                    // An empty response leaves the current rows in place and only shows a toast.
                    if (groupDetailBeanListResponse.size() > 0) {
                        // Clearing before addAll replaces the rows instead of appending, so
                        // repeated reloads do not duplicate groups.
                        groupDetailBeanList.clear();
                        groupDetailBeanList.addAll(groupDetailBeanListResponse);
                        subjectCommunicationAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(SubjectCommunicationActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SubjectCommunicationActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                customProgressBar.dismissDialog();

                // The count check runs after every onResponse, whether or not groups were found,
                // but it does not run after onFailure.
                CountBean.SUBCOMMUNICATION = sharedValues.getIntData(SharedValues.SUBCOMMUNICATION);

                if (CountBean.SUBCOMMUNICATION == 0) {
                    Log.e("", "onResponse: no need to clear notification");
                } else {
                    //for clearing subject communication notification count/////////////
                    Call<List<ResponseBean>> responseBeanCall = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl)
                            .create(WebApi.class).mobileClearNotificationCount(sharedValues.getData(SharedValues.schoolId), sharedValues.getData(SharedValues.studentId),
                                    sharedValues.getData(SharedValues.branchId), sharedValues.getData(SharedValues.yearId), "Subject_Communication");
                    // The local count is zeroed only on HTTP 200. After a failed clear the stored
                    // count stays non-zero, so the next response tries again.
                    responseBeanCall.enqueue(new Callback<List<ResponseBean>>() {
                        @Override
                        public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                            int statusCode = response.code();
                            List<ResponseBean> responseBeanList = response.body();
                            Log.e("", "onResponse code: " + statusCode);

                            if (statusCode == 200) {
                                if (responseBeanList != null && !responseBeanList.isEmpty()) {
                                    Log.e("", "response message: " + responseBeanList.get(0).getMessage());
                                }

                                CountBean.SUBCOMMUNICATION = 0;
                                sharedValues.saveIntData(SharedValues.SUBCOMMUNICATION, CountBean.SUBCOMMUNICATION);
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
            public void onFailure(Call<List<GroupDetailBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(SubjectCommunicationActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Inner, non-static adapter that inflates custom_sub_communication rows for the shared group
     * list. Its tap handler reads sharedValues from the enclosing activity and starts activities
     * from it.
     */
    public class SubjectCommunicationAdapter extends RecyclerView.Adapter<SubjectCommunicationAdapter.RecyclerViewHolders> {

        private Context context;
        private List<GroupDetailBean> groupDetailBeanList;

        public SubjectCommunicationAdapter(Context context, List<GroupDetailBean> groupDetailBeanList) {
            this.context = context;
            this.groupDetailBeanList = groupDetailBeanList;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_sub_communication, parent, false);

            return new RecyclerViewHolders(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            // Final so that the click listener created below can capture this row's group.
            final GroupDetailBean items = groupDetailBeanList.get(position);

            holder.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While the stored firstTime flag is true, a tap only shows the
                    // inactive-status message and no group opens.
                    boolean isFirstTime = sharedValues.getBooleanData(SharedValues.firstTime);
                    if (isFirstTime) {
                        Toast.makeText(SubjectCommunicationActivity.this, getResources().getString(R.string.str_status_inactive), Toast.LENGTH_SHORT).show();
                    } else {
                        // A non-zero count is zeroed on the local item and the whole list is
                        // refreshed, so the badge disappears before the detail screen opens. The
                        // server count is not touched here.
                        if(items.getNotificationCount()==0){
                            Log.e("", "onClick: no need to change value");
                        }
                        else{
                            items.setNotificationCount(0);
                            notifyDataSetChanged();
                        }

                        // The tapped group's id, name, subject and status are passed as extras to
                        // GroupDetailsActivity.
                        startActivity(new Intent(context, GroupDetailsActivity.class)
                                .putExtra("groupId", items.getGroupid())
                                .putExtra("groupName", items.getGroupname())
                                .putExtra("subjectId", items.getSubjectid())
                                .putExtra("subjectName", items.getSubjectname())
                                .putExtra("status", items.getStatus()));
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                }
            });

            holder.groupNameTextView.setText(items.getGroupname());
            // Badge rule: 0 hides the badge, 1 to 98 show the number, and 99 or more show 99+. For
            // example, 150 shows 99+ and 42 shows 42.
            if (items.getNotificationCount() == 0) {
                holder.countRelativeLayout.setVisibility(View.GONE);
            } else {
                holder.countRelativeLayout.setVisibility(View.VISIBLE);
                if (items.getNotificationCount() >= 99) {
                    holder.commentCountTextView.setText("99+");
                } else {
                    // Concatenating an empty string turns the int into its decimal text.
                    holder.commentCountTextView.setText(items.getNotificationCount() + "");
                }
            }
        }

        @Override
        public int getItemCount() {
            return this.groupDetailBeanList.size();
        }

        public class RecyclerViewHolders extends RecyclerView.ViewHolder {

            LinearLayout mainLinearLayout;
            RelativeLayout countRelativeLayout;
            TextView groupNameTextView, commentCountTextView;

            public RecyclerViewHolders(View itemView) {
                super(itemView);
                groupNameTextView = (TextView) itemView.findViewById(R.id.groupNameTextView);
                commentCountTextView = (TextView) itemView.findViewById(R.id.countTextView);
                mainLinearLayout = (LinearLayout) itemView.findViewById(R.id.mainLinearLayout);
                countRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.countRelativeLayout);
            }
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it identifies a group only while the list order
            // stays the same.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports its own view type, so the RecyclerView keeps a separate
            // recycled pool per row. onCreateViewHolder ignores the type and always inflates the
            // same layout.
            return position;
        }


    }

    @Override
    protected void onDestroy() {
        // Removes both receivers registered in onPostCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clearCountReceiver);
        super.onDestroy();
    }

    /**
     * Listens for DISPLAY_MESSAGE_ACTION broadcasts. If the inactive extra equals inactive (any
     * letter case) the screen closes through onBackPressed; any other value reloads the groups.
     */
    private BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String message = intent.getStringExtra("inactive");
                    if (message.equalsIgnoreCase("inactive")) {
                        onBackPressed();
                    } else {
                        getGroupDetails();
                    }
                }
            };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver,
                new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
        // Any broadcast with the action clear_count_notification triggers a reload, which
        // refreshes every badge from the server.
        LocalBroadcastManager.getInstance(SubjectCommunicationActivity.this)
                .registerReceiver(clearCountReceiver, new IntentFilter("clear_count_notification"));
    }

    /**
     * Ignores the intent's contents and always calls getGroupDetails.
     */
    private BroadcastReceiver clearCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getGroupDetails();
        }
    };

    /**
     * Also used for the offline exit and the inactive broadcast, so every way out of this screen
     * plays the slide animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
