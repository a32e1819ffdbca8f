/*
 * Loads every stored wifi record from the DAO, then on the main thread clears the list adapter and
 * either shows a no-data label or fills the adapter with the records.
 */
package app.wifi.listeners

import android.view.View
import com.alvevex.wifiapp.ui.LinkHistoryActivity
import com.qiuwifi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LinkHistoryActivity.getLinkWifiList() {
        val links = viewModel.wifiDao.findAll()
        withContext(Dispatchers.Main) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            // A null result leaves the adapter emptied and the label untouched.
            links?.run {
                if (isEmpty()) {
                    binding.tvNoData.setText(getString(R.string.no_data))
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    adapter.addAll(this)
                }
            }
        }
    }
