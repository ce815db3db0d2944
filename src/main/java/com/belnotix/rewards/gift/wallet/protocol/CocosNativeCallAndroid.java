/*
 * Static entry points that the Cocos JavaScript layer calls by name to reach native Android
 * features. Each method either forwards straight to WalletBridge or works on shared static state
 * in HomeController, AppState and ActivityTracker. Methods that change views, ads or login flows
 * post their work with HomeController.activity.runOnUiThread, so they return to the script at once
 * and the effect happens later; queries run on the caller's thread and return directly. Ads follow
 * a preload, check, show order, and every posting method needs HomeController.activity to be set
 * before it is called.
 */
package com.belnotix.rewards.gift.wallet.protocol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.belnotix.rewards.gift.wallet.App;
import com.belnotix.rewards.gift.wallet.AppState;
import com.belnotix.rewards.gift.wallet.R;
import com.google.firebase.auth.FirebaseAuth;
import com.wallet.WalletBridge;

import app.ads2.BottomBannerAd;
import app.ads2.HomeController;
import app.ads2.RewardedVideoAd2;
import app.model.EmailContact;
import app.setup.ActivityTracker;
import app.setup.Constants;
import app.setup.SdkInitializer;
import app.strings.StringDecoder;
import config.ConfigApplier;
import config.RemoteConfigParser;
import sdk.Sdk;
import util.AnalyticsHelper;
import util.DeviceUtils;
import util.Logger;
import util.NetworkUtil;
import util.ShareHelper;
import video.AdIdHelper;

import java.util.HashMap;

public class CocosNativeCallAndroid {

    /**
     * Log tag shared by the interstitial and Sdk-related Logger.v calls further down.
     */
    public static String COCOS_LOG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Verbose-level log line from the script, passed through unchanged.
     */
    public static void logVJsCallJava(String msg) {
        WalletBridge.logV(msg);
    }

    /**
     * Debug-level counterpart of logVJsCallJava.
     */
    public static void logDJsCallJava(String msg) {
        WalletBridge.logD(msg);
    }

    /**
     * Unlike the view-changing methods below, this does not post to the UI thread itself; it hands
     * the text to WalletBridge on the calling thread.
     */
    public static void toastJsCallJava(String toast) {
        WalletBridge.toast(toast);
    }

    public static void updateJsCallJava(String update_url) {
        WalletBridge.update(update_url);
    }

    /**
     * The platform identifier is a fixed value from StringDecoder, not a query to WalletBridge.
     */
    public static String platformJsCallJava() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * The root, VPN and proxy checks return WalletBridge's result unchanged.
     */
    public static boolean isRootJsCallJava() {
        return WalletBridge.isRoot();
    }

    public static boolean isVPNJsCallJava() {
        return WalletBridge.isVPN();
    }

    public static boolean isProxyJsCallJava() {
        return WalletBridge.isProxy();
    }

    /**
     * The identifier and version getters from here down to channelJsCallJava are plain
     * pass-throughs, apart from sdk_intJsCallJava.
     */
    public static String aidJsCallJava() {
        return WalletBridge.aid();
    }

    public static String umidJsCallJava() {
        return WalletBridge.umid();
    }

    public static String hashJsCallJava() {
        return WalletBridge.hash();
    }

    public static String verJsCallJava() {
        return WalletBridge.ver();
    }

    public static int ver_codeJsCallJava() {
        return WalletBridge.ver_code();
    }

    /**
     * Read directly from the running device's API level, for example 33 on Android 13.
     */
    public static int sdk_intJsCallJava() {
        return Build.VERSION.SDK_INT;
    }

    public static String langJsCallJava() {
        return WalletBridge.lang();
    }

    public static String dev_facJsCallJava() {
        return WalletBridge.dev_fac();
    }

    public static String dev_modelJsCallJava() {
        return WalletBridge.dev_model();
    }

    public static String networkJsCallJava() {
        return WalletBridge.network();
    }

    public static String channelJsCallJava() {
        return WalletBridge.channel();
    }

    public static String googleAdIdJsCallJava() {
        // Any exception from the advertising ID lookup is printed and turned into an empty string,
        // so the script gets "" rather than an error.
        try {
            return AdIdHelper.getAdvertisingId(HomeController.activity);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void sendUIDJsCallJava(String uid) {
        Logger.e(StringDecoder.decode(new byte[]{}, "") + uid);
        // Stored in static AppState where other native code can read it; each call overwrites the
        // previous uid.
        AppState.userId = uid;
    }

    public static void openOffWallJsCallJava(final String sdk) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // loginRouter is read when the runnable runs, not when the script calls, and a
                // null router drops the request silently.
                if (HomeController.getInstance().loginRouter == null) {
                    return;
                }
                HomeController.getInstance().loginRouter.openOfferWall(sdk);
            }
        });
    }

    public static void showBottomBannerAdJsCallJava() {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The banner is built on first show, attached to the activity's frame layout;
                // later shows reuse the same instance and only call onResume.
                if (HomeController.getInstance().bottomBanner == null) {
                    HomeController.getInstance().bottomBanner = new BottomBannerAd(HomeController.activity, HomeController.activity.getFrameLayout());
                }
                HomeController.getInstance().bottomBanner.onResume();
            }
        });
    }

    public static void hideBottomBannerAdJsCallJava() {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding calls onDestroy but keeps the reference in HomeController, so the next
                // show goes through onResume on that same object.
                if (HomeController.getInstance().bottomBanner == null) {
                    return;
                }
                HomeController.getInstance().bottomBanner.onDestroy();
            }
        });
    }

    public static void preLoadInterstitialAdJsCallJava(final String key) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only keys listed in SdkInitializer.interstitialKeys are preloaded; with keys
                // {"a","b"}, a request for "c" is logged and ignored.
                if (!SdkInitializer.interstitialKeys.contains(key)) {
                    Logger.e(StringDecoder.decode(new byte[]{}, ""));
                    return;
                }
                Sdk.preload(key);
            }
        });
    }

    /**
     * Runs on the calling thread, so it can be polled without waiting on the UI thread.
     */
    public static boolean isPreLoadInterstitialAdSuccessJsCallJava(String key) {
        boolean result = Sdk.isLoaded(key);
        Logger.v(COCOS_LOG, StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    public static void showInterstitialAdJsCallJava(final String key) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A key that is not loaded yet is skipped with no callback to the script, so
                // callers should check isPreLoadInterstitialAdSuccessJsCallJava first.
                if (Sdk.isLoaded(key)) {
                    Sdk.show(key);
                }
            }
        });
    }

    public static void preLoadVideoAdJsCallJava(final String key) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The rewarded video object is created lazily with ActivityTracker.videoKey, while
                // each preload uses the key the script passes.
                if (HomeController.getInstance().rewardedVideo == null) {
                    HomeController.getInstance().rewardedVideo = new RewardedVideoAd2(HomeController.activity, ActivityTracker.videoKey);
                }
                HomeController.getInstance().rewardedVideo.preload(key);
            }
        });
    }

    public static boolean isPreLoadVideoAdSuccessJsCallJava(String key) {
        // False until a posted preload has created the object, so a check made right after calling
        // preLoadVideoAdJsCallJava can still see null and return false.
        return HomeController.getInstance().rewardedVideo != null && HomeController.getInstance().rewardedVideo.isLoaded(key);
    }

    public static void showVideoAdJsCallJava(final String key) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (HomeController.getInstance().rewardedVideo == null) return;
                // Set before show(key) so ActivityTracker already holds this key while the video
                // is on screen.
                ActivityTracker.currentVideoKey = key;
                HomeController.getInstance().rewardedVideo.show(key);
            }
        });
    }

    public static boolean firebaseIsLoginJsCallJava() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Logged in means FirebaseAuth has a current user; the auth null check covers getInstance
        // returning nothing.
        if (auth == null || auth.getCurrentUser() == null) {
            return false;
        }

        return true;
    }

    public static void firebaseSignOutJsCallJava() {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every social login action is dropped silently when HomeController has no
                // socialLogin object yet.
                if (HomeController.getInstance().socialLogin == null) {
                    return;
                }
                HomeController.getInstance().socialLogin.logOut();
            }
        });
    }

    public static void facebookLoginJsCallJava() {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (HomeController.getInstance().socialLogin == null) {
                    return;
                }
                // Same null guard as sign-out; runs the Facebook flow on the UI thread.
                HomeController.getInstance().socialLogin.facebookLogin();
            }
        });
    }

    public static void googleLoginJsCallJava() {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (HomeController.getInstance().socialLogin == null) {
                    return;
                }
                // Same null guard; runs the Google flow on the UI thread.
                HomeController.getInstance().socialLogin.googleLogin();
            }
        });
    }

    public static void getFirebaseUserInfoJsCallJava() {
        // Runs on the calling thread and maps the Firebase user into an EmailContact: display name
        // as first name, email as email, photo URL as last name.
        EmailContact contact = new EmailContact();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // With no signed-in user it returns before calling hostCallback, so the script gets no
        // reply at all.
        if (auth == null || auth.getCurrentUser() == null) {
            return;
        }
        contact.setFirstName(auth.getCurrentUser().getDisplayName());
        contact.setEmail(auth.getCurrentUser().getEmail());
        // Stays empty when the user has no photo URL, so the last name is then "".
        String head = "";
        Uri uri = auth.getCurrentUser().getPhotoUrl();
        if (uri != null) {
            head = uri.toString();
            if (head.contains(StringDecoder.decode(new byte[]{}, ""))) {
                DeviceUtils.getString(HomeController.activity, StringDecoder.decode(new byte[]{}, ""), "");
            }
            Logger.v(StringDecoder.decode(new byte[]{}, ""), uri.getPath());
        }
        contact.setLastName(head);


        // The contact reaches the host as its toString form; hostCallback must be non-null here.
        HomeController.hostCallback.updatePersonInfo(contact.toString());

    }

    public static void accountKitTokenCheckJsCallJava(final String phone_number) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The phone number is checked only if accountKitLogin exists when the runnable
                // runs.
                if (HomeController.getInstance().accountKitLogin == null) {
                    return;
                }
                HomeController.getInstance().accountKitLogin.checkToken(phone_number);
            }
        });

    }

    public static void oneKeyShareJsCallJava(String text) {
        WalletBridge.oneKeyShare(text);
    }

    public static void openAppInGooglePlayJsCallJava(String packageName) {
        WalletBridge.openAppInGooglePlay(packageName);
    }

    public static void toFeedbackEmailJsCallJava(final String va) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Recipient and subject come from string resources; the first argument is put in
                // front of the feedback_text resource to form the body, and one more value is read
                // from WalletBridge storage with "" as default.
                ShareHelper.sendFeedbackEmail(HomeController.activity, HomeController.activity.getString(R.string.feedback_email), R.string.feedback_subject, va + HomeController.activity.getString(R.string.feedback_text), WalletBridge.getString(StringDecoder.decode(new byte[]{}, ""), ""), "", "");
            }
        });
    }

    public static boolean isResumeJsCallJava() {
        // Reflects the static AppState.resumed flag as last set by native code.
        return AppState.resumed;
    }

    public static boolean needReConnectJsCallJava() {
        // Both conditions must hold: resumed but offline gives false, and so does online but
        // paused.
        return AppState.resumed && NetworkUtil.isNetworkAvailable(App.instance);
    }

    public static void directorInitSuccessJsCallJava() {
        // Marks the Cocos side ready, then reports the time since HomeController.startTime less
        // 800 ms; with start at 10,000 ms and now 13,000 ms the value sent is 2,200.
        AppState.cocosReady = true;
        AnalyticsHelper.onEventValue(App.instance, Constants.directorInitEvent, new HashMap<String, String>(), (int) (System.currentTimeMillis() - HomeController.getInstance().startTime - 800));

        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a mask view there is nothing to fade, so the animation step is skipped.
                if (HomeController.getInstance().maskView == null) {
                    return;
                }


                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(HomeController.getInstance().maskView, StringDecoder.decode(new byte[]{}, ""), 1f, 0f);
                // Fades the mask from opaque to transparent over 700 ms.
                objectAnimator.setDuration(700);
                objectAnimator.start();

                // Adding the listener after start still works because the end happens on a later
                // frame; only then is the mask removed from the layout.
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        HomeController.getInstance().removeMaskView();

                    }
                });
            }
        });


    }

    public static void showLoadingJsCallJava() {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adding and removing the loading view both go through HomeController on the UI
                // thread, so their order matches the order of the script's calls.
                HomeController.getInstance().addLoadingView();
            }
        });

    }

    public static void hideLoadingJsCallJava() {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomeController.getInstance().removeLoadingView();
            }
        });


    }

    //sys api

    public static String getFirebaseTokenJsCallJava() {
        // Token lookup is done by WalletBridge on the calling thread.
        return WalletBridge.getFirebaseToken();
    }

    public static void copyJsCallJava(String msg) {
        WalletBridge.copy(msg);
    }

    public static boolean isNetworkAvailableJsCallJava() {
        // Uses the activity as context, while needReConnectJsCallJava uses App.instance.
        return NetworkUtil.isNetworkAvailable(HomeController.activity);

    }

    public static void onEventJsCallJava(String tag) {
        // Analytics events pass through to WalletBridge, with a plain tag, a tag plus text, or a
        // tag plus an int value.
        WalletBridge.onEvent(tag);
    }

    public static void onEventParamJsCallJava(String tag, String msg) {
        WalletBridge.onEventParam(tag, msg);
    }

    public static void onEventTimeJsCallJava(String tag, int value) {
        WalletBridge.onEventTime(tag, value);
    }

    public static void putStringJsCallJava(String key, String value) {
        // The key-value calls below forward key, value and defaultValue to WalletBridge unchanged.
        WalletBridge.putString(key, value);
    }

    public static String getStringJsCallJava(String key, String defaultValue) {
        return WalletBridge.getString(key, defaultValue);
    }

    public static boolean getBooleanJsCallJava(String key, boolean defaultValue) {
        return WalletBridge.getBoolean(key, defaultValue);
    }

    public static void putBooleanJsCallJava(String key, boolean value) {
        WalletBridge.putBoolean(key, value);
    }

    public static void openWebPageJsCallJava(String url) {
        WalletBridge.openWebPage(url);

    }

    public static void exitJsCallJava() {
        WalletBridge.exit();
    }

    public static boolean debugJsCallJava() {
        // Always false, whatever the build.
        return false;
    }


    //sdk config

    public static void adConfigJsCallJava(final String ads) {
        // The new ad config JSON is applied by ConfigApplier first and only then is
        // HomeController.resetVideoAd called, both on the UI thread.
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.v(StringDecoder.decode(new byte[]{}, ""), ads);
                ConfigApplier.loadFromJson(ads);
                HomeController.getInstance().resetVideoAd();
            }
        });
    }

    public static void adLimitConfigJsCallJava(final String ads) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.v(StringDecoder.decode(new byte[]{}, ""), ads);
                // Limit config is parsed by RemoteConfigParser on the UI thread; no ad object is
                // reset here.
                RemoteConfigParser.parseConfigJson(ads);
            }
        });

    }

    public static void interstitialTimeIntervalJsCallJava(int seconds) {
        // The interval is in seconds and goes to Sdk on the calling thread, without a range check.
        Logger.v(COCOS_LOG, StringDecoder.decode(new byte[]{}, "") + seconds);
        Sdk.setTimeInterval(seconds);
    }

    //sdk api
    public static void setIDPJsCallJava(int percent) {
        // The percent value goes to Sdk as is; no bounds are enforced here.
        Logger.v(COCOS_LOG, StringDecoder.decode(new byte[]{}, "") + percent);
        Sdk.setIdp(percent);
    }

    public static boolean isHitIDPJsCallJava() {
        Logger.v(COCOS_LOG, StringDecoder.decode(new byte[]{}, ""));
        // Logs, then returns Sdk's own hit decision.
        return Sdk.isHitIdp();
    }

    public static boolean appIsInstallJsCallJava(String packageName) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches WalletBridge.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return WalletBridge.isAppInstalled(packageName);

    }

    public static void contactUs(final String email, final String va) {
        HomeController.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike toFeedbackEmailJsCallJava, the recipient comes from the caller, and the
                // extra stored value is read through DeviceUtils with App.instance as context.
                ShareHelper.sendFeedbackEmail(HomeController.activity, email, R.string.feedback_subject, va + HomeController.activity.getString(R.string.feedback_text), DeviceUtils.getString(App.instance, StringDecoder.decode(new byte[]{}, ""), ""), "", "");
            }
        });

    }


}
