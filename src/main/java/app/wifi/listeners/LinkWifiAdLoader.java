/*
 * Moves the shared banner from BannerAds into the link-Wi-Fi screen's nativeLayout and makes that
 * container visible. attachBanner skips the work when the activity is finishing or no banner is
 * available. Otherwise it detaches the banner from any earlier parent, adds it, then sets
 * nativeLayout to VISIBLE. invoke runs it and returns Unit so the object can serve as a
 * no-argument Kotlin function.
 */
package app.wifi.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.qiuwifi.databinding.ActivityLinkWifiBinding;
import com.alvevex.wifiapp.ui.LinkWifiActivity;
import ads.BannerAds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkWifiAdLoader extends Lambda<Unit> implements Function0<Unit> {
    public final LinkWifiActivity activity;

    public LinkWifiAdLoader(LinkWifiActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void attachBanner() {
        FrameLayout banner;
        boolean isFinishing = this.activity.isFinishing();
        // Because of the && short-circuit, takeBanner is not called at all while the activity is
        // finishing.
        if (!isFinishing && (banner = BannerAds.companion.getInstance().takeBanner()) != null) {
            LinkWifiActivity linkWifiActivity = this.activity;
            ViewParent parent = banner.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                // addView throws if the child already has a parent, so the old parent is emptied
                // first. This removes all of that parent's children.
                viewGroup.removeAllViews();
            }
            ActivityLinkWifiBinding binding = linkWifiActivity.binding;
            if (binding != null) {
                binding.nativeLayout.addView(banner);
                ActivityLinkWifiBinding binding2 = linkWifiActivity.binding;
                if (binding2 != null) {
                    View view = binding2.nativeLayout;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.nativeLayout");
                    // Visibility is set only after a banner was added, so the container keeps its
                    // previous state when no banner is taken.
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        attachBanner();
        return Unit.INSTANCE;
    }
}
