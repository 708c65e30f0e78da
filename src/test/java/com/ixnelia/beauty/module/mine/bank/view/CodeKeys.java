package com.ixnelia.beauty.module.mine.bank.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixnelia.beauty.R;

/**
 * Test helper: the open SMS-code dialog of a screen, and typing a code on its keyboard as a finger would.
 */
public final class CodeKeys {

    private CodeKeys() {
    }

    /** The code dialog the screen shows, or null. */
    public static InputMsgCodeDialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputMsgCodeDialog && f.isVisible()) {
                return (InputMsgCodeDialog) f;
            }
        }
        return null;
    }

    /** Taps the keys of the code, one digit after another. */
    public static void type(InputMsgCodeDialog dialog, String code) {
        View keyboard = dialog.getDialog().findViewById(R.id.custom_key_board);
        for (char c : code.toCharArray()) {
            key((ViewGroup) keyboard, String.valueOf(c)).performClick();
        }
    }

    private static View key(ViewGroup group, String digit) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                View found = key((ViewGroup) child, digit);
                if (found != null) {
                    return found;
                }
            } else if (child instanceof TextView && digit.equals(((TextView) child).getText().toString().trim())) {
                return child;
            }
        }
        return null;
    }
}
