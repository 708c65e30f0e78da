// Stand-in for the Linkface liveness SDK (com.linkface.liveness.network.LFLiDownloadManager): the licence download. The licence source never grants a licence, so every download reports failure on the main thread.
package com.linkface.liveness.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LFLiDownloadManager {

    private static LFLiDownloadManager instance;

    private LFLiDownloadManager() {
    }

    public static synchronized LFLiDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new LFLiDownloadManager();
        }
        return instance;
    }

    public void downLoadLic(String url, DownloadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDownload(false, "活体检测授权获取失败"));
    }

    public interface DownloadListener {
        void onDownload(boolean success, String message);
    }
}
