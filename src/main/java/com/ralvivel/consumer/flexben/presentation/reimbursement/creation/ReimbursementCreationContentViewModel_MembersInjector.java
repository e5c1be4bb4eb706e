/*
 * Sets the flexbenRepository field on an existing ReimbursementCreationContentViewModel in one of
 * two ways. injectMembers fetches the value from the stored provider, while the static
 * injectFlexbenRepository takes a value the caller already holds, as the factory does.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation;

import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReimbursementCreationContentViewModel_MembersInjector implements MembersInjector<ReimbursementCreationContentViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private ReimbursementCreationContentViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
  }

  @Override
  public void injectMembers(ReimbursementCreationContentViewModel instance) {
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
  }

  public static MembersInjector<ReimbursementCreationContentViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    return new ReimbursementCreationContentViewModel_MembersInjector(flexbenRepositoryProvider);
  }

  public static void injectFlexbenRepository(ReimbursementCreationContentViewModel instance,
      FlexbenRepository flexbenRepository) {
    // This is a direct field write, so the field must stay non-private within this package for the
    // line to compile; a null argument is stored as it is.
    instance.flexbenRepository = flexbenRepository;
  }
}
