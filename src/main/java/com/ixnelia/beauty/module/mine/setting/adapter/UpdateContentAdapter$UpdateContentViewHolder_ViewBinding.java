/*
 * Generated ButterKnife binding for one update-content row. It is created when the holder's
 * constructor calls ButterKnife.bind. The constructor sets mTextItem from the item view, and
 * unbind nulls that field again, throwing if it is called twice.
 */
package com.ixnelia.beauty.module.mine.setting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class UpdateContentAdapter$UpdateContentViewHolder_ViewBinding implements Unbinder {
    private UpdateContentAdapter.UpdateContentViewHolder target;

    public UpdateContentAdapter$UpdateContentViewHolder_ViewBinding(UpdateContentAdapter.UpdateContentViewHolder target, View source) {
        this.target = target;

        target.mTextItem = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextItem'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateContentAdapter.UpdateContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextItem = null;
    }
}
