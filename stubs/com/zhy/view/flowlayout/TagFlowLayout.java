// Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout filled from a TagAdapter; tapping a tag toggles its selected state.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // A click that a child view handles itself does not reach the tag.
            tagView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
            addView(tagView);
        }
    }
}
