/*
 * Adds nothing to WDListener; it only names the listener type for reward ads.
 */
package com.tendcloud.wd.listener;

public interface WRewardListener extends WDListener {
}
