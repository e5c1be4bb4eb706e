/*
 * Fills an InvestHomeFragment's dependencies in two groups. Two fields are set through
 * BaseFragment_MembersInjector's static setters, and the junction field is set by this class. The
 * three providers are stored at creation, and each is read once per injectMembers call.
 */
package com.ralvivel.consumer.invest.presentation.invest_bar;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvestHomeFragment_MembersInjector implements MembersInjector<InvestHomeFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<Junction> junctionProvider;

  private InvestHomeFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.junctionProvider = junctionProvider;
  }

  @Override
  public void injectMembers(InvestHomeFragment instance) {
    // The base fragment fields are assigned before junction. Reusing the base injector's setters,
    // rather than writing those fields here, keeps the handling of those fields in one place.
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectJunction(instance, junctionProvider.get());
  }

  public static MembersInjector<InvestHomeFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider) {
    return new InvestHomeFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, junctionProvider);
  }

  /**
   * This is a direct field write, so junction must be visible from this package. A null argument
   * is simply stored.
   */
  public static void injectJunction(InvestHomeFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
