/*
 * Network callback that saves the Wi-Fi credentials through the view model once the network is
 * available, inside the view model's coroutine scope, then passes the result on; if the network is
 * unavailable, the callback receives null.
 */
package wifilink

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.viewModelScope
import com.alvevex.wifiapp.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import wifi.model.SavedWifi

class WifiLinkCallback(
    private val viewModel: MainViewModel,
    private val password : String,
    private val wifiName : String,
    private val mac : String,
    private val callback: (SavedWifi?) -> Unit
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        viewModel.viewModelScope.launch {
            val savedWifi = viewModel.saveWifi(password, wifiName, 0L, mac)
            callback(savedWifi)
        }
    }

    override fun onUnavailable() {
        callback(null)
    }
}
