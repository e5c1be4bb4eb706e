/*
 * Supplies AuthLocalDataSourceImpl objects built on an AccessKeyProvider. get resolves the
 * provider and forwards it to newInstance, which calls the constructor.
 */
package com.ralvivel.shared.auth.impl.sources;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * AuthLocalDataSourceImpl_Factory
 *
 * Instantiates the AuthLocalDataSourceImpl ensuring the presence of all dependencies.
 */
public final class AuthLocalDataSourceImpl_Factory implements Factory<AuthLocalDataSourceImpl> {
  private final Provider<AccessKeyProvider> accessKeyProvider;

  private AuthLocalDataSourceImpl_Factory(Provider<AccessKeyProvider> accessKeyProvider) {
    this.accessKeyProvider = accessKeyProvider;
  }

  @Override
  public AuthLocalDataSourceImpl get() {
    // A new AuthLocalDataSourceImpl is built on each call, around whatever AccessKeyProvider the
    // provider returns at that moment.
    return newInstance(accessKeyProvider.get());
  }

  public static AuthLocalDataSourceImpl_Factory create(
      Provider<AccessKeyProvider> accessKeyProvider) {
    return new AuthLocalDataSourceImpl_Factory(accessKeyProvider);
  }

  public static AuthLocalDataSourceImpl newInstance(AccessKeyProvider accessKeyProvider) {
    return new AuthLocalDataSourceImpl(accessKeyProvider);
  }
}
