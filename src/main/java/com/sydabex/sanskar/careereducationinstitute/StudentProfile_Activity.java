/*
 * Loads the student's profile from the server, shows it, and lets the parent edit the e-mail,
 * address and mobile or upload a new photo. onCreate needs a network connection and otherwise
 * closes the screen at once. downloadProfile fills the views through showProfile, which also
 * writes the name fields and the mobile into SharedValues and the local database. The edit and the
 * photo upload share the profileUpdated callback, which reloads the profile on success, so the
 * stored copies are refreshed from the server's answer and not from the form.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import db.update.UpdateData;

import models.ResponseBean;
import models.StudentProfileBean;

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
 * Student profile: shows the profile, edits the parent's e-mail, address and mobile, and changes the photo.
 */
public class StudentProfile_Activity extends AppCompatActivity implements ICommonUtilities {

    /**
     * Request code for the image chooser, matched in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    ImageView iv_profile_pic;
    TextView tv_student_name, tv_class, tv_details;
    EditText et_email, et_address, et_mobile;
    Button btn_change_photo, btn_save;
    String schoolid, branchid, yearid, studentid;
    SharedValues sharedValues;
    CommunicationManager cmMgr;
    CustomProgressBar customProgressBar;
    UpdateData updateData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile);
        // Creates cmMgr, the helpers and the ids that the calls below use, so it must come first.
        bindUiElements();

        if (cmMgr.isOnline(this)) {
            downloadProfile();
        } else {
            Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            // Without a network the screen closes, since it has nothing to show offline.
            finish();
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cmMgr.isOnline(StudentProfile_Activity.this)) {
                    editProfile();
                } else {
                    cmMgr.noNetwork();
                }
            }
        });

        btn_change_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Only image types are offered. The pick returns through onActivityResult with
                // PICK_IMAGE.
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select photo"), PICK_IMAGE);
            }
        });
    }

    @Override
    public void bindUiElements() {
        iv_profile_pic = (ImageView) findViewById(R.id.iv_profile_pic);
        tv_student_name = (TextView) findViewById(R.id.tv_student_name);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_details = (TextView) findViewById(R.id.tv_details);
        et_email = (EditText) findViewById(R.id.et_email);
        et_address = (EditText) findViewById(R.id.et_address);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        btn_change_photo = (Button) findViewById(R.id.btn_change_photo);
        btn_save = (Button) findViewById(R.id.btn_save);

        sharedValues = SharedValues.getInstance(this);
        cmMgr = new CommunicationManager(this);
        customProgressBar = new CustomProgressBar(this);
        updateData = new UpdateData(this);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        studentid = sharedValues.getData(SharedValues.studentId);
    }

    /**
     * Requests the profile for the stored school, branch, year and student ids and shows the first
     * entry of the list. A non-200 code or an empty body shows "Record not found". A network
     * failure only dismisses the progress dialog and logs the error.
     */
    public void downloadProfile() {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        webApi.mobileGetStudentProfileInfo(schoolid, branchid, yearid, studentid).enqueue(new Callback<List<StudentProfileBean>>() {
            @Override
            public void onResponse(Call<List<StudentProfileBean>> call, Response<List<StudentProfileBean>> response) {
                customProgressBar.dismissDialog();
                List<StudentProfileBean> list = response.body();
                Log.e("", "onResponse code: " + response.code());
                if (response.code() == 200 && list != null && list.size() > 0) {
                    showProfile(list.get(0));
                } else {
                    Toast.makeText(StudentProfile_Activity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<StudentProfileBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    private void showProfile(StudentProfileBean bean) {
        // The name is the first and last names joined by a space. The same string is saved as
        // studentName below.
        String studentName = bean.getFirstname() + " " + bean.getLastname();
        tv_student_name.setText(studentName);
        tv_class.setText(bean.getClassname() + " " + bean.getDivisionname());
        // The middle name is shown as the father's name and is saved as fatherName further down.
        tv_details.setText("Father: " + bean.getMiddlename() + "\nMother: " + bean.getMothername()
                + "\nDate of birth: " + bean.getBirthdate() + "\nAdmission date: " + bean.getAdmissiondate());
        et_email.setText(bean.getEmailid());
        et_address.setText(bean.getCurrentaddress());
        et_mobile.setText(bean.getPrimarymobile());
        // Glide is asked to load only when a photo value is present, so an empty value leaves the
        // image view's current picture in place.
        if (bean.getPhotoname() != null && !bean.getPhotoname().equals("")) {
            Glide.with(this).load(bean.getPhotoname()).into(iv_profile_pic);
        }

        // keep the stored account in step with the profile
        sharedValues.saveData(SharedValues.studentName, studentName);
        sharedValues.saveData(SharedValues.fatherName, bean.getMiddlename());
        sharedValues.saveData(SharedValues.motherName, bean.getMothername());
        sharedValues.saveData(SharedValues.lastName, bean.getLastname());
        sharedValues.saveData(SharedValues.mobileNumber, bean.getPrimarymobile());
        // The same values go to the local database record for this student id, matching what was
        // saved in SharedValues above.
        updateData.updateStudentData(studentid, bean.getMiddlename(), bean.getMothername(), bean.getLastname(),
                bean.getPrimarymobile(), studentName);
    }

    /**
     * Sends the trimmed form values along with the ids. Nothing is checked here, so blank fields
     * are sent as empty strings.
     */
    public void editProfile() {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        webApi.editParentProfile(schoolid, yearid, branchid, studentid, et_email.getText().toString().trim(),
                et_address.getText().toString().trim(), et_mobile.getText().toString().trim()).enqueue(profileUpdated("Profile updated successfully."));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from this chooser that carries a content URI starts an upload.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The chosen image is first copied to a cache file. If it can't be read, a toast
                // is shown and no upload is made.
                uploadPhoto(FileUtils.copyToCache(this, data.getData()));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to read the photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the photo as a multipart file part, with the ids as text/plain parts and a fifth text
     * part set to "true". The response goes through profileUpdated, so a successful upload reloads
     * the profile and its photo.
     */
    public void uploadPhoto(File photo) {
        customProgressBar.showDialog();
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", photo.getName(),
                RequestBody.create(MediaType.parse("image/*"), photo));
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        webApi.updateStudentTeacherProfilePic(RequestBody.create(text, schoolid), RequestBody.create(text, branchid),
                RequestBody.create(text, yearid), RequestBody.create(text, studentid), RequestBody.create(text, "true"),
                filePart).enqueue(profileUpdated("Photo updated successfully."));
    }

    // On success shows the message and reloads the profile
    private Callback<List<ResponseBean>> profileUpdated(final String message) {
        // One callback builder serves both the edit and the upload; only the success message
        // differs. Success means a 200 code, a non-empty body and a first message equal to
        // "success", ignoring case.
        return new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                customProgressBar.dismissDialog();
                List<ResponseBean> list = response.body();
                if (response.code() == 200 && list != null && list.size() > 0 && "success".equalsIgnoreCase(list.get(0).getMessage())) {
                    new CustomDialog(StudentProfile_Activity.this).showDialog(message);
                    // Reloading passes the server's data through showProfile again, which also
                    // refreshes SharedValues and the local database.
                    downloadProfile();
                } else {
                    Toast.makeText(StudentProfile_Activity.this, "Something went wrong,please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(StudentProfile_Activity.this, "Something went wrong,please try again", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide animations to the closing transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
