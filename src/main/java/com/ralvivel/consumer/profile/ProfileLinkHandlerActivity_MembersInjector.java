/*
 * Dagger members injector for ProfileLinkHandlerActivity. create wraps a Provider of ProfileFlow,
 * and injectMembers takes one ProfileFlow from it and writes it to the activity's profileFlow
 * field through injectProfileFlow. That static method can also set the field directly with a
 * ProfileFlow already in hand.
 */
package com.ralvivel.consumer.profile;

import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileLinkHandlerActivity_MembersInjector implements MembersInjector<ProfileLinkHandlerActivity> {
  private final Provider<ProfileFlow> profileFlowProvider;

  private ProfileLinkHandlerActivity_MembersInjector(
      Provider<ProfileFlow> profileFlowProvider) {
    this.profileFlowProvider = profileFlowProvider;
  }

  public static MembersInjector<ProfileLinkHandlerActivity> create(
      Provider<ProfileFlow> profileFlowProvider) {
    return new ProfileLinkHandlerActivity_MembersInjector(profileFlowProvider);
  }

  @Override
  public void injectMembers(ProfileLinkHandlerActivity instance) {
    injectProfileFlow(instance, profileFlowProvider.get());
  }

  public static void injectProfileFlow(ProfileLinkHandlerActivity instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }
}
