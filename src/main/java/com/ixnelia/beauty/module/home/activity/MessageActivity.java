/*
 * Shows the system-message screen. Its list, adapter and refresh layout are wired up, but the list
 * stays hidden behind the no-data layout, because initData loads nothing and the refresh handler
 * is empty. The right header image toggles a mark-all-read label, and tapping that label or
 * touching the touch area hides it again. Presenter callbacks only close the loading indicator,
 * except on error, where the failure is also reported.
 */
package com.ixnelia.beauty.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.home.adapter.MessageAdapter;
import com.ixnelia.beauty.module.home.contract.HomeOtherView;
import com.ixnelia.beauty.module.home.presenter.HomeOtherPresenter;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageActivity extends BaseRVActivity<HomeOtherPresenter> implements HomeOtherView, MessageAdapter.MessageActionListener {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycle)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;
    @BindView(R.id.right_image)
    ImageView mImageRight;
    @BindView(R.id.tv_allread)
    TextView tvAllread;
    @BindView(R.id.touch_fragment)
    LinearLayout touchFragment;

    /**
     * Filled from the stored user in initView; stays null when PreferenceHelper returns no user.
     */
    private String userId;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        // A white status bar with dark icons keeps the icons readable on the white header.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        mTextTitle.setText("系统消息");
        mImageRight.setVisibility(View.VISIBLE);
        mImageRight.setImageResource(R.mipmap.meaasge_icon);
        touchFragment.setOnTouchListener((view, motionEvent) -> onTouchHideAllread(view, motionEvent));
        UserBean bean = PreferenceHelper.getUser(this);
        if (bean != null) {
            userId = bean.getUserId();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The activity registers itself as the adapter's listener, so row read and delete actions
        // arrive at onRead and onDelete.
        adapter = new MessageAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Only pull-to-refresh is enabled; its handler has no body, and finishRefresh is reached
        // only through onError2.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        // The empty state is shown and the list hidden from the start; no code in this class
        // switches them back.
        mLayoutNoData.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    /**
     * Hides the mark-all-read label on any touch of the touch area. It returns false so the event
     * is not consumed and still reaches the touched views.
     */
    private boolean onTouchHideAllread(View view, MotionEvent motionEvent) {
        if (tvAllread.getVisibility() == View.VISIBLE) {
            tvAllread.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and injects this activity, which
        // supplies its HomeOtherPresenter.
        DaggerBeautyComponent
                .builder()
                .initialize(appComponent)
                .build()
                .injectMessageActivity(this);
    }

    /**
     * Loading is dismissed and the refresh layout stops refreshing and loading before the error
     * goes to CommonUtils.handleException.
     */
    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        CommonUtils.handleException(this, msg, throwable);
    }

    /**
     * Only the loading indicator is closed here; the refresh layout's state is left as it is.
     */
    @Override
    public void onFinish() {
        dismissLoading();
    }

    @OnClick({R.id.left_image, R.id.right_image, R.id.tv_allread})
    public void onViewClicked(View view) {
        // Clicks that ClickFilter rejects for this view id are dropped before any branch runs.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            // Toggles the label: visible becomes gone, and gone or invisible becomes visible.
            case R.id.right_image:
                if (tvAllread.getVisibility() == View.VISIBLE) {
                    tvAllread.setVisibility(View.GONE);
                } else {
                    tvAllread.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping the label only hides it; nothing else runs in this branch.
            case R.id.tv_allread:
                tvAllread.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * No new-task flag is added, so the context is expected to be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onRead(String messageId, String messageType) {

    }

    @Override
    public void onDelete(String messageId, String messageType) {

    }
}
