/*
 * Wraps one reusable message dialog built from the custom_dialog_splash layout: the constructor
 * builds it once, showDialog writes the message and shows it, and the OK button or dismissDialog
 * closes it.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialog {

    private android.support.v7.app.AlertDialog alertDialog;
    private TextView tv_display_msg;

    public CustomDialog(Activity activity) {

        android.support.v7.app.AlertDialog.Builder alertdialogue = new android.support.v7.app.AlertDialog.Builder(activity);
        // Back presses and outside taps cannot close it; only the OK button or dismissDialog do.
        alertdialogue.setCancelable(false);

        LayoutInflater li = activity.getLayoutInflater();
        View customView = li.inflate(R.layout.custom_dialog_splash, null);
        alertdialogue.setView(customView);


        tv_display_msg = (TextView) customView.findViewById(R.id.display_msg);
        Button btnOk = (Button) customView.findViewById(R.id.btnOk);
        alertDialog = alertdialogue.create();
        // Requested before the dialog is first shown, since window features cannot be requested
        // once its content is set.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (alertDialog.getWindow() != null) {
            // A transparent window background lets only the inflated layout draw; the fullscreen
            // flag hides the status bar while the dialog shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dismissDialog();

            }
        });

    }

    public void dismissDialog() {

        alertDialog.dismiss();

    }

    public void showDialog(String strMessage) {

        tv_display_msg.setText(strMessage);

        alertDialog.show();

    }

}
