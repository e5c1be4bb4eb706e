/*
 * Fills five fields of an existing LoyaltyEnabledUserFragmentLegacy from providers captured by
 * create. injectMembers first hands the active repository and exception handler to
 * BaseFragment_MembersInjector's helpers. It then sets loyaltyAnalytics, junction and
 * sessionVariables through the static helpers below, fetching one value per provider. Each helper
 * writes a single field and can also be called on its own.
 */
package com.ralvivel.consumer.loyalty.ui.enabled;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyEnabledUserFragmentLegacy_MembersInjector implements MembersInjector<LoyaltyEnabledUserFragmentLegacy> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  /**
   * Provides the Junction that injectJunction stores in the fragment's junction field.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Arguments are assigned by position; create below must pass them in this same order.
   */
  private LoyaltyEnabledUserFragmentLegacy_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider, Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Supertype members are set first, then the fragment's own three fields. If any get() throws,
   * the fields after it stay unset.
   */
  @Override
  public void injectMembers(LoyaltyEnabledUserFragmentLegacy instance) {
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * No provider is called here; values are fetched lazily, once per injectMembers call.
   */
  public static MembersInjector<LoyaltyEnabledUserFragmentLegacy> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider, Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new LoyaltyEnabledUserFragmentLegacy_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, loyaltyAnalyticsProvider, junctionProvider, sessionVariablesProvider);
  }

  public static void injectLoyaltyAnalytics(LoyaltyEnabledUserFragmentLegacy instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }

  /**
   * Assigns the field directly without checks, so a null Junction is stored as is.
   */
  public static void injectJunction(LoyaltyEnabledUserFragmentLegacy instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectSessionVariables(LoyaltyEnabledUserFragmentLegacy instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
