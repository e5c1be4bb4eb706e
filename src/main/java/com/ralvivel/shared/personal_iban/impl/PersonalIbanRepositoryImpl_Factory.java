/*
 * Creates PersonalIbanRepositoryImpl for Dagger. get takes a PersonalIbanDataSource from its
 * provider and passes it to the constructor, and newInstance does the same construction without a
 * provider.
 */
package com.ralvivel.shared.personal_iban.impl;

import com.ralvivel.shared.personal_iban.impl.sources.PersonalIbanDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalIbanRepositoryImpl_Factory implements Factory<PersonalIbanRepositoryImpl> {
  private final Provider<PersonalIbanDataSource> dataSourceProvider;

  private PersonalIbanRepositoryImpl_Factory(Provider<PersonalIbanDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PersonalIbanRepositoryImpl get() {
    // Each call builds a new repository around whatever data source the provider returns, whether
    // shared or fresh.
    return newInstance(dataSourceProvider.get());
  }

  public static PersonalIbanRepositoryImpl_Factory create(
      Provider<PersonalIbanDataSource> dataSourceProvider) {
    return new PersonalIbanRepositoryImpl_Factory(dataSourceProvider);
  }

  public static PersonalIbanRepositoryImpl newInstance(PersonalIbanDataSource dataSource) {
    return new PersonalIbanRepositoryImpl(dataSource);
  }
}
