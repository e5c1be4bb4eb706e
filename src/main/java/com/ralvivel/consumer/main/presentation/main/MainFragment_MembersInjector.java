/*
 * Injects a MainFragment's dependencies after the fragment exists. The active repository and
 * exception handler are written through BaseFragment_MembersInjector's static setters, which
 * handles the fields the fragment inherits. The junction field is written by this class's own
 * setter.
 */
package com.ralvivel.consumer.main.presentation.main;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<Junction> junctionProvider;

  private MainFragment_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.junctionProvider = junctionProvider;
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The inherited fields are set before junction, so if a provider throws partway, the base
    // fields may already be set while junction is not.
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectJunction(instance, junctionProvider.get());
  }

  public static MembersInjector<MainFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider) {
    return new MainFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, junctionProvider);
  }

  /**
   * A direct field write, usable without a provider when a caller already holds a Junction.
   */
  public static void injectJunction(MainFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
