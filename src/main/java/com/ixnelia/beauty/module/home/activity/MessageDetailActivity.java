/*
 * Shows one message's title, time and content under a fixed header with the app name. start puts
 * the MessageData.DataBean into the "xiaoxi" extra, and initData reads it back and fills the text
 * views. No presenter or injection is used, and the left header image closes the screen.
 */
package com.ixnelia.beauty.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.network.bean.MessageData;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_appname)
    TextView tvAppname;

    private MessageData.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiaoxi_detail;
    }


    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        centerText.setText("消息详情");
        tvAppname.setText(getResources().getString(R.string.app_name));
    }

    @Override
    public void initData() {
        // The cast needs the extra written by start; if the screen is launched without it,
        // dataBean is null and the next line throws.
        dataBean = (MessageData.DataBean) getIntent().getSerializableExtra("xiaoxi");
        tvTitle.setText(dataBean.getName());
        // The time text is the value of getTimeZone, shown unformatted.
        tvTime.setText(dataBean.getTimeZone());
        tvContent.setText(dataBean.getContent());
    }


    @Override
    public void setupPresenter() {

    }

    @OnClick(R.id.left_image)
    public void onClick() {
        finish();
    }

    /**
     * The bean goes in as a Serializable extra under the same "xiaoxi" key that initData reads.
     */
    public static void start(Context context, MessageData.DataBean dataBean) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("xiaoxi", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void inject(AppComponent appComponent) {
    }
}
