/*
 * Hub screen from which the user opens an education-loan form, an other-loan form or the loan
 * list. Each of the three click handlers checks the stored firstTime flag first: while it is true
 * only an inactive-status toast appears, otherwise the target screen opens with a slide animation.
 * A local broadcast receiver listens for CommonUtilities.DISPLAY_MESSAGE_ACTION and closes the
 * screen through the same back-press path when the intent's "inactive" extra says so. The receiver
 * is registered in onPostCreate and unregistered in onDestroy.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityLoanDashboardBinding;

import support.SharedValues;

public class LoanDashboardActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; all three click handlers read it, so they depend on onCreate having
     * run.
     */
    SharedValues sharedValues;

    ActivityLoanDashboardBinding activityLoanDashboardBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLoanDashboardBinding = DataBindingUtil.setContentView(this, R.layout.activity_loan_dashboard);

        sharedValues=SharedValues.getInstance(this);
    }

    /**
     * Has the View-argument click-handler signature. It opens EducationLoanActivity only when the
     * firstTime flag is false.
     */
    public void educationLoan(View v){
        if (sharedValues.getBooleanData(SharedValues.firstTime)){
            Toast.makeText(this ,getResources().getString(R.string.str_status_inactive) ,Toast.LENGTH_SHORT).show();
        }else {
            // Sends key "insert" and from 0 as extras, the same pair otherLoan sends to its form.
            startActivity(new Intent(this ,EducationLoanActivity.class).putExtra("key" ,"insert").putExtra("from" ,0));
            // Called right after startActivity so the slide animation applies to this transition.
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }


    /**
     * Same firstTime gate and extras as educationLoan, but the target is OtherLoanActivity.
     */
    public void otherLoan(View v){
        if (sharedValues.getBooleanData(SharedValues.firstTime)){
            Toast.makeText(this ,getResources().getString(R.string.str_status_inactive) ,Toast.LENGTH_SHORT).show();
        }else {
            startActivity(new Intent(this ,OtherLoanActivity.class).putExtra("key" ,"insert").putExtra("from" ,0));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    /**
     * Same firstTime gate, but ViewLoanActivity is opened with no extras.
     */
    public void loanList(View v){
        if (sharedValues.getBooleanData(SharedValues.firstTime)){
            Toast.makeText(this ,getResources().getString(R.string.str_status_inactive) ,Toast.LENGTH_SHORT).show();
        }else {
            startActivity(new Intent(this, ViewLoanActivity.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    // Closes the screen when an "inactive" broadcast arrives
    private BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // equalsIgnoreCase is called on the literal, so a missing extra (null) is simply false
            // and no exception is thrown; "INACTIVE" also matches.
            if("inactive".equalsIgnoreCase(intent.getStringExtra("inactive"))){
                sessionClear();
            }
        }
    };

    /**
     * Pairs with the registration in onPostCreate; without it the LocalBroadcastManager would keep
     * a reference to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        // Unregister Broadcast Receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The filter admits only CommonUtilities.DISPLAY_MESSAGE_ACTION broadcasts.
        super.onPostCreate(savedInstanceState);
        // Register mHandleMessageReceiver to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
    }

    /**
     * Goes through onBackPressed so a broadcast-triggered close gets the same slide animation as a
     * user back press.
     */
    private void sessionClear(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the override then replaces its exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
