/*
 * Drives OnboardActivity under Robolectric through an AppDriver that is created before each test
 * and stopped after it. The tests check the three-page carousel, the terms checkbox and the two
 * ways out, Start and Skip. Each way out is checked by asserting that the next activity followed
 * is SignUpActivity and that the onboarding flag in shared preferences is now true.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding carousel; Start or Skip opens sign-up and marks onboarding done. */
@RunWith(RobolectricTestRunner.class)
public class OnboardTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Reads the flag from the same private preferences file the app writes to. A missing key reads
     * as false, so a fresh run starts with onboarding not done.
     */
    private static boolean onboardingDone(Context c) {
        return c.getSharedPreferences("AOIAppPref", Context.MODE_PRIVATE).getBoolean("aio_completed_onboarding", false);
    }

    @Test
    public void pagesTurnToStartWhichOpensSignUpAndStoresTheFlag() {
        OnboardActivity o = (OnboardActivity) app.launch(OnboardActivity.class, new Intent());
        assertEquals(3, o.pageIndicatorContainer.getChildCount());
        assertTrue(app.texts().contains("Your One Stop for all Fantasy,\n Cards & Casual games"));
        assertEquals(View.GONE, o.startButton.getVisibility());
        // Two arrow clicks move from page 0 to page 2, the last of the three indicator dots. On
        // that page Start replaces both the arrow and Skip.
        o.nextArrowImage.performClick();
        o.nextArrowImage.performClick();
        app.follow();
        assertEquals(2, o.carouselPager.getCurrentItem());
        assertEquals(View.VISIBLE, o.startButton.getVisibility());
        assertEquals(View.GONE, o.nextArrowImage.getVisibility());
        assertEquals(View.GONE, o.skipText.getVisibility());
        // The flag must still be false here, because reaching the last page does not set it; only
        // pressing Start does.
        assertFalse(onboardingDone(o));
        o.startButton.performClick();
        assertEquals(SignUpActivity.class, app.follow().getClass());
        assertTrue(o.isFinishing());
        // The flag is read through the new current activity. Any context of the app opens the same
        // named preferences file.
        assertTrue(onboardingDone(app.current));
    }

    @Test
    public void termsBoxEnablesStart() {
        OnboardActivity o = (OnboardActivity) app.launch(OnboardActivity.class, new Intent());
        // The box starts checked, so Start works without touching it, and each click toggles
        // whether Start is enabled.
        assertTrue(o.termsCheckBox.isChecked());
        assertTrue(o.startButton.isEnabled());
        o.termsCheckBox.performClick();
        assertFalse(o.startButton.isEnabled());
        o.termsCheckBox.performClick();
        assertTrue(o.startButton.isEnabled());
    }

    @Test
    public void skipOpensSignUpAndStoresTheFlag() {
        OnboardActivity o = (OnboardActivity) app.launch(OnboardActivity.class, new Intent());
        o.skipText.performClick();
        assertEquals(SignUpActivity.class, app.follow().getClass());
        assertTrue(onboardingDone(app.current));
    }
}
