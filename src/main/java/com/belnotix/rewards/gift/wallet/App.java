/*
 * Sets up the application, but only in the app's main process: it fills shared globals and starts
 * Firebase, Umeng, Mobile Ads and other SDKs, after first wrapping the default uncaught-exception
 * handler. onCreate stores the singleton and installs the crash wrapper. It then finds the current
 * process name by matching its pid in the running-process list and calls configureSdks only when
 * that name equals the package name, so secondary processes skip SDK setup. configureSdks runs
 * Firebase, then initUmeng, then initSdk, in that order.
 */
package com.belnotix.rewards.gift.wallet;

import android.app.ActivityManager;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import app.setup.ClickTracker;
import app.setup.SdkInitializer;
import app.strings.StringDecoder;

import com.ads.AdConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.wallet.AppGlobals;

import util.ShareHelper;

public class App  extends MultiDexApplication {
    public static int VERSION_CODE;
    public static String VERSION_NAME;
    /**
     * One Gson instance with default settings, built when the class loads and shared through the
     * static field.
     */
    public  static com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
    public static App instance;
    public FirebaseAnalytics firebaseAnalytics = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //bug processing
        installCrashHandler();
        // Look up the name of the current process
        String processName = "";
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = getSystemService(ActivityManager.class);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
                break;
            }
        }
        // processName stays empty if no running-process entry has this pid; the comparison then
        // fails and no SDK is set up in this process.
        if (TextUtils.equals(processName, getPackageName())) {
            configureSdks();
        }

    }


    private void configureSdks() {

        AppGlobals.setLauncherClass(MainActivity.class);

        AdConfig.setDebug(false);
        ShareHelper.shareTitle = getString(R.string.google_developer_url);
        ShareHelper.shareBody = getString(R.string.gp_short_url);
        ShareHelper.shareSubject = "";
        instance = this;
        // The version values are set here as fixed values; VERSION_NAME comes from
        // StringDecoder.decode.
        VERSION_CODE = 5;
        VERSION_NAME = StringDecoder.decode(new byte[]{}, "");
        // The default FirebaseApp is initialized before its Analytics instance is fetched on the
        // next step.
        FirebaseApp.initializeApp(this);
        //Firebase initialization
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //Umeng is initialized
        initUmeng();
        //The third party SDK is initialized
        initSdk();
    }

    private void initUmeng() {

        // The Umeng channel is the current locale string, for example en_US. It becomes null when
        // resources, configuration or locale are missing, or when the string is empty.
        String channel = null;
        if (getResources() != null && getResources().getConfiguration() != null && getResources().getConfiguration().locale != null) {
            channel = getResources().getConfiguration().locale.toString();
        }
        if (TextUtils.isEmpty(channel)) {
            channel = null;
        }
        UMConfigure.init(this, getString(R.string.umeng_app_key), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void initSdk() {
        //Initializes the Google Mobile Ads SDK
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        ClickTracker.init(this);
        SdkInitializer.init(this);
    }

    //bug processing
    private void installCrashHandler() {
        // Any exception thrown while wrapping the handler is dropped, so application start carries
        // on.
        try {
            registerUncaughtHandler();
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the default uncaught exception handler so that ignored crashes are swallowed.
     */
    private void registerUncaughtHandler() {
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (!isIgnoredCrash(t, e)) {
                    defaultHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * Returns true only when the throwable is non-null, the thread id is not 1, the top stack
     * frame's text contains one decoded string and the message contains another. Thread id 1 is
     * normally the main thread, so main-thread crashes always reach the previous handler.
     */
    private boolean isIgnoredCrash(Thread t, Throwable e) {
        if (e == null || t.getId() == 1) {
            return false;
        }
        if (e.getStackTrace() != null && e.getStackTrace().length > 0
                && e.getStackTrace()[0].toString()
                .contains(StringDecoder.decode(new byte[]{}, ""))
                && e.getMessage() != null && e.getMessage()
                .contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        return false;
    }

}
