// Stand-in for the IronSource mediation SDK's banner size: an ad service, not rebuilt; serves no ads.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    public final int width;
    public final int height;

    private ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
