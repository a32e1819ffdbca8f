/*
 * Receives the result for a network connected without a password. It stores the SavedWifi, or
 * null, as the activity's connectResult and asks LinkWifiActivity to show that result.
 */
package app.wifi.listeners;

import com.alvevex.wifiapp.ui.LinkWifiActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wifi.model.SavedWifi;

public final class LinkWifiConnectCallback extends Lambda implements Function1 {
    public final LinkWifiActivity activity;

    public LinkWifiConnectCallback(LinkWifiActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * LinkWifiClickListener uses this callback only for networks whose security text lacks WPA.
     */
    public final void invoke(SavedWifi savedWifi) {
        this.activity.connectResult = savedWifi;
        // connectResult is set first because showConnectResult reads the stored record.
        LinkWifiActivity.showConnectResult(this.activity);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((SavedWifi) o);
        return Unit.INSTANCE;
    }
}
