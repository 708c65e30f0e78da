/*
 * Shows one information item's title and image, received as a Serializable extra. start puts the
 * DataBean under "information", and initData reads it back and fills the views. There is no
 * presenter and no request, so the screen depends wholly on that extra; the back arrow only
 * finishes.
 */
package com.ixnelia.beauty.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.network.bean.InformationData;
import com.ixnelia.beauty.util.ImageLoader;

/**
 * 资讯详情：显示首页推荐的一条资讯
 */
public class InformationActivity extends BaseActivity {

    private InformationData.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void initView() {
        // White status and navigation bars with dark status icons; fitsSystemWindows keeps the
        // content below the status bar.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        ((TextView) findViewById(R.id.center_text)).setText("资讯详情");
        findViewById(R.id.left_image).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // Null if the activity was started without the "information" extra, so it must be launched
        // through start before getTitle is reached.
        dataBean = (InformationData.DataBean) getIntent().getSerializableExtra("information");
        ((TextView) findViewById(R.id.text_information_title)).setText(dataBean.getTitle());
        ImageLoader.getInstance().load(this, (ImageView) findViewById(R.id.image_information), dataBean.getImageUrl());
    }

    /**
     * 打开一条资讯
     */
    public static void start(Context context, InformationData.DataBean dataBean) {
        Intent intent = new Intent(context, InformationActivity.class);
        // The key must match the one initData reads, and the DataBean travels through
        // Serializable.
        intent.putExtra("information", dataBean);
        context.startActivity(intent);
    }

    /**
     * No presenter: everything shown comes from the extra, with no network request.
     */
    @Override
    public void setupPresenter() {
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectInformationActivity(this);
    }
}
