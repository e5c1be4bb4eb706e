package com.ralvivel.consumer.signup.checkemail;

import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmEmailFragment_MembersInjector implements MembersInjector<ConfirmEmailFragment> {
  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private ConfirmEmailFragment_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<ConfirmEmailFragment> create(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new ConfirmEmailFragment_MembersInjector(analyticsProvider, preferencesProvider, profileFlowProvider, activeRepositoryProvider, activeRepositoryProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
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

  public static void injectActiveRepository(ConfirmEmailFragment instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectActiveRepository(ConfirmEmailFragment instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
