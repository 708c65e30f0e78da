/*
 * Keeps the running Application in a static field from onCreate on, and sets up logging by the
 * debug flag and the image directories there. It builds the Dagger network component on the first
 * getApiClient call and returns that same instance afterwards.
 */
package com.ixnelia.beauty;

import android.app.Application;

import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerAppComponent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.network.okhttp.AppModule;
import com.ixnelia.beauty.network.okhttp.HttpClientConfig;
import com.ixnelia.beauty.util.ImageFileUtils;
import com.ixnelia.beauty.util.LogUtils;

/**
 * Application。getInstance() is set in onCreate, before any screen asks for getApiClient().
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate assigns it, so getInstance answers null before the application is
     * created.
     */
    private static BaseApplication instance;

    /**
     * 网络注入器，第一次使用时创建
     */
    private AppComponent appComponent;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogUtils.init(CommonConstants.isDebugMode);
        ImageFileUtils.initDirs(this);
    }

    public AppComponent getApiClient() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .setNetworkModule(new AppModule(this))
                    .setOkHttpConfigModule(new HttpClientConfig())
                    .build();
        }
        return appComponent;
    }
}
