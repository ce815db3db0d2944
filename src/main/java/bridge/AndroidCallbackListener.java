/*
 * Declares the callbacks from Java to the game: login and account results, rewarded video open,
 * reward, close and load failure per network and placement key, app resume and pause, network
 * changes, back presses and share results.
 */
package bridge;

/**
 * The calls Java makes into the game (AndroidCallCocosImpl sends them to the engine).
 */
public interface AndroidCallbackListener {
    boolean canCallCocosMethod();
    void onLoginBindToken(String info);
    void updatePersonInfo(String info);
    void onAccountKitMobile(String mobile);
    void onVideoAdOpen(String sdk, String placementKey);
    void onVideoAdRewarded(String sdk, String placementKey);
    void onVideoAdClose(String sdk, String placementKey, boolean isReward);
    void onVideoAdLoadFail(String sdk, String placementKey);
    void onResume();
    void onPause();
    void networkStatusChanged(boolean isNet);
    void onReceiveAdwords(String adwords);
    void adEvent(String event);
    void onBackPressed();
    void shareSuccess(boolean success);
}
