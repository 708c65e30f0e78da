package com.ixnelia.beauty.util;

import android.content.Context;
import android.widget.Toast;

/**
 * @description Toast提示工具类
 */
public class ToastUtils {

    private volatile static ToastUtils instance = null;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 短时间显示提示
     */
    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
