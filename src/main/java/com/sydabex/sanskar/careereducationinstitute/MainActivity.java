/*
 * Runs the main three-page screen (Today's, Diary, Alert) for the logged-in student account and
 * keeps its notification badges in step with the server. onCreate reads the stored school, branch,
 * student and year ids. It then builds the header, the pager and the custom tab views, registers
 * three local broadcast receivers and calls callWebService, which chains the startup requests.
 * Counts for each category land in static CountBean fields and in preferences, and badgeCount
 * redraws the Diary and Alert badges from those fields. The static SharedValues.countService flag
 * is switched by tab selection, back navigation, onPause and onStop.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import db.get.GetData;
import db.update.UpdateData;

import java.util.ArrayList;
import java.util.List;

import models.AccountNotificationCount;
import models.CountBean;
import models.GcmBean;
import models.NotificationCountBean;
import models.ParentStatusBean;
import models.PostStudentId;
import models.ResponseBean;
import models.StudentBean;
import models.StudentProfileBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.AlertDialogManager;
import support.CreateGson;
import support.CustomAlertDialog;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class MainActivity extends AppCompatActivity implements DashboardFragment.OnFragmentInteractionListener, SchoolDiaryFragment.OnFragmentInteractionListener, AlertFragment.OnFragmentInteractionListener {

    //local variable
    CommunicationManager cmMgr;
    AlertDialogManager alertDialogManager;
    LinearLayout ll_headerParent;
    ImageView ivMenu, ivAdd;
    TextView tv_header, tvMessageCounter;
    ViewPager viewPager;
    TabLayout tabLayout;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Titles are indexed by page position: 0 is Today's, 1 is Diary and 2 is Alert.
     * setupViewPager, the custom tab views, badgeCount and the receivers all depend on this order.
     */
    String[] tabTitle = new String[]{"Today's", "Diary", "Alert"};
    CustomProgressBar customProgressBar;
    CustomAlertDialog customAlertDialog;
    SharedValues sharedValues;
    NotificationManager notificationManager;
    GetData getData;
    List<StudentBean> studentBeanList;
    /**
     * diaryCount and alertCount decide whether prepareTabView shows a badge. prepareTabView runs
     * only from onCreate, while both are still 0, so the first badges start hidden. Later badge
     * changes go through badgeCount or broadcastReceiver.
     */
    int todaysCount = 0, diaryCount = 0, alertCount = 0;
    /**
     * The four ids are read once in onCreate and reused by every request. parentStatus and planId
     * hold the first entry of the latest parent-status response.
     */
    String schoolid, branchid, studentid, yearid, parentStatus = "", planId = "";
    UpdateData updateData;
    /**
     * Set only when back leaves the activity from the first page, so that onPause and onStop then
     * keep countService false instead of setting it true.
     */
    boolean isBackPress = false;

    //count variables
    private int count = 0, totalCount = 0, displayCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set The Content Layout
        setContentView(R.layout.activity_main);

        //Initialize the variables
        cmMgr = new CommunicationManager(this);
        alertDialogManager = new AlertDialogManager();
        customProgressBar = new CustomProgressBar(this);
        customAlertDialog = new CustomAlertDialog(this);
        sharedValues = SharedValues.getInstance(this);
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        getData = GetData.getInstance(this);
        updateData = new UpdateData(this);
        studentBeanList = new ArrayList<>();

        //get shared preference value
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        studentid = sharedValues.getData(SharedValues.studentId);
        yearid = sharedValues.getData(SharedValues.yearId);

        // Resets the stored notification id to 0 each time the screen is created; onBackPressed
        // does the same on exit.
        sharedValues.saveIntData(SharedValues.NOTIFICATION_ID, 0);

        // Must run before callWebService, because the getCount callback and countReceiver write
        // into tvMessageCounter, which headerConfig looks up.
        headerConfig();

        //Tab Layout Configuration

        //Get the Id of View Pager
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        //Set the View Pager Adapter
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The adapter must hold all three fragments before setupWithViewPager, since the tabs are
        // created from its pages; setupTabIcons then relies on those three tabs existing.
        setupViewPager(viewPager);

        //Get the Id of Tab Layout
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        //Setup the viewpager with the tabLayout
        tabLayout.setupWithViewPager(viewPager);

        //initialize tabLayout Gravity
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //set off screen limit
        viewPager.setOffscreenPageLimit(1);

        // Starts false while the Today's page is shown. Selecting Diary or Alert, or leaving the
        // activity other than by back from the first page, sets it true.
        SharedValues.countService = false;

        //Setup the tab layout views
        try {
            // Replaces each tab's default view with the custom title-and-count layout;
            // notifications are cancelled whether or not this throws.
            setupTabIcons();
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
            notificationManager.cancelAll();
        }

        // These three receivers are unregistered in onDestroy. They react to push-message
        // broadcasts (DISPLAY_MESSAGE_ACTION), to page requests to clear or redraw badges
        // ("fragment_Refresh") and to requests to show the locally stored total
        // ("count_Receiver").
        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver,
                new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
        LocalBroadcastManager.getInstance(MainActivity.this).
                registerReceiver(broadcastReceiver, new IntentFilter("fragment_Refresh"));
        LocalBroadcastManager.getInstance(MainActivity.this)
                .registerReceiver(countReceiver, new IntentFilter("count_Receiver"));

        //call web service
        callWebService();

        //tabLayout select listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with the tab. Only Diary (1) and Alert (2) send a
                // refresh broadcast to their page and set countService true; Today's (0) just
                // changes page.
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
                if (position == 1) {
                    LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("Diary_Refresh"));
                    SharedValues.countService = true;
                } else if (position == 2) {
                    LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("Alert_Refresh"));
                    SharedValues.countService = true;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs the startup requests in order. A stored password of "NO" stops everything with a login
     * prompt. Otherwise, when online, it registers the push token if isFcmRegister is set and
     * downloads the profile only when the stored student, father and mother names are all empty.
     * It then starts getCount and mobileGetParentStatusPass. Offline, it shows a connection alert
     * instead. getAutoStart runs in both cases once a password is present. Every request is
     * asynchronous, so this returns before any response arrives; exceptions are only printed.
     */
    public void callWebService() {

        String password = sharedValues.getData(SharedValues.password);
        boolean isFcmRegister = sharedValues.getBooleanData(SharedValues.isFcmRegister);

        try {
            if (password.equals("NO")) {
                customAlertDialog.showDialog("Please login to continue");
            } else {
                    /**Register deviceToken on server to send push notification*/
                if (cmMgr.isOnline(this)) {

                    if (isFcmRegister) {
                        GcmBean gcmBean = new GcmBean();

                        // Starts empty so a thrown token lookup still sends an empty token; a null
                        // token is passed on to the request as null but is not stored below.
                        String deviceToken = "";
                        try {
                            deviceToken = FirebaseInstanceId.getInstance().getToken();
                            Log.d("", "Refreshed token : " + deviceToken);
                            if (deviceToken != null) {
                                sharedValues.saveData(SharedValues.tokenId, deviceToken);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);

                        gcmBean.setSchoolid(sharedValues.getData(SharedValues.schoolId));
                        gcmBean.setStudentid(sharedValues.getData(SharedValues.studentId));
                        gcmBean.setDeviceTokan(deviceToken);
                        gcmBean.setDevicetype("Android");
                        // The device id is read from a static field of SplashScreen_Activity at
                        // the moment this request is built.
                        gcmBean.setDeviceUniqueId(SplashScreen_Activity.SecureID);
                        gcmBean.setResult("");

                        Log.e("", "RegisterDeviceForNotification: " + new Gson().toJson(gcmBean));

                        Call<List<GcmBean>> call = webApi.mobileRegisterDeviceForNotification(gcmBean);
                        call.enqueue(new Callback<List<GcmBean>>() {
                            @Override
                            public void onResponse(Call<List<GcmBean>> call, Response<List<GcmBean>> response) {
                                int statusCode = response.code();
                                if (statusCode == 200) {
                                    List<GcmBean> gcmBeans = response.body();
                                    if (gcmBeans.size() > 0) {
                                        // Only a first entry whose result is exactly "success"
                                        // clears isFcmRegister. A failed, empty or non-200
                                        // registration therefore leaves the flag set, and the next
                                        // callWebService tries again.
                                        if (gcmBeans.get(0).getResult().equals("success")) {
                                            Log.e("", "onResponse: successfully register");
                                            sharedValues.saveBooleanData(SharedValues.isFcmRegister, false);
                                        } else {
                                            Log.e("", "onResponse: unsuccessfully register");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<GcmBean>> call, Throwable t) {
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                            }
                        });
                    }
                    String firstName = sharedValues.getData(SharedValues.studentName);
                    String middleName = sharedValues.getData(SharedValues.fatherName);
                    String lastName = sharedValues.getData(SharedValues.motherName);
                    Log.e("", "callWebService: " + firstName);
                    // The download happens only when all three stored names are empty; any one
                    // non-empty name skips it.
                    if (firstName.length() == 0 && middleName.length() == 0 && lastName.length() == 0) {
                        //download details of student
                        downloadStudentInfo();
                    } else {
                        Log.e("", "callWebService: " + firstName);
                    }

                    //call get count method
                    getCount();

                    //call get parent status
                    mobileGetParentStatusPass();
                } else {
                    alertDialogManager.showAlertDialog(MainActivity.this, "Internet Connection Error", "Please connect to working Internet connection", false);
                }

                //get auto start permission
                getAutoStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the profile for the current ids and stores the first entry in preferences. The
     * stored student name joins first and last name with a space, so "A" and "B" give "A B". The
     * father name comes from the middle-name field and the mother name from the mother-name field.
     * A non-200 or empty response stores nothing, and no caller is notified either way.
     */
    public void downloadStudentInfo() {

        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);

        Call<List<StudentProfileBean>> call = webApi.mobileGetStudentProfileInfo(schoolid, branchid, yearid, studentid);
        // Built only for the log line; the real request is the Retrofit call created above from
        // the same four ids.
        String url = CommunicationManager.finalUrl + "mobile_GetStudentProfileInformations?schoolid=" + schoolid + "&branchid=" + branchid + "&yearid=" + yearid + "&studentid=" + studentid;
        Log.e("", "request url: " + url);

        call.enqueue(new Callback<List<StudentProfileBean>>() {
            @Override
            public void onResponse(Call<List<StudentProfileBean>> call, Response<List<StudentProfileBean>> response) {
                int statusCode = response.code();
                List<StudentProfileBean> studentProfileBeans = response.body();
                Log.e("", "onResponse code: " + statusCode);
                // A null body counts as zero entries, so the 200 branch below never calls get(0)
                // on a missing list.
                int rlen = studentProfileBeans != null ? studentProfileBeans.size() : 0;
                Log.e("", "onResponse: " + rlen);
                if (statusCode == 200) {
                    if (rlen > 0) {
                        String stuName = studentProfileBeans.get(0).getFirstname() + " " + studentProfileBeans.get(0).getLastname();
                        String fatherName = studentProfileBeans.get(0).getMiddlename();
                        String motherName = studentProfileBeans.get(0).getMothername();
                        String lastName = studentProfileBeans.get(0).getLastname();
                        String mobile = studentProfileBeans.get(0).getPrimarymobile();

                        //save student
                        sharedValues.saveData(SharedValues.studentName, stuName);
                        sharedValues.saveData(SharedValues.fatherName, fatherName);
                        sharedValues.saveData(SharedValues.motherName, motherName);
                        sharedValues.saveData(SharedValues.lastName, lastName);
                        sharedValues.saveData(SharedValues.mobileNumber, mobile);

                    }
                }
            }

            @Override
            public void onFailure(Call<List<StudentProfileBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * Opens a vendor auto-start settings screen for four recognised manufacturers, matched
     * case-insensitively against Build.MANUFACTURER. For any other manufacturer the intent carries
     * no component or action. The intent is started only when the package manager resolves at
     * least one activity for it, so devices without that screen skip it instead of throwing. It
     * runs on every callWebService once a password is stored, so the screen can open on each
     * launch.
     */
    private void getAutoStart() {
        try {
            Intent intent = new Intent();
            String manufacturer = android.os.Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            }
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the unread counts across the locally stored student accounts for the header counter,
     * and does nothing unless getStudentCount returns true. The two status updates run before the
     * ids are read with getStudentIds(0) and posted. For example, three ids answered with counts
     * 2, 0 and 5 give count 3, equal to totalCount 3, and displayCount 7, shown as "7"; a sum of
     * 120 is shown as "100+".
     */
    private void getCount() {

        boolean isStudentAvailable = getData.getStudentCount();
        if (isStudentAvailable) {
            // Reset on each call because the callback accumulates into these fields, not into
            // locals.
            count = 0;
            totalCount = 0;
            displayCount = 0;

            //update inactive status
            updateData.updateInActiveStatus();

            //update active status
            updateData.updateActiveStatus(studentid);

            Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
            WebApi webApi = retrofit.create(WebApi.class);

            List<PostStudentId> studentBeans = getData.getStudentIds(0);
            // totalCount is the number of ids sent; the callback compares it with the number of
            // entries received.
            totalCount = studentBeans.size();
            Call<List<AccountNotificationCount>> call = webApi.notificationCountForSwitchAccount(studentBeans);
            String url = CommunicationManager.finalUrl + "NotificationCountForSwitchAccount";
            Log.e("", "onResponse: " + url);
            Log.e("", "show: " + CreateGson.toJson(studentBeans));
            call.enqueue(new Callback<List<AccountNotificationCount>>() {
                @Override
                public void onResponse(Call<List<AccountNotificationCount>> call, Response<List<AccountNotificationCount>> response) {
                    int statusCode = response.code();
                    List<AccountNotificationCount> notificationCounts = response.body();
                    Log.e("", "onResponse code: " + statusCode);
                    Log.e("", "onResponse: " + notificationCounts);
                    if (statusCode == 200) {
                        if (notificationCounts.size() > 0) {
                            Log.e("", "onResponse: " + notificationCounts.size());
                            for (AccountNotificationCount accountModel : notificationCounts) {
                                count++;
                                displayCount = displayCount + accountModel.getNotificationCounts();
                            }
                            // The counter is shown only when the response has exactly one entry
                            // per id sent and the sum is non-zero. A zero sum leaves the counter's
                            // visibility as it was.
                            if (count == totalCount) {
                                if (displayCount != 0) {
                                    tvMessageCounter.setVisibility(View.VISIBLE);
                                    if (displayCount > 100) {
                                        tvMessageCounter.setText("100+");
                                    } else {
                                        tvMessageCounter.setText("" + displayCount);
                                    }
                                }
                            } else {
                                Log.e("", "show: not ok");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AccountNotificationCount>> call, Throwable t) {
                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                }
            });
        }
    }

    /**
     * Checks the account's status with the stored password behind a progress dialog. PlanID "0"
     * and an empty result and date are sent as fixed values. On HTTP 200 the first entry's result
     * chooses the path, ignoring case. "true" stores the server date and chains a
     * notification-count request into getStaff. "password has been changed." shows the logout
     * message from resources. "false", "failure" or "Error" show the deactivated message. Any
     * other result shows nothing.
     */
    public void mobileGetParentStatusPass() {

        String password = sharedValues.getData(SharedValues.password);
        customProgressBar.showDialog();

        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        ParentStatusBean parentPasswordStatus = new ParentStatusBean();
        parentPasswordStatus.setSchoolid(schoolid);
        parentPasswordStatus.setPlanID("0");
        parentPasswordStatus.setResult("");
        parentPasswordStatus.setStudentid(studentid);
        parentPasswordStatus.setBranchid(branchid);
        parentPasswordStatus.setYearid(yearid);
        parentPasswordStatus.setPassword(password);
        parentPasswordStatus.setTodaysDate("");
        Call<List<ParentStatusBean>> call = webApi.mobileGetParentStatusPass(parentPasswordStatus);
        call.enqueue(new Callback<List<ParentStatusBean>>() {
            @Override
            public void onResponse(Call<List<ParentStatusBean>> call, Response<List<ParentStatusBean>> response) {
                int statusCode = response.code();
                List<ParentStatusBean> parentStatusBeans = response.body();
                Log.e("", "onResponse code: " + statusCode);
                Log.e("", "onResponse: " + parentStatusBeans);
                if (statusCode == 200) {
                    // A 200 response is expected to carry at least one entry; its result and plan
                    // id are kept in the parentStatus and planId fields.
                    parentStatus = parentStatusBeans.get(0).getResult();
                    planId = parentStatusBeans.get(0).getPlanID();
                    //parent status true
                    if (parentStatus.equalsIgnoreCase("true")) {
                        String todaysDate = parentStatusBeans.get(0).getTodaysDate();
                        // Saved before the count request starts, so the server date is stored even
                        // if that request fails.
                        sharedValues.saveData(SharedValues.serverDate, todaysDate);
                        //call get notification count
                        RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class).mobileGetNotificationCount(schoolid, branchid, studentid, yearid).enqueue(new Callback<List<NotificationCountBean>>() {
                            @Override
                            public void onResponse(Call<List<NotificationCountBean>> call, Response<List<NotificationCountBean>> response) {
                                int statusCode = response.code();
                                List<NotificationCountBean> notificationCountBeans = response.body();
                                Log.e("", "onResponse code: " + statusCode);
                                Log.e("", "onResponse: " + notificationCountBeans);
                                if (statusCode == 200) {
                                    if (notificationCountBeans.size() > 0) {
                                        getStaff(notificationCountBeans);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<NotificationCountBean>> call, Throwable t) {
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                            }
                        });
                    } else if (parentStatus.equalsIgnoreCase("password has been changed.")) {
                        //password changed
                        String msg = getResources().getString(R.string.str_logout_pswdchange);
                        customAlertDialog.showDialog(msg);
                    } else if (parentStatus.equalsIgnoreCase("false")) {
                        //parent status false
                        customProgressBar.dismissDialog();
                        customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
                    } else if (parentStatus.equalsIgnoreCase("failure") || parentStatus.equalsIgnoreCase("Error")) {
                        //parent status failure
                        customProgressBar.dismissDialog();
                        customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
                    }
                }
                // Runs for every response, including non-200 ones, so the dialog shown at the
                // start is dismissed once any response arrives; onFailure covers the case with no
                // response.
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<ParentStatusBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * @param notificationCountBeans - Notification beans
     **/
    public void getStaff(List<NotificationCountBean> notificationCountBeans) {
        // Copies per-category counts from fixed positions in the server list into CountBean, then
        // the same values into preferences. Positions 0, 1, 2, 3, 5, 6, 7, 8, 10, 11, 12 and 13
        // are read; 4 and 9 are not. The Diary badge count (fragDiaryCount) comes from position 6
        // and the Alert badge count from position 3, while DIARY takes position 1. A list shorter
        // than 14 throws partway through: the exception is printed, fields already assigned keep
        // their new values, and badgeCount is skipped.
        try {
            if (notificationCountBeans.size() != 0) {
                CountBean.ABSEN = notificationCountBeans.get(0).getNotificationCount();
                CountBean.DIARY = notificationCountBeans.get(1).getNotificationCount();
                CountBean.COMMENT = notificationCountBeans.get(2).getNotificationCount();
                CountBean.fragAlertCount = notificationCountBeans.get(3).getNotificationCount();
                CountBean.fragDiaryCount = notificationCountBeans.get(6).getNotificationCount();
                CountBean.EVENT = notificationCountBeans.get(5).getNotificationCount();
                CountBean.GALLERY = notificationCountBeans.get(7).getNotificationCount();
                CountBean.DAYCARE = notificationCountBeans.get(8).getNotificationCount();
                CountBean.FEEDBACK = notificationCountBeans.get(10).getNotificationCount();
                CountBean.SUBCOMMUNICATION = notificationCountBeans.get(11).getNotificationCount();
                CountBean.SubjectWiseAbsentee = notificationCountBeans.get(12).getNotificationCount();
                CountBean.TestReport = notificationCountBeans.get(13).getNotificationCount();


                sharedValues.saveIntData(SharedValues.ABSEN, notificationCountBeans.get(0).getNotificationCount());
                sharedValues.saveIntData(SharedValues.DIARY, notificationCountBeans.get(1).getNotificationCount());
                sharedValues.saveIntData(SharedValues.COMMENT, notificationCountBeans.get(2).getNotificationCount());
                sharedValues.saveIntData(SharedValues.fragAlertCount, notificationCountBeans.get(3).getNotificationCount());
                sharedValues.saveIntData(SharedValues.fragDiaryCount, notificationCountBeans.get(6).getNotificationCount());
                sharedValues.saveIntData(SharedValues.EVENT, notificationCountBeans.get(5).getNotificationCount());
                sharedValues.saveIntData(SharedValues.GALLERY, notificationCountBeans.get(7).getNotificationCount());
                sharedValues.saveIntData(SharedValues.DAYCARE, notificationCountBeans.get(8).getNotificationCount());
                sharedValues.saveIntData(SharedValues.FEEDBACK, notificationCountBeans.get(10).getNotificationCount());
                sharedValues.saveIntData(SharedValues.SUBCOMMUNICATION, notificationCountBeans.get(11).getNotificationCount());
                sharedValues.saveIntData(SharedValues.SubjectWiseAbsentee, notificationCountBeans.get(12).getNotificationCount());
                sharedValues.saveIntData(SharedValues.TestReport, notificationCountBeans.get(13).getNotificationCount());
            }
            // Redraws badges from the CountBean fields, so it must follow the copy above; an empty
            // list redraws from the previous values.
            badgeCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the Diary (position 1) and Alert (position 2) tab badges from
     * CountBean.fragDiaryCount and fragAlertCount. Each badge is hidden when its count is 0 or
     * less. The titles are rewritten from tabTitle, and "set_count" is broadcast to other
     * listeners afterwards. Nothing is updated or broadcast when the Diary tab has no custom view,
     * and exceptions are only printed.
     */
    private void badgeCount() {

        try {
            TabLayout.Tab firstTab = tabLayout.getTabAt(1);
            //get diary tab
            if (firstTab.getCustomView() != null) {
                View view = firstTab.getCustomView();
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
                tvTitle.setText(tabTitle[1]);
                if (CountBean.fragDiaryCount > 0) {
                    tvCount.setText("" + CountBean.fragDiaryCount);
                    tvCount.setVisibility(View.VISIBLE);
                } else {
                    tvCount.setVisibility(View.GONE);
                }

                //get alert tab
                TabLayout.Tab secondTab = tabLayout.getTabAt(2);
                View view1 = secondTab.getCustomView();
                TextView tv1Title = (TextView) view1.findViewById(R.id.tv_title);
                TextView tv1Count = (TextView) view1.findViewById(R.id.tv_count);
                tv1Title.setText(tabTitle[2]);
                if (CountBean.fragAlertCount > 0) {
                    tv1Count.setText("" + CountBean.fragAlertCount);
                    tv1Count.setVisibility(View.VISIBLE);
                } else {
                    tv1Count.setVisibility(View.GONE);
                }

                //notify listeners to refresh counts
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("set_count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to reset the unread count for one category; broadcastReceiver passes
     * "Activity_Timeline" for the diary and "Alert" for alerts. The response is only logged and
     * CountBean is not changed here. A null or empty body throws inside the try and is printed.
     */
    public void clearNotificationCount(String schoolId, String studentId, String branchId, String yearId, String categoryType) {
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> call = webApi.mobileClearNotificationCount(schoolId, studentId, branchId, yearId, categoryType);
        call.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                try {
                    int status = response.code();
                    List<ResponseBean> responseBean = response.body();
                    Log.e("", "onResponse code: " + status);
                    Log.e("", "onResponse: " + responseBean);
                    if (status == 200) {
                        Log.e("", "response message: " + responseBean.get(0).getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    //This method is check whether app is in background or not
    public boolean isAppIsInBackground() {
        // Starts as true, so an exception or no matching process reports background. Above SDK 20
        // the app counts as foreground when a process with foreground importance lists this
        // package. On older levels only the top activity of the most recent task is checked.
        boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT > 20) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            } else {
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                if (componentInfo.getPackageName().equals(getPackageName())) {
                    isInBackground = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInBackground;
    }

    /**
     * Refetches the per-category counts for the current student and stores them in CountBean and
     * preferences at the same positions as getStaff, then redraws the badges. badgeCount runs on
     * every response, so a non-200 or empty one redraws from the previous values. Notifications
     * are cancelled only when isAppIsInBackground reports foreground, so a message arriving in
     * background keeps its system notification. mHandleMessageReceiver calls this for every push
     * broadcast that is not an inactive notice.
     */
    public void updateAdapter() {
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);

        Call<List<NotificationCountBean>> call = webApi.mobileGetNotificationCount(schoolid, branchid, studentid, yearid);

        call.enqueue(new Callback<List<NotificationCountBean>>() {
            @Override
            public void onResponse(Call<List<NotificationCountBean>> call, Response<List<NotificationCountBean>> response) {
                int statusCode = response.code();
                List<NotificationCountBean> countBeans = response.body();
                Log.e("", "onResponse code: " + statusCode);
                Log.e("", "onResponse: " + countBeans);
                if (statusCode == 200) {
                    // Needs at least 14 entries, read at the same fixed positions as in getStaff.
                    if (countBeans.size() > 0) {
                        CountBean.ABSEN = countBeans.get(0).getNotificationCount();
                        CountBean.DIARY = countBeans.get(1).getNotificationCount();
                        CountBean.COMMENT = countBeans.get(2).getNotificationCount();
                        CountBean.fragAlertCount = countBeans.get(3).getNotificationCount();
                        CountBean.fragDiaryCount = countBeans.get(6).getNotificationCount();
                        CountBean.EVENT = countBeans.get(5).getNotificationCount();
                        CountBean.GALLERY = countBeans.get(7).getNotificationCount();
                        CountBean.DAYCARE = countBeans.get(8).getNotificationCount();
                        CountBean.FEEDBACK = countBeans.get(10).getNotificationCount();
                        CountBean.SUBCOMMUNICATION = countBeans.get(11).getNotificationCount();
                        CountBean.SubjectWiseAbsentee = countBeans.get(12).getNotificationCount();
                        CountBean.TestReport = countBeans.get(13).getNotificationCount();


                        sharedValues.saveIntData(SharedValues.ABSEN, countBeans.get(0).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.DIARY, countBeans.get(1).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.COMMENT, countBeans.get(2).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.fragAlertCount, countBeans.get(3).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.fragDiaryCount, countBeans.get(6).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.EVENT, countBeans.get(5).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.GALLERY, countBeans.get(7).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.DAYCARE, countBeans.get(8).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.FEEDBACK, countBeans.get(10).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.SUBCOMMUNICATION, countBeans.get(11).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.SubjectWiseAbsentee, countBeans.get(12).getNotificationCount());
                        sharedValues.saveIntData(SharedValues.TestReport, countBeans.get(13).getNotificationCount());
                    }
                }
                badgeCount();

                //check app is background or not
                if (isAppIsInBackground()) {
                    //app is in background
                    Log.e("", "onResponse: app background");
                } else {
                    //clear notifications
                    notificationManager.cancelAll();
                }
            }

            @Override
            public void onFailure(Call<List<NotificationCountBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }


    //This method is used to Custom Configure the Header
    private void headerConfig() {
        // Shows the menu and add icons and sets the header colours. It also looks up
        // tvMessageCounter, which keeps its layout state until getCount or countReceiver shows it.
        ll_headerParent = (LinearLayout) findViewById(R.id.ll_headerParent);
        ll_headerParent.setBackgroundColor(Color.WHITE);

        ivAdd = (ImageView) findViewById(R.id.ivAdd);
        ivAdd.setVisibility(View.VISIBLE);

        ivMenu = (ImageView) findViewById(R.id.ivMenu);
        ivMenu.setVisibility(View.VISIBLE);

        tv_header = (TextView) findViewById(R.id.tv_header);
        tv_header.setTextColor(Color.BLACK);

        tvMessageCounter = (TextView) findViewById(R.id.tvMessageCounter);
    }

    //This method is used to initialize the TabLayout
    private void setupViewPager(ViewPager viewPager) {

        //New Dashboard Fragment
        DashboardFragment dashboardFragment = new DashboardFragment();
        // Fragments are added in tabTitle order, so page i carries title tabTitle[i]. The adapter
        // is set again after each addition and ends up holding all three pages.
        viewPagerAdapter.addFragment(dashboardFragment, tabTitle[0]);
        viewPager.setAdapter(viewPagerAdapter);

        //New School Diary Fragment
        SchoolDiaryFragment schoolDiaryFragment = new SchoolDiaryFragment();
        viewPagerAdapter.addFragment(schoolDiaryFragment, tabTitle[1]);
        viewPager.setAdapter(viewPagerAdapter);

        //New Alert Fragment
        AlertFragment alertFragment = new AlertFragment();
        viewPagerAdapter.addFragment(alertFragment, tabTitle[2]);
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * This method is to prepare the custom tab views
     */
    private void setupTabIcons() {
        // Loops over the three tabTitle entries, so the number of tabs created from the adapter
        // must match it.
        for (int i = 0; i < tabTitle.length; i++) {
            tabLayout.getTabAt(i).setCustomView(prepareTabView(i));
        }
    }

    /**
     * This method is used to prepare the tab view
     *
     * @param i-Variable is used to set the Particular Tab
     */
    private View prepareTabView(int i) {
        // Inflated without a parent and attached through setCustomView. Today's never shows a
        // badge; Diary and Alert show diaryCount and alertCount when positive.
        View view = getLayoutInflater().inflate(R.layout.custom_tab, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvTitle.setText(tabTitle[i]);
        if (i == 0) {
            //dashboard
            tvCount.setVisibility(View.GONE);
        } else if (i == 1) {
            if (diaryCount > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("" + diaryCount);
            } else {
                tvCount.setVisibility(View.GONE);
            }

        } else if (i == 2) {
            if (alertCount > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("" + alertCount);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
        return view;
    }

    //Adapter holding the View Pager fragments
    class ViewPagerAdapter extends FragmentPagerAdapter {
        //Variable Declaration
        private final List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * The two lists are parallel: index i holds page i's fragment and its title, and they stay
         * aligned only by going through addFragment.
         */
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added in setupViewPager instead of building a new one each
            // time.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * From the first page, back finishes as usual with the slide animation, resets the stored
     * notification id and sets isBackPress, so onPause and onStop keep countService false. From
     * any other page it only scrolls back to the first page.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            sharedValues.saveIntData(SharedValues.NOTIFICATION_ID, 0);
            SharedValues.countService = false;
            isBackPress = true;
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the three receivers registered in onCreate before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cancels this app's notifications each time the screen returns to the foreground.
        notificationManager.cancelAll();
    }

    /**
     * Handles push-message broadcasts. An "inactive" extra equal to "inactive" (any case) shows
     * the deactivated dialog and broadcasts "sessionClear"; any other value refreshes counts
     * through updateAdapter. Senders must include the extra, since it is compared without a null
     * check.
     */
    private BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String inActive = intent.getStringExtra("inactive");

            if (inActive.equalsIgnoreCase("inactive")) {
                new CustomAlertDialog(MainActivity.this).showDialog("Your account is deactivated.Kindly contact to administrator.");
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("sessionClear"));
            } else {
                updateAdapter();
            }
        }
    };

    /**
     * On a "count" extra of "showcount", reads the locally stored total from getData and shows it
     * by the same rule as getCount: 0 leaves the counter as it was, and above 100 shows "100+".
     * The local count here shadows the field that getCount accumulates into, so that field is
     * untouched.
     */
    private BroadcastReceiver countReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("count");
            if (msg.equalsIgnoreCase("showcount")) {
                int count = getData.getNotificationCount();
                if (count != 0) {
                    tvMessageCounter.setVisibility(View.VISIBLE);
                    if (count > 100) {
                        tvMessageCounter.setText("100+");
                    } else {
                        tvMessageCounter.setText("" + count);
                    }
                }
            }
        }
    };

    /**
     * Handles "fragment_Refresh" requests from the pages; the "frag_Count" extra selects the
     * branch.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("fragment_Refresh")) {

                String frag = intent.getStringExtra("frag_Count");

                // "clear_diary" hides the badge on the tab at "diary_position" (default 0). If
                // CountBean.fragDiaryCount is positive, it asks the server to clear the
                // "Activity_Timeline" category. diaryCount briefly holds the position, then is
                // reset to 0. The title written is always Diary's, so senders are expected to pass
                // position 1. CountBean.fragDiaryCount itself is left unchanged here.
                if (frag.equals("clear_diary")) {
                    diaryCount = intent.getIntExtra("diary_position", 0);
                    View tab = tabLayout.getTabAt(diaryCount).getCustomView();
                    diaryCount = 0;
                    TextView tv = (TextView) tab.findViewById(R.id.tv_title);
                    TextView tvCount = (TextView) tab.findViewById(R.id.tv_count);
                    tv.setText(tabTitle[1]);
                    tvCount.setVisibility(View.GONE);
                    if (CountBean.fragDiaryCount > 0) {
                        //clear school diary notification count
                        clearNotificationCount(schoolid, studentid, branchid, yearid, "Activity_Timeline");
                    }
                } else if (frag.equals("clear_alert")) {
                    // Same steps for the Alert tab, using "alert_position", the Alert title and
                    // the "Alert" category.
                    alertCount = intent.getIntExtra("alert_position", 0);
                    View tab = tabLayout.getTabAt(alertCount).getCustomView();
                    alertCount = 0;
                    TextView tv = (TextView) tab.findViewById(R.id.tv_title);
                    TextView tvCount = (TextView) tab.findViewById(R.id.tv_count);
                    tv.setText(tabTitle[2]);
                    tvCount.setVisibility(View.GONE);
                    if (CountBean.fragAlertCount > 0) {
                        //clear alert notification count
                        clearNotificationCount(schoolid, studentid, branchid, yearid, "Alert");
                    }
                } else if (frag.equals("notCount")) {
                    // "notCount" redraws all three tabs. Diary and Alert are drawn from CountBean
                    // at the positions given in the extras, and Today's at "todays_position" with
                    // its badge hidden. diaryCount and alertCount are set to 1.
                    diaryCount = 1;
                    alertCount = 1;
                    int diaryPosition = intent.getIntExtra("diary_position", 0);
                    View tab = tabLayout.getTabAt(diaryPosition).getCustomView();
                    TextView tv = (TextView) tab.findViewById(R.id.tv_title);
                    TextView tvCount = (TextView) tab.findViewById(R.id.tv_count);
                    tv.setText(tabTitle[1]);
                    if (CountBean.fragDiaryCount > 0) {
                        tvCount.setVisibility(View.VISIBLE);
                        String txt = "" + CountBean.fragDiaryCount;
                        tvCount.setText(txt);
                    } else {
                        tvCount.setVisibility(View.GONE);
                    }

                    int alertPosition = intent.getIntExtra("alert_position", 0);
                    View tab1 = tabLayout.getTabAt(alertPosition).getCustomView();
                    TextView tv1 = (TextView) tab1.findViewById(R.id.tv_title);
                    TextView tvCount1 = (TextView) tab1.findViewById(R.id.tv_count);
                    tv1.setText(tabTitle[2]);
                    if (CountBean.fragAlertCount > 0) {
                        tvCount1.setVisibility(View.VISIBLE);
                        // This local String shadows the alertCount field, so the field keeps the 1
                        // set above.
                        String alertCount = "" + CountBean.fragAlertCount;
                        tvCount1.setText(alertCount);
                    } else {
                        tvCount1.setVisibility(View.GONE);
                    }
                    int todaysPosition = intent.getIntExtra("todays_position", 0);
                    View tab2 = tabLayout.getTabAt(todaysPosition).getCustomView();
                    TextView tv2 = (TextView) tab2.findViewById(R.id.tv_title);
                    TextView tvCount2 = (TextView) tab2.findViewById(R.id.tv_count);
                    tv2.setText(tabTitle[0]);
                    tvCount2.setVisibility(View.GONE);
                }
            }
        }
    };

    //Shows the menu dialog from the title bar
    public void menuTitleBar(View view) {
        // Both title-bar handlers take the clicked view and pass its width and height to the
        // dialog they show.
        new DialogMenuTitleBar(MainActivity.this, view.getWidth(), view.getHeight()).show();
    }

    //Shows the add dialog from the title bar
    public void addTitleBar(View view) {
        new DialogAddTitleBar(MainActivity.this, view.getWidth(), view.getHeight()).show();
    }

    /**
     * Empty; present to implement the fragment interaction listeners declared on the class.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Sets countService true whenever the activity leaves the foreground other than by back from
     * the first page.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isBackPress) {
            SharedValues.countService = false;
        } else {
            SharedValues.countService = true;
        }

        Log.e("", "onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Applies the same rule as onPause once the activity is no longer visible.
        if (isBackPress) {
            SharedValues.countService = false;
        } else {
            SharedValues.countService = true;
        }
        Log.e("", "onStop: ");
    }
}
