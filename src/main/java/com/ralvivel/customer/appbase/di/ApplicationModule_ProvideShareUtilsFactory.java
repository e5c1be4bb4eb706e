/*
 * Supplies ShareUtils built by ApplicationModule.provideShareUtils from a Context. The factory
 * holds only the Context provider and reads it on each get(), calling the module every time. A
 * null from the module becomes a NullPointerException.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.commons.ShareUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideShareUtilsFactory implements Factory<ShareUtils> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideShareUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareUtils get() {
    return provideShareUtils(contextProvider.get());
  }

  public static ApplicationModule_ProvideShareUtilsFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideShareUtilsFactory(contextProvider);
  }

  /**
   * get() delegates here, and callers holding a Context may call it directly.
   */
  public static ShareUtils provideShareUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideShareUtils(context));
  }
}
