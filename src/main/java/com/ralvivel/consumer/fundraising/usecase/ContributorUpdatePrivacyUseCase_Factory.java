/*
 * Supplies ContributorUpdatePrivacyUseCase objects to Dagger, each built around the
 * ActiveRepository taken from the held Provider.
 */
package com.ralvivel.consumer.fundraising.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContributorUpdatePrivacyUseCase_Factory implements Factory<ContributorUpdatePrivacyUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  private ContributorUpdatePrivacyUseCase_Factory(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContributorUpdatePrivacyUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ContributorUpdatePrivacyUseCase_Factory create(
      Provider<ActiveRepository> repositoryProvider) {
    return new ContributorUpdatePrivacyUseCase_Factory(repositoryProvider);
  }

  /**
   * Can be called directly to build the use case around a given repository, bypassing the
   * Provider; PrivacySettingsViewModel receives this use case through its members injector.
   */
  public static ContributorUpdatePrivacyUseCase newInstance(ActiveRepository repository) {
    return new ContributorUpdatePrivacyUseCase(repository);
  }
}
