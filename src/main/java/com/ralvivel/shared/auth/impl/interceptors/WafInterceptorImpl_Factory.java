/*
 * Builds WafInterceptorImpl objects for Dagger. create wraps the token provider, and each get call
 * resolves that provider and hands the result to newInstance, which calls the constructor
 * directly.
 */
package com.ralvivel.shared.auth.impl.interceptors;

import com.ralvivel.shared.auth.api.WafTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * WafInterceptorImpl_Factory
 *
 * Instantiates the WafInterceptorImpl ensuring the presence of all dependencies.
 */
public final class WafInterceptorImpl_Factory implements Factory<WafInterceptorImpl> {
  private final Provider<WafTokenProvider> wafTokenProvider;

  private WafInterceptorImpl_Factory(Provider<WafTokenProvider> wafTokenProvider) {
    this.wafTokenProvider = wafTokenProvider;
  }

  @Override
  public WafInterceptorImpl get() {
    // The provider is resolved on every call, so each get yields a new interceptor.
    return newInstance(wafTokenProvider.get());
  }

  public static WafInterceptorImpl_Factory create(Provider<WafTokenProvider> wafTokenProvider) {
    return new WafInterceptorImpl_Factory(wafTokenProvider);
  }

  public static WafInterceptorImpl newInstance(WafTokenProvider wafTokenProvider) {
    return new WafInterceptorImpl(wafTokenProvider);
  }
}
