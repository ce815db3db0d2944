/*
 * Maps a numeric ad network type to a VideoTask adapter built with the given activity and key; any
 * type outside the five handled codes returns null, so callers must check the result.
 */
package app.ads.mediation;

import android.app.Activity;

import video.VideoTask;

import video.VideoTaskFactory;

public class AdapterFactory extends VideoTaskFactory {

    @Override
    public VideoTask createTask(Activity context, int type, String key) {
        // Fixed type codes: 3 and 18 give the two AdMob-named providers, 2 Facebook, 9 AppLovin
        // and 15 ironSource, so createTask(a, 9, k) returns an AppLovinRewardedAdapter.
        switch (type) {
            case 3: {
                return new AdMobRewardedProvider(context, key);
            }
            case 18: {
                return new AltAdMobRewardedProvider(context, key);
            }
            case 2: {
                return new FacebookRewardedAdapter(context, key);
            }
            case 9: {
                return new AppLovinRewardedAdapter(context, key);
            }
            case 15: {
                return new RewardedVideoAdapter(context, key);
            }
            default: {
            }
        }
        return null;
    }

}
