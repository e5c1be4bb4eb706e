/*
 * Supplies a ProfileFlow to Dagger by handing a Context to ApplicationModule.provideProfileFlow.
 * Each get() asks contextProvider for a Context again and calls the module again, so this factory
 * keeps no instance of its own. A null from the module throws instead of being injected.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.profile.ProfileFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideProfileFlowFactory implements Factory<ProfileFlow> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideProfileFlowFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileFlow get() {
    return provideProfileFlow(contextProvider.get());
  }

  public static ApplicationModule_ProvideProfileFlowFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideProfileFlowFactory(contextProvider);
  }

  /**
   * Static, so a ProfileFlow can be built from a Context without creating a factory; get() goes
   * through here too.
   */
  public static ProfileFlow provideProfileFlow(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideProfileFlow(context));
  }
}
