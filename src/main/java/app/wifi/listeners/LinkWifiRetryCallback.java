/*
 * Receives the result of a password connect request. It stores the SavedWifi, or null, as
 * connectResult and then has LinkWifiActivity show it.
 */
package app.wifi.listeners;

import com.alvevex.wifiapp.ui.LinkWifiActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wifi.model.SavedWifi;

public final class LinkWifiRetryCallback extends Lambda implements Function1 {
    public final LinkWifiActivity activity;

    public LinkWifiRetryCallback(LinkWifiActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * LinkWifiClickListener uses this for WPA networks after the password passes its length
     * checks. The body matches LinkWifiConnectCallback.
     */
    public final void invoke(SavedWifi savedWifi) {
        this.activity.connectResult = savedWifi;
        // connectResult is set before showConnectResult reads it.
        LinkWifiActivity.showConnectResult(this.activity);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((SavedWifi) o);
        return Unit.INSTANCE;
    }
}
