/*
 * Builds a ScreenLockLifecycleObserver for Dagger from a DeviceModule and an application Context.
 * Each get() resolves the Context from its provider and passes it, together with the module, to
 * the static provideScreenLockLifecycleObserver. That method calls the module's provider method
 * and rejects a null result.
 */
package com.ralvivel.shared.device.di;

import android.content.Context;

import com.ralvivel.shared.device.ScreenLockLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceModule_ProvideScreenLockLifecycleObserverFactory implements Factory<ScreenLockLifecycleObserver> {
  private final DeviceModule module;

  /**
   * Resolved in get() rather than at construction, so the Context is fetched only when an observer
   * is actually requested.
   */
  private final Provider<Context> applicationContextProvider;

  private DeviceModule_ProvideScreenLockLifecycleObserverFactory(DeviceModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ScreenLockLifecycleObserver get() {
    return provideScreenLockLifecycleObserver(module, applicationContextProvider.get());
  }

  public static DeviceModule_ProvideScreenLockLifecycleObserverFactory create(DeviceModule module,
      Provider<Context> applicationContextProvider) {
    return new DeviceModule_ProvideScreenLockLifecycleObserverFactory(module, applicationContextProvider);
  }

  public static ScreenLockLifecycleObserver provideScreenLockLifecycleObserver(DeviceModule instance,
      Context applicationContext) {
    // If the module returns a null observer, checkNotNullFromProvides throws here instead of
    // handing null back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenLockLifecycleObserver(applicationContext));
  }
}
