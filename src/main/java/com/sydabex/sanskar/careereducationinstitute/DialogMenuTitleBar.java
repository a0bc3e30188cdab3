/*
 * Shows a small popup menu near the top-right of the host activity. Its buttons open the absentee
 * form list, the student profile and the holiday list, and a fourth button logs out. The
 * constructor reads the device's Android ID, builds the dialog, finds its buttons and attaches
 * listeners; callers then use show() and dismiss(). Logout first asks for confirmation in a
 * separate non-cancelable dialog, then sends a Retrofit request. Only a successful reply wipes
 * local student records and shared values and restarts at the splash screen.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.CustomLogoutOptionBinding;

import db.delete.DeleteData;
import db.get.GetData;

import java.util.List;

import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class DialogMenuTitleBar {

    Button btnViewAbsenteeForm, btnProfile, btnHolidayList, btnLogout;
    private Dialog dialog;
    private DisplayMetrics displaymetrics;
    private Activity activity;
    CustomProgressBar customProgressBar;
    /**
     * Offsets passed in by the caller: show() uses x divided by 12 as the horizontal offset and y
     * unchanged as the vertical offset.
     */
    int x, y;
    AlertDialog.Builder dialogBuilder;
    AlertDialog alertDialog;
    GetData getData;
    CustomLogoutOptionBinding customSelectOptionBinding;
    SharedValues sharedValues;
    String studentId, androidId;
    /**
     * True when the local database marks the stored student as active; this decides whether the
     * logout button is shown.
     */
    boolean isPrimaryAccount;
    DeleteData deleteData;

    public DialogMenuTitleBar(Activity activity, int x, int y) {
        this.activity = activity;
        displaymetrics = new DisplayMetrics();
        customProgressBar = new CustomProgressBar(activity);
        this.x = x;
        this.y = y;
        sharedValues = SharedValues.getInstance(activity);
        androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The order matters: viewDailog sets the dialog's content view, initUi then looks up the
        // buttons inside it, and initListener needs those buttons to be non-null.
        viewDailog();
        initUi();
        initListener();
    }

    private void initUi() {
        btnViewAbsenteeForm = (Button) dialog.findViewById(R.id.btnViewAbsenteeForm);
        btnProfile = (Button) dialog.findViewById(R.id.btnProfile);
        btnHolidayList = (Button) dialog.findViewById(R.id.btnHolidayList);
        btnLogout = (Button) dialog.findViewById(R.id.btnLogout);
        // The confirmation dialog is built once and reused on every logout tap. Its content is the
        // data-bound custom_logout_option layout, whose Yes and No buttons are wired in the logout
        // listener.
        dialogBuilder = new AlertDialog.Builder(activity);
        customSelectOptionBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_logout_option, null, false);
        dialogBuilder.setView(customSelectOptionBinding.getRoot());
        alertDialog = dialogBuilder.create();
        // Not cancelable, so back presses and outside taps do not close it; only Yes or No does.
        alertDialog.setCancelable(false);
        getData = GetData.getInstance(activity);
        deleteData = new DeleteData(activity);
        studentId = sharedValues.getData(SharedValues.studentId);
        isPrimaryAccount = getData.getActiveStatus(studentId);
        // Visibility only changes when getTableCount reports true; otherwise the logout button
        // keeps whatever visibility the layout gives it.
        if (getData.getTableCount()) {
            if (isPrimaryAccount) {
                btnLogout.setVisibility(View.VISIBLE);
            } else {
                btnLogout.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        btnViewAbsenteeForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each menu action closes the popup first, then opens its screen with the slide
                // animation.
                dismiss();
                activity.startActivity(new Intent(activity, AbsenteeFormList_Activity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        btnProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.startActivity(new Intent(activity, StudentProfile_Activity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        btnHolidayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.startActivity(new Intent(activity, HolidayList.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The Yes and No listeners are set again on every logout tap, and setting a click
                // listener replaces the earlier one, so each Yes tap sends one request.
                alertDialog.show();
                customSelectOptionBinding.btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        customProgressBar.showDialog();
                        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
                        WebApi webApi = retrofit.create(WebApi.class);
                        // The request carries the stored school, branch and student IDs, the fixed
                        // platform string Android and this device's ID; the reply arrives later on
                        // the callback.
                        webApi.mobileParentLogout(sharedValues.getData(SharedValues.schoolId), sharedValues.getData(SharedValues.branchId), sharedValues.getData(SharedValues.studentId), "Android", androidId).enqueue(new Callback<List<ResponseBean>>() {
                            @Override
                            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                                int code = response.code();
                                List<ResponseBean> bean = response.body();
                                Log.e("", "onResponse code: " + code);
                                // The progress bar is closed before the result is checked, so it
                                // closes for any HTTP status.
                                customProgressBar.dismissDialog();
                                if (code == 200) {
                                    // Only the first element's message is checked.
                                    String message = bean.get(0).getMessage();
                                    Log.e("", "response message: " + message);
                                    // On success, local state is cleared in this order: student
                                    // rows, then shared values, then a fresh splash screen. The
                                    // current activity is then finished, which removes it from the
                                    // back stack.
                                    if (message.equalsIgnoreCase("success")) {
                                        deleteData.allRecords("STUDENT_TABLE");
                                        sharedValues.clearShared();
                                        activity.startActivity(new Intent(activity, SplashScreen_Activity.class));
                                        activity.finish();
                                    } else {
                                        Toast.makeText(activity, "Logout failed try again.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(activity, "Logout failed try again.", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                                // Network errors and replies Retrofit cannot convert end here;
                                // local data is kept, so nothing is logged out on this device.
                                customProgressBar.dismissDialog();
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                                Toast.makeText(activity, "Logout failed try again.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

                customSelectOptionBinding.btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
    }

    void viewDailog() {
        // Fills displaymetrics with the screen size that show() later uses to size the popup.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        dialog = new Dialog(activity);
        // Requested before setContentView, because Android needs window features set before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        dialog.setContentView(R.layout.dialog_menu_titlebar);
    }

    void show() {
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With TOP|RIGHT gravity, wmlp.x counts inward from the right edge and wmlp.y down from
        // the top.
        wmlp.gravity = Gravity.TOP | Gravity.RIGHT;
        wmlp.x = x / 12;   //x position
        wmlp.y = y;   //y position
        dialog.show();
        // The size is applied after show(). Integer division runs left to right: on a 1080 x 1920
        // screen, 1080 / 8 = 135, times 5 gives 675 px wide, and 1920 / 4 gives 480 px tall.
        dialog.getWindow().setLayout(displaymetrics.widthPixels / 8 * 5, displaymetrics.heightPixels / 4);
        dialog.getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    void dismiss() {
        dialog.dismiss();
    }
}
