/*
 * Wires rewarded video ad tracking. When the class loads, its static block fills a provider-alias
 * map, three id maps in ConfigApplier.streamMaps and a placement map, all tied to videoKey.
 * init(activity) gives RewardedAd the network order and an AdapterFactory, then registers one
 * AdEventListener. Every callback writes a verbose log line from the task's extra data and source
 * url. Loaded, opened and closed also forward those fields with task.key to EventReporter, and
 * loaded, opened, rewarded and closed log analytics events against App.instance.
 */
package app.setup;

import android.app.Activity;

import com.belnotix.rewards.gift.wallet.App;

import java.util.HashMap;
import java.util.Map;

import app.ads.mediation.AdapterFactory;
import app.strings.StringDecoder;
import config.ConfigApplier;
import config.EventReporter;
import util.Logger;
import util.AnalyticsHelper;
import video.AdEventListener;
import video.RewardedAd;
import video.VideoTask;

/**
 * Configures video ad lifecycle event tracking.
 *
 * Listens to video ad events, logs them and reports some of them to analytics.
 */
public class ActivityTracker {
    public static String currentVideoKey = "";
    /**
     * init passes this array unchanged to RewardedAd.setup. The array is public and not final, so
     * any element changed before init is what setup receives.
     */
    public static int[] NETWORK_ORDER = {2, 18, 15};
    /**
     * Serves as the value of every providerAliases entry and as the key of the three streamMaps
     * entries and the ironSourcePlacements entry.
     */
    public static String videoKey = StringDecoder.decode(new byte[]{}, "");
    /**
     * The four aliases are keys of providerAliases. If two of them decode to equal strings, the
     * HashMap keeps a single entry for both.
     */
    public static String firstAlias = StringDecoder.decode(new byte[]{}, "");
    public static String secondAlias = StringDecoder.decode(new byte[]{}, "");
    public static String thirdAlias = StringDecoder.decode(new byte[]{}, "");
    public static String fourthAlias = StringDecoder.decode(new byte[]{}, "");
    // Maps each alias to the provider name
    public static Map<String, String> providerAliases = new HashMap<>();
    public static String videoAppKey = StringDecoder.decode(new byte[]{}, "");
    /**
     * Gets one placement value, keyed by videoKey, in the static block below.
     */
    public static Map<String, String> ironSourcePlacements = new HashMap<>();

    static {
        // Field initializers run first in textual order, so videoKey, the aliases and both maps
        // already exist when this block runs. Each put replaces any value already stored under the
        // same key.
        providerAliases.put(firstAlias, videoKey);
        providerAliases.put(secondAlias, videoKey);
        providerAliases.put(thirdAlias, videoKey);
        providerAliases.put(fourthAlias, videoKey);
        // Writes into the shared ConfigApplier.streamMaps at class load, so these ids are present
        // before init can run.
        ConfigApplier.streamMaps.adMobIds.put(videoKey,
                StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.streamMaps.adMobAltIds.put(videoKey,
                StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.streamMaps.facebookIds.put(videoKey,
                StringDecoder.decode(new byte[]{}, ""));
        ironSourcePlacements.put(videoKey,
                StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Initialize video ad event tracking.
     */
    public static void init(final Activity activity) {
        // Configure video ad manager
        RewardedAd.setup(
                activity,
                NETWORK_ORDER
        );
        RewardedAd.setAdapterFactory(new AdapterFactory());

        // Video ad lifecycle listener
        RewardedAd.addListener(new AdEventListener() {
            // Logs the ready state, sends a report built from the task fields, then records the
            // video-ready analytics event.
            @Override
            public void onAdLoaded(VideoTask task) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + task
                        .getExtraData() + StringDecoder.decode(new byte[]{}, "") + task.getSourceUrl());

                // This five-argument shape (extra data, a label, source url, task.key, a trailing
                // value) recurs in the opened and closed callbacks. Only the decoded strings
                // differ.
                EventReporter.reportEvent(
                        task.getExtraData(),
                        StringDecoder.decode(new byte[]{}, ""),
                        task.getSourceUrl(),
                        task.key,
                        StringDecoder.decode(new byte[]{}, "")
                );

                // Analytics uses the application-wide App.instance rather than the activity passed
                // to init.
                AnalyticsHelper.logEvent(App.instance, Constants.videoReadyEvent);
            }

            @Override
            public void onAdStarted(VideoTask task) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + task
                        .getExtraData() + StringDecoder.decode(new byte[]{}, "") + task.getSourceUrl());
            }

            // Logs the same two task fields as the other callbacks. errorCode and errorMessage go
            // nowhere, and no report or analytics event is sent on failure.
            @Override
            public void onAdLoadFailed(VideoTask task, int errorCode, String errorMessage) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + task
                        .getExtraData() + StringDecoder.decode(new byte[]{}, "") + task.getSourceUrl());
            }

            // The opened event carries both the report and the completion analytics, so completion
            // is recorded when the ad opens.
            @Override
            public void onAdOpened(VideoTask task) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + task
                        .getExtraData() + StringDecoder.decode(new byte[]{}, "") + task.getSourceUrl());

                EventReporter.reportEvent(
                        task.getExtraData(),
                        StringDecoder.decode(new byte[]{}, ""),
                        task.getSourceUrl(),
                        task.key,
                        StringDecoder.decode(new byte[]{}, "")
                );

                // Analytics
                AnalyticsHelper.logEvent(App.instance, Constants.videoCompleteEvent);
                // A second event that carries the task's extra data alias as its value.
                AnalyticsHelper.logEventWithValue(App.instance, Constants.videoCompleteAliasEvent, task.getExtraDataAlias());
            }

            @Override
            public void onAdRewarded(VideoTask task) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + task
                        .getExtraData() + StringDecoder.decode(new byte[]{}, "") + task.getSourceUrl());

                // A reward produces only this analytics event. EventReporter is not called here.
                AnalyticsHelper.logEvent(App.instance, Constants.videoRewardEvent);
            }

            @Override
            public void onAdClosed(VideoTask task) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + task
                        .getExtraData() + StringDecoder.decode(new byte[]{}, "") + task.getSourceUrl());

                // Here the analytics call comes before the report, the reverse of the loaded and
                // opened callbacks.
                AnalyticsHelper.logEventWithValue(App.instance, Constants.videoDismissAliasEvent, task.getExtraDataAlias());
                EventReporter.reportEvent(
                        task.getExtraData(),
                        StringDecoder.decode(new byte[]{}, ""),
                        task.getSourceUrl(),
                        task.key,
                        StringDecoder.decode(new byte[]{}, "")
                );
            }

            @Override
            public void onAdStopped(VideoTask task) {
                // A stop is only logged, with no report or analytics.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + task
                        .getExtraData() + StringDecoder.decode(new byte[]{}, "") + task.getSourceUrl());
            }
        });
    }
}
