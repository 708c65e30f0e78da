/*
 * Wraps an OkHttp response body so that reading it publishes DownloadProgress events on RxBus.
 * Type and length come straight from the wrapped body. source() wraps the original source once and
 * caches it, so all reads share one byte count. Progress is posted at most about every 500 ms, and
 * if the final read falls inside that window the full count is posted again after a 500 ms delay.
 */
package com.ixnelia.beauty.module.home.util.upgrade;

import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class ProgressResponseBody  extends ResponseBody {
    private final ResponseBody responseBody;

    private okio.BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public okio.BufferedSource source() {
        // Created lazily and only once, because a second wrapper would start counting from zero
        // again.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            private long bytesRead = 0;
            private long lastUpdateTime = 0;

            @Override
            public long read(okio.Buffer sink, long byteCount) throws IOException {
                long bytesReadTemp = super.read(sink, byteCount);
                // A result of -1 marks the end of the stream and adds nothing to the count.
                bytesRead += bytesReadTemp == -1 ? 0 : bytesReadTemp;
                // lastUpdateTime starts at 0, so the first read always posts. With reads at 0, 200
                // and 600 ms, events go out at 0 and 600 ms, and the read at 200 ms is skipped
                // unless it completes the body.
                if ((System.currentTimeMillis() - lastUpdateTime) > 500) {
                    RxBus.post(new DownloadProgress(contentLength(), bytesRead));
                    lastUpdateTime = System.currentTimeMillis();
                } else if (bytesRead == contentLength()) {
                    // Handles a completing read that fell inside the throttle window by scheduling
                    // the full count on the io scheduler, so the final progress still arrives.
                    Observable.just(bytesRead).delay(500, TimeUnit.MILLISECONDS,
                            Schedulers.io()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long o) {
                            postProgress(o);
                        }

                        public void postProgress(Long value) {
                            RxBus.post(new DownloadProgress(contentLength(), bytesRead));
                        }
                    });
                }
                return bytesReadTemp;
            }
        };
    }

}
