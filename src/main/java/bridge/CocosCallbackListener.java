/*
 * Declares the calls the game can make into Java: update and exit, ad preloading, ready checks and
 * display by placement key, sharing and login, analytics and logging, key-value storage, and
 * device, app and network details. WalletBridge provides static methods under many of the same
 * names.
 */
package bridge;

/**
 * The calls the game makes into Java.
 */
public interface CocosCallbackListener {
    void update(String updateUrl);
    void exit();
    void preLoadVideoAd(String key);
    boolean isPreLoadVideoAdSuccess(String key);
    void showVideoAd(String key);
    void preLoadInterstitialAd(String key);
    boolean isPreLoadInterstitialAdSuccess(String key);
    void showInterstitialAd(String key);
    void showBottomBannerAd();
    void hideBottomBannerAd();
    void oneKeyShare(String text);
    void facebookLogin();
    void googleLogin();
    void copy(String text);
    void accountKitTokenCheck(String phoneNumber);
    void firebaseSignOut();
    void getFirebaseUserInfo();
    boolean firebaseIsLogin();
    void onEvent(String tag);
    void onEventTime(String tag, int value);
    void onEventParam(String tag, String value);
    void logD(String msg);
    void logV(String msg);
    void openWebPage(String url);
    void showLoading();
    void hideLoading();
    void toFeedbackEmail(String str);
    void openOffWall(String sdk);
    void openAppInGooglePlay(String packageName);
    void toast(String msg);
    void directorInitSuccess();
    void putString(String key, String val);
    String getString(String key, String val);
    String channel();
    String lang();
    int ver_code();
    String ver();
    /**
     * WalletBridge's same-named aid returns the Android ID, and its hash returns the signing
     * certificate's SHA-1 as hex.
     */
    String aid();
    String dev_model();
    String dev_fac();
    String os_ver();
    int sdk_int();
    String hash();
    boolean isRoot();
    boolean isProxy();
    boolean isVPN();
    String network();
    boolean isNetworkAvailable();
    String umid();
    boolean debug();
    boolean needReConnect();
    boolean isResume();
    void sendUID(String uid);
    String getFirebaseToken();
}
