/*
 * Supplies BiometricAuthenticator objects by calling its constructor with an Android Context
 * resolved from the injected provider. The constructor is private, so create is the only way to
 * obtain this factory.
 */
package com.ralvivel.shared.biometric.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * BiometricAuthenticator_Factory
 *
 * Instantiates the BiometricAuthenticator ensuring the presence of all dependencies.
 */
public final class BiometricAuthenticator_Factory implements Factory<BiometricAuthenticator> {
  private final Provider<Context> contextProvider;

  private BiometricAuthenticator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricAuthenticator get() {
    // Each call builds a new authenticator, and the Context is looked up at that time, not when
    // the factory is created.
    return newInstance(contextProvider.get());
  }

  public static BiometricAuthenticator_Factory create(Provider<Context> contextProvider) {
    return new BiometricAuthenticator_Factory(contextProvider);
  }

  public static BiometricAuthenticator newInstance(Context context) {
    return new BiometricAuthenticator(context);
  }
}
