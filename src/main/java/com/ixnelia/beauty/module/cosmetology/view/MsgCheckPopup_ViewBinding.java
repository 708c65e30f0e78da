/*
 * Fills MsgCheckPopup's three view fields from the source view and sends clicks on the get-code,
 * confirm and close views to its onClick, then undoes all of this in unbind. Each lookup throws
 * when the id is missing, and the typed lookups also throw when the view is not of the requested
 * class. unbind sets the popup's fields to null and removes each listener, and it can run only
 * once.
 */
package com.ixnelia.beauty.module.cosmetology.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.CustomEditText;

public class MsgCheckPopup_ViewBinding implements Unbinder {
    private MsgCheckPopup target;

    private View getCodeView;
    private View confirmView;
    private View closeView;

    public MsgCheckPopup_ViewBinding(final MsgCheckPopup target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_msg_phone, "field 'tvPhone'",TextView.class);
        // tv_get_code is both a field and a click target, so it is looked up once and then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'",TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View didClick) {
                target.onClick(didClick);
            }
        });
        target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_check_code, "field 'etMsgCode'",CustomEditText.class);

        view = Utils.findRequiredView(source, R.id.tv_msg_check_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View didClick) {
                target.onClick(didClick);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_popup_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View didClick) {
                target.onClick(didClick);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is kept because this.target is set to null before the popup's fields are
        // cleared through it.
        MsgCheckPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvPhone = null;
        target.tvGetCode = null;
        // After this the popup's view fields are null, so any later use of them from the popup
        // would throw.
        target.etMsgCode = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
