/*
 * Waits 8500 ms, then on the main thread sets both timeUp and adDone to true and calls goHome.
 */
package app.wifi.listeners

import com.alvevex.wifiapp.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SplashActivity.home() {
    var showTime: Long

    showTime = 8500
    delay(showTime)
    withContext(Dispatchers.Main) {
        timeUp = true
        adDone = true
        goHome()
    }

}
