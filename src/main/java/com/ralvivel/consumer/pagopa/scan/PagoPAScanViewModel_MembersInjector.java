/*
 * Fills two fields of an existing PagoPAScanViewModel through Dagger's MembersInjector: the
 * profile flow and the active repository, each read from its own provider.
 */
package com.ralvivel.consumer.pagopa.scan;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PagoPAScanViewModel_MembersInjector implements MembersInjector<PagoPAScanViewModel> {
  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private PagoPAScanViewModel_MembersInjector(
      Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.profileFlowProvider = profileFlowProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PagoPAScanViewModel> create(
      Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new PagoPAScanViewModel_MembersInjector(profileFlowProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PagoPAScanViewModel instance) {
    // The order is fixed, profileFlow first and then repository, and each provider's get() runs
    // once per call.
    injectProfileFlow(instance, profileFlowProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * A plain field write with no null check, so whatever the provider returns is stored as is.
   */
  public static void injectProfileFlow(PagoPAScanViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectRepository(PagoPAScanViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }
}
