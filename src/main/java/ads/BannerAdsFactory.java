/*
 * Supplies the initializer for BannerAds.lazyInstance: a no-argument function whose invoke builds
 * a new BannerAds with an empty cache.
 */
package ads;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BannerAdsFactory extends Lambda<BannerAds> implements Function0<BannerAds> {
  public static final BannerAdsFactory INSTANCE;

  static {
    INSTANCE = new BannerAdsFactory();
  }

  public BannerAdsFactory() {
    super(0);
  }

  @Override
  public final BannerAds invoke() {
    return new BannerAds();
  }
}
