/*
 * Lists the holidays of the current school and year in a RecyclerView with striped rows. init
 * reads the school and year ids from SharedValues and wires MyAdapter to arrPojoHolidayCalendars.
 * onCreate then calls downloadHolidays when the device is online. The Retrofit callback turns each
 * HoliDayCalendarBean into a Pojo_HolidayCalendar, appends it to that shared list and notifies the
 * adapter, which formats each row's day count and date range.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import models.HoliDayCalendarBean;
import models.Pojo_HolidayCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class HolidayList extends AppCompatActivity {
    private RecyclerView recyclerView;
    private MyAdapter mAdapter;
    /**
     * Shared with MyAdapter, which reads it both through its own field and directly, and
     * downloadHolidays only ever appends to it.
     */
    private ArrayList<Pojo_HolidayCalendar> arrPojoHolidayCalendars;
    String schoolid = "";
    String yearid = "";
    CustomProgressBar customProgressBar;
    SharedValues sharedValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_list);
        arrPojoHolidayCalendars = new ArrayList<>();

        // Must run before downloadHolidays, which needs the schoolid, yearid, customProgressBar
        // and mAdapter set there.
        init();

        CommunicationManager communicationManager = new CommunicationManager(this);

        if (communicationManager.isOnline(this))
            downloadHolidays();
        else
            communicationManager.noNetwork();
    }

    public void downloadHolidays() {
        customProgressBar.showDialog();

        // The request is keyed only by the school and year ids read in init.
        Call<List<HoliDayCalendarBean>> call = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class).mobileGetHolidayDetails(schoolid, yearid);
        Log.e("", "request url: " + "http://webapi.example/api/Mobile_GetHolidayDetails?schoolid=" + schoolid + "&yearid=" + yearid);
        call.enqueue(new Callback<List<HoliDayCalendarBean>>() {

            @Override
            public void onResponse(Call<List<HoliDayCalendarBean>> call, Response<List<HoliDayCalendarBean>> response) {
                int statusCode = response.code();
                List<HoliDayCalendarBean> list = response.body();
                Log.e("", "onResponse code: " + statusCode);
                Log.e("", "onResponse: " + (list != null ? list.size() : 0));
                if (statusCode == 200) {
                    if (list != null && list.size() > 0) {
                        // Only the first item's result is checked, and the match is
                        // case-sensitive. "Success" converts every item, while "success" or any
                        // other value shows the toast and adds no rows.
                        if (list.get(0).getResult().equals("Success")) {
                            for (HoliDayCalendarBean holiDayCalendar : list) {

                                Pojo_HolidayCalendar pojo_holidayCalendar = new Pojo_HolidayCalendar();
                                pojo_holidayCalendar.setHolidayName(holiDayCalendar.getHolidayName());

                                pojo_holidayCalendar.setStartHoliday(holiDayCalendar.getStartDate());
                                pojo_holidayCalendar.setEndHoliday(holiDayCalendar.getEndDate());
                                // Stored as text so the adapter can compare it with "1" and add a
                                // unit word.
                                pojo_holidayCalendar.setTotalDays(String.valueOf(holiDayCalendar.getTotalDays()));
                                // Appends to whatever the list already holds, and onCreate
                                // triggers this fetch once.
                                arrPojoHolidayCalendars.add(pojo_holidayCalendar);

                            }
                            mAdapter.notifyDataSetChanged();
                        }else{
                            Toast.makeText(com.sydabex.sanskar.careereducationinstitute.HolidayList.this, "Record not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(com.sydabex.sanskar.careereducationinstitute.HolidayList.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(com.sydabex.sanskar.careereducationinstitute.HolidayList.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after every branch of onResponse, just as onFailure dismisses it on
                // its own path.
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<HoliDayCalendarBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                // A failure shows the same toast as an empty or unsuccessful result, and the cause
                // is only logged.
                Toast.makeText(com.sydabex.sanskar.careereducationinstitute.HolidayList.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void init() {
        recyclerView = findViewById(R.id.lvHolidayList);
        // These ids must be read before downloadHolidays sends them.
        sharedValues=SharedValues.getInstance(this);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        yearid = sharedValues.getData(SharedValues.yearId);

        customProgressBar = new CustomProgressBar(this);
        mAdapter = new MyAdapter(arrPojoHolidayCalendars);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws dividers between the vertical rows, on top of the alternating backgrounds set in
        // onBindViewHolder.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        /**
         * This is the same list object as arrPojoHolidayCalendars, passed in from init.
         */
        private List<Pojo_HolidayCalendar> studentAbsenteeBeanList;

        public MyAdapter(List<Pojo_HolidayCalendar> studentAbsenteeBeanList) {
            this.studentAbsenteeBeanList = studentAbsenteeBeanList;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_holiday, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            Pojo_HolidayCalendar studentAbsenteeBean = studentAbsenteeBeanList.get(position);

            // Even positions get light grey and odd positions get white, so rows 0 and 2 are
            // #F6F6F6 and row 1 is #FFFFFF.
            if (position % 2 == 0) {
                holder.RelativeLayout1.setBackgroundColor(Color.parseColor("#F6F6F6"));
            } else {
                holder.RelativeLayout1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            holder.tvHolidayTitle.setText(studentAbsenteeBean.getHolidayName());
            // A total that is exactly "1" after trimming shows "1 day" and only the start date.
            // Any other value, for example "3", shows "3 days" and "start - end".
            if (arrPojoHolidayCalendars.get(position).getTotalDays().trim().equals("1")) {

                holder.tvTotalDays.setText(studentAbsenteeBean.getTotalDays() + " day");
                holder.tvStartEndDate.setText(arrPojoHolidayCalendars.get(position).getStartHoliday());
            } else {
                holder.tvTotalDays.setText(studentAbsenteeBean.getTotalDays() + " days");
                holder.tvStartEndDate.setText(studentAbsenteeBean.getStartHoliday() + " - " + studentAbsenteeBean.getEndHoliday());
            }
        }

        @Override
        public int getItemCount() {
            return studentAbsenteeBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the row's position.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is reused only at the same position.
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvHolidayTitle, tvStartEndDate, tvTotalDays;
            RelativeLayout RelativeLayout1;

            public MyViewHolder(View view) {
                super(view);
                tvHolidayTitle = (TextView) view.findViewById(R.id.tvHolidayTitle);
                tvStartEndDate = (TextView) view.findViewById(R.id.tvStartEndDate);
                tvTotalDays = (TextView) view.findViewById(R.id.tvTotalDays);
                RelativeLayout1 = (RelativeLayout) view.findViewById(R.id.RelativeLayout1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animations replace the default exit transition once the activity finishes.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
