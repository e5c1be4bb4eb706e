/*
 * Fills the repository and profileFlow fields of an existing EmailViewModel. injectMembers
 * resolves both providers and passes the results to the public static setters, which
 * EmailViewModel_Factory also calls after construction.
 */
package com.ralvivel.consumer.settings.viewmodels;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmailViewModel_MembersInjector implements MembersInjector<EmailViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private EmailViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
  }

  public static MembersInjector<EmailViewModel> create(
      Provider<ActiveRepository> repositoryProvider, Provider<ProfileFlow> profileFlowProvider) {
    return new EmailViewModel_MembersInjector(repositoryProvider, profileFlowProvider);
  }

  /**
   * Reads both providers on every call and overwrites any values already in the fields.
   */
  @Override
  public void injectMembers(EmailViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
  }

  /**
   * Writes the argument unchanged, with no null check; the field must be reachable from this
   * package.
   */
  public static void injectRepository(EmailViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectProfileFlow(EmailViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }
}
