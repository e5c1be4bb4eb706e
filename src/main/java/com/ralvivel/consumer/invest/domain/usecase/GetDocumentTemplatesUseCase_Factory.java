/*
 * Supplies GetDocumentTemplatesUseCase objects, which need both an InvestRepository and a
 * PreferencesDataSource. create captures the two providers, and get resolves both and passes them
 * to newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.invest.domain.usecase;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDocumentTemplatesUseCase_Factory implements Factory<GetDocumentTemplatesUseCase> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<PreferencesDataSource> preferenceDataSourceProvider;

  private GetDocumentTemplatesUseCase_Factory(Provider<InvestRepository> investRepositoryProvider,
      Provider<PreferencesDataSource> preferenceDataSourceProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  @Override
  public GetDocumentTemplatesUseCase get() {
    // Resolves the repository first and the preferences source second on each call, matching the
    // parameter order of newInstance; because the two types differ, a swapped order fails to
    // compile.
    return newInstance(investRepositoryProvider.get(), preferenceDataSourceProvider.get());
  }

  public static GetDocumentTemplatesUseCase_Factory create(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<PreferencesDataSource> preferenceDataSourceProvider) {
    return new GetDocumentTemplatesUseCase_Factory(investRepositoryProvider, preferenceDataSourceProvider);
  }

  /**
   * Callable directly with dependencies that are already built, bypassing the providers.
   */
  public static GetDocumentTemplatesUseCase newInstance(InvestRepository investRepository,
      PreferencesDataSource preferencesDataSource) {
    return new GetDocumentTemplatesUseCase(investRepository, preferencesDataSource);
  }
}
