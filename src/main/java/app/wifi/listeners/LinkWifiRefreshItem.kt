/*
 * Suspending extension passing connectResult to the view model's updateWifiInfo.
 */
package app.wifi.listeners

import com.alvevex.wifiapp.ui.LinkWifiActivity

suspend fun LinkWifiActivity.refreshItem() {
    viewModel.updateWifiInfo(connectResult)
}
