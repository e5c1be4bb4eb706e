/*
 * Gives Dagger a SocialManager by passing a Context to ApplicationModule.provideSocialManager.
 * Nothing is kept between calls. Every get() resolves a fresh Context from the provider and calls
 * the module again, and checkNotNullFromProvides rejects a null result.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.commons.social.SocialManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSocialManagerFactory implements Factory<SocialManager> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideSocialManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialManager get() {
    return provideSocialManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideSocialManagerFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSocialManagerFactory(contextProvider);
  }

  /**
   * Builds the SocialManager without a factory instance from a given Context.
   */
  public static SocialManager provideSocialManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSocialManager(context));
  }
}
