/*
 * Builds BenefitsRepositoryImpl from a BenefitsDatasource and a PreferencesDataSource. create
 * stores one provider for each, and every get() asks both for a value and hands them to
 * newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.benefits.data.repositories;

import com.ralvivel.consumer.benefits.data.datasources.BenefitsDatasource;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BenefitsRepositoryImpl_Factory implements Factory<BenefitsRepositoryImpl> {
  private final Provider<BenefitsDatasource> benefitsDatasourceProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private BenefitsRepositoryImpl_Factory(Provider<BenefitsDatasource> benefitsDatasourceProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.benefitsDatasourceProvider = benefitsDatasourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BenefitsRepositoryImpl get() {
    // The datasource provider is called before the preferences provider, matching the
    // constructor's parameter order. Nothing is cached here, so each get() builds a new
    // repository.
    return newInstance(benefitsDatasourceProvider.get(), preferencesProvider.get());
  }

  public static BenefitsRepositoryImpl_Factory create(
      Provider<BenefitsDatasource> benefitsDatasourceProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new BenefitsRepositoryImpl_Factory(benefitsDatasourceProvider, preferencesProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold both dependencies.
   */
  public static BenefitsRepositoryImpl newInstance(BenefitsDatasource benefitsDatasource,
      PreferencesDataSource preferences) {
    return new BenefitsRepositoryImpl(benefitsDatasource, preferences);
  }
}
