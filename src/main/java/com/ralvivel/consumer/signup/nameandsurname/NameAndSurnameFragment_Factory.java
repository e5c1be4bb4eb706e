/*
 * Creates a NameAndSurnameFragment and fills the two fields it inherits from its base fragment:
 * get builds a fresh instance with the no-argument constructor, then hands it to
 * BaseFragment_MembersInjector with values taken from the two stored Providers.
 */
package com.ralvivel.consumer.signup.nameandsurname;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NameAndSurnameFragment_Factory implements Factory<NameAndSurnameFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private NameAndSurnameFragment_Factory(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
  }

  @Override
  public NameAndSurnameFragment get() {
    // Construction comes first because injection needs an existing instance, and each get call
    // yields a new fragment object.
    NameAndSurnameFragment instance = newInstance();
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    return instance;
  }

  public static NameAndSurnameFragment_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    return new NameAndSurnameFragment_Factory(activeRepositoryProvider, archExceptionHandlerProvider);
  }

  /**
   * Returns a bare fragment whose base-fragment fields are not yet set; use get when injection is
   * wanted.
   */
  public static NameAndSurnameFragment newInstance() {
    return new NameAndSurnameFragment();
  }
}
