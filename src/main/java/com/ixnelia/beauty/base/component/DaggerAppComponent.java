/*
 * Builds an AppComponent from an AppModule, which is required, and an HttpClientConfig, which
 * defaults to a new instance. initialize wires the providers: context from AppModule, OkHttpClient
 * from the config, and BeautyApi from the config plus the client provider. getApiService asks the
 * API provider on every call.
 */
package com.ixnelia.beauty.base.component;

import android.content.Context;

import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.okhttp.AppModule;
import com.ixnelia.beauty.network.okhttp.HttpClientConfig;
import com.ixnelia.beauty.network.okhttp.ProvideApiFactory;
import com.ixnelia.beauty.network.okhttp.ProvideContextFactory;
import com.ixnelia.beauty.network.okhttp.ProvideOkHttpClientFactory;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<BeautyApi> apiServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private DaggerAppComponent(Builder builder) {
    // The assert runs only when assertions are enabled; build always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contextProvider = ProvideContextFactory.create(builder.networkModule);

    this.okHttpClientProvider =
        ProvideOkHttpClientFactory.create(builder.okHttpConfigModule);

    // The client provider must already exist here, because the API factory takes it as input.
    this.apiServiceProvider =
        ProvideApiFactory.create(builder.okHttpConfigModule, okHttpClientProvider);
  }

  @Override
  public BeautyApi getApiService() {
    // Whether repeated calls return one instance depends on the factory behind the provider.
    return apiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule networkModule;

    private HttpClientConfig okHttpConfigModule;

    private Builder() {}

    public AppComponent build() {
      // The network module has no default, so build fails until setNetworkModule is called.
      if (networkModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (okHttpConfigModule == null) {
        this.okHttpConfigModule = new HttpClientConfig();
      }
      return new DaggerAppComponent(this);
    }

    public Builder setNetworkModule(AppModule networkModule) {
      // checkNotNull throws on null, so build's null check only catches a setter that was never
      // called.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setOkHttpConfigModule(HttpClientConfig okHttpConfigModule) {
      this.okHttpConfigModule = Preconditions.checkNotNull(okHttpConfigModule);
      return this;
    }
  }
}
