/*
 * Gives an existing ResidentialAddressFragment its SignupAnalytics: create wraps the provider, and
 * injectMembers resolves it once per call and writes it through the static setter.
 */
package com.ralvivel.consumer.signup.residentialaddress;

import com.ralvivel.consumer.signup.SignupAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResidentialAddressFragment_MembersInjector implements MembersInjector<ResidentialAddressFragment> {
  private final Provider<SignupAnalytics> signupAnalyticsProvider;

  private ResidentialAddressFragment_MembersInjector(
      Provider<SignupAnalytics> signupAnalyticsProvider) {
    this.signupAnalyticsProvider = signupAnalyticsProvider;
  }

  public static MembersInjector<ResidentialAddressFragment> create(
      Provider<SignupAnalytics> signupAnalyticsProvider) {
    return new ResidentialAddressFragment_MembersInjector(signupAnalyticsProvider);
  }

  @Override
  public void injectMembers(ResidentialAddressFragment instance) {
    // Nothing else is set, so the fragment's other fields are left as they are.
    injectSignupAnalytics(instance, signupAnalyticsProvider.get());
  }

  public static void injectSignupAnalytics(ResidentialAddressFragment instance, SignupAnalytics signupAnalytics) {
    // Plain field write that replaces any earlier value; the field must not be private.
    instance.signupAnalytics = signupAnalytics;
  }
}
