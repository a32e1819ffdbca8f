// Stand-in for the IronSource mediation SDK's entry point: an ad service, not rebuilt; serves no ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    private static final int NO_FILL = 509;
    private static InterstitialListener interstitialListener;
    /** The banners asked to load, kept as the SDK keeps them until destroyed; none is ever filled. */
    public static final List<IronSourceBannerLayout> bannerRequests = new ArrayList<>();

    private IronSource() {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * This stub only records the request and reports a failure at once, where the real SDK fetches
     * an ad and calls the listener back later.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
        bannerRequests.add(banner);
        BannerListener listener = banner.getBannerListener();
        if (listener != null) {
            listener.onBannerAdLoadFailed(noAds());
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.markDestroyed();
        bannerRequests.remove(banner);
        ViewParent parent = banner.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(banner);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdLoadFailed(noAds());
        }
    }

    /**
     * This stub always returns false here.
     */
    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdShowFailed(noAds());
        }
    }

    private static IronSourceError noAds() {
        return new IronSourceError(NO_FILL, "no ads served");
    }
}
