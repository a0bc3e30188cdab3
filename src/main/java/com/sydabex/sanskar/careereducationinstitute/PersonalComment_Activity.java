/*
 * Shows a student's personal comments from staff in a ListView and opens DisplayChat with the
 * details of a tapped entry. onCreate calls bindUiElements first, which reads the school, branch,
 * year and student ids from SharedValues. Only then does it call downloadTeacherComment, which
 * requests comments from a date computed by PickDateClass up to the stored server date. A
 * successful, valid download also asks the server to clear the Comment notification count when the
 * stored count is non-zero. A local broadcast registered in onPostCreate either closes the screen
 * or triggers a fresh download.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import models.CountBean;
import models.CustomPersonalListAdapter;
import models.ResponseBean;
import models.TeacherCommentBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.PickDateClass;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Implements ICommonUtilities, whose bindUiElements must run before any network call because it
 * creates cmMgr, customProgressBar and the id fields.
 */
public class PersonalComment_Activity extends AppCompatActivity implements ICommonUtilities {
    ListView teacherCommentListView;
    /**
     * Static, so every instance shares it. It is set false in onCreate and true in onStop and
     * onDestroy.
     */
    public static boolean stopDownloading;

    CustomProgressBar customProgressBar;
    Typeface mTypeFace;
    CommunicationManager cmMgr;
    SharedValues sharedValues;
    /**
     * mStudentid is set to an empty string in onCreate and then overwritten by bindUiElements from
     * SharedValues.
     */
    String schoolid, branchid, yearid, mStudentid, readString, lastDate, currentDate;
    TextView tv_report;
    Intent readIntent;
    CustomPersonalListAdapter customPersonalListAdapter;
    /**
     * Holds the rows of the last successful response. The item click handler indexes into it by
     * list position, so it must be the same list the adapter was built from.
     */
    List<TeacherCommentBean.TableBean> tableBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_comment);

        readIntent = getIntent();
        readString = readIntent.getStringExtra("CALL_TYPE");

        mStudentid = "";
        // Must come before the isOnline check, because that call uses cmMgr, which this method
        // creates.
        bindUiElements();
        stopDownloading = false;

        if (cmMgr.isOnline(this)) {
            downloadTeacherComment();

        } else {
            // Offline, the screen shows a toast and closes itself. The click listener below is
            // still attached, but the activity is already finishing.
            Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            finish();
        }

        teacherCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                intent = new Intent(PersonalComment_Activity.this, DisplayChat.class);
                intent.putExtra("mCategoryName", "Posted By");
                // Position i indexes tableBeanList directly. This holds because the adapter was
                // constructed from that same list.
                intent.putExtra("mAddedon", tableBeanList.get(i).getAddedon1());
                intent.putExtra("mComment", tableBeanList.get(i).getComment());
                intent.putExtra("mPostedBy", tableBeanList.get(i).getStaffname());
                // Numeric comment and staff ids are put as String extras, so the receiving screen
                // has to read them with getStringExtra.
                intent.putExtra("mCommentId", String.valueOf(tableBeanList.get(i).getCommentid()));
                intent.putExtra("mTitle", "Posted By");
                intent.putExtra("staffIdArrayList", String.valueOf(tableBeanList.get(i).getStaffid()));
                intent.putExtra("URL", tableBeanList.get(i).getPhotoURL());
                intent.putExtra("mStudentName", tableBeanList.get(i).getStudentname1());
                intent.putExtra("staffNameArrayList", tableBeanList.get(i).getStaffname());
                intent.putExtra("photoname", tableBeanList.get(i).getPhotoname());
                startActivity(intent);
            }
        });

    }

    /**
     * Fetches comments asynchronously and fills the list. It is called from onCreate and again
     * each time the local broadcast arrives with a message other than inactive. The progress
     * dialog shown here is dismissed in every response and failure path.
     */
    private void downloadTeacherComment() {
        customProgressBar.showDialog();

        currentDate = sharedValues.getData(SharedValues.serverDate);
        // The range end is the stored server date rather than the device clock, and the start is
        // derived from it. Both are sent as the Sdate and Edate query values.
        lastDate = PickDateClass.getPreviousYearDate(currentDate);

        Call<TeacherCommentBean> call = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class).
                mobileGetStudentPersonalComment(schoolid,branchid,yearid,mStudentid,lastDate,currentDate);

        // This string is built only for the log line below. The request itself comes from the
        // Retrofit call above.
        String url = CommunicationManager.finalUrl + "mobile_GetStudentPersonalComment"+"?schoolid="+schoolid
                +"&branchid=" + branchid +"&yearid=" +yearid+"&studentid=" + mStudentid +"&Sdate=" + lastDate +"&Edate=" + currentDate;


        Log.e("", "downloadTeacherComment: " +url );

        call.enqueue(new Callback<TeacherCommentBean>() {
            @Override
            public void onResponse(Call<TeacherCommentBean> call, Response<TeacherCommentBean> response) {

                // Only HTTP 200 is treated as data. Any other status shows the no-records message.
                if (response.code()==200) {
                    TeacherCommentBean teacherCommentBean = response.body();
                    tableBeanList = teacherCommentBean.getTable();
                    if (tableBeanList.size() > 0) {
                        // A first row whose InvalidDate field equals Invalid Date (any letter
                        // case) is treated as no data. In that case the list is left unset and the
                        // no-records text is shown.
                        if (tableBeanList.get(0).getInvalidDate().equalsIgnoreCase("Invalid Date")) {
                            DisplayMsg();
                        } else {
                            // Hides a no-records message that an earlier load may have left
                            // visible, for example before a broadcast-triggered reload.
                            tv_report.setVisibility(View.GONE);

                            customPersonalListAdapter = new CustomPersonalListAdapter(PersonalComment_Activity.this, android.R.layout.simple_list_item_1, tableBeanList);
                            teacherCommentListView.setAdapter(customPersonalListAdapter);


                            // Copies the stored unread comment count into the static CountBean
                            // field. Zero means there is nothing to clear on the server.
                            CountBean.COMMENT = sharedValues.getIntData(SharedValues.COMMENT);
                            if(CountBean.COMMENT == 0){
                                Log.e("", "onResponse: no need to clear notification");
                            }
                            else{

                                //for clearing comment notification count/////////////
                                Call<List<ResponseBean>> responseBeanCall = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl)
                                        .create(WebApi.class).mobileClearNotificationCount(schoolid,mStudentid,branchid,yearid,"Comment");
                                // The result of this request never changes the list shown. It only
                                // decides whether the stored count is reset.
                                responseBeanCall.enqueue(new Callback<List<ResponseBean>>() {
                                    @Override
                                    public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                                        int statusCode = response.code();
                                        List<ResponseBean> responseBeanList = response.body();
                                        Log.e("", "onResponse code: " +statusCode );

                                        if(statusCode==200){
                                            if (responseBeanList != null && !responseBeanList.isEmpty()) {
                                                Log.e("", "response message: " +responseBeanList.get(0).getMessage() );
                                            }

                                            // The local count is zeroed only on HTTP 200. After a
                                            // failed clear the stored count stays non-zero, so the
                                            // next successful load tries the clear again.
                                            CountBean.COMMENT = 0;
                                            sharedValues.saveIntData(SharedValues.COMMENT, CountBean.COMMENT);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                                        Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                                    }
                                });
                                }

                        }

                    } else {
                        DisplayMsg();
                    }
                }
                else{
                    DisplayMsg();
                }
                // Runs after every onResponse branch, including the empty, invalid-date and
                // non-200 ones.
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<TeacherCommentBean> call, Throwable t) {
                customProgressBar.dismissDialog();
                DisplayMsg();
            }
        });
    }


    /**
     * Shows the no-records text in tv_report. It is used for an empty list, the invalid-date
     * marker, non-200 responses and request failures.
     */
    public void DisplayMsg() {
        tv_report.setVisibility(View.VISIBLE);
        tv_report.setText(getString(R.string.str_no_records));
    }

    @Override
    public void bindUiElements() {
        // The asset font is applied only to tv_report in this screen.
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");

        teacherCommentListView = (ListView) findViewById(R.id.list1);

        tv_report = (TextView) findViewById(R.id.tv_report);
        tv_report.setText("");
        tv_report.setTypeface(mTypeFace);

        // SharedValues must be obtained before the four id reads below, which all come from it.
        sharedValues = SharedValues.getInstance(this);
        cmMgr = new CommunicationManager(this);

        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);

        customProgressBar = new CustomProgressBar(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, so the slide animation applies
        // to the exit.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    protected void onStop() {
        stopDownloading = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        stopDownloading = true;
        // Pairs with the registration in onPostCreate, so the receiver is active from just after
        // creation until destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        super.onDestroy();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver,
                new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
    }

    /**
     * Listens for DISPLAY_MESSAGE_ACTION broadcasts. If the inactive extra equals inactive (any
     * letter case) the screen finishes; any other value reloads the comments.
     */
    private BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String message = intent.getStringExtra("inactive");
                    if (message.equalsIgnoreCase("inactive")) {
                        finish();
                    } else {
                        downloadTeacherComment();
                    }
                }
            };
}
