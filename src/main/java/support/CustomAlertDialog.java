/*
 * Shows a full-screen, non-cancellable status dialog whose button resets the stored student and
 * restarts at the splash screen. The constructor builds the dialog and reads getActiveStatus once
 * for the stored student id; showDialog displays a message and installs the click handler. On
 * click, when getTableCount is true, an active student leads to wiping STUDENT_TABLE and shared
 * values, while an inactive one is deleted and the primary student is copied into shared values
 * and marked active. When getTableCount is false, only shared values are cleared.
 */
package support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;
import com.sydabex.sanskar.careereducationinstitute.SplashScreen_Activity;

import db.delete.DeleteData;
import db.get.GetData;
import db.update.UpdateData;

import models.StudentBean;

public class CustomAlertDialog {

    private SharedValues sharedValues;
    private DeleteData deleteData;
    private GetData getData;
    private UpdateData updateData;

    private AlertDialog alertDialog;
    private Button btnStatus;
    private boolean isPrimaryAccount;
    private Activity activity;
    private TextView tvText;

    /**
     * Needs a live Activity: its layout inflater builds the view, and the same activity is
     * finished after the button is pressed.
     */
    public CustomAlertDialog(final Activity activity) {

        sharedValues = SharedValues.getInstance(activity);
        this.activity = activity;
        deleteData = new DeleteData(activity);
        getData = GetData.getInstance(activity);
        updateData = new UpdateData(activity);

        // Read once here, so the click handler acts on the status at construction time even if the
        // stored student id changes before the button is pressed.
        isPrimaryAccount = getData.getActiveStatus(sharedValues.getData(SharedValues.studentId));

        AlertDialog.Builder alertDailog = new AlertDialog.Builder(activity);
        // Not cancellable, so neither back nor an outside tap closes it; in this class only the
        // button dismisses it.
        alertDailog.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.status_dialog, null);

        btnStatus = (Button) view.findViewById(R.id.btn_status);
        tvText = (TextView) view.findViewById(R.id.tvText);

        alertDailog.setView(view);
        alertDialog = alertDailog.create();
        // Requested before the first show, since window features must be set before the dialog
        // installs its content.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (alertDialog.getWindow() != null){
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Each call shows the same dialog and replaces the click listener, so repeated calls do not
     * stack handlers and only the latest text is visible.
     */
    public void showDialog(String text) {
        alertDialog.show();

        tvText.setText(text);

        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                // When getTableCount is false, the handler skips straight to clearing shared
                // values without deleting any rows.
                if (getData.getTableCount()) {
                    if (isPrimaryAccount) {
                        // The whole student table and all shared values are cleared before the
                        // restart, so the splash screen finds neither stored.
                        deleteData.allRecords("STUDENT_TABLE");
                        sharedValues.clearShared();
                        Intent intent = new Intent(view.getContext(), SplashScreen_Activity.class);
                        view.getContext().startActivity(intent);
                        activity.finish();
                    }
                    else {
                        //Delete the inactive student
                        deleteData.deleteStudent(sharedValues.getData(SharedValues.studentId));




                        //Switch to the primary student account
                        StudentBean studentBean = getData.getPrimaryStudentData();
                        // The inactive student was deleted using the id still held in shared
                        // values; only from here on is that id overwritten with the primary
                        // student's values.
                        sharedValues.saveBooleanData(SharedValues.firstTime, false);
                        sharedValues.saveData(SharedValues.studentId, studentBean.getStudentId());
                        sharedValues.saveData(SharedValues.studentName, studentBean.getStudentName());
                        sharedValues.saveData(SharedValues.classId, studentBean.getClassId());
                        sharedValues.saveData(SharedValues.classname, studentBean.getClassName());
                        sharedValues.saveData(SharedValues.divisionId, studentBean.getDivisionId());
                        sharedValues.saveData(SharedValues.divisionname, studentBean.getDivisionName());
                        sharedValues.saveData(SharedValues.fatherName, studentBean.getFatherName());
                        sharedValues.saveData(SharedValues.motherName, studentBean.getMotherName());
                        sharedValues.saveData(SharedValues.lastName, studentBean.getLastName());
                        sharedValues.saveData(SharedValues.mobileNumber, studentBean.getMobileNo());
                        sharedValues.saveData(SharedValues.schoolId, studentBean.getSchoolId());
                        sharedValues.saveData(SharedValues.schoolName, studentBean.getSchoolName());
                        sharedValues.saveData(SharedValues.branchId, studentBean.getBranchId());
                        sharedValues.saveData(SharedValues.branchName, studentBean.getBranchName());
                        sharedValues.saveData(SharedValues.yearId, studentBean.getYearId());
                        sharedValues.saveData(SharedValues.classDivision, studentBean.getClassName() + " " + studentBean.getDivisionName());
                        sharedValues.saveData(SharedValues.password, studentBean.getPassword());
                        // These flags, and the value 2 below, are saved alongside the profile;
                        // their meaning lies with the code that reads them.
                        sharedValues.saveBooleanData(SharedValues.callWebservice, true);
                        sharedValues.saveBooleanData(SharedValues.isFcmRegister, true);
                        sharedValues.saveIntData(SharedValues.isDialogShow, 2);



                        updateData.updateInActiveStatus();
                        // Runs after the saves above, so the id passed is already the primary
                        // student's rather than the deleted one.
                        updateData.updateActiveStatus(sharedValues.getData(SharedValues.studentId));

                        Intent intent = new Intent(view.getContext(), SplashScreen_Activity.class);
                        view.getContext().startActivity(intent);
                        activity.finish();
                    }
                }
                else {
                    // Every branch starts the splash screen and then finishes this activity, so
                    // back does not return to this screen.
                    sharedValues.clearShared();
                    Intent intent = new Intent(view.getContext(), SplashScreen_Activity.class);
                    view.getContext().startActivity(intent);
                    activity.finish();
                }
            }
        });
    }
}
