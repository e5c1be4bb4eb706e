/*
 * Fills the analytics and profile repository fields of an existing IdCardOptionsFragment. create
 * wraps the two providers, and injectMembers reads each provider once and passes the result to the
 * matching static setter, analytics first.
 */
package com.ralvivel.consumer.signup.idcardoptions;

import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IdCardOptionsFragment_MembersInjector implements MembersInjector<IdCardOptionsFragment> {
  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private IdCardOptionsFragment_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<IdCardOptionsFragment> create(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new IdCardOptionsFragment_MembersInjector(analyticsProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(IdCardOptionsFragment instance) {
    // Both get calls run again on every injectMembers call, so injecting the same fragment twice
    // asks the providers again and overwrites both fields.
    injectAnalytics(instance, analyticsProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectAnalytics(IdCardOptionsFragment instance, SignupAnalytics analytics) {
    // A direct field write: the field must not be private, and whatever the caller passes, null
    // included, is stored as is.
    instance.analytics = analytics;
  }

  public static void injectProfileRepository(IdCardOptionsFragment instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
