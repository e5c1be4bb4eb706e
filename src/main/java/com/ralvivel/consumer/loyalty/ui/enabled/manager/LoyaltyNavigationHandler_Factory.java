/*
 * Supplies LoyaltyNavigationHandler objects. create stores a Junction provider and a
 * SessionVariables provider. Each get resolves both and passes them through the static newInstance
 * into the handler constructor.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.manager;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoyaltyNavigationHandler_Factory implements Factory<LoyaltyNavigationHandler> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private LoyaltyNavigationHandler_Factory(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public LoyaltyNavigationHandler get() {
    // The providers are read when get runs, not when the factory is built, so each new handler
    // receives whatever the providers yield at that moment.
    return newInstance(junctionProvider.get(), sessionVariablesProvider.get());
  }

  public static LoyaltyNavigationHandler_Factory create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new LoyaltyNavigationHandler_Factory(junctionProvider, sessionVariablesProvider);
  }

  public static LoyaltyNavigationHandler newInstance(Junction junction,
      SessionVariables sessionVariables) {
    return new LoyaltyNavigationHandler(junction, sessionVariables);
  }
}
