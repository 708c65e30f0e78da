package com.ixnelia.beauty.module.home.util.upgrade;

import c.h;
import c.l;
import c.s;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

class ProgressResponseBody  extends ResponseBody {
    private final ResponseBody responseBody;

    private c.e bufferedSource;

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
    public c.e source() {
        if (bufferedSource == null) {
            bufferedSource = l.a(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private s wrapSource(s source) {
        return new h(source) {

            private long bytesRead = 0;
            private long lastUpdateTime = 0;

            @Override
            public long read(c.c_2 sink, long byteCount) throws IOException {
                long bytesReadTemp = super.read(sink, byteCount);
                bytesRead += bytesReadTemp == -1 ? 0 : bytesReadTemp;
                if ((System.currentTimeMillis() - lastUpdateTime) > 500) {
                    RxBus.post(new DownloadProgress(contentLength(), bytesRead));
                    lastUpdateTime = System.currentTimeMillis();
                } else if (bytesRead == contentLength()) {
                    d.d_2.a(bytesRead).a(500, TimeUnit.MILLISECONDS,
                            d.g.a_2.a()).a(new d.c.b_2() {
                        @Override
                        public void call(Object o) {
                            postProgress((Long) o);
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
