package com.ixnelio.quiz.accountingquiz.version;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports whether the device has an active network that is connected or still connecting.
 */
public class CheckNetworkConnection {

    public static boolean isInternetConnected( Context context_cntx) {

        ConnectivityManager cm = (ConnectivityManager) context_cntx.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ar_info = cm.getActiveNetworkInfo();
        // A connecting network already counts as connected; a null active network, or any other
        // state, yields false.
        if (ar_info != null && ar_info.isConnectedOrConnecting()) {
            return true;
        } else if (ar_info != null && (ar_info.getState() == NetworkInfo.State.DISCONNECTED || ar_info.getState() == NetworkInfo.State.DISCONNECTING)) {
            return false;
        } else if (ar_info != null && ar_info.getState() == NetworkInfo.State.SUSPENDED) {
            return false;
        } else if (ar_info != null && ar_info.getState() == NetworkInfo.State.UNKNOWN) {
            return false;
        }
        return false;
    }


}
