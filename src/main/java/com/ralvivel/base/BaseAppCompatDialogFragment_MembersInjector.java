/*
 * Fills the junction and archExceptionHandler fields of a BaseAppCompatDialogFragment from two
 * providers. create builds the injector, and injectMembers fetches a value from each provider and
 * hands it to the matching static setter, junction first.
 */
package com.ralvivel.base;

import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseAppCompatDialogFragment_MembersInjector implements MembersInjector<BaseAppCompatDialogFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private BaseAppCompatDialogFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    this.junctionProvider = junctionProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
  }

  /**
   * Calls get() anew on every call, so each fragment receives whatever its provider returns at
   * that moment. An exception from the junction provider leaves both fields unset.
   */
  @Override
  public void injectMembers(BaseAppCompatDialogFragment instance) {
    injectJunction(instance, junctionProvider.get());
    injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
  }

  public static MembersInjector<BaseAppCompatDialogFragment> create(
      Provider<Junction> junctionProvider, Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    return new BaseAppCompatDialogFragment_MembersInjector(junctionProvider, archExceptionHandlerProvider);
  }

  /**
   * Plain field write with no null check; it can also be called alone to set one dependency.
   */
  public static void injectJunction(BaseAppCompatDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectArchExceptionHandler(BaseAppCompatDialogFragment instance,
      ArchExceptionHandler archExceptionHandler) {
    instance.archExceptionHandler = archExceptionHandler;
  }
}
