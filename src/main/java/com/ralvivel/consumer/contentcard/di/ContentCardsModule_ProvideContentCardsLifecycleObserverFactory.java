/*
 * Builds a ContentCardsLifecycleObserver by passing the application Context to the module's
 * provide method, and fetches that Context from its provider on every get() call. create wraps a
 * module and a Context provider, and get delegates to the static provider method, which rejects a
 * null result.
 */
package com.ralvivel.consumer.contentcard.di;

import android.content.Context;

import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentCardsModule_ProvideContentCardsLifecycleObserverFactory
    implements Factory<ContentCardsLifecycleObserver> {
  private final ContentCardsModule module;

  private final Provider<Context> applicationContextProvider;

  private ContentCardsModule_ProvideContentCardsLifecycleObserverFactory(
      ContentCardsModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ContentCardsLifecycleObserver get() {
    // The Context is fetched only when an observer is requested, not when the factory is built.
    return provideContentCardsLifecycleObserver(module, applicationContextProvider.get());
  }

  public static ContentCardsModule_ProvideContentCardsLifecycleObserverFactory create(
      ContentCardsModule module, Provider<Context> applicationContextProvider) {
    return new ContentCardsModule_ProvideContentCardsLifecycleObserverFactory(
        module, applicationContextProvider);
  }

  public static ContentCardsLifecycleObserver provideContentCardsLifecycleObserver(
      ContentCardsModule instance, Context applicationContext) {
    // A null return from the module raises NullPointerException here, so a null is never handed to
    // a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContentCardsLifecycleObserver(applicationContext));
  }
}
