/*
 * Drives the connect screen through whole user flows under Robolectric. The screen is opened
 * either from a scanned row in the Wi-Fi list or directly with a WifiInfo2 in the MORE_INFO extra.
 * The tests check password validation, the loading dialog and connect button during an attempt,
 * and the toasts, results and saved records after success or failure. Outcomes come either from
 * completing the network request callback or from connectedTo followed by a direct
 * LinkWifiStateCallback call.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.listeners.LinkWifiStateCallback;

import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.ui.LinkWifiActivity;
import com.alvevex.wifiapp.ui.MainActivity;
import com.alvevex.wifiapp.ui.WifiListActivity;
import com.qiuwifi.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import wifi.model.SavedWifi;
import wifi.model.WifiInfo2;

public class LinkWifiTest extends AppTest {

    /** The connect screen as the Wi-Fi list opens it for the row at position. */
    private static LinkWifiActivity connectFromList(int position) {
        // Grants location and stages two scan results: a WPA2 network for row 0 and an open one
        // for row 1.
        shadowOf(AppContext.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(wifiManager()).setScanResults(Arrays.asList(
                network("Cafe", "22:22:22:22:22:22", -50, "[WPA2-PSK-CCMP][ESS]"),
                network("Open", "33:33:33:33:33:33", -60, "[ESS]")));
        MainActivity main = startMain();
        main.findViewById(R.id.mlWifiList).performClick();
        WifiListActivity list = open(main, WifiListActivity.class);
        // Starting the scan fills the list later, so the test waits until both rows are bound
        // before clicking a row's connect button.
        list.binding.tvStartScan.performClick();
        RecyclerView rows = list.binding.rvWifiList;
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, position).findViewById(R.id.tvConnect).performClick();
        return open(list, LinkWifiActivity.class);
    }

    /**
     * Starts MainActivity first, then opens the connect screen for the given network through the
     * MORE_INFO extra.
     */
    private static LinkWifiActivity connectScreen(WifiInfo2 wifi) {
        startMain();
        Intent intent = new Intent(AppContext.getInstance(), LinkWifiActivity.class).putExtra("MORE_INFO", wifi);
        return Robolectric.buildActivity(LinkWifiActivity.class, intent).setup().get();
    }

    private static void connect(LinkWifiActivity screen, String password) {
        screen.binding.etPwd.setText(password);
        screen.binding.tvConnect.performClick();
    }

    @Test
    public void securedNetworkConnectsWithItsPasswordAndIsSaved() {
        LinkWifiActivity screen = connectFromList(0);
        // Opened from the list, the screen shows the connect title and the scanned network's name.
        assertEquals(string(R.string.connect_wiFi_title), screen.getSupportActionBar().getTitle().toString());
        assertEquals("Cafe", screen.binding.tvTitle.getText().toString());
        // During an attempt the loading dialog is showing and the connect button is invisible.
        connect(screen, "password1");
        assertTrue(screen.getLoadingDialog().isShowing());
        assertEquals(View.INVISIBLE, screen.binding.tvConnect.getVisibility());

        // Reporting the network available brings the success toast and hides the dialog. It keeps
        // the result and saves the typed password and the scanned MAC as the first record.
        networkRequest().onAvailable(ShadowNetwork.newInstance(1));
        waitForToast(string(R.string.connection_success));
        assertFalse(screen.getLoadingDialog().isShowing());
        assertEquals("Cafe", screen.connectResult.wifiName);
        SavedWifi saved = records().get(0);
        assertEquals("password1", saved.wifiPwd);
        assertEquals("22:22:22:22:22:22", saved.wifiMac);
    }

    @Test
    public void openNetworkHidesThePasswordAndConnectsWithout() {
        LinkWifiActivity screen = connectFromList(1);
        // For the open network the password field and its tip are hidden, and the connect button
        // is pressed with no password.
        assertEquals(View.INVISIBLE, screen.binding.etPwd.getVisibility());
        assertEquals(View.INVISIBLE, screen.binding.tvTip.getVisibility());
        screen.binding.tvConnect.performClick();
        assertTrue(screen.getLoadingDialog().isShowing());
        // An unavailable network brings the failure toast, hides the dialog and leaves
        // connectResult null.
        networkRequest().onUnavailable();
        waitForToast(string(R.string.connection_failed));
        assertFalse(screen.getLoadingDialog().isShowing());
        assertNull(screen.connectResult);
    }

    @Test
    public void passwordRulesStopTheConnection() {
        LinkWifiActivity screen = connectScreen(new WifiInfo2(0, "Cafe", "", "22:22:22:22:22:22", "WPA"));
        // An empty password shows the pwd_blank error, visible and in gnt_red. The five-character
        // "short" shows error_pwd_tip instead.
        connect(screen, "");
        assertEquals(string(R.string.pwd_blank), screen.binding.tvError.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.tvError.getVisibility());
        assertEquals(ContextCompat.getColor(screen, R.color.gnt_red), screen.binding.tvError.getCurrentTextColor());
        connect(screen, "short");
        assertEquals(string(R.string.error_pwd_tip), screen.binding.tvError.getText().toString());

        // When connectedTo names the same network, a valid password only toasts wifi_connected.
        // The dialog stays hidden and the connect button stays visible.
        connectedTo("Cafe", 1);
        connect(screen, "password1");
        assertEquals(string(R.string.wifi_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.getLoadingDialog().isShowing());
        assertEquals(View.VISIBLE, screen.binding.tvConnect.getVisibility());

        // The clean button empties the password field.
        screen.binding.tvClean.performClick();
        assertEquals("", screen.binding.etPwd.getText().toString());
    }

    @Test
    public void stateCallbackReportsTheConnectionBelowAndroid10() {
        LinkWifiActivity screen = connectScreen(new WifiInfo2(0, "Cafe", "", "22:22:22:22:22:22", "WPA"));
        // The callback is invoked directly on a screen whose connectResult is a stored record.
        // That record's password has been changed in memory only.
        LinkWifiStateCallback callback = new LinkWifiStateCallback(screen);
        save("Cafe", "old", "22:22:22:22:22:22");
        SavedWifi record = records().get(0);
        record.wifiPwd = "new-password";

        screen.connectResult = record;
        screen.getLoadingDialog().show();
        // With the same name connected, the callback toasts success, writes the in-memory password
        // to storage and hides the dialog.
        connectedTo("Cafe", 0);
        callback.invoke(293);
        waitForToast(string(R.string.connection_success));
        waitFor(() -> "new-password".equals(records().get(0).wifiPwd));
        assertFalse(screen.getLoadingDialog().isShowing());

        ShadowToast.reset();
        // With another name connected, connectResult is cleared and no toast appears.
        connectedTo("Other", 7);
        callback.invoke(293);
        assertNull(screen.connectResult);
        assertNull(ShadowToast.getTextOfLatestToast());

        screen.connectResult = record;
        // With connectedTo given -1, the failure toast appears and connectResult is cleared.
        connectedTo("Other", -1);
        callback.invoke(293);
        assertEquals(string(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        assertNull(screen.connectResult);
    }
}
