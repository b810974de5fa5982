/*
 * Reports whether the device has a usable network connection. It asks the system connectivity
 * service for the active network and treats only a connected or connecting network as available.
 */
package com.ixnelio.quiz.accountingquiz.version;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetworkConnection {

    public static boolean isInternetConnected( Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // True comes only from this branch. A null active network, or a disconnected,
        // disconnecting, suspended or unknown state, falls through to false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else if (networkInfo != null && (networkInfo.getState() == NetworkInfo.State.DISCONNECTED || networkInfo.getState() == NetworkInfo.State.DISCONNECTING)) {
            return false;
        } else if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.SUSPENDED) {
            return false;
        } else if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.UNKNOWN) {
            return false;
        }
        return false;
    }


}
