/*
 * Checks Wi-Fi state changes on the link-Wi-Fi screen against the pending record in the activity's
 * connectResult. Only state 293 is handled, and it first reads the current WifiInfo from the view
 * model. A valid network id with a matching unquoted SSID launches LinkWifiRefreshItem and shows a
 * success toast. A negative id shows failure and clears the record, and a mismatched SSID clears
 * it without a toast. The loading dialog, if still showing, is closed on every state-293 call.
 */
package app.wifi.listeners;

import android.net.wifi.WifiInfo;

import com.alvevex.wifiapp.ui.LinkWifiActivity;
import com.qiuwifi.R;
import com.alvevex.wifiapp.utils.CommonUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import wifi.model.SavedWifi;

public final class LinkWifiStateCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final LinkWifiActivity activity;

    public LinkWifiStateCallback(LinkWifiActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void invoke(int state) {
        // Other state values return at once, leaving the record and the loading dialog untouched.
        if (state == 293) {
            LinkWifiActivity linkWifiActivity = this.activity;
            WifiInfo currentInfo = linkWifiActivity.getViewModel().getWifiInfo();
            check:
            {
                // Without a pending record or a WifiInfo no toast is shown; control still reaches
                // the dialog check.
                if (linkWifiActivity.connectResult != null && currentInfo != null) {
                    if (currentInfo.getNetworkId() >= 0) {
                        // The SSID is compared for every valid id, 0 included.
                        String ssid = currentInfo.getSSID();
                        // replace strips every double quote. An SSID reported with surrounding
                        // quotes, such as Cafe in quotes, becomes Cafe before it is compared with
                        // wifiName.
                        String plainSsid = ssid == null ? null : StringsKt.replace(ssid, "\"", "", false);
                        SavedWifi savedWifi = linkWifiActivity.connectResult;
                        if (!Intrinsics.areEqual(plainSsid, savedWifi == null ? null : savedWifi.wifiName)) {
                            // another network came up: drop the pending record silently
                            linkWifiActivity.connectResult = null;
                            // Exits the labeled block only, so the dialog dismissal below still
                            // runs.
                            break check;
                        }
                        // Success refreshes the list item in the activity's scope. connectResult is
                        // kept.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(linkWifiActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkWifiRefreshItem(this.activity, null));
                        String message = linkWifiActivity.getString(R.string.connection_success);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.connection_success)");
                        CommonUtils.showToast(linkWifiActivity, message);
                    } else {
                        String message = linkWifiActivity.getString(R.string.connection_failed);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.connection_failed)");
                        CommonUtils.showToast(linkWifiActivity, message);
                        linkWifiActivity.connectResult = null;
                    }
                }
            }
            if (this.activity.getLoadingDialog().isShowing()) {
                this.activity.getLoadingDialog().dismiss();
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer o) {
        invoke(o.intValue());
        return Unit.INSTANCE;
    }
}
