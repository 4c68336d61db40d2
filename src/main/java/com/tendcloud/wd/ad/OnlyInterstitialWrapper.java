/*
 * Interstitial kind stored by ad id; it adds nothing to AdWrapper.
 */
package com.tendcloud.wd.ad;

public abstract class OnlyInterstitialWrapper extends AdWrapper {
}
