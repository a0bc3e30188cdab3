/*
 * An Activity that shows the splash layout, plus a helper that shows an alert dialog over another
 * activity.
 */
package support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.sydabex.sanskar.careereducationinstitute.R;

public class AlertDialogManager extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
    }


    /**
     * The dialog is built on the passed activity, and OK finishes that activity rather than this
     * one; a status of true shows the success icon, false the fail icon, and null no icon.
     */
    public void showAlertDialog(final Activity activity, String title, String message,Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        if(status != null)
            alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        alertDialog.show();
    }

}
