package com.ixnelia.beauty.util;

import android.content.Context;

import com.alibaba.a.a.a.a.a_2;
import com.alibaba.a.a.a.c_2;
import com.alibaba.a.a.a.d.i;
import com.alibaba.a.a.a.d.j;
import com.alibaba.a.a.a.e_2;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 图片上传器
 */
public class ImageUploader {

    private Context context;
    private c_2 client;
    private String url;
    private String fileName;
    /**
     * While this is null, progress and results are dropped. Failures still toast and report.
     */
    public UploadCallback listener;

    public interface UploadCallback {
        void onProgress(i request, long currentSize, long totalSize);

        void onSuccess(i request, j result);

        void onFailure();
    }

    public ImageUploader(Context context, c_2 client, String url) {
        this.context = context;
        this.client = client;
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Set fileName first, or null is passed to i as the file name.
     */
    public void upload(byte[] data) {
        i request = new i(url, fileName, data);

        request.a(new com.alibaba.a.a.a.a.b_2<i>() {
            @Override
            public void a(i request, long currentSize, long totalSize) {
                if (listener != null) {
                    listener.onProgress(request, currentSize, totalSize);
                }
            }
        });

        client.a(request, new a_2<i, j>() {
            @Override
            public void a(i request, j result) {
                if (listener != null) {
                    listener.onSuccess(request, result);
                }
            }

            @Override
            public void a(i request, com.alibaba.a.a.a.b_2 clientExcepion, e_2 serviceException) {
                // The listener is notified before any toast. If both exceptions are present, both
                // toasts are shown and both are reported.
                if (listener != null) {
                    listener.onFailure();
                }

                if (clientExcepion != null) {
                    ToastUtils.getInstance().showToast(context, "图片上传失败");
                    CrashReport.postCatchedException(clientExcepion);
                }
                if (serviceException != null) {
                    ToastUtils.getInstance().showToast(context, "服务异常，图片上传失败");
                    CrashReport.postCatchedException(serviceException);
                }
            }
        });
    }

    public void setListener(UploadCallback listener) {
        this.listener = listener;
    }
}
