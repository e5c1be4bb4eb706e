/*
 * Sets the single preferences field of a WebDetailViewModel: create stores the Provider, and each
 * injectMembers call takes one value from it and assigns it through injectPreferences.
 */
package com.ralvivel.consumer.giftcards.purchases.detail.link;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebDetailViewModel_MembersInjector implements MembersInjector<WebDetailViewModel> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private WebDetailViewModel_MembersInjector(Provider<PreferencesDataSource> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(WebDetailViewModel instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<WebDetailViewModel> create(
      Provider<PreferencesDataSource> preferencesProvider) {
    return new WebDetailViewModel_MembersInjector(preferencesProvider);
  }

  /**
   * Stores whatever it is given, including null; a null instance throws NullPointerException on
   * the assignment.
   */
  public static void injectPreferences(WebDetailViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
