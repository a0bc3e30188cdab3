/*
 * Runs a loan application form in two modes chosen by the "key" intent extra: "update" shows an
 * existing LoanDetailsBean with most fields locked and prebuilds the PostEducationLoan, while any
 * other key fetches loan types and student details to prefill a new form. Submitting validates the
 * fields, asks for confirmation and posts the loan, and the loan id that comes back unlocks
 * document upload. Uploading runs pickDocument, open, the row radio buttons, selectFileOption, one
 * of three pickers, onActivityResult and postDocument in that order. These steps pass the chosen
 * document id and name, the file, its name and extension and the isFileTaken flag to each other
 * through fields.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Scroller;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityEducationLoanBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomDocumentBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomDocumentPickBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomPostAlertBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomSelectOptionBinding;

import databinding.EducationLoanBinding;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import models.LoanDetailsBean;
import models.LoanDocumentBean;
import models.LoanTypeBean;
import models.PostEducationLoan;
import models.ResponseBean;
import models.StudentInformationLoan;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CreateGson;
import support.CustomProgressBar;
import support.FileUtils;
import support.RetrofitBuilder;
import support.SharedValues;
import support.SpinnerArrayAdapter;
import support.WebApi;

/**
 * Both the form views and the form model live in fields for the whole activity. The protected
 * hooks below let a subclass change the layout, the loan type request, whether the spinner can be
 * edited and the back-navigation match value, while the submit and upload flows stay shared.
 */
public class EducationLoanActivity extends AppCompatActivity
{
    /**
     * Request codes for startActivityForResult. onActivityResult tells the camera, gallery and
     * document pickers apart only by these values, so the three must stay distinct.
     */
    public static final int PICK_IMAGE = 100;
    protected static final int FILE_CHOOSER = 2;
    public static final int REQUEST_CAMERA = 0;

    /**
     * activityEducationLoanBinding gives access to the views. educationLoanBinding is the data
     * object bound into that layout, and validation and submit read every form value from its
     * getters.
     */
    ActivityEducationLoanBinding activityEducationLoanBinding;
    EducationLoanBinding educationLoanBinding;
    /**
     * The picker-choice dialog is built once in bindUI and shown again on each selectFileOption
     * call. The confirmation dialog in submitClick and the document dialog in open are separate
     * locals that shadow these names.
     */
    CustomSelectOptionBinding customSelectOptionBinding;
    AlertDialog.Builder dialogBuilder;
    AlertDialog alertDialog;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    CommunicationManager communicationManager;
    Intent intent;
    /**
     * Set only in update mode, from the "MyClass" serializable extra.
     */
    LoanDetailsBean loanDetailsBean;
    CustomDocumentPickBinding customDocumentPickBinding;
    /**
     * loanId stays 0 until an update intent supplies it or a loan post succeeds, and outside
     * update mode documentClick refuses uploads while it is 0. pickOrCapture records the last
     * picker used: 1 camera, 2 gallery, 3 document file. documentId is the docid of the row last
     * chosen in the document list.
     */
    int loanTypeId,schoolTypeId,loanStatus,loanId,pickOrCapture,documentId;
    /**
     * isFileTaken is true only after onActivityResult has a usable file ready, and the document
     * dialog's submit button requires it. isRadioClick turns true when a document row is chosen,
     * the Choose File button requires it, and closing the document dialog clears it.
     */
    boolean isFileTaken, isRadioClick;
    /**
     * In update mode this object is created in bindUI with the loaded ids. In insert mode
     * submitClick builds a fresh one on every confirmation.
     */
    PostEducationLoan postEducationLoan;
    /**
     * The camera writes its capture into this folder at the root of external storage, and
     * onActivityResult looks for the capture there by name.
     */
    File directoryFile;
    /**
     * staticImg is the fixed capture file name, so each capture overwrites the last one.
     * imageFilePath is the path of that capture, which is deleted after a successful upload.
     * fileName and fileExtension (with its leading dot) go into the upload request.
     */
    String staticImg = "temp_image.jpg",imageFilePath,loanType,fileName = "", documentName = "", fileExtension = "";
    /**
     * compressedImage is the file actually uploaded. For photos it is the compressed copy. For
     * document picks it is the picked file itself, which is not compressed.
     */
    File tempFile,compressedImage;
    Uri selectedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The returned binding is stored as ActivityEducationLoanBinding, so whatever layout
        // layoutId() returns must generate that binding type or the assignment fails at runtime.
        activityEducationLoanBinding = DataBindingUtil.setContentView(this, layoutId());
        bindUI();
    }

    /** The hooks OtherLoanActivity overrides: its layout, editable loan type, loan types and the "from" value ViewLoanActivity gives it. */
    protected int layoutId()
    {
        return R.layout.activity_education_loan;
    }

    /**
     * With false the loan type spinner can't be changed. In update mode bindUI disables it anyway,
     * whatever this returns.
     */
    protected boolean loanTypeEnabled()
    {
        return false;
    }

    /**
     * getLoanType fills the spinner from whatever call this returns, so an override only changes
     * the source of the list.
     */
    protected Call<List<LoanTypeBean>> loanTypes(WebApi webApi)
    {
        return webApi.mobileLoanTypes();
    }

    /**
     * onBackPressed compares this with the "from" int extra. Because that extra defaults to 0 when
     * missing, a launch without it never matches the default value 1.
     */
    protected int fromViewLoan()
    {
        return 1;
    }

    /**
     * Fills the label texts first and attaches the model, then sets up helpers and the picker
     * dialog, and only then branches on network state and mode. The mode branch writes into
     * educationLoanBinding, so that object must already be bound at that point.
     */
    private void bindUI()
    {
        setSupportActionBar(activityEducationLoanBinding.toolbar);
        educationLoanBinding = new EducationLoanBinding();
        // Label strings come from resources and go into the model, and the layout reads its
        // captions from there.
        educationLoanBinding.setLoanAmountText(getResources().getString(R.string.loanamount));

        educationLoanBinding.setPurposeOfLoanText(getResources().getString(R.string.loanpurpose));
        educationLoanBinding.setStudNameText(getResources().getString(R.string.loannamestudent));
        educationLoanBinding.setFatherNameText(getResources().getString(R.string.fathername));
        educationLoanBinding.setMotherNameText(getResources().getString(R.string.mothername));
        educationLoanBinding.setAddressText(getResources().getString(R.string.address));

        educationLoanBinding.setParentEmailIdText(getResources().getString(R.string.emailid));
        educationLoanBinding.setParentMobileNoText(getResources().getString(R.string.mobileno));
        educationLoanBinding.setSchoolNameText(getResources().getString(R.string.schoolname));
        educationLoanBinding.setSchoolNameEmailIdText(getResources().getString(R.string.schoolemailid));
        educationLoanBinding.setSchoolMobileNoText(getResources().getString(R.string.schoolmobileno));

        educationLoanBinding.setSchoolAddressText(getResources().getString(R.string.schooladdress));
        educationLoanBinding.setBankNameText(getResources().getString(R.string.bankname));
        educationLoanBinding.setIfscCodeText(getResources().getString(R.string.ifsccode));
        educationLoanBinding.setAccountNoText(getResources().getString(R.string.accountno));
        educationLoanBinding.setDocumentText(getResources().getString(R.string.documents));
        activityEducationLoanBinding.setEducationLoanBinding(educationLoanBinding);

        // Kept in a field because documentClick, submitClick, getLoanType and onBackPressed
        // re-read the "key" and "from" extras later.
        intent = getIntent();
        Log.e("", "bindUI: "+intent.getStringExtra("key"));
        directoryFile = new File(Environment.getExternalStorageDirectory() + "/temp_images");
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = new CustomProgressBar(this);
        communicationManager = new CommunicationManager(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Applied before the mode branch. Update mode and a successful post both disable the
        // spinner again later.
        activityEducationLoanBinding.spinnerLoanType.setEnabled(loanTypeEnabled());

        // A Scroller plus a vertical scroll bar let a long multi-line address scroll inside the
        // field.
        activityEducationLoanBinding.editTextAddress.setScroller(new Scroller(getApplicationContext()));
        activityEducationLoanBinding.editTextAddress.setVerticalScrollBarEnabled(true);

        // Built once so that selectFileOption only has to relabel and show it. Because it can't be
        // cancelled, only its option rows close it.
        dialogBuilder = new AlertDialog.Builder(this);
        customSelectOptionBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.custom_select_option,null,false);
        dialogBuilder.setView(customSelectOptionBinding.getRoot());
        alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);

        // When offline, nothing is fetched or prefilled and the form stays empty apart from its
        // labels.
        if(communicationManager.isOnline(this))
        {
            // Update mode fills the form from the passed bean and fetches nothing.
            if(intent.getStringExtra("key").equals("update"))
            {
                loanDetailsBean =(LoanDetailsBean) intent.getSerializableExtra("MyClass");
                // The submit button is hidden here, so in update mode this form is only used to
                // upload documents.
                activityEducationLoanBinding.submitButton.setVisibility(View.GONE);
                activityEducationLoanBinding.spinnerLoanType.setEnabled(false);
                activityEducationLoanBinding.loanAmountEditText.setEnabled(false);
                activityEducationLoanBinding.emailIdEditText.setEnabled(false);
                activityEducationLoanBinding.schoolEmailEditText.setEnabled(false);
                activityEducationLoanBinding.mobileNoEditText.setEnabled(false);
                activityEducationLoanBinding.schoolMobileNoEditText.setEnabled(false);
                activityEducationLoanBinding.editTextAddress.setEnabled(false);
                activityEducationLoanBinding.schoolAddressEditText.setEnabled(false);
                activityEducationLoanBinding.bankNameEditText.setEnabled(false);
                activityEducationLoanBinding.ifscCodeEditText.setEnabled(false);
                activityEducationLoanBinding.accountNoEditText.setEnabled(false);

                // The ids and status are set once here. submitClick's update branch then only
                // copies text fields over them.
                postEducationLoan = new PostEducationLoan();

                educationLoanBinding.setLoanAmount(loanDetailsBean.getLoanamount());
                educationLoanBinding.setPurposeOfLoan(loanDetailsBean.getLoanpurpose());
                educationLoanBinding.setStudName(loanDetailsBean.getFullname());
                educationLoanBinding.setFatherName(loanDetailsBean.getFathername());
                educationLoanBinding.setMotherName(loanDetailsBean.getMothername());

                educationLoanBinding.setAddress(loanDetailsBean.getParentaddress().trim());
                educationLoanBinding.setParentEmailId(loanDetailsBean.getParentemailid());
                educationLoanBinding.setParentMobile(loanDetailsBean.getParentmobile());
                educationLoanBinding.setSchoolName(loanDetailsBean.getSchoolname());
                educationLoanBinding.setSchoolAddress(loanDetailsBean.getSchooladdress().trim());
                educationLoanBinding.setSchoolNameEmailId(loanDetailsBean.getSchoolemailid());
                educationLoanBinding.setSchoolMobileNo(loanDetailsBean.getSchoolmobileno());
                educationLoanBinding.setBankName(loanDetailsBean.getBankname());
                educationLoanBinding.setIfscCode(loanDetailsBean.getIFSCcode());
                educationLoanBinding.setAccountNo(loanDetailsBean.getAccountno());
                loanId = loanDetailsBean.getLoanid();
                loanTypeId = loanDetailsBean.getLoantypeid();
                schoolTypeId = loanDetailsBean.getSchooltypeid();
                // The loan status arrives as text and is parsed with Integer.valueOf, so it must
                // be numeric.
                loanStatus = Integer.valueOf(loanDetailsBean.getLoanstatus());
                postEducationLoan.setLoanid(loanId);
                // SharedValues stores ids as strings, and they are parsed to int for the request
                // model.
                postEducationLoan.setSchoolid(Integer.valueOf(sharedValues.getData(SharedValues.schoolId)));
                postEducationLoan.setLoantype(loanTypeId);
                postEducationLoan.setStudentid(Integer.valueOf(sharedValues.getData(SharedValues.studentId)));
                postEducationLoan.setSchooltypeid(schoolTypeId);
                postEducationLoan.setLoanstatus(loanStatus);
                // The spinner gets a single entry holding the purpose text, because loan types are
                // not fetched in this mode.
                List<String> list = new ArrayList<String>();
                list.add(educationLoanBinding.getPurposeOfLoan());
                ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_dropdown_item, list);
                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                activityEducationLoanBinding.spinnerLoanType.setAdapter(dataAdapter);
            }
            else
            {
                // Both requests run at the same time and write different model fields: the loan
                // type selection sets the purpose, while getLoanInfo sets names, contacts and
                // addresses. Their finishing order therefore does not matter.
                getLoanType();
                getLoanInfo();
            }

        }
        else
        {
            communicationManager.noNetwork();
        }


    }

    /**
     * Outside update mode an upload needs a loan id from a successful postLoanInfo. Without one
     * the user only sees a toast.
     */
    public void documentClick(View view)
    {
        if (intent.getStringExtra("key").equals("update"))
        {
            pickDocument();
        }
        else
        {
            if (loanId != 0)
            {
                 pickDocument();
            }
            else
            {
                Toast.makeText(this, "Please first submit loan details", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Hides the keyboard, validates, checks the network and then asks for confirmation. Only the
     * Yes button builds and posts the request.
     */
    public void submitClick(View view)
    {
        hideKeyPad();
        if (validation())
        {
            if(communicationManager.isOnline(this))
            {

                // This local builder and dialog shadow the fields, so the picker-choice dialog
                // built in bindUI is left alone.
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

                final CustomPostAlertBinding customPostAlertBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_post_alert, null, false);
                dialogBuilder.setView(customPostAlertBinding.getRoot());
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.setCancelable(false);

                alertDialog.show();
                customPostAlertBinding.btnYes.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        alertDialog.dismiss();

                        // The update branch reuses the object prepared in bindUI, so loan id,
                        // school and student ids, type and status keep their loaded values and
                        // only the text fields change.
                        if (intent.getStringExtra("key").equals("update"))
                        {
                            postEducationLoan.setLoanamount(educationLoanBinding.getLoanAmount());
                            postEducationLoan.setPurposeofloan(educationLoanBinding.getPurposeOfLoan());
                            postEducationLoan.setFullname(educationLoanBinding.getStudName());
                            postEducationLoan.setFathername(educationLoanBinding.getFatherName());
                            postEducationLoan.setMothername(educationLoanBinding.getMotherName());
                            postEducationLoan.setCurrentaddress(educationLoanBinding.getAddress().trim());
                            postEducationLoan.setEmailid(educationLoanBinding.getParentEmailId());
                            postEducationLoan.setPrimarymobile(educationLoanBinding.getParentMobile());
                            postEducationLoan.setSchoolName(educationLoanBinding.getSchoolName());
                            postEducationLoan.setSchooladdress(educationLoanBinding.getSchoolAddress().trim());
                            postEducationLoan.setSchoolemailid(educationLoanBinding.getSchoolNameEmailId());
                            postEducationLoan.setSchoolNo(educationLoanBinding.getSchoolMobileNo());
                            postEducationLoan.setBankname(educationLoanBinding.getBankName());
                            postEducationLoan.setIFSCCode(educationLoanBinding.getIfscCode());
                            postEducationLoan.setAccountno(educationLoanBinding.getAccountNo());
                            Log.e("", "submitClick: "+CreateGson.toJson(postEducationLoan));
                            postLoanInfo(postEducationLoan);
                        }
                        else
                        {
                            // In insert mode a new object is built each time. loanId is 0 on the
                            // first post and holds the id returned by an earlier success on a
                            // repeat submit.
                            postEducationLoan = new PostEducationLoan();

                            postEducationLoan.setLoanid(loanId);
                            postEducationLoan.setSchoolid(Integer.valueOf(sharedValues.getData(SharedValues.schoolId)));
                            postEducationLoan.setLoantype(loanTypeId);
                            postEducationLoan.setLoanamount(educationLoanBinding.getLoanAmount());
                            postEducationLoan.setPurposeofloan(educationLoanBinding.getPurposeOfLoan());
                            postEducationLoan.setFullname(educationLoanBinding.getStudName());
                            postEducationLoan.setFathername(educationLoanBinding.getFatherName());
                            postEducationLoan.setMothername(educationLoanBinding.getMotherName());
                            postEducationLoan.setCurrentaddress(educationLoanBinding.getAddress().trim());
                            postEducationLoan.setEmailid(educationLoanBinding.getParentEmailId());
                            postEducationLoan.setPrimarymobile(educationLoanBinding.getParentMobile());
                            postEducationLoan.setSchoolName(educationLoanBinding.getSchoolName());
                            postEducationLoan.setSchooladdress(educationLoanBinding.getSchoolAddress().trim());
                            postEducationLoan.setSchoolemailid(educationLoanBinding.getSchoolNameEmailId());
                            postEducationLoan.setSchoolNo(educationLoanBinding.getSchoolMobileNo());
                            postEducationLoan.setBankname(educationLoanBinding.getBankName());
                            postEducationLoan.setIFSCCode(educationLoanBinding.getIfscCode());
                            postEducationLoan.setAccountno(educationLoanBinding.getAccountNo());
                            postEducationLoan.setStudentid(Integer.valueOf(sharedValues.getData(SharedValues.studentId)));
                            // New loans always send school type id 2 and loan status 0.
                            postEducationLoan.setSchooltypeid(2);//static value
                            postEducationLoan.setLoanstatus(0);//static value
                            Log.e("", "submitClick: "+CreateGson.toJson(postEducationLoan));
                            postLoanInfo(postEducationLoan);
                        }
                    }
                });
                customPostAlertBinding.btnNo.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        alertDialog.dismiss();
                    }
                });

            }
            else
            {
                communicationManager.noNetwork();
            }
        }

    }

    /**
     * When the SharedValues firstTime flag is set, nothing is sent and only the inactive-status
     * text is shown.
     */
    public  void postLoanInfo(PostEducationLoan postEducationLoan)
    {
        if(sharedValues.getBooleanData(SharedValues.firstTime))
        {
            Toast.makeText(this, ""+getResources().getString(R.string.str_status_inactive), Toast.LENGTH_SHORT).show();
        }
        else
        {
            customProgressBar.showDialog();
            // A WebApi is created from CommunicationManager.finalUrl on every call, so a changed
            // base URL takes effect on the next request.
            WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);

            // urlLink is only logged. The request path comes from the WebApi method itself.
            String urlLink = CommunicationManager.finalUrl + "Mobile_LoanAddEdit";
            Log.e("", "postLoanInfo: " + "" + urlLink);

            webApi.mobileLoanAddEdit(postEducationLoan).enqueue(new Callback<List<ResponseBean>>()
            {
                @Override
                public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response)
                {
                    int statusCode = response.code();
                    List<ResponseBean> responseBeanList = response.body();
                    Log.e("", "onResponse code: " + statusCode);
                    // The progress dialog closes before the response is examined, so every path
                    // through onResponse ends it.
                    customProgressBar.dismissDialog();

                    if (statusCode == 200)
                    {
                        // Only the first element is read: its message is shown to the user and its
                        // loanid is stored.
                        if(responseBeanList.size() > 0)
                        {
                             String name = responseBeanList.get(0).getMessage();

                             // Storing this id is what lets documentClick open the document flow
                             // in insert mode.
                             loanId = responseBeanList.get(0).getLoanid();
                             Log.e("", "onResponse: " + name);
                             // After success the same fields as in update mode are locked, plus
                             // the loan type spinner.
                             activityEducationLoanBinding.loanAmountEditText.setEnabled(false);
                             activityEducationLoanBinding.spinnerLoanType.setEnabled(false);
                             activityEducationLoanBinding.emailIdEditText.setEnabled(false);
                             activityEducationLoanBinding.mobileNoEditText.setEnabled(false);
                             activityEducationLoanBinding.editTextAddress.setEnabled(false);
                             activityEducationLoanBinding.schoolEmailEditText.setEnabled(false);
                             activityEducationLoanBinding.schoolMobileNoEditText.setEnabled(false);
                             activityEducationLoanBinding.schoolAddressEditText.setEnabled(false);
                             activityEducationLoanBinding.bankNameEditText.setEnabled(false);
                             activityEducationLoanBinding.ifscCodeEditText.setEnabled(false);
                             activityEducationLoanBinding.accountNoEditText.setEnabled(false);
                             new CustomDialog(EducationLoanActivity.this).showDialog(name);
                        }
                        else
                        {
                            Toast.makeText(EducationLoanActivity.this, "Oops Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }

                    } else
                    {
                        Toast.makeText(EducationLoanActivity.this, "Oops Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }

                }

                // Retrofit calls this on network errors or when the response cannot be converted,
                // and either case is reported to the user as a timeout.
                @Override
                public void onFailure(Call<List<ResponseBean>> call, Throwable t)
                {
                    customProgressBar.dismissDialog();
                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                    Toast.makeText(EducationLoanActivity.this, "Oops. Timeout error!", Toast.LENGTH_LONG).show();
                }
            });

        }

    }

    /**
     * Prefills student and school details for a new loan. The four ids are sent as stored strings,
     * without parsing.
     */
    public void getLoanInfo()
    {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        String schoolId = sharedValues.getData(SharedValues.schoolId);
        String branchId = sharedValues.getData(SharedValues.branchId);
        String yearId = sharedValues.getData(SharedValues.yearId);
        String studentId = sharedValues.getData(SharedValues.studentId);

        webApi.mobileGetStudentInformationsForLoan(schoolId,branchId,yearId,studentId).enqueue(new Callback<List<StudentInformationLoan>>()
        {
            @Override
            public void onResponse(Call<List<StudentInformationLoan>> call, Response<List<StudentInformationLoan>> response)
            {
                int statusCode = response.code();
                List<StudentInformationLoan> studentInformationLoanList = response.body();
                Log.e("", "onResponse code: " + statusCode);

                if (statusCode == 200)
                {
                    if (studentInformationLoanList.size() > 0)
                    {
                        // Only the first record is used, and it fills eight form fields. Loan
                        // amount and bank details are left for the user to type.
                        educationLoanBinding.setStudName(studentInformationLoanList.get(0).getFullname());
                        // The father name field is filled from the record's middle name value.
                        educationLoanBinding.setFatherName(studentInformationLoanList.get(0).getMiddlename());
                        educationLoanBinding.setMotherName(studentInformationLoanList.get(0).getMothername());
                        // trim() is called on both addresses, so the response must contain them.
                        educationLoanBinding.setAddress(studentInformationLoanList.get(0).getCurrentaddress().trim());
                        educationLoanBinding.setParentEmailId(studentInformationLoanList.get(0).getEmailid());
                        educationLoanBinding.setParentMobile(studentInformationLoanList.get(0).getPrimarymobile());
                        educationLoanBinding.setSchoolName(studentInformationLoanList.get(0).getSchoolName());
                        educationLoanBinding.setSchoolAddress(studentInformationLoanList.get(0).getSchooladdress().trim());


                    } else
                    {
                        Toast.makeText(EducationLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }

                } else
                {
                    Toast.makeText(EducationLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                // Closing the dialog at the end covers both the success and error branches.
                // onFailure closes it separately.
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<StudentInformationLoan>> call, Throwable t)
            {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }


    /**
     * Loads the loan type list into the spinner. Unlike the other requests, it shows no progress
     * dialog.
     */
    public void getLoanType()
    {
     WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);

        loanTypes(webApi).enqueue(new Callback<List<LoanTypeBean>>()
        {
            @Override
            public void onResponse(Call<List<LoanTypeBean>> call, Response<List<LoanTypeBean>> response)
            {
                int statusCode = response.code();
                final List<LoanTypeBean> loanTypeBeanList = response.body();
                Log.e("", "onResponse code: " + statusCode);

                if (statusCode == 200)
                {
                    if (loanTypeBeanList.size() > 0)
                    {
                        // The adapter and the listener share the same list, so a spinner position
                        // maps directly to loanTypeBeanList.get(position).
                        SpinnerArrayAdapter schoolYearSpinnerArrayAdapter = new SpinnerArrayAdapter(EducationLoanActivity.this,R.layout.simple_spinner_dropdown_item, loanTypeBeanList);
                        schoolYearSpinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                        activityEducationLoanBinding.spinnerLoanType.setAdapter(schoolYearSpinnerArrayAdapter);

                        // The selection listener is attached only when key is "insert". For any
                        // other non-update key the spinner shows the types, but loanTypeId and the
                        // purpose text are never set from it.
                        if (intent.getStringExtra("key").equals("insert"))
                        {
                            activityEducationLoanBinding.spinnerLoanType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                            {
                                public void onItemSelected(AdapterView parent, View view, int position, long id)
                                {
                                    // The chosen type's name doubles as the loan purpose, which
                                    // validation requires to be non-empty.
                                    loanTypeId = loanTypeBeanList.get(position).getLoantypeid();
                                    loanType = loanTypeBeanList.get(position).getLoantype();
                                    educationLoanBinding.setPurposeOfLoan(loanType);
                                }

                                public void onNothingSelected(AdapterView parent)
                                {

                                }
                            });
                        }
                    }
                    else
                    {
                        Toast.makeText(EducationLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(EducationLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
            }

            // A failure is only logged, and the spinner keeps whatever adapter it had before.
            @Override
            public void onFailure(Call<List<LoanTypeBean>> call, Throwable t)
            {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * Sends the chosen file and its metadata as a multipart request. It is only called from the
     * document dialog's submit button after isFileTaken is true.
     */
    public void postDocument()
    {
        if(sharedValues.getBooleanData(SharedValues.firstTime))
        {
            Toast.makeText(this, ""+getResources().getString(R.string.str_status_inactive), Toast.LENGTH_SHORT).show();
        }
        else
        {
            customProgressBar.showDialog();
            String urlLink = CommunicationManager.finalUrl + "Mobile_UploadLoanDocument";
            Log.e("", "getAllBranchName: " + "" + urlLink);

            WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
            // The file body is compressedImage: the compressed copy for photos, or the original
            // file for documents.
            RequestBody requestBody = RequestBody.create(MediaType.parse("file/*"), compressedImage);
            // The file part is sent under the form name "file", with fileName as its file name.
            MultipartBody.Part profilePart = MultipartBody.Part.createFormData("file", fileName,requestBody);

            // The eight text parts must stay in the parameter order of mobileUploadLoanDocument:
            // loan type id, loan id, school id, student id, document name, the constant "1",
            // document id and file extension.
            webApi.mobileUploadLoanDocument(RequestBody.create(MediaType.parse("text/plain"),String.valueOf(loanTypeId)),
                    RequestBody.create(MediaType.parse("text/plain"),String.valueOf(loanId)),
                    RequestBody.create(MediaType.parse("text/plain"),sharedValues.getData(SharedValues.schoolId)),
                    RequestBody.create(MediaType.parse("text/plain"),sharedValues.getData(SharedValues.studentId)),
                    RequestBody.create(MediaType.parse("text/plain"),documentName),
                    RequestBody.create(MediaType.parse("text/plain"),"1"),
                    RequestBody.create(MediaType.parse("text/plain"),String.valueOf(documentId)),
                    RequestBody.create(MediaType.parse("text/plain"),fileExtension),profilePart).enqueue(new Callback<List<ResponseBean>>()
            {
                @Override
                public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response)
                {
                    int statusCode = response.code();
                    List<ResponseBean> responseBeanList = response.body();
                    customProgressBar.dismissDialog();
                    if (statusCode == 200)
                    {
                        Log.e("", "onResponse code: " + statusCode);

                        if (responseBeanList.size() > 0)
                        {
                            String name = responseBeanList.get(0).getMessage();
                            new CustomDialog(EducationLoanActivity.this).showDialog(name);
                            // Clears the file state so that the next document needs a new file.
                            // The row selection, documentId and documentName stay as they were.
                            isFileTaken = false;
                            customDocumentPickBinding.fileNameTextView.setText("No file chosen");
                            // Only a camera capture is deleted, using imageFilePath, the original
                            // capture file. Gallery images and picked documents belong to the user
                            // and are left in place.
                            if (pickOrCapture == 1)
                            {
                                File photo =new File(imageFilePath);
                                photo.delete();

                            }
                        }
                        else
                        {
                            Toast.makeText(EducationLoanActivity.this, "Document not posted please try again", Toast.LENGTH_SHORT).show();
                        }

                    } else
                    {
                        Toast.makeText(EducationLoanActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<List<ResponseBean>> call, Throwable t)
                {
                    customProgressBar.dismissDialog();
                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());

                    Toast.makeText(EducationLoanActivity.this, "Time out", Toast.LENGTH_SHORT).show();

                }
            });

        }

    }

    /**
     * Builds a new dialog on every call and reassigns customDocumentPickBinding, which
     * onActivityResult and postDocument later write to. For that reason open must run before any
     * picker result arrives.
     */
    private void open(final List<LoanDocumentBean> loanDocumentBeanList)
    {

            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            customDocumentPickBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_document_pick, null, false);
            dialogBuilder.setView(customDocumentPickBinding.getRoot());
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.setCancelable(false);

            alertDialog.show();

            customDocumentPickBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            customDocumentPickBinding.recyclerView.setHasFixedSize(true);
            // MyAdapter is an inner class, so its radio handler writes documentId, documentName
            // and isRadioClick straight into this activity.
            MyAdapter adapter = new MyAdapter(this, loanDocumentBeanList);
            customDocumentPickBinding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();


            //close button click
            customDocumentPickBinding.closeImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Closing clears the row-choice flag and the label. isFileTaken and the picked
                    // file stay set.
                    isRadioClick = false;
                    customDocumentPickBinding.fileNameTextView.setText("No file chosen");
                    alertDialog.dismiss();

                }
            });

            customDocumentPickBinding.chooseFileButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // A document type must be chosen in the list before any picker is offered.
                    if(isRadioClick)
                    {
                        selectFileOption();
                    }
                    else
                    {
                        Toast.makeText(EducationLoanActivity.this, "Please select any one option", Toast.LENGTH_SHORT).show();
                    }

                }

            });

            customDocumentPickBinding.submitButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Only the file flag is checked here. The document type comes from documentId,
                    // which was set when a row was chosen.
                    if(isFileTaken)
                    {
                        postDocument();
                    }
                    else
                    {
                        Toast.makeText(EducationLoanActivity.this, "Please select any one file", Toast.LENGTH_SHORT).show();
                    }

                }
            });

    }

    /**
     * Fetches the documents required for the current loanTypeId. The list dialog opens only when
     * the response holds at least one document.
     */
    private void pickDocument()
    {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);

        webApi.mobileLoanDocsByLoantypeid(loanTypeId).enqueue(new Callback<List<LoanDocumentBean>>()
        {
            @Override
            public void onResponse(Call<List<LoanDocumentBean>> call, Response<List<LoanDocumentBean>> response)
            {
                customProgressBar.dismissDialog();
                int statusCode = response.code();
                List<LoanDocumentBean> loanDocumentBeanList = response.body();
                Log.e("", "onResponse code: " + statusCode);

                if (statusCode == 200)
                {
                    if(loanDocumentBeanList.size()>0)
                    {
                        open(loanDocumentBeanList);
                    }
                    else
                    {
                        Toast.makeText(EducationLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(EducationLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<LoanDocumentBean>> call, Throwable t)
            {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });

    }

    /**
     * Reuses the dialog built in bindUI. Each call sets the texts again and replaces all four
     * click listeners, because setOnClickListener keeps only the latest one.
     */
    private void selectFileOption()
    {
        customSelectOptionBinding.documentLayout.setVisibility(View.VISIBLE);
        alertDialog.show();
        customSelectOptionBinding.titleTextView.setText("Attach Document");
        customSelectOptionBinding.takePhotoTextView.setText("Take Photo");
        customSelectOptionBinding.choosePhotoTextView.setText("Choose Only Image From Library");
        customSelectOptionBinding.chooseDocumentTextView.setText("Choose Only Document File From Library");
        customSelectOptionBinding.takePhotoTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every option closes the dialog first. When the firstTime flag is set, the option
                // leaves the screen through sessionClear instead of starting a picker.
                alertDialog.dismiss();
                if (sharedValues.getBooleanData(SharedValues.firstTime))
                {
                    sessionClear();
                }
                else
                {
                    takePhoto();
                }

            }
        });
        customSelectOptionBinding.choosePhotoTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
                if (sharedValues.getBooleanData(SharedValues.firstTime))
                {
                    sessionClear();
                }
                else
                {
                    showImageChooser();
                }
            }
        });

        customSelectOptionBinding.chooseDocumentTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
                if (sharedValues.getBooleanData(SharedValues.firstTime))
                {
                    sessionClear();
                }
                else
                {
                    showFileChooser();
                }
            }
        });
        // Cancel only closes the dialog, except with firstTime set, where it also leaves the
        // screen.
        customSelectOptionBinding.cancelTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
                if (sharedValues.getBooleanData(SharedValues.firstTime))
                {
                    sessionClear();
                }
            }
        });

    }

    /**
     * Shows the required documents as a single-choice radio list, and copies the chosen row's id
     * and name into the activity.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>
    {
        private List<LoanDocumentBean> loanDocumentBeanList;
        /**
         * first stays false until the first row is clicked, and last holds the position of the
         * current choice. For example, clicking row 2 and then row 0 selects 2 with last=2, then
         * clears row 2, selects row 0 and sets last=0.
         */
        private boolean first;
        private Context context;
        private int last;

        public MyAdapter(Context context, List<LoanDocumentBean> loanDocumentBeanList)
        {
            this.context = context;
            this.loanDocumentBeanList = loanDocumentBeanList;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder
        {
            CustomDocumentBinding customDayCareInBinding;

            public MyViewHolder(CustomDocumentBinding customDayCareInBinding)
            {
                super(customDayCareInBinding.getRoot());
                this.customDayCareInBinding = customDayCareInBinding;
            }

            public void bind(LoanDocumentBean loanDocumentBean)
            {
                // executePendingBindings applies the bean, including its selected state, at once
                // rather than on the next frame, so a rebound row never shows stale radio state.
                customDayCareInBinding.setLoanDocumentBean(loanDocumentBean);
                customDayCareInBinding.executePendingBindings();
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            CustomDocumentBinding customDayCareInBinding = CustomDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(customDayCareInBinding);

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position)
        {
            // position is captured per bind. Because notifyDataSetChanged rebinds every row, each
            // handler always holds its row's current index.
            final LoanDocumentBean loanDocumentBean = loanDocumentBeanList.get(position);
            holder.bind(loanDocumentBean);

            holder.customDayCareInBinding.documentRadioButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    if(!first)
                    {
                        loanDocumentBean.setSelected(true);
                        last = position;
                        first=true;
                        documentId = loanDocumentBean.getDocid();
                    }
                    else
                    {
                        // Clears the row chosen before so that only one bean is marked selected.
                        // If the same row is clicked again, it is cleared and then set again.
                        loanDocumentBeanList.get(last).setSelected(false);
                        loanDocumentBean.setSelected(true);
                        last =position;
                        documentId = loanDocumentBean.getDocid();
                    }
                    documentName = loanDocumentBean.getDocname();
                    isRadioClick = true;
                    // Rebinding all rows is needed so that the previously chosen row's radio
                    // button redraws as unchecked.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount()
        {
            return loanDocumentBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds)
        {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Returning the position gives every row its own view type, so RecyclerView never reuses
         * one row's holder for another position.
         */
        @Override
        public int getItemViewType(int position)
        {
            return position;
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure, showing one toast for it and
     * returning false.
     */
    private boolean validation()
    {
        if(educationLoanBinding.getLoanAmount().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter loan amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(isBelowMinimumAmount(educationLoanBinding.getLoanAmount()))
        {
            Toast.makeText(this, "Amount should not be less than fifty thousand", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getPurposeOfLoan().trim().length() == 0)
        {
            Toast.makeText(this, "Oops loan purpose not found", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getStudName().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter student name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getFatherName().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter father name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getMotherName().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter mother name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getParentEmailId().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter email id", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(educationLoanBinding.getParentEmailId().trim()).matches())
        {
            Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getParentMobile().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter parent mobile number", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getAddress().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter address", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getSchoolName().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter school name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getSchoolNameEmailId().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter school email id", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(educationLoanBinding.getSchoolNameEmailId().trim()).matches())
        {
            Toast.makeText(this, "Please enter valid school email id", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getSchoolMobileNo().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter school mobile number", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getSchoolAddress().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter school address", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getBankName().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter bank name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getIfscCode().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter bank ifsc code", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(educationLoanBinding.getAccountNo().trim().length() == 0)
        {
            Toast.makeText(this, "Please enter bank account number", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true for anything under fifty thousand or unparsable. For example, "50000" gives
     * false and passes, "49999" gives true, and "50,000" or "5e4" throws NumberFormatException and
     * counts as below the minimum.
     */
    private boolean isBelowMinimumAmount(String amount)
    {
        try
        {
            return Long.parseLong(amount.trim()) <= 49999;
        }
        catch (NumberFormatException e)
        {
            return true;
        }
    }

    /**
     * Uses the focused view's window token to hide the keyboard. When nothing has focus, it does
     * nothing.
     */
    private void hideKeyPad()
    {
        try
        {
            View view = this.getCurrentFocus();
            if (view != null)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates the folder if needed and asks the camera to write the full-size photo to staticImg
     * inside it. The REQUEST_CAMERA branch of onActivityResult then finds the photo by that name.
     */
    private void takePhoto()
    {
        if (!directoryFile.exists())
        {
            directoryFile.mkdirs();
        }
        File f = new File(directoryFile, staticImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        startActivityForResult(intent, REQUEST_CAMERA);

    }

    private void showImageChooser()
    {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);

    }

    /**
     * Any type can be picked here. Only .doc, .docx, .xls, .xlsx and .pdf files are accepted
     * afterwards in onActivityResult.
     */
    private void showFileChooser()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Choose File"), FILE_CHOOSER);
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled picker leaves the previous file,
     * name and isFileTaken as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // The decoded bitmap serves only to check that the picked file is a readable image.
            // What gets uploaded is the file that Compressor produces.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = null;
            try
            {
                if (requestCode == PICK_IMAGE)
                {
                    selectedImage = data.getData();
                    if (selectedImage != null)
                    {
                        String urlString = selectedImage.toString();

                        pickOrCapture = 2;

                        // Content URIs under this provider prefix are copied into the cache
                        // through an input stream. All other URIs are resolved to a file path by
                        // FileUtils.
                        if(urlString.startsWith("content://com.google.android.apps.photos.content"))
                        {
                            String pathString = getImagePathFromInputStreamUri(selectedImage);
                            System.out.println("google photo path ====> "+pathString);
                            if (pathString != null)
                            {
                                File imageFile = new File(pathString);
                                try
                                {
                                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                                    if (bitmap != null)
                                    {
                                        // compressToFile writes a new compressed file and leaves
                                        // the source file in place. In this branch the shown and
                                        // uploaded name comes from the compressed file.
                                        compressedImage = new Compressor(this).compressToFile(imageFile);
                                        fileName = compressedImage.getName();
                                        // The extension keeps its dot, so "photo.jpg" gives
                                        // ".jpg". A name without a dot makes substring(-1) throw,
                                        // which falls through to the outer catch and its generic
                                        // toast.
                                        fileExtension = fileName.substring(fileName.lastIndexOf("."));
                                        String beforeSize = getReadableFileSize(imageFile.length());
                                        String afterSize = getReadableFileSize(compressedImage.length());
                                        Log.e("", "prepareForUpload: "+beforeSize );
                                        Log.e("", "prepareForUpload: "+afterSize );

                                        try
                                        {
                                            // This UI update sits in its own try, so a missing
                                            // dialog binding clears isFileTaken instead of showing
                                            // an error toast.
                                            customDocumentPickBinding.fileNameTextView.setTextColor(getResources().getColor(R.color.Black));
                                            customDocumentPickBinding.fileNameTextView.setText(fileName);
                                            isFileTaken = true;
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            isFileTaken = false;
                                        }

                                    }
                                    else
                                    {
                                        isFileTaken = false;
                                        Toast.makeText(this, "Oops please select another image", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                    isFileTaken = false;
                                    Toast.makeText(this, "Oops please select another image", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                            {
                                isFileTaken = false;
                                Toast.makeText(this, "Oops please select another image", Toast.LENGTH_SHORT).show();
                            }


                        }
                        else
                        {
                            // A null path means the URI could not be mapped to a file, and the
                            // user is asked to pick another image.
                            String filePath = FileUtils.getPath(getApplicationContext(),selectedImage);
                            Log.e("", "filePath ->  "+filePath);
                            if (filePath != null)
                            {

                                File imageFile = new File(filePath);
                                try
                                {
                                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

                                    if (bitmap != null)
                                    {
                                        compressedImage = new Compressor(this).compressToFile(imageFile);
                                        // Unlike the branch above, fileName here is the original
                                        // image's name, even though the compressed copy is what
                                        // gets uploaded.
                                        fileName = imageFile.getName();
                                        fileExtension = fileName.substring(fileName.lastIndexOf("."));
                                        String beforeSize = getReadableFileSize(imageFile.length());
                                        String afterSize = getReadableFileSize(compressedImage.length());
                                        Log.e("", "prepareForUpload: "+beforeSize );
                                        Log.e("", "prepareForUpload: "+afterSize );
                                        try
                                        {
                                            customDocumentPickBinding.fileNameTextView.setTextColor(getResources().getColor(R.color.Black));
                                            customDocumentPickBinding.fileNameTextView.setText(fileName);
                                            isFileTaken = true;
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            isFileTaken = false;
                                        }
                                    }
                                    else
                                    {
                                        isFileTaken = false;
                                        Toast.makeText(this, "Oops please select another image", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                    isFileTaken = false;
                                    Toast.makeText(this, "Oops please select another image", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                            {
                                isFileTaken = false;
                                Toast.makeText(this, "Oops please select another image", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                    else
                    {
                        Toast.makeText(this, "Something went wrong please select another image", Toast.LENGTH_SHORT).show();
                        isFileTaken = false;
                    }

                }
                else if (requestCode == REQUEST_CAMERA)
                {
                    Log.e("Activity result", "camera");
                    pickOrCapture = 1;
                    // Looks for the capture by its fixed name. If no file matches, tempFile keeps
                    // the value from an earlier capture.
                    for (File temp : directoryFile.listFiles())
                    {
                        if (temp.getName().equals(staticImg))
                        {
                            tempFile = temp;
                            break;
                        }

                    }

                    try
                    {
                        // The original capture path is kept so postDocument can delete it after a
                        // successful upload.
                        imageFilePath = tempFile.getAbsolutePath();
                        compressedImage = new Compressor(this).compressToFile(tempFile);
                        fileName = compressedImage.getName();
                        String imgPath = tempFile.getAbsolutePath();
                        fileExtension = fileName.substring(fileName.lastIndexOf("."));
                        Log.e("", "onActivityResult: " + imgPath);

                        customDocumentPickBinding.fileNameTextView.setTextColor(getResources().getColor(R.color.Black));
                        customDocumentPickBinding.fileNameTextView.setText(fileName);
                        isFileTaken = true;

                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        isFileTaken = false;
                        Toast.makeText(this, "Oops please select another image", Toast.LENGTH_SHORT).show();
                    }

                }
                else if (requestCode == FILE_CHOOSER)
                {
                    try
                    {
                        // Documents are uploaded as they are: compressedImage points straight at
                        // the picked file, with no copy or compression.
                        pickOrCapture = 3;
                        Uri selectedFileUri = data.getData();
                        String filePath = FileUtils.getPath(getApplicationContext(),selectedFileUri);
                        Log.e("", "onActivityResult: " + filePath);
                        if (filePath != null)
                        {

                            compressedImage = new File(filePath);
                            fileName = compressedImage.getName();
                            fileExtension = fileName.substring(fileName.lastIndexOf("."));
                            Log.e("", "onActivityResult: " + fileExtension);
                            // The check ignores case, so "Report.PDF" is accepted, while
                            // "notes.txt" clears isFileTaken and shows "Invalid Format" in red.
                            if(fileExtension.equalsIgnoreCase(".doc") || fileExtension.equalsIgnoreCase(".docx") || fileExtension.equalsIgnoreCase(".xlsx") || fileExtension.equalsIgnoreCase(".xls") || fileExtension.equalsIgnoreCase(".pdf"))
                            {
                                    isFileTaken = true;
                                    customDocumentPickBinding.fileNameTextView.setTextColor(getResources().getColor(R.color.Black));
                                    customDocumentPickBinding.fileNameTextView.setText(fileName);
                            }
                            else
                            {
                                isFileTaken = false;
                                    customDocumentPickBinding.fileNameTextView.setTextColor(getResources().getColor(R.color.Red));
                                    customDocumentPickBinding.fileNameTextView.setText("Invalid Format");
                            }
                        }
                        else
                        {
                            isFileTaken = false;
                            Toast.makeText(this, "Oops please select another document file", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        isFileTaken = false;
                        Toast.makeText(this, "Oops please select another document file", Toast.LENGTH_SHORT).show();
                    }

                }
            }
            catch (Exception e)
            {
                // Catches anything the branches above don't handle, such as a null result intent
                // or a missing dialog binding, and clears the file flag.
                isFileTaken = false;
                Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Copies the content behind the URI into the app's external cache and returns that copy's
     * path. It returns null when the URI has no authority or when opening or copying fails.
     */
    public String getImagePathFromInputStreamUri(Uri uri)
    {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null)
        {
            try
            {
                inputStream = getContentResolver().openInputStream(uri);
                File photoFile = createTemporalFileFrom(inputStream);

                filePath = photoFile.getPath();

            }
            catch (FileNotFoundException e)
            {
                Log.e("", "getImagePathFromInputStreamUri: FileNotFoundException");
            }
            catch (IOException e)
            {
                Log.e("", "getImagePathFromInputStreamUri: IOException");
            }
            finally
            {
                try
                {
                    if (inputStream != null)
                    {
                        // The stream is closed in finally, so it is released whether or not the
                        // copy worked.
                        inputStream.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    Log.e("", "getImagePathFromInputStreamUri: inputStream null pointer exception");
                }
            }

        }

        return filePath;
    }

    /**
     * Streams the input into a fixed cache file and returns it, or returns null when no stream was
     * given. The output stream is always closed, even when a read or write throws.
     */
    private File createTemporalFileFrom(InputStream inputStream) throws IOException
    {
        File targetFile = null;

        if (inputStream != null)
        {
            int read = -1;
            // Copies in 8 KiB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8 * 1024];

            // The target name is fixed, so each copy overwrites the previous one.
            targetFile = createTemporalFile();
            OutputStream outputStream = new FileOutputStream(targetFile);

            try
            {
                while ((read = inputStream.read(buffer)) != -1)
                {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
            }
            finally
            {
                try
                {
                    outputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }


        }

        return targetFile;
    }

    private File createTemporalFile()
    {
        return new File(getExternalCacheDir(), "tempFile.jpg");
    }

    /**
     * Reads the DATA column of the first row the resolver returns for the URI. It returns an empty
     * string when the query gives no cursor.
     */
    public String getPickedImagePath(Uri uri)
    {
        String path = "";
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null)
        {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(column_index);
            cursor.close();
        }
        return path;
    }

    /**
     * Formats a byte count with a 1024-based unit and at most one decimal place, and returns "0"
     * for zero or negative sizes.
     */
    public String getReadableFileSize(long size)
    {
        if(size <= 0)
        {
            return "0";
        }
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // The unit index is floor(log1024(size)). For 1536 bytes, log10(1536)/log10(1024) is about
        // 1.06, giving index 1 and "1.5 KB". For 5242880 bytes the index is 2, giving "5 MB".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Creates a new filtered bitmap rotated by degree around the origin. createBitmap sizes the
     * result to the rotated bounds, so 90 or 270 degrees swaps width and height.
     */
    public static Bitmap rotate(Bitmap bitmap, float degree)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * A scale of -1 on an axis mirrors the bitmap along it, and createBitmap returns a new bitmap
     * of the same size.
     */
    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical)
    {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * Maps the EXIF orientation tag of the file at the given path to a rotation or mirror. Any
     * other value, including transpose, transverse and undefined, returns the bitmap unchanged.
     */
    public Bitmap modifyOrientation(Bitmap bitmap, String image_absolute_path) throws IOException
    {
        ExifInterface ei = new ExifInterface(image_absolute_path);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation)
        {
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotate(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotate(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotate(bitmap, 270);
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return flip(bitmap, true, false);
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return flip(bitmap, false, true);
        }
        return bitmap;
    }

    /**
     * Listens for the local broadcast registered in onPostCreate. An "inactive" extra equal to
     * "inactive", in any case, makes the screen leave through sessionClear.
     */
    private BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    String check = intent.getStringExtra("inactive");

                    if (check.equalsIgnoreCase("inactive"))
                    {
                        sessionClear();

                    }

                }
            };

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onPostCreate, so no broadcast reaches
        // a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        super.onDestroy();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered for CommonUtilities.DISPLAY_MESSAGE_ACTION on the local broadcast manager
        // only, so only broadcasts sent inside this app are received.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
    }
    /**
     * Leaves through onBackPressed, so the same navigation rule based on the "from" extra applies.
     */
    private void sessionClear()
    {
        onBackPressed();

    }

    @Override
    public void onBackPressed()
    {
        // When the "from" extra equals fromViewLoan(), this screen finishes and ViewLoanActivity
        // is started as a new screen. Otherwise the activity just finishes. Both paths play the
        // slide animation.
        if(intent.getIntExtra("from",0) == fromViewLoan())
        {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            startActivity(new Intent(EducationLoanActivity.this,ViewLoanActivity.class));
        }
        else
        {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }



    }


}
