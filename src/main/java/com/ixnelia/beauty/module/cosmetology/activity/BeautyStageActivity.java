/*
 * Hosts BeautyStageFragment, created with "1", inside fragment_container, and offers start to open
 * the screen.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.cosmetology.fragment.BeautyStageFragment;

public class BeautyStageActivity extends BaseActivity {

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBeautyStageActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_stage;
    }

    @Override
    public void initView() {
        immersionBar.navigationBarColor(R.color.white).init();
    }

    @Override
    public void initData() {
        // The null check stops a second fragment from being added when the activity is recreated
        // and the fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BeautyStageFragment.newInstance("1"))
                    .commit();
        }
    }

    @Override
    public void setupPresenter() {

    }

    /**
     * No extras are passed; the fragment's argument is fixed in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BeautyStageActivity.class);
        context.startActivity(intent);
    }
}
