/*
 * Fills the activeRepository and archExceptionHandler fields of a BaseFragment from two providers,
 * repository first. create is the only way to construct the injector. On each call, injectMembers
 * fetches one value per provider and passes it to the matching static setter.
 */
package com.ralvivel.base;

import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private BaseFragment_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
  }

  /**
   * Values are fetched per call, not at construction, so the providers are consulted once for
   * every fragment injected.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
  }

  public static MembersInjector<BaseFragment> create(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    return new BaseFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider);
  }

  /**
   * Writes the field directly without a null check, so BaseFragment must keep it visible to this
   * package.
   */
  public static void injectActiveRepository(BaseFragment instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectArchExceptionHandler(BaseFragment instance,
      ArchExceptionHandler archExceptionHandler) {
    instance.archExceptionHandler = archExceptionHandler;
  }
}
