/*
 * A timer task that eases a LoopView's scroll offset to rest after a fling. Each run moves
 * totalScrollY by a tenth of the remaining distance, at least one unit in its direction, and posts
 * message 1000 to the view's handler. Once the distance reaches zero it cancels the future task
 * and posts 3000.
 */
package com.ixnelia.beauty.components.view.picker;

import java.util.TimerTask;

final class LoopViewFlingTask extends TimerTask {
    int initialVelocity;
    final LoopView loopView;
    int remainingDistance;
    int step;

    LoopViewFlingTask(LoopView loopview, int initialVelocity) {
        super();
        loopView = loopview;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks the task as not yet started. The first run replaces it with
        // initialVelocity.
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = initialVelocity;
        }
        // Steps shrink with the remainder: 50 gives 5, then 45 gives 4 (4.5 truncated), then 41
        // gives 4.
        step = (int) (remainingDistance * 0.1F);
        // Truncation yields 0 once the remainder is below 10 in size, so a step of ±1 keeps it
        // moving; e.g. 3 goes to 2, 1, 0.
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // The step never exceeds the remainder in size, so the remainder ends exactly at zero and
        // never crosses it.
        if (Math.abs(remainingDistance) <= 0) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(3000);
            return;
        } else {
            // The offset grows by the same step the remainder loses, so the total offset change
            // always equals initialVelocity when the task ends.
            loopView.totalScrollY = loopView.totalScrollY + step;
            loopView.handler.sendEmptyMessage(1000);
            remainingDistance = remainingDistance - step;
            return;
        }
    }
}
