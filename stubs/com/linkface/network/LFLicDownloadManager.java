// Stand-in for the Linkface OCR SDK (com.linkface.network.LFLicDownloadManager): the licence download for card scans. The licence source never grants a licence, so every download reports failure on the main thread.
package com.linkface.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LFLicDownloadManager {

    private static LFLicDownloadManager instance;

    private LFLicDownloadManager() {
    }

    public static synchronized LFLicDownloadManager getInstance() {
        if (instance == null) {
            instance = new LFLicDownloadManager();
        }
        return instance;
    }

    public void downLoadLic(Context context, String url, String licPath, DownloadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDownload(false, "证件识别授权获取失败"));
    }

    public interface DownloadListener {
        void onDownload(boolean success, String message);
    }
}
