/*
 * Uploads bytes through ImageUploader with a real OSS client pointed at the test backend. It
 * checks the success path, where the bytes are stored under the bucket and file name, and the
 * failure path, where the failure callback fires and a toast is shown. The OSS client finishes on
 * its own thread, so each callback counts down a latch that the test awaits before asserting.
 */
package com.ixnelia.beauty.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh latch; either callback
     * counts it down.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Written on the OSS thread and read after await; CountDownLatch makes what happened before
     * countDown visible after await returns.
     */
    private boolean succeeded;

    /**
     * The bucket's own domain (photos.oss.local) reaches the stand-in through an HTTP proxy setting,
     * so no name has to resolve.
     */
    private ImageUploader uploader(int port) {
        Context context = RuntimeEnvironment.getApplication();
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setProxyHost("127.0.0.1");
        configuration.setProxyPort(port);
        // With retries off, a failing upload reports after one attempt.
        configuration.setMaxErrorRetry(0);
        OSSClient client = new OSSClient(context, "http://photos.oss.local", new OSSPlainTextAKSKCredentialProvider("ak", "sk"), configuration);
        ImageUploader uploader = new ImageUploader(context, client, "photos");
        // The file name becomes the object key, read back below as photos/head.jpg.
        uploader.setFileName("head.jpg");
        uploader.setListener(new ImageUploader.UploadCallback() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                succeeded = true;
                done.countDown();
            }

            @Override
            public void onFailure() {
                done.countDown();
            }
        });
        return uploader;
    }

    @Test
    public void uploadsBytes() throws Exception {
        byte[] bytes = {1, 2, 3, 4};
        // The backend's port serves as the proxy port, so the client's PUT reaches the backend.
        uploader(backend.server.port()).upload(bytes);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(succeeded);
        // The server stores a PUT body under bucket/key, taking the bucket from the first label of
        // the Host name.
        assertArrayEquals(bytes, backend.server.stored("photos", "head.jpg"));
    }

    @Test
    public void refusedUploadFails() throws Exception {
        // Port 1 is used as the proxy so the connection is refused and the failure path runs.
        uploader(1).upload(new byte[]{1});
        // A longer wait than on success, leaving room for the connection failure to surface.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        assertTrue(!succeeded);
        // the OSS client calls back on its own thread; the toast shows on the main thread
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
    }
}
