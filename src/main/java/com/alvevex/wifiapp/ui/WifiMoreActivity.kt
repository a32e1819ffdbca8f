/*
 * Shows actions for one Wi-Fi network passed in the launching intent: disconnect, forget, copy its
 * password, and show its details as a QR code. createContentView inflates the binding, and
 * onViewCreated uses it to read the network into wifiInfo and to attach this activity as click
 * listener on four text views. onClick turns the clicked view into an event code and runs the
 * matching action, and each action depends on the shared wifiInfo field.
 */
package com.alvevex.wifiapp.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.wifi.listeners.typeForget
import base.BaseActivity
import com.google.zxing.WriterException
import com.alvevex.wifiapp.base.AppContext
import com.alvevex.wifiapp.viewmodel.MainViewModel
import com.qiuwifi.R
import com.qiuwifi.databinding.ActivityWifiMoreBinding
import dialog.QrCodeDialog
import wifi.model.WifiInfo2
import kotlinx.coroutines.launch
import qrcode.QrCodeEncoder
import com.alvevex.wifiapp.utils.CommonUtils

class WifiMoreActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on first access and scoped to this activity; only the disconnect action uses it.
     */
    val viewModel: MainViewModel by viewModels()

    private lateinit var binding: ActivityWifiMoreBinding

    /**
     * Stays null when the extra is missing or is not a WifiInfo2, and then every click action is
     * skipped.
     */
    var wifiInfo: WifiInfo2? = null

    private val qrDialog by lazy {
        QrCodeDialog(this)
    }

    override fun createContentView(): View {
        // binding is lateinit, so it has to be inflated here before onViewCreated or onClick touch
        // it.
        binding = ActivityWifiMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setStatusBarColorRes(R.color.white)
        supportActionBar?.run {
            setTitle(getString(R.string.operator))
        }
        // The as? cast yields null instead of throwing when the extra has another type.
        wifiInfo = intent.getSerializableExtra("MORE_INFO") as? WifiInfo2
        binding.tvTitle.text = (wifiInfo?.wifiName)
        binding.tvForget.setOnClickListener(this)
        binding.tvCopy.setOnClickListener(this)
        binding.tvDisconnect.setOnClickListener(this)
        binding.tvQRCode.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Each handled view maps to its own event code; any other id gives EVENT_DEFAULT and the
        // click is ignored.
        val eventType = when (v.id) {
            R.id.tvDisconnect -> 289
            R.id.tvForget -> 290
            R.id.tvCopy -> 292
            R.id.tvQRCode -> 293
            else -> EVENT_DEFAULT
        }
        if (eventType == EVENT_DEFAULT) return
        if (wifiInfo == null) return
        when (eventType) {
            289 -> {
                viewModel.disconnect()
            }
            290 -> {
                try {
                    // typeForget runs first, and the system Wi-Fi settings screen opens only after
                    // it returns, inside a coroutine tied to this activity's lifecycle.
                    lifecycleScope.launch {
                        typeForget()
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
                } catch (e: Exception) {
                }
            }
            292 -> {
                val tip: String
                // An empty password shows a no-password tip and leaves the clipboard unchanged;
                // otherwise the password is copied with the app name as its label.
                if (wifiInfo?.wifiPwd?.isEmpty() == true)
                    tip = getString(R.string.wifi_no_password)
                else {
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData
                        .newPlainText(getString(R.string.app_name), wifiInfo?.wifiPwd)
                    clipboard.setPrimaryClip(clip)
                    tip = getString(R.string.copy_success)
                }
                CommonUtils.showToast(this, tip)
            }
            293 -> {
                // A null or empty name is encoded as the literal "Null". For example, name "Home",
                // password "abc" and no MAC give "WIFI:S:Home;T:WPA;P:abc;M:;". In the name and
                // password a backslash goes before each \ ; , : and ", so "a;b" becomes "a\;b".
                val escape = { text: String? -> text?.replace(Regex("([\\\\;,:\"])"), "\\\\$1") }
                val ssid = if (wifiInfo?.wifiName.isNullOrEmpty()) {
                    "Null"
                } else {
                    wifiInfo?.wifiName
                }
                // Networks without a password are encoded with type nopass, others with WPA
                val input = "WIFI:S:" + escape(ssid) + ";T:" +
                        (if (wifiInfo?.wifiPwd.isNullOrEmpty()) "nopass" else "WPA") + ";" + "P:" +
                        escape(wifiInfo?.wifiPwd
                            ?: "") + ";M:" + (wifiInfo?.wifiMac ?: "") + ";"
                var bitmap: Bitmap? = null
                // The logo is decoded again on every QR click and is passed to the encoder along
                // with the 400 by 400 size.
                val logoBm = BitmapFactory.decodeResource(
                    AppContext.getInstance().resources,
                    R.mipmap.ic_wifi_secret3
                )
                val size = 400
                // A WriterException leaves bitmap null, so no dialog is shown for that click.
                try {
                    bitmap = QrCodeEncoder.createQrCode(input, size, size, logoBm)
                } catch (e: WriterException) {
                    e.printStackTrace()
                }

                if (bitmap != null) {
                    // The lazy qrDialog is created on the first successful QR click and reused on
                    // later ones.
                    qrDialog.show()
                    qrDialog.binding.ivContent.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Code for views that onClick does not handle; none of the real event codes use it.
         */
        const val EVENT_DEFAULT = 0
    }
}
