/*
 * Shows nearby Wi-Fi networks in a swipe-to-refresh list and merges them with saved networks read
 * from a DAO. On view creation it loads ads, tries to get Wi-Fi switched on, sets up the adapter
 * and passes clicks and refreshes to listener objects told apart by a tag. refreshWifi runs once
 * the view model's permission request succeeds: it reads scan results and history on the IO
 * dispatcher, waits a random time, then on the main thread sorts, matches and reorders the entries
 * before replacing the adapter's list. convertToWifiItem turns one list entry into a WifiInfo2.
 */
package com.alvevex.wifiapp.ui

import adapter.WifiListAdapter
import ads.BannerAds
import ads.InterstitialAds
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.wifi.listeners.BannerLoadListener
import app.wifi.listeners.MultiActionClickListener
import app.wifi.listeners.SignalStrengthComparator
import app.wifi.listeners.WifiListItemListener
import base.BaseActivity
import com.alvevex.wifiapp.viewmodel.MainViewModel
import com.qiuwifi.R
import com.qiuwifi.databinding.ActivityWifiListBinding
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wifi.model.SavedWifi
import wifi.model.WifiInfo2

class WifiListActivity : BaseActivity() {
    companion object{
        /**
         * Request code passed when the connectivity settings panel is started for a result.
         */
        const val REQUEST_CODE = 0
    }
    lateinit var binding: ActivityWifiListBinding

    private lateinit var adapter: WifiListAdapter
    private val viewModel: MainViewModel by viewModels()

    override fun createContentView(): View {
        binding = ActivityWifiListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        InterstitialAds.companion.getInstance().load(applicationContext, null)
        // The shared banner is destroyed before loading, so the banner loaded for this activity
        // replaces any earlier one.
        BannerAds.companion.getInstance().destroyBanner()
        BannerAds.companion.getInstance().loadBanner(this, BannerLoadListener(this))
        if (!viewModel.wifiManager.isWifiEnabled) {
            // From Android 10 (Q) apps cannot switch Wi-Fi on themselves, so the user gets the
            // connectivity panel; older versions set the flag directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                startActivityForResult(panelIntent, REQUEST_CODE)
            } else {
                if (!viewModel.wifiManager.isWifiEnabled) {
                    viewModel.wifiManager.isWifiEnabled = true
                }
            }
        }

        adapter = WifiListAdapter(mutableListOf())

        binding.rvWifiList.adapter = adapter
        binding.rvWifiList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // One listener class serves every event, told apart by tag: 1 for item click, 2 for the
        // tvConnect and ivMore child views, 3 for long click and 0 for pull-to-refresh.
        adapter.itemClickListener = WifiListItemListener(this, tag = 1)
        adapter.addChildClickViewIds(R.id.tvConnect, R.id.ivMore)

        adapter.childClickListener = WifiListItemListener(this, tag = 2)
        adapter.itemLongClickListener = WifiListItemListener(this, tag = 3)

        binding.srRefresh.setOnRefreshListener(WifiListItemListener(this, tag = 0))
        binding.tvStartScan.setOnClickListener(MultiActionClickListener(this))
    }

    /**
     * Only delegates, because refreshWifi already asks the view model for permissions before
     * scanning.
     */
    fun checkAndRequestPermissions() {
        refreshWifi()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; an empty array gives null, so no refresh
        // happens.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) refreshWifi()
    }

    fun refreshWifi() {
        viewModel.requestPermissions(this) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val wifiList = viewModel.wifiManager.scanResults ?: return@launch
                    val history = viewModel.wifiDao.findAll()

                    // nextInt(2, 5) yields 2, 3 or 4, so the wait is 2400, 3600 or 4800 ms.
                    delay(Random.nextInt(2, 5) * 1200L)
                    withContext(Dispatchers.Main) {
                        binding.srRefresh.isRefreshing = false
                        // With null history only the refresh spinner is stopped and the list stays
                        // as it was.
                        history?.let { history ->
                            wifiList.toMutableList().let { wifis ->
                                binding.srRefresh.isRefreshing = false
                                // With no scan results the status text replaces the list, and the
                                // scanning layout is hidden.
                                if (wifis.isEmpty()) {
                                    binding.tvWifiStatus.text = getString(R.string.get_wifi_null)
                                    binding.tvWifiStatus.visibility = View.VISIBLE
                                    adapter.data.clear()
                                    binding.rvWifiList.visibility = View.GONE
                                    binding.rlScanning.visibility = View.GONE
                                } else {
                                    binding.tvWifiStatus.visibility = View.GONE
                                    binding.rvWifiList.visibility = View.VISIBLE

                                    val currentWifiInfo = viewModel.getWifiInfo()

                                    // Sorting happens before matching, so every index used below
                                    // refers to the sorted order.
                                    if (wifis.size>1){
                                        wifis.sortWith(SignalStrengthComparator())
                                    }
                                    // Each scan result adds exactly one entry here, in the same
                                    // order, so a scan index is also a position in this list.
                                    val shuffleWifis = ArrayList<SavedWifi>()
                                    var connectedWifiIndex = 0
                                    wifis.forEachIndexed { wIndex, scanResult ->
                                        var isSaveWifi = false
                                        // The first saved entry with an equal SSID wins; it gets
                                        // the scan result attached and is reused instead of a new
                                        // SavedWifi.
                                        for (wifi in history) {
                                            if (wifi.wifiName == scanResult.SSID) {
                                                wifi.scanResult = scanResult
                                                shuffleWifis.add(wifi)
                                                // The SSID from the current connection is wrapped in
                                                // quotes, so "\"Home\"" becomes Home before it is
                                                // compared.
                                                if (wifi.wifiName == currentWifiInfo?.ssid?.replace("\"", "")) {
                                                    wifi.connected = true
                                                    // If several results match, the last matching index
                                                    // is kept.
                                                    connectedWifiIndex = wIndex
                                                }
                                                isSaveWifi = true
                                                break
                                            }
                                        }

                                        if (!isSaveWifi) {
                                            val wifiListItem = SavedWifi()
                                            wifiListItem.scanResult = scanResult
                                            shuffleWifis.add(wifiListItem)
                                        }
                                    }
                                    // Move the currently connected network to the top
                                    if (connectedWifiIndex > 0) {
                                        // Index 0 is already the top and is skipped; for sorted
                                        // [A, B, C] with B connected, index 1 gives [B, A, C].
                                        shuffleWifis.add(0, shuffleWifis.removeAt(connectedWifiIndex))
                                    }


                                    // setList replaces the whole list rather than appending to it.
                                    adapter.setList(shuffleWifis)
                                    // The scanning layout is hidden after the first list is shown.
                                    if (binding.rlScanning.visibility == View.VISIBLE) binding.rlScanning.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
    }


    /**
     * Entries without a saved name but with a scan result take their BSSID and SSID from the scan.
     * Every other entry copies its stored fields and counts as WPA only when it has a non-empty
     * password. Null values become empty strings.
     */
    fun convertToWifiItem(wifi: SavedWifi): WifiInfo2 {
        val wifiInfo: WifiInfo2 = WifiInfo2()
        when {
            wifi.wifiName == null && wifi.scanResult != null -> {
                wifi.scanResult?.let {
                    wifiInfo.wifiMac = it.BSSID ?: ""
                    wifiInfo.wifiName = it.SSID ?: ""
                    // A null capabilities string falls back to "".contains("WPA"), which is false,
                    // so wifiWPA stays empty.
                    wifiInfo.wifiWPA = if (it.capabilities?.contains("WPA") ?: "".contains("WPA")) "WPA" else ""
                }
                return wifiInfo
            }
            else -> {
                wifiInfo.wifiMac = wifi.wifiMac ?: ""
                wifiInfo.wifiName = wifi.wifiName ?: ""
                wifiInfo.wifiPwd = wifi.wifiPwd ?: ""
                wifiInfo.wifiWPA = if (wifi.wifiPwd.isNullOrEmpty()) "" else "WPA"
                wifiInfo.id = wifi.id
                return wifiInfo
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the adapter fails if it was never initialized
        adapter
    }

    /**
     * Destroys the shared banner when BaseActivity releases resources.
     */
    override fun releaseResources() {
        BannerAds.companion.getInstance().destroyBanner()
    }
}
