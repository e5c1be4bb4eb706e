/*
 * Supplies AuthInterceptorProvider objects, which take no dependencies, so one stateless factory
 * is shared and each get builds a fresh instance through newInstance.
 */
package com.ralvivel.shared.auth.impl.providers;

import dagger.internal.Factory;

/**
 * AuthInterceptorProvider_Factory
 *
 * Instantiates the AuthInterceptorProvider ensuring the presence of all dependencies.
 */
public final class AuthInterceptorProvider_Factory implements Factory<AuthInterceptorProvider> {
  @Override
  public AuthInterceptorProvider get() {
    return newInstance();
  }

  public static AuthInterceptorProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthInterceptorProvider newInstance() {
    return new AuthInterceptorProvider();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, thread-safely, when create first touches this
   * class.
   */
  private static final class InstanceHolder {
    static final AuthInterceptorProvider_Factory INSTANCE = new AuthInterceptorProvider_Factory();
  }
}
