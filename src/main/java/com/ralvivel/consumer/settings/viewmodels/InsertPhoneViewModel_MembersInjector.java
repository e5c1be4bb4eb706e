/*
 * Fills the two injected fields of an already built InsertPhoneViewModel, a profile flow and an
 * active repository, each taken from its own Provider. injectMembers reads both providers and
 * hands the values to the static inject methods, which write the fields directly, so other code
 * can set one field without a full injector.
 */
package com.ralvivel.consumer.settings.viewmodels;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InsertPhoneViewModel_MembersInjector implements MembersInjector<InsertPhoneViewModel> {
  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * Private, so create is the only way to get an injector; it only stores the two providers and
   * calls neither of them.
   */
  private InsertPhoneViewModel_MembersInjector(Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.profileFlowProvider = profileFlowProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(InsertPhoneViewModel instance) {
    // The profile flow is set before the repository, and the providers are asked again on every
    // call; a null from a provider is stored as is, since nothing here checks it.
    injectProfileFlow(instance, profileFlowProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<InsertPhoneViewModel> create(
      Provider<ProfileFlow> profileFlowProvider, Provider<ActiveRepository> repositoryProvider) {
    return new InsertPhoneViewModel_MembersInjector(profileFlowProvider, repositoryProvider);
  }

  public static void injectProfileFlow(InsertPhoneViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectRepository(InsertPhoneViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
