/*
 * Drives a picker view in one of two modes, a plain string wheel or a period wheel. setOptions and
 * setPeriodOptions each look up both wheels in the picker view, hide the wheel they do not use,
 * load their data, reset it to the first row and attach a listener. The periodMode flag they set
 * decides which wheel getSelectedPosition reads. The row setters act on the wheel fields, so one
 * of the two option methods must run first to fill them.
 */
package com.ixnelia.beauty.components.view.picker;

import android.view.View;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.BorrowMsgData;

import java.util.ArrayList;
import java.util.List;

final class CharacterPickerController {

    /**
     * The view both wheels are looked up in on every call to an option method.
     */
    private final CharacterPickerView pickerView;
    private LoopView loopView;
    private LoopViewPeriod loopViewPeriod;

    private List<String> items;
    private List<BorrowMsgData.Period> periods;
    /**
     * True after setPeriodOptions and false after setOptions; it only picks the wheel
     * getSelectedPosition reads.
     */
    private boolean periodMode = false;

    public CharacterPickerController(CharacterPickerView pickerView) {
        this.pickerView = pickerView;
    }

    /**
     * @Description : 设置选项列表
     */
    public void setOptions(List<String> options1) {
        periodMode = false;

        // A null list becomes an empty one, so the wheel never receives null.
        this.items = options1 == null ? new ArrayList<String>() : options1;

        loopView = pickerView.findViewById(R.id.j_options1);
        loopViewPeriod = pickerView.findViewById(R.id.j_options2);
        // In string mode the period wheel is hidden; setPeriodOptions hides the string wheel
        // instead.
        loopViewPeriod.setVisibility(View.GONE);

        loopView.setItems(items);
        loopView.setCurrentItem(0);
        loopView.refresh();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == -1)
                    return;
                // 滚动监听
            }
        });
        setSelectedIndex(0);
    }

    /**
     * @Description : 设置分期选项
     */
    public void setPeriodOptions(List<BorrowMsgData.Period> options, String rates) {
        periodMode = true;

        // A null list becomes an empty one before it reaches the period wheel.
        this.periods = options == null ? new ArrayList<BorrowMsgData.Period>() : options;

        loopView = pickerView.findViewById(R.id.j_options1);
        loopView.setVisibility(View.GONE);
        loopViewPeriod = pickerView.findViewById(R.id.j_options2);

        // The rates string goes to the wheel together with the periods.
        loopViewPeriod.setPeriods(periods, rates);
        loopViewPeriod.setCurrentItem(0);
        loopViewPeriod.refresh();
        loopViewPeriod.setListener(new OnPeriodSelectedListener() {
            @Override
            public void onPeriodSelected(int index) {
                if (index == -1)
                    return;
                // 滚动监听
            }
        });
        setSelectedPeriodIndex(0);
    }

    /**
     * @Description : 获取选中项的位置
     *
     */
    public int getSelectedPosition() {
        // Reads the wheel of the current mode, so after setPeriodOptions this is the period
        // wheel's row, not the string wheel's.
        return periodMode ? loopViewPeriod.getSelectedItem() : loopView.getSelectedItem();
    }

    /**
     * 设置选中的item位置
     * @param option1
     */
    public void setSelectedIndex(int option1) {
        // Moves only the string wheel; in period mode use setSelectedPeriodIndex.
        loopView.setCurrentItem(option1);
    }

    public void setSelectedPeriodIndex(int option2) {
        loopViewPeriod.setCurrentItem(option2);
    }


}
