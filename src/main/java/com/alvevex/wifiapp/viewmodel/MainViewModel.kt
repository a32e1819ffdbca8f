/*
 * Connects the device to a chosen Wi-Fi network and keeps a local record of the networks it has
 * joined. connectWifi picks its path by API level. On Android 10 and above it registers a network
 * request and hands the outcome to a WifiLinkCallback, which gets this view model, the credentials
 * and the caller's callback. On older versions connectLegacy adds a WifiConfiguration through
 * WifiManager and calls saveWifi itself. The DAO and WifiManager are set up once in init and
 * shared by every method, and the suspend database calls run inside viewModelScope.
 */
package com.alvevex.wifiapp.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvevex.wifiapp.base.AppContext
import com.alvevex.wifiapp.db.AppDatabase
import com.qiuwifi.R
import app.wifi.WifiInfoDao
import wifi.model.SavedWifi
import kotlinx.coroutines.launch
import com.alvevex.wifiapp.utils.CommonUtils
import wifilink.WifiLinkCallback

class MainViewModel : ViewModel() {
    /**
     * Set in init and used by saveWifi, to look up and insert records, and by updateWifiInfo.
     */
    var wifiDao: WifiInfoDao
    val wifiManager: WifiManager
    /**
     * Holds only the callback from the latest connectWifi call on Android 10 and above; each call
     * replaces it, and on older versions it stays null.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Finds the record by SSID name, then either changes it in place or inserts a new one, and
     * returns it either way. Changes to an existing record are made only on the returned object,
     * so writing them to the database takes a later updateWifiInfo call. networkId is stored only
     * on new records.
     */
    suspend fun saveWifi(password: String, wifiName: String, networkId: Long?, wifiMac: String): SavedWifi {
        var savedWifi: SavedWifi? = wifiDao.findByName(wifiName)
        if (savedWifi != null) {
            // An empty MAC leaves the stored one as it is, so a caller without a BSSID does not
            // clear it.
            if (wifiMac.isNotEmpty()) {
                savedWifi.wifiMac = wifiMac
            }
            savedWifi.wifiPwd = password
        } else {
            savedWifi = SavedWifi()
            if (networkId != null) {
                savedWifi.networkId = networkId;
            }
            if (savedWifi.wifiMac.isNullOrEmpty()) {
                savedWifi.wifiMac = wifiMac
            }
            savedWifi.wifiName = wifiName
            savedWifi.wifiPwd = password
            // New records start with status 0 and lastConnectTime 0, and linkDate is the current
            // time in milliseconds.
            savedWifi.linkDate = System.currentTimeMillis()
            savedWifi.status = 0
            savedWifi.lastConnectTime = 0
            wifiDao.insert(savedWifi)
        }
        return savedWifi
    }

    /**
     * Null is ignored, so the result of a failed connection can be passed straight in.
     */
    suspend fun updateWifiInfo(savedWifi: SavedWifi?) {
        if (savedWifi != null) {
            wifiDao.update(savedWifi)
        }
    }

    /**
     * The callback gets the saved record or null. On Android 10 and above, only the failure path
     * below calls it directly, and the rest is left to WifiLinkCallback. The launch lets the
     * legacy path call the suspend saveWifi.
     */
    fun connectWifi(wifiName: String, mac: String, password: String, type: String?, callback: (SavedWifi?) -> Unit) {
        viewModelScope.launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 安卓10或以上
                val securityType = type ?: ""
                try {
                    val networkSpecifier: WifiNetworkSpecifier
                    val request: NetworkRequest
                    // A non-empty type, such as "WPA", asks for an exact SSID and BSSID with a
                    // WPA2 passphrase. A null or empty type matches by SSID prefix with no
                    // passphrase, so "Cafe" also accepts "Cafe_5G".
                    if (securityType.length > 0) {
                        val builder = WifiNetworkSpecifier.Builder()
                        builder.setSsid(wifiName)
                        builder.setWpa2Passphrase(password)
                        // MacAddress.fromString throws on a malformed MAC, and the catch below
                        // turns that into a null callback and a toast.
                        builder.setBssid(MacAddress.fromString(mac))
                        networkSpecifier = builder.build()
                        //直接连接
                        val requestBuilder = NetworkRequest.Builder()
                        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                        requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                        requestBuilder.setNetworkSpecifier(networkSpecifier)
                        request = requestBuilder.build()
                    } else {
                        //扫描连接
                        val builder = WifiNetworkSpecifier.Builder()
                                .setSsidPattern(PatternMatcher(wifiName, PatternMatcher.PATTERN_PREFIX))
                                .setBssidPattern(MacAddress.fromString(mac), MacAddress.BROADCAST_ADDRESS)
                        // With BROADCAST_ADDRESS as the mask, every bit of the BSSID must match,
                        // so only that one access point qualifies.
                        networkSpecifier = builder.build()
                        val requestBuilder = NetworkRequest.Builder()
                        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        // Without the INTERNET capability, the request can match a network that
                        // has no internet access.
                        requestBuilder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        requestBuilder.setNetworkSpecifier(networkSpecifier)
                        request = requestBuilder.build()
                    }
                    val connectivityManager =
                            AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    networkCallback = WifiLinkCallback(this@MainViewModel, password, wifiName, mac, callback)
                    // requestNetwork keeps the request active until the same callback object is
                    // unregistered, and networkCallback holds that object.
                    connectivityManager.requestNetwork(request, networkCallback as WifiLinkCallback)
                } catch (e: Exception) {
                    callback(null)
                    CommonUtils.showToast(AppContext.getInstance(), AppContext.getInstance().getString(R.string.connection_failed))
                }
            } else {
                connectLegacy(this@MainViewModel, wifiName, mac, type, password, callback)
            }
        }
    }

    private suspend fun connectLegacy(model: MainViewModel,
                                      ssid: String, bssid: String,
                                      type: String?,
                                      password: String,
                                      callback: (SavedWifi?) -> Unit
    ) {
        // WifiConfiguration and WifiInfo report SSIDs wrapped in double quotes, so MyNet becomes
        // "MyNet" with the quotes included. The checks below compare against this quoted form.
        val wifiSSID = String.format("\"%s\"", ssid)
        val wifiConfiguration = WifiConfiguration()
        wifiConfiguration.SSID = wifiSSID
        var networkId: Int
        // The type checks are exact and case-sensitive, so "wep" or "WPA2" falls into the
        // open-network branch.
        if ("WEP" == type) {
            wifiConfiguration.wepKeys[0] = String.format("\"%s\"", password)
            wifiConfiguration.wepTxKeyIndex = 0
            wifiConfiguration.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
            wifiConfiguration.allowedGroupCiphers[WifiConfiguration.GroupCipher.WEP40] = true
            // addNetwork returns -1 when it fails. In that case, the id is only usable if a saved
            // configuration below replaces it.
            networkId = model.wifiManager.addNetwork(wifiConfiguration)
        } else if ("WPA" == type) {
            wifiConfiguration.preSharedKey = String.format("\"%s\"", password)
            networkId = model.wifiManager.addNetwork(wifiConfiguration)
        } else {
            wifiConfiguration.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
            networkId = model.wifiManager.addNetwork(wifiConfiguration)
        }
        // Any saved configuration with the same quoted SSID overrides the id from addNetwork, and
        // the last match in the list wins. For example, if addNetwork gave 9 and the list holds
        // "MyNet" with ids 3 and then 7, then 7 is used.
        val existingConfigs: List<WifiConfiguration>? = model.wifiManager.configuredNetworks
        if (existingConfigs != null) {
            for (existingConfig in existingConfigs) {
                if (existingConfig != null && existingConfig.SSID != null && existingConfig.SSID == wifiSSID) {
                    networkId = existingConfig.networkId
                }
            }
        }
        val wifiInfo: WifiInfo? = model.wifiManager.connectionInfo
        // If the device is already on this SSID, the record is saved without dropping the link.
        if (wifiInfo != null && wifiInfo.ssid == wifiSSID) {
            callback(model.saveWifi(password, ssid, networkId.toLong(), bssid))
        } else {
            // Dropping the current link first lets enableNetwork(id, true) switch to the chosen
            // network. The record is saved only when reconnect() returns true; otherwise a toast is
            // shown and the callback gets null.
            model.wifiManager.disconnect()
            model.wifiManager.enableNetwork(networkId, true)
            if (model.wifiManager.reconnect()) {
                callback(model.saveWifi(password, ssid, networkId.toLong(), bssid))
            } else {
                CommonUtils.showToast(AppContext.getInstance(), AppContext.getInstance().getString(R.string.connection_failed))
                callback(null)
            }

        }
    }

    /**
     * Runs onGranted at once when location access (which scan results need) is granted; otherwise
     * asks the user for it, and the screen's permission result runs the scan again once granted.
     */
    fun requestPermissions(activity: Activity, onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
        }
    }

    /**
     * Drops the current link through WifiManager only; it does not release a request registered by
     * connectWifi.
     */
    fun disconnect() {
        wifiManager.disconnect()
    }

    fun getWifiInfo(): WifiInfo? {
        return wifiManager.connectionInfo
    }

    /**
     * Runs at construction, so AppContext must already return a usable instance. The database and
     * WifiManager both come from it, and WifiManager is taken from the application context.
     */
    init {
        val wifiDatabase = AppDatabase.getInstance(AppContext.getInstance())
        wifiDao = wifiDatabase.wifiInfoDao()
        wifiManager = AppContext.getInstance().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
}
