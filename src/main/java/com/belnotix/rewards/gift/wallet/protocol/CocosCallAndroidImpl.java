/*
 * Handles the calls the Cocos script side can make into Android: ad preload and display, banners,
 * sharing, login, analytics events, logging, key-value storage, and device and network queries.
 * Each method does no work beyond returning a fixed value. Void methods return at once, boolean
 * queries return false, int queries return 0 and String queries return null, so callers must cope
 * with null and false results. No state is kept between calls.
 */
package com.belnotix.rewards.gift.wallet.protocol;

import bridge.CocosCallbackListener;

public class CocosCallAndroidImpl implements CocosCallbackListener {
    @Override
    public void update(String updateUrl) {

    }
    @Override
    public void exit() {

    }

    @Override
    public void preLoadVideoAd(String key) {

    }

    @Override
    public boolean isPreLoadVideoAdSuccess(String key) {
        // Always false, so a caller polling for a preloaded video never sees it ready; the
        // interstitial check behaves the same way.
        return false;
    }

    @Override
    public void showVideoAd(String key) {

    }

    @Override
    public void preLoadInterstitialAd(String key) {

    }

    @Override
    public boolean isPreLoadInterstitialAdSuccess(String key) {
        return false;
    }

    @Override
    public void showInterstitialAd(String key) {

    }

    @Override
    public void showBottomBannerAd() {

    }

    @Override
    public void hideBottomBannerAd() {

    }

    @Override
    public void oneKeyShare(String text) {

    }

    @Override
    public void facebookLogin() {

    }

    @Override
    public void googleLogin() {

    }

    @Override
    public void copy(String text) {

    }

    @Override
    public void accountKitTokenCheck(String phoneNumber) {

    }

    @Override
    public void firebaseSignOut() {

    }

    @Override
    public void getFirebaseUserInfo() {

    }

    @Override
    public boolean firebaseIsLogin() {
        // Always reports no signed-in Firebase user, whatever login calls came before.
        return false;
    }

    @Override
    public void onEvent(String tag) {

    }

    @Override
    public void onEventTime(String tag, int value) {

    }

    @Override
    public void onEventParam(String tag, String value) {

    }

    @Override
    public void logD(String msg) {

    }

    @Override
    public void logV(String msg) {

    }

    @Override
    public void openWebPage(String url) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void toFeedbackEmail(String str) {

    }

    @Override
    public void openOffWall(String sdk) {

    }

    @Override
    public void openAppInGooglePlay(String packageName) {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void directorInitSuccess() {

    }

    @Override
    public void putString(String key, String val) {

    }

    @Override
    public String getString(String key, String val) {
        // Returns null instead of the given default val. putString stores nothing, so a value
        // written there is never read back.
        return null;
    }

    @Override
    public String channel() {
        return null;
    }

    @Override
    public String lang() {
        return null;
    }

    @Override
    public int ver_code() {
        // Reports version code 0, while App sets App.VERSION_CODE to 5.
        return 0;
    }

    @Override
    public String ver() {
        return null;
    }

    @Override
    public String aid() {
        return null;
    }

    @Override
    public String dev_model() {
        return null;
    }

    @Override
    public String dev_fac() {
        return null;
    }

    @Override
    public String os_ver() {
        return null;
    }

    @Override
    public int sdk_int() {

        return 0;
    }

    @Override
    public String hash() {
        return null;
    }

    @Override
    public boolean isRoot() {
        // The root, proxy and VPN checks all report false, whatever the device state.
        return false;
    }

    @Override
    public boolean isProxy() {
        return false;
    }

    @Override
    public boolean isVPN() {
        return false;
    }

    @Override
    public String network() {
        return null;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Reports the network as unavailable even when connected.
        return false;
    }

    @Override
    public String umid() {
        return null;
    }

    @Override
    public boolean debug() {
        return false;
    }
    @Override
    public boolean needReConnect() {
        return false;
    }

    @Override
    public boolean isResume() {
        return false;
    }

    @Override
    public void sendUID(String uid) {

    }

    @Override
    public String getFirebaseToken() {
        // Returns null, so any caller using this token must handle a missing value.
        return null;
    }
}
