/*
 * Fills four fields of an existing LoyaltyEnabledUserFragmentModern from providers captured by
 * create. injectMembers passes the active repository and exception handler to
 * BaseFragment_MembersInjector's helpers, then sets junction and configRepository through the
 * static helpers below. This fragment receives no LoyaltyAnalytics or SessionVariables from this
 * injector.
 */
package com.ralvivel.consumer.loyalty.ui.enabled;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyEnabledUserFragmentModern_MembersInjector implements MembersInjector<LoyaltyEnabledUserFragmentModern> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Parameters are stored by position, and create passes them in this exact order.
   */
  private LoyaltyEnabledUserFragmentModern_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider, Provider<ConfigRepository> configRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.junctionProvider = junctionProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * The base-fragment fields are set before the subtype's own fields. A throwing get() leaves
   * every later field unset.
   */
  @Override
  public void injectMembers(LoyaltyEnabledUserFragmentModern instance) {
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Wraps the providers only; values are fetched each time injectMembers runs.
   */
  public static MembersInjector<LoyaltyEnabledUserFragmentModern> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider, Provider<ConfigRepository> configRepositoryProvider) {
    return new LoyaltyEnabledUserFragmentModern_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, junctionProvider, configRepositoryProvider);
  }

  public static void injectJunction(LoyaltyEnabledUserFragmentModern instance, Junction junction) {
    instance.junction = junction;
  }

  /**
   * A direct field write with no checks; the field must not be private for this to compile.
   */
  public static void injectConfigRepository(LoyaltyEnabledUserFragmentModern instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
