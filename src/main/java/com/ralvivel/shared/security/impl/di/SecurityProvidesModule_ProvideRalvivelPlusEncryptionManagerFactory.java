/*
 * Hands out the RalvivelPlus EncryptionManager by calling the SecurityProvidesModule singleton on
 * every get(); it matches the auth and default manager factories but calls a different module
 * method.
 */
package com.ralvivel.shared.security.impl.di;

import com.ralvivel.shared.security.EncryptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityProvidesModule_ProvideRalvivelPlusEncryptionManagerFactory implements Factory<EncryptionManager> {
  @Override
  public EncryptionManager get() {
    // get() adds no caching, so whether repeated calls return one manager or several depends only
    // on the module method.
    return provideRalvivelPlusEncryptionManager();
  }

  /**
   * Every caller receives the same factory object, and the holder class builds it on first use.
   */
  public static SecurityProvidesModule_ProvideRalvivelPlusEncryptionManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptionManager provideRalvivelPlusEncryptionManager() {
    // If the module yields null for the RalvivelPlus manager, this throws NullPointerException
    // immediately rather than injecting null into any consumer.
    return Preconditions.checkNotNullFromProvides(SecurityProvidesModule.INSTANCE.provideRalvivelPlusEncryptionManager());
  }

  private static final class InstanceHolder {
    static final SecurityProvidesModule_ProvideRalvivelPlusEncryptionManagerFactory INSTANCE = new SecurityProvidesModule_ProvideRalvivelPlusEncryptionManagerFactory();
  }
}
