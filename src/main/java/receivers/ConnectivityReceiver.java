package receivers;

import support.OnConnectionStart;

/*
 * The payment kit's name for the app's connectivity receiver: on each network change it tells the
 * kit's screens through the "ConnectivityBroadCast" broadcast whether the device is online.
 */
public class ConnectivityReceiver extends OnConnectionStart {
}
