package app.wifi.listeners

import com.alvevex.wifiapp.ui.WifiMoreActivity

suspend fun WifiMoreActivity.typeForget() {

    // Does nothing when wifiInfo is null or its id has no stored row.
    wifiInfo?.run {
        // Remove the stored record of this wifi, if there is one
        viewModel.wifiDao.findById(this.id)?.also {
            viewModel.wifiDao.delete(it)
        }
    }
}
