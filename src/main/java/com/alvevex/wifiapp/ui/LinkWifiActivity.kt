/*
 * Shows a screen where the user types a password for one Wi-Fi network, either to connect or, when
 * the "CHANGE_PWD" extra is true, to change it. The network comes in as a serialized WifiInfo2
 * under "MORE_INFO": its name fills the title and its stored password fills the field. Taps on the
 * connect and clean views go to listener objects that receive this activity. The public error
 * methods and the static showConnectResult let code outside the class report outcomes. Below
 * Android Q, onViewCreated also points the shared WifiStateReceiver at this screen, and onDestroy
 * clears it.
 */
package com.alvevex.wifiapp.ui

import ads.BannerAds
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.BaseActivity
import com.alvevex.wifiapp.viewmodel.MainViewModel
import com.qiuwifi.R
import com.qiuwifi.databinding.ActivityLinkWifiBinding
import dialog.LoadingDialog
import app.wifi.listeners.LinkWifiAdLoader
import app.wifi.listeners.LinkWifiClickListener
import app.wifi.listeners.LinkWifiStateCallback
import app.wifi.listeners.MultiActionClickListener
import wifi.model.SavedWifi
import wifi.model.WifiInfo2
import app.wifi2.WifiStateReceiver
import com.alvevex.wifiapp.utils.CommonUtils

class LinkWifiActivity : BaseActivity() {

    lateinit var binding: ActivityLinkWifiBinding
    /**
     * Stays null when the "MORE_INFO" extra is missing or is not a WifiInfo2, because the cast
     * below uses as?.
     */
    var wifiInfo: WifiInfo2? = null
    /**
     * Nothing in this class assigns this; showConnectResult treats any non-null value as a
     * successful connection.
     */
    @JvmField
    var connectResult: SavedWifi? = null

    val viewModel: MainViewModel by viewModels()
    /**
     * Lazy, so the dialog is built on first access; even the isShowing check in showConnectResult
     * creates it.
     */
    val loadingDialog by lazy { LoadingDialog(this@LinkWifiActivity) }

    override fun createContentView(): View {
        binding = ActivityLinkWifiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on every version, though onViewCreated only sets it below Q, so the shared receiver
        // stops calling this destroyed activity.
        WifiStateReceiver.Companion.getInstance().callback = null
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        BannerAds.companion.getInstance().destroyBanner()
        BannerAds.companion.getInstance().loadBanner(this, LinkWifiAdLoader(this))

        // A missing extra counts as false, so the screen falls back to connect mode.
        val changeWifiPwd = intent.getBooleanExtra("CHANGE_PWD", false)
        wifiInfo = intent.getSerializableExtra("MORE_INFO") as? WifiInfo2

        // Uses an empty string when wifiInfo or its password is null, so the field is cleared
        // rather than left stale.
        val pwd = wifiInfo?.wifiPwd ?: ""
        binding.etPwd.setText(pwd.toCharArray(), 0, pwd.length)

        when(changeWifiPwd) {
            true -> {
                supportActionBar?.title = getString(R.string.modify_wifi_pwd_title)

                // This local copy is what the listener captures; the final argument is 1 here and
                // 0 in the connect branch.
                val wifiInfo = wifiInfo

                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                binding.tvTitle.text = wifiInfo?.wifiName ?: ""

                binding.tvConnect.text = getString(R.string.enter_wifi_pwd)
                binding.tvConnect.setOnClickListener(LinkWifiClickListener(inputMethodManager, this, wifiInfo, 1))

                // Writes the same password again and also puts the cursor after its last
                // character, but only when it is non-null.
                this.wifiInfo?.let {
                    val wifiPwd = it.wifiPwd
                    if (wifiPwd != null) {
                        binding.etPwd.setText(wifiPwd.toCharArray(), 0, wifiPwd.length)
                        binding.etPwd.setSelection(wifiPwd.length)
                    }
                }
            }

            else -> {
                supportActionBar?.title = getString(R.string.connect_wiFi_title)

                val wifiInfo =  wifiInfo
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                binding.tvTitle.text = wifiInfo?.wifiName ?: ""

                binding.tvConnect.setOnClickListener(LinkWifiClickListener(inputMethodManager, this, wifiInfo, 0))
            }
        }

        binding.tvClean.setOnClickListener(MultiActionClickListener(this))

        // Also matches when wifiInfo is null; INVISIBLE hides the tip, field and error while
        // keeping their layout space.
        when {
            wifiInfo?.wifiWPA.isNullOrEmpty() -> {
                binding.tvTip.visibility = View.INVISIBLE
                binding.etPwd.visibility = View.INVISIBLE
                binding.tvError.visibility = View.INVISIBLE
            }
        }

        // On Q and above no receiver callback is set, and showConnectResult reports the result
        // instead.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        } else {
            WifiStateReceiver.Companion.getInstance().callback = LinkWifiStateCallback(this)
        }
    }

    /**
     * Reuses tvError for both errors, so whichever method runs last decides the text shown.
     */
    fun showBlankPwdError() {
        if (binding.tvError.visibility != View.VISIBLE) {
            binding.tvError.visibility = View.VISIBLE
        }
        binding.tvError.text = getString(R.string.pwd_blank)
        binding.tvError.setTextColor(
            ContextCompat.getColor(application, R.color.gnt_red)
        )
    }

    fun showWrongPwdError() {
        if (binding.tvError.visibility != View.VISIBLE) {
            binding.tvError.visibility = View.VISIBLE
        }
        binding.tvError.text = getString(R.string.error_pwd_tip)
        binding.tvError.setTextColor(
            ContextCompat.getColor(application, R.color.gnt_red)
        )
    }

    companion object {

        /**
         * Only acts on Q and above: it closes the loading dialog if open and shows a success or
         * failure toast; below Q it does nothing.
         */
        @JvmStatic
        fun showConnectResult(it: LinkWifiActivity) {

            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q -> {

                    if (it.loadingDialog.isShowing) {
                        it.loadingDialog.dismiss()
                    }

                    val msg =
                        if (it.connectResult != null)
                            it.getString(R.string.connection_success)
                        else
                            it.getString(R.string.connection_failed)

                    CommonUtils.showToast(it, msg)
                }

                else -> {}
            }
        }
    }
}
