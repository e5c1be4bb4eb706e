/*
 * Supplies FeaturedServicesMapper objects. Each get call resolves an ActiveRepository provider and
 * a SessionVariables provider and hands both to the static newInstance, which calls the
 * constructor. The constructor is private, so create is the only way to build this factory.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.manager;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeaturedServicesMapper_Factory implements Factory<FeaturedServicesMapper> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private FeaturedServicesMapper_Factory(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public FeaturedServicesMapper get() {
    // Returns a fresh mapper on every call. Java evaluates the arguments left to right, so the
    // active repository provider is read before the session variables provider.
    return newInstance(activeRepositoryProvider.get(), sessionVariablesProvider.get());
  }

  public static FeaturedServicesMapper_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new FeaturedServicesMapper_Factory(activeRepositoryProvider, sessionVariablesProvider);
  }

  public static FeaturedServicesMapper newInstance(ActiveRepository activeRepository,
      SessionVariables sessionVariables) {
    return new FeaturedServicesMapper(activeRepository, sessionVariables);
  }
}
