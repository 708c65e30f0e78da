/*
 * Drives a countdown on a verification-code TextView through Android's CountDownTimer, which calls
 * onTick once per interval and onFinish at the end. While it ticks, a CountDownListener gets the
 * remaining whole seconds; with no listener, the TextView is made unclickable and shows the count
 * in a fixed color. onFinish resets the label, clickability and the caller's color even when a
 * listener is set.
 */
package com.ixnelia.beauty.module.login.countdown;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;
    /**
     * Must be a string Color.parseColor accepts, or onFinish throws IllegalArgumentException.
     */
    private String defaultColor;
    private CountDownListener listener;

    public interface CountDownListener{
        void onCountdownUpdate(boolean finish, long time);
    }

    public CodeCountDownTimer(TextView textView,
                              long millisInFuture,
                              long down,
                              String color) {
        super(millisInFuture, down);
        this.textView = textView;
        this.defaultColor = color;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (listener != null) {
            listener.onCountdownUpdate(false, millisUntilFinished / 1000);
        }else {
            textView.setClickable(false);
            // Integer division truncates, so 59,500 ms left shows 59.
            textView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            textView.setTextColor(Color.parseColor("#9F9D98"));
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onCountdownUpdate(true, 0);
        }

        textView.setText("获取");

        textView.setClickable(true);
        textView.setTextColor(Color.parseColor(defaultColor));
    }
}
