/*
 * Fills the injectable fields of a CompletedFragment from seven providers that it holds from
 * construction onward. create builds an injector around the providers. Each injectMembers call
 * then takes one value from each provider and stores it. It sets the two fields reached through
 * BaseFragment_MembersInjector first and the five CompletedFragment fields after. Each public
 * static inject method is a single field assignment, so other code can set one field without going
 * through a provider.
 */
package com.ralvivel.consumer.signup.completed;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CompletedFragment_MembersInjector implements MembersInjector<CompletedFragment> {
  /**
   * There is one provider per injected field. Each stays unresolved here and is asked for a value
   * only when injectMembers runs, so building the injector fetches nothing.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<Junction> junctionProvider;

  /**
   * The constructor is private, so instances come only from create. It stores each provider
   * exactly as passed.
   */
  private CompletedFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider, Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider, Provider<Junction> junctionProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.preferencesProvider = preferencesProvider;
    this.junctionProvider = junctionProvider;
  }

  @Override
  public void injectMembers(CompletedFragment instance) {
    // The active repository and the exception handler are written by
    // BaseFragment_MembersInjector's static helpers, not by this class. The five remaining fields
    // are assigned by the helpers declared below.
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectJunction(instance, junctionProvider.get());
  }

  /**
   * Wraps the seven providers, forwarded in the same order, in a new injector. No value is fetched
   * until injectMembers is called.
   */
  public static MembersInjector<CompletedFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider, Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider, Provider<Junction> junctionProvider) {
    return new CompletedFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, sessionVariablesProvider, analyticsProvider, profileFlowProvider, preferencesProvider, junctionProvider);
  }

  /**
   * The static setters write straight into the fragment's fields, so those fields must be visible
   * from this package. Each call overwrites any earlier value and passes the argument through
   * unchecked, null included.
   */
  public static void injectSessionVariables(CompletedFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(CompletedFragment instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectProfileFlow(CompletedFragment instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectPreferences(CompletedFragment instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectJunction(CompletedFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
