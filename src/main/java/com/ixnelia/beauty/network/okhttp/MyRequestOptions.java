package com.ixnelia.beauty.network.okhttp;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class MyRequestOptions extends RequestOptions implements Cloneable {


    @Override
    public MyRequestOptions a(float sizeMultiplier) {
        return (MyRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public MyRequestOptions a(boolean animate) {
        return (MyRequestOptions) super.a(animate);
    }

    @Override
    public MyRequestOptions b(DiskCacheStrategy strategy) {
        return (MyRequestOptions) super.b(strategy);
    }

    @Override
    public MyRequestOptions a(Priority priority) {
        return (MyRequestOptions) super.a(priority);
    }

    @Override
    public MyRequestOptions a(Drawable drawable) {
        return (MyRequestOptions) super.a(drawable);
    }

    @Override
    public MyRequestOptions a(int size) {
        return (MyRequestOptions) super.a(size);
    }

    @Override
    public MyRequestOptions b(boolean onlyRetrieveFromCache) {
        return (MyRequestOptions) super.b(onlyRetrieveFromCache);
    }

    @Override
    public MyRequestOptions a(int width, int height) {
        return (MyRequestOptions) super.a(width, height);
    }

    @Override
    public MyRequestOptions b(com.bumptech.glide.load.g format) {
        return (MyRequestOptions) super.b(format);
    }

    @Override
    public MyRequestOptions a() {
        return (MyRequestOptions) super.a();
    }

    @Override
    public <T> MyRequestOptions a(Option<T> option, T value) {
        return (MyRequestOptions) super.a(option, value);
    }

    @Override
    public MyRequestOptions b(Class<?> resourceClass) {
        return (MyRequestOptions) super.b(resourceClass);
    }

    @Override
    public MyRequestOptions a(DownsampleStrategy downsampleStrategy) {
        return (MyRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public MyRequestOptions d() {
        return (MyRequestOptions) super.d();
    }

    @Override
    public MyRequestOptions e() {
        return (MyRequestOptions) super.e();
    }

    @Override
    public MyRequestOptions f() {
        return (MyRequestOptions) super.f();
    }

    @Override
    public MyRequestOptions g() {
        return (MyRequestOptions) super.g();
    }

    @Override
    public MyRequestOptions h() {
        return (MyRequestOptions) super.h();
    }

    @Override
    public MyRequestOptions b(Transformation<Bitmap> transformation) {
        return (MyRequestOptions) super.b(transformation);
    }

    @Override
    public MyRequestOptions i() {
        return (MyRequestOptions) super.i();
    }

    @Override
    public MyRequestOptions a(RequestOptions o) {
        return (MyRequestOptions) super.a(o);
    }

    @Override
    public MyRequestOptions j() {
        return (MyRequestOptions) super.j();
    }

    @Override
    public MyRequestOptions k() {
        return (MyRequestOptions) super.k();
    }
}
