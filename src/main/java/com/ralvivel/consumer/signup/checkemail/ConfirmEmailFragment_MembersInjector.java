/*
 * Assigns three collaborators to the matching fields of a ConfirmEmailFragment: SignupAnalytics,
 * PreferencesDataSource and ProfileFlow. create stores one provider per dependency. injectMembers
 * then calls get on each provider, in the order analytics, preferences, profile flow, and passes
 * each result to the static setter for that field.
 */
package com.ralvivel.consumer.signup.checkemail;

import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmEmailFragment_MembersInjector implements MembersInjector<ConfirmEmailFragment> {
  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private ConfirmEmailFragment_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileFlowProvider = profileFlowProvider;
  }

  public static MembersInjector<ConfirmEmailFragment> create(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    return new ConfirmEmailFragment_MembersInjector(analyticsProvider, preferencesProvider, profileFlowProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailFragment instance) {
    // Each get runs only when injectMembers runs, not when the injector is built. If one get
    // throws, the fields set before it stay set and the later ones are left untouched.
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
  }

  public static void injectAnalytics(ConfirmEmailFragment instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(ConfirmEmailFragment instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileFlow(ConfirmEmailFragment instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }
}
