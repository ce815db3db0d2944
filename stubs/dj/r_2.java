package dj;

import dh.b_2;
import di.l_2;

// Stand-in for IronSource's RewardedVideoListener (renamed): G is availability, a the reward, b a click,
// e a failed show, ep/eq the video's start and end.
public interface r_2 {
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdClosed();
    void G(boolean available);
    void ep();
    void eq();
    void a(l_2 placement);
    void b(l_2 placement);
    void e(b_2 error);
}
