/*
 * Wraps a Context to test for an active network connection and to show toast messages when there
 * is no connection or no data.
 */
package support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CheckWifi_MobileConnectClass {

    //---------------------------------------------------------------------
    // -----------------  code for check net-connectivity-------------------
    //---------------------------------------------------------------------

    Context context;

    public CheckWifi_MobileConnectClass(Context context) {
        this.context = context;
    }

    public boolean checkConnectivity() {
        boolean isAvailable = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            // A network that is still connecting counts as available, so true does not guarantee
            // that a request will go through; when there is no active network, the lookup gives
            // null and so the method returns false.
            if (netInfo != null
                    && (netInfo.isConnectedOrConnecting())) {

                isAvailable = true;
            }

        } catch (Exception e) {
            // Any exception while querying, including one caused by a null context, is printed and
            // the method falls back to false.
            e.printStackTrace();
        }
        return isAvailable;
    }

    public void noNetwork() {
        Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
    }

    public void dataNotAvailable() {
        Toast.makeText(context, "Data not available to upload", Toast.LENGTH_LONG).show();
    }
}
