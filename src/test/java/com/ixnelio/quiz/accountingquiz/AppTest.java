/*
 * Robolectric checks of the first two hops through the app, from the splash screen to the start
 * screen and from there to the quiz.
 */
package com.ixnelio.quiz.accountingquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixnelio.quiz.accountingquiz.view.HardQuiz;
import com.ixnelio.quiz.accountingquiz.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashCreatesTheDatabaseAndOpensTheStartScreenAfterTwoSeconds() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // setup has run onCreate, and by then the "user" database file must already exist on disk.
        assertTrue(splash.getDatabasePath("user").exists());
        // Nothing may start before the main looper's clock moves, so the hand-off has to be
        // delayed, not immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Robolectric's paused main looper runs only tasks due within this advanced clock, so the
        // delayed start must fall within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash must also finish itself rather than stay behind the start screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenOpensTheQuiz() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.play).performClick();
        assertEquals(HardQuiz.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
