/*
 * Sets the ActiveRepository and LogoutUseCase fields of SuggestLogoutDialogFragment. create keeps
 * both providers, and injectMembers resolves the active repository first and the logout use case
 * second, assigning each as soon as it is obtained.
 */
package com.ralvivel.customer.appbase;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.LogoutUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SuggestLogoutDialogFragment_MembersInjector implements MembersInjector<SuggestLogoutDialogFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private SuggestLogoutDialogFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  public static MembersInjector<SuggestLogoutDialogFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SuggestLogoutDialogFragment_MembersInjector(activeRepositoryProvider, logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(SuggestLogoutDialogFragment instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    // If resolving the logout use case throws, activeRepository has already been assigned, so the
    // fragment is left half injected.
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  public static void injectActiveRepository(SuggestLogoutDialogFragment instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Direct assignment with no null check; it can be called on its own to swap in a different use
   * case.
   */
  public static void injectLogoutUseCase(SuggestLogoutDialogFragment instance,
      LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
