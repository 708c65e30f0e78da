/*
 * Uploads a byte array to object storage through the OSS client passed in and forwards the results
 * to an optional UploadCallback. Callers construct it with the client and url, set the file name
 * and listener, then call upload. The url and fileName fill the request's bucket and object key.
 * Progress, success and failure reach the listener only if one is set; failures also show a toast
 * and are reported to the crash service, whether or not a listener exists.
 */
package com.ixnelia.beauty.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 图片上传器
 */
public class ImageUploader {

    private Context context;
    private OSS client;
    private String url;
    private String fileName;
    /**
     * Public and also settable through setListener; every callback checks it for null, so uploads
     * work without one.
     */
    public UploadCallback listener;

    /**
     * onFailure carries no details; the exceptions are reported inside ImageUploader itself.
     */
    public interface UploadCallback {
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);

        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure();
    }

    public ImageUploader(Context context, OSS client, String url) {
        this.context = context;
        this.client = client;
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Set fileName first, or null is passed to PutObjectRequest as the file name.
     */
    public void upload(byte[] data) {
        // fileName is read when upload is called, so setFileName must come first.
        PutObjectRequest request = new PutObjectRequest(url, fileName, data);

        request.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (listener != null) {
                    listener.onProgress(request, currentSize, totalSize);
                }
            }
        });

        // asyncPutObject returns at once, and the result arrives through the callback below.
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (listener != null) {
                    listener.onSuccess(request, result);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientExcepion, ServiceException serviceException) {
                if (listener != null) {
                    // The listener is told first, before any toast is shown.
                    listener.onFailure();
                }

                // The client and service errors are checked separately, so when both are present
                // two toasts are shown and two reports are sent.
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
