/*
 * Injects the two base-fragment fields into a NameAndSurnameFragment that was created elsewhere,
 * using the same BaseFragment_MembersInjector calls as the fragment factory but without
 * constructing anything. create stores the two Providers, and each injectMembers call reads them
 * again.
 */
package com.ralvivel.consumer.signup.nameandsurname;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NameAndSurnameFragment_MembersInjector implements MembersInjector<NameAndSurnameFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  /**
   * Private; instances are obtained through create, which passes both Providers through unchanged.
   */
  private NameAndSurnameFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
  }

  public static MembersInjector<NameAndSurnameFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    return new NameAndSurnameFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(NameAndSurnameFragment instance) {
    // The active repository is set before the exception handler; if reading a Provider throws, the
    // fields after that point keep their previous values.
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
  }
}
