/*
 * Builds CryptoManagerImpl, which takes no constructor arguments. create() returns one shared
 * factory from InstanceHolder, and each get() makes a new CryptoManagerImpl.
 */
package com.ralvivel.shared.satispayplus.impl;

import dagger.internal.Factory;

public final class CryptoManagerImpl_Factory implements Factory<CryptoManagerImpl> {
  @Override
  public CryptoManagerImpl get() {
    return newInstance();
  }

  public static CryptoManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CryptoManagerImpl newInstance() {
    return new CryptoManagerImpl();
  }

  private static final class InstanceHolder {
    static final CryptoManagerImpl_Factory INSTANCE = new CryptoManagerImpl_Factory();
  }
}
