package app.wifi.listeners

import adapter.BaseListAdapter
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvevex.wifiapp.ui.LinkWifiActivity
import com.alvevex.wifiapp.ui.WifiListActivity
import com.alvevex.wifiapp.ui.WifiMoreActivity
import com.alvevex.wifiapp.utils.CommonUtils
import com.qiuwifi.R
import listener.ItemChildClickListener
import listener.ItemClickListener
import listener.ItemLongClickListener
import wifi.model.SavedWifi

/**
 * Listener of the Wi-Fi list screen; tag names the slot it fills: 0 pull to refresh, 1 a row tap (connect
 * screen), 2 a tap on tvConnect (connect screen) or ivMore (details screen), 3 a long press
 * (details screen).
 */
class WifiListItemListener(private val activity: WifiListActivity, tag: Int) :
    SwipeRefreshLayout.OnRefreshListener, ItemClickListener, ItemChildClickListener, ItemLongClickListener {

    override fun onRefresh() {
        activity.refreshWifi()
    }

    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        open(LinkWifiActivity::class.java, adapter, position)
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvConnect -> open(LinkWifiActivity::class.java, adapter, position)
            R.id.ivMore -> open(WifiMoreActivity::class.java, adapter, position)
        }
    }

    override fun onItemLongClick(adapter: BaseListAdapter<*, *>, view: View, position: Int): Boolean {
        open(WifiMoreActivity::class.java, adapter, position)
        return true
    }

    private fun open(screen: Class<out android.app.Activity>, adapter: BaseListAdapter<*, *>, position: Int) {
        val item = activity.convertToWifiItem(adapter.data[position] as SavedWifi)
        CommonUtils.startActivityWithExtras(activity, screen, kotlin.Pair("MORE_INFO", item))
    }
}
