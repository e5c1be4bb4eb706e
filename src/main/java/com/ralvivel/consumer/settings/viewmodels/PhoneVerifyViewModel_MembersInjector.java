/*
 * Sets the profile flow and active repository fields of an existing PhoneVerifyViewModel from two
 * stored providers. injectMembers reads each provider once and hands the values to the static
 * inject methods. PhoneVerifyViewModel_Factory also calls those methods straight after
 * construction, so both paths write the fields the same way.
 */
package com.ralvivel.consumer.settings.viewmodels;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PhoneVerifyViewModel_MembersInjector implements MembersInjector<PhoneVerifyViewModel> {
  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private PhoneVerifyViewModel_MembersInjector(Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.profileFlowProvider = profileFlowProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PhoneVerifyViewModel instance) {
    // The profile flow is set before the repository, and each call asks the providers again
    // instead of reusing earlier values.
    injectProfileFlow(instance, profileFlowProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<PhoneVerifyViewModel> create(
      Provider<ProfileFlow> profileFlowProvider, Provider<ActiveRepository> repositoryProvider) {
    return new PhoneVerifyViewModel_MembersInjector(profileFlowProvider, repositoryProvider);
  }

  public static void injectProfileFlow(PhoneVerifyViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectRepository(PhoneVerifyViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
