package listeners;

import android.content.Context;

import support.CheckWifi_MobileConnectClass;

/* The payment kit's name for the app's connectivity check. */
public class ConnectionDetector extends CheckWifi_MobileConnectClass {

    public ConnectionDetector(Context context) {
        super(context);
    }

    public boolean isConnectingToInternet() {
        return checkConnectivity();
    }
}
