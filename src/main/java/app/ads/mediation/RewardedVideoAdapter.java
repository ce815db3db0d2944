/*
 * Drives ironSource's rewarded video through VideoTask. Availability is SDK-wide state, not per
 * instance, and canLoad(), loadData() and start() all query IronSource.isRewardedVideoAvailable().
 * The constructor installs this instance's listener with a static setter, so the adapter
 * constructed most recently receives the events. Each event is posted to sharedHandler and mapped:
 * opened to onPlayed, closed to reload plus register, availability to onLoadSuccess or
 * onLoadError, rewarded to onReward and clicked to onClose.
 */
package app.ads.mediation;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.setup.ActivityTracker;

import app.strings.StringDecoder;

import util.Logger;

import video.VideoTask;

public class RewardedVideoAdapter extends VideoTask {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    public RewardedVideoAdapter(Activity activity, String key) {
        super(activity, key);

        setExtraData(StringDecoder.decode(new byte[]{}, ""));

        // rewardListener is already set here because field initializers run after super() and
        // before the rest of the constructor body, even though the field is declared further down.
        IronSource.setRewardedVideoListener(rewardListener);
    }

    @Override
    public String getSourceUrl() {
        // The placement name comes from ActivityTracker.ironSourcePlacements by key, and is null
        // for an unmapped key.
        return ActivityTracker.ironSourcePlacements.get(key);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void loadData() {
        if (IronSource.isRewardedVideoAvailable()) {
            // The sourceUrl field is passed to the SDK as the placement name.
            IronSource.showRewardedVideo(sourceUrl);
        } else {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean canLoad() {
        // Depends only on the SDK's global availability and ignores the base-class loaded flag.
        return IronSource.isRewardedVideoAvailable();
    }

    @Override
    public void start() {
        // This check comes before the availability and running guard, so a ready video reports
        // success even while a start is running or the adapter is marked unavailable.
        if (IronSource.isRewardedVideoAvailable()) {
            Logger.v(getName(), getName() + StringDecoder.decode(new byte[]{}, ""));
            onLoadSuccess();
            return;
        }

        if (!isAvailable() || running) return;

        super.start();

        IronSource.isRewardedVideoAvailable();
        // After register(), success or failure arrives only through
        // onRewardedVideoAvailabilityChanged.
        register();
    }

    private RewardedVideoListener rewardListener = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened() {
            Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            sharedHandler.post(new Runnable() {
                @Override
                public void run() {
                    RewardedVideoAdapter.this.onPlayed();
                }
            });
        }

        @Override
        public void onRewardedVideoAdClosed() {
            sharedHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                    // After a close, reload() and then register() run in that order, so the
                    // adapter listens again for the next availability change.
                    RewardedVideoAdapter.this.reload();
                    RewardedVideoAdapter.this.register();
                }
            });
        }

        @Override
        public void onRewardedVideoAvailabilityChanged(final boolean loaded) {
            sharedHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Availability changes that arrive while no start is running are dropped and
                    // leave the state unchanged.
                    if (!RewardedVideoAdapter.this.running) return;

                    if (loaded) {
                        Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        RewardedVideoAdapter.this.onLoadSuccess();
                    } else {
                        Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        // Losing availability after playback is not an error; only a drop before
                        // anything has played yields onLoadError(0, "").
                        if (!RewardedVideoAdapter.this.played)
                            RewardedVideoAdapter.this.onLoadError(0, "");
                    }
                }
            });
        }

        // Start and end events make no base-class call, and completion is signalled only through
        // onRewardedVideoAdRewarded.
        @Override
        public void onRewardedVideoAdStarted() {
        }

        @Override
        public void onRewardedVideoAdEnded() {
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            sharedHandler.post(new Runnable() {
                @Override
                public void run() {
                    onReward();
                }
            });
        }


        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            // A click is reported to the base class as onClose(), after being posted to
            // sharedHandler like the other events.
            Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            sharedHandler.post(new Runnable() {
                @Override
                public void run() {
                    onClose();
                }
            });
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error) {
        }
    };

}
