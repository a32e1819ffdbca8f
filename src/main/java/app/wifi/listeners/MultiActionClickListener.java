/*
 * Serves three unrelated click actions from one listener class, chosen by the constructor used.
 * Type 0 clears the password field on the link-Wi-Fi screen. Type 1 starts a scan on the Wi-Fi
 * list screen: it disables the scan button, shows scanning text, plays the animation and then
 * requests permissions. Type 2 submits a rating dialog, saving the rating and either thanking the
 * user or opening the app's store page.
 */
package app.wifi.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvevex.wifiapp.ui.LinkWifiActivity;
import com.alvevex.wifiapp.ui.WifiListActivity;
import com.qiuwifi.R;
import com.qiuwifi.databinding.ActivityLinkWifiBinding;
import com.alvevex.wifiapp.utils.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import dialog.RatingDialog;
import com.qiuwifi.databinding.ActivityWifiListBinding;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Holds the activity or dialog passed to the constructor. onClick casts it according to type,
     * and because each constructor sets both fields together, the cast matches.
     */
    public final Object target;
    /**
     * 0 is for LinkWifiActivity, 1 for WifiListActivity and 2 for RatingDialog. onClick treats any
     * value other than 0 and 1 as the dialog case.
     */
    public final int type;

    public MultiActionClickListener(LinkWifiActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public MultiActionClickListener(WifiListActivity activity) {
        this.type = 1;
        this.target = activity;
    }

    public MultiActionClickListener(RatingDialog dialog) {
        this.type = 2;
        this.target = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Uri parse;
        Intent intent;
        switch (this.type) {
            case 0:
                LinkWifiActivity activity = (LinkWifiActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityLinkWifiBinding binding = activity.binding;
                if (binding != null) {
                    binding.etPwd.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                WifiListActivity activity2 = (WifiListActivity) this.target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ActivityWifiListBinding binding2 = activity2.binding;
                if (binding2 != null) {
                    // The button is disabled and relabeled before checkAndRequestPermissions, so
                    // the scanning state is already visible when any permission prompt appears.
                    // This listener never enables it again.
                    binding2.tvStartScan.setEnabled(false);
                    ActivityWifiListBinding binding3 = activity2.binding;
                    if (binding3 != null) {
                        binding3.tvStartScan.setText(activity2.getString(R.string.wifi_scanning_text));
                        ActivityWifiListBinding binding4 = activity2.binding;
                        if (binding4 != null) {
                            binding4.scanAnimation.playAnimation();
                            activity2.checkAndRequestPermissions();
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
            default:
                RatingDialog dialog = (RatingDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The rating is saved under STAR_KEY before the branch, so it is stored whether or
                // not the store opens.
                CommonUtils.saveValue("STAR_KEY", dialog.rating);
                // low ratings only get a thank-you toast, higher ones open the store page
                if (dialog.rating <= 3) {
                    Context context = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    String string = dialog.getContext().getString(R.string.submit_star);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.submit_star)");
                    CommonUtils.showToast(context, string);
                    dialog.dismiss();
                    return;
                }
                try {
                    parse = Uri.parse(Intrinsics.stringPlus("market://details?id=", dialog.getContext().getPackageName()));
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(\"market://details?id=${context.packageName}\")");
                    intent = new Intent(Intent.ACTION_VIEW, parse);
                    // Needed when starting an activity from a context that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    dialog.getContext().startActivity(intent);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
