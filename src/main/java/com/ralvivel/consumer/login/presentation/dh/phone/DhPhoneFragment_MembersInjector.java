/*
 * Injects a DhPhoneFragment's fields from three Providers. injectMembers first writes the
 * ActiveRepository and ArchExceptionHandler through the static setters of
 * BaseFragment_MembersInjector. It then sets the DhRepository through this class's own setter.
 * Only that last setter lives here, so changes to the other two assignments belong in
 * BaseFragment_MembersInjector.
 */
package com.ralvivel.consumer.login.presentation.dh.phone;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.DhRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhPhoneFragment_MembersInjector implements MembersInjector<DhPhoneFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<DhRepository> dhRepositoryProvider;

  private DhPhoneFragment_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<DhRepository> dhRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.dhRepositoryProvider = dhRepositoryProvider;
  }

  public static MembersInjector<DhPhoneFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<DhRepository> dhRepositoryProvider) {
    return new DhPhoneFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, dhRepositoryProvider);
  }

  @Override
  public void injectMembers(DhPhoneFragment instance) {
    BaseFragment_MembersInjector.injectActiveRepository(instance, this.activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, this.archExceptionHandlerProvider.get());
    injectDhRepository(instance, this.dhRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so dhRepository cannot be private in DhPhoneFragment.
   */
  public static void injectDhRepository(DhPhoneFragment instance, DhRepository dhRepository) {
    instance.dhRepository = dhRepository;
  }
}
