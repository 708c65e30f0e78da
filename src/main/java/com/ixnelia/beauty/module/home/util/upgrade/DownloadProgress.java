/*
 * Holds an immutable snapshot of a download, with the expected total bytes and the bytes read so
 * far, posted on RxBus while an APK downloads.
 */
package com.ixnelia.beauty.module.home.util.upgrade;

public class DownloadProgress {

    private long total;
    private long current;

    public DownloadProgress(long total, long current) {
        this.total = total;
        this.current = current;
    }

    public long getTotal() {
        return total;
    }

    public long getCurrent() {
        return current;
    }

    public boolean isNotFinished() {
        // Uses exact equality, so the download counts as finished only when current matches total.
        return total != current;
    }

}
