/*
 * Hands Dagger a ServicesUtils built by ApplicationModule.provideServicesUtils from a Context.
 * Nothing is cached here. Each get() pulls a Context from contextProvider and calls the module
 * again. checkNotNullFromProvides makes a null return fail at once.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.commons.ServicesUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideServicesUtilsFactory implements Factory<ServicesUtils> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideServicesUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServicesUtils get() {
    return provideServicesUtils(contextProvider.get());
  }

  public static ApplicationModule_ProvideServicesUtilsFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideServicesUtilsFactory(contextProvider);
  }

  /**
   * Callable without a factory when the Context is already at hand.
   */
  public static ServicesUtils provideServicesUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideServicesUtils(context));
  }
}
