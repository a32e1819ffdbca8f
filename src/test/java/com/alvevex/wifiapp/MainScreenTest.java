/*
 * Covers MainActivity's menu, where each item opens its screen or the rating dialog. The QR item
 * starts a scanner for a result. A scanned Wi-Fi code leads to a connection attempt whose outcome
 * decides the toast and whether the network is saved. The rating dialog's two outcomes are
 * checked, as is its showing by itself on return to the main screen, depending on the stored
 * STAR_KEY value.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.ui.AddWifiActivity;
import com.alvevex.wifiapp.ui.LinkHistoryActivity;
import com.alvevex.wifiapp.ui.MainActivity;
import com.alvevex.wifiapp.ui.PasswordActivity;
import com.alvevex.wifiapp.ui.WifiListActivity;
import com.alvevex.wifiapp.utils.CommonUtils;
import com.qiuwifi.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

import config.ZxingConfig;
import dialog.RatingDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import wifi.model.SavedWifi;

public class MainScreenTest extends AppTest {

    @Test
    public void menuItemsOpenTheirScreens() {
        MainActivity main = startMain();
        main.findViewById(R.id.mlAdd).performClick();
        open(main, AddWifiActivity.class);
        main.findViewById(R.id.mlHistory).performClick();
        open(main, LinkHistoryActivity.class);
        main.findViewById(R.id.mlPsLib).performClick();
        open(main, PasswordActivity.class);
        main.findViewById(R.id.mlWifiList).performClick();
        open(main, WifiListActivity.class);
        main.findViewById(R.id.mlRate).performClick();
        // The rate item shows the rating dialog in place rather than opening another screen.
        assertTrue(main.getDialog().isShowing());

        main.findViewById(R.id.mlWifiQrCode).performClick();
        // The scanner is started for a result with request code 390, and its ZxingConfig extra has
        // the album turned off.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(390, scan.requestCode);
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertFalse(((ZxingConfig) scan.intent.getSerializableExtra("zxingConfig")).isShowAlbum());
    }

    /**
     * Clicks the QR item, then hands the pending request back with the given result code and the
     * scanned text under codedContent.
     */
    private static void scanned(MainActivity main, int resultCode, String content) {
        main.findViewById(R.id.mlWifiQrCode).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, resultCode, new Intent().putExtra("codedContent", content));
    }

    @Test
    public void scannedWifiCodeConnectsAndSavesTheNetwork() {
        MainActivity main = startMain();
        // The WIFI: code carries a name, type, password and MAC.
        scanned(main, Activity.RESULT_OK, "WIFI:S:Home;T:WPA;P:secret123;M:aa:bb:cc:dd:ee:ff;");

        // Once the network is available, the success toast appears and the name, password and MAC
        // are saved as the first record. The name is also kept as the connection result.
        networkRequest().onAvailable(ShadowNetwork.newInstance(1));
        waitForToast(string(R.string.connection_success));
        SavedWifi saved = records().get(0);
        assertEquals("Home", saved.wifiName);
        assertEquals("secret123", saved.wifiPwd);
        assertEquals("aa:bb:cc:dd:ee:ff", saved.wifiMac);
        assertEquals("Home", main.connectionResult.wifiName);
    }

    @Test
    public void unavailableNetworkOrUnreadableCodeToastsFailure() {
        MainActivity main = startMain();
        scanned(main, Activity.RESULT_OK, "WIFI:S:Home;T:WPA;P:secret123;M:aa:bb:cc:dd:ee:ff;");
        // If the network is unavailable, the failure toast appears, no result is kept and nothing
        // is saved.
        networkRequest().onUnavailable();
        waitForToast(string(R.string.connection_failed));
        assertNull(main.connectionResult);
        assertTrue(records().isEmpty());

        ShadowToast.reset();
        // Text that is not a Wi-Fi code toasts failure by the time the result has been handed
        // back, with no waiting.
        scanned(main, Activity.RESULT_OK, "not a wifi code");
        assertEquals(string(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledScanDoesNothing() {
        MainActivity main = startMain();
        // A cancelled scan is ignored even with a valid code, so there is no toast and no record.
        scanned(main, Activity.RESULT_CANCELED, "WIFI:S:Home;T:WPA;P:secret123;M:aa:bb:cc:dd:ee:ff;");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());
    }

    private static void rate(RatingDialog dialog, int stars) {
        ((RatingBar) dialog.findViewById(R.id.rbStar)).setRating(stars);
        dialog.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void lowRatingThanksAndHighRatingOpensTheStorePage() {
        MainActivity main = startMain();
        main.findViewById(R.id.mlRate).performClick();
        // Three stars are stored under STAR_KEY and thanked with the submit_star toast, and the
        // dialog closes.
        rate(main.getDialog(), 3);
        assertEquals(3, CommonUtils.getInt("STAR_KEY"));
        assertEquals(string(R.string.submit_star), ShadowToast.getTextOfLatestToast());
        assertFalse(main.getDialog().isShowing());

        main.findViewById(R.id.mlRate).performClick();
        // Five stars are also stored, but instead start a market: details page, and the dialog
        // closes.
        rate(main.getDialog(), 5);
        assertEquals(5, CommonUtils.getInt("STAR_KEY"));
        Intent store = shadowOf(AppContext.getInstance()).getNextStartedActivity();
        assertEquals("market://details?id=com.qiuwifi", store.getDataString());
        assertFalse(main.getDialog().isShowing());
    }

    @Test
    public void rateDialogShowsByItselfOnReturnFromTheFirstScreenOpened() {
        ActivityController<MainActivity> controller = startMainController();
        MainActivity main = controller.get();
        // On first start the dialog is hidden.
        assertFalse(main.getDialog().isShowing());
        main.findViewById(R.id.mlAdd).performClick();
        // Stops MainActivity while AddWifiActivity is opened, then restarts it. On return the
        // dialog shows without a click.
        controller.pause().stop();
        open(main, AddWifiActivity.class);
        // The application counts three activities while the other screen is open.
        assertEquals(3, AppContext.getInstance().activityCount);
        controller.restart().start().resume();
        assertTrue(main.getDialog().isShowing());
    }

    @Test
    public void rateDialogStaysHiddenOnceRated() {
        // A stored rating of 2 keeps the dialog hidden on the same return path.
        CommonUtils.saveValue("STAR_KEY", 2);
        ActivityController<MainActivity> controller = startMainController();
        MainActivity main = controller.get();
        main.findViewById(R.id.mlAdd).performClick();
        controller.pause().stop();
        open(main, AddWifiActivity.class);
        controller.restart().start().resume();
        assertFalse(main.getDialog().isShowing());
    }
}
