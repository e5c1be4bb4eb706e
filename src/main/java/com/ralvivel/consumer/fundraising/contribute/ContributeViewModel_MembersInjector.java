/*
 * Sets the two use-case fields of a ContributeViewModel that already exists. injectMembers pulls
 * one value from each stored provider and passes it to the matching static helper. The factory
 * skips that step and calls the helpers itself.
 */
package com.ralvivel.consumer.fundraising.contribute;

import com.ralvivel.consumer.fundraising.usecase.ContributorUpdatePrivacyUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContributeViewModel_MembersInjector implements MembersInjector<ContributeViewModel> {
  private final Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider;

  private final Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider;

  /**
   * The providers stay unread until injectMembers runs, and each call reads them again. One
   * injector can therefore fill several instances.
   */
  private ContributeViewModel_MembersInjector(
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider,
      Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider) {
    this.getGroupCollectionUseCaseProvider = getGroupCollectionUseCaseProvider;
    this.contributorUpdatePrivacyUseCaseProvider = contributorUpdatePrivacyUseCaseProvider;
  }

  @Override
  public void injectMembers(ContributeViewModel instance) {
    // Neither write reads the other field, so the fixed order carries no dependency in this code.
    injectGetGroupCollectionUseCase(instance, getGroupCollectionUseCaseProvider.get());
    injectContributorUpdatePrivacyUseCase(instance, contributorUpdatePrivacyUseCaseProvider.get());
  }

  public static MembersInjector<ContributeViewModel> create(
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider,
      Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider) {
    return new ContributeViewModel_MembersInjector(getGroupCollectionUseCaseProvider, contributorUpdatePrivacyUseCaseProvider);
  }

  /**
   * This is a plain field write with no checks, so a null value is stored as given. Because
   * another class assigns the field directly, it cannot be private.
   */
  public static void injectGetGroupCollectionUseCase(ContributeViewModel instance,
      GetGroupCollectionUseCase getGroupCollectionUseCase) {
    instance.getGroupCollectionUseCase = getGroupCollectionUseCase;
  }

  /**
   * The helper overwrites any earlier value, so injecting the same instance twice just replaces
   * the field.
   */
  public static void injectContributorUpdatePrivacyUseCase(ContributeViewModel instance,
      ContributorUpdatePrivacyUseCase contributorUpdatePrivacyUseCase) {
    instance.contributorUpdatePrivacyUseCase = contributorUpdatePrivacyUseCase;
  }
}
