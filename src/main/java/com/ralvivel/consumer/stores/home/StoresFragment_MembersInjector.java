/*
 * Fills the field dependencies of a StoresFragment after the fragment has been created.
 * injectMembers first sets the two inherited base-fragment fields through
 * BaseFragment_MembersInjector, then the four fields of the stores screen, each value taken from
 * its provider when the call runs. Each static setter assigns one field, so other code can set a
 * single dependency without building the injector. Because they write the fields directly, those
 * fields must be visible from this package.
 */
package com.ralvivel.consumer.stores.home;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.stores.StoreAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StoresFragment_MembersInjector implements MembersInjector<StoresFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<StoreAnalytics> analyticsProvider;

  private final Provider<StorePaymentNavigator> storePaymentNavigatorProvider;

  private StoresFragment_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<StoreAnalytics> analyticsProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.storePaymentNavigatorProvider = storePaymentNavigatorProvider;
  }

  @Override
  public void injectMembers(StoresFragment instance) {
    // The inherited fields are set before the fragment's own. If a provider throws, injection
    // stops partway and the fields after it stay unset.
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStorePaymentNavigator(instance, storePaymentNavigatorProvider.get());
  }

  /**
   * Argument order matches the private constructor. The providers are only stored here and are not
   * called until injectMembers runs.
   */
  public static MembersInjector<StoresFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<StoreAnalytics> analyticsProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    return new StoresFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, junctionProvider, sessionVariablesProvider, analyticsProvider, storePaymentNavigatorProvider);
  }

  /**
   * This setter and the three below overwrite their field unconditionally, null included. Calling
   * one after injectMembers replaces the injected value.
   */
  public static void injectJunction(StoresFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectSessionVariables(StoresFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(StoresFragment instance, StoreAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Set last, so when this field holds an injected value, every earlier provider in injectMembers
   * has already returned.
   */
  public static void injectStorePaymentNavigator(StoresFragment instance,
      StorePaymentNavigator storePaymentNavigator) {
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
