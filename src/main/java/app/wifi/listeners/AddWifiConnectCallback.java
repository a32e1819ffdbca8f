/*
 * Receives the result of a connect request started from the add-Wi-Fi form. invoke stores the
 * returned SavedWifi, or null, in the activity's currentWifi, where AddWifiStateCallback later
 * compares it with the network that actually came up. On API 29 and later it also closes the
 * loading dialog and shows a success or failure toast.
 */
package app.wifi.listeners;

import android.os.Build;

import com.alvevex.wifiapp.ui.AddWifiActivity;
import com.qiuwifi.R;
import com.alvevex.wifiapp.utils.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wifi.model.SavedWifi;

public final class AddWifiConnectCallback extends Lambda implements Function1 {
    public final AddWifiActivity activity;

    public AddWifiConnectCallback(AddWifiActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void invoke(SavedWifi savedWifi) {
        AddWifiActivity addWifiActivity = this.activity;
        addWifiActivity.currentWifi = savedWifi;
        // Below API 29 only the record is stored and the dialog is left open. AddWifiStateCallback
        // closes it when it handles state 293.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (addWifiActivity.getLoadingDialog().isShowing()) {
                addWifiActivity.getLoadingDialog().dismiss();
            }
            String string;
            String expression;
            // The toast depends only on whether a record came back: null means failure, any
            // non-null record means success.
            if (addWifiActivity.currentWifi != null) {
                string = addWifiActivity.getString(R.string.connection_success);
                expression = "getString(R.string.connection_success)";
            } else {
                string = addWifiActivity.getString(R.string.connection_failed);
                expression = "getString(R.string.connection_failed)";
            }
            Intrinsics.checkNotNullExpressionValue(string, expression);
            CommonUtils.showToast(addWifiActivity, string);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((SavedWifi) o);
        return Unit.INSTANCE;
    }
}
