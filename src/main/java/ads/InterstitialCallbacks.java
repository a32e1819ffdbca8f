/*
 * Relays IronSource interstitial events to the callbacks stored on its InterstitialAds owner.
 * Ready and load-failed both run and clear owner.onLoaded, so the caller continues the same way
 * whether or not an ad is available. Closed runs and clears owner.onClosed. Each handler copies
 * the field to a local, invokes it if it is non-null and then sets it to null, so a stored
 * callback fires at most once per assignment.
 */
package ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InterstitialCallbacks implements InterstitialListener {
  public final InterstitialAds owner;

  @Override
  public void onInterstitialAdClosed() {
    Function0<Unit> callback = this.owner.onClosed;
    if (callback != null) {
      callback.invoke();
    }

    this.owner.onClosed = null;
  }

  @Override
  public void onInterstitialAdLoadFailed(IronSourceError error) {
    Function0<Unit> callback = this.owner.onLoaded;
    if (callback != null) {
      callback.invoke();
    }

    this.owner.onLoaded = null;
  }

  @Override
  public void onInterstitialAdReady() {
    Function0<Unit> callback = this.owner.onLoaded;
    if (callback != null) {
      callback.invoke();
    }

    this.owner.onLoaded = null;
  }

  @Override
  public void onInterstitialAdShowFailed(IronSourceError error) {
  }

  @Override
  public void onInterstitialAdShowSucceeded() {
  }

  @Override
  public void onInterstitialAdOpened() {
  }

  @Override
  public void onInterstitialAdClicked() {
  }

  public InterstitialCallbacks(InterstitialAds owner) {
    this.owner = owner;
  }
}
