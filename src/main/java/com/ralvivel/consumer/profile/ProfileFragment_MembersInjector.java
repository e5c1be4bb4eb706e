/*
 * Dagger members injector for ProfileFragment. create stores four providers, for the Junction, the
 * profile analytics, the session variables and a SharedPreferences. injectMembers takes one value
 * from each and writes it into the fragment's matching field through the static inject methods.
 * Each of those methods sets a single field and can be called on its own. Every call to
 * injectMembers asks each provider again, so whether the fragment gets a new instance depends on
 * how that provider is scoped.
 */
package com.ralvivel.consumer.profile;

import android.content.SharedPreferences;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<ProfileAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SharedPreferences> activePreferencesProvider;

  /**
   * Private; instances come only from create.
   */
  private ProfileFragment_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<ProfileAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
    this.junctionProvider = junctionProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activePreferencesProvider = activePreferencesProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<Junction> junctionProvider,
      Provider<ProfileAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
    return new ProfileFragment_MembersInjector(junctionProvider, analyticsProvider, sessionVariablesProvider, activePreferencesProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Fields are set in this fixed order, each from its own provider; if a provider throws, the
    // fields after it stay unset.
    injectJunction(instance, junctionProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActivePreferences(instance, activePreferencesProvider.get());
  }

  public static void injectJunction(ProfileFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectAnalytics(ProfileFragment instance, ProfileAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(ProfileFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActivePreferences(ProfileFragment instance, SharedPreferences activePreferences) {
    instance.activePreferences = activePreferences;
  }
}
