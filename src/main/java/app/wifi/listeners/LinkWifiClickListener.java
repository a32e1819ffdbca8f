/*
 * Handles the connect and save-password buttons of the link-Wi-Fi screen for one scanned network,
 * chosen by mode. Both modes first hide the soft keyboard, then check the password typed in etPwd:
 * empty calls showBlankPwdError, and fewer than eight characters calls showWrongPwdError. Mode 0
 * then connects through the view model, skipping the password entirely for networks whose security
 * text lacks WPA. Any other mode launches LinkWifiSavePwd on the main dispatcher to store the
 * password. Connect results come back through LinkWifiConnectCallback or LinkWifiRetryCallback.
 */
package app.wifi.listeners;

import android.net.wifi.WifiInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qiuwifi.databinding.ActivityLinkWifiBinding;
import com.alvevex.wifiapp.ui.LinkWifiActivity;
import com.qiuwifi.R;
import com.alvevex.wifiapp.utils.CommonUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import wifi.model.WifiInfo2;

public final class LinkWifiClickListener implements View.OnClickListener {
    public final int mode;
    public final InputMethodManager inputManager;
    public final LinkWifiActivity activity;
    /**
     * The target network. When it is null, mode 0 returns right after hiding the keyboard, while
     * the other mode still shows password errors before returning without saving.
     */
    public final WifiInfo2 wifi;

    public LinkWifiClickListener(InputMethodManager inputManager, LinkWifiActivity activity, WifiInfo2 wifi, int mode) {
        this.mode = mode;
        this.inputManager = inputManager;
        this.activity = activity;
        this.wifi = wifi;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                InputMethodManager inputManager = this.inputManager;
                LinkWifiActivity activity = this.activity;
                WifiInfo2 wifi = this.wifi;
                Intrinsics.checkNotNullParameter(inputManager, "$inputManager");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityLinkWifiBinding binding = activity.binding;
                if (binding != null) {
                    // A flags value of 0 hides the keyboard however it was opened.
                    inputManager.hideSoftInputFromWindow(binding.etPwd.getWindowToken(), 0);
                    if (wifi != null) {
                        // networks without WPA connect with no password
                        if (!StringsKt.contains(wifi.getWifiWPA(), "WPA", false)) {
                            activity.getLoadingDialog().show();
                            activity.getLoadingDialog().setMessage(wifi.getWifiName());
                            // Open networks are sent with an empty password and an empty security
                            // type, and the connect button stays visible on this path.
                            activity.getViewModel().connectWifi(wifi.getWifiName(), wifi.getWifiMac(), "", "", new LinkWifiConnectCallback(activity));
                            return;
                        }
                        ActivityLinkWifiBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            String pwd = binding2.etPwd.getText().toString();
                            // Length is counted in UTF-16 chars: 1234567 (7) is rejected as wrong,
                            // and 12345678 (8) passes.
                            if (pwd.length() == 0) {
                                activity.showBlankPwdError();
                                return;
                            } else if (pwd.length() < 8) {
                                activity.showWrongPwdError();
                                return;
                            } else {
                                WifiInfo info = activity.getViewModel().getWifiInfo();
                                // If the current SSID, without its quotes, equals the target name,
                                // the user is told it is already connected and no request is sent.
                                if (Intrinsics.areEqual(info == null ? null : StringsKt.replace(info.getSSID(), "\"", "", false), wifi.getWifiName())) {
                                    String string = activity.getString(R.string.wifi_connected);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.wifi_connected)");
                                    CommonUtils.showToast(activity, string);
                                    return;
                                }
                                // Reached only for a WPA network with a password of at least eight
                                // characters that is not the current network.
                                activity.getLoadingDialog().show();
                                activity.getLoadingDialog().setMessage(wifi.getWifiName());
                                ActivityLinkWifiBinding binding3 = activity.binding;
                                if (binding3 != null) {
                                    // INVISIBLE: the button is hidden but keeps its space while
                                    // connecting.
                                    binding3.tvConnect.setVisibility(View.INVISIBLE);
                                    // Unlike the open-network path, the security type is fixed to
                                    // WPA and results go to LinkWifiRetryCallback.
                                    activity.getViewModel().connectWifi(wifi.getWifiName(), wifi.getWifiMac(), pwd, "WPA", new LinkWifiRetryCallback(activity));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                InputMethodManager inputManager2 = this.inputManager;
                LinkWifiActivity activity2 = this.activity;
                WifiInfo2 wifi2 = this.wifi;
                Intrinsics.checkNotNullParameter(inputManager2, "$inputManager");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ActivityLinkWifiBinding binding4 = activity2.binding;
                if (binding4 != null) {
                    inputManager2.hideSoftInputFromWindow(binding4.etPwd.getWindowToken(), 0);
                    ActivityLinkWifiBinding binding5 = activity2.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The save path applies the same two password rules but never checks whether
                    // the network is secured or already connected.
                    String pwd = binding5.etPwd.getText().toString();
                    if (pwd.length() == 0) {
                        activity2.showBlankPwdError();
                        return;
                    } else if (pwd.length() < 8) {
                        activity2.showWrongPwdError();
                        return;
                    } else if (wifi2 != null) {
                        // Saving runs as a coroutine on the main dispatcher in the activity's
                        // lifecycle scope, so it is cancelled if the activity is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity2), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LinkWifiSavePwd(activity2, wifi2, pwd, null));
                        return;
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
