/*
 * Runs two Robolectric tests on the launch path shared with Start.launch. The first checks that
 * the launched MainActivity becomes HomeController's activity and that the splash mask sits in its
 * frame layout. The second checks that a later MainActivity that is not the task root finishes
 * itself and leaves the first one registered.
 */
package com.belnotix.rewards.gift.wallet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads2.HomeController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToMainActivityWithTheSplashMask() {
        assertNotNull(App.instance);
        MainActivity main = Start.launch();
        // HomeController.activity and MainActivity.instance are static, so these checks compare
        // the launched activity with what the statics point to.
        assertSame(main, HomeController.activity);
        assertSame(main.getFrameLayout(), HomeController.getInstance().maskView.getParent());
    }

    @Test
    public void aSecondMainActivityOverTheGameFinishesAndLeavesTheGameRunning() {
        MainActivity main = Start.launch();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class);
        // Marking the second activity as not the task root makes it look like it was started over
        // a running task. Calling create alone is enough for isFinishing to be true.
        shadowOf(second.get()).setIsTaskRoot(false);
        assertTrue(second.create().get().isFinishing());
        // The second activity is destroyed only after the check. The asserts that follow then show
        // that its teardown does not clear the statics the first activity set.
        second.destroy();
        assertSame(main, MainActivity.instance);
        assertSame(main, HomeController.activity);
    }
}
