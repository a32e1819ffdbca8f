/*
 * Checks the history list and the network details screen. History rows are read from records saved
 * before launch. Details screens are built straight from a WifiInfo2 passed in the MORE_INFO
 * extra, and their copy, QR, disconnect and forget buttons are checked against the clipboard, a
 * decoded QR bitmap, a counting WifiManager shadow, the database and the intents they start.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.ui.LinkHistoryActivity;
import com.alvevex.wifiapp.ui.MainActivity;
import com.alvevex.wifiapp.ui.WifiMoreActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qiuwifi.R;

import dialog.QrCodeDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

import wifi.model.WifiInfo2;

/**
 * Installs the counting shadow for every test in this class.
 */
@Config(shadows = HistoryAndDetailsTest.RecordingWifiManager.class)
public class HistoryAndDetailsTest extends AppTest {

    /** The host's Wi-Fi service, also counting disconnect requests. */
    @Implements(WifiManager.class)
    public static class RecordingWifiManager extends ShadowWifiManager {
        /**
         * Static, so each test that checks it sets it back to 0 first.
         */
        static int disconnects;

        @Implementation
        protected boolean disconnect() {
            // Counts the call and reports success without touching the shadow's connection state.
            disconnects++;
            return true;
        }
    }

    private static WifiInfo2 details(WifiMoreActivity screen) {
        // The details screen takes its network from this extra, so reading it back shows which row
        // was opened.
        return (WifiInfo2) screen.getIntent().getSerializableExtra("MORE_INFO");
    }

    @Test
    public void historyListsSavedRecordsAndOpensTheirDetails() {
        save("Home", "secret123", "11:11:11:11:11:11");
        save("Office", "", "22:22:22:22:22:22");
        MainActivity main = startMain();
        main.findViewById(R.id.mlHistory).performClick();
        ActivityController<LinkHistoryActivity> controller = openController(main, LinkHistoryActivity.class);
        LinkHistoryActivity history = controller.get();
        RecyclerView list = history.binding.rvHistory;
        // Rows load asynchronously, so the test polls the adapter until both saved records have
        // arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Restarting the screen runs its resume path again, and the list must still hold two rows
        // in saved order, with Home first.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && history.adapter.data.get(0).wifiName.equals("Home"));
        assertEquals(2, history.adapter.data.size());

        // A plain tap, the more icon and a long press all open the details for the same row.
        row(list, 0).performClick();
        WifiMoreActivity home = open(history, WifiMoreActivity.class);
        assertEquals("Home", details(home).getWifiName());
        assertEquals("secret123", details(home).getWifiPwd());
        assertEquals("11:11:11:11:11:11", details(home).getWifiMac());
        assertEquals(string(R.string.operator), home.getSupportActionBar().getTitle().toString());
        assertEquals("Home", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        row(list, 1).findViewById(R.id.ivMore).performClick();
        assertEquals("Office", details(open(history, WifiMoreActivity.class)).getWifiName());
        // performLongClick returns true only if a long-click listener consumed the event.
        assertTrue(row(list, 1).performLongClick());
        assertEquals("Office", details(open(history, WifiMoreActivity.class)).getWifiName());
    }

    @Test
    public void emptyHistorySaysNoData() {
        MainActivity main = startMain();
        main.findViewById(R.id.mlHistory).performClick();
        LinkHistoryActivity history = open(main, LinkHistoryActivity.class);
        waitFor(() -> history.binding.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.no_data), history.binding.tvNoData.getText().toString());
    }

    private static WifiMoreActivity detailsScreen(WifiInfo2 wifi) {
        startMain();
        Intent intent = new Intent(AppContext.getInstance(), WifiMoreActivity.class);
        // A null network leaves the extra out, to reach the details screen's no-network path.
        if (wifi != null) {
            intent.putExtra("MORE_INFO", wifi);
        }
        // startMain runs first, so the app context and its singletons are set up before the
        // details screen is built on its own.
        return Robolectric.buildActivity(WifiMoreActivity.class, intent).setup().get();
    }

    @Test
    public void copyPutsThePasswordOnTheClipboardUnlessThereIsNone() {
        // A network with a password copies it and toasts success; an empty password only toasts
        // that there is none.
        WifiMoreActivity screen = detailsScreen(new WifiInfo2(0, "Home", "secret123", "", "WPA"));
        screen.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(string(R.string.copy_success), ShadowToast.getTextOfLatestToast());

        WifiMoreActivity open = detailsScreen(new WifiInfo2(0, "Open", "", "", ""));
        open.findViewById(R.id.tvCopy).performClick();
        assertEquals(string(R.string.wifi_no_password), ShadowToast.getTextOfLatestToast());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Reads every pixel in row order, then lets ZXing binarise them and read the QR code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static Bitmap qrCodeOf(WifiInfo2 wifi) {
        WifiMoreActivity screen = detailsScreen(wifi);
        screen.findViewById(R.id.tvQRCode).performClick();
        // Takes the dialog that the button just showed, and its image comes back as a
        // BitmapDrawable.
        QrCodeDialog dialog = (QrCodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((BitmapDrawable) dialog.binding.ivContent.getDrawable()).getBitmap();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCodeHoldsTheNetworkWithTheLogoInTheMiddle() throws Exception {
        Bitmap secured = qrCodeOf(new WifiInfo2(0, "Home", "secret123", "11:11:11:11:11:11", "WPA"));
        assertEquals(400, secured.getWidth());
        assertEquals(400, secured.getHeight());
        // The payload uses the WIFI: field form, with name, security type, password and MAC each
        // ending in a semicolon.
        assertEquals("WIFI:S:Home;T:WPA;P:secret123;M:11:11:11:11:11:11;", decode(secured));
        // The centre pixel is neither pure black nor pure white, which shows a logo is drawn over
        // the code there.
        int middle = secured.getPixel(200, 200);
        assertTrue(middle != Color.BLACK && middle != Color.WHITE);

        // An empty name is written as Null and an empty security type as nopass, while the empty
        // password and MAC stay empty.
        assertEquals("WIFI:S:Null;T:nopass;P:;M:;", decode(qrCodeOf(new WifiInfo2(0, "", "", "", ""))));
    }

    @Test
    public void disconnectAsksTheHostToDropWifi() {
        // Resetting the counter keeps calls from earlier tests in this class out of the count.
        RecordingWifiManager.disconnects = 0;
        WifiMoreActivity screen = detailsScreen(new WifiInfo2(0, "Home", "secret123", "", "WPA"));
        screen.findViewById(R.id.tvDisconnect).performClick();
        assertEquals(1, RecordingWifiManager.disconnects);
    }

    @Test
    public void forgetDeletesTheRecordAndOpensWifiSettings() {
        save("Home", "secret123", "11:11:11:11:11:11");
        save("Office", "office-pass", "22:22:22:22:22:22");
        // Uses the stored row's generated id, so forget deletes that row and leaves Office.
        long id = records().get(0).id;
        WifiMoreActivity screen = detailsScreen(new WifiInfo2(id, "Home", "secret123", "", "WPA"));
        screen.findViewById(R.id.tvForget).performClick();
        waitFor(() -> records().size() == 1);
        assertEquals("Office", records().get(0).wifiName);
        // The settings screen is started after the delete, so the test waits for the intent before
        // it reads it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutANetworkEveryButtonDoesNothing() {
        RecordingWifiManager.disconnects = 0;
        // With no extra, none of the four buttons toasts, opens a dialog, starts a screen or
        // disconnects.
        WifiMoreActivity screen = detailsScreen(null);
        for (int id : new int[] {R.id.tvCopy, R.id.tvQRCode, R.id.tvDisconnect, R.id.tvForget}) {
            screen.findViewById(id).performClick();
        }
        // Runs pending main-thread work, so any delayed effect of the clicks would already show.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, RecordingWifiManager.disconnects);
    }
}
