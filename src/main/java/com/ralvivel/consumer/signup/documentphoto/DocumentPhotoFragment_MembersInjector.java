/*
 * Sets a DocumentPhotoFragment's ProfileRepository, RegistrationVariables and SignupAnalytics.
 * create captures the three providers. injectMembers pulls one value from each, in that order, and
 * passes it to the static setter that writes the matching field.
 */
package com.ralvivel.consumer.signup.documentphoto;

import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentPhotoFragment_MembersInjector implements MembersInjector<DocumentPhotoFragment> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  /**
   * Feeds the field named signupAnalytics, whereas the other signup injectors shown write a field
   * called analytics.
   */
  private final Provider<SignupAnalytics> signupAnalyticsProvider;

  private DocumentPhotoFragment_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> signupAnalyticsProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.signupAnalyticsProvider = signupAnalyticsProvider;
  }

  public static MembersInjector<DocumentPhotoFragment> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> signupAnalyticsProvider) {
    return new DocumentPhotoFragment_MembersInjector(profileRepositoryProvider, registrationVariablesProvider, signupAnalyticsProvider);
  }

  @Override
  public void injectMembers(DocumentPhotoFragment instance) {
    // Values are fetched at injection time, so each call to injectMembers makes three get calls.
    // Calling it twice asks every provider again and overwrites all three fields.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectSignupAnalytics(instance, signupAnalyticsProvider.get());
  }

  public static void injectProfileRepository(DocumentPhotoFragment instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectRegistrationVariables(DocumentPhotoFragment instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  /**
   * Can be called alone to put a specific analytics object on the fragment, leaving the other two
   * fields as they were.
   */
  public static void injectSignupAnalytics(DocumentPhotoFragment instance, SignupAnalytics signupAnalytics) {
    instance.signupAnalytics = signupAnalytics;
  }
}
