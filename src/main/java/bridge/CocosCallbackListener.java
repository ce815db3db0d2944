package bridge;

/**
 * The calls the game makes into Java.
 */
public interface CocosCallbackListener {
    void update(String str);
    void exit();
    void preLoadVideoAd(String str);
    boolean isPreLoadVideoAdSuccess(String str);
    void showVideoAd(String str);
    void preLoadInterstitialAd(String str);
    boolean isPreLoadInterstitialAdSuccess(String str);
    void showInterstitialAd(String str);
    void showBottomBannerAd();
    void hideBottomBannerAd();
    void oneKeyShare(String str);
    void facebookLogin();
    void googleLogin();
    void copy(String str);
    void accountKitTokenCheck(String str);
    void firebaseSignOut();
    void getFirebaseUserInfo();
    boolean firebaseIsLogin();
    void onEvent(String str);
    void onEventTime(String str, int i);
    void onEventParam(String str, String str2);
    void logD(String str);
    void logV(String str);
    void openWebPage(String str);
    void showLoading();
    void hideLoading();
    void toFeedbackEmail(String str);
    void openOffWall(String str);
    void openAppInGooglePlay(String str);
    void toast(String str);
    void directorInitSuccess();
    void putString(String key, String val);
    String getString(String key, String val);
    String channel();
    String lang();
    int ver_code();
    String ver();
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
    void sendUID(String str);
    String getFirebaseToken();
}
