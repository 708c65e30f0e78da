/*
 * Subclasses Glide's RequestBuilder only to narrow return types, so chained calls keep the
 * ApiRequestBuilder type. Each override forwards to the superclass and casts the result back.
 */
package com.ixnelia.beauty.network.okhttp;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

public class ApiRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can create one; MyRequestManager.as is the
     * place that does.
     */
    ApiRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // The cast holds only while the superclass returns the builder it was called on; if it
        // returned another builder type, the cast would throw ClassCastException.
        return (ApiRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> load(Object o) {
        // Catch-all load for any model object; the typed overloads below exist so that a call with
        // a String, Uri, File or Integer still returns ApiRequestBuilder.
        return (ApiRequestBuilder<TranscodeType>) super.load(o);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> load(String string) {
        return (ApiRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> load(Uri uri) {
        return (ApiRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> load(File file) {
        return (ApiRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> load(Integer resourceId) {
        // resourceId is boxed, so a null Integer is passed on to the superclass as is.
        return (ApiRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ApiRequestBuilder<TranscodeType> clone() {
        // The cast relies on the superclass clone keeping the runtime class, as Object.clone does,
        // so the copy is still an ApiRequestBuilder.
        return (ApiRequestBuilder<TranscodeType>) super.clone();
    }
}
