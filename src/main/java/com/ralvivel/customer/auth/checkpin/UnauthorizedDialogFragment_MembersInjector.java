/*
 * Sets the activeRepository and junction fields of an UnauthorizedDialogFragment when Dagger
 * injects its members, reading each from a held provider. injectMembers calls the two static
 * setters in turn, so the fragment's fields must stay non-private and reachable from this package.
 */
package com.ralvivel.customer.auth.checkpin;

import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnauthorizedDialogFragment_MembersInjector implements MembersInjector<UnauthorizedDialogFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<Junction> junctionProvider;

  private UnauthorizedDialogFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider, Provider<Junction> junctionProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.junctionProvider = junctionProvider;
  }

  public static MembersInjector<UnauthorizedDialogFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider, Provider<Junction> junctionProvider) {
    return new UnauthorizedDialogFragment_MembersInjector(activeRepositoryProvider, junctionProvider);
  }

  @Override
  public void injectMembers(UnauthorizedDialogFragment instance) {
    // If the ActiveRepository provider throws, junction is never set, because its provider is
    // asked only afterwards.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectJunction(instance, junctionProvider.get());
  }

  public static void injectActiveRepository(UnauthorizedDialogFragment instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Plain assignment with no null check, callable without an injector instance.
   */
  public static void injectJunction(UnauthorizedDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
