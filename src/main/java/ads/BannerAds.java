/*
 * Keeps IronSource banners ready for the app through one shared instance from
 * Companion.getInstance. loadBanner creates and loads a banner only when the app config and launch
 * flags allow it, and its listener caches the banner once it has loaded. takeBanner then hands out
 * the first cached banner and records it as currentBanner, and destroyBanner releases that banner.
 * The onLoaded field is shared with the listener, so the caller's callback runs either at once
 * when loading is skipped or later when the load succeeds or fails.
 */
package ads;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.alvevex.wifiapp.base.AppContext;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class BannerAds {
  public static final Companion companion = new Companion(null);
  /**
   * Kotlin's default lazy builds the instance on the first getValue under a lock, so every caller
   * of getInstance gets the same object.
   */
  public static final Lazy<BannerAds> lazyInstance = LazyKt.lazy(BannerAdsFactory.INSTANCE);

  /**
   * Callback still pending from the latest loadBanner call; the listener runs it and then sets it
   * to null.
   */
  public Function0<Unit> onLoaded;
  /**
   * Banner most recently handed out by takeBanner; destroyBanner acts only on this one.
   */
  public IronSourceBannerLayout currentBanner;
  /**
   * Loaded banners waiting to be taken; a banner leaves this list only through destroyBanner or a
   * click.
   */
  public final ArrayList<IronSourceBannerLayout> banners;

  public BannerAds() {
    banners = new ArrayList<IronSourceBannerLayout>();
  }

  public final void loadBanner(final Activity activity, final Function0<Unit> onLoaded) {
    // Stored in a field because the listener reads it later, so a second call before the first
    // load finishes replaces the earlier callback, and that earlier one never runs.
    this.onLoaded = onLoaded;
    // Loads only while the cache is empty, so at most one banner is held. A config with showAd 0
    // or below skips loading.
    if (AppContext.getInstance().config.showAd > 0 && this.banners.isEmpty()
        && AppContext.getInstance().isFirstLaunch && AppContext.getInstance().isPlayStoreInstall) {
      final IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
      banner.setBannerListener(new BannerListener() {
        @Override
        public void onBannerAdClicked() {
          // A clicked banner is destroyed and dropped from the cache, so takeBanner stops
          // returning it and the next loadBanner can load a fresh one.
          IronSource.destroyBanner(banner);
          if (BannerAds.this.banners.contains(banner)) {
            BannerAds.this.banners.remove(banner);
          }
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError error) {
          // A failed load still runs the callback so the caller can go on without an ad; nothing
          // is cached, so a later loadBanner tries again.
          Function0<Unit> callback = BannerAds.this.onLoaded;
          if (callback != null) {
            callback.invoke();
          }
          BannerAds.this.onLoaded = null;
        }

        @Override
        public void onBannerAdLoaded() {
          // The banner is cached before the callback runs, so a callback that calls takeBanner
          // receives this banner.
          BannerAds.this.banners.add(banner);
          Function0<Unit> callback = BannerAds.this.onLoaded;
          if (callback != null) {
            callback.invoke();
          }
          BannerAds.this.onLoaded = null;
        }

        @Override
        public void onBannerAdLeftApplication() {
        }

        @Override
        public void onBannerAdScreenDismissed() {
        }

        @Override
        public void onBannerAdScreenPresented() {
        }
      });
      IronSource.loadBanner(banner);
    } else {
      // When loading is skipped, the callback runs here directly, so passing null throws a
      // NullPointerException; unlike the listener paths, this path leaves the field set.
      onLoaded.invoke();
    }
  }

  public final void destroyBanner() {
    // Only the banner taken through takeBanner is released; cached banners that were never taken
    // stay in the list.
    final IronSourceBannerLayout banner = this.currentBanner;
    if (banner != null) {
      if (banners.contains(banner)) {
        banners.remove(banner);
      }

      IronSource.destroyBanner(banner);
      // Clearing the field makes a second call do nothing.
      currentBanner = null;
    }
  }

  /**
   * Returns the first cached banner without removing it, so repeated calls return the same banner
   * until it is destroyed or clicked; returns null when the cache is empty.
   */
  public final IronSourceBannerLayout takeBanner() {
    IronSourceBannerLayout banner;
    if (!this.banners.isEmpty()) {
      banner = this.banners.get(0);
      this.currentBanner = banner;
    } else {
      banner = null;
    }

    return banner;
  }

  public static final class Companion {
    public static final KProperty[] delegatedProperties;

    static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "nativePage",
          "getNativePage()Lcom/alvevex/wifiapp/dd/NativePage;");
      properties[0] = reference;
      delegatedProperties = properties;
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    public final BannerAds getInstance() {
      return BannerAds.lazyInstance.getValue();
    }

    public Companion() {
    }
  }
}
