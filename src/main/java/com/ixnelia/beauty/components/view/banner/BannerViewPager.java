/*
 * A RelativeLayout that hosts a looping banner carousel with a row of indicator dots, set up
 * through chained calls. setData must come first: it inflates the inner layout, builds the
 * BannerPagerAdapter and places the pager deep in its virtual range. setPageSpacing,
 * layoutIndicator and setIndicators then style the views, attachBannerView adds them, and
 * startAutoScroll posts an AutoScrollTask on a Handler. currentPosition, the real index of the
 * shown banner, is shared by page selection, the timer, the indicators and click detection.
 */
package com.ixnelia.beauty.components.view.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.BannerData;

import java.util.List;

public class BannerViewPager extends RelativeLayout implements View.OnTouchListener, ViewPager.OnPageChangeListener {

    private List<BannerData.BannerBean> banners;
    private Activity activity;
    private View bannerView;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private BannerPagerAdapter pagerAdapter;
    private OnBannerClickListener clickListener;

    private int currentPosition = 0;
    /**
     * This virtual page is where the pager starts. It lies far from 0, so the user can also swipe
     * backwards. With 3 banners, the shown index is 2000 % 3 = 2.
     */
    private int startPosition = 2000;

    private long clickUpTime = 0;
    private long clickDownTime = 0;
    private boolean scaleEnabled = false;
    private boolean centerIndicator = false;

    /**
     * Both the handler and the task are created by startAutoScroll and stay null until it is
     * called.
     */
    private Handler handler = null;
    private AutoScrollTask autoScrollTask = null;
    /**
     * Number of seconds between automatic advances, multiplied by 1000 when posted.
     */
    private int autoScrollInterval = 5000;

    private TextView[] indicatorViews;
    /**
     * Set by setIndicators. Until then setImageBackground does nothing, since indicatorViews is
     * still null.
     */
    private boolean indicatorsReady = false;
    private int indicatorMargin;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor assigns activity, which setData, setIndicators and dpToPx use. The
        // cast throws ClassCastException if the context is not an Activity.
        this.activity = (Activity) context;
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerViewPager setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnBannerClickListener {

        void onBannerClick(int position);
    }

    public BannerViewPager setData(List<BannerData.BannerBean> data, boolean scaleEnabled, boolean centerIndicator) {
        this.banners = data;
        this.scaleEnabled = scaleEnabled;
        this.centerIndicator = centerIndicator;
        LayoutInflater mInflater = LayoutInflater.from(activity);
        // Inflated without a parent, so it is not shown until attachBannerView adds it to this
        // layout.
        bannerView = mInflater.inflate(R.layout.banner_view_layout, null);
        viewPager = bannerView.findViewById(R.id.viewPager);
        indicatorLayout = bannerView.findViewById(R.id.lineIndicator);
        // Requires a non-empty list; an empty one throws ArithmeticException here.
        currentPosition = startPosition % banners.size();
        pagerAdapter = new BannerPagerAdapter(banners, activity);
        viewPager.setAdapter(pagerAdapter);
        if (scaleEnabled) {
            viewPager.setPageTransformer(true, new ScaleTransformer());
        }
        // setCurrentItem takes effect only once the adapter is set, so it follows setAdapter.
        viewPager.setCurrentItem(startPosition);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnTouchListener(this);
        viewPager.addOnPageChangeListener(this);
        return this;
    }

    public BannerViewPager setPageSpacing(int spacing, int margin) {
        // The spacing and the side margins are given in dp and converted. The new LayoutParams
        // also make the pager full width and wrap its height.
        viewPager.setPageMargin(dpToPx(spacing));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dpToPx(margin), 0, dpToPx(margin), 0);
        viewPager.setLayoutParams(layoutParams);
        return this;
    }

    public BannerViewPager layoutIndicator() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (centerIndicator) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // These margins are raw pixels, not dp: 20 px from the end and 40 px from the bottom.
        layoutParams.setMargins(0, 0, 20, 40);
        indicatorLayout.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Builds one indicator per banner, so it must follow setData. Each side gets half of the dp
     * margin, so neighbouring dots sit a full margin apart. The dot at currentPosition is a 10x4
     * dp bar with the selected drawable; the others are 4x4 dp dots.
     */
    public BannerViewPager setIndicators(int margin) {
        this.indicatorMargin = margin;
        indicatorsReady = true;
        int count = banners.size();
        indicatorViews = new TextView[count];
        for (int i = 0; i < count; i++) {
            TextView textView = new TextView(activity);
            if (i == currentPosition) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(10), dpToPx(4));
                layoutParams.setMargins(dpToPx(margin) / 2, 0, dpToPx(margin) / 2, 10);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.banner_select_round);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(4), dpToPx(4));
                layoutParams.setMargins(dpToPx(margin) / 2, 0, dpToPx(margin) / 2, 10);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.banner_unselect_round);
            }
            indicatorViews[i] = textView;
            indicatorLayout.addView(textView);
        }
        return this;
    }

    public BannerViewPager attachBannerView() {
        addView(bannerView);
        return this;
    }

    public void detachBannerView() {
        if (bannerView != null) {
            removeView(bannerView);
            bannerView = null;
        }
    }

    public BannerViewPager startAutoScroll(int delaySeconds) {
        // The argument is in seconds: passing 3 gives a 3000 ms delay in AutoScrollTask.
        autoScrollInterval = delaySeconds;
        if (handler == null) {
            handler = new Handler();
        }
        if (autoScrollTask == null) {
            autoScrollTask = new AutoScrollTask();
        }
        // start does nothing while the task is already running, so repeated calls do not queue
        // duplicate callbacks.
        autoScrollTask.start();
        return this;
    }

    /**
     * The task exists only after startAutoScroll and runs until the view leaves the window, so it
     * starts again when the view comes back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollTask != null) {
            autoScrollTask.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (autoScrollTask != null) {
            // Clearing running, and not only removing the callback, lets start post again on
            // reattach, because start acts only when running is false.
            autoScrollTask.running = false;
            handler.removeCallbacks(autoScrollTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (clickListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    clickUpTime = System.currentTimeMillis();
                    // a touch shorter than 100 ms counts as a click
                    long time = clickUpTime - clickDownTime;
                    // Down at 1000 ms and up at 1080 ms gives 80 ms and fires onBannerClick; a 300
                    // ms drag does not.
                    if (time < 100) {
                        clickListener.onBannerClick(currentPosition);
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {
        // Folds the virtual page back to a banner index. For example, page 2001 with 3 banners
        // selects index 0.
        currentPosition = index % banners.size();
        setImageBackground(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public int dpToPx(float dpValue) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. At density 2.75, 4 dp gives 11.0 + 0.5 = 11.5, cast to 11,
        // and 10 dp gives 27.5 + 0.5 = 28.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Restyles every indicator so that only selectItems has the wide selected shape. Any other
     * value, including one out of range, leaves all of them as plain dots.
     */
    private void setImageBackground(int selectItems) {
        if (indicatorsReady) {
            for (int i = 0; i < indicatorViews.length; i++) {
                if (i == selectItems) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(10), dpToPx(4));
                    layoutParams.setMargins(dpToPx(indicatorMargin) / 2, 0, dpToPx(indicatorMargin) / 2, 10);
                    indicatorViews[i].setLayoutParams(layoutParams);
                    indicatorViews[i].setBackgroundResource(R.drawable.banner_select_round);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(4), dpToPx(4));
                    layoutParams.setMargins(dpToPx(indicatorMargin) / 2, 0, dpToPx(indicatorMargin) / 2, 10);
                    indicatorViews[i].setLayoutParams(layoutParams);
                    indicatorViews[i].setBackgroundResource(R.drawable.banner_unselect_round);
                }
            }
        }
    }

    /**
     * Reposts itself every interval while running. onDetachedFromWindow sets running back to
     * false.
     */
    private class AutoScrollTask implements Runnable {
        boolean running = false;

        @Override
        public void run() {
            if (running) {
                // Advances one virtual page per tick. The adapter's count is large, so the index
                // keeps growing rather than wrapping.
                int index = viewPager.getCurrentItem();
                index++;
                viewPager.setCurrentItem(index);
                currentPosition = index % banners.size();
                setImageBackground(currentPosition);
                // If running is cleared while a callback is still queued, that callback does
                // nothing and is not posted again.
                handler.postDelayed(this, autoScrollInterval * 1000);
            }
        }

        public void start() {
            if (!running) {
                running = true;
                // Removes any pending copy first, so after a start exactly one callback is queued.
                handler.removeCallbacks(this);
                handler.postDelayed(this, autoScrollInterval * 1000);
            }
        }
    }
}
