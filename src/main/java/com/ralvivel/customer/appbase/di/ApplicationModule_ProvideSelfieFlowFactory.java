/*
 * Gives Dagger a SelfieFlow made by ApplicationModule.provideSelfieFlow from a Context. The only
 * state is the Context provider. It is read on every get(), and the module is called each time,
 * and a null result is rejected with a NullPointerException.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.selfie.SelfieFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSelfieFlowFactory implements Factory<SelfieFlow> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideSelfieFlowFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelfieFlow get() {
    return provideSelfieFlow(contextProvider.get());
  }

  public static ApplicationModule_ProvideSelfieFlowFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSelfieFlowFactory(contextProvider);
  }

  /**
   * Static path for building a SelfieFlow straight from a Context.
   */
  public static SelfieFlow provideSelfieFlow(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSelfieFlow(context));
  }
}
