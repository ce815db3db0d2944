package com.google.android.gms.ads.reward;

// Stand-in for AdMob's RewardItem: the reward a watched video gives (the project reads nothing from it).
public class RewardItem {
}
