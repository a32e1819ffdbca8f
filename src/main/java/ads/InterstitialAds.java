/*
 * Wraps IronSource interstitial loading behind one shared instance from Companion.getInstance. The
 * constructor registers InterstitialCallbacks as the interstitial listener, so results from the
 * SDK reach this instance's onLoaded and onClosed fields. load stores its callback, then either
 * starts an SDK load or runs and clears the callback at once. InterstitialCallbacks later runs and
 * clears onLoaded when an ad is ready or fails to load, and runs onClosed, if it is set, when an
 * ad closes.
 */
package ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.ironsource.mediationsdk.IronSource;
import com.alvevex.wifiapp.base.AppContext;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.reflect.KProperty;


public final class InterstitialAds {
  public static final Companion companion = new Companion(null);
  /**
   * Because creation is lazy, the listener is registered on the first getInstance call, not when
   * the class loads.
   */
  public static final Lazy<InterstitialAds> lazyInstance = LazyKt.lazy(InterstitialAdsFactory.INSTANCE);
  public Function0<Unit> onLoaded;
  /**
   * Run once and then cleared by InterstitialCallbacks when an interstitial closes.
   */
  public Function0<Unit> onClosed;

  public InterstitialAds() {
    IronSource.setInterstitialListener(new InterstitialCallbacks(this));
  }

  public final void load(Context context, Function0<Unit> onLoaded) {
    // Fails at once with an exception when context is null.
    Intrinsics.checkNotNullParameter(context, "context");
    // A new call replaces any callback still pending from an earlier load.
    this.onLoaded = onLoaded;
    // Loads only when showAd is non-zero and launch and permission flags hold. Otherwise the
    // callback runs at once.
    if (AppContext.getInstance().config.showAd != 0 && AppContext.getInstance().isFirstLaunch
        && AppContext.getInstance().isPlayStoreInstall) {
      // The condition tests != 0, not > 0 as BannerAds does, so with showAd set to -1 an
      // interstitial still loads while loadBanner would skip.
      IronSource.loadInterstitial();
    } else {
      Function0<Unit> callback = this.onLoaded;
      if (callback != null) {
        callback.invoke();
      }

      // Clearing the field after the direct call keeps a later listener event from running the
      // same callback again.
      this.onLoaded = null;
    }
  }

  // Always loads without a callback; the callback and mask arguments are ignored.
  public static void loadDefault(InterstitialAds ads, Context context, Function0 onLoaded, int mask) {
    ads.load(context, null);
  }

  public static final class Companion {
    public static final KProperty[] delegatedProperties;

    static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "sf",
          "getSf()Lcom/alvevex/wifiapp/dd/SF;");
      properties[0] = reference;
      delegatedProperties = properties;
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    public final InterstitialAds getInstance() {
      return InterstitialAds.lazyInstance.getValue();
    }

    public Companion() {
    }
  }
}
