/*
 * Bottom-anchored dialog whose only content is an AddressWidget. It forwards both listeners to the
 * widget, and each time it is shown it has the widget reset and fetch the provinces.
 */
package com.ixnelia.beauty.components.view.address.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixnelia.beauty.R;

/**
 * 底部弹出的地址选择框，内容是 AddressWidget；每次显示都从省份开始选。
 */
public class AddressDialog extends Dialog {

    private AddressWidget addressWidget;

    public AddressDialog(Context context) {
        super(context, R.style.bottom_style);
        addressWidget = new AddressWidget(context);
        setContentView(addressWidget);
        Window window = getWindow();
        // Sets a full-width, content-high window at the bottom of the screen with the bottom-sheet
        // animation.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        }
    }

    public void setAddressDialogListener(AddressDialogListener listener) {
        addressWidget.setAddressDialogListener(listener);
    }

    public void setOnAddressSelectedListener(AddressWidget.AddressSelectedListener listener) {
        addressWidget.setOnAddressSelectedListener(listener);
    }

    @Override
    public void show() {
        // loadProvinces runs after super.show, so the loading callbacks fire while the dialog is
        // already visible.
        super.show();
        addressWidget.loadProvinces();
    }
}
