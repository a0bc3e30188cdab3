/*
 * Downloads the student's weekly timetable and shows one day of it at a time in a ListView, with
 * the day picked from a spinner. The server returns one row per time period, each holding a
 * subject and staff for every weekday. displayTimeTable turns those rows into NewTimeTableBean
 * entries (subject, staff, time) for the chosen day. All entries go into tempTimeTableList, the
 * single list that CustomTimetableAdapter was built on. Each change clears that list, refills it
 * in place and calls notifyDataSetChanged, so the field must never be replaced with a new list.
 * bindUiElements must run before downloadTimeTable, because it creates the SharedValues,
 * CommunicationManager and adapter that the download uses.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import models.NewTimeTableBean;
import models.TimeTableBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.CustomTimetableAdapter;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class Timetable_Activity extends AppCompatActivity implements ICommonUtilities {

    /**
     * These ids are read from SharedValues inside downloadTimeTable, just before the request is
     * built.
     */
    String schoolid, branchid, yearid, mStudentid = "";
    SharedValues sharedValues;
    CommunicationManager cmMgr;
    Typeface mTypeFace;
    ListView lv_timeTable;
    /**
     * Shared with customTimetableAdapter, which displays whatever this list holds whenever it is
     * notified.
     */
    List<NewTimeTableBean> tempTimeTableList;
    CustomTimetableAdapter customTimetableAdapter;
    Spinner sp_select_day;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);

        bindUiElements();
        customProgressBar = new CustomProgressBar(this);
        // When offline, the activity shows a toast and closes itself instead of showing an empty
        // timetable.
        if (cmMgr.isOnline(this)) {
            downloadTimeTable();
        } else {
            Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    /**
     * Called only from the download callback, with a non-empty list of period rows. It sets the
     * spinner to today's weekday, fills the shared list where this method does so, and installs a
     * listener that rebuilds the list from these same rows for any day chosen later.
     */
    public void displayTimeTable(final List<TimeTableBean.TableBean> tableBeanList) {

        tempTimeTableList.clear();
        // Locale.ENGLISH keeps the day name in English whatever the device language, so it matches
        // the case labels below. For example, a Wednesday formats as "Wednesday" and selects
        // spinner position 2.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date currentDate = new Date();
        String getDate = sdf.format(currentDate);
        // Spinner positions run from 0 for Monday to 6 for Sunday, and the listener below uses the
        // same order.
        switch (getDate) {

            case "Monday":
                sp_select_day.setSelection(0);
                // Builds one entry per period row, taking that day's subject and staff and the
                // row's shared time period.
                for (TimeTableBean.TableBean tableBean:tableBeanList){
                    NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                    newTimeTableBean.setSubject(tableBean.getMon());
                    newTimeTableBean.setStaff(tableBean.getMonstaff());
                    newTimeTableBean.setTime(tableBean.getTimePeriod());
                    tempTimeTableList.add(newTimeTableBean);
                }
                break;
            case "Tuesday":
                sp_select_day.setSelection(1);
                break;
            case "Wednesday":
                sp_select_day.setSelection(2);
                break;
            case "Thursday":
                sp_select_day.setSelection(3);
                break;
            case "Friday":
                sp_select_day.setSelection(4);
                break;
            case "Saturday":
                sp_select_day.setSelection(5);
                break;
            case "Sunday":
                sp_select_day.setSelection(6);
                for (TimeTableBean.TableBean tableBean:tableBeanList){
                    NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                    newTimeTableBean.setSubject(tableBean.getSun());
                    newTimeTableBean.setStaff(tableBean.getSunstaff());
                    newTimeTableBean.setTime(tableBean.getTimePeriod());
                    tempTimeTableList.add(newTimeTableBean);
                }
                break;

            default:
                break;
        }
        // The listener captures tableBeanList, which is why the parameter is final. Later day
        // changes therefore reuse the downloaded rows without another request.
        sp_select_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The list is cleared first so that entries from the previously shown day do not
                // pile up.
                tempTimeTableList.clear();
                switch (i) {
                    case 0:
                        for (TimeTableBean.TableBean tableBean: tableBeanList){
                            NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                            newTimeTableBean.setSubject(tableBean.getMon());
                            newTimeTableBean.setStaff(tableBean.getMonstaff());
                            newTimeTableBean.setTime(tableBean.getTimePeriod());
                            tempTimeTableList.add(newTimeTableBean);
                        }
                        break;
                    case 1:
                        // For example, with three period rows, choosing position 1 gives three
                        // entries built from getTue and getTuestaff, each with its row's time
                        // period.
                        for (TimeTableBean.TableBean tableBean: tableBeanList){
                            NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                            newTimeTableBean.setSubject(tableBean.getTue());
                            newTimeTableBean.setStaff(tableBean.getTuestaff());
                            newTimeTableBean.setTime(tableBean.getTimePeriod());
                            tempTimeTableList.add(newTimeTableBean);
                        }
                        break;
                    case 2:
                        for (TimeTableBean.TableBean tableBean: tableBeanList){
                            NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                            newTimeTableBean.setSubject(tableBean.getWed());
                            newTimeTableBean.setStaff(tableBean.getWedstaff());
                            newTimeTableBean.setTime(tableBean.getTimePeriod());
                            tempTimeTableList.add(newTimeTableBean);
                        }
                        break;
                    case 3:
                        for (TimeTableBean.TableBean tableBean: tableBeanList){
                            NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                            newTimeTableBean.setSubject(tableBean.getThu());
                            newTimeTableBean.setStaff(tableBean.getThustaff());
                            newTimeTableBean.setTime(tableBean.getTimePeriod());
                            tempTimeTableList.add(newTimeTableBean);
                        }
                        break;
                    case 4:
                        for (TimeTableBean.TableBean tableBean: tableBeanList){
                            NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                            newTimeTableBean.setSubject(tableBean.getFri());
                            newTimeTableBean.setStaff(tableBean.getFristaff());
                            newTimeTableBean.setTime(tableBean.getTimePeriod());
                            tempTimeTableList.add(newTimeTableBean);
                        }
                        break;
                    case 5:
                        for (TimeTableBean.TableBean tableBean: tableBeanList){
                            NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                            newTimeTableBean.setSubject(tableBean.getSat());
                            newTimeTableBean.setStaff(tableBean.getSatstaff());
                            newTimeTableBean.setTime(tableBean.getTimePeriod());
                            tempTimeTableList.add(newTimeTableBean);
                        }
                        break;
                    case 6:
                        for (TimeTableBean.TableBean tableBean: tableBeanList){
                            NewTimeTableBean newTimeTableBean=new NewTimeTableBean();
                            newTimeTableBean.setSubject(tableBean.getSun());
                            newTimeTableBean.setStaff(tableBean.getSunstaff());
                            newTimeTableBean.setTime(tableBean.getTimePeriod());
                            tempTimeTableList.add(newTimeTableBean);
                        }
                        break;
                }
                // An empty day only writes a log line through DisplayMsg. The adapter is still
                // notified, so the list ends up empty on screen.
                if (tempTimeTableList.size() == 0) {
                    DisplayMsg();
                }
                customTimetableAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (tempTimeTableList.size() == 0) {
            DisplayMsg();
        }
        // Tells the adapter that the list was refilled in place for today's day.
        customTimetableAdapter.notifyDataSetChanged();
    }


    /**
     * Reads the ids, shows the progress dialog and enqueues the timetable request. The method
     * returns before any result arrives.
     */
    private void downloadTimeTable() {
        customProgressBar.showDialog();
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<TimeTableBean> timeTableBeanCall = webApi.mobileGetStudentTimeTable(schoolid, branchid, yearid, mStudentid);
        // Builds the same address by hand purely to log it. The actual request comes from the
        // WebApi call above.
        String finalUrl = CommunicationManager.finalUrl + "mobile_GetStudentTimeTable?schoolid=" + schoolid + "&branchid=" + branchid + "&yearid=" + yearid + "&studentid=" + mStudentid;
        Log.e("", "downloadAttendance: " + finalUrl);
        timeTableBeanCall.enqueue(new Callback<TimeTableBean>() {
            @Override
            public void onResponse(Call<TimeTableBean> call, Response<TimeTableBean> response) {
                try {
                    int code = response.code();
                    // Only HTTP 200 with at least one row reaches displayTimeTable. Other statuses
                    // and empty tables just close the dialog and leave the list empty.
                    if (code == 200) {
                        TimeTableBean tableBean = response.body();
                        // A missing body would make this line throw. The catch block below then
                        // closes the dialog and shows a toast.
                        List<TimeTableBean.TableBean> tableBeanList = tableBean.getTable();
                        if (tableBeanList.size() > 0) {
                            displayTimeTable(tableBeanList);
                        }
                    }
                    customProgressBar.dismissDialog();
                } catch (Exception e) {
                    customProgressBar.dismissDialog();
                    Log.e("", "onResponse: " + e.getMessage(), e);
                    Toast.makeText(Timetable_Activity.this, "Unable to load timetable", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TimeTableBean> call, Throwable t) {
                // On a network failure the dialog is closed and the error is logged. No toast is
                // shown here, unlike the exception path above.
                customProgressBar.dismissDialog();
                Log.e("", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Writes a log line only and shows nothing to the user.
     */
    public void DisplayMsg() {
        Log.e("", "Selected day time table not found: ");
    }


    @Override
    public void bindUiElements() {
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
        sharedValues = SharedValues.getInstance(this);
        cmMgr = new CommunicationManager(this);
        sp_select_day = (Spinner) findViewById(R.id.sp_select_day);
        lv_timeTable = (ListView) findViewById(R.id.lv_timeTable);

        tempTimeTableList = new ArrayList<>();
        // The adapter is built over the still-empty shared list. Later fills become visible
        // through notifyDataSetChanged.
        customTimetableAdapter = new CustomTimetableAdapter(this, android.R.layout.simple_list_item_1, tempTimeTableList);
        lv_timeTable.setAdapter(customTimetableAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
