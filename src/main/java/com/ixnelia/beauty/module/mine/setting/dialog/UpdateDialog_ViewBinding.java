/*
 * Generated ButterKnife binding for UpdateDialog, created when onCreate calls ButterKnife.bind
 * with the dialog. The constructor assigns the note list and the close image. It routes clicks on
 * the close image and the confirm text to UpdateDialog.onClick through DebouncingOnClickListener,
 * which drops rapid repeat clicks. Both click views are kept so that unbind can remove their
 * listeners and null the dialog's fields.
 */
package com.ixnelia.beauty.module.mine.setting.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View mImageCloseView;
    private View confirmView;

    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        View view;
        target.mRecycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_update_content, "field 'mRecycleContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_update_close, "field 'mImageClose' and method 'onClick'");
        target.mImageClose = Utils.castView(view, R.id.img_update_close, "field 'mImageClose'", ImageView.class);
        mImageCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The confirm text has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_update_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        // Nulling target first makes a repeated unbind throw rather than touch the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleContent = null;
        target.mImageClose = null;

        mImageCloseView.setOnClickListener(null);
        mImageCloseView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
