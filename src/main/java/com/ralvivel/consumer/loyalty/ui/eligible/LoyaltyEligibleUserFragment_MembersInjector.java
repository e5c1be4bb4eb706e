/*
 * Fills the injectable fields of an existing LoyaltyEligibleUserFragment from four providers that
 * are held since construction. injectMembers asks each provider for one value. It passes the
 * active repository and the exception handler to BaseFragment_MembersInjector's helpers, then sets
 * loyaltyAnalytics and sessionVariables through this class's own static helpers. The constructor
 * is private, so instances come only from create.
 */
package com.ralvivel.consumer.loyalty.ui.eligible;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyEligibleUserFragment_MembersInjector implements MembersInjector<LoyaltyEligibleUserFragment> {
  /**
   * Providers are stored rather than their values, so every injectMembers call asks them again;
   * whether that yields a new or a shared object depends on each provider's binding.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private LoyaltyEligibleUserFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Supertype members are injected before the subtype's, so the two base helpers run before the
   * fragment's own fields are set.
   */
  @Override
  public void injectMembers(LoyaltyEligibleUserFragment instance) {
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // If any get() above throws, this line and every later one never run, leaving those fields
    // unset on the instance.
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * create only wraps the providers; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<LoyaltyEligibleUserFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new LoyaltyEligibleUserFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, loyaltyAnalyticsProvider, sessionVariablesProvider);
  }

  /**
   * These helpers assign the field directly, so they need no injector instance, and the field
   * cannot be private for this to compile.
   */
  public static void injectLoyaltyAnalytics(LoyaltyEligibleUserFragment instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }

  public static void injectSessionVariables(LoyaltyEligibleUserFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
