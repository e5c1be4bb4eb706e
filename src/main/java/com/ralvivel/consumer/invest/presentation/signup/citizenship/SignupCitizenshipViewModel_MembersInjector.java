/*
 * Sets the five field-injected dependencies of SignupCitizenshipViewModel. injectMembers pulls one
 * value from each stored Provider and passes it to the matching static inject method, which
 * assigns the field directly. SignupCitizenshipViewModel_Factory reuses these static methods after
 * construction, so an object built by the factory and one injected here end up with the same
 * fields set. The fields must be visible from this package for these assignments to compile.
 */
package com.ralvivel.consumer.invest.presentation.signup.citizenship;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.places.PlacesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignupCitizenshipViewModel_MembersInjector implements MembersInjector<SignupCitizenshipViewModel> {
  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private SignupCitizenshipViewModel_MembersInjector(
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call fetches new values from all five providers and overwrites the current field values.
   * Calling it again on the same object replaces every reference.
   */
  @Override
  public void injectMembers(SignupCitizenshipViewModel instance) {
    injectPlacesRepository(instance, placesRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Only the providers are stored here and none is called, so dependencies are resolved when
   * injectMembers runs.
   */
  public static MembersInjector<SignupCitizenshipViewModel> create(
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    return new SignupCitizenshipViewModel_MembersInjector(placesRepositoryProvider, activeRepositoryProvider, investRepositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * The value is written as given with no check, so a null argument leaves the field null.
   */
  public static void injectPlacesRepository(SignupCitizenshipViewModel instance,
      PlacesRepository placesRepository) {
    instance.placesRepository = placesRepository;
  }

  public static void injectActiveRepository(SignupCitizenshipViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectInvestRepository(SignupCitizenshipViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectSessionVariables(SignupCitizenshipViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Like the other static inject methods, this one is called both from injectMembers and directly
   * by the factory, so its assignment is the single place where this field gets its value in
   * either path.
   */
  public static void injectAnalytics(SignupCitizenshipViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }
}
