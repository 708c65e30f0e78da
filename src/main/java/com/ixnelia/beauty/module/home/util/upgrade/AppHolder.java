/*
 * Gives the upgrade package a Context, set once when this class initializes.
 */
package com.ixnelia.beauty.module.home.util.upgrade;

import android.content.Context;

import com.ixnelia.beauty.BaseApplication;

/**
 * 升级下载用的应用 Context
 */
class AppHolder {

    static Context context = BaseApplication.getInstance();
}
