/*
 * Supplies ForceLogoutDialogFragment with its LogoutUseCase: injectMembers resolves the single
 * provider and stores the result in the fragment's logoutUseCase field.
 */
package com.ralvivel.customer.appbase;

import com.ralvivel.customer.usecase.LogoutUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForceLogoutDialogFragment_MembersInjector implements MembersInjector<ForceLogoutDialogFragment> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private ForceLogoutDialogFragment_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  public static MembersInjector<ForceLogoutDialogFragment> create(
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ForceLogoutDialogFragment_MembersInjector(logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(ForceLogoutDialogFragment instance) {
    // The use case is requested from the provider on each injection, so injecting the same
    // fragment twice overwrites the field with whatever the provider returns the second time.
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  public static void injectLogoutUseCase(ForceLogoutDialogFragment instance,
      LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
