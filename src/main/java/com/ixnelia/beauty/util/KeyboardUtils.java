/*
 * Shows and hides the soft keyboard for an Activity. Hiding uses the window token of the currently
 * focused view, and showing focuses an EditText and sets the window's soft input mode.
 */
package com.ixnelia.beauty.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * @description 键盘相关工具类
 */
public class KeyboardUtils {

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view has focus, because a window token is needed to hide the
        // keyboard.
        if (imm != null && imm.isActive() && activity.getCurrentFocus() != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard open if it was forced open.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Sets a mode on the whole window, so it stays in effect for later focus changes in this
        // Activity.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
