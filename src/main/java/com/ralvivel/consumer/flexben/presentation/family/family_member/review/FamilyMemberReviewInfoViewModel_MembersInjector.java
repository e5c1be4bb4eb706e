/*
 * Sets the repository and preferences fields on a FamilyMemberReviewInfoViewModel that has already
 * been constructed. injectMembers reads both providers and calls the static setters.
 * FamilyMemberReviewInfoViewModel_Factory calls those same setters directly after construction.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.review;

import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FamilyMemberReviewInfoViewModel_MembersInjector implements MembersInjector<FamilyMemberReviewInfoViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private FamilyMemberReviewInfoViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(FamilyMemberReviewInfoViewModel instance) {
    // Sets the repository before preferences; repeated calls overwrite both fields with the
    // providers' latest values.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<FamilyMemberReviewInfoViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new FamilyMemberReviewInfoViewModel_MembersInjector(flexbenRepositoryProvider, preferencesProvider);
  }

  public static void injectFlexbenRepository(FamilyMemberReviewInfoViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectPreferences(FamilyMemberReviewInfoViewModel instance,
      PreferencesDataSource preferences) {
    // A direct write with no null check, so the preferences field must be visible within this
    // package.
    instance.preferences = preferences;
  }
}
