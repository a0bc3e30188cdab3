/*
 * Shows one student's attendance in two ways: as coloured markers on a month calendar with
 * present, absent, holiday and percentage counts, or as a list loaded from a different endpoint.
 * Startup reads the school, branch, year and student ids and the server date from SharedValues,
 * places the calendar on the server date and loads the current month through
 * downloadAttendanceReport. Month scrolls, the previous/next buttons and the go-to-date dialog
 * each work out a first-day to last-day range and call that same method with a mode code. The menu
 * item switches to the list, which downloadAttendance fills through an adapter. Both loaders end
 * by clearing the absentee notification count when the stored ABSEN value is nonzero.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityAttendanceReportBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomSelectDateXmlBinding;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import models.AttendanceBean;
import models.AttendanceInformation;
import models.CountBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomAttendanceAdapter;
import support.CustomProgressBar;
import support.PickDateClass;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * bindUiElements comes from ICommonUtilities and is called from onCreate once the binding exists.
 */
public class AttendanceReport_Activity extends AppCompatActivity implements ICommonUtilities {
    /**
     * Data-binding object for the main layout; every view access in this class goes through it, so
     * onCreate must set it before bindUiElements runs.
     */
    ActivityAttendanceReportBinding activityAttendanceReportBinding;
    /**
     * Request identifiers read once from SharedValues in bindUiElements; serverDate is in
     * yyyy-MM-dd form and serves as today for every range and label here, instead of the device
     * clock.
     */
    String schoolid, branchid, yearid, studentid, serverDate;
    Typeface mTypeFace;
    CommunicationManager comMgr;
    SharedValues sharedValues;
    ArrayList<AttendanceInformation> mAttendanceList;
    Intent readIntent;
    CustomProgressBar customProgressBar;
    /**
     * Kept from onCreateOptionsMenu so the toggle handler can read and rename the list/calendar
     * item.
     */
    Menu eventMenu;
    Call<List<AttendanceBean>> latestReportCall;
    /**
     * monthName is the server date's month as 'MMMM, yyyy'; another date formatted with the same
     * pattern is compared to it to decide whether that date lies in the current month. gotoDate
     * holds the last dialog pick as dd/MM/yyyy for setDate.
     */
    String monthName, gotoDate, monthNoStr;
    /**
     * First day of the calendar's month at startup, as yyyy-MM-dd; together with serverDate it
     * bounds the current-month request, from the 1st up to today.
     */
    String currentDate = "";
    String eventName;
    /**
     * Holds the parsed server date itself, not the 1st of the month; getEventColor uses it to
     * choose the highlighted day when the shown month is the current one.
     */
    Date globalFirstDayOfCurrentMonth;
    int monthNo;
    boolean isData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAttendanceReportBinding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_report);
        readIntent = getIntent();
        // Must run after setContentView, because it reads views from the binding.
        bindUiElements();
    }

    @Override
    public void bindUiElements() {
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
        mAttendanceList = new ArrayList<>();
        sharedValues = SharedValues.getInstance(this);
        comMgr = new CommunicationManager(this);
        setSupportActionBar(activityAttendanceReportBinding.toolbar);
        customProgressBar = new CustomProgressBar(this);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        studentid = sharedValues.getData(SharedValues.studentId);
        serverDate = sharedValues.getData(SharedValues.serverDate);
        // The list layout starts hidden; only the menu toggle or the previous-year button show it.
        activityAttendanceReportBinding.attendanceListReportLayout.setVisibility(View.GONE);
        activityAttendanceReportBinding.compactcalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        // The server date is reformatted to a slash pattern and passed to the deprecated
        // Date(String) constructor, whose parser reads slash dates month first, so month and day
        // order matters here.
        String serverDateStr = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", serverDate);
        Log.e("", "onResponse: " + serverDateStr);
        globalFirstDayOfCurrentMonth = new Date(serverDateStr);
        activityAttendanceReportBinding.compactcalendarView.setCurrentDate(globalFirstDayOfCurrentMonth);
        // Read back from the calendar after setCurrentDate, so the field holds the 1st of the
        // server date's month; with a server date on the 17th, the current-month request spans
        // days 1 to 17.
        currentDate = (String) DateFormat.format("yyyy-MM-dd", activityAttendanceReportBinding.compactcalendarView.getFirstDayOfCurrentMonth());
        // Reference label for every current-month check; all comparisons use the same 'MMMM, yyyy'
        // pattern, so they match as plain text.
        monthName = (String) DateFormat.format("MMMM, yyyy", globalFirstDayOfCurrentMonth);
        String todayDate = (String) DateFormat.format("MMMM d, yyyy", globalFirstDayOfCurrentMonth);
        activityAttendanceReportBinding.dateTextView.setText(todayDate);
        // Mode 1 loads from the 1st of this month to today and also re-centres the calendar on the
        // server date.
        downloadAttendanceReport(1, currentDate, serverDate, globalFirstDayOfCurrentMonth);

        activityAttendanceReportBinding.compactcalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Recolours the selection to match the clicked day's marker, using the events
                // already loaded for the month; a day click makes no network call.
                getEventColor(dateClicked, 1);
                String clickedDate = (String) DateFormat.format("MMMM d, yyyy", dateClicked);
                activityAttendanceReportBinding.dateTextView.setText(clickedDate);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // The date label jumps to the 1st of the newly shown month.
                String clickedDate = (String) DateFormat.format("MMMM d, yyyy", firstDayOfNewMonth);
                activityAttendanceReportBinding.dateTextView.setText(clickedDate);

                String date = (String) DateFormat.format("MMMM, yyyy", firstDayOfNewMonth);
                String firstDayofMonth = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                Date d1 = null;
                try {
                    // Formatting and parsing back through yyyy-MM-dd gives midnight of the 1st as
                    // the base for the month-end calculation.
                    d1 = format.parse(firstDayofMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar cal = Calendar.getInstance();

                cal.setTime(d1);
                // getActualMaximum gives the month's real length, for example 29 for a leap-year
                // February and 30 for April, so setting that day yields the month's last date.
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

                Date lastDay = cal.getTime();

                String formattedlastDay = new SimpleDateFormat("yyyy-MM-dd").format(lastDay);

                System.out.println("First Day of Month: " + firstDayofMonth);
                System.out.println("Last Day of Month: " + formattedlastDay);
                // Only the server's own month is cut off at today; any other month is requested in
                // full. Scrolling back one month produces a label that differs from monthName, so
                // mode 2 sends that month's 1st to its last day.
                if (date.equals(monthName)) {
                    downloadAttendanceReport(1, currentDate, serverDate, firstDayOfNewMonth);
                } else {
                    // Mode 2 sets the label to the requested start date and leaves the calendar
                    // where the user scrolled it.
                    downloadAttendanceReport(2, firstDayofMonth, formattedlastDay, firstDayOfNewMonth);
                }
            }
        });

        activityAttendanceReportBinding.btnViewPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shadows the field of the same name; here it is the server date, which ends the
                // range.
                String currentDate = serverDate;

                // The range starts at the date PickDateClass gives one year before the server date
                // and ends at the server date.
                String prevDate = PickDateClass.getPreviousYearDate(currentDate);

                if (comMgr.isOnline(AttendanceReport_Activity.this)) {
                    activityAttendanceReportBinding.attendanceListReportLayout.setVisibility(View.VISIBLE);
                    downloadAttendance(prevDate, currentDate);
                } else {
                    Toast.makeText(AttendanceReport_Activity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                    // When offline, the toast is shown and the activity finishes, returning to the
                    // previous screen.
                    finish();
                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.attendance_menu, menu);
        // Kept so onOptionsItemSelected can read and change the toggle item's title.
        eventMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.attendanceListView) {
            // The toggle state lives only in the item's title. 'List View' means the calendar is
            // showing and a tap switches to the list, renaming the item so the next tap switches
            // back. The literal must match the title the menu resource starts with.
            if (eventMenu.findItem(R.id.attendanceListView).getTitle().equals("List View")) {
                eventMenu.findItem(R.id.attendanceListView).setTitle("Calendar View");
                if (comMgr.isOnline(AttendanceReport_Activity.this)) {
                    // Both ends of the list request are the server date: the local currentDate
                    // shadows the field and equals serverDate, and sdate is read again from the
                    // same SharedValues key.
                    String currentDate = serverDate;
                    String sdate = sharedValues.getData(SharedValues.serverDate);
                    activityAttendanceReportBinding.attendanceListReportLayout.setVisibility(View.VISIBLE);
                    activityAttendanceReportBinding.attendanceCalendarReportLayout.setVisibility(View.GONE);
                    downloadAttendance(sdate, currentDate);
                } else {
                    Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // Switching back restores the calendar layout, re-centres it on the server date
                // and reloads the current month.
                eventMenu.findItem(R.id.attendanceListView).setTitle("List View");
                activityAttendanceReportBinding.attendanceListReportLayout.setVisibility(View.GONE);
                activityAttendanceReportBinding.attendanceCalendarReportLayout.setVisibility(View.VISIBLE);

                String serverDateStr = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", serverDate);
                Log.e("", "onResponse: " + serverDateStr);
                Date todayDate = new Date(serverDateStr);
                String date = (String) DateFormat.format("MMMM d, yyyy", todayDate);
                activityAttendanceReportBinding.dateTextView.setText(date);

                activityAttendanceReportBinding.compactcalendarView.setCurrentDate(todayDate);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                // The dd/MM/yyyy form is parsed only for the log, but a ParseException here also
                // skips the reload below.
                String serverDateInDMY = PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", serverDate);
                Log.e("", "onResponse: " + serverDateInDMY);
                eventName = "";
                try {
                    String todayDateStr = (String) DateFormat.format("dd/MM/yyyy", sdf.parse(serverDateInDMY));
                    Log.e("", "onDayClick: " + todayDateStr);
                    // currentDate here is the field, the 1st of the server month, so this repeats
                    // the mode-1 request made at startup.
                    downloadAttendanceReport(1, currentDate, serverDate, todayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
        // The superclass result is returned for every item, including the toggle handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the no-records text for the list view; called when the list reply is empty, its
     * first row is flagged 'Invalid Date' or it cannot be handled.
     */
    public void DisplayMsg() {
        activityAttendanceReportBinding.tvReport.setVisibility(View.VISIBLE);
        activityAttendanceReportBinding.tvReport.setText(getString(R.string.str_no_records));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animation applies to the closing transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Click handler bound from the layout (it takes a View) that opens a go-to-date dialog;
     * tapping outside does not close it, only the close icon or a successful search does.
     */
    public void fabClick(View view) {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(AttendanceReport_Activity.this);
        final CustomSelectDateXmlBinding customSelectDateXmlBinding = DataBindingUtil.inflate(LayoutInflater.from(AttendanceReport_Activity.this), R.layout.custom_select_date_xml, null, false);
        alertdialog.setView(customSelectDateXmlBinding.getRoot());
        alertdialog.setCancelable(false);
        final AlertDialog alertDialog = alertdialog.create();
        alertDialog.show();

        // Not focusable, so the keyboard never opens; the field starts with the server date in
        // yyyy-MM-dd and changes only through the date picker.
        customSelectDateXmlBinding.startDateEditText.setFocusable(false);
        customSelectDateXmlBinding.startDateEditText.setText(serverDate);
        customSelectDateXmlBinding.startDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PickDateClass(AttendanceReport_Activity.this).pickDate(customSelectDateXmlBinding.startDateEditText);
            }
        });

        customSelectDateXmlBinding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comMgr.isOnline(AttendanceReport_Activity.this)) {
                    // A blank field keeps the dialog open and shows a hint toast.
                    if (customSelectDateXmlBinding.startDateEditText.getText().toString().trim().length() == 0) {
                        Toast.makeText(AttendanceReport_Activity.this, "Please select date", Toast.LENGTH_SHORT).show();
                    } else {
                        alertDialog.dismiss();

                        // The picked yyyy-MM-dd text is turned into two forms: a Date for moving
                        // the calendar, via the month-first slash pattern Date(String) expects,
                        // and a dd/MM/yyyy string kept in gotoDate so setDate can relabel after
                        // the load.
                        String goToDateStr = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", customSelectDateXmlBinding.startDateEditText.getText().toString());
                        Date gotoDatefromPicker = new Date(goToDateStr);
                        gotoDate = PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", customSelectDateXmlBinding.startDateEditText.getText().toString());
                        activityAttendanceReportBinding.compactcalendarView.setCurrentDate(gotoDatefromPicker);
                        // Read back from the calendar so the range starts at the 1st of the picked
                        // month whichever day was picked.
                        Date firstDayOfNewMonth = activityAttendanceReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();
                        String firstDayofMonth = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                        Date d1 = null;
                        try {
                            d1 = format.parse(firstDayofMonth);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Calendar cal = Calendar.getInstance();

                        cal.setTime(d1);
                        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

                        Date lastDay = cal.getTime();

                        String formattedlastDay = new SimpleDateFormat("yyyy-MM-dd").format(lastDay);

                        System.out.println("First Day of Month: " + firstDayofMonth);
                        System.out.println("Last Day of Month: " + formattedlastDay);

                        // Mode 3 requests the whole month and labels it with the picked day.
                        downloadAttendanceReport(3, firstDayofMonth, formattedlastDay, gotoDatefromPicker);
                    }

                } else {
                    // When offline, only a toast is shown and the dialog stays open; the other
                    // offline paths finish the activity.
                    Toast.makeText(AttendanceReport_Activity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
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
     * Steps the calendar one month back when value is 1 and forward for any other value, then
     * requests that month as onMonthScroll does: the current month up to today in mode 1, any
     * other month in full in mode 2.
     */
    private void getPreviousNextMonthDate(int value) {
        Date firstDayOfNewMonth = null;
        if (value == 1) {
            activityAttendanceReportBinding.compactcalendarView.showPreviousMonth();
            firstDayOfNewMonth = activityAttendanceReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();

        } else {

            activityAttendanceReportBinding.compactcalendarView.showNextMonth();
            firstDayOfNewMonth = activityAttendanceReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();
        }
        String firstDayofMonth = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Date d1 = null;
        try {
            d1 = format.parse(firstDayofMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(d1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        Date lastDay = cal.getTime();

        String formattedlastDay = new SimpleDateFormat("yyyy-MM-dd").format(lastDay);

        System.out.println("Last Day of Month: " + formattedlastDay);

        String date = (String) DateFormat.format("MMMM, yyyy", firstDayOfNewMonth);
        if (date.equals(monthName)) {
            downloadAttendanceReport(1, currentDate, serverDate, firstDayOfNewMonth);
        } else {
            downloadAttendanceReport(2, firstDayofMonth, formattedlastDay, firstDayOfNewMonth);
        }
    }

    /**
     * Styles the calendar's selected day from the markers on one day. Mode 1 looks at the clicked
     * date directly. Mode 2, used after a load, looks at the server date when the given date is in
     * the current month and at the given date otherwise. With markers, each event in turn sets its
     * colour and indicator style 1, so the last event on that day wins; with none, a fixed blue
     * fill, style 2 and the primary dark text colour are used.
     */
    private void getEventColor(Date dateClicked, int value) {
        String date = (String) DateFormat.format("MMMM, yyyy", dateClicked);
        List<Event> events = null;
        if (value == 1) {
            events = activityAttendanceReportBinding.compactcalendarView.getEvents(dateClicked);
        } else {
            if (date.equals(monthName)) {
                events = activityAttendanceReportBinding.compactcalendarView.getEvents(globalFirstDayOfCurrentMonth);
            } else {
                events = activityAttendanceReportBinding.compactcalendarView.getEvents(dateClicked);
            }
        }

        if (events.size() > 0) {
            for (Event event : events) {
                int color = event.getColor();
                activityAttendanceReportBinding.compactcalendarView.setCurrentSelectedDayBackgroundColor(color);
                activityAttendanceReportBinding.compactcalendarView.setCurrentSelectedDayIndicatorStyle(1);
                activityAttendanceReportBinding.compactcalendarView.setCurrentSelectedDayTextColor(getResources().getColor(R.color.Black));
            }
        } else {
            activityAttendanceReportBinding.compactcalendarView.setCurrentSelectedDayBackgroundColor(Color.parseColor("#41b4fa"));
            activityAttendanceReportBinding.compactcalendarView.setCurrentSelectedDayIndicatorStyle(2);
            activityAttendanceReportBinding.compactcalendarView.setCurrentSelectedDayTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    public void previousClick(View view) {
        // Layout click handler for the previous-month button; 1 means step back.
        getPreviousNextMonthDate(1);

    }

    public void nextClick(View view) {
        // Any value other than 1 steps forward.
        getPreviousNextMonthDate(2);
    }

    /**
     * Loads the list view for prevDate to serverDate from mobile_GetStudentAttendanceInfo and
     * shows it through CustomAttendanceAdapter. The serverDate parameter shadows the field, and
     * the URL string is built only for the log, repeating the Retrofit call's query.
     */
    private void downloadAttendance(String prevDate, String serverDate) {

        customProgressBar.showDialog();

        Call<AttendanceBean> call = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class)
                .mobileGetStudentAttendanceInfo(schoolid, branchid, yearid, studentid, prevDate, serverDate);

        String url = CommunicationManager.finalUrl + "mobile_GetStudentAttendanceInfo?schoolid=" + schoolid
                + "&branchid=" + branchid + "&yearid=" + yearid + "&studentid=" + studentid
                + "&currentDate=" + prevDate + "&lastDate=" + serverDate;
        Log.e("", "downloadAttendance: " + url);

        call.enqueue(new retrofit2.Callback<AttendanceBean>() {
            @Override
            public void onResponse(Call<AttendanceBean> call, Response<AttendanceBean> response) {
                try {
                    // A non-200 reply leaves the list untouched and goes straight to the
                    // notification check.
                    if (response.code() == 200) {
                        List<AttendanceBean.TableBean> tableBeanList = response.body().getTable();

                        if (tableBeanList.size() > 0) {
                            // The server marks a bad range with a first row whose invalid-date
                            // field reads 'Invalid Date'; that row is not shown.
                            if (tableBeanList.get(0).getInvalidDate().equalsIgnoreCase("Invalid Date")) {
                                DisplayMsg();
                            } else {
                                CustomAttendanceAdapter adapter = new CustomAttendanceAdapter(AttendanceReport_Activity.this, android.R.layout.simple_list_item_1, tableBeanList);
                                activityAttendanceReportBinding.list3.setAdapter(adapter);
                            }
                        } else {
                            DisplayMsg();
                        }
                    }
                    // ABSEN is the stored absentee notification count. Viewing attendance clears
                    // it on the server with the 'Absentee' type, and only a 200 reply resets the
                    // static and stored counts to 0, so a clear that fails is sent again on the
                    // next load.
                    CountBean.ABSEN = sharedValues.getIntData(SharedValues.ABSEN);
                    if (CountBean.ABSEN == 0) {
                        Log.e("", "onResponse: no need to clear notification");
                    } else {
                        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
                        WebApi api1 = retrofit.create(WebApi.class);
                        retrofit2.Call<List<ResponseBean>> call1 = api1.mobileClearNotificationCount(schoolid, studentid, branchid, yearid, "Absentee");
                        call1.enqueue(new retrofit2.Callback<List<ResponseBean>>() {
                            @Override
                            public void onResponse(retrofit2.Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                                int responseCode = response.code();
                                List<ResponseBean> list = response.body();
                                Log.e("", "onResponse code: " + responseCode);

                                if (responseCode == 200) {
                                    if (list != null && !list.isEmpty()) {
                                        Log.e("", "response message: " + list.get(0).getMessage());
                                    }
                                    CountBean.ABSEN = 0;
                                    sharedValues.saveIntData(SharedValues.ABSEN, CountBean.ABSEN);
                                }
                            }

                            @Override
                            public void onFailure(retrofit2.Call<List<ResponseBean>> call, Throwable t) {
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                            }
                        });
                    }
                    // The progress dialog is dismissed without waiting for the clear-notification
                    // call, which completes on its own.
                    customProgressBar.dismissDialog();
                } catch (Exception ex) {
                    // Any exception while handling the reply, such as a missing body, dismisses
                    // the progress dialog and shows the no-records text.
                    customProgressBar.dismissDialog();
                    String errorMsg = ex.getMessage();
                    Log.e("", "downloadAttendance: " + errorMsg);
                    DisplayMsg();
                }
            }

            @Override
            public void onFailure(Call<AttendanceBean> call, Throwable t) {
                // A network failure dismisses the progress dialog and leaves the views as they
                // were.
                customProgressBar.dismissDialog();
                Log.e("", "onFailure: " + t.getMessage());

            }
        });

    }

    /**
     * Loads calendar markers and counts for currentDate to serverDate from
     * mobile_GetStudentAttendanceInfoNew; both parameters shadow fields of the same names. value
     * sets the date label before the reply: 1 shows today and re-centres on it, 2 shows the range
     * start, 3 shows the dialog pick through setDate. dateClicked is the day whose marker styles
     * the selection once the reply arrives.
     */
    private void downloadAttendanceReport(int value, String currentDate, String serverDate, Date dateClicked) {
        if (comMgr.isOnline(AttendanceReport_Activity.this)) {
            customProgressBar.showDialog();
            // Old markers are removed before the request so another month never keeps the previous
            // month's colours; counts and the no-record text stay hidden until the reply decides
            // which to show.
            activityAttendanceReportBinding.compactcalendarView.removeAllEvents();
            activityAttendanceReportBinding.presentyLayout.setVisibility(View.INVISIBLE);
            activityAttendanceReportBinding.noRecordTV.setVisibility(View.INVISIBLE);
            Call<List<AttendanceBean>> call = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class)
                    .mobileGetStudentAttendanceInfoNew(schoolid, branchid, yearid, studentid, currentDate, serverDate);
            latestReportCall = call;
            String url = CommunicationManager.finalUrl + "mobile_GetStudentAttendanceInfoNew?schoolid=" + schoolid
                    + "&branchid=" + branchid + "&yearid=" + yearid + "&studentid=" + studentid
                    + "&currentDate=" + currentDate + "&lastDate=" + serverDate;
            Log.e("", "downloadAttendance: " + url);
            System.out.println("currentDate====> " + currentDate);
            System.out.println("lastDate====> " + serverDate);

            if (value == 1) {
                String serverDateStr = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", serverDate);
                Log.e("", "onResponse: " + serverDateStr);
                Date todayDate = new Date(serverDateStr);
                String date = (String) DateFormat.format("MMMM d, yyyy", todayDate);
                activityAttendanceReportBinding.dateTextView.setText(date);

                // AttendanceReport_Activity.this.serverDate reaches the field behind the shadowing
                // parameter, so the calendar always re-centres on today.
                String serverDateStr1 = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", AttendanceReport_Activity.this.serverDate);
                Date todayDate2 = new Date(serverDateStr1);
                activityAttendanceReportBinding.compactcalendarView.setCurrentDate(todayDate2);
            } else if (value == 2) {
                String serverDateStr = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", currentDate);
                Log.e("", "onResponse: " + serverDateStr);
                Date todayDate = new Date(serverDateStr);
                String date = (String) DateFormat.format("MMMM d, yyyy", todayDate);
                activityAttendanceReportBinding.dateTextView.setText(date);

            } else if (value == 3) {
                setDate();
            }


            call.enqueue(new retrofit2.Callback<List<AttendanceBean>>() {
                @Override
                public void onResponse(Call<List<AttendanceBean>> call, Response<List<AttendanceBean>> response) {
                    if (call != latestReportCall) {
                        return;
                    }
                    if (response.code() == 200) {
                        List<AttendanceBean> attendanceBeanList = response.body();
                        if (attendanceBeanList != null && attendanceBeanList.size() > 0) {
                            // Only the first element of the reply carries the counts and the
                            // per-day list; a null or empty body or null list leaves counts and
                            // markers hidden.
                            List<AttendanceBean.LstBean> lstBeanList = attendanceBeanList.get(0).getLst();
                            if (lstBeanList != null) {

                                if (lstBeanList.size() > 0) {
                                    activityAttendanceReportBinding.presentyLayout.setVisibility(View.VISIBLE);
                                    activityAttendanceReportBinding.noRecordTV.setVisibility(View.INVISIBLE);
                                    activityAttendanceReportBinding.presentCountTV.setText(attendanceBeanList.get(0).getPresentday());
                                    activityAttendanceReportBinding.absentCountTV.setText(attendanceBeanList.get(0).getAbsent());
                                    activityAttendanceReportBinding.holidayCountTV.setText(attendanceBeanList.get(0).getHolidays());
                                    activityAttendanceReportBinding.percentageCountTV.setText(attendanceBeanList.get(0).getAvgPresentDays());

                                    final Calendar cal = Calendar.getInstance();
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                    try {
                                        for (AttendanceBean.LstBean lstBean : lstBeanList) {
                                            // Each entry's date is dd/MM/yyyy and becomes a marker
                                            // at that day's time; statuses other than Present,
                                            // Absent and Holiday get no marker. A parse error
                                            // stops the loop, keeping the markers added so far and
                                            // skipping the selection restyle.
                                            cal.setTime(sdf.parse(lstBean.getAttendanceDate()));
                                            long time = cal.getTimeInMillis();

                                            if (lstBean.getAttendanceStatus().equalsIgnoreCase("Present")) {
                                                Event ev1 = new Event(getResources().getColor(R.color.color_present), time);
                                                activityAttendanceReportBinding.compactcalendarView.addEvent(ev1);
                                            } else if (lstBean.getAttendanceStatus().equalsIgnoreCase("Absent")) {
                                                Event ev1 = new Event(getResources().getColor(R.color.color_absent), time);
                                                activityAttendanceReportBinding.compactcalendarView.addEvent(ev1);
                                            } else if (lstBean.getAttendanceStatus().equalsIgnoreCase("Holiday")) {
                                                Event ev1 = new Event(getResources().getColor(R.color.color_holiday), time);
                                                activityAttendanceReportBinding.compactcalendarView.addEvent(ev1);
                                            }
                                        }
                                        // Runs after all markers are added so getEventColor sees
                                        // the loaded day's events.
                                        getEventColor(dateClicked, 2);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    activityAttendanceReportBinding.noRecordTV.setVisibility(View.VISIBLE);
                                    activityAttendanceReportBinding.presentyLayout.setVisibility(View.INVISIBLE);
                                    getEventColor(dateClicked, 2);
                                }
                            }
                        }
                    } else {
                        // A non-200 reply shows the no-record text; mode 3 relabels with the
                        // picked date again.
                        activityAttendanceReportBinding.noRecordTV.setVisibility(View.VISIBLE);
                        activityAttendanceReportBinding.presentyLayout.setVisibility(View.INVISIBLE);
                        getEventColor(dateClicked, 2);
                        if (value == 3) {
                            setDate();
                        }
                    }

                    // Same absentee-count clearing as in downloadAttendance, run for every reply
                    // that reaches this point.
                    CountBean.ABSEN = sharedValues.getIntData(SharedValues.ABSEN);
                    if (CountBean.ABSEN == 0) {
                        Log.e("", "onResponse: no need to clear notification");
                    } else {
                        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
                        WebApi api1 = retrofit.create(WebApi.class);
                        retrofit2.Call<List<ResponseBean>> call1 = api1.mobileClearNotificationCount(schoolid, studentid, branchid, yearid, "Absentee");
                        call1.enqueue(new retrofit2.Callback<List<ResponseBean>>() {
                            @Override
                            public void onResponse(retrofit2.Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                                int responseCode = response.code();
                                List<ResponseBean> list = response.body();
                                Log.e("", "onResponse code: " + responseCode);

                                if (responseCode == 200) {
                                    if (list != null && !list.isEmpty()) {
                                        Log.e("", "response message: " + list.get(0).getMessage());
                                    }
                                    CountBean.ABSEN = 0;
                                    sharedValues.saveIntData(SharedValues.ABSEN, CountBean.ABSEN);
                                }
                            }

                            @Override
                            public void onFailure(retrofit2.Call<List<ResponseBean>> call, Throwable t) {
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                            }
                        });
                    }
                    customProgressBar.dismissDialog();
                }

                @Override
                public void onFailure(Call<List<AttendanceBean>> call, Throwable t) {
                    if (call != latestReportCall) {
                        return;
                    }
                    // A failure does what the non-200 case does, after dismissing the progress
                    // dialog.
                    customProgressBar.dismissDialog();
                    activityAttendanceReportBinding.noRecordTV.setVisibility(View.VISIBLE);
                    activityAttendanceReportBinding.presentyLayout.setVisibility(View.INVISIBLE);
                    getEventColor(dateClicked, 2);
                    if (value == 3) {
                        setDate();
                    }
                }
            });
        } else {
            // When offline, no request is made; the toast is shown and the activity finishes.
            Toast.makeText(AttendanceReport_Activity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Shows the last dialog pick as 'MMMM d, yyyy' by reordering gotoDate from dd/MM/yyyy to
     * month-first for Date(String). It depends on fabClick having set gotoDate, which holds for
     * mode 3 calls, since only fabClick passes mode 3.
     */
    private void setDate() {
        String goToDate = PickDateClass.convertDate("dd/MM/yyyy", "MM/dd/yyyy", gotoDate);
        Log.e("", "onResponse: " + goToDate);
        Date todayDate = new Date(goToDate);
        String date = (String) DateFormat.format("MMMM d, yyyy", todayDate);
        activityAttendanceReportBinding.dateTextView.setText(date);
    }
}
