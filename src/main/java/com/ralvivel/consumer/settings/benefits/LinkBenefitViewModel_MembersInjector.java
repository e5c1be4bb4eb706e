/*
 * Sets the repository and flexbenRepository fields of a LinkBenefitViewModel that already exists.
 * injectMembers reads both providers on each call and passes the values to the two static setters.
 * The factory also calls those setters directly right after construction, in the same order.
 */
package com.ralvivel.consumer.settings.benefits;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LinkBenefitViewModel_MembersInjector implements MembersInjector<LinkBenefitViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  /**
   * Private, so injectors come only from create(); no provider is read until injectMembers runs.
   */
  private LinkBenefitViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
  }

  @Override
  public void injectMembers(LinkBenefitViewModel instance) {
    // ActiveRepository is set before FlexbenRepository; if either provider throws, the fields set
    // before it keep their new values.
    injectRepository(instance, repositoryProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
  }

  public static MembersInjector<LinkBenefitViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    return new LinkBenefitViewModel_MembersInjector(repositoryProvider, flexbenRepositoryProvider);
  }

  /**
   * Each setter writes one field and nothing else, so either can be called alone, and a repeated
   * call overwrites the earlier value.
   */
  public static void injectRepository(LinkBenefitViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectFlexbenRepository(LinkBenefitViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }
}
