/*
 * Builds RegistrationVariables for Dagger from a Context through
 * ApplicationModule.provideRegistrationVariables. The factory only holds the Context provider.
 * Every get() resolves a Context and asks the module again, and checkNotNullFromProvides turns a
 * null result into a NullPointerException.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.appbase.RegistrationVariables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideRegistrationVariablesFactory implements Factory<RegistrationVariables> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideRegistrationVariablesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationVariables get() {
    return provideRegistrationVariables(contextProvider.get());
  }

  public static ApplicationModule_ProvideRegistrationVariablesFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRegistrationVariablesFactory(contextProvider);
  }

  /**
   * Usable without a factory instance when a caller already has the Context.
   */
  public static RegistrationVariables provideRegistrationVariables(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideRegistrationVariables(context));
  }
}
