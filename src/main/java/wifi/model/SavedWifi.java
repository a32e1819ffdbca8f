package wifi.model;

import android.net.wifi.ScanResult;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A saved network, one row of the WifiInfo table. scanResult and connected are filled only while
 * the Wi-Fi list shows the row, and are not stored.
 */
@Entity(tableName = "WifiInfo")
public final class SavedWifi {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String wifiPwd;
    public String wifiName;
    public String wifiMac;
    public Long linkDate;
    public int shareCount;
    public Long shareDate;
    public Long networkId;

    @Ignore
    public int status;
    @Ignore
    public long lastConnectTime;
    @Ignore
    public ScanResult scanResult;
    @Ignore
    public boolean connected;
}
