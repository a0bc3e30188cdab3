/*
 * Lets a parent send a comment to a chosen staff member, with a file if one is picked, as a
 * multipart upload. onCreate binds the views and reads the school, branch, year and student ids
 * from SharedValues. It then puts a placeholder entry with id "-" in the staff spinner and, when
 * online, fills the rest of the spinner from the admin-details call. The spinner listener keeps
 * mStaffid in step with the selected position through two parallel lists, and the file chooser
 * result is copied into attachment. The send button checks the input before sendFile posts
 * everything, and a successful send resets the comment, the attachment and the staff choice.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import models.AdminBean;
import models.ResponseBean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.FileUtils;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Feedback box: sends a comment, with a file if one is chosen, to a member of staff.
 */
public class SendFile_Activity extends AppCompatActivity implements ICommonUtilities {

    /**
     * Request code given to the chooser and matched in onActivityResult, so only that result is
     * treated as a file pick.
     */
    private static final int FILE_CHOOSER = 1;

    EditText et_parent_name, et_comment;
    Spinner sp_teacher_name;
    TextView tv_file_name;
    Button btn_choose_file, btn_send;
    /**
     * Only mStaffid has a starting value. "-" is the placeholder id that the send button refuses,
     * so nothing can be sent before a real staff entry is selected.
     */
    String schoolid, branchid, yearid, mStudentid, mStaffid = "-";
    /**
     * Cache copy of the picked file, or null when none is chosen. sendFile uses null to leave out
     * the file part and to send the flag "0".
     */
    File attachment;
    /**
     * Parallel lists: index i of the names shown in the spinner matches index i of the ids, so a
     * selected position maps straight to a staff id. Index 0 holds the placeholder.
     */
    ArrayList<String> staffNameArrayList = new ArrayList<>();
    ArrayList<String> staffIdArrayList = new ArrayList<>();
    SharedValues sharedValues;
    CommunicationManager mCommMgr;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_file);
        // Must run first, since it creates mCommMgr and finds the spinner that the next lines use.
        bindUiElements();
        // The placeholder is added first so it sits at position 0, the position the success path
        // selects again.
        staffNameArrayList.add("Select staff");
        staffIdArrayList.add("-");
        // When offline the spinner gets only the placeholder, so the "-" check keeps sending
        // blocked.
        if (mCommMgr.isOnline(this)) {
            downloadAdminDetails();
        } else {
            setStaffAdapter();
        }

        sp_teacher_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the id list, so selecting the placeholder sets mStaffid
                // back to "-".
                mStaffid = staffIdArrayList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type is accepted. The pick comes back through onActivityResult with
                // FILE_CHOOSER.
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "Select file"), FILE_CHOOSER);
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: the network first, then both text fields non-blank
                // after trimming, then a staff choice. sendFile is called only when all of them
                // pass.
                if (!mCommMgr.isOnline(SendFile_Activity.this)) {
                    mCommMgr.noNetwork();
                } else if (et_parent_name.getText().toString().trim().length() == 0 || et_comment.getText().toString().trim().length() == 0) {
                    Toast.makeText(SendFile_Activity.this, "Fill all fields.", Toast.LENGTH_SHORT).show();
                } else if (mStaffid.equals("-")) {
                    Toast.makeText(SendFile_Activity.this, "Select staff", Toast.LENGTH_SHORT).show();
                } else {
                    sendFile();
                }
            }
        });
    }

    @Override
    public void bindUiElements() {
        et_parent_name = (EditText) findViewById(R.id.et_parent_name);
        et_comment = (EditText) findViewById(R.id.et_comment);
        sp_teacher_name = (Spinner) findViewById(R.id.sp_teacher_name);
        tv_file_name = (TextView) findViewById(R.id.tv_file_name);
        btn_choose_file = (Button) findViewById(R.id.btn_choose_file);
        btn_send = (Button) findViewById(R.id.btn_send);
        sharedValues = SharedValues.getInstance(this);
        mCommMgr = new CommunicationManager(this);
        customProgressBar = new CustomProgressBar(this);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);
    }

    /**
     * Builds a new adapter over the name list on each call, so the spinner shows whatever entries
     * the list holds at that moment.
     */
    private void setStaffAdapter() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, staffNameArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_teacher_name.setAdapter(dataAdapter);
    }

    /**
     * Fetches staff for the stored school, year and branch and appends each entry's name and id to
     * the parallel lists. On a non-200 code, a null body or a network failure the lists keep only
     * the placeholder. The adapter is set in every case, so the spinner always gets one.
     */
    public void downloadAdminDetails() {
        customProgressBar.showDialog();
        WebApi wa = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        wa.getAllAdminDetalis(schoolid, yearid, branchid).enqueue(new Callback<List<AdminBean>>() {
            @Override
            public void onResponse(Call<List<AdminBean>> call, Response<List<AdminBean>> response) {
                List<AdminBean> dList = response.body();
                if (response.code() == 200 && dList != null) {
                    for (AdminBean adminBean : dList) {
                        staffNameArrayList.add(adminBean.getAdminName());
                        staffIdArrayList.add(adminBean.getStaffid());
                    }
                }
                setStaffAdapter();
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<AdminBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                setStaffAdapter();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without a content URI.
        if (requestCode == FILE_CHOOSER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The content URI is copied into a cache file so it can be sent as a File. Any
                // failure clears attachment, so an earlier choice is not sent by mistake.
                attachment = FileUtils.copyToCache(this, data.getData());
                tv_file_name.setText(attachment.getName());
            } catch (Exception e) {
                e.printStackTrace();
                attachment = null;
                tv_file_name.setText("No file chosen");
                Toast.makeText(this, "Unable to read the file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts each form field as a text/plain part, together with the file part when there is one.
     * The eighth text part is "1" when a file is attached and "0" otherwise, so it always agrees
     * with whether filePart is present.
     */
    public void sendFile() {
        customProgressBar.showDialog();
        MediaType text = MediaType.parse("text/plain");
        // Retrofit leaves out a null part, so the file is optional
        MultipartBody.Part filePart = attachment == null ? null : MultipartBody.Part.createFormData("file", attachment.getName(),
                RequestBody.create(MediaType.parse("file/*"), attachment));
        WebApi wa = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        wa.mobileSendFile(RequestBody.create(text, schoolid), RequestBody.create(text, et_parent_name.getText().toString().trim()),
                RequestBody.create(text, branchid), RequestBody.create(text, yearid), RequestBody.create(text, mStudentid),
                RequestBody.create(text, mStaffid), RequestBody.create(text, et_comment.getText().toString().trim()),
                RequestBody.create(text, attachment == null ? "0" : "1"), filePart).enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                customProgressBar.dismissDialog();
                List<ResponseBean> list = response.body();
                // Success needs a 200 code, a non-empty body and a first entry whose message
                // equals "success", ignoring case. Anything else shows the error toast and leaves
                // the form as it is.
                if (response.code() == 200 && list != null && list.size() > 0 && "success".equalsIgnoreCase(list.get(0).getMessage())) {
                    new CustomDialog(SendFile_Activity.this).showDialog("Feedback sent successfully.");
                    // The parent name is kept. The comment, the attachment and the staff choice
                    // are cleared, and moving the spinner back to position 0 lets the listener set
                    // mStaffid to "-".
                    et_comment.setText("");
                    attachment = null;
                    tv_file_name.setText("No file chosen");
                    sp_teacher_name.setSelection(0);
                } else {
                    Toast.makeText(SendFile_Activity.this, "Error occurred,please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(SendFile_Activity.this, "Something went wrong,please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide animations to the closing transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
