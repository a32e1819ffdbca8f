/*
 * Base for the app's Robolectric tests. It starts the app at its launcher splash, follows the
 * activities it starts and offers helpers that play the host's side: answering network requests,
 * setting the current Wi-Fi, and polling the main looper until a condition holds. Database helpers
 * read and write SavedWifi rows through the app's DAO by blocking on its suspend calls.
 * resetProcessState runs before each test, because singletons survive from one test to the next.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.BannerAds;
import app.wifi2.WifiStateReceiver;

import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.db.AppDatabase;
import com.alvevex.wifiapp.ui.MainActivity;
import com.alvevex.wifiapp.ui.SplashActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import wifi.model.SavedWifi;

/** Starts the app from its launcher and reaches its screens the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetProcessState() {
        // Static state outlives the Application that each test gets.
        if (AppDatabase.instance != null) {
            // Closes the database before dropping the reference, so the next test's getInstance
            // opens a new one rather than reusing an old connection.
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        // Clears the receiver's callback and the banner ads' list and current banner, so that no
        // earlier test's screen gets events.
        WifiStateReceiver.Companion.getInstance().callback = null;
        BannerAds.companion.getInstance().banners.clear();
        BannerAds.companion.getInstance().currentBanner = null;
    }

    /** The launcher splash, then after its wait the main screen. */
    protected static ActivityController<MainActivity> startMainController() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances 8.5 s of main-looper time, so the splash's delayed start of the main screen has
        // run before it is looked up.
        ShadowLooper.idleMainLooper(8500, TimeUnit.MILLISECONDS);
        ActivityController<MainActivity> main = openController(splash.get(), MainActivity.class);
        // The splash finished itself: the host takes it down once the main screen shows.
        splash.pause().stop().destroy();
        return main;
    }

    protected static MainActivity startMain() {
        return startMainController().get();
    }

    /** Builds the screen that `from` has just started, after checking it is the expected one. */
    protected static <T extends Activity> ActivityController<T> openController(Activity from, Class<T> expected) {
        // Consumes the started intent, so a later call sees the next one; a missing intent throws
        // NullPointerException here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Builds the screen from the very intent that was sent, so its extras reach the activity.
        return Robolectric.buildActivity(expected, next).setup();
    }

    protected static <T extends Activity> T open(Activity from, Class<T> expected) {
        return openController(from, expected).get();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, not looper time, because background work such as
        // database calls runs on real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // A frame's worth of host time, so drawing and frame callbacks run too.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            try {
                // The short real sleep gives background threads time to post their results before
                // the next check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String string(int id) {
        return AppContext.getInstance().getString(id);
    }

    /** The app's pending network request, as the host holds it. */
    protected static ConnectivityManager.NetworkCallback networkRequest() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Waits until the app has registered a callback, then takes the first one.
        waitFor(() -> !shadowOf(manager).getNetworkCallbacks().isEmpty());
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        // Taken off the host, so the next request is the next one found.
        manager.unregisterNetworkCallback(callback);
        return callback;
    }

    protected static WifiManager wifiManager() {
        return (WifiManager) AppContext.getInstance().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Fills a bare ScanResult with only the fields the app reads.
     */
    protected static ScanResult network(String ssid, String bssid, int level, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.capabilities = capabilities;
        return result;
    }

    /** The host's current Wi-Fi connection. */
    protected static void connectedTo(String ssid, int networkId) {
        // A network id of -1 or a different SSID lets tests reach the failure and mismatch
        // branches of the connection handling.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(networkId);
        shadowOf(wifiManager()).setConnectionInfo(info);
    }

    /** The row at position, after the list has been laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        // Lays the list out at 1080 by 1920 so that the row's view holder exists; without layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    protected static List<SavedWifi> records() {
        try {
            // runBlocking turns the DAO's suspend findAll into a blocking call; the lambda passes
            // the continuation c as the call's last argument.
            return (List<SavedWifi>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> AppDatabase.getInstance(AppContext.getInstance()).wifiInfoDao().findAll(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fills name, password and MAC and leaves every other field at its default before inserting.
     */
    protected static SavedWifi save(String name, String password, String mac) {
        SavedWifi wifi = new SavedWifi();
        wifi.wifiName = name;
        wifi.wifiPwd = password;
        wifi.wifiMac = mac;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> AppDatabase.getInstance(AppContext.getInstance()).wifiInfoDao().insert(wifi, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Returns the object that was passed to insert.
        return wifi;
    }
}
