/*
 * Injects the single field of an existing TransparencyViewModel. injectMembers takes a value from
 * the active-repository provider and assigns it through the static injectActiveRepository setter,
 * which TransparencyViewModel_Factory also calls directly after construction.
 */
package com.ralvivel.consumer.settings.viewmodels;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransparencyViewModel_MembersInjector implements MembersInjector<TransparencyViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private TransparencyViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(TransparencyViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<TransparencyViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new TransparencyViewModel_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(TransparencyViewModel instance,
      ActiveRepository activeRepository) {
    // Plain assignment with no check; calling it again replaces the earlier repository.
    instance.activeRepository = activeRepository;
  }
}
