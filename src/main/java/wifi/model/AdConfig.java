package wifi.model;

/**
 * Ad settings fetched by wifilink.getApi(). All values start at 0, which shows no ads.
 */
public final class AdConfig {
    public int showAd;
    public int adVideo;
    public int adBanner;
    public int adInterstitial;
    public int adNative;
    public int proportion;
}
