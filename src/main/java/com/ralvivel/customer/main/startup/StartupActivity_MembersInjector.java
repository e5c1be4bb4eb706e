/*
 * Sets two fields on a StartupActivity, junction and archExceptionHandler, from the providers
 * stored by create. injectMembers fills them in that order and takes one value from each provider
 * per call. The two static inject methods each assign a single field and can be called on their
 * own.
 */
package com.ralvivel.customer.main.startup;

import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private StartupActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    this.junctionProvider = junctionProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    injectJunction(instance, junctionProvider.get());
    // If the exception handler provider throws, junction is already set and archExceptionHandler
    // keeps its earlier value.
    injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
  }

  public static MembersInjector<StartupActivity> create(Provider<Junction> junctionProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    return new StartupActivity_MembersInjector(junctionProvider, archExceptionHandlerProvider);
  }

  public static void injectJunction(StartupActivity instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectArchExceptionHandler(StartupActivity instance,
      ArchExceptionHandler archExceptionHandler) {
    instance.archExceptionHandler = archExceptionHandler;
  }
}
