/*
 * Walks the chain of started activities one hop at a time: each screen is built from the intent
 * that started it, its looper is drained and its window drawn to a PNG, then two seconds of
 * simulated time let it start the next one. The walk stops at the first screen that starts nothing
 * within those two seconds.
 */
package com.ixnelio.quiz.accountingquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixnelio.quiz.accountingquiz.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would, with Robolectric as the host: the launcher activity first,
 * then each activity that is started, saving a PNG of each screen under target/.
 * Run it with: mvn test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        // Every data source gets media info with a 500 ms duration and no preparation delay, so
        // the screens' media players can load their sounds under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        while (activity != null) {
            // Running posted tasks first lets the screen settle before it is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            save(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // getNextStartedActivity removes the intent it returns, so each is read once; null
            // ends the loop.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Building with the intent itself hands the new screen the same extras it would get on
            // a device.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // by setup and idle.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Files are named by simple class name, so each run overwrites that screen's earlier PNG.
        File file = new File("target", activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
