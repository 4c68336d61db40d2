/*
 * Reward kind stored by param; it adds nothing to AdWrapper.
 */
package com.tendcloud.wd.ad;

public abstract class RewardWrapper extends AdWrapper {
}
