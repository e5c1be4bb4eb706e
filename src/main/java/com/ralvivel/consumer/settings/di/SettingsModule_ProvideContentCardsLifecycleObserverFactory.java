/*
 * Wraps SettingsModule.provideContentCardsLifecycleObserver as a Dagger factory: get() takes the
 * application Context from its provider and calls the module method on the held module instance.
 * Nothing is cached here, so each get() calls the module method again and returns whatever it
 * produces.
 */
package com.ralvivel.consumer.settings.di;

import android.content.Context;

import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsModule_ProvideContentCardsLifecycleObserverFactory implements Factory<ContentCardsLifecycleObserver> {
  private final SettingsModule module;

  private final Provider<Context> applicationContextProvider;

  private SettingsModule_ProvideContentCardsLifecycleObserverFactory(SettingsModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ContentCardsLifecycleObserver get() {
    return provideContentCardsLifecycleObserver(module, applicationContextProvider.get());
  }

  public static SettingsModule_ProvideContentCardsLifecycleObserverFactory create(SettingsModule module,
      Provider<Context> applicationContextProvider) {
    return new SettingsModule_ProvideContentCardsLifecycleObserverFactory(module, applicationContextProvider);
  }

  public static ContentCardsLifecycleObserver provideContentCardsLifecycleObserver(
      SettingsModule instance, Context applicationContext) {
    // checkNotNullFromProvides throws when the module method returns null, so this path never
    // hands null to the code that consumes the binding.
    return Preconditions.checkNotNullFromProvides(instance.provideContentCardsLifecycleObserver(applicationContext));
  }
}
