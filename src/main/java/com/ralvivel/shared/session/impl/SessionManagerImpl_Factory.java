/*
 * Builds SessionManagerImpl for Dagger from five dependencies: session variables, savings, invest
 * and flexben local data sources, and the RalvivelPlus repository. The factory keeps one provider
 * per dependency, and each get() resolves all five in constructor order before calling
 * newInstance. create() builds a new factory on each call, unlike the holder-based factories that
 * share one object. Changing SessionManagerImpl's constructor means changing the fields, both
 * parameter lists and the get() call together.
 */
package com.ralvivel.shared.session.impl;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.flexben.impl.sources.FlexbenLocalDataSource;
import com.ralvivel.shared.invest.impl.sources.InvestLocalDataSource;
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository;
import com.ralvivel.shared.savings.impl.source.SavingsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionManagerImpl_Factory implements Factory<SessionManagerImpl> {
  /**
   * Each provider field lines up with one constructor parameter, and the fields are declared in
   * the same order as the constructor.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SavingsLocalDataSource> savingsLocalDataSourceProvider;

  private final Provider<InvestLocalDataSource> investLocalDataSourceProvider;

  private final Provider<FlexbenLocalDataSource> flexbenLocalDataSourceProvider;

  private final Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider;

  private SessionManagerImpl_Factory(Provider<SessionVariables> sessionVariablesProvider,
      Provider<SavingsLocalDataSource> savingsLocalDataSourceProvider,
      Provider<InvestLocalDataSource> investLocalDataSourceProvider,
      Provider<FlexbenLocalDataSource> flexbenLocalDataSourceProvider,
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.savingsLocalDataSourceProvider = savingsLocalDataSourceProvider;
    this.investLocalDataSourceProvider = investLocalDataSourceProvider;
    this.flexbenLocalDataSourceProvider = flexbenLocalDataSourceProvider;
    this.ralvivelPlusRepositoryProvider = ralvivelPlusRepositoryProvider;
  }

  @Override
  public SessionManagerImpl get() {
    // The five providers are resolved left to right in constructor order, so a failure in an
    // earlier provider stops any later one from being called.
    return newInstance(sessionVariablesProvider.get(), savingsLocalDataSourceProvider.get(), investLocalDataSourceProvider.get(), flexbenLocalDataSourceProvider.get(), ralvivelPlusRepositoryProvider.get());
  }

  public static SessionManagerImpl_Factory create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SavingsLocalDataSource> savingsLocalDataSourceProvider,
      Provider<InvestLocalDataSource> investLocalDataSourceProvider,
      Provider<FlexbenLocalDataSource> flexbenLocalDataSourceProvider,
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider) {
    // Each call returns a new factory tied to the given providers; no instance is cached.
    return new SessionManagerImpl_Factory(sessionVariablesProvider, savingsLocalDataSourceProvider, investLocalDataSourceProvider, flexbenLocalDataSourceProvider, ralvivelPlusRepositoryProvider);
  }

  /**
   * The parameter order must match SessionManagerImpl's constructor, because mismatched types
   * would not compile and a reordering would have to be made here as well.
   */
  public static SessionManagerImpl newInstance(SessionVariables sessionVariables,
      SavingsLocalDataSource savingsLocalDataSource, InvestLocalDataSource investLocalDataSource,
      FlexbenLocalDataSource flexbenLocalDataSource, RalvivelPlusRepository ralvivelPlusRepository) {
    return new SessionManagerImpl(sessionVariables, savingsLocalDataSource, investLocalDataSource, flexbenLocalDataSource, ralvivelPlusRepository);
  }
}
