/*
 * Places the shared banner from BannerAds into the main screen's nativeLayout and keeps a
 * reference to it in the activity's bannerLayout field. invoke calls attachBanner and returns Unit
 * so the object can be passed as a no-argument Kotlin function.
 */
package app.wifi.listeners;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.qiuwifi.databinding.ActivityMainBinding;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.alvevex.wifiapp.ui.MainActivity;
import ads.BannerAds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainAdLoader extends Lambda implements Function0 {
    public final MainActivity activity;

    public MainAdLoader(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void attachBanner() {
        IronSourceBannerLayout banner;
        // Unlike the other screens' loaders, there is no isFinishing check; only a missing banner
        // skips the work.
        if ((banner = BannerAds.companion.getInstance().takeBanner()) != null) {
            MainActivity mainActivity = this.activity;
            ViewParent parent = banner.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                // The old parent is emptied so addView accepts the banner. Every child of that
                // parent is removed, not only the banner.
                viewGroup.removeAllViews();
            }
            // bannerLayout is assigned before the binding is checked. It therefore holds the
            // banner even when the binding is uninitialized and the call throws.
            mainActivity.bannerLayout = banner;
            ActivityMainBinding binding = mainActivity.binding;
            if (binding != null) {
                binding.nativeLayout.addView(banner);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        attachBanner();
        return Unit.INSTANCE;
    }
}
