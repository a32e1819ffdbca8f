/*
 * Reacts to Wi-Fi state changes on the add-Wi-Fi screen by confirming or dropping the pending
 * connection stored in the activity's currentWifi. On state 293 it reads the current WifiInfo from
 * the view model. A valid network id with a matching SSID starts an AddWifiRefresh coroutine and
 * shows success. A negative id shows failure and clears the record, and a different SSID clears it
 * without a toast. Every state-293 call ends by closing the loading dialog if it is open.
 */
package app.wifi.listeners;

import android.net.wifi.WifiInfo;

import com.alvevex.wifiapp.ui.AddWifiActivity;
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

public final class AddWifiStateCallback extends Lambda implements Function1 {
    public final AddWifiActivity activity;

    public AddWifiStateCallback(AddWifiActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void invoke(int state) {
        // Any other state value returns without touching the record or the dialog.
        if (state == 293) {
            AddWifiActivity addWifiActivity = this.activity;
            WifiInfo currentInfo = addWifiActivity.getViewModel().getWifiInfo();
            check:
            {
                // With no pending record or no WifiInfo, nothing is shown, but the dialog is still
                // closed below.
                if (addWifiActivity.currentWifi != null && currentInfo != null) {
                    if (currentInfo.getNetworkId() >= 0) {
                        // The SSID is compared for every valid id, 0 included.
                        String ssid = currentInfo.getSSID();
                        // Every double-quote character is removed, not only the outer pair. A
                        // reported SSID of Home wrapped in quotes becomes Home, which then matches
                        // a saved wifiName of Home.
                        String plainSsid = ssid == null ? null : StringsKt.replace(ssid, "\"", "", false);
                        SavedWifi savedWifi = addWifiActivity.currentWifi;
                        if (!Intrinsics.areEqual(plainSsid, savedWifi == null ? null : savedWifi.wifiName)) {
                            // another network came up: drop the pending record silently
                            addWifiActivity.currentWifi = null;
                            // Leaves the labeled block, skipping both toasts but still reaching
                            // the dialog dismissal.
                            break check;
                        }
                        // On a match currentWifi is kept. AddWifiRefresh runs in the activity's
                        // lifecycle scope, so it is cancelled if the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addWifiActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddWifiRefresh(this.activity, null));
                        String message = addWifiActivity.getString(R.string.connection_success);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.connection_success)");
                        CommonUtils.showToast(addWifiActivity, message);
                    } else {
                        String message = addWifiActivity.getString(R.string.connection_failed);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.connection_failed)");
                        CommonUtils.showToast(addWifiActivity, message);
                        addWifiActivity.currentWifi = null;
                    }
                }
            }
            if (this.activity.getLoadingDialog().isShowing()) {
                this.activity.getLoadingDialog().dismiss();
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
