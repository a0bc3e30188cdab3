/*
 * Lists the feedback this student's parent has sent. Each row shows its date, the school's reply
 * or a placeholder, an attachment link and a read marker. When online, onCreate downloads the list
 * into feedbackBeanList, which the adapter shows directly, so the list is cleared and refilled in
 * place. Tapping an entry whose parentstatus is "0" calls updateIsSeen. On success that entry is
 * marked "1" locally and the shared FEEDBACK count is lowered and stored.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import models.CountBean;
import models.FeedbackBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * The parent's feedback entries with the school's replies; opening an unread one marks it read.
 */
public class ViewFeedbackActivity extends AppCompatActivity implements ICommonUtilities {

    ListView lv_feedback;
    TextView tvNoRecords;
    /**
     * Backing list shared by reference with FeedbackAdapter. It must be changed in place and
     * followed by notifyDataSetChanged for the list view to update.
     */
    List<FeedbackBean> feedbackBeanList = new ArrayList<>();
    FeedbackAdapter feedbackAdapter;
    String schoolid, branchid, yearid, studentid;
    SharedValues sharedValues;
    CommunicationManager cmMgr;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_feedback);
        bindUiElements();

        lv_feedback.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only unread entries trigger the server call; tapping an entry already marked
                // read does nothing.
                if ("0".equals(feedbackBeanList.get(position).getParentstatus())) {
                    updateIsSeen(feedbackBeanList.get(position));
                }
            }
        });

        if (cmMgr.isOnline(this)) {
            downloadFeedback();
        } else {
            Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            // With no network the screen shows a toast and closes instead of loading.
            finish();
        }
    }

    @Override
    public void bindUiElements() {
        lv_feedback = (ListView) findViewById(R.id.lv_feedback);
        tvNoRecords = (TextView) findViewById(R.id.tvNoRecords);
        sharedValues = SharedValues.getInstance(this);
        cmMgr = new CommunicationManager(this);
        customProgressBar = new CustomProgressBar(this);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        studentid = sharedValues.getData(SharedValues.studentId);
        // The adapter wraps feedbackBeanList itself, so later clear and addAll calls appear after
        // notifyDataSetChanged.
        feedbackAdapter = new FeedbackAdapter(this, feedbackBeanList);
        lv_feedback.setAdapter(feedbackAdapter);
    }

    public void downloadFeedback() {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        webApi.mobileGetStudentFeedBackListByStudentId(schoolid, branchid, yearid, studentid).enqueue(new Callback<List<FeedbackBean>>() {
            @Override
            public void onResponse(Call<List<FeedbackBean>> call, Response<List<FeedbackBean>> response) {
                customProgressBar.dismissDialog();
                // The list is cleared before the checks, so a non-200 code or a null body leaves
                // it empty and the no-records text appears.
                feedbackBeanList.clear();
                if (response.code() == 200 && response.body() != null) {
                    feedbackBeanList.addAll(response.body());
                }
                feedbackAdapter.notifyDataSetChanged();
                tvNoRecords.setVisibility(feedbackBeanList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<FeedbackBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                // On a network failure the list is left as it was and the no-records text is made
                // visible.
                tvNoRecords.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * Marks one entry as seen on the server by its sendfileid. Only a 200 response whose first
     * message is "success" sets the entry to "1" and redraws the list. A failure only logs, so the
     * entry stays unread and can be tapped again.
     */
    public void updateIsSeen(final FeedbackBean feedbackBean) {
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        webApi.mobileSeenFeedBakByIdForParent(schoolid, yearid, feedbackBean.getSendfileid()).enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                List<ResponseBean> list = response.body();
                if (response.code() == 200 && list != null && list.size() > 0 && "success".equalsIgnoreCase(list.get(0).getMessage())) {
                    feedbackBean.setParentstatus("1");
                    feedbackAdapter.notifyDataSetChanged();
                    // The guard keeps the shared count from going below zero. For example, a count
                    // of 3 becomes 2, and 2 is saved under SharedValues.FEEDBACK.
                    if (CountBean.FEEDBACK > 0) {
                        CountBean.FEEDBACK--;
                        sharedValues.saveIntData(SharedValues.FEEDBACK, CountBean.FEEDBACK);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                Log.e("", "onFailure: " + t.getMessage());
            }
        });
    }

    private class FeedbackAdapter extends ArrayAdapter<FeedbackBean> {

        FeedbackAdapter(@NonNull Context context, @NonNull List<FeedbackBean> objects) {
            super(context, R.layout.row_feedback, objects);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // The list reuses row views, so a new one is inflated only when none is handed in.
            // Every field is set on each call so a reused row does not keep old values.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_feedback, parent, false);
            }
            FeedbackBean feedbackBean = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_comment)).setText(feedbackBean.getComment());
            ((TextView) convertView.findViewById(R.id.tv_date)).setText(feedbackBean.getAddedon());
            // A null or empty reply shows "No reply yet"; any other reply is shown with "Reply: "
            // in front.
            String reply = feedbackBean.getReplayComment();
            ((TextView) convertView.findViewById(R.id.tv_reply)).setText(reply == null || reply.equals("") ? "No reply yet" : "Reply: " + reply);
            TextView tvAttachment = (TextView) convertView.findViewById(R.id.tv_attachment);
            String url = feedbackBean.getImageUrl();
            // The attachment text is hidden when there is no URL and shows the URL itself
            // otherwise.
            tvAttachment.setVisibility(url == null || url.equals("") ? View.GONE : View.VISIBLE);
            tvAttachment.setText(url);
            ((ImageView) convertView.findViewById(R.id.seenUnseenImageView)).setImageResource(
                    "0".equals(feedbackBean.getParentstatus()) ? R.drawable.unread : R.drawable.read);
            return convertView;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
