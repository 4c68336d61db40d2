/*
 * Adds closeBanner to the base wrapper; this is the kind stored as the banner.
 */
package com.tendcloud.wd.ad;

public abstract class BannerWrapper extends AdWrapper {
    public abstract void closeBanner();
}
