/*
 * Completes a RedEnvelopeInOrOutListFragment after it has been created. It holds three providers.
 * injectMembers sets the repository and exception handler through the static setters of
 * BaseFragment_MembersInjector, then sets the fragment's own junction field. Base-level values are
 * written first, so all three fields are filled once injectMembers returns.
 */
package com.ralvivel.consumer.gifts.list;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RedEnvelopeInOrOutListFragment_MembersInjector implements MembersInjector<RedEnvelopeInOrOutListFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<Junction> junctionProvider;

  private RedEnvelopeInOrOutListFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.junctionProvider = junctionProvider;
  }

  @Override
  public void injectMembers(RedEnvelopeInOrOutListFragment instance) {
    // These two go through BaseFragment_MembersInjector instead of local setters, so this class
    // only needs its own setter for junction.
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectJunction(instance, junctionProvider.get());
  }

  public static MembersInjector<RedEnvelopeInOrOutListFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider) {
    return new RedEnvelopeInOrOutListFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, junctionProvider);
  }

  /**
   * Static so other injectors or tests can set the junction alone. The value is assigned without a
   * null check.
   */
  public static void injectJunction(RedEnvelopeInOrOutListFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
