/*
 * A bottom-anchored dialog around the CharacterPickerView from dialog_picker. Cancel only
 * dismisses; confirm dismisses and then reports pickerView.getSelectedPosition() to the listener.
 * periodMode, fixed at construction, decides whether setSelection moves the period wheel or the
 * string wheel, and the window is stretched to full width and wrapped in height.
 */
package com.ixnelia.beauty.components.view.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixnelia.beauty.R;

/**
 * 底部弹出的选择器对话框：取消只关闭，确定把选中项的位置交给 OnPeriodSelectedListener 后关闭。
 * periodMode picks the period wheel of CharacterPickerView instead of the string wheel.
 */
public class PickerDialog extends Dialog {

    private CharacterPickerView pickerView;
    private boolean periodMode;
    private OnPeriodSelectedListener listener;

    public PickerDialog(Activity activity, boolean periodMode) {
        super(activity, R.style.bottom_style);
        this.periodMode = periodMode;
        // The content is set here, so the picker view can be filled before show.
        setContentView(R.layout.dialog_picker);
        pickerView = findViewById(R.id.picker_view);
        findViewById(R.id.tv_picker_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_picker_confirm).setOnClickListener(v -> onConfirm());
        Window window = getWindow();
        // getWindow can return null, in which case the dialog keeps the theme's default placement
        // and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        }
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    public void setSelection(int position) {
        if (periodMode) {
            pickerView.setSelectedPeriodIndex(position);
        } else {
            pickerView.setSelectedIndex(position);
        }
    }

    public void setOnPeriodSelectedListener(OnPeriodSelectedListener listener) {
        this.listener = listener;
    }

    private void onConfirm() {
        dismiss();
        // Without a listener, confirm only closes the dialog; the position is read after dismiss,
        // from the same view.
        if (listener != null) {
            listener.onPeriodSelected(pickerView.getSelectedPosition());
        }
    }
}
