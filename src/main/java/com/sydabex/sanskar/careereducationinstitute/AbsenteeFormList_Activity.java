/*
 * Shows the current student's submitted absentee forms as a scrolling list. onCreate builds the
 * views and adapter over an empty list through initialize. When online, it then calls
 * downloadStudentAbsenteeList, which requests the forms using the school, branch, year and student
 * ids read from SharedValues. The response fills the same list object the adapter holds, so a
 * data-set refresh redraws it, and an empty 200 result swaps the list for a no-records label.
 * Tapping a row opens Absentee_Form_Details with that form's fields as extras.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import models.StudentAbsenteeBean;

import retrofit2.Call;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class AbsenteeFormList_Activity extends AppCompatActivity {
    Typeface mTypeFace;
    CustomProgressBar customProgressBar;
    TextView tv_noRecords;
    SharedValues sharedValues;
    /**
     * Created in onCreate before initialize, because the adapter keeps this same reference and
     * later additions appear through it.
     */
    List<StudentAbsenteeBean> studentAbsenteeBeanList;
    private RecyclerView recyclerView;
    /**
     * Read from SharedValues in initialize and sent as the four query values of the absentee list
     * request.
     */
    String schoolid = "";
    String branchid = "";
    String yearid = "";
    String mStudentid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absentee_form_list);
        // Must exist before initialize, which hands this list to MyAdapter.
        studentAbsenteeBeanList = new ArrayList<>();
        initialize();
        CommunicationManager communicationManager = new CommunicationManager(this);
        // When offline, no request is made and the list stays empty.
        if (communicationManager.isOnline(this)) {
            downloadStudentAbsenteeList();
        } else {
            communicationManager.noNetwork();
        }
    }

    /**
     * Runs asynchronously: it shows the progress dialog, enqueues the request and returns, and the
     * callbacks dismiss the dialog on both success and failure.
     */
    public void downloadStudentAbsenteeList() {

        customProgressBar.showDialog();
        WebApi wa = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        wa.mobileGetStudentAbsenteeList(schoolid, branchid, yearid, mStudentid).enqueue(new retrofit2.Callback<List<StudentAbsenteeBean>>() {
            @Override
            public void onResponse(Call<List<StudentAbsenteeBean>> call, Response<List<StudentAbsenteeBean>> response) {
                int jsonCode = response.code();
                List<StudentAbsenteeBean> absenteeBeans = response.body();
                // Error responses carry no body
                if (absenteeBeans != null) {
                    // Appends rather than replaces, so the adapter's list grows by what the server
                    // returned.
                    studentAbsenteeBeanList.addAll(absenteeBeans);
                }
                Log.e("", "onResponse code: " + jsonCode);
                // Only a 200 code chooses between the empty label and the redraw; any other code
                // only shows a toast.
                if (jsonCode == 200) {
                    Log.e("", "onResponse: " + studentAbsenteeBeanList.size());
                    // An empty 200 response hides the RecyclerView and shows the no-records label
                    // instead.
                    if (studentAbsenteeBeanList.size() == 0) {
                        Log.e("", "onResponse: data not found");
                        tv_noRecords.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // The adapter shares this list, so a full refresh is enough to show the
                        // new rows.
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(AbsenteeFormList_Activity.this, "Absentee from not found", Toast.LENGTH_SHORT).show();
                }
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<StudentAbsenteeBean>> call, Throwable t) {
                // On failure only the dialog is dismissed and the error is logged; the list stays
                // as it was and no message is shown.
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * Reads the ids from SharedValues and wires up the RecyclerView; the adapter is bound to
     * studentAbsenteeBeanList, which onCreate must create first.
     */
    void initialize() {
        // This one typeface is reused by every row binding.
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
        recyclerView = (RecyclerView) findViewById(R.id.lv_absentee);
        sharedValues = SharedValues.getInstance(this);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);
        tv_noRecords = (TextView) findViewById(R.id.tv_noRecords);
        tv_noRecords.setTypeface(mTypeFace);
        customProgressBar = new CustomProgressBar(this);
        mAdapter = new MyAdapter(studentAbsenteeBeanList);
        // Vertical list with a divider between rows and the default item animations.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Assigned in initialize and used later by the response callback.
     */
    private MyAdapter mAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animations after the default back handling finishes the activity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Binds each StudentAbsenteeBean to a row_absentee_list row and wires the row's click to open
     * the details screen.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        /**
         * The same list object the activity fills.
         */
        private List<StudentAbsenteeBean> studentAbsenteeBeanList;

        public MyAdapter(List<StudentAbsenteeBean> studentAbsenteeBeanList) {
            this.studentAbsenteeBeanList = studentAbsenteeBeanList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_absentee_list, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            final StudentAbsenteeBean studentAbsenteeBean = studentAbsenteeBeanList.get(position);
            holder.tv.setTypeface(mTypeFace);
            holder.tv_preasentV.setTypeface(mTypeFace);
            holder.tvReason.setTypeface(mTypeFace);
            // Alternates row colours: even positions are white and odd positions light grey, so
            // position 3, for example, gets #F6F6F6.
            if (position % 2 == 0) {
                holder.llParent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.llParent.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }
            holder.tv.setText(studentAbsenteeBean.getTeacher());
            holder.tv_preasentV.setText(studentAbsenteeBean.getAddedOn());
            holder.tvReason.setText(studentAbsenteeBean.getReason());
            try {
                // The literal string "Null" marks a missing photo and shows the default icon; any
                // other value is passed to Glide to load.
                if (studentAbsenteeBean.getPhotoname().equals("Null")) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.ivUserPic.setImageResource(R.drawable.no_photo_icon);
                } else {
                    // Glide shows the placeholder until the image arrives, and dontAnimate skips
                    // its fade.
                    Glide
                            .with(AbsenteeFormList_Activity.this)
                            .load(studentAbsenteeBean.getPhotoname())
                            .placeholder(R.drawable.no_photo_icon)
                            .dontAnimate()
                            .into(holder.ivUserPic);
                    // The progress bar is hidden straight away, not when Glide finishes loading.
                    holder.progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // If getPhotoname returns null, equals throws, and this branch falls back to the
                // default icon.
                holder.progressBar.setVisibility(View.GONE);
                holder.ivUserPic.setImageResource(R.drawable.no_photo_icon);
            }
            // Only the exact string "false" gives the grey check; any other value shows the blue
            // one.
            if (studentAbsenteeBean.getIsread().equals("false")) {
                holder.ivSeenUnseen.setImageResource(R.drawable.check_gray);
            } else {
                holder.ivSeenUnseen.setImageResource(R.drawable.check_blue);
            }

            holder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's fields to the details screen as string extras keyed by
                    // name.
                    Intent intent = new Intent(AbsenteeFormList_Activity.this, Absentee_Form_Details.class);
                    intent.putExtra("studentName", studentAbsenteeBean.getStudentName());
                    intent.putExtra("class", studentAbsenteeBean.getClassname());
                    intent.putExtra("division", studentAbsenteeBean.getDivisionname());
                    intent.putExtra("parentName", studentAbsenteeBean.getParentname());
                    intent.putExtra("reason", studentAbsenteeBean.getReason());
                    intent.putExtra("addedOn", studentAbsenteeBean.getAddedOn());
                    intent.putExtra("photoname", studentAbsenteeBean.getPhotoname());
                    intent.putExtra("seen", studentAbsenteeBean.getIsread());
                    startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            return studentAbsenteeBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        /**
         * The item id is simply the position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns the position as the view type, so every row has a distinct type.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Looks up the row's views once per inflated row, so binding does not search the view tree
         * again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv, tv_preasentV, tvReason;
            ProgressBar progressBar;
            ImageView ivUserPic, ivSeenUnseen;
            LinearLayout llParent;

            public MyViewHolder(View view) {
                super(view);
                tv = (TextView) view.findViewById(R.id.tv);
                progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
                tv_preasentV = (TextView) view.findViewById(R.id.tv_preasentV);
                tvReason = (TextView) view.findViewById(R.id.tvReason);
                ivUserPic = (ImageView) view.findViewById(R.id.ivUserPic);
                ivSeenUnseen = (ImageView) view.findViewById(R.id.ivSeenUnseen);
                llParent = (LinearLayout) view.findViewById(R.id.llParent);
            }
        }
    }

}
