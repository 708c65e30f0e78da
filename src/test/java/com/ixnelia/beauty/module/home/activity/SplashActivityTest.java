/*
 * Reaches SplashActivity through the Intent WelcomeActivity starts when no splash-shown preference
 * is set. For each guide page it checks that only the dot at that index uses the selected drawable
 * and that every other dot uses the unselected one. The check compares resource ids, not drawn
 * pixels.
 */
package com.ixnelia.beauty.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ixnelia.beauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The guide's dots follow the page shown (the way to Home is AppStartTest's). */
    @Test
    public void dotsFollowThePage() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewpager);
        ViewGroup dots = splash.findViewById(R.id.ly_point);
        // There is exactly one dot per guide page.
        assertEquals(pager.getAdapter().getCount(), dots.getChildCount());
        for (int page = 0; page < dots.getChildCount(); page++) {
            pager.setCurrentItem(page);
            for (int i = 0; i < dots.getChildCount(); i++) {
                // getCreatedFromResId gives the drawable resource the ImageView's drawable was
                // inflated from.
                int shape = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
                assertEquals(i == page ? R.drawable.splash_select_shape : R.drawable.splash_unselect_shape, shape);
            }
        }
    }
}
