/*
 * Dagger-style factory that returns the Context held by an AppModule and rejects null.
 */
package com.ixnelia.beauty.network.okhttp;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {

  private final AppModule module;
  
  @Override
public Context get() {
    return provideContext();
  }

  public ProvideContextFactory(AppModule module) {
    // With assertions disabled, a null module passes here and fails on the first get.
    assert module != null;
    this.module = module;
  }
  
  public Context provideContext() {
    // A module built with a null Context makes every get throw NullPointerException.
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<Context> create(AppModule module) {
    return new ProvideContextFactory(module);
  }
}
