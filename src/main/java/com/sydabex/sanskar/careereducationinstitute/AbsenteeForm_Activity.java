/*
 * Lets a parent send an absentee form for the current student to a chosen admin. onCreate binds
 * the views and seeds the spinner with a "Select admin" entry whose id is "-". When online, it
 * downloads the admin list, appending names and ids to two parallel lists so that a spinner
 * position maps to a staff id. The submit button checks the first-time flag, connectivity, both
 * text fields and the admin choice, and then postStudentAbsentee sends the ids and text and reacts
 * to the server's message string. A local broadcast receiver, registered in onPostCreate and
 * removed in onDestroy, closes the screen when the broadcast carries the value "inactive".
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import models.AdminBean;
import models.PostAdminBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Absentee Form.
 */
public class AbsenteeForm_Activity extends AppCompatActivity implements ICommonUtilities {


    Typeface mTypeFace;
    String schoolid, branchid, yearid;
    String mStudentid = "", mStaffid = "";
    Button btn_abs_submit;
    EditText et_parent_name, et_reason;
    TextView tv_reason, txt_note;
    Spinner sp_teacher_name;
    CommunicationManager mCommMgr;
    SharedValues sharedValues;
    /**
     * Parallel to staffIdArrayList: index i in both lists is the same admin, and index 0 is the
     * placeholder.
     */
    ArrayList<String> staffNameArrayList;
    ArrayList<String> staffIdArrayList;
    CustomProgressBar customProgressBar;
    // Finish this screen when an "inactive" broadcast arrives
    private BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String active = intent.getStringExtra("inactive");
            // The comparison ignores case, so "INACTIVE" also finishes the screen.
            if (active.equalsIgnoreCase("inactive")) {
                sessionClear();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absentee_form);
        bindUiElements();
        // The placeholder must be added before any download, so downloaded admins start at index 1
        // and spinner positions line up with staffIdArrayList.
        staffNameArrayList.add("Select admin");
        staffIdArrayList.add("-");
        if (mCommMgr.isOnline(this)) {
            downloadAdminDetails();
        } else {
            // When offline, the spinner shows only the placeholder entry.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, staffNameArrayList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_teacher_name.setAdapter(dataAdapter);
        }

        sp_teacher_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
                // The position indexes the id list directly; position 0 yields "-", which submit
                // treats as no admin chosen.
                mStaffid = staffIdArrayList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        btn_abs_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the firstTime flag is set, submit just closes the screen instead of
                // posting.
                if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                    sessionClear();
                } else {
                    if (mCommMgr.isOnline(AbsenteeForm_Activity.this)) {
                        // Both fields are trimmed before the check, so whitespace-only input
                        // counts as empty; matches("") is true only for an empty string.
                        if (et_parent_name.getText().toString().trim().matches("") ||
                                et_reason.getText().toString().trim().matches("")) {
                            Toast.makeText(AbsenteeForm_Activity.this, "Fill all fields.", Toast.LENGTH_SHORT).show();
                        } else {
                            if (mStaffid.equals("-")) {
                                Toast.makeText(AbsenteeForm_Activity.this, "Select admin", Toast.LENGTH_SHORT).show();
                            } else {
                                postStudentAbsentee();
                            }

                        }
                    } else {
                        Toast.makeText(AbsenteeForm_Activity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                        // If the device is offline at submit time, the screen shows the network
                        // error and closes.
                        finish();
                    }
                }
            }
        });

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.length() > 0) {
                        String items = String.valueOf(et_reason.getText().toString().length());
                        // Shows a live character count against 500; for example, 42 characters
                        // gives the reason label followed by " 42/500", and the count includes
                        // spaces that trim removes later.
                        tv_reason.setText(getResources().getString(R.string.str_reason) + " " + items + "/500");
                    } else {
                        tv_reason.setText(getResources().getString(R.string.str_reason));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds a PostAdminBean from the form and the stored ids and posts it asynchronously; the
     * dialog is shown here and dismissed in both callbacks.
     */
    public void postStudentAbsentee() {
        customProgressBar.showDialog();

        WebApi wa = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        PostAdminBean postAdminBean = new PostAdminBean();
        postAdminBean.setParentname(et_parent_name.getText().toString().trim());
        // Integer.valueOf throws NumberFormatException for non-numeric text, so the placeholder id
        // "-" must be rejected before this call, as the submit handler does.
        postAdminBean.setSchoolid(Integer.valueOf(schoolid));
        postAdminBean.setBranchid(Integer.valueOf(branchid));
        postAdminBean.setYearid(Integer.valueOf(yearid));
        postAdminBean.setStudentid(Integer.valueOf(mStudentid));
        postAdminBean.setStaffid(Integer.valueOf(mStaffid));
        postAdminBean.setComment(et_reason.getText().toString().trim());
        // Logs the request body as JSON.
        Log.e("", "RegisterDeviceForNotification: " + new Gson().toJson(postAdminBean));
        wa.mobilePostStudentAbsentee(postAdminBean).enqueue(new retrofit2.Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                int jsonCode = response.code();
                List<ResponseBean> responseBeen = response.body();
                Log.e("", "onResponse code: " + jsonCode);
                if (jsonCode == 200) {
                    // Only the first entry's message is read, and the outcome is decided by
                    // comparing that string.
                    String s = responseBeen.get(0).getMessage();
                    Log.e("", "onResponse: " + s);
                    // On "success" the form is reset: both fields are cleared, the counter label
                    // is restored and the spinner moves back to the placeholder.
                    if (s.equals("success")) {
                        new CustomDialog(AbsenteeForm_Activity.this).showDialog("Absentee form added successfully.");
                        et_parent_name.setText("");
                        et_reason.setText("");
                        tv_reason.setText(getResources().getString(R.string.str_reason));
                        // Set here as well, since setSelection may not report a change, or not at
                        // once, when position 0 is already selected.
                        mStaffid = "-";
                        sp_teacher_name.setSelection(0);
                    } else {
                        if (s.equals("Error")) {
                            Toast.makeText(AbsenteeForm_Activity.this, "Error occurred,please try again", Toast.LENGTH_SHORT).show();
                        } else {
                            // "Already Post Absentee" is shown as it is; any other message gets
                            // the generic error text.
                            if (s.equals("Already Post Absentee"))
                                Toast.makeText(AbsenteeForm_Activity.this, s, Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(AbsenteeForm_Activity.this, "Error occurred,please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(AbsenteeForm_Activity.this, "Something went wrong,please try again", Toast.LENGTH_SHORT).show();
                }
                customProgressBar.dismissDialog();


            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                // On failure the code only hides the dialog and logs, so the form keeps its
                // content for another try.
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    @Override
    public void bindUiElements() {
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_reason.setTypeface(mTypeFace);
        et_parent_name = (EditText) findViewById(R.id.et_parent_name);
        et_parent_name.setTypeface(mTypeFace);
        et_reason = (EditText) findViewById(R.id.et_reason);
        et_reason.setTypeface(mTypeFace);
        sp_teacher_name = (Spinner) findViewById(R.id.sp_teacher_name);
        btn_abs_submit = (Button) findViewById(R.id.btn_abs_submit);
        btn_abs_submit.setTypeface(mTypeFace);
        customProgressBar = new CustomProgressBar(AbsenteeForm_Activity.this);
        sharedValues = SharedValues.getInstance(AbsenteeForm_Activity.this);
        mCommMgr = new CommunicationManager(AbsenteeForm_Activity.this);
        staffNameArrayList = new ArrayList<>();
        staffIdArrayList = new ArrayList<>();
        txt_note = (TextView) findViewById(R.id.txt_note);
        // INVISIBLE hides the note but keeps its space in the layout.
        txt_note.setVisibility(View.INVISIBLE);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);

    }

    /**
     * Requests admins by school, year and branch and appends their names and ids after the
     * placeholder; both callbacks set the spinner adapter, so the placeholder always appears.
     */
    public void downloadAdminDetails() {
        customProgressBar.showDialog();
        WebApi wa = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        wa.getAllAdminDetalis(schoolid, yearid, branchid).enqueue(new retrofit2.Callback<List<AdminBean>>() {
            @Override
            public void onResponse(Call<List<AdminBean>> call, Response<List<AdminBean>> response) {
                int jsonCode = response.code();
                List<AdminBean> dList = response.body();
                Log.e("", "onResponse code: " + jsonCode);
                // Error responses carry no body
                Log.e("", "onResponse: " + (dList != null ? dList.size() : 0));
                // Only a 200 response with a body adds admins; otherwise the spinner holds just
                // the placeholder.
                if (jsonCode == 200 && dList != null) {
                    if (dList.size() > 0) {
                        for (int i = 0; i < dList.size(); i++) {
                            staffNameArrayList.add(dList.get(i).getAdminName());
                            staffIdArrayList.add(dList.get(i).getStaffid());
                        }
                    }
                }
                // Fill the spinner with the downloaded admins
                final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AbsenteeForm_Activity.this, android.R.layout.simple_spinner_item, staffNameArrayList);

                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_teacher_name.setAdapter(dataAdapter);
                customProgressBar.dismissDialog();


            }

            @Override
            public void onFailure(Call<List<AdminBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AbsenteeForm_Activity.this, android.R.layout.simple_spinner_item, staffNameArrayList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_teacher_name.setAdapter(dataAdapter);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onPostCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Listen for the "inactive" broadcast.
        LocalBroadcastManager.getInstance(AbsenteeForm_Activity.this).
                registerReceiver(mHandleMessageReceiver, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
    }

    /**
     * Only finishes this activity; no stored values are changed here.
     */
    private void sessionClear() {
        AbsenteeForm_Activity.this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animations after the default back handling finishes the activity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
