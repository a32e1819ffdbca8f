/*
 * Moves a shared banner view into the add-Wi-Fi screen's nativeLayout container. attachBanner
 * takes the banner from the BannerAds singleton, detaches it from whatever parent holds it now,
 * and adds it to the activity's binding. invoke wraps that call so the object can be handed over
 * as a no-argument Kotlin function returning Unit.
 */
package app.wifi.listeners;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.qiuwifi.databinding.AddWifiBinding;
import com.alvevex.wifiapp.ui.AddWifiActivity;
import ads.BannerAds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddWifiAdLoader extends Lambda implements Function0 {
    public final AddWifiActivity activity;

    public AddWifiAdLoader(AddWifiActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void attachBanner() {
        FrameLayout banner;
        boolean isFinishing = this.activity.isFinishing();
        // Because of the && short-circuit, takeBanner is not called at all while the activity is
        // finishing. Either condition failing skips the whole method.
        if (!isFinishing && (banner = BannerAds.companion.getInstance().takeBanner()) != null) {
            AddWifiActivity addWifiActivity = this.activity;
            ViewParent parent = banner.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                // addView throws if the child already has a parent, so the old parent is emptied
                // first. This removes every child of that parent, not only the banner.
                viewGroup.removeAllViews();
            }
            AddWifiBinding binding = addWifiActivity.binding;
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
