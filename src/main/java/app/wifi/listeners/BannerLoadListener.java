/*
 * Works as a no-argument Kotlin function. When invoked, it takes the shared banner view from
 * BannerAds and puts it into the Wi-Fi list screen's nativeLayout. Nothing happens if the screen
 * is finishing or no banner is ready.
 */
package app.wifi.listeners;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alvevex.wifiapp.ui.WifiListActivity;
import ads.BannerAds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Moves the shared banner into the Wi-Fi list screen's nativeLayout when invoked.
 */
public final class BannerLoadListener extends Lambda<Unit> implements Function0<Unit> {
    public final WifiListActivity activity;

    public BannerLoadListener(WifiListActivity activity) {
        // The 0 passed to Lambda is the function's arity; invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    public final void attachBanner() {
        FrameLayout banner;
        // The && short-circuits, so a finishing screen never calls takeBanner and the banner is
        // not taken from its holder.
        if (!this.activity.isFinishing() && (banner = BannerAds.companion.getInstance().takeBanner()) != null) {
            ViewParent parent = banner.getParent();
            // A view can have only one parent, and addView throws IllegalStateException if the
            // banner is still attached elsewhere. Note that this empties the whole previous
            // container, not just the banner.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            this.activity.binding.nativeLayout.addView(banner);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        attachBanner();
        return Unit.INSTANCE;
    }
}
