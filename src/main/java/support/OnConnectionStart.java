package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnConnectionStart extends BroadcastReceiver {

    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;

    @Override
    public void onReceive(Context context, Intent intent) {
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(context);
        checkWifi_mobileConnectClass.checkConnectivity();

    }

}
