/*
 * Subclasses Glide's RequestOptions only to narrow return types, so a chain such as new
 * MyRequestOptions().centerCrop().override(100) stays typed as MyRequestOptions. Each override
 * forwards to the superclass and casts the result. MyRequestManager relies on this type when it
 * stores default options.
 */
package com.ixnelia.beauty.network.okhttp;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final, so the casts below never meet a further subclass; each one holds only while the
 * superclass returns the object it was called on.
 */
public final class MyRequestOptions extends RequestOptions implements Cloneable {


    @Override
    public MyRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Superclass methods not overridden here keep their declared return type, so a chain that
        // passes through one of them loses the MyRequestOptions static type.
        return (MyRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public MyRequestOptions useAnimationPool(boolean animate) {
        return (MyRequestOptions) super.useAnimationPool(animate);
    }

    @Override
    public MyRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // Sets which forms of a loaded resource Glide keeps on disk for these options.
        return (MyRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public MyRequestOptions priority(Priority priority) {
        return (MyRequestOptions) super.priority(priority);
    }

    @Override
    public MyRequestOptions placeholder(Drawable drawable) {
        return (MyRequestOptions) super.placeholder(drawable);
    }

    @Override
    public MyRequestOptions override(int size) {
        // The single-size form sets width and height to the same value, so override(200) asks for
        // 200 by 200.
        return (MyRequestOptions) super.override(size);
    }

    /**
     * When true, a load that would have to fetch from its source fails instead.
     */
    @Override
    public MyRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (MyRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public MyRequestOptions override(int width, int height) {
        // Width and height are in pixels and take effect where the image is decoded.
        return (MyRequestOptions) super.override(width, height);
    }

    @Override
    public MyRequestOptions format(DecodeFormat format) {
        return (MyRequestOptions) super.format(format);
    }

    @Override
    public MyRequestOptions disallowHardwareConfig() {
        return (MyRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * Generic setter: the value's type must match the option's type parameter, which the compiler
     * checks at the call.
     */
    @Override
    public <T> MyRequestOptions set(Option<T> option, T value) {
        return (MyRequestOptions) super.set(option, value);
    }

    @Override
    public MyRequestOptions decode(Class<?> resourceClass) {
        // Restricts the options to decoding into the given resource class.
        return (MyRequestOptions) super.decode(resourceClass);
    }

    /**
     * Decides how a large source is scaled down to the target size when decoded.
     */
    @Override
    public MyRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (MyRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public MyRequestOptions optionalCenterCrop() {
        // Each optional form applies its transform only to resource types that support it and
        // skips others, while the plain form below insists on it.
        return (MyRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public MyRequestOptions centerCrop() {
        return (MyRequestOptions) super.centerCrop();
    }

    @Override
    public MyRequestOptions optionalFitCenter() {
        return (MyRequestOptions) super.optionalFitCenter();
    }

    @Override
    public MyRequestOptions fitCenter() {
        return (MyRequestOptions) super.fitCenter();
    }

    @Override
    public MyRequestOptions optionalCenterInside() {
        return (MyRequestOptions) super.optionalCenterInside();
    }

    /**
     * Takes a Bitmap transformation, so it applies to bitmap-based loads.
     */
    @Override
    public MyRequestOptions transform(Transformation<Bitmap> transformation) {
        return (MyRequestOptions) super.transform(transformation);
    }

    @Override
    public MyRequestOptions centerInside() {
        return (MyRequestOptions) super.centerInside();
    }

    @Override
    public MyRequestOptions apply(BaseRequestOptions<?> o) {
        // Merges another options object into this one; MyRequestManager.setRequestOptions uses it
        // to turn plain options into this type.
        return (MyRequestOptions) super.apply(o);
    }

    @Override
    public MyRequestOptions optionalCircleCrop() {
        return (MyRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public MyRequestOptions circleCrop() {
        // The last override; circle cropping follows the same optional and plain split as the
        // crops above.
        return (MyRequestOptions) super.circleCrop();
    }
}
