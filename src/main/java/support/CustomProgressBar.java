package support;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sydabex.sanskar.careereducationinstitute.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class CustomProgressBar {

    private AlertDialog alertDialog;
    private DilatingDotsProgressBar dilatingDotsProgressBar;

    /**
     * Builds the progress dialog
     *
     * @param activity Activity context
     */
    public CustomProgressBar(Activity activity) {


        AlertDialog.Builder alertDialogbuilder = new AlertDialog.Builder(activity);
        alertDialogbuilder.setCancelable(false); //so the user can't cancel the dialog by back press button.
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dot_progress_bar, null);
        alertDialogbuilder.setView(dialogView);

        dilatingDotsProgressBar = (DilatingDotsProgressBar) dialogView.findViewById(R.id.progress);


        alertDialog = alertDialogbuilder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //To remove title of the dialog
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);


        }

    }

    /**
     * Dismiss the Progress Dialog when it is already displayed
     */
    public void dismissDialog() {
        alertDialog.dismiss();
        dilatingDotsProgressBar.hideNow();
    }

    /**
     * Display the dialog on the screen
     */
    public void showDialog() {
        alertDialog.show();
        dilatingDotsProgressBar.showNow();
    }
}
