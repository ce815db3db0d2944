/*
 * Forwards native Android events into the Cocos2d-x JavaScript runtime: login token binding,
 * profile updates, a phone number, rewarded-video ad stages, going to foreground or background,
 * network changes, ad events and back-button presses. Each public method first checks
 * canCallCocosMethod, and if that fails it returns and the event is dropped rather than queued.
 * Otherwise it posts a Runnable to the GL thread through MainActivity.instance. That Runnable
 * joins decoded string fragments and the method's arguments into one script and hands it to
 * Cocos2dxJavascriptJavaBridge.evalString. The class keeps no state of its own and only reads the
 * activity singleton and the AppState readiness flag.
 */
package com.belnotix.rewards.gift.wallet.protocol;

import app.strings.StringDecoder;
import com.belnotix.rewards.gift.wallet.AppState;
import com.belnotix.rewards.gift.wallet.MainActivity;
import com.wallet.UnProguard;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * java call js
 */
public class JavaCallJs implements UnProguard {
    /**
     * Every method here calls this gate, and both conditions are read at call time. Events sent
     * before the activity exists or before cocosReady turns true are lost.
     */
    public static boolean canCallCocosMethod() {
        return MainActivity.instance != null && AppState.cocosReady;
    }

    /**
     * 登录成功并bind token
     */
    public static void onLoginBindToken(final String info) {
        if(!canCallCocosMethod()) {
            return;
        }

        // The script is not run inline but posted with runOnGLThread, because evalString is handed
        // to the thread that drives the Cocos runtime. The caller's thread never blocks on the
        // script.
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // info is spliced in unchanged between two decoded fragments, so any quoting or
                // escaping it needs must already be in the string the caller passes.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + info + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 更新个人的某个信息
     */
    public static void updatePersonInfo(final String info) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Built the same way as the login call: one caller string wrapped by two decoded
                // fragments.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + info + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * account kit 获取了手机号
     */
    public static void onAccountKitMobile(final String mobile) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The mobile value is inserted as given, with no formatting or validation on this
                // side.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + mobile + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * cocos call 激励视频广告开启
     */
    public static void onVideoAdOpen(final String sdk, final String placementKey) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Two values need three fragments, giving fragment, sdk, fragment, placementKey,
                // fragment. The argument order in the script follows this concatenation.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + placementKey + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * cocos call 激励视频广达到了奖励播放完成度
     */
    public static void onVideoAdRewarded(final String sdk, final String placementKey) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Same layout as the open call, with sdk first and placementKey second.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + placementKey + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * cocos call 激励视频广告被关闭
     */
    public static void onVideoAdClose(final String sdk, final String placementKey,final boolean isReward) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // isReward is turned into text by string concatenation, so it lands in the script
                // as the literal true or false.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + placementKey + StringDecoder.decode(new byte[]{}, "") + isReward + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 激励视频广告加载失败
     */
    public static void onVideoAdLoadFail(final String sdk, final String placementKey) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Load failures use the same two-argument layout as the other ad stages.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + placementKey + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 切回前台
     */
    public static void onResume() {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // The script here takes no arguments, so the same text is evaluated on every
                // resume.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 到后台
     */
    public static void onPause() {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // Like onResume, this evaluates fixed text with nothing from the caller.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 网络状态回调
     */
    public static void networkStatusChanged(final boolean isNet) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // As with isReward, the boolean enters the script as true or false.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + isNet + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }



    /**
     * 渠道包启动，获取adwords
     */
    public static void onReceiveAdwords(final String action) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // The evaluated text contains only decoded fragments; the action argument does not
                // appear in it.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * ad event
     */
    public static void adEvent(final String event) {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // event is wrapped by two fragments, like the single-value calls above.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + event + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 返回键被点击
     */
    public static void onBackPressed() {
        if(!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // Fixed script with no arguments. Because of the readiness gate, a press before
                // Cocos is ready sends nothing to the script side.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
}
