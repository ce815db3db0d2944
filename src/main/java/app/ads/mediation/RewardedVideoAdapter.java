package app.ads.mediation;

import android.app.Activity;

import di.l_2;

import dj.r_2;

import app.setup.ActivityTracker;

import app.strings.StringDecoder;

import util.Logger;

import video.VideoTask;

public class RewardedVideoAdapter extends VideoTask {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    public RewardedVideoAdapter(Activity activity, String key) {
        super(activity, key);

        setExtraData(StringDecoder.decode(new byte[]{}, ""));

        dd.r_2.a(rewardListener);
    }

    @Override
    public String getSourceUrl() {
        return ActivityTracker.providerValues.get(key);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void loadData() {
        if (dd.r_2.Ad()) {
            dd.r_2.eS(sourceUrl);
        } else {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean canLoad() {
        return dd.r_2.Ad();
    }

    @Override
    public void start() {
        if (dd.r_2.Ad()) {
            Logger.v(getName(), getName() + StringDecoder.decode(new byte[]{}, ""));
            onLoadSuccess();
            return;
        }

        if (!isAvailable() || running) return;

        super.start();

        dd.r_2.Ad();
        register();
    }

    private r_2 rewardListener = new r_2() {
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
                    RewardedVideoAdapter.this.reload();
                    RewardedVideoAdapter.this.register();
                }
            });
        }

        @Override
        public void G(final boolean loaded) {
            sharedHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!RewardedVideoAdapter.this.running) return;

                    if (loaded) {
                        Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        RewardedVideoAdapter.this.onLoadSuccess();
                    } else {
                        Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        if (!RewardedVideoAdapter.this.played)
                            RewardedVideoAdapter.this.onLoadError(0, "");
                    }
                }
            });
        }

        @Override
        public void ep() {
        }

        @Override
        public void eq() {
        }

        @Override
        public void a(l_2 placement) {
            Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            sharedHandler.post(new Runnable() {
                @Override
                public void run() {
                    onReward();
                }
            });
        }


        @Override
        public void b(l_2 placement) {
            Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            sharedHandler.post(new Runnable() {
                @Override
                public void run() {
                    onClose();
                }
            });
        }

        @Override
        public void e(dh.b_2 error) {
        }
    };

}
