/*
 * Drives the add-network screen the way a user does: it opens the screen from the main menu, fills
 * the form and taps connect. It then stands in for the host by answering the app's pending network
 * request, or by setting the connection info before calling AddWifiStateCallback. Results are
 * checked through toasts, the loading dialog, the error hint and the saved WifiInfo rows.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.wifi.listeners.AddWifiStateCallback;

import com.alvevex.wifiapp.ui.AddWifiActivity;
import com.alvevex.wifiapp.ui.MainActivity;
import com.qiuwifi.R;
import com.qiuwifi.databinding.AddWifiBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import wifi.model.SavedWifi;

public class AddWifiTest extends AppTest {

    /**
     * Goes through the real launch path, then clicks the add tile and builds the screen that the
     * click started.
     */
    private static AddWifiActivity openAddScreen() {
        MainActivity main = startMain();
        main.findViewById(R.id.mlAdd).performClick();
        return open(main, AddWifiActivity.class);
    }

    /**
     * Fills all three fields before clicking, so the screen's validation sees the whole form at
     * once.
     */
    private static void link(AddWifiActivity screen, String name, String password, String mac) {
        screen.binding.etName.setText(name);
        screen.binding.etPass.setText(password);
        screen.binding.etMac.setText(mac);
        screen.binding.tvLink.performClick();
    }

    @Test
    public void addedNetworkConnectsAndIsSavedOncePerName() {
        AddWifiActivity screen = openAddScreen();
        AddWifiBinding binding = screen.binding;
        assertEquals(View.VISIBLE, binding.etMac.getVisibility());
        assertEquals(View.VISIBLE, binding.tvMacHint.getVisibility());

        link(screen, "Office", "password1", "aa:bb:cc:dd:ee:ff");
        // The loading dialog shows the network name while the request is pending.
        assertTrue(screen.getLoadingDialog().isShowing());
        assertEquals("Office", ((TextView) screen.getLoadingDialog().findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(View.GONE, binding.tvHint.getVisibility());
        // Answering the request as available is what lets the success toast and the save go ahead.
        networkRequest().onAvailable(ShadowNetwork.newInstance(1));
        waitForToast(string(R.string.connection_success));
        assertFalse(screen.getLoadingDialog().isShowing());
        SavedWifi saved = records().get(0);
        assertEquals("Office", saved.wifiName);
        assertEquals("password1", saved.wifiPwd);
        assertEquals("aa:bb:cc:dd:ee:ff", saved.wifiMac);

        // Resetting the toast record makes the next waitForToast wait for a new toast, not the one
        // just shown.
        ShadowToast.reset();
        link(screen, "Office", "password2", "aa:bb:cc:dd:ee:ff");
        networkRequest().onAvailable(ShadowNetwork.newInstance(1));
        waitForToast(string(R.string.connection_success));
        // Linking the same name again updates the password in place; the single row shows that
        // records are kept once per name.
        assertEquals("password2", screen.currentWifi.wifiPwd);
        assertEquals(1, records().size());
    }

    @Test
    public void clearEmptiesTheFormAndHidesTheError() {
        AddWifiActivity screen = openAddScreen();
        // An empty name shows the hint, so clearing can then be seen to hide it.
        link(screen, "", "password1", "aa:bb:cc:dd:ee:ff");
        assertEquals(View.VISIBLE, screen.binding.tvHint.getVisibility());
        screen.binding.tvClean.performClick();
        assertEquals("", screen.binding.etName.getText().toString());
        assertEquals("", screen.binding.etPass.getText().toString());
        assertEquals("", screen.binding.etMac.getText().toString());
        assertEquals(View.GONE, screen.binding.tvHint.getVisibility());
    }

    @Test
    public void emptyNameOrMacIsRefusedBeforeConnecting() {
        AddWifiActivity screen = openAddScreen();
        link(screen, "", "password1", "aa:bb:cc:dd:ee:ff");
        assertEquals(string(R.string.wifi_name_no_empty), screen.binding.tvHint.getText().toString());
        // Each empty field has its own message, and neither case ever shows the loading dialog.
        link(screen, "Office", "password1", "");
        assertEquals(string(R.string.wifi_mac_no_empty), screen.binding.tvHint.getText().toString());
        assertFalse(screen.getLoadingDialog().isShowing());
    }

    @Test
    public void unavailableNetworkOrMalformedMacToastsFailure() {
        AddWifiActivity screen = openAddScreen();
        // An empty password is still sent; only the host's onUnavailable answer makes it fail.
        link(screen, "Office", "", "aa:bb:cc:dd:ee:ff");
        networkRequest().onUnavailable();
        waitForToast(string(R.string.connection_failed));
        assertFalse(screen.getLoadingDialog().isShowing());

        ShadowToast.reset();
        // A malformed MAC fails without any network request being answered, leaves currentWifi
        // null and saves nothing.
        link(screen, "Cafe", "password1", "not-a-mac");
        waitForToast(string(R.string.connection_failed));
        assertNull(screen.currentWifi);
        assertTrue(records().isEmpty());
    }

    @Test
    public void stateCallbackReportsTheConnectionBelowAndroid10() {
        AddWifiActivity screen = openAddScreen();
        // The callback is called directly with state codes rather than through a broadcast.
        AddWifiStateCallback callback = new AddWifiStateCallback(screen);
        save("Office", "old", "aa:bb:cc:dd:ee:ff");
        SavedWifi record = records().get(0);
        record.wifiPwd = "new-password";

        screen.currentWifi = record;
        screen.getLoadingDialog().show();
        connectedTo("Office", 4);
        // With code 293, a matching SSID and a non-negative network id, the connection succeeds,
        // the edited password is written to the existing row and the dialog closes.
        callback.invoke(293);
        waitForToast(string(R.string.connection_success));
        // The database write is not synchronous, so the test polls until the row holds the new
        // password.
        waitFor(() -> "new-password".equals(records().get(0).wifiPwd));
        assertFalse(screen.getLoadingDialog().isShowing());

        ShadowToast.reset();
        // A different SSID clears currentWifi without a toast, whether its network id is 4 or 0.
        connectedTo("Other", 4);
        callback.invoke(293);
        assertNull(screen.currentWifi);
        assertNull(ShadowToast.getTextOfLatestToast());
        screen.currentWifi = record;
        connectedTo("Other", 0);
        callback.invoke(293);
        assertNull(screen.currentWifi);
        assertNull(ShadowToast.getTextOfLatestToast());

        screen.currentWifi = record;
        // A matching SSID with network id -1 is reported as a failure.
        connectedTo("Office", -1);
        callback.invoke(293);
        assertEquals(string(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        assertNull(screen.currentWifi);

        ShadowToast.reset();
        screen.currentWifi = record;
        // Code 291 leaves currentWifi untouched and shows no toast.
        callback.invoke(291);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(record, screen.currentWifi);
    }
}
