/*
 * Supplies BiometricAuthenticator objects through the BiometricUiModule provider method instead of
 * the constructor. get resolves a Context and passes it to provideBiometricAuthenticator, which
 * delegates to the module singleton.
 */
package com.ralvivel.shared.biometric.ui.di;

import android.content.Context;

import com.ralvivel.shared.biometric.ui.BiometricAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BiometricUiModule_ProvideBiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final Provider<Context> contextProvider;

  private BiometricUiModule_ProvideBiometricAuthenticatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricAuthenticator get() {
    return provideBiometricAuthenticator(contextProvider.get());
  }

  public static BiometricUiModule_ProvideBiometricAuthenticatorFactory create(
      Provider<Context> contextProvider) {
    return new BiometricUiModule_ProvideBiometricAuthenticatorFactory(contextProvider);
  }

  public static BiometricAuthenticator provideBiometricAuthenticator(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(BiometricUiModule.INSTANCE.provideBiometricAuthenticator(context));
  }
}
