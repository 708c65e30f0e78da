/*
 * Holds one Android Context for ProvideContextFactory, which rejects a null value when asked.
 */
package com.ixnelia.beauty.network.okhttp;

import android.content.Context;

public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
