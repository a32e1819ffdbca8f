/*
 * Suspending extension passing currentWifi to the view model's updateWifiInfo.
 */
package app.wifi.listeners

import com.alvevex.wifiapp.ui.AddWifiActivity

suspend fun AddWifiActivity.refresh() {
    viewModel.updateWifiInfo(currentWifi)
}
