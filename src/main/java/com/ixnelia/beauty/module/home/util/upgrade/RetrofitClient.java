/*
 * Lazily builds a single Retrofit UpdateApi whose OkHttp client wraps every network response body
 * in ProgressResponseBody, so any download made through it reports progress on RxBus. The base URL
 * only satisfies Retrofit's builder, since downloadFile takes the full address through @Url.
 * Connect, read and write timeouts are 30 seconds each.
 */
package com.ixnelia.beauty.module.home.util.upgrade;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

class RetrofitClient {

    /**
     * volatile lets the double-checked locking publish a fully constructed instance.
     */
    private static volatile RetrofitClient instance;

    private UpdateApi api;

    static final RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private RetrofitClient() {
        api = new Retrofit.Builder()
                // 下载接口随便填一个网址
                .baseUrl("https://downloads.example/")
                .client(createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(UpdateApi.class);
    }

    UpdateApi getApi() {
        return api;
    }

    private static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        // The network interceptor swaps in the counting body before the response reaches the
        // caller.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body())).build();
            }
        });

        return builder.build();
    }

    public interface UpdateApi {
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }

}
