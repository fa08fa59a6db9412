package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' RewardItem: the reward a viewer earns by watching a rewarded
 * video to its end.
 */
public class RewardItem {
}
