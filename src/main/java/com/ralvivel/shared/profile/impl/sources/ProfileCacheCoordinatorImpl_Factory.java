/*
 * Builds a new ProfileCacheCoordinatorImpl for Dagger on each get() from one SessionVariables
 * value taken from its provider. Nothing is cached in this factory.
 */
package com.ralvivel.shared.profile.impl.sources;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileCacheCoordinatorImpl_Factory implements Factory<ProfileCacheCoordinatorImpl> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private ProfileCacheCoordinatorImpl_Factory(
      Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public ProfileCacheCoordinatorImpl get() {
    // The provider is asked on every call, so whether coordinators share one SessionVariables
    // depends on how that binding is scoped.
    return newInstance(sessionVariablesProvider.get());
  }

  public static ProfileCacheCoordinatorImpl_Factory create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new ProfileCacheCoordinatorImpl_Factory(sessionVariablesProvider);
  }

  public static ProfileCacheCoordinatorImpl newInstance(SessionVariables sessionVariables) {
    return new ProfileCacheCoordinatorImpl(sessionVariables);
  }
}
