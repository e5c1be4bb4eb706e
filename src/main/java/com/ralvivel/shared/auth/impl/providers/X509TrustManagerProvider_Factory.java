/*
 * Supplies X509TrustManagerProvider objects, which have no constructor arguments. create hands out
 * one shared factory, and get calls newInstance for a fresh object.
 */
package com.ralvivel.shared.auth.impl.providers;

import dagger.internal.Factory;

/**
 * X509TrustManagerProvider_Factory
 *
 * Instantiates the X509TrustManagerProvider ensuring the presence of all dependencies.
 */
public final class X509TrustManagerProvider_Factory implements Factory<X509TrustManagerProvider> {
  @Override
  public X509TrustManagerProvider get() {
    return newInstance();
  }

  public static X509TrustManagerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static X509TrustManagerProvider newInstance() {
    return new X509TrustManagerProvider();
  }

  /**
   * The JVM loads this nested class only when create first reads it, and so creates INSTANCE once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    static final X509TrustManagerProvider_Factory INSTANCE = new X509TrustManagerProvider_Factory();
  }
}
