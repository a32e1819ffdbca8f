package ads;

import collectionutil.FunctionLambda;

import functions.Function0;

public final class InterstitialAdsFactory extends FunctionLambda implements Function0<InterstitialAds> {
  public static final InterstitialAdsFactory INSTANCE = new InterstitialAdsFactory();

  public InterstitialAdsFactory() {
    super(0);
  }

  @Override
  public final InterstitialAds invoke() {
    return new InterstitialAds();
  }
}
