/*
 * Hosts the Cocos2d-x game view and passes Android lifecycle, result, intent and state callbacks
 * on to SDKWrapper, HomeController and ActivityTracker. onCreate closes any copy that is not the
 * task root. The root copy publishes itself through the static instance field, which
 * AndroidCallCocosImpl uses to post script calls onto the GL thread. cocosBridge is set only on
 * the task-root path, so the null checks in onResume, onPause and onDestroy cover copies that
 * finished early. A full teardown in onDestroy ends the whole process.
 */
package com.belnotix.rewards.gift.wallet;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.ads2.HomeController;
import app.strings.StringDecoder;

import com.belnotix.rewards.gift.wallet.protocol.AndroidCallCocosImpl;
import com.wallet.AppGlobals;

import tracking.ActivityTracker;

import util.Logger;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {

    public final static String cachedString = StringDecoder.decode(new byte[]{}, "");

    public static MainActivity instance;

    /**
     * A no-argument Handler binds to the looper of the thread that first loads this class.
     */
    private final static Handler handler = new Handler();

    private HomeController cocosBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that lands on top of an existing task is closed here, so only the root copy
        // sets instance and starts the bridge.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        instance = this;
        AppGlobals.init(this);
        cocosBridge = HomeController.getInstance();
        cocosBridge.start(this, new AndroidCallCocosImpl());
        SDKWrapper.getInstance().init(this);
        ActivityTracker.setDebug(false);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB 5-6-5 color with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        // The bridge is resumed before the framework. An exception skips the rest of this block
        // and is not rethrown.
        try {
            if (cocosBridge != null) {
                cocosBridge.onResume();
            }
            super.onResume();
            SDKWrapper.getInstance().onResume();
            if (ActivityTracker.isEnabled()) {
                ActivityTracker.onResume(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPause() {
        try {
            // Mirrors onResume: the bridge is paused first, then the framework, the SDK wrapper
            // and the tracker.
            if (cocosBridge != null) {
                cocosBridge.onPause();
            }
            super.onPause();
            SDKWrapper.getInstance().onPause();
            if (ActivityTracker.isEnabled()) {
                ActivityTracker.onPause(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        // When onCreate returned early, cocosBridge is null; only the framework teardown runs and
        // the process stays alive.
        if (cocosBridge == null) {
            super.onDestroy();
            return;
        }
        try {
            cocosBridge.onDestroy();
            super.onDestroy();
            SDKWrapper.getInstance().onDestroy();
            if (ActivityTracker.isEnabled()) {
                ActivityTracker.onDestroy();
            }
        } catch (Exception ignored) {
        } finally {
            // After the bridge, framework, SDK and tracker teardown, whether it succeeded or
            // threw, System.exit(0) ends the process.
            try {
                System.exit(0);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the SDK wrapper first, then to the home controller.
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        cocosBridge.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // A back press is logged, then passed to the SDK wrapper and to
        // HomeController.hostCallback. super.onBackPressed is never called, so the activity does
        // not close by default.
        Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        SDKWrapper.getInstance().onBackPressed();
        HomeController.hostCallback.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The SDK wrapper hook runs before the framework call here and in the state restore and
        // save methods below.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // The SDK wrapper is started before the framework onStart, matching the hook-first order
        // above.
        SDKWrapper.getInstance().onStart();
        super.onStart();

    }

    /**
     * Returns the root layout field inherited from Cocos2dxActivity.
     */
    public RelativeLayout getFrameLayout() {
        return mFrameLayout;
    }
}
