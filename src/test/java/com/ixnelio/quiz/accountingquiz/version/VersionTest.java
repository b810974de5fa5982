/*
 * Checks two helpers of this package: OrientationUtils, expected to pin an activity's requested
 * orientation to the display's current rotation and later release it, and CheckNetworkConnection,
 * expected to report the active network as up only while it is connected or connecting.
 */
package com.ixnelio.quiz.accountingquiz.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    @Test
    public void orientationLocksToTheCurrentOneAndUnlocksToTheUsersChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrientationUtils.lockOrientation(activity);
        // Robolectric's default display starts at rotation 0, which must lock to plain portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Turned to 180 degrees, a new lock must pick reverse portrait, so it follows the current
        // rotation rather than a fixed value.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_180);
        OrientationUtils.lockOrientation(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.getRequestedOrientation());
        OrientationUtils.unlockOrientation(activity);
        // Unlocking hands the choice back as SCREEN_ORIENTATION_USER, not UNSPECIFIED.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
    }

    @Test
    public void internetIsConnectedWhenConnectedOrConnectingOnly() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // CONNECTING already counts as connected.
        shadowOf(cm).setActiveNetworkInfo(network(NetworkInfo.State.CONNECTING));
        assertTrue(CheckNetworkConnection.isInternetConnected(context));
        shadowOf(cm).setActiveNetworkInfo(network(NetworkInfo.State.DISCONNECTED));
        assertFalse(CheckNetworkConnection.isInternetConnected(context));
        // With no active network at all the check must return false rather than throw.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(CheckNetworkConnection.isInternetConnected(context));
    }

    private static NetworkInfo network(NetworkInfo.State state) {
        // A Wi-Fi entry with no detailed state, subtype 0 and marked available, so only the state
        // differs between cases.
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }
}
