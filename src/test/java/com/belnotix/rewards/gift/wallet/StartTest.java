package com.belnotix.rewards.gift.wallet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads2.HomeController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToMainActivityWithTheSplashMask() {
        assertNotNull(App.instance);
        MainActivity main = Start.launch();
        assertSame(main, HomeController.activity);
        assertSame(main.getFrameLayout(), HomeController.getInstance().maskView.getParent());
    }
}
