package app.wifi.listeners;

import android.net.wifi.WifiInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import databinding.ActivityWifiBinding;
import com.alvevex.wifiapp.ui.LinkWifiActivity;
import com.qiuwifi.R;
import utils.CommonUtils;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import dispatchers.CoroutineDispatchers;
import lifecycle.ViewUtils;
import wifi.model.WifiInfo2;

/**
 * Click handler for the connect screen. mode 0 connects to wifi, and any other value saves the
 * typed password for wifi.
 */
public final class LinkWifiClickListener implements View.OnClickListener {
    public final int mode;
    public final InputMethodManager inputManager;
    public final LinkWifiActivity activity;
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
                int i = LinkWifiActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inputManager, "$inputManager");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityWifiBinding binding = activity.binding;
                if (binding != null) {
                    // The keyboard is hidden before any check, so it closes even when validation
                    // fails.
                    inputManager.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
                    // With no selected network the click does nothing after hiding the keyboard.
                    if (wifi != null) {
                        // networks without WPA connect with no password
                        if (!StringsKt.contains$default((CharSequence) wifi.getWifiWPA(), (CharSequence) "WPA", false, 2, null)) {
                            // The match is case-sensitive, so a security string such as "wpa2"
                            // also counts as open.
                            activity.getLoadingDialog().show();
                            activity.getLoadingDialog().setMessage(wifi.getWifiName());
                            LinkWifiConnectCallback linkWifiConnectCallback = new LinkWifiConnectCallback(activity);
                            activity.getViewModel().connect(wifi.getWifiName(), wifi.getWifiMac(), "", "", linkWifiConnectCallback);
                            return;
                        }
                        ActivityWifiBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            String pwd = binding2.inputEdit.getText().toString();
                            // Password rules: empty shows the blank error, fewer than 8 characters
                            // shows the wrong-password error. 8 is the minimum WPA passphrase
                            // length.
                            if (pwd.length() == 0) {
                                activity.showBlankPwdError();
                                return;
                            } else if (pwd.length() < 8) {
                                activity.showWrongPwdError();
                                return;
                            } else {
                                WifiInfo info = activity.getViewModel().getCurrentInfo();
                                // If the current SSID equals the target name, the user is told it
                                // is already connected and no request is sent.
                                if (Intrinsics.areEqual(info == null ? null : info.getSSID(), wifi.getWifiName())) {
                                    String string = activity.getString(R.string.wifi_connected);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.wifi_connected)");
                                    CommonUtils.showToast(activity, string);
                                    return;
                                }
                                activity.getLoadingDialog().show();
                                activity.getLoadingDialog().setMessage(wifi.getWifiName());
                                ActivityWifiBinding binding3 = activity.binding;
                                if (binding3 != null) {
                                    // 4 is View.INVISIBLE: the button is hidden but keeps its
                                    // space while connecting.
                                    binding3.connectButton.setVisibility(4);
                                    LinkWifiRetryCallback linkWifiRetryCallback = new LinkWifiRetryCallback(activity);
                                    activity.getViewModel().connect(wifi.getWifiName(), wifi.getWifiMac(), pwd, "WPA", linkWifiRetryCallback);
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
                int i2 = LinkWifiActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inputManager2, "$inputManager");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ActivityWifiBinding binding4 = activity2.binding;
                if (binding4 != null) {
                    inputManager2.hideSoftInputFromWindow(binding4.inputEdit.getWindowToken(), 0);
                    ActivityWifiBinding binding5 = activity2.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The save path applies the same password rules as connecting but does not
                    // check the security type.
                    String pwd = binding5.inputEdit.getText().toString();
                    if (pwd.length() == 0) {
                        activity2.showBlankPwdError();
                        return;
                    } else if (pwd.length() < 8) {
                        activity2.showWrongPwdError();
                        return;
                    } else if (wifi2 != null) {
                        // The password is saved on the main dispatcher. A null network silently
                        // skips saving.
                        CoroutineLauncher.launch(ViewUtils.getScope(activity2), CoroutineDispatchers.MAIN, null, new LinkWifiSavePwd(activity2, wifi2, pwd, null), 2, null);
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
