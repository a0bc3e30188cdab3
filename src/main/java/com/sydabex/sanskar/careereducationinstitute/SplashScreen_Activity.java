/*
 * Shows the splash layout and stores the device's ANDROID_ID in the public static SecureID. If the
 * stored isDialogShow value is 1, it shows a deactivation alert and schedules no navigation. Any
 * other value opens ParentsAuth_Activity after a three-second delay.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import db.get.GetData;

import support.CustomAlertDialog;
import support.SharedValues;

public class SplashScreen_Activity extends AppCompatActivity  {

	/**
	 * Delay in milliseconds, so 3000 means three seconds.
	 */
	private static int SPLASH_TIME_OUT = 3000;
	public static String SecureID;
	SharedValues sharedValues;
	GetData getData;
	CustomAlertDialog customAlertDialog;
	private final Handler splashHandler = new Handler();
	private Runnable splashRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash_screen_activity);

		sharedValues=SharedValues.getInstance(SplashScreen_Activity.this);
		customAlertDialog= new CustomAlertDialog(SplashScreen_Activity.this);

		// Kept in a static field, so it stays readable after this activity has finished.
		SecureID = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		
		getData = GetData.getInstance(SplashScreen_Activity.this);

		 int isDialogshow = sharedValues.getIntData(SharedValues.isDialogShow);

		// Only the value 1 stops navigation; 2 and every other value take the same timed path.
		if(isDialogshow ==1){
			customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
		}
		else if(isDialogshow ==2){
			nextActivity();
		}
		else{
			nextActivity();
		}

		
	}

	private void nextActivity(){
		splashRunnable = new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
					Intent i = new Intent(SplashScreen_Activity.this, ParentsAuth_Activity.class);
				startActivity(i);
				finish();
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		};
		// Posted through a field handler and a stored runnable so that onDestroy can cancel
		// exactly this callback.
		splashHandler.postDelayed(splashRunnable, SPLASH_TIME_OUT);
	}

	@Override
	protected void onDestroy() {
		// If the splash is destroyed before the delay ends, the pending start of
		// ParentsAuth_Activity is cancelled.
		if (splashRunnable != null) {
			splashHandler.removeCallbacks(splashRunnable);
		}
		super.onDestroy();
	}

	/**
	 * Back is ignored, so the user cannot leave the splash before its timer or alert.
	 */
	@Override
	public void onBackPressed() {
		// DO NOTHING
	}


}
