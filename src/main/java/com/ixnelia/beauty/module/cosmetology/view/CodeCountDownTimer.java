/*
 * Runs a countdown. On each tick it either reports the remaining time to a TickListener or, when
 * none is set, writes the remaining seconds into the given TextView and keeps the view
 * unclickable. On finish it restores the view's text and clickability in both cases.
 */
package com.ixnelia.beauty.module.cosmetology.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixnelia.beauty.R;

/**
 * 倒计时
 */
public class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;
    private TickListener listener;
    private Context context;

    public CodeCountDownTimer(Context context, TextView tv, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        textView = tv;
    }

    @Override
    public void onTick(long l) {
        if (listener != null) {
            // Converts to whole seconds by integer division, so 59,400 ms left shows as 59.
            listener.onCountDown(false, l / 1000);
        } else {
            textView.setClickable(false);
            textView.setText(l / 1000 + "s后重新发送");
            textView.setTextColor(context.getResources().getColor(R.color.bg_color));
        }

    }

    @Override
    public void onFinish() {
        if (listener != null) {
            // The listener receives times 0 before the text is reset.
            listener.onCountDown(true, 0);
        }
        textView.setText("获取验证码");
        textView.setClickable(true);
        textView.setTextColor(context.getResources().getColor(R.color.bg_color));
    }

    public interface TickListener {
        void onCountDown(boolean isFinish, long times);
    }

}
