/*
 * Turns the period wheel's message codes into calls on it: 1000 redraws, 2000 starts a fling
 * smooth scroll and 3000 notifies the selection. Other codes are ignored.
 */
package com.ixnelia.beauty.components.view.picker;

import android.os.Handler;
import android.os.Message;

final class LoopViewPeriodHandler extends Handler {
    final LoopViewPeriod loopViewPeriod;

    LoopViewPeriodHandler(LoopViewPeriod loopviewperiod) {
        // The no-argument Handler constructor binds it to the looper of the creating thread, where
        // handleMessage then runs.
        super();
        loopViewPeriod = loopviewperiod;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 2000:
                loopViewPeriod.smoothScroll(LoopViewPeriod.ActionType.FLING);
                break;

            case 3000:
                loopViewPeriod.notifyItemSelected();
                break;

            case 1000:
                loopViewPeriod.invalidate();
                break;
        }
    }
}
