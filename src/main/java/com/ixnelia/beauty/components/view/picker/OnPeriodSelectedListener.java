/*
 * Callback that receives the row index chosen on the period wheel.
 */
package com.ixnelia.beauty.components.view.picker;

public interface OnPeriodSelectedListener {
    void onPeriodSelected(int position);
}
