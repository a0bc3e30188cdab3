/*
 * Answers any broadcast it receives with an internal "ConnectivityBroadCast" intent carrying
 * checkConnectivity's result under "is_connected"; setPackage restricts delivery to this app's own
 * package.
 */
package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnConnectionStart extends BroadcastReceiver {

    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;

    @Override
    public void onReceive(Context context, Intent intent) {
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(context);
        context.sendBroadcast(new Intent("ConnectivityBroadCast").setPackage(context.getPackageName())
                .putExtra("is_connected", checkWifi_mobileConnectClass.checkConnectivity()));

    }

}
