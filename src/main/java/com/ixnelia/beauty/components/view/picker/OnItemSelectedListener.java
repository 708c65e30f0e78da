/*
 * Callback that receives the row index chosen on the string wheel.
 */
package com.ixnelia.beauty.components.view.picker;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
