/*
 * Version-update dialog that lists release notes and offers a confirm button. The constructor only
 * stores the note text and the force flag. onCreate builds the view, binds the fields with
 * ButterKnife, turns the notes split on "-" into rows for UpdateContentAdapter, and hides the
 * close image when the update is forced. Clicks reach onClick through the generated binding: close
 * dismisses the dialog and confirm calls onConfirm. The Back key is swallowed in onKeyDown.
 */
package com.ixnelia.beauty.module.mine.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.mine.setting.adapter.UpdateContentAdapter;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.StringUtils;

public class UpdateDialog extends Dialog {

    private String updateContent;
    private Context context;
    /**
     * true为强制更新
     */
    private boolean forceUpdate;

    /**
     * 版本更新内容展示
     */
    @BindView(R.id.recycle_update_content)
    RecyclerView mRecycleContent;

    /**
     * 关闭按钮
     */
    @BindView(R.id.img_update_close)
    ImageView mImageClose;

    private UpdateContentAdapter contentAdapter;

    public UpdateDialog(Context context, String updateContent, boolean forceUpdate) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.updateContent = updateContent;
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Binding must come after setContentView, since the generated binding looks the views up
        // in the inflated layout and throws if any are missing.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleContent.setLayoutManager(linearLayoutManager);
        contentAdapter = new UpdateContentAdapter(context);
        // The list that StringUtils.splitToList returns for updateContent and "-" becomes the
        // rows; a null result leaves the new adapter empty.
        contentAdapter.setData(StringUtils.splitToList(updateContent, "-"));
        mRecycleContent.setAdapter(contentAdapter);

        // With forceUpdate set, the close image is gone, which leaves confirm as the only button.
        if (forceUpdate) {
            mImageClose.setVisibility(View.GONE);
        } else {
            mImageClose.setVisibility(View.VISIBLE);
        }
        setCancelable(forceUpdate);
    }

    private void dismissDialog() {
        this.dismiss();
    }

    @OnClick({R.id.img_update_close, R.id.tv_update_confirm})
    public void onClick(View v) {
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                // 点击关闭
                case R.id.img_update_close:
                    dismissDialog();
                    break;
                // 点击确认
                case R.id.tv_update_confirm:
                    // onConfirm does nothing here unless it is overridden, so a confirm tap has no
                    // effect by itself.
                    onConfirm();
                    break;
            }
        }
    }

    /**
     * 点击确定按钮的回调
     */
    public void onConfirm() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK keeps the key away from Dialog's default handling, so
        // Back never cancels this dialog; all other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }
}
