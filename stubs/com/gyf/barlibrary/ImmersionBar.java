// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): hands each setting on to the served ImmersionBar 3.2.2 (com.gyf.immersionbar.ImmersionBar), which does the work.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(Activity activity) {
        bar = com.gyf.immersionbar.ImmersionBar.with(activity);
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * 透明导航栏，Activity全屏显示
     */
    public ImmersionBar transparentNavigationBar() {
        bar.transparentNavigationBar();
        return this;
    }

    /**
     * 状态栏颜色，资源文件（R.color.xxx）
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        bar.statusBarColor(statusBarColor);
        return this;
    }

    /**
     * 状态栏颜色值
     */
    public ImmersionBar statusBarColorInt(int statusBarColor) {
        bar.statusBarColorInt(statusBarColor);
        return this;
    }

    /**
     * 导航栏颜色，资源文件（R.color.xxx）
     */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        bar.navigationBarColor(navigationBarColor);
        return this;
    }

    /**
     * 状态栏字体深色或亮色
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    /**
     * 导航栏图标深色或亮色
     */
    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon) {
        bar.navigationBarDarkIcon(isDarkIcon);
        return this;
    }

    /**
     * 解决状态栏和布局重叠问题
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    /**
     * 用布局里的view占住状态栏的高度
     */
    public ImmersionBar statusBarView(int viewId) {
        bar.statusBarView(viewId);
        return this;
    }

    public void init() {
        bar.init();
    }

    /**
     * 3.x releases its state itself when the activity is destroyed, so nothing is left to do.
     */
    public void destroy() {
    }
}
