/*
 * Supplies Retrofit with a response converter that reads the whole body as text and maps it with
 * fastjson onto the type the endpoint declares.
 */
package com.ixnelia.beauty.network.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 fastjson 把 JSON 响应体解析成返回类型的 bean（bean 的字段可以是私有的、没有 setter）。
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // body.string() buffers the entire reply and closes the body.
                // SupportNonPublicField lets fastjson write private fields directly, which the
                // getter-only beans need.
                return JSON.parseObject(body.string(), type, Feature.SupportNonPublicField);
            }
        };
    }
}
