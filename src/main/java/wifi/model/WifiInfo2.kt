/*
 * Serializable record of a saved wifi; its toString labels the output MoreInfo and includes the
 * password as plain text.
 */
package wifi.model

import java.io.Serializable

data class WifiInfo2(
    var id: Long = 0,
    var wifiName: String = "",
    var wifiPwd: String = "",
    var wifiMac: String = "",
    var wifiWPA: String = "",
) : Serializable {
    override fun toString(): String {
        return "MoreInfo(id=$id, wifiName=$wifiName, wifiPwd=$wifiPwd, wifiMac=$wifiMac, wifiWPA=$wifiWPA)"
    }
}
