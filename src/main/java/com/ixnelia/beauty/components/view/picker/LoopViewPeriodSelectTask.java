/*
 * A Runnable that, when run, passes the period wheel's current selected row to its listener; that
 * listener must be set by then.
 */
package com.ixnelia.beauty.components.view.picker;

final class LoopViewPeriodSelectTask
        implements Runnable {
    final LoopViewPeriod loopViewPeriod;

    LoopViewPeriodSelectTask(LoopViewPeriod loopviewperiod) {
        super();
        loopViewPeriod = loopviewperiod;
    }

    @Override
    public final void run() {
        loopViewPeriod.listener.onPeriodSelected(loopViewPeriod.getSelectedItem());
    }
}
