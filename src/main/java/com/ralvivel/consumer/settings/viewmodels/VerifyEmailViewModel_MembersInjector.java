/*
 * Fills the two field-injected dependencies of a VerifyEmailViewModel. injectMembers asks each
 * provider held since create for one value and writes it straight into the matching field of the
 * instance. The static inject methods let other code set a single field without building an
 * injector.
 */
package com.ralvivel.consumer.settings.viewmodels;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailViewModel_MembersInjector implements MembersInjector<VerifyEmailViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  /**
   * Private, so instances come only from create.
   */
  private VerifyEmailViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
  }

  @Override
  public void injectMembers(VerifyEmailViewModel instance) {
    // The repository is set before the profile flow, and each provider is read anew on every call.
    injectRepository(instance, repositoryProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
  }

  public static MembersInjector<VerifyEmailViewModel> create(
      Provider<ActiveRepository> repositoryProvider, Provider<ProfileFlow> profileFlowProvider) {
    return new VerifyEmailViewModel_MembersInjector(repositoryProvider, profileFlowProvider);
  }

  public static void injectRepository(VerifyEmailViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectProfileFlow(VerifyEmailViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }
}
