/*
 * Dagger-style factory that asks HttpClientConfig for a client on each get. Nothing is cached
 * here, so each call builds a new OkHttpClient with its own Cache over the shared cache directory.
 */
package com.ixnelia.beauty.network.okhttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

  private final HttpClientConfig module;
  
  @Override
public OkHttpClient get() {
    // Each call runs buildHttpClient again, so a change to ApiUrls.isApiHostChanged takes effect
    // on the next call.
    return provideOkHttpClient();
  }

  public ProvideOkHttpClientFactory(HttpClientConfig module) {
    assert module != null;
    this.module = module;
  }
  
  public OkHttpClient provideOkHttpClient() {
    // buildHttpClient always returns a built client, so this check guards only against a future
    // change that could return null.
    return Preconditions.checkNotNull(
        module.buildHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<OkHttpClient> create(HttpClientConfig module) {
    return new ProvideOkHttpClientFactory(module);
  }
}
