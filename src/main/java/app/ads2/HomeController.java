/*
 * Acts as the single shared coordinator for the main activity. start stores the activity and host
 * callback in static fields and keeps the screen on. It then builds the views, login helpers,
 * offer router, rewarded-video wrapper and a network receiver, logs launch events and initialises
 * the interstitial and rewarded-video ad units. The activity forwards its lifecycle and activity
 * results here, and they are relayed to analytics, the bottom banner, the login helpers and the
 * host callback. Other classes in this package reach the host callback and the loading overlay
 * through the static field and getInstance, so start must run before any of them reports an event.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belnotix.rewards.gift.wallet.AppState;
import com.belnotix.rewards.gift.wallet.MainActivity;
import com.belnotix.rewards.gift.wallet.R;
import com.umeng.analytics.MobclickAgent;

import adsdk.AdManager;

import bridge.AndroidCallbackListener;

import app.login.AccountKitLogin;
import app.login.PhoneLoginListener;
import app.login.SocialLoginListener;
import app.login.SocialLoginManager;
import app.model.IdTypeRecord;
import app.setup.ActivityTracker;
import app.setup.Constants;
import app.setup.SdkInitializer;
import app.strings.StringDecoder;

import util.AnalyticsHelper;
import util.DeviceUtils;
import util.Logger;
import util.NetworkUtil;
import util.ShareHelper;

//用于处理MainActivity的各种请求
public class HomeController
{
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static HomeController instance = new HomeController();
    private RelativeLayout frameLayout = null;
    public BottomBannerAd bottomBanner = null;
    public RewardedVideoAd2 rewardedVideo;
    public View maskView;
    public View loadingView;
    public SocialLoginManager socialLogin;
    public AccountKitLogin accountKitLogin = null;
    public LoginRouter loginRouter;
    public NetworkReceiver networkReceiver;
    /**
     * Static so RewardedVideoAd2 can call the host without holding a reference to this object;
     * both stay null until start runs.
     */
    public static MainActivity activity;
    public static AndroidCallbackListener hostCallback;
    /**
     * initView resets this, so it marks when the controller's views were built rather than when
     * the class loaded.
     */
    public long startTime = System.currentTimeMillis();

    private HomeController(){}

    public static HomeController getInstance()
    {
        return instance;
    }

    public void start(MainActivity a, AndroidCallbackListener l)
    {
        activity = a;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hostCallback = l;
        // The activity and callback must be assigned first, because onCreate and everything it
        // builds read them.
        onCreate();
    }

    /**
     * ActivityTracker.init runs inside initView, before initSdk reads ActivityTracker.videoAppKey,
     * so this order must be kept.
     */
    private void onCreate()
    {
        initView();

        runFirstLaunchTasks();

        initSdk();
    }

    public void onResume()
    {
        AppState.resumed = true;
        MobclickAgent.onResume(activity);

        // The banner is resumed only after it has been shown once; a null or never-shown banner is
        // skipped.
        if(null != bottomBanner && bottomBanner.isShown())
        {
            bottomBanner.onResume();
        }
        hostCallback.onResume();

        // A pending share is settled on the first resume after it. The host learns whether
        // ShareHelper's delay elapsed, then the flag is cleared so the result is reported only
        // once.
        if(ShareHelper.shareEnabled)
        {
            Logger.log(StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""));
            boolean isValidShare = ShareHelper.isDelayElapsed();
            hostCallback.shareSuccess(isValidShare);
            ShareHelper.recycle();
            ShareHelper.shareEnabled = false;
        }

        AnalyticsHelper.logEvent(activity, Constants.resumeEvent);

        // The stored boolean defaults to true, so the first-resume event fires on the first resume
        // ever; saving false stops it afterwards.
        boolean isFirst = DeviceUtils.getBoolean(activity,StringDecoder.decode(new byte[]{}, ""),true);
        if(isFirst)
        {
            AnalyticsHelper.logEvent(activity, Constants.firstResumeEvent);
            DeviceUtils.saveBoolean(activity,StringDecoder.decode(new byte[]{}, ""),false);
        }

    }

    public void onPause()
    {
        AppState.resumed = false;
        MobclickAgent.onPause(activity);
        hostCallback.onPause();
    }

    public void onDestroy()
    {
        // Unregisters only when initView created the receiver.
        if(null != networkReceiver)
        {
            activity.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Every result is passed to both login helpers without filtering by request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(null != socialLogin)
        {
            socialLogin.onActivityResult(requestCode,resultCode,data);
        }

        if(null != accountKitLogin)
        {
            accountKitLogin.onActivityResult(requestCode,resultCode,data);
        }

    }

    private void initView()
    {
        // The mask and loading overlays are added to this container from the activity.
        frameLayout = activity.getFrameLayout();

        startTime = System.currentTimeMillis();
        loadingView = LayoutInflater.from(activity).inflate(R.layout.main_loading_view,null);
        maskView = LayoutInflater.from(activity).inflate(R.layout.main_mask,null);

        // The mask covers the whole layout from startup until removeMaskView is called.
        addMaskView();

        ActivityTracker.init(activity);
        loginRouter = new LoginRouter(activity);
        rewardedVideo = new RewardedVideoAd2(activity,ActivityTracker.videoKey);

        socialLogin = new SocialLoginManager(activity, activity.getString(R.string.google_login_token));
        socialLogin.setListener(new SocialLoginListener()
        {
            @Override
            public void onSocialLoginSuccess(String provider, String userId)
            {
                // An empty provider name produces no bind event. Otherwise the provider and user
                // id are packed into an IdTypeRecord and sent to the host as a string.
                if (!TextUtils.isEmpty(provider))
                {
                    IdTypeRecord idType = new IdTypeRecord();
                    idType.setType(provider);
                    idType.setId(userId);
                    hostCallback.onLoginBindToken(idType.toString());
                }
            }

            @Override
            public void onSocialLoginFailure(String provider, String reason)
            {
                Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
            }
        });

        accountKitLogin = new AccountKitLogin(activity);
        accountKitLogin.setCallback(new PhoneLoginListener() {
            @Override
            public void onPhoneNumber(String phoneNumber) {
                hostCallback.onAccountKitMobile(phoneNumber);
            }

            @Override
            public void onLoginFailed(String reason) {

            }
        });

        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, ""));
        // The receiver listens for one decoded action; onDestroy unregisters it.
        activity.registerReceiver(networkReceiver,filter);
    }

    private void runFirstLaunchTasks()
    {
        AnalyticsHelper.logEvent(activity, Constants.launchEvent);

        //首先记录是否是第一次跑这个程序
        boolean isFirst = DeviceUtils.getBoolean(activity,StringDecoder.decode(new byte[]{}, ""),true);
        // Same first-time pattern as onResume: a stored flag that defaults to true is saved as
        // false after the first-launch event is logged.
        if (isFirst)
        {
            AnalyticsHelper.logEvent(activity, Constants.firstLaunchEvent);
            DeviceUtils.saveBoolean(activity, StringDecoder.decode(new byte[]{}, ""), false);
        }
    }

    private void initSdk()
    {
        AdManager.init(activity, SdkInitializer.interstitialAppKey, AdManager.AdUnit.INTERSTITIAL);
        AdManager.init(activity, ActivityTracker.videoAppKey, AdManager.AdUnit.REWARDED_VIDEO);
    }

    private void addMaskView()
    {
        // Removing first means addView never gets a view that already has a parent, which it would
        // reject with IllegalStateException; a second call just re-adds the mask.
        removeMaskView();
        if(maskView != null)
        {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            frameLayout.addView(maskView,lp);
        }
    }

    public void removeMaskView()
    {
        if(maskView != null)
        {
            if(maskView.getParent()!=null)
            {
                ((ViewGroup) maskView.getParent()).removeView(maskView);
            }
        }
    }

    public void addLoadingView()
    {
        // Same remove-then-add order as addMaskView, so showing the loading view twice does not
        // throw.
        removeLoadingView();
        if(loadingView != null)
        {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            frameLayout.addView(loadingView,lp);
        }
    }

    public void removeLoadingView()
    {
        if(loadingView != null)
        {
            if(loadingView.getParent()!=null)
            {
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            }
        }
    }

    /**
     * Tears down the banner and replaces the rewarded-video wrapper with a new one on the current
     * videoKey, so the next show uses a fresh RewardedAd.
     */
    public void resetVideoAd()
    {
        if(null != bottomBanner)
        {
            bottomBanner.onDestroy();
            bottomBanner = null;
        }
        if(null != rewardedVideo)
        {
            rewardedVideo.recycle();
            rewardedVideo = new RewardedVideoAd2(activity,ActivityTracker.videoKey);
        }
    }

    //网络状态监听
    class NetworkReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Shared network state is updated before the host is told, so code reading AppState
            // during the callback sees the new value.
            boolean isConnect = NetworkUtil.isNetworkConnected(context);
            System.out.println(StringDecoder.decode(new byte[]{}, "")+isConnect);
            Logger.log(StringDecoder.decode(new byte[]{}, "")+isConnect);
            AppState.networkConnected = isConnect;
            hostCallback.networkStatusChanged(isConnect);
        }
    }
}
