/*
 * Provides the initializer for InterstitialAds.lazyInstance; each invoke constructs an
 * InterstitialAds, which also registers its IronSource interstitial listener.
 */
package ads;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InterstitialAdsFactory extends Lambda<InterstitialAds> implements Function0<InterstitialAds> {
  public static final InterstitialAdsFactory INSTANCE = new InterstitialAdsFactory();

  public InterstitialAdsFactory() {
    super(0);
  }

  @Override
  public final InterstitialAds invoke() {
    return new InterstitialAds();
  }
}
