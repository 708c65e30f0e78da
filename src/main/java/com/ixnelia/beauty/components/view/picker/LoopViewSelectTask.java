/*
 * A Runnable that reports the string wheel's selected row to its listener when run; the listener
 * must already be set.
 */
package com.ixnelia.beauty.components.view.picker;

final class LoopViewSelectTask implements Runnable {
    final LoopView loopView;

    LoopViewSelectTask(LoopView loopview) {
        super();
        loopView = loopview;
    }

    @Override
    public final void run() {
        loopView.listener.onItemSelected(loopView.getSelectedItem());
    }
}
