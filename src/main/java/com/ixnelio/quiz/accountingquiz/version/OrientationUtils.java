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

    private OrientationUtils() {

    }

    public static void lockOrientationLandscape(Activity class_name){
        class_name.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void lockOrientationPortrait(Activity class_name){
        class_name.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Locks the screen's orientation to the current orientation mode
     */
    public static void lockOrientation(Activity class_name) {
        final int CONFIG_ORIENTATION = class_name.getResources().getConfiguration().orientation;
        // Rotation is read alongside the configuration because orientation alone cannot tell
        // normal from reversed layouts.
        final int DISPLAY_ROTATION = ((WindowManager)class_name.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();

        // Rotations 0 and 90 map to the normal portrait or landscape lock, while 180 and 270 map
        // to the reversed ones, so the screen stays as the user currently sees it.
        switch (DISPLAY_ROTATION) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_90:
                // An orientation that is neither portrait nor landscape leaves the requested
                // orientation unchanged.
                if (CONFIG_ORIENTATION == Configuration.ORIENTATION_PORTRAIT) {
                    lockOrientationPortrait(class_name);
                } else if (CONFIG_ORIENTATION == Configuration.ORIENTATION_LANDSCAPE) {
                    lockOrientationLandscape(class_name);
                }
                break;
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                if (CONFIG_ORIENTATION == Configuration.ORIENTATION_PORTRAIT) {
                    class_name.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else if (CONFIG_ORIENTATION == Configuration.ORIENTATION_LANDSCAPE) {
                    class_name.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                break;
            // Any other rotation value leaves the orientation unlocked.
            default:
                break;
        }

    }

    /**
     * Unlocks the screen orientation such that it can change in any orientation
     */
    public static void unlockOrientation(Activity class_name) {
        // Returns control to the user's rotation preference instead of locking to a fixed mode.
        class_name.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
