/*
 * Full-screen advertisement laid over an activity's content view that counts down once a second.
 * show builds the view, loads the picture, adds the view to android.R.id.content and posts the
 * first tick, and each tick lowers the count, updates the skip label and reposts itself until the
 * count reaches zero. dismiss, reached from the timer or from the skip label, stops the ticks,
 * removes the view and tells the listener which way the ad ended.
 */
package com.ixnelia.beauty.components.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.GuidanceData;
import com.ixnelia.beauty.util.ImageLoader;

/**
 * 启动页广告：盖在界面上显示广告图，倒计时结束或点“跳过”后移除
 */
public class SplashView extends FrameLayout {

    public interface AdListener {
        /**
         * @param timeOver true 倒计时结束，false 点了跳过
         */
        void onAdDismissed(boolean timeOver);

        void onAdClick();
    }

    private final TextView mTextSkip;
    private final AdListener listener;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With seconds 3 the label reads 3, then 2, then 1, and the third tick dismisses about
            // three seconds after show.
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismiss(true);
            } else {
                showSeconds();
                postDelayed(this, 1000);
            }
        }
    };

    private SplashView(Activity activity, int seconds, AdListener listener) {
        super(activity);
        this.listener = listener;
        this.secondsLeft = seconds;
        LayoutInflater.from(activity).inflate(R.layout.view_splash_ad, this, true);
        mTextSkip = findViewById(R.id.text_splash_skip);
        mTextSkip.setOnClickListener(v -> dismiss(false));
    }

    /**
     * 在 activity 上显示广告 seconds 秒
     */
    public static void show(Activity activity, int seconds, GuidanceData.DataBean dataBean, AdListener listener) {
        SplashView splashView = new SplashView(activity, seconds, listener);
        ImageView imageView = splashView.findViewById(R.id.image_splash_ad);
        ImageLoader.getInstance().load(activity, imageView, dataBean.getImgUrl());
        imageView.setOnClickListener(v -> listener.onAdClick());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashView.showSeconds();
        splashView.postDelayed(splashView.tick, 1000);
    }

    private void showSeconds() {
        mTextSkip.setText("跳过 " + secondsLeft);
    }

    private void dismiss(boolean timeOver) {
        // Removing the pending tick first keeps a skip from being followed by a second dismissal
        // from the timer.
        removeCallbacks(tick);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.onAdDismissed(timeOver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks when the view leaves the window by some other route, such as the
        // activity closing.
        removeCallbacks(tick);
    }
}
