/*
 * Shows one student's subject-wise attendance for a month on a calendar, with the rows for one
 * selected day listed below it. At start the stored ids and server date are read, the calendar is
 * placed on the server date, and downloadAttendanceReport fetches the current month up to that
 * date. Swipes, the previous and next buttons and the date-picker dialog each work out the first
 * and last day of the shown month and reload in one of three modes. The mode decides the header
 * date and which day is listed. Each applied response replaces tableBeanList and redraws the
 * calendar markers. Day taps then filter that list locally, and latestReportCall makes the
 * callbacks of superseded requests return early.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivitySubjectWiseReportBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomSelectDateXmlBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomSubjectWiseXmlBinding;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import models.CountBean;
import models.ResponseBean;
import models.SubjectWiseReportBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.PickDateClass;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * One month of report rows is held in tableBeanList at a time; the calendar markers, the day list
 * and the day-tap filter all read it, and only downloadAttendanceReport adds markers, so any new
 * way of replacing the rows must go through it to keep the markers in step.
 */
public class SubjectWiseReportActivity extends AppCompatActivity {

    ActivitySubjectWiseReportBinding activitySubjectWiseReportBinding;
    CommunicationManager cmMgr;
    /**
     * serverDate is read once in getViews and is treated as yyyy-MM-dd, since every conversion of
     * it names that source pattern; gotoDate holds the picked date as dd/MM/yyyy, the same text
     * form as each row's attendance date.
     */
    String yearid, branchid, schoolid, studentid, classId, divisionId, eventName, serverDate, gotoDate;
    /**
     * Replaced by the list from each successful response, so it is a different object after every
     * load.
     */
    List<SubjectWiseReportBean.TableBean> tableBeanList;
    /**
     * todaysDate is the dd/MM/yyyy day whose rows are listed after a load; currentDate is the
     * first day of the server date's month as yyyy-MM-dd; monthName is the server month as "MMMM,
     * yyyy" and is compared with the shown month to choose mode 1.
     */
    String todaysDate, currentDate, monthName;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    Menu eventMenu;
    /**
     * Holds the request started last; both callbacks compare their call with it and return early
     * otherwise, so a slow answer for a month the user already left cannot overwrite the newer
     * month.
     */
    Call<SubjectWiseReportBean> latestReportCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySubjectWiseReportBinding = DataBindingUtil.setContentView(this, R.layout.activity_subject_wise_report);
        // Must run first: it creates cmMgr and loads serverDate and the ids from SharedValues, all
        // used just below.
        getViews();

        if (cmMgr.isOnline(SubjectWiseReportActivity.this)) {
            // The server date is reformatted to month/day/year because the deprecated Date(String)
            // constructor parses that US order.
            String converteddate=PickDateClass.convertDate("yyyy-MM-dd","MM/dd/yyyy",serverDate);
            Log.e("", "onResponse: "+converteddate);
            Date date = new Date(converteddate);
            activitySubjectWiseReportBinding.compactcalendarView.setCurrentDate(date);

            // Read back after setCurrentDate, so this is the first day of the server date's month;
            // a server date on the 17th makes the first load request the 1st through the 17th.
            currentDate = (String) android.text.format.DateFormat.format("yyyy-MM-dd", activitySubjectWiseReportBinding.compactcalendarView.getFirstDayOfCurrentMonth());
            monthName = (String) android.text.format.DateFormat.format("MMMM, yyyy", date);

            downloadAttendanceReport(1, currentDate, serverDate);   // 1 means initialize
        } else {
            // Offline start leaves the calendar and list empty; nothing here retries the load.
            Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the helpers, reads the stored ids every request sends, and wires the calendar and
     * app bar listeners; it makes no network call.
     */
    private void getViews() {
        sharedValues=SharedValues.getInstance(SubjectWiseReportActivity.this);
        customProgressBar = new CustomProgressBar(this);
        cmMgr = new CommunicationManager(this);
        setSupportActionBar(activitySubjectWiseReportBinding.toolbar);

        sharedValues=SharedValues.getInstance(SubjectWiseReportActivity.this);
        tableBeanList = new ArrayList<>();
        activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        studentid = sharedValues.getData(SharedValues.studentId);
        classId = sharedValues.getData(SharedValues.classId);
        divisionId = sharedValues.getData(SharedValues.divisionId);
        serverDate = sharedValues.getData(SharedValues.serverDate);     // get server date

        activitySubjectWiseReportBinding.compactcalendarView.setFirstDayOfWeek(Calendar.MONDAY);

        activitySubjectWiseReportBinding.compactcalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(java.util.Date dateClicked) {
                // Day taps never hit the network: they filter the rows already loaded for the
                // shown month.
                eventName = "";
                List<Event> events = activitySubjectWiseReportBinding.compactcalendarView.getEvents(dateClicked);
                Log.e("", "Day was clicked: " + dateClicked + " with eventList " + events);
                String dateString = (String) android.text.format.DateFormat.format("MMMM d, yyyy", dateClicked);
                activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dateString);

                // Row dates are compared as dd/MM/yyyy text, so the tapped day is formatted the
                // same way; a row written without leading zeros, such as 1/5/yyyy, would never
                // equal 01/05/yyyy.
                String attendanceDate = (String) android.text.format.DateFormat.format("dd/MM/yyyy", dateClicked);
                Log.e("", "onDayClick: " + attendanceDate);

                List<SubjectWiseReportBean.TableBean> dailyEventList = new ArrayList<>();

                // Hidden first and shown again only when at least one row matches, so a day with
                // no rows leaves the list hidden.
                activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);

                if (tableBeanList.size() > 0) {
                    for (SubjectWiseReportBean.TableBean tableBean : tableBeanList) {

                        if (attendanceDate.equals(tableBean.getAttendanceDate())) {
                            activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.VISIBLE);

                            // Only the added-on time, status and subject are copied into the fresh
                            // bean; the row's date is not carried over.
                            SubjectWiseReportBean.TableBean newTableBean = new SubjectWiseReportBean.TableBean();
                            newTableBean.setAddedOn(tableBean.getAddedOn());
                            newTableBean.setAttendanceStatus(tableBean.getAttendanceStatus());
                            newTableBean.setSubjectName(tableBean.getSubjectName());
                            dailyEventList.add(newTableBean);

                        }
                    }

                    // A new adapter is set even when nothing matched, which clears any rows shown
                    // for the previous day.
                    EventDetailAdapter adapter = new EventDetailAdapter(SubjectWiseReportActivity.this, dailyEventList);
                    activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setAdapter(adapter);

                    if (dailyEventList.size() > 0) {
                        activitySubjectWiseReportBinding.contentScrolling.noEventTV.setVisibility(View.GONE);
                    } else {
                        activitySubjectWiseReportBinding.contentScrolling.noEventTV.setVisibility(View.VISIBLE);
                        activitySubjectWiseReportBinding.contentScrolling.noEventTV.setText("No Attendance Found");
                    }
                } else {
                    // With no rows loaded for the month at all, the general no-records text is
                    // shown instead of the per-day message.
                    displayMsg();
                }
            }

            @Override
            public void onMonthScroll(java.util.Date firstDayOfNewMonth) {
                String dateString1 = (String) android.text.format.DateFormat.format("MMMM d, yyyy", firstDayOfNewMonth);
                activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dateString1);

                activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);

                String newmonthName = (String) DateFormat.format("MMMM, yyyy", firstDayOfNewMonth);

                String monthFirstDate = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);
                String monthLastDate = "";

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = null;

                try {
                    // The first day is formatted and parsed back so the Calendar below starts at
                    // midnight of that day.
                    date1 = sdf.parse(monthFirstDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar calendar = Calendar.getInstance();

                calendar.setTime(date1);
                // getActualMaximum gives this month's real length, 30 for April or 29 for a
                // leap-year February, so monthLastDate becomes that last day as yyyy-MM-dd.
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

                Date monthEndDate = calendar.getTime();
                monthLastDate = new SimpleDateFormat("yyyy-MM-dd").format(monthEndDate);

                // To check first date and last date of month.
                System.out.println("First Day of Month: " + monthFirstDate);
                System.out.println("Last Day of Month: " + monthLastDate);

                // Coming back to the server's own month uses mode 1, which requests only up to
                // serverDate and reselects it; any other month requests its whole range in mode 2.
                if (newmonthName.equals(monthName)) {
                    downloadAttendanceReport(1, currentDate, serverDate);
                } else {
                    downloadAttendanceReport(2, monthFirstDate, monthLastDate);
                }
            }
        });

        // A single space rather than an empty title keeps the expanded bar without a title over
        // the calendar until it collapses.
        activitySubjectWiseReportBinding.collapsingToolbarLayout.setTitle(" ");
        activitySubjectWiseReportBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // Captured on the first offset callback, once the layout has been measured; -1 marks
            // it as not yet known.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the scroll range, so the sum is 0 only
                // when fully collapsed, e.g. range 420 with offset -420; isShow makes the blank
                // title be set once on leaving that state, not on every offset.
                if (scrollRange + verticalOffset == 0) {
                    activitySubjectWiseReportBinding.collapsingToolbarLayout.setTitle(getResources().getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    activitySubjectWiseReportBinding.collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Opens a dialog to jump to any date; it cannot be cancelled by back or an outside tap, so the
     * close icon or a search with a date are the only ways out.
     */
    public void fabClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SubjectWiseReportActivity.this);
        final CustomSelectDateXmlBinding customSelectDateXmlBinding = DataBindingUtil.inflate(LayoutInflater.from(SubjectWiseReportActivity.this), R.layout.custom_select_date_xml, null, false);
        builder.setView(customSelectDateXmlBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();


        // Not focusable, so a tap opens the date picker instead of the keyboard; it starts with
        // serverDate in yyyy-MM-dd, the pattern the search handler parses.
        customSelectDateXmlBinding.startDateEditText.setFocusable(false);
        customSelectDateXmlBinding.startDateEditText.setText(serverDate);
        customSelectDateXmlBinding.startDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickDateClass(SubjectWiseReportActivity.this).pickDate(customSelectDateXmlBinding.startDateEditText);
            }
        });

        customSelectDateXmlBinding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cmMgr.isOnline(SubjectWiseReportActivity.this)) {

                    // An empty field keeps the dialog open with a prompt; only a non-empty date
                    // dismisses it and reloads.
                    if (customSelectDateXmlBinding.startDateEditText.getText().toString().trim().length() == 0) {
                        Toast.makeText(SubjectWiseReportActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
                    } else {
                        alertDialog.dismiss();

                        activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);

                        // The picked text becomes a Date to move the calendar, and separately
                        // dd/MM/yyyy text for gotoDate, which mode 3 uses for the header and the
                        // day to list.
                        String converteddate1 =PickDateClass.convertDate("yyyy-MM-dd","MM/dd/yyyy",customSelectDateXmlBinding.startDateEditText.getText().toString());
                        Date date1 = new Date(converteddate1);

                        gotoDate = PickDateClass.convertDate("yyyy-MM-dd","dd/MM/yyyy",customSelectDateXmlBinding.startDateEditText.getText().toString());
                        activitySubjectWiseReportBinding.compactcalendarView.setCurrentDate(date1);

                        //get month first and last date
                        Date firstDayOfNewMonth = activitySubjectWiseReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();
                        // The calendar was just moved, so its current month is the picked date's
                        // month; a date on the 20th of a 31-day month gives the range 1st to 31st.
                        String monthFirstDate = (String) android.text.format.DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);
                        String monthLastDate = "";

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;

                        try {
                            date = sdf.parse(monthFirstDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

                        Date monthEndDate = calendar.getTime();
                        monthLastDate = new SimpleDateFormat("yyyy-MM-dd").format(monthEndDate);

                        // To check first date and last date of month.
                        System.out.println("First Day of Month: " + monthFirstDate);
                        System.out.println("Last Day of Month: " + monthLastDate);

                        // Mode 3 always requests the whole month, even when the picked date lies
                        // in the server's own month.
                        downloadAttendanceReport(3, monthFirstDate, monthLastDate);
                    }
                } else {
                    Toast.makeText(SubjectWiseReportActivity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                }
            }
        });

        customSelectDateXmlBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Moves the calendar one month back and expands the app bar so the calendar shows, then
     * reloads as a swipe does: mode 1 for the server's month, mode 2 otherwise.
     */
    public void previousClick(View view) {
        activitySubjectWiseReportBinding.appBarLayout.setExpanded(true);

        activitySubjectWiseReportBinding.compactcalendarView.showPreviousMonth();

        Date firstDayOfNewMonth = activitySubjectWiseReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();
        String monthFirstDate = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);
        String monthLastDate = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        try {
            date = sdf.parse(monthFirstDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Same month-end step as the swipe handler: the day is set to the month's actual length.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

        Date monthEndDate = calendar.getTime();
        monthLastDate = new SimpleDateFormat("yyyy-MM-dd").format(monthEndDate);
        System.out.println("Last Day of Month: " + monthLastDate);

        String firstDayOfNeMonth = (String) DateFormat.format("MMMM, yyyy", firstDayOfNewMonth);

        if (firstDayOfNeMonth.equals(monthName)) {
            downloadAttendanceReport(1, currentDate, serverDate);
        } else {
            downloadAttendanceReport(2, monthFirstDate, monthLastDate);
        }
    }

    /**
     * Same as previousClick for the following month, except that it also hides the day list before
     * the reload.
     */
    public void nextClick(View view) {
        activitySubjectWiseReportBinding.appBarLayout.setExpanded(true);
        activitySubjectWiseReportBinding.compactcalendarView.showNextMonth();

        String monthFirstDate;
        String monthLastDate = "";

        Date firstDayOfNewMonth = activitySubjectWiseReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();

        activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);

        monthFirstDate = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;

        try {
            date = sdf.parse(monthFirstDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        Date monthEndDate = calendar.getTime();
        monthLastDate = new SimpleDateFormat("yyyy-MM-dd").format(monthEndDate);

        System.out.println("Last Day of Month: " + monthLastDate);

        String firstDayOfNeMonth = (String) DateFormat.format("MMMM, yyyy", firstDayOfNewMonth);

        if (firstDayOfNeMonth.equals(monthName)) {
            downloadAttendanceReport(1, currentDate, serverDate);
        } else {
            downloadAttendanceReport(2, monthFirstDate, monthLastDate);
        }
    }

    /**
     * Shows the shared no-records text; each load hides it again at its start.
     */
    public void displayMsg() {
        activitySubjectWiseReportBinding.contentScrolling.tvReport.setVisibility(View.VISIBLE);
        activitySubjectWiseReportBinding.contentScrolling.tvReport.setText(getString(R.string.str_no_records));
    }

    // what: 1 = current month, 2 = other month, 3 = month of the picked date
    private void downloadAttendanceReport(final int what, final String startDate, final String endDate) {
        // Each load clears all calendar markers before the request, so markers of the previous
        // month never mix with the new ones; the response handler adds them back.
        customProgressBar.showDialog();
        activitySubjectWiseReportBinding.compactcalendarView.removeAllEvents();     // first remove all events
        activitySubjectWiseReportBinding.contentScrolling.tvReport.setVisibility(View.GONE);
        activitySubjectWiseReportBinding.contentScrolling.noEventTV.setVisibility(View.GONE);

        // startDate and endDate are yyyy-MM-dd range ends; the same values are spelled out in url2
        // below only for the log line.
        final Call<SubjectWiseReportBean> call = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class)
                .mobileGetStudentAttendanceInfoForSubject(schoolid, branchid, classId, divisionId, yearid, studentid, startDate, endDate);
        // Recorded before enqueue, so any earlier call still in flight becomes stale as soon as
        // this one is created.
        latestReportCall = call;

        String url2 = CommunicationManager.finalUrl+"mobile_GetStudentAttendanceInfoForSubject?schoolid="+schoolid
                +"&branchid="+branchid+"&classid="+classId+"&divisionid="+divisionId+"&yearid="+yearid+"&studentid="+
                studentid+"&currentDate="+startDate+"&lastDate="+endDate;
        Log.e("", "downloadAttendance: "+url2);

        // Mode 1 puts endDate, which is serverDate here, in the header and moves the calendar back
        // to the server date so that day is selected.
        if (what == 1) {

            String converteddate=PickDateClass.convertDate("yyyy-MM-dd","MM/dd/yyyy",endDate);
            Log.e("", "onResponse: "+converteddate);

            String dateString1 = (String) android.text.format.DateFormat.format("MMMM d, yyyy", new Date(converteddate));
            activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dateString1);


            String converteddate1 =PickDateClass.convertDate("yyyy-MM-dd","MM/dd/yyyy",serverDate);
            Date date = new Date(converteddate1);
            activitySubjectWiseReportBinding.compactcalendarView.setCurrentDate(date);

        } else if (what == 2) {

            // Mode 2 puts the first day of the month in the header.
            String converteddate=PickDateClass.convertDate("yyyy-MM-dd","MM/dd/yyyy",startDate);
            Log.e("", "onResponse: "+converteddate);

            String dateString1 = (String) android.text.format.DateFormat.format("MMMM d, yyyy", new Date(converteddate));
            activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dateString1);

        } else if (what == 3){


            // Mode 3 shows the picked date; gotoDate is already dd/MM/yyyy, hence the different
            // source pattern.
            String converteddate=PickDateClass.convertDate("dd/MM/yyyy","MM/dd/yyyy",gotoDate);
            Log.e("", "onResponse: "+converteddate);

            String dateString1 = (String) android.text.format.DateFormat.format("MMMM d, yyyy", new Date(converteddate));
            activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dateString1);

        }

        call.enqueue(new Callback<SubjectWiseReportBean>() {
            @Override
            public void onResponse(Call<SubjectWiseReportBean> call, Response<SubjectWiseReportBean> response) {
                // A stale response returns before touching the progress dialog; the newer call's
                // own callback dismisses it.
                if (call != latestReportCall) {
                    return;
                }
                try {
                    if (response.code() == 200) {
                        SubjectWiseReportBean subjectWiseReportBean = response.body();
                        // The old rows are cleared before the reference is replaced; shown day
                        // lists hold copied beans, so they keep their values. A null body or table
                        // throws inside this try and ends in the outer catch, which hides progress
                        // and shows no records.
                        tableBeanList.clear();
                        tableBeanList = subjectWiseReportBean.getTable();

                        if (tableBeanList.size() > 0) {

                            List<SubjectWiseReportBean.TableBean> dailyEventList = new ArrayList<>();

                            Calendar cal = Calendar.getInstance();
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

                            try {
                                // The day listed after a load depends on the mode: the server date
                                // for 1, the first of the month for 2, the picked date for 3, each
                                // as dd/MM/yyyy to match row dates.
                                if (what == 1) {
                                    Date date = outputFormat.parse(PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", endDate));
                                    todaysDate = (String) DateFormat.format("dd/MM/yyyy", date);
                                    Log.e("", "onDayClick: " + todaysDate);
                                } else if (what == 2) {
                                    Date date = outputFormat.parse(PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", startDate));
                                    todaysDate = (String) DateFormat.format("dd/MM/yyyy", date);
                                    Log.e("", "onDayClick: " + todaysDate);

                                } else if (what == 3){
                                    todaysDate = gotoDate;
                                }

                                for (SubjectWiseReportBean.TableBean tableBean : tableBeanList) {
                                    String attendanceDate = tableBean.getAttendanceDate();
                                    // Each row's date is parsed to midnight of that day for the
                                    // marker time; a row whose date does not parse jumps to the
                                    // catch below, so rows after it get no marker and the day list
                                    // is not updated.
                                    Date date = outputFormat.parse(attendanceDate);
                                    cal.setTime(date);

                                    long timeInMillis = cal.getTimeInMillis();
                                    // One marker per row, so a day with three subject rows gets
                                    // three markers; the marker text carries added-on time, status
                                    // and subject.
                                    Event event = new Event(Color.parseColor("#41b4fa"), timeInMillis, "AddedOn: " + tableBean.getAddedOn() + "\nStatus: " + tableBean.getAttendanceStatus() + "\nSubject: " + tableBean.getSubjectName());
                                    activitySubjectWiseReportBinding.compactcalendarView.addEvent(event);

                                    if (todaysDate.equals(attendanceDate)) {
                                        SubjectWiseReportBean.TableBean newTableBean = new SubjectWiseReportBean.TableBean();
                                        newTableBean.setAddedOn(tableBean.getAddedOn());
                                        newTableBean.setAttendanceStatus(tableBean.getAttendanceStatus());
                                        newTableBean.setSubjectName(tableBean.getSubjectName());
                                        dailyEventList.add(newTableBean);
                                    }
                                }
                                // The list is shown only when the chosen day has rows; otherwise
                                // it stays hidden and no per-day message is set.
                                if (dailyEventList.size() > 0) {
                                    activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.VISIBLE);

                                    EventDetailAdapter adapter = new EventDetailAdapter(SubjectWiseReportActivity.this, dailyEventList);
                                    activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setAdapter(adapter);

                                } else {

                                    activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            displayMsg();
                        }

                    } else {
                        displayMsg();
                    }
                    // Reached on the 200 path, including an empty table or an inner parse failure,
                    // and on a non-200 code.
                    customProgressBar.dismissDialog();
                } catch (Exception e) {
                    customProgressBar.dismissDialog();
                    e.getMessage();
                    displayMsg();
                }

                // After every applied response, good or bad, the stored subject-wise absentee
                // count is checked; a nonzero count sends a request to clear it on the server.
                CountBean.SubjectWiseAbsentee = sharedValues.getIntData(SharedValues.SubjectWiseAbsentee);
                if(CountBean.SubjectWiseAbsentee == 0){
                    Log.e( "", "onResponse: no need to clear notification");
                } else {
                    Call<List<ResponseBean>> clearNotificationCall = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class).mobileClearNotificationCount(schoolid, studentid, branchid, yearid, "Subject_Wise_Absentee");
                    clearNotificationCall.enqueue(new Callback<List<ResponseBean>>() {
                        @Override
                        public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                            int responseCode = response.code();
                            List<ResponseBean> responseBean = response.body();
                            Log.e("", "onResponse code: "+responseCode);

                            if (responseCode == 200) {
                                if (responseBean != null && !responseBean.isEmpty()) {
                                    Log.e("", "response message: "+responseBean.get(0).getMessage());
                                }
                                // The count is reset locally only on a 200 reply, so a failed
                                // clear leaves it nonzero and the next load tries again.
                                CountBean.SubjectWiseAbsentee = 0;
                                sharedValues.saveIntData(SharedValues.SubjectWiseAbsentee, CountBean.SubjectWiseAbsentee);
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
            public void onFailure(Call<SubjectWiseReportBean> call, Throwable t) {
                // A transport failure of the latest call hides progress and shows no records; the
                // markers were already removed when the load started, so the calendar stays empty.
                if (call != latestReportCall) {
                    return;
                }
                customProgressBar.dismissDialog();
                displayMsg();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animation when this screen closes.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Lists one day's copied rows; it keeps the list it is given, and the activity sets a new
     * adapter for each day instead of changing that list.
     */
    public class EventDetailAdapter extends RecyclerView.Adapter<EventDetailAdapter.MyViewHolder> {
        List<SubjectWiseReportBean.TableBean> tableBeanList;
        private Activity context;

        private EventDetailAdapter(Activity context, List<SubjectWiseReportBean.TableBean> tableBeanList) {
            this.tableBeanList = tableBeanList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            CustomSubjectWiseXmlBinding subjectWiseXmlBinding = CustomSubjectWiseXmlBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolder(subjectWiseXmlBinding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bind(tableBeanList.get(position));
        }

        @Override
        public int getItemCount() {
            return tableBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, which only hold while the adapter's list is not changed; the
            // activity replaces the adapter rather than editing it.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each row its own view type, so RecyclerView never
            // reuses one row's holder for another position.
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomSubjectWiseXmlBinding itemBinding;

            private MyViewHolder(CustomSubjectWiseXmlBinding itemView) {
                super(itemView.getRoot());
                this.itemBinding = itemView;
            }

            /**
             * executePendingBindings applies the bean at once, so the row shows its values in this
             * layout pass rather than on a later frame.
             */
            public void bind(SubjectWiseReportBean.TableBean bean) {
                itemBinding.setSubjectWiseReportBean(bean);
                itemBinding.executePendingBindings();
            }
        }
    }
}
