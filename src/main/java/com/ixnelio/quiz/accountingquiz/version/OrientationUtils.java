/*
 * Pins an activity's screen orientation to landscape, to portrait or to whatever it currently
 * shows, and releases that pin so the user's orientation preference applies again. lockOrientation
 * combines the configuration orientation with the display rotation to choose between the normal
 * and reversed forms. unlockOrientation undoes any of the three lock calls.
 */
package com.ixnelio.quiz.accountingquiz.version;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Utility for locking and unlocking the screen orientation
 */
public class OrientationUtils {

    /**
     * The private constructor keeps the class a holder of static helpers.
     */
    private OrientationUtils() {

    }

    public static void lockOrientationLandscape(Activity activity){
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void lockOrientationPortrait(Activity activity){
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Locks the screen's orientation to the current orientation mode
     */
    public static void lockOrientation(Activity activity) {
        final int CONFIG_ORIENTATION = activity.getResources().getConfiguration().orientation;
        final int DISPLAY_ROTATION = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();

        // Rotations 0 and 90 map to the plain portrait or landscape lock, and 180 and 270 map to
        // the reversed forms. For example, a display turned 180 degrees with a portrait
        // configuration is locked to reverse portrait, so the screen does not flip upright.
        switch (DISPLAY_ROTATION) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_90:
                if (CONFIG_ORIENTATION == Configuration.ORIENTATION_PORTRAIT) {
                    lockOrientationPortrait(activity);
                } else if (CONFIG_ORIENTATION == Configuration.ORIENTATION_LANDSCAPE) {
                    lockOrientationLandscape(activity);
                }
                break;
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                if (CONFIG_ORIENTATION == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else if (CONFIG_ORIENTATION == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                break;
            // Any other rotation leaves the requested orientation unchanged. The cases above do
            // the same when the configuration orientation is neither portrait nor landscape.
            default:
                break;
        }

    }

    /**
     * Unlocks the screen orientation such that it can change in any orientation
     */
    public static void unlockOrientation(Activity activity) {
        // This asks for the user's preferred orientation instead of a fixed one, which releases
        // the lock.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
