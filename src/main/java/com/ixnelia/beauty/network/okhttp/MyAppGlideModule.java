/*
 * Disables Glide's manifest module lookup, so only annotated modules apply.
 */
package com.ixnelia.beauty.network.okhttp;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {


    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
