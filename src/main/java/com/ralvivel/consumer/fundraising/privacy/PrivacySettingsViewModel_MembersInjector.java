/*
 * Fills the two use case fields of an already built PrivacySettingsViewModel. injectMembers asks
 * each Provider once and passes the values to two static setters. The view model factory also
 * calls these setters directly, without an injector instance. Because the setters assign the
 * fields directly, those fields must stay reachable from this package.
 */
package com.ralvivel.consumer.fundraising.privacy;

import com.ralvivel.consumer.fundraising.usecase.ContributorUpdatePrivacyUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PrivacySettingsViewModel_MembersInjector implements MembersInjector<PrivacySettingsViewModel> {
  private final Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider;

  private final Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider;

  private PrivacySettingsViewModel_MembersInjector(
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider,
      Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider) {
    this.getGroupCollectionUseCaseProvider = getGroupCollectionUseCaseProvider;
    this.contributorUpdatePrivacyUseCaseProvider = contributorUpdatePrivacyUseCaseProvider;
  }

  @Override
  public void injectMembers(PrivacySettingsViewModel instance) {
    // Neither setter reads the other field, so the order of these two calls does not change the
    // result.
    injectGetGroupCollectionUseCase(instance, getGroupCollectionUseCaseProvider.get());
    injectContributorUpdatePrivacyUseCase(instance, contributorUpdatePrivacyUseCaseProvider.get());
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<PrivacySettingsViewModel> create(
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider,
      Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider) {
    return new PrivacySettingsViewModel_MembersInjector(getGroupCollectionUseCaseProvider, contributorUpdatePrivacyUseCaseProvider);
  }

  public static void injectGetGroupCollectionUseCase(PrivacySettingsViewModel instance,
      GetGroupCollectionUseCase getGroupCollectionUseCase) {
    // Replaces any earlier value without a check; a null argument is stored as it is.
    instance.getGroupCollectionUseCase = getGroupCollectionUseCase;
  }

  public static void injectContributorUpdatePrivacyUseCase(PrivacySettingsViewModel instance,
      ContributorUpdatePrivacyUseCase contributorUpdatePrivacyUseCase) {
    instance.contributorUpdatePrivacyUseCase = contributorUpdatePrivacyUseCase;
  }
}
