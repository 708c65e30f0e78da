/*
 * Lazy singleton that shows short toasts. Calls from a thread other than the main one are
 * re-posted to the main looper, so Toast is only ever created on the main thread.
 */
package com.ixnelia.beauty.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * @description Toast提示工具类
 */
public class ToastUtils {

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private volatile static ToastUtils instance = null;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                // Checked again under the lock because two threads can both pass the outer check
                // before either creates the instance.
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 短时间显示提示 (其他线程调用时转到主线程显示)
     */
    public void showToast(Context context, String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters the same method on the main thread, where the looper check then passes and
            // the toast is shown.
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, message));
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
