/*
 * Dagger factory that builds a BudgetRepositoryImpl from a PreferencesDataSource provider. create
 * wraps the provider, and get turns it into a repository.
 */
package com.ralvivel.consumer.budget.data.repositories;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BudgetRepositoryImpl_Factory implements Factory<BudgetRepositoryImpl> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private BudgetRepositoryImpl_Factory(Provider<PreferencesDataSource> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BudgetRepositoryImpl get() {
    // The provider and the constructor both run on every call, so each get returns a new
    // repository object.
    return newInstance(preferencesProvider.get());
  }

  public static BudgetRepositoryImpl_Factory create(
      Provider<PreferencesDataSource> preferencesProvider) {
    return new BudgetRepositoryImpl_Factory(preferencesProvider);
  }

  /**
   * Builds a repository from a data source the caller already has, with no provider involved.
   */
  public static BudgetRepositoryImpl newInstance(PreferencesDataSource preferences) {
    return new BudgetRepositoryImpl(preferences);
  }
}
