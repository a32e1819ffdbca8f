/*
 * Robolectric tests of the Wi-Fi list screen, opened from the main menu. They cover scanning and
 * the row order, the row actions that open the connect and detail screens, an empty refresh, Wi-Fi
 * switched off, and the location permission request. Scan results, the connected network and saved
 * passwords are set on the shadow WifiManager and app before the screen opens. Screens a click
 * starts are checked through open, which reads the intent Robolectric recorded.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.ui.LinkWifiActivity;
import com.alvevex.wifiapp.ui.MainActivity;
import com.alvevex.wifiapp.ui.WifiListActivity;
import com.alvevex.wifiapp.ui.WifiMoreActivity;
import com.qiuwifi.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import wifi.model.WifiInfo2;

public class WifiListTest extends AppTest {

    /**
     * Grants fine location first. Without it, a scan asks for the permission instead of running,
     * as scanWithoutLocationAccessAsksForIt shows.
     */
    private static WifiListActivity openListScreen() {
        shadowOf(AppContext.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startMain();
        main.findViewById(R.id.mlWifiList).performClick();
        return open(main, WifiListActivity.class);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void scanListsNetworksStrongestFirstWithTheConnectedOneOnTopAndOpensRows() {
        // Saves the password under the same SSID and BSSID as the scan result, so the connect
        // screen below can receive it.
        save("Home", "secret123", "11:11:11:11:11:11");
        shadowOf(wifiManager()).setScanResults(Arrays.asList(
                network("Cafe", "22:22:22:22:22:22", -70, "[WPA2-PSK-CCMP][ESS]"),
                network("Home", "11:11:11:11:11:11", -80, "[WPA2-PSK-CCMP][ESS]"),
                network("Open", "33:33:33:33:33:33", -40, "[ESS]")));
        connectedTo("Home", 1);
        WifiListActivity screen = openListScreen();

        screen.binding.tvStartScan.performClick();
        // While a scan runs, the button is disabled and shows the scanning text.
        assertFalse(screen.binding.tvStartScan.isEnabled());
        assertEquals(string(R.string.wifi_scanning_text), screen.binding.tvStartScan.getText().toString());
        // Robolectric's windows stay GONE: show the animation as a visible window would.
        screen.binding.scanAnimation.onVisibilityAggregated(true);
        waitFor(() -> screen.binding.scanAnimation.isAnimating());
        RecyclerView list = screen.binding.rvWifiList;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The scanning panel hides once results fill the list.
        assertEquals(View.GONE, screen.binding.rlScanning.getVisibility());
        // Traces the order. By signal, the networks rank Open at -40, Cafe at -70 and Home at -80.
        // Home is the connected network, so it moves first, giving Home, Open, Cafe.
        assertEquals("Home", name(list, 0));
        assertEquals("Open", name(list, 1));
        assertEquals("Cafe", name(list, 2));

        row(list, 0).findViewById(R.id.tvConnect).performClick();
        // The connect button opens LinkWifiActivity with a WifiInfo2 under MORE_INFO. It carries
        // the saved password and "WPA", taken from the WPA2-PSK capability.
        WifiInfo2 home = (WifiInfo2) open(screen, LinkWifiActivity.class).getIntent().getSerializableExtra("MORE_INFO");
        assertEquals("secret123", home.getWifiPwd());
        assertEquals("WPA", home.getWifiWPA());
        row(list, 2).findViewById(R.id.ivMore).performClick();
        WifiInfo2 cafe = (WifiInfo2) open(screen, WifiMoreActivity.class).getIntent().getSerializableExtra("MORE_INFO");
        assertEquals("Cafe", cafe.getWifiName());
        assertEquals("22:22:22:22:22:22", cafe.getWifiMac());
        assertEquals("WPA", cafe.getWifiWPA());
        row(list, 1).performClick();
        WifiInfo2 open = (WifiInfo2) open(screen, LinkWifiActivity.class).getIntent().getSerializableExtra("MORE_INFO");
        // An "[ESS]"-only network has no security, so its WPA text is empty.
        assertEquals("", open.getWifiWPA());
        // The long click must be consumed, returning true, and open the detail screen.
        assertTrue(row(list, 1).performLongClick());
        open(screen, WifiMoreActivity.class);
    }

    @Test
    public void pullToRefreshWithNoNetworksSaysSoAndHidesTheList() throws Exception {
        shadowOf(wifiManager()).setScanResults(Collections.emptyList());
        WifiListActivity screen = openListScreen();
        // SwipeRefreshLayout offers no public way to fire its listener. The test reads the private
        // field mListener and calls onRefresh, as a swipe would. This depends on that AndroidX
        // field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.binding.srRefresh)).onRefresh();
        waitFor(() -> screen.binding.tvWifiStatus.getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.get_wifi_null), screen.binding.tvWifiStatus.getText().toString());
        // With no networks, the status text shows the empty message and the list is hidden.
        assertEquals(View.GONE, screen.binding.rvWifiList.getVisibility());
    }

    @Test
    public void wifiOffOpensTheConnectivityPanel() {
        wifiManager().setWifiEnabled(false);
        WifiListActivity screen = openListScreen();
        // With Wi-Fi off, opening the screen starts the internet connectivity panel for a result
        // instead of scanning.
        Intent panel = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, panel.getAction());
    }

    @Test
    public void scanWithoutLocationAccessAsksForIt() {
        MainActivity main = startMain();
        main.findViewById(R.id.mlWifiList).performClick();
        WifiListActivity screen = open(main, WifiListActivity.class);
        screen.binding.tvStartScan.performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(wifiManager()).setScanResults(Collections.singletonList(network("Cafe", "22:22:22:22:22:22", -70, "[ESS]")));
        // The permission is granted on the shadow too, in case the screen checks it again when the
        // result arrives.
        shadowOf(AppContext.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not answer permission requests by itself. The test passes back the same
        // request code the screen used, so the screen handles the result and runs the scan.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> screen.binding.rvWifiList.getAdapter().getItemCount() == 1);
        assertEquals("Cafe", name(screen.binding.rvWifiList, 0));
    }
}
