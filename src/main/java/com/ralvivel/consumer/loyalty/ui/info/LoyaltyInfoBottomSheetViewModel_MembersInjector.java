/*
 * Fills two fields of an existing LoyaltyInfoBottomSheetViewModel rather than constructing one.
 * injectMembers reads the loyalty repository provider and the active repository provider and
 * writes each value through a static inject method. The object must already exist. The fields are
 * assigned directly, so they must stay accessible from this package.
 */
package com.ralvivel.consumer.loyalty.ui.info;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyInfoBottomSheetViewModel_MembersInjector implements MembersInjector<LoyaltyInfoBottomSheetViewModel> {
  private final Provider<LoyaltyRepository> repositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private LoyaltyInfoBottomSheetViewModel_MembersInjector(
      Provider<LoyaltyRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<LoyaltyInfoBottomSheetViewModel> create(
      Provider<LoyaltyRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new LoyaltyInfoBottomSheetViewModel_MembersInjector(repositoryProvider, activeRepositoryProvider);
  }

  @Override
  public void injectMembers(LoyaltyInfoBottomSheetViewModel instance) {
    // The repository field is set before the active repository field. Each provider is read once
    // per injectMembers call, so injecting the same view model a second time replaces both fields.
    injectRepository(instance, repositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  // This method is static, so other injectors or tests can set the field without going through
  // providers.
  public static void injectRepository(LoyaltyInfoBottomSheetViewModel instance,
      LoyaltyRepository repository) {
    instance.repository = repository;
  }

  public static void injectActiveRepository(LoyaltyInfoBottomSheetViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
