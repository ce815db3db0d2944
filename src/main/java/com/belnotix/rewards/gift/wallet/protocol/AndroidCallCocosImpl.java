/*
 * Sends native events into the Cocos JavaScript layer: login and profile results, ad lifecycle
 * steps, network changes, share results, back presses and resume or pause. Each method builds a
 * script string from StringDecoder.decode results, with any event arguments joined in between. It
 * passes that string to Cocos2dxJavascriptJavaBridge.evalString inside a Runnable posted through
 * MainActivity.instance.runOnGLThread, so the script runs on the engine's GL thread. Most methods
 * first check canCallCocosMethod and drop the event when it fails; nothing is queued for later.
 */
package com.belnotix.rewards.gift.wallet.protocol;

import com.belnotix.rewards.gift.wallet.AppState;
import com.belnotix.rewards.gift.wallet.MainActivity;

import app.strings.StringDecoder;

import bridge.AndroidCallbackListener;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AndroidCallCocosImpl implements AndroidCallbackListener {
    @Override
    public boolean canCallCocosMethod() {
        // True only after MainActivity has set its static instance and AppState.cocosReady is
        // true. Before that, every guarded event is discarded.
        return MainActivity.instance != null && AppState.cocosReady;
    }

    @Override
    public void onLoginBindToken(final String info) {
        if (!canCallCocosMethod()) {
            return;
        }
        // The final parameter lets the Runnable capture info. The script is evaluated later on the
        // GL thread, after this method has already returned to its caller.
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + info
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void updatePersonInfo(final String info) {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Same shape as the login event: one argument placed between two decoded strings.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + info
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void onAccountKitMobile(final String mobile) {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The mobile text is joined into the script unchanged, between two decoded
                // strings.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + mobile
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void onVideoAdOpen(final String sdk, final String placementKey) {
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Joins three decoded pieces with sdk and then placementKey between them, the same
                // shape as the rewarded and load-fail events.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + sdk
                        + StringDecoder.decode(new byte[]{}, "")
                        + placementKey
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdRewarded(final String sdk, final String placementKey) {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Argument order in the script is sdk first, then placementKey.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + sdk
                        + StringDecoder.decode(new byte[]{}, "")
                        + placementKey
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdClose(final String sdk, final String placementKey, final boolean isReward) {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // isReward goes through string concatenation, so the script receives the literal
                // text true or false, for example a closing piece that follows placementKey and
                // then true.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + sdk
                        + StringDecoder.decode(new byte[]{}, "")
                        + placementKey
                        + StringDecoder.decode(new byte[]{}, "")
                        + isReward
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdLoadFail(final String sdk, final String placementKey) {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Same layout as the open and rewarded events, with sdk and placementKey in that
                // order.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + sdk
                        + StringDecoder.decode(new byte[]{}, "")
                        + placementKey
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void onResume() {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // The evaluated script takes no arguments, so the same fixed text runs on every
                // resume; onPause below follows the same pattern.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void onPause() {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void networkStatusChanged(final boolean isNet) {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // isNet becomes the text true or false inside the script.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + isNet
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void onReceiveAdwords(final String adwords) {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void adEvent(final String event) {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The event string is placed between two decoded pieces, unchanged.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + event
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void onBackPressed() {
        if (!canCallCocosMethod()) {
            return;
        }
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // A fixed script with no arguments. When the guard fails, the script layer never
                // learns of the back press.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
    @Override
    public void shareSuccess(final boolean success) {
        if (!canCallCocosMethod()) {
            return;
        }

        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // success is joined into the script as the text true or false.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "")
                        + success
                        + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
}
