/*
 * Dagger member injector for ShareMenuViewModel. create keeps one provider for the profile flow
 * and one for the session variables, and injectMembers pulls one value from each and writes it
 * straight into the view model's package-visible fields.
 */
package com.ralvivel.consumer.donations.share;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShareMenuViewModel_MembersInjector implements MembersInjector<ShareMenuViewModel> {
  private final Provider<ProfileFlow> profileProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private ShareMenuViewModel_MembersInjector(Provider<ProfileFlow> profileProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.profileProvider = profileProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(ShareMenuViewModel instance) {
    // Profile is set before session variables. Neither setter checks for null, so a provider that
    // returns null leaves that field null.
    injectProfile(instance, profileProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<ShareMenuViewModel> create(Provider<ProfileFlow> profileProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new ShareMenuViewModel_MembersInjector(profileProvider, sessionVariablesProvider);
  }

  public static void injectProfile(ShareMenuViewModel instance, ProfileFlow profile) {
    instance.profile = profile;
  }

  public static void injectSessionVariables(ShareMenuViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
