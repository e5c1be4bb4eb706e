/*
 * Exposes the auth EncryptionManager from the SecurityProvidesModule singleton as a Dagger
 * factory; the factory holds no state, so create() always returns the same object.
 */
package com.ralvivel.shared.security.impl.di;

import com.ralvivel.shared.security.EncryptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityProvidesModule_ProvideAuthEncryptionManagerFactory implements Factory<EncryptionManager> {
  @Override
  public EncryptionManager get() {
    return provideAuthEncryptionManager();
  }

  public static SecurityProvidesModule_ProvideAuthEncryptionManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptionManager provideAuthEncryptionManager() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(SecurityProvidesModule.INSTANCE.provideAuthEncryptionManager());
  }

  private static final class InstanceHolder {
    static final SecurityProvidesModule_ProvideAuthEncryptionManagerFactory INSTANCE = new SecurityProvidesModule_ProvideAuthEncryptionManagerFactory();
  }
}
