/*
 * Creates PersonalIbanDataSourceImpl around a PersonalIbanApiService, the type that
 * PersonalIbanApiModule_ProvidePersonaIbanApiModuleFactory can supply. get fetches the service
 * from its provider, and newInstance builds the data source directly.
 */
package com.ralvivel.shared.personal_iban.impl.sources;

import com.ralvivel.shared.personal_iban.impl.PersonalIbanApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalIbanDataSourceImpl_Factory implements Factory<PersonalIbanDataSourceImpl> {
  private final Provider<PersonalIbanApiService> apiProvider;

  private PersonalIbanDataSourceImpl_Factory(Provider<PersonalIbanApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PersonalIbanDataSourceImpl get() {
    // The API service is requested from the provider at each call, not once when the factory is
    // created.
    return newInstance(apiProvider.get());
  }

  public static PersonalIbanDataSourceImpl_Factory create(
      Provider<PersonalIbanApiService> apiProvider) {
    return new PersonalIbanDataSourceImpl_Factory(apiProvider);
  }

  public static PersonalIbanDataSourceImpl newInstance(PersonalIbanApiService api) {
    return new PersonalIbanDataSourceImpl(api);
  }
}
