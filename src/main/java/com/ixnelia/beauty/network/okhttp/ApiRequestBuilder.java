package com.ixnelia.beauty.network.okhttp;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ApiRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    ApiRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> a(RequestOptions options) {
        return (ApiRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> a(Object o) {
        return (ApiRequestBuilder<TranscodeType>) super.a(o);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> a(String string) {
        return (ApiRequestBuilder<TranscodeType>) super.a(string);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> a(Uri uri) {
        return (ApiRequestBuilder<TranscodeType>) super.a(uri);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> a(File file) {
        return (ApiRequestBuilder<TranscodeType>) super.a(file);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> a(Integer resourceId) {
        return (ApiRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> b() {
        return (ApiRequestBuilder<TranscodeType>) super.b();
    }
}
