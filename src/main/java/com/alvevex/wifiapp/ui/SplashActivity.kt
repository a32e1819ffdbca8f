package com.alvevex.wifiapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.wifi.listeners.home
import base.BaseActivity
import com.alvevex.wifiapp.base.AppContext
import com.qiuwifi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wifilink.getApi

/**
 * Launcher screen: fetches the ad config, waits (SplashHome.kt home()), then opens the main screen.
 */
class SplashActivity : BaseActivity() {

    var timeUp = false
    var adDone = false

    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_splash, null, false)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        lifecycleScope.launch(Dispatchers.IO) {
            AppContext.getInstance().config = getApi()
        }
        lifecycleScope.launch {
            home()
        }
    }

    /** Opens the main screen and closes the splash once the wait is over and the ad step is done. */
    fun goHome() {
        if (timeUp && adDone && !isFinishing) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
