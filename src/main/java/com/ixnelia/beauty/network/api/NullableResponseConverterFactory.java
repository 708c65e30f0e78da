/*
 * Wraps whichever converter comes after it in Retrofit's list, so that a reply with a declared
 * length of zero yields null instead of reaching the parser.
 */
package com.ixnelia.beauty.network.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 空的响应体转成 null，其余交给下一个转换器。
 */
public class NullableResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory and earlier ones, so it has to be
        // registered before the JSON factory it guards.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // A length of -1 means unknown, so such a reply still goes on to the delegate.
                // Closing the body before returning null frees its resources.
                if (body.contentLength() == 0) {
                    body.close();
                    return null;
                }
                return delegate.convert(body);
            }
        };
    }
}
