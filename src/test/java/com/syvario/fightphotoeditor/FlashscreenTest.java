/*
 * Takes the launcher intent from the package manager instead of naming a class, so the test also
 * checks that the manifest points at Flashscreen. Time on the main looper is moved by hand. At one
 * second nothing has started and the splash is still open. At two seconds PLATER_MainActivity has
 * been started and the splash is finishing. The intent it started then opens the home screen,
 * which must show its gallery and camera buttons.
 */
package com.syvario.fightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a launcher does: the manifest's launcher activity, then the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashscreenTest {
    @Test
    public void launcherOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName with asSubclass turns the launcher component's name into an Activity class
        // that Robolectric can build.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertEquals(Flashscreen.class, splash.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PLATER_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        PLATER_MainActivity home = Robolectric.buildActivity(PLATER_MainActivity.class, next).setup().get();
        assertTrue(home.galleryButton.isShown() && home.cameraButton.isShown());
        System.out.println("Home screen reached: " + home.getLocalClassName());
    }
}
