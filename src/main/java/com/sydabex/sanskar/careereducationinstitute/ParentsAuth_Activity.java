/*
 * Runs the parent login screen and the returning-user refresh, both of which end by opening
 * MainActivity. onCreate reads the firstTime flag from SharedValues. When the flag is true it
 * shows the login form and disables pull-to-refresh; otherwise it hides the form and calls
 * updateYearIdForParent with the stored school, branch and student ids. A valid login goes through
 * checkUserAuthentication, which stores the returned student details, clears firstTime so later
 * launches take the refresh path, and registers the device token for notifications before opening
 * MainActivity. Permission requests from onCreate and from the call link share request code 1, and
 * onRequestPermissionsResult uses clickStatus to decide whether to dial.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import db.delete.DeleteData;

import java.util.List;

import models.GcmBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomAlertDialog;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * This Class is used for validating the user credentials and enter into application
 */
public class ParentsAuth_Activity extends AppCompatActivity implements ICommonUtilities {
    /**
     * Global declaration
     */
    String str_school_id = "", str_branch_id = "", str_schooName = "", str_branchName = "", str_yearId = "", str_planId = "", str_studentId = "", str_classDivision = "", str_classId = "", str_divisionId = "", regId = "";
    /**
     * Stored ids read back from SharedValues only on the refresh path of onCreate. The swipe
     * refresh listener passes these same fields, so they stay null while the login form is shown.
     */
    String schoolId, branched, studentid;
    /**
     * Static copies of the student and school ids, set only after a successful login, so they are
     * reachable through the class name after this activity finishes.
     */
    public static String SchoolID, StdID;
    /**
     * Read from the text fields on each Enter tap and sent by checkUserAuthentication. On success
     * the password is also saved to SharedValues.
     */
    String str_user_name, str_user_password;
    SharedValues sharedValues;
    LinearLayout parentLinearLayout;
    CommunicationManager m_comMgr;
    /**
     * Read once in onCreate and sent as the device unique id when registering for notifications.
     */
    private String android_id; // UniqueID
    /**
     * UI elements
     */
    TextView tv_header, tv_mail_id, tv_call_no;
    Button btn_Enter;
    EditText et_user_name, et_user_password;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Helper objects
     */
    CustomAlertDialog customAlertDialog;
    DeleteData deleteData;
    Typeface mTypeFace;
    /**
     * Set to 1 by any tap on the call number, whether or not the permission was already held.
     * onRequestPermissionsResult dials only when it is 1, and this class does not reset it.
     */
    int clickStatus = 0;
    /**
     * Shown at the start of each web call and dismissed in every callback branch.
     */
    CustomProgressBar customProgressBar;

    /**
     * Method called when activity is created
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_auth_activity);

        /**
         * Android ID of the device, used when registering for notifications
         */
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        /**
         * bind ui objects
         */
        bindUiElements();

        /**
         * SchoolName and School Id variables
         */
        str_school_id = getResources().getString(R.string.str_school_id);
        str_branch_id = getResources().getString(R.string.str_branch_id);
        str_schooName = getResources().getString(R.string.str_school_name);
        str_branchName = getResources().getString(R.string.str_branchName);

        // SharedValues must be obtained before the token is saved and the stored ids are read
        // further down.
        sharedValues = SharedValues.getInstance(this);
        // True means the login form is shown. checkUserAuthentication saves false under this key
        // after a successful login, so later launches take the refresh branch.
        boolean isLoggedIn = sharedValues.getBooleanData(SharedValues.firstTime);

        // Both helpers must exist before updateYearIdForParent can run later in this method,
        // because it shows the progress bar at once.
        customProgressBar = new CustomProgressBar(this);
        customAlertDialog = new CustomAlertDialog(this);


        /**
         * No need to take permission if sdk is below API 23
         */
        if (Build.VERSION.SDK_INT >= 23) {
            /**
             * Check for All permissions From User
             */
            boolean result_per = checkPermissions();
            Log.e("", "onCreate: " + result_per);
            if (!result_per) {
                /**
                 * Take Permissions from users if some permission not taken
                 */
                Log.e("", "run time permissions needed");
                // The user's answer arrives asynchronously in onRequestPermissionsResult with
                // request code 1, and onCreate continues without waiting for it.
                takePermission();
            } else {
                Log.e("", "already run time permissions taken by user");
            }
        }

        /**
         * Getting Token ID for Push Notification
         */
        try {
            // The token can be null if it has not been generated yet; in that case the previously
            // stored tokenId is kept.
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.d("", "Refreshed token : " + refreshedToken);
            if (refreshedToken != null) {
                /**
                 * saving tokenId in shared preference
                 */
                sharedValues.saveData(SharedValues.tokenId, refreshedToken);
            }

        } catch (Exception e) {
            // Any exception from the Firebase call is only logged, so the screen still starts
            // without a token.
            e.printStackTrace();
        }

        /**
         * Show the login form on first launch, otherwise enter directly in application
         */
        if (isLoggedIn) {
            /**
             * First launch: show the login form
             */
            parentLinearLayout.setVisibility(View.VISIBLE);
            // Disabling the swipe keeps onRefresh from firing while schoolId, branched and
            // studentid are still unset.
            swipeRefreshLayout.setEnabled(false);
        } else {
            /**
             * Already logged in: refresh student details
             */
            parentLinearLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setEnabled(true);
            // These keys were written by checkUserAuthentication on an earlier successful login.
            schoolId = sharedValues.getData(SharedValues.schoolId);
            branched = sharedValues.getData(SharedValues.branchId);
            studentid = sharedValues.getData(SharedValues.studentId);
            if (m_comMgr.isOnline(ParentsAuth_Activity.this)) {
                /**
                 * Update student details in api
                 */
                updateYearIdForParent(schoolId, branched, studentid);
            } else {
                /**
                 * display toast for network error
                 */
                Toast.makeText(ParentsAuth_Activity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                // Being offline at launch closes the screen instead of showing the hidden form.
                finish();
            }
        }

        /**
         * Starting main activity after validation success and completion request
         */
        btn_Enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not trimmed, so a field holding only spaces passes the length check.
                str_user_name = et_user_name.getText().toString();
                str_user_password = et_user_password.getText().toString();
                if (str_user_name.length() > 0 && str_user_password.length() > 0) {
                    // Connectivity is checked per tap, so the user can retry after the network
                    // returns.
                    if (m_comMgr.isOnline(ParentsAuth_Activity.this)) {
                        /**
                         * check user authentication if network is available
                         */
                        checkUserAuthentication();
                    } else {
                        /**
                         * if network is not available, finish activity
                         */
                        Toast.makeText(ParentsAuth_Activity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                        // The offline case closes the activity rather than leaving the form open.
                        finish();
                    }
                } else {
                    /**
                     * Showing error message to users if text fields are empty
                     */
                    Toast.makeText(ParentsAuth_Activity.this, "Username and Password are mandatory", Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch, so the keyboard hides on success, on network error and
                // on empty input alike.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_user_password.getWindowToken(), 0);
            }
        });

        /**
         * Method for calling the displayed number
         */
        tv_call_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * Requesting permission for Call
                 */
                if (checkCallPermission()) {
                    clickStatus = 1;
                    // Dials here only when the permission was already held. Otherwise
                    // checkCallPermission has started a request, and the dial happens in
                    // onRequestPermissionsResult.
                    callPhone();
                } else {
                    clickStatus = 1;
                }
            }
        });

        /**
         * Method for displaying default mail app of phone
         */
        tv_mail_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // ACTION_SENDTO with a mailto Uri offers only apps that handle email
                    // addresses. startActivity throws when none is installed, and the catch turns
                    // that into a toast.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + tv_mail_id.getText().toString()));


                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ParentsAuth_Activity.this, "Sorry no client found for email", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * method to update student data when swipe to refresh
         */
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; the progress dialog shown by
                // updateYearIdForParent marks the wait instead.
                swipeRefreshLayout.setRefreshing(false);
                if (m_comMgr.isOnline(ParentsAuth_Activity.this)) {
                    // Uses the ids loaded in onCreate's refresh branch, which is the only branch
                    // that enables swiping.
                    updateYearIdForParent(schoolId, branched, studentid);
                } else {
                    Toast.makeText(ParentsAuth_Activity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

    }

    @Override
    public void bindUiElements() {
        // The connectivity helper is created here, so bindUiElements must run before any
        // m_comMgr.isOnline check in onCreate.
        deleteData = new DeleteData(this);
        m_comMgr = new CommunicationManager(this);

        /**
         * Adding custom font
         */
        mTypeFace = Typeface.createFromAsset(this.getAssets(),
                "fonts/calibri.ttf");

        // Every bound text view, input field and button gets the same typeface loaded from assets.
        tv_header = (TextView) findViewById(R.id.tv_header);
        tv_header.setTypeface(mTypeFace);

        tv_call_no = (TextView) findViewById(R.id.tv_call_no);
        tv_call_no.setTypeface(mTypeFace);

        tv_mail_id = (TextView) findViewById(R.id.tv_mail_id);
        tv_mail_id.setTypeface(mTypeFace);

        et_user_name = (EditText) findViewById(R.id.et_user_name);
        et_user_name.setTypeface(mTypeFace);

        et_user_password = (EditText) findViewById(R.id.et_user_password);
        et_user_password.setTypeface(mTypeFace);

        btn_Enter = (Button) findViewById(R.id.btn_enter);
        btn_Enter.setTypeface(mTypeFace);

        // These two containers are the ones shown or hidden by the firstTime branch in onCreate.
        parentLinearLayout=(LinearLayout) findViewById(R.id.parentLinearLayout);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
    }

    /**
     * Animation for Activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Function for dialing the number
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + tv_call_no.getText().toString()));
        // ACTION_CALL needs CALL_PHONE, and without it startActivity would throw a
        // SecurityException, so the method returns without dialing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /*
   updating student information regarding yearid, classid, divisionid.
    */
    public void updateYearIdForParent(String s_id, String br_id, String st_id) {
        // The dialog stays up until one of the callbacks below dismisses it.
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        // CommunicationManager.finalUrl is the base URL for every request in this class.
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> call = webApi.updateYearIdForParent(s_id, br_id, st_id);
        call.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                // Retrofit calls onResponse for any HTTP status, so the code is checked here;
                // transport errors arrive in onFailure instead.
                int responseCode = response.code();
                List<ResponseBean> bean = response.body();
                Log.e("", "onResponse code: " + responseCode);
                Log.e("", "onResponse: " + bean);
                if (responseCode == 200) {
                    // Only the first list element is read, and its result must equal "success"
                    // exactly, case included, unlike the case-insensitive checks at login.
                    String s_result = bean.get(0).getResult();
                    if (s_result.equals("success")) {
                        int yearid = bean.get(0).getYearid();
                        int classid = bean.get(0).getClassid();
                        int divisionid = bean.get(0).getDivisionid();
                        // Class and division names are stored separately here; the combined
                        // classDivision key is written only at login.
                        String classname = bean.get(0).getClassname();
                        String divisionname = bean.get(0).getDivisionname();

                        // Ids arrive as ints and are stored as strings, so a yearid of 5 is saved
                        // as "5".
                        sharedValues.saveData(SharedValues.yearId, String.valueOf(yearid));
                        sharedValues.saveData(SharedValues.classId, String.valueOf(classid));
                        sharedValues.saveData(SharedValues.divisionId, String.valueOf(divisionid));
                        sharedValues.saveData(SharedValues.classname, classname);
                        sharedValues.saveData(SharedValues.divisionname, divisionname);
                        customProgressBar.dismissDialog();
                        Intent i = new Intent(ParentsAuth_Activity.this, MainActivity.class);
                        // SINGLE_TOP reuses a MainActivity already on top of the task instead of
                        // creating another one. finish then removes this screen from the back
                        // stack.
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                        finish();
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        customProgressBar.dismissDialog();
                        // Any result other than success is treated as a deactivated account, and
                        // the user stays on this screen.
                        customAlertDialog.showDialog("Your account is deactivated. Kindly contact to administrator.");
                    }
                } else {
                    customProgressBar.dismissDialog();
                    // For a non-200 status the screen stays open, so a pull-down swipe can retry
                    // the request.
                    Toast.makeText(ParentsAuth_Activity.this, "Something went wrong.\n Please pull down to refresh", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(ParentsAuth_Activity.this, "Something went wrong.\n Please pull down to refresh", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /*
  user authentication by its user credential
   */
    public void checkUserAuthentication() {
        // On the success path this dialog is dismissed only when the notification registration
        // call completes, so one dialog covers both requests.
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        // School and branch ids come from string resources; only the username and password come
        // from the form.
        Call<List<ResponseBean>> call = webApi.postUserLogin(str_school_id, str_branch_id, str_user_name, str_user_password);
        call.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                int responseCode = response.code();
                List<ResponseBean> bean = response.body();
                Log.e("", "onResponse code: " + responseCode);
                Log.e("", "onResponse: " + bean);
                if (responseCode == 200) {
                    // The result is matched case-insensitively against three fixed strings, and
                    // anything else falls through to the generic failure toast.
                    String s_result = bean.get(0).getResult();
                    if (s_result.equalsIgnoreCase("Invalid Data")) {
                        customProgressBar.dismissDialog();
                        Toast.makeText(ParentsAuth_Activity.this, "Invalid Username or Password", Toast.LENGTH_SHORT).show();
                        /**
                         * clearing all textfields
                         */
                        et_user_name.setText("");
                        // Both fields are cleared, so the user must enter the credentials again.
                        et_user_password.setText("");
                    } else if (s_result.equalsIgnoreCase("Inactive Student")) {
                        customProgressBar.dismissDialog();
                        // Clears the fields the same way as for invalid credentials, with a
                        // different message.
                        Toast.makeText(ParentsAuth_Activity.this, "Account Deactivated.Please Contact Administrator", Toast.LENGTH_SHORT).show();
                        et_user_name.setText("");
                        et_user_password.setText("");

                    } else if (s_result.equalsIgnoreCase("success")) {
                        // Numeric fields from the response become strings through String.valueOf.
                        str_studentId = String.valueOf(bean.get(0).getStudentid());
                        str_yearId = String.valueOf(bean.get(0).getYearid());
                        str_planId = String.valueOf(bean.get(0).getPlanid());
                        // Joins the class and division names with one space, so "10" and "A" give
                        // "10 A".
                        str_classDivision = String.valueOf(bean.get(0).getClassname() + " " + bean.get(0).getDivisionname());
                        str_classId = String.valueOf(bean.get(0).getClassid());
                        str_divisionId = String.valueOf(bean.get(0).getDivisionid());
                        StdID = str_studentId;
                        SchoolID = str_school_id;
                        // Clearing firstTime makes onCreate take the refresh branch on the next
                        // launch instead of showing the form.
                        sharedValues.saveBooleanData(SharedValues.firstTime, false);
                        sharedValues.saveData(SharedValues.schoolId, str_school_id);
                        sharedValues.saveData(SharedValues.schoolName, str_schooName);
                        sharedValues.saveData(SharedValues.branchId, str_branch_id);
                        sharedValues.saveData(SharedValues.branchName, str_branchName);
                        sharedValues.saveData(SharedValues.studentId, str_studentId);
                        sharedValues.saveData(SharedValues.yearId, str_yearId);
                        sharedValues.saveData(SharedValues.classDivision, str_classDivision);
                        sharedValues.saveData(SharedValues.classId, str_classId);
                        sharedValues.saveData(SharedValues.divisionId, str_divisionId);
                        sharedValues.saveData(SharedValues.classname, bean.get(0).getClassname());
                        sharedValues.saveData(SharedValues.divisionname, bean.get(0).getDivisionname());
                        sharedValues.saveData(SharedValues.password, str_user_password);
                        sharedValues.saveBooleanData(SharedValues.callWebservice, true);

                        /*
                        calling the webservice to register the device for notification
                        */
                        regId = sharedValues.getData(SharedValues.tokenId);
                        GcmBean gcmBean = new GcmBean();
                        // Initialised before the try, so this initial value is what gets sent if
                        // getToken throws.
                        String token = "";
                        try {
                            // The token is fetched again here and saved before it is put into the
                            // registration bean.
                            token = FirebaseInstanceId.getInstance().getToken();
                            Log.d("", "Refreshed token : " + token);
                            if (token != null) {
                                sharedValues.saveData(SharedValues.tokenId, token);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RetrofitBuilder retrofitBuil = RetrofitBuilder.getInstance();
                        Retrofit retrofi = retrofitBuil.getRetrofit(CommunicationManager.finalUrl);
                        WebApi webAp = retrofi.create(WebApi.class);
                        // The bean carries the school and student ids, the token, the platform
                        // name and the Android ID, with an empty result field.
                        gcmBean.setSchoolid(str_school_id);
                        gcmBean.setStudentid(str_studentId);
                        gcmBean.setDeviceTokan(token);
                        gcmBean.setDevicetype("Android");
                        gcmBean.setDeviceUniqueId(android_id);
                        gcmBean.setResult("");
                        Log.e("", "RegisterDeviceForNotification: " + new Gson().toJson(gcmBean));
                        Call<List<GcmBean>> call1 = webAp.mobileRegisterDeviceForNotification(gcmBean);
                        call1.enqueue(new Callback<List<GcmBean>>() {
                            @Override
                            public void onResponse(Call<List<GcmBean>> call, Response<List<GcmBean>> response) {
                                int responseCode = response.code();
                                // A failed or unsuccessful registration is only skipped; the login
                                // still proceeds below.
                                if (responseCode == 200) {
                                    List<GcmBean> bean = response.body();
                                    if (bean.size() > 0) {
                                        String s_result = bean.get(0).getResult();
                                        if (s_result.equals("success")) {
                                            Log.e("", "onResponse: successfully register");
                                            // When registration succeeds, isFcmRegister is saved
                                            // as false.
                                            sharedValues.saveBooleanData(SharedValues.isFcmRegister, false);
                                        }
                                    }
                                }
                                // Reached for every HTTP status, so the user enters MainActivity
                                // whether or not registration worked.
                                customProgressBar.dismissDialog();
                                Intent intent = new Intent(ParentsAuth_Activity.this, MainActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();
                            }

                            @Override
                            public void onFailure(Call<List<GcmBean>> call, Throwable t) {
                                // A transport failure during registration is logged, and
                                // MainActivity still opens.
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                                customProgressBar.dismissDialog();
                                Intent intent = new Intent(ParentsAuth_Activity.this, MainActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();
                            }
                        });
                    } else {
                        // Covers any unrecognised result string from a 200 response.
                        customProgressBar.dismissDialog();
                        Toast.makeText(ParentsAuth_Activity.this, "Login failed try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Covers any non-200 status; the credentials remain in the fields for another
                    // attempt.
                    customProgressBar.dismissDialog();
                    Toast.makeText(ParentsAuth_Activity.this, "Login failed try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                // On transport failure the dialog closes and the form stays as entered.
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(ParentsAuth_Activity.this, "Login failed try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checking whether all specified permissions are granted
     *
     * @return boolean
     */
    private boolean checkPermissions() {
        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED.
        int permissionWriteCalenderCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_CALENDAR);
        int permissionReadCalenderCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CALENDAR);
        int permissionAccountCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.GET_ACCOUNTS);
        int accessFineLocationCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int accessCoarseLocationCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int accessCameraCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int accessCallCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        int readExternalCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Returns true only when all nine permissions are granted. A single denial returns false,
        // and onCreate then requests the whole set again.
        return permissionWriteCalenderCheck == PackageManager.PERMISSION_GRANTED && permissionReadCalenderCheck == PackageManager.PERMISSION_GRANTED && accessFineLocationCheck == PackageManager.PERMISSION_GRANTED && accessCoarseLocationCheck == PackageManager.PERMISSION_GRANTED && permissionAccountCheck == PackageManager.PERMISSION_GRANTED && accessCameraCheck == PackageManager.PERMISSION_GRANTED && accessCallCheck == PackageManager.PERMISSION_GRANTED && readExternalCheck == PackageManager.PERMISSION_GRANTED && writeExternalCheck == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Taking  permission from user fr the specified permission
     */
    private void takePermission() {
        // Requests the same nine permissions checked above, including ones already granted, under
        // request code 1. onRequestPermissionsResult shares that code with the call permission
        // request.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 1);

    }

    /**
     * Permission for Phone Call if SDK is above API 23
     *
     * @return boolean
     */
    public boolean checkCallPermission() {
        /**
         * Will manage permission only in marshmallow and higher versions
         */
        if (Build.VERSION.SDK_INT >= 23) {
            /**
             * Checking for Call permission
             */
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Returns true after an earlier denial that did not choose "don't ask again". In
                // that case a non-cancellable dialog explains the need before asking.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CALL_PHONE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Attention");
                    builder.setMessage("Permission is necessary");
                    // The dialog has only a positive button, so the request is made only when the
                    // user confirms.
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(ParentsAuth_Activity.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions(this, new
                            String[]{Manifest.permission.CALL_PHONE}, 1);
                }
                // Returns false whenever a dialog or request was started. The caller must not dial
                // now; a grant is handled later in onRequestPermissionsResult.
                return false;
            } else {
                return true;
            }
        } else {
            // Below API 23 permissions are granted at install time, so no runtime check is made.
            return true;
        }
    }


    /**
     * Handling the result of a permission request
     *
     * @param requestCode  int
     * @param permissions  String[]
     * @param grantResults int[]
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both takePermission and checkCallPermission use code 1, so either request lands in this
        // case.
        switch (requestCode) {
            case 1: {
                /**
                 * If request is cancelled, result arrays are empty.
                 */
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only grantResults[0] is read: for the call request that entry is CALL_PHONE,
                    // and for the launch request it is WRITE_CALENDAR. The phone is dialed only if
                    // the call number was tapped, as recorded in clickStatus.
                    if (clickStatus == 1) {
                        callPhone();
                    }
                } else {
                    // Shown for any refusal handled here, including a refused launch request.
                    Toast.makeText(this, "Permission is compulsory", Toast.LENGTH_SHORT).show();
                }
                return;
            }

        }
    }

}
