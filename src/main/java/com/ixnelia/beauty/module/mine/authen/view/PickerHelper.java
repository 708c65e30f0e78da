/*
 * Builds picker dialogs for plain strings or loan periods. Each create method copies the caller's
 * list into a static list, binds that list to the dialog's picker view, starts at the first entry
 * and installs a listener that maps the chosen position back to an item for the callback. The
 * listener reads the static list when a selection happens, not when the dialog was built, so it
 * sees whatever items the same kind of picker bound most recently.
 */
package com.ixnelia.beauty.module.mine.authen.view;

import android.app.Activity;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.components.view.picker.CharacterPickerView;
import com.ixnelia.beauty.components.view.picker.OnPeriodSelectedListener;
import com.ixnelia.beauty.components.view.picker.PickerDialog;
import com.ixnelia.beauty.network.bean.BorrowMsgData;
import com.ixnelia.beauty.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器控件帮助类
 *
 */

public class PickerHelper {

    /**
     * Shared by every string picker and replaced on each createStringPicker call; periodItems does
     * the same for period pickers.
     */
    private static List<String> stringItems = new ArrayList<>();
    private static List<BorrowMsgData.Period> periodItems = new ArrayList<>();

    /**
     * 创建字符串选择器
     *
     */
    public static PickerDialog createStringPicker(final Activity context, final List<String> items, final PickerHelper.PickerCallback callback) {

        final PickerDialog dialog = new PickerDialog(context, false);
        bindStringItems(dialog.getPickerView(), items);

        dialog.setSelection(0);
        dialog.setOnPeriodSelectedListener(new OnPeriodSelectedListener() {
            @Override
            public void onPeriodSelected(int position) {
                if (callback != null) {
                    try {
                        // An out-of-range position, for instance after the list was rebound with
                        // fewer items, is reported and shown as a toast instead of crashing.
                        callback.onItemSelected(stringItems.get(position));
                    } catch (IndexOutOfBoundsException e) {
                        CrashReport.postCatchedException(e);
                        ToastUtils.getInstance().showToast(BaseApplication.getInstance(), "数据异常");
                    }
                }
            }
        });

        return dialog;
    }

    /**
     * 创建周期列表选择器
     *
     */
    public static PickerDialog createPeriodPicker(final Activity context,
                                                  final List<BorrowMsgData.Period> items,
                                                  final String precisionText,
                                                  final PickerHelper.PickerCallback callback) {

        final PickerDialog dialog = new PickerDialog(context, true);
        bindPeriodItems(dialog.getPickerView(), items, precisionText);

        dialog.setSelection(0);
        dialog.setOnPeriodSelectedListener(new OnPeriodSelectedListener() {
            @Override
            public void onPeriodSelected(int position) {
                if (callback != null) {
                    try {
                        // Passes the chosen period's count and its per-period rate; this picker
                        // never calls onItemSelected.
                        callback.onPeriodSelected(periodItems.get(position).getPeriodsNum(), periodItems.get(position).getEachPeriodRate());
                    } catch (IndexOutOfBoundsException e) {
                        CrashReport.postCatchedException(e);
                        ToastUtils.getInstance().showToast(BaseApplication.getInstance(), "数据异常");
                    }
                }
            }
        });

        return dialog;
    }

    private static void bindStringItems(CharacterPickerView pickerView, List<String> items) {
        // Cleared first so entries from an earlier picker are not left ahead of the new ones.
        stringItems.clear();
        stringItems.addAll(items);
        pickerView.setPicker(stringItems);
    }

    private static void bindPeriodItems(CharacterPickerView pickerView, List<BorrowMsgData.Period> items, String precisionText) {
        periodItems.clear();
        periodItems.addAll(items);
        pickerView.setPeriodPicker(periodItems, precisionText);
    }

    /**
     * Callers implement both methods even though each picker type calls only one of them.
     */
    public interface PickerCallback {
        void onPeriodSelected(int periodNum, double eachPeriodRate);
        void onItemSelected(String item);
    }
}
