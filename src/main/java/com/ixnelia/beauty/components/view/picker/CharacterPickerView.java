/*
 * Frame that inflates the picker layout and forwards each setter and getter to a
 * CharacterPickerController, which is built on this view after the inflation.
 */
package com.ixnelia.beauty.components.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.BorrowMsgData;

import java.util.List;

/**
 * 选择器控件：布局里有字符串滚轮 j_options1 和分期滚轮 j_options2，由 CharacterPickerController 选用其一。
 */
public class CharacterPickerView extends FrameLayout {

    private CharacterPickerController controller;

    public CharacterPickerView(Context context) {
        // Passes null attributes so that both constructors inflate the layout once and build one
        // controller.
        this(context, null);
    }

    public CharacterPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_character_picker, this);
        // Built once per view, and every public method below calls through it.
        controller = new CharacterPickerController(this);
    }

    public void setPicker(List<String> options) {
        controller.setOptions(options);
    }

    public void setPeriodPicker(List<BorrowMsgData.Period> options, String rates) {
        controller.setPeriodOptions(options, rates);
    }

    public int getSelectedPosition() {
        return controller.getSelectedPosition();
    }

    public void setSelectedIndex(int position) {
        controller.setSelectedIndex(position);
    }

    public void setSelectedPeriodIndex(int position) {
        controller.setSelectedPeriodIndex(position);
    }
}
