/*
 * Builds a pop-up menu, anchored near the top right of the activity, with shortcuts to the
 * absentee form and to the send and view feedback screens, plus an account switcher for up to
 * three student logins kept on the device. The constructor must run viewDialog, initUi and
 * initListener in that order, because each step uses the bindings and helpers the one before it
 * created. The active account's profile lives in SharedValues, while every account is also a row
 * reached through GetData, InsertData, UpdateData and DeleteData. show lists the rows, asks the
 * server for fresh notification counts and redraws when they arrive. Adding, removing or switching
 * an account rewrites that state, then restarts SplashScreen_Activity and finishes the current
 * activity.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.CustomActiveInactiveAccountBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomAddAccountBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomLogoutOptionBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.DialogAddTitlebarBinding;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import db.delete.DeleteData;
import db.get.GetData;
import db.insert.InsertData;
import db.update.UpdateData;

import java.util.List;

import models.AccountNotificationCount;
import models.CountBean;
import models.GcmBean;
import models.ResponseBean;
import models.StudentBean;
import models.PostStudentId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CreateGson;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Holds one Dialog for the menu and two reusable AlertDialogs, one for the add-account form and
 * one for confirmations, all built once per instance and shared by the listeners below.
 */
public class DialogAddTitleBar {
    private Dialog dialog;
    /**
     * Position hints from the caller: show sets the window offset to x / 12 horizontally and y
     * vertically, from top-right gravity; for example x = 720 gives an offset of 60 pixels.
     */
    private int x, y;
    SharedValues sharedValues;
    GetData getData;
    CustomProgressBar customProgressBar;
    private InsertData insertData;
    private DeleteData deleteData;
    private UpdateData updateData;
    /**
     * Read once from SharedValues in viewDialog, so they describe the account that was active when
     * this object was built, not any account switched to later.
     */
    String yearid, branchid, schoolid, studentId;
    private DialogAddTitlebarBinding dialogAddTitlebarBinding;
    private CustomAddAccountBinding customAddAccountBinding;
    private AlertDialog.Builder addAccountBuilder;
    private AlertDialog addAccountDialog;
    private Activity activity;
    private DisplayMetrics displaymetrics;
    private CustomLogoutOptionBinding customLogoutOptionBinding;
    private AlertDialog.Builder logoutBuilder;
    private AlertDialog logoutAlertDialog;
    /**
     * Taken from getData.getActiveStatus(studentId) at construction; the adapter shows the delete
     * icon on every row only when this is true.
     */
    private boolean isPrimaryAccount;
    CommunicationManager communicationManager;
    private LocalBroadcastManager broadcaster;
    /**
     * count is incremented once per item in a notification-count response and compared with
     * totalCount, the number of ids sent; displayCount holds the count of the item most recently
     * written.
     */
    private int count = 0, totalCount = 0, displayCount = 0;

    /**
     * viewDialog must come first, because initUi and initListener dereference the bindings and
     * helpers it creates; initListener also needs customAddAccountBinding from initUi.
     */
    public DialogAddTitleBar(Activity activity, int x, int y) {
        this.activity = activity;
        displaymetrics = new DisplayMetrics();
        this.x = x;
        this.y = y;
        viewDialog();
        initUi();
        initListener();
    }

    /**
     * Sets the feedback label from CountBean.FEEDBACK as it is at construction, so 0 gives "View
     * Feedback" and 4 gives "View Feedback (4)". It then builds the two AlertDialogs. Both are
     * non-cancelable, so only their own buttons or close image can dismiss them.
     */
    private void initUi() {
        if (CountBean.FEEDBACK == 0) {
            dialogAddTitlebarBinding.btnViewFeedbackBox.setText("View Feedback");
        } else {
            dialogAddTitlebarBinding.btnViewFeedbackBox.setText("View Feedback (" + CountBean.FEEDBACK + ")");
        }
        addAccountBuilder = new AlertDialog.Builder(this.activity);
        customAddAccountBinding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.custom_add_account, null, false);
        addAccountBuilder.setView(customAddAccountBinding.getRoot());
        addAccountDialog = addAccountBuilder.create();
        addAccountDialog.setCancelable(false);

        // This one dialog serves both the remove and the switch confirmations; the adapter
        // rewrites its title, message and yes/no listeners each time it opens it.
        logoutBuilder = new AlertDialog.Builder(activity);
        customLogoutOptionBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_logout_option, null, false);
        logoutBuilder.setView(customLogoutOptionBinding.getRoot());
        logoutAlertDialog = logoutBuilder.create();
        logoutAlertDialog.setCancelable(false);
    }

    /**
     * Each shortcut button closes the menu first, then opens its screen with the shared slide
     * animation.
     */
    private void initListener() {
        dialogAddTitlebarBinding.btnAddAbsenteeForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.startActivity(new Intent(activity, AbsenteeForm_Activity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        dialogAddTitlebarBinding.btnFeedbackBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.startActivity(new Intent(activity, SendFile_Activity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        dialogAddTitlebarBinding.btnViewFeedbackBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.startActivity(new Intent(activity, ViewFeedbackActivity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        dialogAddTitlebarBinding.btnAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the add-account form opens, the current profile is written as a local row
                // if getData.getStudent does not find its id. It is marked primary, active,
                // FCM-registered and first-time 0, and its user name is left empty, so the account
                // that was signed in first becomes the primary one.
                dismiss();
                if (getData.getStudent(sharedValues.getData(SharedValues.studentId))) {
                    Log.d("", "getUI() returned: ok");
                } else {
                    StudentBean studentBean = new StudentBean();
                    studentBean.setStudentId(sharedValues.getData(SharedValues.studentId));
                    studentBean.setStudentName(sharedValues.getData(SharedValues.studentName));
                    studentBean.setClassId(sharedValues.getData(SharedValues.classId));
                    studentBean.setClassName(sharedValues.getData(SharedValues.classname));
                    studentBean.setDivisionId(sharedValues.getData(SharedValues.divisionId));
                    studentBean.setDivisionName(sharedValues.getData(SharedValues.divisionname));
                    studentBean.setFatherName(sharedValues.getData(SharedValues.fatherName));
                    studentBean.setMotherName(sharedValues.getData(SharedValues.motherName));
                    studentBean.setLastName(sharedValues.getData(SharedValues.lastName));
                    studentBean.setMobileNo(sharedValues.getData(SharedValues.mobileNumber));
                    studentBean.setSchoolId(sharedValues.getData(SharedValues.schoolId));
                    studentBean.setSchoolName(sharedValues.getData(SharedValues.schoolName));
                    studentBean.setBranchId(sharedValues.getData(SharedValues.branchId));
                    studentBean.setBranchName(sharedValues.getData(SharedValues.branchName));
                    studentBean.setYearId(sharedValues.getData(SharedValues.yearId));
                    studentBean.setUserName("");
                    studentBean.setPassword(sharedValues.getData(SharedValues.password));
                    studentBean.setFirstTime(0);
                    studentBean.setFcmRegister(1);
                    studentBean.setPrimaryAccount(1);
                    studentBean.setStatus(1);
                    studentBean.setNotificationCount(0);
                    insertData.studentData(studentBean);
                }
                // The current profile is inserted before this check, so it counts towards the
                // limit: two stored rows open the form, three show the toast.
                if (getData.getLimitCount() < 3) {
                    addAccountDialog.show();
                } else {
                    Toast.makeText(activity, "You can not add more than three accounts", Toast.LENGTH_SHORT).show();
                }
            }
        });
        customAddAccountBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAccountDialog.dismiss();
            }
        });
        // Checks connectivity before anything else, then rejects a name or password that is empty
        // after trimming (for example "   "). The EditTexts themselves are passed on so the
        // callback can clear them.
        customAddAccountBinding.btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (communicationManager.isOnline(activity)) {
                    if (customAddAccountBinding.etUserName.getText().toString().trim().length() == 0 || customAddAccountBinding.etUserPassword.getText().toString().trim().length() == 0) {
                        Toast.makeText(activity, "Please enter user name and password", Toast.LENGTH_SHORT).show();
                    } else {
                        checkUserAuthentication(customAddAccountBinding.etUserName, customAddAccountBinding.etUserPassword);
                    }
                } else {
                    communicationManager.noNetwork();
                }
            }
        });
    }

    /**
     * Inflates the menu layout into a title-less Dialog with a transparent, full-screen window,
     * then creates the data helpers and reads the active account's ids used by show and the
     * adapter.
     */
    void viewDialog() {
        dialogAddTitlebarBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_add_titlebar, null, false);
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.setContentView(dialogAddTitlebarBinding.getRoot());
        sharedValues = SharedValues.getInstance(activity);
        getData = GetData.getInstance(activity);
        insertData = new InsertData(activity);
        deleteData = new DeleteData(activity);
        updateData = new UpdateData(activity);
        customProgressBar = new CustomProgressBar(activity);
        communicationManager = new CommunicationManager(activity);
        studentId = sharedValues.getData(SharedValues.studentId);
        yearid = sharedValues.getData(SharedValues.yearId);
        branchid = sharedValues.getData(SharedValues.branchId);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        // Computed once per instance; a later account switch does not change it, because each
        // switch finishes the activity.
        isPrimaryAccount = getData.getActiveStatus(studentId);
        broadcaster = LocalBroadcastManager.getInstance(activity);
    }

    /**
     * When getData.getStudentCount reports true, the menu opens with the account list and a server
     * refresh of the counts. Otherwise it opens plain, with no list and no network call.
     */
    void show() {
        if (getData.getStudentCount()) {
            // Copies the window's current attributes so only width, height, gravity and offsets
            // change, and applies them before dialog.show so the first frame is already placed.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            lp.x = x / 12;
            lp.y = y;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
            dialogAddTitlebarBinding.noteTextView.setVisibility(View.VISIBLE);
            dialogAddTitlebarBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            dialogAddTitlebarBinding.recyclerView.setHasFixedSize(true);
            // The first render uses the rows as stored; the active flags written on the next two
            // lines appear only when callAdapter runs again from the callback.
            callAdapter();
            // Clears the active flag on every row and then sets it for studentId; in the reverse
            // order the clear would erase the flag just set.
            updateData.updateInActiveStatus();
            updateData.updateActiveStatus(studentId);
            WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(communicationManager.finalUrl).create(WebApi.class);
            // The ids sent for count lookup; their number becomes totalCount, which the callback
            // compares with count before it redraws.
            List<PostStudentId> list = getData.getStudentIds(1);
            totalCount = list.size();
            Call<List<AccountNotificationCount>> requestAccountForSwitchAccount = webApi.notificationCountForSwitchAccount(list);
            String url = communicationManager.finalUrl + "NotificationCountForSwitchAccount";
            Log.e("", "onResponse: " + url);
            Log.e("", "show: " + CreateGson.toJson(list));
            requestAccountForSwitchAccount.enqueue(new Callback<List<AccountNotificationCount>>() {
                @Override
                public void onResponse(Call<List<AccountNotificationCount>> call, Response<List<AccountNotificationCount>> response) {
                    int code = response.code();
                    List<AccountNotificationCount> data = response.body();
                    Log.e("", "onResponse code: " + code);
                    Log.e("", "onResponse: " + data);
                    // A 200 response with items writes each account's count into its row, then
                    // redraws only when the item total matches the ids sent. A non-200 code, an
                    // empty list or a failed call redraws from the stored rows, so the list always
                    // reflects at least the local data.
                    if (code == 200) {
                        if (data.size() > 0) {
                            Log.e("", "onResponse: " + data.size());
                            for (AccountNotificationCount item : data) {
                                count++;
                                // Each item's count goes straight into that student's row;
                                // displayCount keeps only the most recent value and is used for
                                // nothing else here.
                                displayCount = item.getNotificationCounts();
                                updateData.updateNotificationCount(item.getStudentId(), displayCount);
                            }
                            // For example, 3 ids sent and 3 items back makes count 3, equal to
                            // totalCount, so the list redraws. A mismatch only logs, and the first
                            // render stays on screen.
                            if (count == totalCount) {
                                callAdapter();
                            } else {
                                Log.e("", "show: not ok");
                            }
                        } else {
                            callAdapter();
                        }
                    } else {
                        callAdapter();
                    }
                }

                @Override
                public void onFailure(Call<List<AccountNotificationCount>> call, Throwable t) {
                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                    callAdapter();
                }
            });
        } else {
            // With no stored accounts, only gravity and offsets are written into the window's
            // existing attribute object; the list and note stay as inflated.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            lp.x = x / 12;
            lp.y = y;
            dialog.show();
        }
    }

    /**
     * Builds a fresh adapter from the current rows on every call instead of updating the old one.
     * It then broadcasts action "count_Receiver" with extra "count" = "showcount" through
     * LocalBroadcastManager, so any local receiver for that action can refresh its badge.
     */
    private void callAdapter() {
        List<StudentBean> studentBeanList = getData.getStudentData();
        Log.e("", "getUI: " + studentBeanList.size());
        DialogAddTitleAdapter dialogAddTitleAdapter = new DialogAddTitleAdapter(activity, studentBeanList, isPrimaryAccount);
        dialogAddTitlebarBinding.recyclerView.setAdapter(dialogAddTitleAdapter);
        dialogAddTitleAdapter.notifyDataSetChanged();
        if (getData.getStudentCount()) {
            Intent intent = new Intent("count_Receiver");
            intent.putExtra("count", "showcount");
            broadcaster.sendBroadcast(intent);
        }
    }

    void dismiss() {
        dialog.dismiss();
    }

    /**
     * An inner, non-static class, because its listeners use the outer confirmation dialog, the
     * data helpers, sharedValues and dismiss.
     */
    public class DialogAddTitleAdapter extends RecyclerView.Adapter<DialogAddTitleAdapter.MyViewHolder> {
        private List<StudentBean> studentBeanList;
        private Activity activity;
        boolean isPrimaryAccount;

        public DialogAddTitleAdapter(Activity activity, List<StudentBean> studentBeanList, boolean isPrimaryAccount) {
            this.activity = activity;
            this.studentBeanList = studentBeanList;
            this.isPrimaryAccount = isPrimaryAccount;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CustomActiveInactiveAccountBinding customActiveInactiveAccountBinding = CustomActiveInactiveAccountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(customActiveInactiveAccountBinding);
        }

        /**
         * Sets visibility per row from the bean: status 1 shows the active mark, primaryAccount 1
         * shows the primary mark, and a notification count of 0 hides the badge while 5 shows "5".
         * Every branch sets visibility explicitly, so a recycled view never keeps an earlier row's
         * state.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final StudentBean studentBean = studentBeanList.get(position);
            holder.bind(studentBean);
            if (studentBean.getStatus() == 1) {
                holder.customActiveInactiveAccountBinding.activeImage.setVisibility(View.VISIBLE);
            } else {
                holder.customActiveInactiveAccountBinding.activeImage.setVisibility(View.GONE);
            }
            if (studentBean.getPrimaryAccount() == 1) {
                holder.customActiveInactiveAccountBinding.primaryAccountImage.setVisibility(View.VISIBLE);
            } else {
                holder.customActiveInactiveAccountBinding.primaryAccountImage.setVisibility(View.GONE);
            }
            if (isPrimaryAccount) {
                holder.customActiveInactiveAccountBinding.deleteAccountImage.setVisibility(View.VISIBLE);
            } else {
                holder.customActiveInactiveAccountBinding.deleteAccountImage.setVisibility(View.GONE);
            }
            if (studentBean.getNotificationCount() == 0) {
                holder.customActiveInactiveAccountBinding.countRelativeLayout.setVisibility(View.GONE);
            } else {
                holder.customActiveInactiveAccountBinding.countRelativeLayout.setVisibility(View.VISIBLE);
                holder.customActiveInactiveAccountBinding.countTextView.setText("" + studentBean.getNotificationCount());
            }
            // The primary row can never be removed. For any other row, the shared confirmation
            // dialog gets new yes/no listeners bound to this row's bean, replacing those from any
            // earlier tap.
            holder.customActiveInactiveAccountBinding.deleteAccountImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (studentBean.getPrimaryAccount() == 1) {
                        Toast.makeText(activity, "Sorry you can not remove primary account", Toast.LENGTH_SHORT).show();
                    } else {
                        customLogoutOptionBinding.titleTextView.setText("Confirm Remove");
                        customLogoutOptionBinding.messageTextView.setText("Are you sure you want to remove account?");
                        logoutAlertDialog.show();
                        customLogoutOptionBinding.btnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // After the row is deleted, the app restarts from
                                // SplashScreen_Activity and this activity finishes, so no screen
                                // keeps showing the removed account.
                                logoutAlertDialog.dismiss();
                                Toast.makeText(activity, "Account removed successfully", Toast.LENGTH_SHORT).show();
                                deleteData.deleteStudent(studentBean.getStudentId());
                                activity.startActivity(new Intent(activity, SplashScreen_Activity.class));
                                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                activity.finish();
                            }
                        });
                        customLogoutOptionBinding.btnNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                logoutAlertDialog.dismiss();
                            }
                        });
                    }
                }
            });
            // Tapping a name closes the menu before the confirmation opens, so "No" returns
            // straight to the activity.
            holder.customActiveInactiveAccountBinding.studentNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customLogoutOptionBinding.titleTextView.setText("Confirm");
                    customLogoutOptionBinding.messageTextView.setText("Are you sure you want to switch account?");
                    dismiss();
                    logoutAlertDialog.show();
                    customLogoutOptionBinding.btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears every row's active flag before marking the chosen one, then
                            // copies its fields into SharedValues, the profile the rest of the app
                            // reads. classDivision is rebuilt as class name, a space and division
                            // name, for example "10" and "A" give "10 A".
                            logoutAlertDialog.dismiss();
                            updateData.updateInActiveStatus();
                            updateData.updateActiveStatus(studentBean.getStudentId());
                            sharedValues.saveData(SharedValues.studentId, studentBean.getStudentId());
                            sharedValues.saveData(SharedValues.studentName, studentBean.getStudentName());
                            sharedValues.saveData(SharedValues.classId, studentBean.getClassId());
                            sharedValues.saveData(SharedValues.classname, studentBean.getClassName());
                            sharedValues.saveData(SharedValues.divisionId, studentBean.getDivisionId());
                            sharedValues.saveData(SharedValues.divisionname, studentBean.getDivisionName());
                            sharedValues.saveData(SharedValues.classDivision, studentBean.getClassName() + " " + studentBean.getDivisionName());
                            sharedValues.saveData(SharedValues.fatherName, studentBean.getFatherName());
                            sharedValues.saveData(SharedValues.motherName, studentBean.getMotherName());
                            sharedValues.saveData(SharedValues.lastName, studentBean.getLastName());
                            sharedValues.saveData(SharedValues.mobileNumber, studentBean.getMobileNo());
                            sharedValues.saveData(SharedValues.schoolId, studentBean.getSchoolId());
                            sharedValues.saveData(SharedValues.schoolName, studentBean.getSchoolName());
                            sharedValues.saveData(SharedValues.branchId, studentBean.getBranchId());
                            sharedValues.saveData(SharedValues.branchName, studentBean.getBranchName());
                            sharedValues.saveData(SharedValues.yearId, studentBean.getYearId());
                            sharedValues.saveData(SharedValues.password, studentBean.getPassword());
                            // The switched-to account is treated as already past first launch and
                            // already registered for FCM, so the splash restart does not repeat
                            // those steps for it.
                            sharedValues.saveBooleanData(SharedValues.firstTime, false);
                            sharedValues.saveBooleanData(SharedValues.isFcmRegister, true);
                            activity.startActivity(new Intent(activity, SplashScreen_Activity.class));
                            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            activity.finish();
                        }
                    });
                    customLogoutOptionBinding.btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            logoutAlertDialog.dismiss();
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return studentBeanList.size();
        }

        /**
         * Keeps the row binding so onBindViewHolder can reach the row's views without lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomActiveInactiveAccountBinding customActiveInactiveAccountBinding;

            public MyViewHolder(CustomActiveInactiveAccountBinding customActiveInactiveAccountBinding) {
                super(customActiveInactiveAccountBinding.getRoot());
                this.customActiveInactiveAccountBinding = customActiveInactiveAccountBinding;
            }

            /**
             * executePendingBindings applies the new bean at once instead of on the next frame, so
             * the fields are correct before the row is drawn.
             */
            public void bind(StudentBean obj) {
                customActiveInactiveAccountBinding.setStudentBean(obj);
                customActiveInactiveAccountBinding.executePendingBindings();
            }
        }
    }

    /**
     * Shows the progress dialog and posts the school and branch ids from resources, with the name
     * and password exactly as typed. The first result string of a 200 response is compared without
     * regard to case. "Invalid Data", "Inactive Student", an already-stored id or any other result
     * clears the fields and shows a toast. Only "success" with a new id continues to registration.
     * A non-200 code shows "Login failed try again", and a network failure only hides the progress
     * dialog, leaving the form open.
     */
    public void checkUserAuthentication(final EditText entUser, final EditText entPass) {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(communicationManager.finalUrl).create(WebApi.class);
        final Call<List<ResponseBean>> requestAuth = webApi.addAccount(activity.getResources().getString(R.string.str_school_id),
                activity.getResources().getString(R.string.str_branch_id),
                entUser.getText().toString(), entPass.getText().toString());
        requestAuth.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                int statusCode = response.code();
                List<ResponseBean> item = response.body();
                Log.e("", "onResponse code: " + statusCode);
                Log.e("", "onResponse: " + item);
                if (statusCode == 200) {
                    String result = item.get(0).getResult();
                    if (result.equalsIgnoreCase("Invalid Data")) {
                        customProgressBar.dismissDialog();
                        Toast.makeText(activity, "Invalid Username or Password", Toast.LENGTH_SHORT).show();
                        entUser.setText("");
                        entPass.setText("");
                    } else if (result.equalsIgnoreCase("Inactive Student")) {
                        customProgressBar.dismissDialog();
                        Toast.makeText(activity, "Account Deactivated.Please Contact Administrator", Toast.LENGTH_SHORT).show();
                        entUser.setText("");
                        entPass.setText("");
                    } else if (result.equalsIgnoreCase("success")) {
                        String studentid = String.valueOf(item.get(0).getStudentid());
                        // Stops an account that already has a local row from being added twice;
                        // the form stays open with cleared fields.
                        if (getData.getStudent(studentid)) {
                            entUser.setText("");
                            entPass.setText("");
                            customProgressBar.dismissDialog();
                            Toast.makeText(activity, "User already logged in, please try another user.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Clears the active flag on every stored row first, so the row
                            // inserted below with status 1 becomes the active account.
                            updateData.updateInActiveStatus();
                            // A local that shadows the yearid field; the field keeps the value
                            // read at construction.
                            String yearid = String.valueOf(item.get(0).getYearid());
                            String.valueOf(item.get(0).getPlanid());
                            // Joins class and division names with one space, for example "10" and
                            // "B" give "10 B".
                            String classDivision = item.get(0).getClassname() + " ";
                            classDivision += item.get(0).getDivisionname();
                            String classid = String.valueOf(item.get(0).getClassid());
                            String divisionId = String.valueOf(item.get(0).getDivisionid());
                            String divisionName = String.valueOf(item.get(0).getDivisionname());
                            String className = String.valueOf(item.get(0).getClassname());
                            String studentName = String.valueOf(item.get(0).getStudentname());
                            String fatherName = String.valueOf(item.get(0).getFathername());
                            String motherName = String.valueOf(item.get(0).getMothername());
                            String mobileNumber = String.valueOf(item.get(0).getPrimarymobile());
                            sharedValues.saveBooleanData(SharedValues.firstTime, false);
                            // School and branch come from app resources, not from the response, so
                            // every added account belongs to the school and branch this build is
                            // configured for.
                            sharedValues.saveData(SharedValues.schoolId, activity.getResources().getString(R.string.str_school_id));
                            sharedValues.saveData(SharedValues.schoolName, activity.getResources().getString(R.string.str_school_name));
                            sharedValues.saveData(SharedValues.branchId, activity.getResources().getString(R.string.str_branch_id));
                            sharedValues.saveData(SharedValues.branchName, activity.getResources().getString(R.string.str_branchName));
                            sharedValues.saveData(SharedValues.studentId, studentid);
                            sharedValues.saveData(SharedValues.yearId, yearid);
                            sharedValues.saveData(SharedValues.classDivision, classDivision);
                            sharedValues.saveData(SharedValues.classId, classid);
                            sharedValues.saveData(SharedValues.divisionId, divisionId);
                            sharedValues.saveData(SharedValues.classname, className);
                            sharedValues.saveData(SharedValues.divisionname, divisionName);
                            sharedValues.saveData(SharedValues.studentName, studentName);
                            sharedValues.saveData(SharedValues.fatherName, fatherName);
                            sharedValues.saveData(SharedValues.motherName, motherName);
                            sharedValues.saveData(SharedValues.lastName, "");
                            sharedValues.saveData(SharedValues.mobileNumber, mobileNumber);
                            // The password is trimmed when stored, while the login request above
                            // sent it untrimmed.
                            sharedValues.saveData(SharedValues.password, entPass.getText().toString().trim());
                            sharedValues.saveBooleanData(SharedValues.callWebservice, true);
                            // The row is filled by reading SharedValues back, so it holds exactly
                            // what was just saved. It is marked active, not primary and not yet
                            // FCM-registered.
                            StudentBean studentBean = new StudentBean();
                            studentBean.setStudentId(sharedValues.getData(SharedValues.studentId));
                            studentBean.setStudentName(sharedValues.getData(SharedValues.studentName));
                            studentBean.setClassId(sharedValues.getData(SharedValues.classId));
                            studentBean.setClassName(sharedValues.getData(SharedValues.classname));
                            studentBean.setDivisionId(sharedValues.getData(SharedValues.divisionId));
                            studentBean.setDivisionName(sharedValues.getData(SharedValues.divisionname));
                            studentBean.setFatherName(sharedValues.getData(SharedValues.fatherName));
                            studentBean.setMotherName(sharedValues.getData(SharedValues.motherName));
                            studentBean.setLastName(sharedValues.getData(SharedValues.lastName));
                            studentBean.setMobileNo(sharedValues.getData(SharedValues.mobileNumber));
                            studentBean.setSchoolId(sharedValues.getData(SharedValues.schoolId));
                            studentBean.setSchoolName(sharedValues.getData(SharedValues.schoolName));
                            studentBean.setBranchId(sharedValues.getData(SharedValues.branchId));
                            studentBean.setBranchName(sharedValues.getData(SharedValues.branchName));
                            studentBean.setYearId(sharedValues.getData(SharedValues.yearId));
                            studentBean.setUserName(entUser.getText().toString().trim());
                            studentBean.setPassword(sharedValues.getData(SharedValues.password));
                            studentBean.setFirstTime(0);
                            studentBean.setStatus(1);
                            studentBean.setPrimaryAccount(0);
                            studentBean.setFcmRegister(0);
                            studentBean.setNotificationCount(0);
                            insertData.studentData(studentBean);
                            sharedValues.getData(SharedValues.tokenId);
                            // token stays "" only if getToken throws; if it returns null, token
                            // becomes null, is not saved, and null goes into the registration
                            // bean.
                            String token = "";
                            GcmBean gcmBean = new GcmBean();
                            try {
                                token = FirebaseInstanceId.getInstance().getToken();
                                Log.d("", "Refreshed token : " + token);
                                if (token != null) {
                                    sharedValues.saveData(SharedValues.tokenId, token);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(communicationManager.finalUrl).create(WebApi.class);
                            gcmBean.setSchoolid(activity.getResources().getString(R.string.str_school_id));
                            gcmBean.setStudentid(studentid);
                            gcmBean.setDeviceTokan(token);
                            gcmBean.setDevicetype("Android");
                            // Registers this device for pushes to the new student, using the
                            // device id kept in the static SplashScreen_Activity.SecureID.
                            gcmBean.setDeviceUniqueId(SplashScreen_Activity.SecureID);
                            gcmBean.setResult("");
                            Log.e("", "RegisterDeviceForNotification: " + new Gson().toJson(gcmBean));
                            Call<List<GcmBean>> call1 = webApi.mobileRegisterDeviceForNotification(gcmBean);
                            call1.enqueue(new Callback<List<GcmBean>>() {
                                @Override
                                public void onResponse(Call<List<GcmBean>> call1, Response<List<GcmBean>> response) {
                                    int statusCode = response.code();
                                    // The row's FCM flag is set to 1, and isFcmRegister saved as
                                    // false, only for a 200 response whose first result is exactly
                                    // "success", case-sensitive unlike the login check. In every
                                    // other case the add still completes.
                                    if (statusCode == 200) {
                                        List<GcmBean> gcmBeans = response.body();
                                        if (gcmBeans.size() > 0) {
                                            String fcmResult = gcmBeans.get(0).getResult();
                                            if (fcmResult.equals("success")) {
                                                Log.e("", "onResponse: successfully register");
                                                sharedValues.saveBooleanData(SharedValues.isFcmRegister, false);
                                                updateData.updateFcmRegister(sharedValues.getData(SharedValues.studentId), 1);
                                            }
                                        }
                                    }
                                    // On both success and failure of registration, the progress
                                    // and form dialogs close and the app restarts at
                                    // SplashScreen_Activity, which now reads the new account from
                                    // SharedValues.
                                    customProgressBar.dismissDialog();
                                    addAccountDialog.dismiss();
                                    activity.startActivity(new Intent(activity, SplashScreen_Activity.class));
                                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    activity.finish();
                                }

                                @Override
                                public void onFailure(Call<List<GcmBean>> call1, Throwable t) {
                                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                                    customProgressBar.dismissDialog();
                                    addAccountDialog.dismiss();
                                    activity.startActivity(new Intent(activity, SplashScreen_Activity.class));
                                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    activity.finish();
                                }
                            });
                        }
                    } else {
                        entUser.setText("");
                        entPass.setText("");
                        customProgressBar.dismissDialog();
                        Toast.makeText(activity, "Login failed try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    entUser.setText("");
                    entPass.setText("");
                    customProgressBar.dismissDialog();
                    Toast.makeText(activity, "Login failed try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }
}
