/*
 * Dagger-style factory that supplies a BeautyApi by passing the client from its OkHttpClient
 * provider to HttpClientConfig.createApi. It does not cache: each get pulls a client from the
 * provider and builds a new API object.
 */
package com.ixnelia.beauty.network.okhttp;

import com.ixnelia.beauty.network.api.BeautyApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ProvideApiFactory implements Factory<BeautyApi> {

    private final HttpClientConfig module;
    private final Provider<OkHttpClient> clientProvider;

    @Override
    public BeautyApi get() {
        // Builds a fresh BeautyApi on each call; reuse depends on how the caller holds this
        // factory.
        return provideApi();
    }

    public ProvideApiFactory(HttpClientConfig module, Provider<OkHttpClient> clientProvider) {
        // assert runs only when the VM has assertions enabled; otherwise a null module shows up
        // later as a NullPointerException in provideApi.
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    public BeautyApi provideApi() {
        // Throws NullPointerException with this message if createApi returns null, instead of
        // handing null to a dependent.
        return Preconditions.checkNotNull(
                module.createApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BeautyApi> create(HttpClientConfig module, Provider<OkHttpClient> clientProvider) {
        return new ProvideApiFactory(module, clientProvider);
    }
}
