/*
 * Builds the app's OkHttpClient and its API service object. The constructor captures app version,
 * process name, channel and device id once. buildHttpClient then makes a client with 60-second
 * timeouts, connection retry, a disk cache and the inner HeaderInterceptor, choosing between two
 * builder setups by the static ApiUrls.isApiHostChanged flag. The interceptor stamps the captured
 * values plus the stored user's id and token onto every request as headers, sends it, then logs
 * the request body and a copy of the response body. ProvideOkHttpClientFactory calls
 * buildHttpClient, and ProvideApiFactory passes that client to createApi.
 */
package com.ixnelia.beauty.network.okhttp;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.config.ApiUrls;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.util.AppInfoUtils;
import com.ixnelia.beauty.util.LogUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.network.bean.UserBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class HttpClientConfig {

    /**
     * These four values are read once in the constructor and sent as headers on every request; a
     * change at runtime shows up only in a new HttpClientConfig.
     */
    private String appVersion;

    private String packageId;

    private String channelType;

    private String deviceNumber;

    /**
     * OkHttp's header builder rejects null values, so each of these four lookups must return
     * non-null or every request fails inside the interceptor.
     */
    public HttpClientConfig() {
        this.appVersion = AppInfoUtils.getVersionName();
        this.packageId = AppInfoUtils.getProcessName();
        this.channelType = AppInfoUtils.getChannelName();
        this.deviceNumber = AppInfoUtils.getAndroidId();
    }

    /**
     * 构建OkHttpClient
     *
     * @return OkHttpClient
     */
    public OkHttpClient buildHttpClient() {
        // Both client setups share this one cache directory under the app cache dir, so building a
        // second client points a second Cache at the same files.
        File cacheFile = new File(BaseApplication.getInstance().getCacheDir().getAbsolutePath(),
                "ShopHttpCache");
        // The size limit is in bytes: 1024 * 1024 * 100 = 104,857,600, that is 100 MiB.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);
        // 切换接口地址后信任所有证书和主机名
        if (ApiUrls.isApiHostChanged) {
            return new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .sslSocketFactory(createSslSocketFactory(), trustAllManager)
                    .addInterceptor(new HeaderInterceptor())
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslSession) {
                            return true;
                        }
                    })
                    .retryOnConnectionFailure(true)
                    .cache(cache)
                    .build();
        }
        // Default setup: same timeouts, retry and cache, with the platform's standard TLS
        // handling; as an application interceptor, HeaderInterceptor runs once per call, ahead of
        // OkHttp's cache.
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .cache(cache)
                .build();
    }

    /**
     * 重写okhttp请求参数，加入header等信息
     */
    class HeaderInterceptor implements Interceptor {

        /**
         * Rebuilds the request with headers, sends it, and only then logs the request body and
         * response body, so logging never delays the send and a failed proceed skips both logs.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();

            // Fallbacks for a signed-out user: the userId header becomes the literal noUserId and
            // the token header is empty.
            String userId = "noUserId";
            String token = "";
            // The user is read from preferences on each request, so login and logout take effect
            // without rebuilding the client.
            UserBean user = PreferenceHelper.getUser(BaseApplication.getInstance());
            if (user != null) {
                userId = user.getUserId();
                token = user.getToken();
            }

            // header() replaces any existing value of the same name, so a caller's own userId or
            // token header is overwritten here.
            Request newRequest = oldRequest.newBuilder()
                    .header("packageId", packageId)
                    .header("userId", userId)
                    .header("token", token)
                    .header("appVersion", appVersion)
                    .header("appType", "1")
                    .header("channelType", channelType)
                    .header("deviceNumber", deviceNumber)
                    .method(oldRequest.method(), oldRequest.body())
                    .url(oldRequest.url())
                    .build();
            Response response = chain.proceed(newRequest);

            // Reused first for the request text and then for the response text.
            String bodyToString = "";
            final RequestBody requestBody = newRequest.body();
            if (requestBody != null) {
                final Buffer buffer = new Buffer();
                // Serialises the body into a separate buffer for logging; the request itself has
                // already been sent with its own body.
                requestBody.writeTo(buffer);

                // UTF-8 is used when the body has no content type or when the content type carries
                // no charset parameter.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(Charset.forName("UTF-8"));
                }
                bodyToString = buffer.readString(charset);
                // Empty request bodies are not logged.
                if (StringUtils.hasLength(bodyToString)) {
                    LogUtils.logRequest(newRequest.url().toString(), bodyToString);
                }

            }

            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            MediaType contentType = responseBody.contentType();
            // Pulls the whole response body into the source's buffer, so it is held in memory
            // however large it is.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            // Reads from a clone so the original buffer stays unread; reading it directly would
            // consume the body and hand the caller an empty response.
            bodyToString = buffer.clone().readString(charset);

            // Unlike the request, the response is logged even when its body is empty.
            LogUtils.logResponse(newRequest.url().toString(), newRequest.method(), bodyToString);

            return response;
        }
    }

    private final X509TrustManager trustAllManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    };

    private SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[]{trustAllManager},
                    new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return ssfFactory;
    }

    /**
     * 创建api Client
     *
     * @param httpClient 重写请求参数的OkHttpClient
     * @return api service
     */
    protected BeautyApi createApi(OkHttpClient httpClient) {
        // ProvideApiFactory calls this with the client from its provider and throws if the result
        // is null.
        return BeautyApi.create(httpClient);
    }

}
