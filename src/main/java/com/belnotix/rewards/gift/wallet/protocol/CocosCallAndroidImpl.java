package com.belnotix.rewards.gift.wallet.protocol;

import bridge.CocosCallbackListener;

public class CocosCallAndroidImpl implements CocosCallbackListener {
    @Override
    public void update(String str) {

    }
    @Override
    public void exit() {

    }

    @Override
    public void preLoadVideoAd(String str) {

    }

    @Override
    public boolean isPreLoadVideoAdSuccess(String str) {
        return false;
    }

    @Override
    public void showVideoAd(String str) {

    }

    @Override
    public void preLoadInterstitialAd(String str) {

    }

    @Override
    public boolean isPreLoadInterstitialAdSuccess(String str) {
        return false;
    }

    @Override
    public void showInterstitialAd(String str) {

    }

    @Override
    public void showBottomBannerAd() {

    }

    @Override
    public void hideBottomBannerAd() {

    }

    @Override
    public void oneKeyShare(String str) {

    }

    @Override
    public void facebookLogin() {

    }

    @Override
    public void googleLogin() {

    }

    @Override
    public void copy(String str) {

    }

    @Override
    public void accountKitTokenCheck(String str) {

    }

    @Override
    public void firebaseSignOut() {

    }

    @Override
    public void getFirebaseUserInfo() {

    }

    @Override
    public boolean firebaseIsLogin() {
        return false;
    }

    @Override
    public void onEvent(String str) {

    }

    @Override
    public void onEventTime(String str, int i) {

    }

    @Override
    public void onEventParam(String str, String str2) {

    }

    @Override
    public void logD(String str) {

    }

    @Override
    public void logV(String str) {

    }

    @Override
    public void openWebPage(String str) {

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
    public void openOffWall(String str) {

    }

    @Override
    public void openAppInGooglePlay(String str) {

    }

    @Override
    public void toast(String str) {

    }

    @Override
    public void directorInitSuccess() {

    }

    @Override
    public void putString(String key, String val) {

    }

    @Override
    public String getString(String key, String val) {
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
    public void sendUID(String str) {

    }

    @Override
    public String getFirebaseToken() {
        return null;
    }
}
