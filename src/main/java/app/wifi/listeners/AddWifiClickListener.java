/*
 * Handles the two buttons of the add-Wi-Fi form, chosen by the mode given at construction. Mode 0
 * resets the name, password and MAC fields and hides the error hint. Any other mode validates the
 * form and shows the first error in tvHint. If the form is valid, it shows the loading dialog and
 * asks the activity's view model to connect, passing an AddWifiConnectCallback that receives the
 * result. All state lives in the activity's binding, which must be initialized before a click
 * arrives.
 */
package app.wifi.listeners;

import android.os.Build;
import android.view.View;

import com.qiuwifi.databinding.AddWifiBinding;
import com.alvevex.wifiapp.ui.AddWifiActivity;
import com.qiuwifi.R;
import kotlin.jvm.internal.Intrinsics;

public final class AddWifiClickListener implements View.OnClickListener {
    /**
     * 0 selects the reset action; every other value selects validate-and-connect.
     */
    public final int mode;
    public final AddWifiActivity activity;

    public AddWifiClickListener(AddWifiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean hasError;
        // Every path through case 0 ends in return or throw, so it never falls through into the
        // default branch.
        switch (this.mode) {
            case 0:
                AddWifiActivity activity = this.activity;
                // Throws a NullPointerException if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AddWifiBinding binding = activity.binding;
                // binding is read again and checked before every field access. If it was never
                // assigned, the click throws UninitializedPropertyAccessException.
                if (binding != null) {
                    binding.etName.setText("");
                    AddWifiBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.etPass.setText("");
                        AddWifiBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            binding3.etMac.setText("");
                            AddWifiBinding binding4 = activity.binding;
                            if (binding4 != null) {
                                binding4.tvHint.setText("");
                                AddWifiBinding binding5 = activity.binding;
                                if (binding5 != null) {
                                    // The cleared error line takes no layout space.
                                    binding5.tvHint.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // The validation order decides which message shows. The name is checked first, so with
            // both name and MAC empty only wifi_name_no_empty appears.
            default:
                AddWifiActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                AddWifiBinding binding6 = activity2.binding;
                if (binding6 != null) {
                    // Only an empty string fails. A name made only of spaces passes because the
                    // text is not trimmed.
                    if (!(binding6.etName.getText().toString().length() == 0)) {
                        // The MAC is required only on API 29 (Q) and later. On older releases an
                        // empty MAC is accepted and passed on as an empty string.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AddWifiBinding binding7 = activity2.binding;
                            if (binding7 != null) {
                                if (binding7.etMac.getText().toString().length() == 0) {
                                    AddWifiBinding binding8 = activity2.binding;
                                    if (binding8 != null) {
                                        binding8.tvHint.setText(activity2.getString(R.string.wifi_mac_no_empty));
                                        AddWifiBinding binding9 = activity2.binding;
                                        if (binding9 != null) {
                                            binding9.tvHint.setVisibility(View.VISIBLE);
                                            // hasError stops the connect step, and the hint stays
                                            // visible so the user sees why nothing happened.
                                            hasError = true;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    hasError = false;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            hasError = false;
                        }
                    } else {
                        AddWifiBinding binding10 = activity2.binding;
                        if (binding10 != null) {
                            binding10.tvHint.setText(activity2.getString(R.string.wifi_name_no_empty));
                            AddWifiBinding binding11 = activity2.binding;
                            if (binding11 != null) {
                                binding11.tvHint.setVisibility(View.VISIBLE);
                                hasError = true;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Reached only when every required field is filled. The three fields are read
                    // once more here and handed over as plain strings.
                    if (!hasError) {
                        AddWifiBinding binding12 = activity2.binding;
                        if (binding12 != null) {
                            // The values are not trimmed, so surrounding spaces reach connectWifi
                            // unchanged.
                            String displayName = binding12.etName.getText().toString();
                            AddWifiBinding binding13 = activity2.binding;
                            if (binding13 != null) {
                                String password = binding13.etPass.getText().toString();
                                AddWifiBinding binding14 = activity2.binding;
                                if (binding14 != null) {
                                    String mac = binding14.etMac.getText().toString();
                                    // An empty password sends an empty security type. Any other
                                    // password sends "WPA".
                                    String securityType = password.length() == 0 ? "" : "WPA";
                                    // The dialog is shown and then titled with the typed network
                                    // name. On API 29 and up, AddWifiConnectCallback dismisses it
                                    // when the result arrives.
                                    activity2.getLoadingDialog().show();
                                    activity2.getLoadingDialog().setMessage(displayName);
                                    AddWifiBinding binding15 = activity2.binding;
                                    if (binding15 != null) {
                                        // Any earlier error hint is cleared before the request, so
                                        // an old message does not stay on screen while connecting.
                                        binding15.tvHint.setText("");
                                        AddWifiBinding binding16 = activity2.binding;
                                        if (binding16 != null) {
                                            binding16.tvHint.setVisibility(View.GONE);
                                            // The argument order is name, MAC, password, security
                                            // type. Example: name Home, empty password and MAC
                                            // aa:bb give connectWifi(Home, aa:bb, empty, empty);
                                            // with password secret12 the type becomes WPA.
                                            activity2.getViewModel().connectWifi(displayName, mac, password, securityType, new AddWifiConnectCallback(activity2));
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
