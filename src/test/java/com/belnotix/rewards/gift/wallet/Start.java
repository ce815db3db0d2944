/*
 * Starts the app as a device would and records what happened. launch builds the launcher activity,
 * takes the intent that activity started, and builds MainActivity from that intent; StartTest
 * reuses it. The test then prints the messages logged for the game bridge and draws the window
 * into a PNG file.
 */
package com.belnotix.rewards.gift.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as a device would: the App, the launcher, then MainActivity.
 * Run it with README's start command; it prints what started and what Java told the game,
 * and writes the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * The launcher runs its full setup, and its shadow records the intent it started without
     * running it. MainActivity is built from that same intent, so it gets the component and extras
     * that a device would give it.
     */
    static MainActivity launch() {
        LauncherEmptyActivity launcher = Robolectric.buildActivity(LauncherEmptyActivity.class).setup().get();
        // Robolectric returns null here when the launcher started nothing, and next.getComponent()
        // below would then throw a NullPointerException.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("started: " + launcher.getClass().getName());
        System.out.println("started: " + next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void start() throws Exception {
        // If App.instance were still null at this point, this line would throw before anything was
        // launched.
        System.out.println("app: " + App.instance.getClass().getName() + " " + App.VERSION_CODE);
        MainActivity main = launch();
        // ShadowLog keeps every android.util.Log call made during the test, so messages sent under
        // this tag during launch can be read back afterwards.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            System.out.println("to the game: " + item.msg);
        }
        View root = main.getWindow().getDecorView();
        // A view that has not been laid out reports a width and height of 0, and createBitmap
        // rejects zero sizes, so each side is raised to at least 1. For example, a 0x0 root gives
        // a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
