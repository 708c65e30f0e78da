// Stand-in for the Linkface liveness SDK (com.linkface.liveness.view.TimeViewContoller): counts down the time for one motion on a CircleTimeView and calls back when it runs out.
package com.linkface.liveness.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TimeViewContoller {

    private static final int MOTION_SECONDS = 10;

    private final CircleTimeView timeView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallBack callBack;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            timeView.setTime(seconds, MOTION_SECONDS);
            if (seconds > 0) {
                handler.postDelayed(this, 1000);
            } else if (callBack != null) {
                callBack.onTimeEnd();
            }
        }
    };

    public TimeViewContoller(CircleTimeView timeView) {
        this.timeView = timeView;
    }

    /**
     * Starts the count over from the full time.
     */
    public void start() {
        handler.removeCallbacks(tick);
        seconds = MOTION_SECONDS;
        timeView.setVisibility(View.VISIBLE);
        timeView.setTime(seconds, MOTION_SECONDS);
        handler.postDelayed(tick, 1000);
    }

    public void hide() {
        handler.removeCallbacks(tick);
        timeView.setVisibility(View.GONE);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onTimeEnd();
    }
}
