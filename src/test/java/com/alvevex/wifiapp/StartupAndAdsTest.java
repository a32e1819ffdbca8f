/*
 * Robolectric tests of several start-up and ad paths: the ad-config fetch, the rules that decide
 * whether banner and interstitial ads are requested, where a loaded banner goes and when it is
 * destroyed, reopening the splash on return to the foreground, and the Wi-Fi state receiver. A
 * local AdConfigServer serves a chosen JSON body, and the adconfig.url system property is pointed
 * at it. AppContext, BannerAds, IronSource.bannerRequests and MyAppLifecycle are static or
 * singleton state shared across tests. The @After step puts the property, the server, the banner
 * list and the stopped flag back.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.startup.InitializationProvider;

import adconfig.AdConfigServer;
import ads.BannerAds;
import ads.InterstitialAds;
import app.wifi2.WifiStateReceiver;

import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.he.MyAppLifecycle;
import com.alvevex.wifiapp.ui.LinkHistoryActivity;
import com.alvevex.wifiapp.ui.MainActivity;
import com.alvevex.wifiapp.ui.SplashActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.qiuwifi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import wifi.model.AdConfig;
import wifilink.ApiFetchCoroutineKt;

public class StartupAndAdsTest extends AppTest {
    /**
     * Each of the six keys gets a distinct value from 1 to 6, so assertConfig catches any two
     * fields swapped or left unread.
     */
    private static final String FULL = "{\"show_ad\":1,\"ad_video\":2,\"ad_banner\":3,\"ad_interstitial\":4,\"ad_native\":5,\"proportion\":6}";
    /**
     * Read once per test instance, before the test changes it. It must be set in the test JVM,
     * because restoreSetting writes it back and System.setProperty throws on a null value.
     */
    private final String setting = System.getProperty("adconfig.url");
    private AdConfigServer server;

    @After
    public void restoreSetting() {
        System.setProperty("adconfig.url", setting);
        if (server != null) {
            server.stop();
        }
        // Clears the banner list because the IronSource stub keeps it in a static list that would
        // otherwise leak into the next test.
        IronSource.bannerRequests.clear();
        MyAppLifecycle.Companion.getInstance().stopped = false;
    }

    /**
     * Port 0 lets the system pick a free port, and url() reads back the one actually bound.
     * Callers must stop the previous server before serving again.
     */
    private void serve(String body) {
        server = AdConfigServer.start(0, body);
        System.setProperty("adconfig.url", server.url());
    }

    /**
     * Calls the suspending fetch from Java through runBlocking, which blocks this thread until the
     * fetch returns. The lambda's second argument is the continuation. The cast is needed because
     * runBlocking is typed to return Object here.
     */
    private static AdConfig getApi() throws InterruptedException {
        return (AdConfig) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiFetchCoroutineKt.getApi(c));
    }

    /**
     * The values are expected in this order: showAd, adVideo, adBanner, adInterstitial, adNative,
     * proportion.
     */
    private static void assertConfig(AdConfig config, int... values) {
        assertEquals(values[0], config.showAd);
        assertEquals(values[1], config.adVideo);
        assertEquals(values[2], config.adBanner);
        assertEquals(values[3], config.adInterstitial);
        assertEquals(values[4], config.adNative);
        assertEquals(values[5], config.proportion);
    }

    @Test
    public void splashFetchesTheAdConfigBeforeOpeningTheMainScreen() {
        serve(FULL);
        startMain();
        // The fetch finishes off the test thread, so the test polls. It waits for proportion to
        // reach 6, the value only FULL supplies.
        waitFor(() -> AppContext.getInstance().config.proportion == 6);
        assertConfig(AppContext.getInstance().config, 1, 2, 3, 4, 5, 6);
    }

    @Test
    public void getApiFallsBackToDefaults() throws Exception {
        serve("");
        assertConfig(getApi(), 0, 0, 0, 0, 0, 0);
        server.stop();
        // This body has only two of the six keys, yet the whole result below is still zeros. A
        // partial answer is therefore not merged field by field.
        serve("{\"show_ad\":1,\"ad_video\":2}");
        assertConfig(getApi(), 0, 0, 0, 0, 0, 0);
        server.stop();
        // Set to null so restoreSetting does not stop the server a second time. The property still
        // names the stopped port, so the next fetch cannot connect and must fall back to zeros.
        server = null;
        assertConfig(getApi(), 0, 0, 0, 0, 0, 0);
    }

    /**
     * Counts only the callback calls made before loadBanner returns. Every test expects exactly
     * one call, whether or not a banner was requested.
     */
    private static int loads(Activity screen) {
        int[] calls = {0};
        BannerAds.companion.getInstance().loadBanner(screen, () -> {
            calls[0]++;
            return Unit.INSTANCE;
        });
        return calls[0];
    }

    /**
     * Traces the gate. No installer set gives no request. With the store installer, showAd 0 gives
     * none, and isFirstLaunch false with showAd 1 gives none. Only the store installer, showAd 1
     * and isFirstLaunch true together give one request.
     */
    @Test
    public void adsLoadOnlyWhenShownOnFirstLaunchOfAGenuineInstall() {
        MainActivity main = startMain();
        IronSource.bannerRequests.clear();
        AppContext app = AppContext.getInstance();
        app.config.showAd = 1;
        assertEquals(1, loads(main));
        assertTrue(IronSource.bannerRequests.isEmpty());

        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // onCreate runs again so the app checks the installer name that was just set.
        app.onCreate();
        app.config.showAd = 0;
        assertEquals(1, loads(main));
        assertTrue(IronSource.bannerRequests.isEmpty());
        app.isFirstLaunch = false;
        app.config.showAd = 1;
        assertEquals(1, loads(main));
        assertTrue(IronSource.bannerRequests.isEmpty());

        app.isFirstLaunch = true;
        assertEquals(1, loads(main));
        assertEquals(1, IronSource.bannerRequests.size());
        int[] interstitialCalls = {0};
        InterstitialAds.companion.getInstance().load(app, () -> {
            interstitialCalls[0]++;
            return Unit.INSTANCE;
        });
        // The interstitial callback still runs once, even though the stub reports a failure for
        // every load.
        assertEquals(1, interstitialCalls[0]);
    }

    @Test
    public void loadedBannerMovesIntoTheScreenAndIsDestroyedWithIt() {
        MainActivity main = startMain();
        AppContext app = AppContext.getInstance();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        app.onCreate();
        app.config.showAd = 1;
        loads(main);
        IronSourceBannerLayout banner = IronSource.bannerRequests.get(0);
        // The IronSource stub never fills a banner, so the test fires the loaded callback itself.
        banner.getBannerListener().onBannerAdLoaded();

        main.findViewById(R.id.mlHistory).performClick();
        ActivityController<LinkHistoryActivity> history = openController(main, LinkHistoryActivity.class);
        assertSame(history.get().binding.nativeLayout, banner.getParent());
        history.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
        assertNull(banner.getParent());
        // Destroying the screen that holds the banner destroys it, detaches it and empties
        // BannerAds' list.
        assertTrue(BannerAds.companion.getInstance().banners.isEmpty());

        loads(main);
        // Index 0 is the new request, because destroyBanner removed the first banner from the
        // list.
        IronSourceBannerLayout second = IronSource.bannerRequests.get(0);
        second.getBannerListener().onBannerAdLoaded();
        assertSame(second, BannerAds.companion.getInstance().takeBanner());
        // Creating a new splash must destroy the banner that takeBanner handed out.
        Robolectric.buildActivity(SplashActivity.class).create();
        assertTrue(second.isDestroyed());
    }

    @Test
    public void returningToTheForegroundReopensTheSplash() {
        // Robolectric does not create manifest content providers by itself. The test sets up the
        // androidx startup provider by hand so its initializers run before the lifecycle checks.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.qiuwifi.androidx-startup");
        ActivityController<MainActivity> main = startMainController();
        main.pause().stop();
        // Idles for a second so a stop reported after a delay has landed before the flag is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(MyAppLifecycle.Companion.getInstance().stopped);
        main.restart().start();
        // The splash is started through the application context, not the activity, so the test
        // reads it from the application's shadow.
        Intent reopened = shadowOf(AppContext.getInstance()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), reopened.getComponent().getClassName());

        ActivityController<AudienceNetworkActivity> ad = Robolectric.buildActivity(AudienceNetworkActivity.class).setup();
        assertFalse(ad.get().isFinishing());
        ad.pause().stop();
        // The app finishes the ad activity once it stops, but not before.
        assertTrue(ad.get().isFinishing());
    }

    private static Intent networkState(NetworkInfo.State state, String extraInfo) {
        // Type 1 is ConnectivityManager.TYPE_WIFI. The extra info carries the SSID text the
        // receiver sees.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, 1, 0, true, state);
        shadowOf(info).setExtraInfo(extraInfo);
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void wifiStateReceiverReportsDisconnectedAndConnected() {
        WifiStateReceiver receiver = new WifiStateReceiver();
        List<Integer> states = new ArrayList<>();
        receiver.callback = state -> {
            states.add(state);
            return Unit.INSTANCE;
        };
        AppContext app = AppContext.getInstance();
        receiver.onReceive(app, networkState(NetworkInfo.State.DISCONNECTED, null));
        receiver.onReceive(app, networkState(NetworkInfo.State.CONNECTED, null));
        receiver.onReceive(app, networkState(NetworkInfo.State.CONNECTED, "\"Home\""));
        receiver.onReceive(app, networkState(NetworkInfo.State.CONNECTED, "<unknown ssid>"));
        receiver.onReceive(app, networkState(NetworkInfo.State.CONNECTING, null));
        receiver.onReceive(app, new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        receiver.onReceive(app, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        // The seven broadcasts must yield exactly 291 and then 293 twice. The other broadcasts
        // report nothing to the callback.
        assertEquals(List.of(291, 293, 293), states);
    }
}
