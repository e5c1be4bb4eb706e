/*
 * Supplies a ConnectivityStatusObserver that ApplicationModule makes from the Context its provider
 * returns.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.consumer.network.ConnectivityStatusObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideConnectivityStatusObserverFactory implements Factory<ConnectivityStatusObserver> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideConnectivityStatusObserverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityStatusObserver get() {
    // Each call asks for the Context and runs the module method again. This class keeps no
    // observer, so sharing one observer is left to whatever uses this factory.
    return provideConnectivityStatusObserver(contextProvider.get());
  }

  public static ApplicationModule_ProvideConnectivityStatusObserverFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideConnectivityStatusObserverFactory(contextProvider);
  }

  public static ConnectivityStatusObserver provideConnectivityStatusObserver(Context context) {
    // A null observer from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideConnectivityStatusObserver(context));
  }
}
