/*
 * Supplies PersonalIbanApiService. get takes a Retrofit from the provider and passes it through
 * providePersonaIbanApiModule to the PersonalIbanApiModule singleton, whose result is the service
 * type that PersonalIbanDataSourceImpl_Factory depends on.
 */
package com.ralvivel.shared.personal_iban.impl.di;

import com.ralvivel.shared.personal_iban.impl.PersonalIbanApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PersonalIbanApiModule_ProvidePersonaIbanApiModuleFactory implements Factory<PersonalIbanApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private PersonalIbanApiModule_ProvidePersonaIbanApiModuleFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalIbanApiService get() {
    return providePersonaIbanApiModule(retrofitProvider.get());
  }

  public static PersonalIbanApiModule_ProvidePersonaIbanApiModuleFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PersonalIbanApiModule_ProvidePersonaIbanApiModuleFactory(retrofitProvider);
  }

  public static PersonalIbanApiService providePersonaIbanApiModule(Retrofit retrofit) {
    // A null result from the module method is turned into a NullPointerException here rather than
    // being passed on to the data source.
    return Preconditions.checkNotNullFromProvides(PersonalIbanApiModule.INSTANCE.providePersonaIbanApiModule(retrofit));
  }
}
