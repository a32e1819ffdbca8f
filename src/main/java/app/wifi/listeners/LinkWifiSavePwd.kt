/*
 * Looks up the stored row matching the edited item's id, sets its password, hands it to
 * updateWifiInfo and then shows a toast on the main thread.
 */
package app.wifi.listeners

import com.alvevex.wifiapp.ui.LinkWifiActivity
import com.qiuwifi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wifi.model.WifiInfo2
import com.alvevex.wifiapp.utils.CommonUtils

suspend fun LinkWifiActivity.savePwd(itemEdit: WifiInfo2, pwd: String) {

    val dbItem = viewModel.wifiDao.findById(itemEdit.id)?.also {
        it.wifiPwd = pwd
    }
    // Called even when no row matched, so updateWifiInfo may receive null.
    viewModel.updateWifiInfo(dbItem)

    // The toast is shown only when a row was found and updated.
    if (dbItem != null) withContext(Dispatchers.Main) {
        CommonUtils.showToast(
            this@savePwd,
            getString(R.string.change_password_update)
        )
    }
}
