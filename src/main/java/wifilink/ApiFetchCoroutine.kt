/*
 * Reads ad settings as JSON from a URL with a blocking read and copies six integer fields onto an
 * AdConfig. An empty body or any exception gives a default AdConfig.
 */
package wifilink

import wifi.model.AdConfig
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import org.json.JSONObject

suspend fun getApi(): AdConfig {
    try {
        // The address comes from the adconfig.url setting; the fixed one is its default.
        val url = URL(System.getProperty("adconfig.url", "http://203.0.113.10/index.php/Home/Index/getApi?appid=two&version=1.0.2"))
        val inputStream = url.openConnection().getInputStream()
        val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
        // use closes the reader, and with it the connection stream, after reading the whole body
        // as UTF-8 text.
        val body = bufferedReader.use { it.readText() }

        var adConfig = AdConfig()
        if (body.isNotEmpty()) {
            // getInt throws if a key is missing or not numeric, which lands in the catch and
            // discards any fields already set.
            val json = JSONObject(body)
            adConfig.showAd = json.getInt("show_ad")
            adConfig.adVideo = json.getInt("ad_video")
            adConfig.adBanner = json.getInt("ad_banner")
            adConfig.adInterstitial = json.getInt("ad_interstitial")
            adConfig.adNative = json.getInt("ad_native")
            adConfig.proportion = json.getInt("proportion")
        }
        return adConfig
    } catch (e: Exception) {
        // any failure falls back to the default ad settings
    }
    return AdConfig()
}
