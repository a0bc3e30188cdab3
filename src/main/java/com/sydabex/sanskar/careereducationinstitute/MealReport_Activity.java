/*
 * Fetches the logged-in student's meal calendar and hands it to a calendar screen, closing itself
 * in the process. onCreate reads CALL_TYPE, runs bindUiElements, which pulls the school, branch,
 * year and student ids from SharedValues, then checks connectivity. When offline it shows a toast
 * and finishes. When online, downloadMealReport shows a progress dialog and enqueues a Retrofit
 * call with the four ids. A non-empty result opens CalendarView with the list, and an empty one
 * opens CalendarViewNew. Each callback path dismisses the dialog.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.MealCalenderBean;
import models.MealInformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class MealReport_Activity extends AppCompatActivity implements ICommonUtilities {

    Typeface mTypeFace;
    ListView lv_list;
    ArrayList<MealInformation> mMealList;
    SharedValues sharedValues;
    /**
     * Created in bindUiElements; the isOnline check in onCreate relies on that call coming first.
     */
    CommunicationManager comMgr;

    CustomProgressBar customProgressBar;
    /**
     * Read from SharedValues in bindUiElements and passed unchanged as the four request arguments.
     */
    String schoolid, branchid, yearid, studentid;

    String readString;
    Intent readIntent;
    /*Meal Calender*/
    String currentDate, lastDate;
    boolean mdateFlag = true;

    /**
     * Filled from the tapped row and forwarded under the same names as intent extras to
     * MealDetails_Activity.
     */
    String mbrunch = "";
    String msnacks = "";
    String mlunch = "";
    String mbfast = "";
    String mdinner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_report);

        readIntent = getIntent();
        readString = readIntent.getStringExtra("CALL_TYPE");

        // Must precede the comMgr.isOnline check, since comMgr is null until this runs.
        bindUiElements();
        customProgressBar = new CustomProgressBar(MealReport_Activity.this);

        // The list stays hidden; a successful download leaves for a calendar screen rather than
        // filling it.
        lv_list.setVisibility(View.GONE);

        if (comMgr.isOnline(MealReport_Activity.this)) {
            downloadMealReport();
        } else {
            Toast.makeText(MealReport_Activity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            // When offline no request is sent and the screen closes immediately.
            finish();
        }

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Copies row i's five meal strings into the fields, then into extras whose keys
                // match what MealDetails_Activity reads.
                mbrunch = mMealList.get(i).brunch;
                msnacks = mMealList.get(i).snacks;
                mlunch = mMealList.get(i).lunch;
                mbfast = mMealList.get(i).bfast;
                mdinner = mMealList.get(i).dinner;
                Intent intent = new Intent(MealReport_Activity.this, MealDetails_Activity.class);
                intent.putExtra("mbrunch", mbrunch);
                intent.putExtra("msnacks", msnacks);
                intent.putExtra("mlunch", mlunch);
                intent.putExtra("mbfast", mbfast);
                intent.putExtra("mdinner", mdinner);
                startActivity(intent);
            }
        });
    }


    /**************** Call Meal Calender Service ****************/

    private void downloadMealReport() {
        customProgressBar.showDialog();

        // 30 days in milliseconds is 1000*60*60*24*30 = 2,592,000,000. That exceeds int's maximum
        // of 2,147,483,647, so the 1000L literal forces long arithmetic to avoid overflow.
        long daysInMillis = 1000L * 60 * 60 * 24 * 30;

        Date input_date = new Date();
        Date last_date = new Date(input_date.getTime() - daysInMillis);


        // Formats both instants as yyyy-MM-dd in the device's default locale and time zone.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = spf.format(input_date);
        lastDate = spf.format(last_date);

        // Builds the call from the RetrofitBuilder singleton against
        // CommunicationManager.finalUrl, with the four stored ids as arguments.
        Call<List<MealCalenderBean>> mealReportBeanCall = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class).mobileGetStudentMealCalender(
                schoolid, branchid, yearid, studentid
        );


        // This string is only written to the log; the request itself is the Retrofit call built
        // above.
        String splittedQuery = "http://preschool-api.example/api/mobile_GetStudentMealCalender?" +
                "schoolid=" + schoolid +
                "&branchid=" + branchid +
                "&yearid=" + yearid +
                "&studentid=" + studentid;


        Log.e("", "downloadMealReport: " + splittedQuery);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, so they can touch the UI.
        mealReportBeanCall.enqueue(new Callback<List<MealCalenderBean>>() {
            @Override
            public void onResponse(Call<List<MealCalenderBean>> call, Response<List<MealCalenderBean>> response) {
                try {
                    // Only 200 counts as success; any other code shows a toast and leaves this
                    // screen open.
                    if (response.code() == 200) {
                        List<MealCalenderBean> tempList = response.body();

                        // A null body throws here and lands in the catch below.
                        if (tempList.size() > 0) {
                            Intent intent = new Intent(MealReport_Activity.this, CalendarView.class);
                            // Cast to ArrayList so the list can travel as a Serializable extra; a
                            // ClassCastException would also fall into the catch.
                            intent.putExtra("meal", (ArrayList<MealCalenderBean>) tempList);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(MealReport_Activity.this, CalendarViewNew.class);
                            startActivity(intent);
                            finish();
                            // The toast is shown after finish() and still appears, since toasts
                            // are not tied to the activity's lifetime.
                            Toast.makeText(MealReport_Activity.this, "Record not found", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(MealReport_Activity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                    customProgressBar.dismissDialog();
                } catch (Exception e) {
                    customProgressBar.dismissDialog();
                    Log.e("", "onResponse: " + e.getMessage());
                    Toast.makeText(MealReport_Activity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<MealCalenderBean>> call, Throwable t) {
                Log.e("", "onFailure: " + t.getMessage());
                customProgressBar.dismissDialog();

            }
        });

    }


    /**
     * Implements ICommonUtilities. It resolves the list view, creates an empty meal list, obtains
     * SharedValues and a CommunicationManager, and reads the four ids the request needs.
     */
    @Override
    public void bindUiElements() {
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
        lv_list = findViewById(R.id.list3);
        mMealList = new ArrayList<>();

        sharedValues = SharedValues.getInstance(this);

        comMgr = new CommunicationManager(this);

        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        studentid = sharedValues.getData(SharedValues.studentId);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super finishes the activity so the slide animation replaces the default
        // exit.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
