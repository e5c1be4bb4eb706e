/*
 * Sets the one dependency of a PassiveLiveSelfieResultViewModel, its active repository. create
 * wraps the provider, and injectMembers asks it once per call and passes the value to the static
 * setter.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.result;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PassiveLiveSelfieResultViewModel_MembersInjector implements MembersInjector<PassiveLiveSelfieResultViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private PassiveLiveSelfieResultViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<PassiveLiveSelfieResultViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new PassiveLiveSelfieResultViewModel_MembersInjector(activeRepositoryProvider);
  }

  @Override
  public void injectMembers(PassiveLiveSelfieResultViewModel instance) {
    // The provider is asked again on each call, so injecting twice stores whatever the provider
    // returns the second time.
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static void injectActiveRepository(PassiveLiveSelfieResultViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
