/*
 * Sets the config repository field of an EditGoalViewModel that already exists. injectMembers
 * reads the value from a stored provider, while EditGoalViewModel_Factory calls the static setter
 * directly after construction.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.editgoal;

import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditGoalViewModel_MembersInjector implements MembersInjector<EditGoalViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private EditGoalViewModel_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<EditGoalViewModel> create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new EditGoalViewModel_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(EditGoalViewModel instance) {
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static void injectConfigRepository(EditGoalViewModel instance,
      ConfigRepository configRepository) {
    // This writes the field directly, which compiles only because configRepository is not private.
    // A second call replaces the earlier value.
    instance.configRepository = configRepository;
  }
}
