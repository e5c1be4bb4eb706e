/*
 * Wraps SecurityProvidesModule.provideEncryptionManager() as a Dagger factory, and each get()
 * delegates to the module again.
 */
package com.ralvivel.shared.security.impl.di;

import com.ralvivel.shared.security.EncryptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityProvidesModule_ProvideEncryptionManagerFactory implements Factory<EncryptionManager> {
  @Override
  public EncryptionManager get() {
    return provideEncryptionManager();
  }

  /**
   * The factory has no fields, so a single lazily built holder instance serves all callers.
   */
  public static SecurityProvidesModule_ProvideEncryptionManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptionManager provideEncryptionManager() {
    // A null from the module fails here with NullPointerException instead of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(SecurityProvidesModule.INSTANCE.provideEncryptionManager());
  }

  private static final class InstanceHolder {
    static final SecurityProvidesModule_ProvideEncryptionManagerFactory INSTANCE = new SecurityProvidesModule_ProvideEncryptionManagerFactory();
  }
}
