/*
 * Gives an existing PurchaseDetailViewModel its FlexbenRepository. injectMembers takes a value
 * from the single stored provider and passes it to the public static setter, which writes the
 * field directly.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail;

import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseDetailViewModel_MembersInjector implements MembersInjector<PurchaseDetailViewModel> {
  private final Provider<FlexbenRepository> repositoryProvider;

  private PurchaseDetailViewModel_MembersInjector(Provider<FlexbenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PurchaseDetailViewModel instance) {
    // The provider is asked again on each call, so repeated injection overwrites the field with
    // the provider's current result.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<PurchaseDetailViewModel> create(
      Provider<FlexbenRepository> repositoryProvider) {
    return new PurchaseDetailViewModel_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(PurchaseDetailViewModel instance,
      FlexbenRepository repository) {
    instance.repository = repository;
  }
}
