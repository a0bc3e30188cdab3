/*
 * Shows a title-less, dialog-style activity with a message chosen from the status extra. When its
 * button is tapped, it restarts the app at SplashScreen_Activity in a fresh task.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class StatusDialog extends Activity 
{

	Button btn_status;
	TextView txt_mesg;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.status_dialog);
		btn_status=(Button) findViewById(R.id.btn_status);
		txt_mesg=(TextView) findViewById(R.id.tvText);
		
		// Expects a status extra. The values handled are inactive, logout_first and
		// logout_pswd_change; any other value leaves the text from the layout unchanged.
		String status1=getIntent().getExtras().getString("status");
		
		if(status1.equals("inactive"))
		{
			String text=getResources().getString(R.string.str_status_inactive);
			txt_mesg.setText(text);
		}
		else if(status1.equals("logout_first"))
		{
			String text=getResources().getString(R.string.str_logout_firsttime);
			txt_mesg.setText(text);
		}
		else if(status1.equals("logout_pswd_change"))
		{
			String text=getResources().getString(R.string.str_logout_pswdchange);
			txt_mesg.setText(text);
		}
		
		
		
		btn_status.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent i=new Intent(StatusDialog.this,SplashScreen_Activity.class);
				// CLEAR_TASK combined with NEW_TASK removes every activity in the current task, so
				// Back cannot return to screens from before the restart.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				finish();
				
			}
		});
		
	}

}
