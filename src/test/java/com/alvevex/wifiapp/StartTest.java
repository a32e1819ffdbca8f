/*
 * Checks the cold start under Robolectric. The application must be AppContext. The splash must
 * finish by itself and hand off to MainActivity. That screen must then show all six menu entries.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.ui.MainActivity;
import com.alvevex.wifiapp.ui.SplashActivity;
import com.qiuwifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenMainScreenWithItsMenu() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Runs everything the splash posts to the main looper within the next 8.5 seconds. The
        // asserts below need the hand-off to have run by then.
        ShadowLooper.idleMainLooper(8500, TimeUnit.MILLISECONDS);

        assertTrue(splash.isFinishing());
        // Robolectric only records activities started this way and does not launch them. The test
        // reads the recorded intent and builds the main screen from it itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int id : new int[] {R.id.mlAdd, R.id.mlHistory, R.id.mlPsLib, R.id.mlRate, R.id.mlWifiList, R.id.mlWifiQrCode}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }
}
