/*
 * Supplies a Junction from ApplicationModule.provideJunction, using the Context that get() takes
 * from its provider each time.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.consumer.linking.routing.Junction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideJunctionFactory implements Factory<Junction> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideJunctionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Junction get() {
    return provideJunction(contextProvider.get());
  }

  public static ApplicationModule_ProvideJunctionFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideJunctionFactory(contextProvider);
  }

  public static Junction provideJunction(Context context) {
    // Static form for callers with a Context in hand. A null Junction from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideJunction(context));
  }
}
