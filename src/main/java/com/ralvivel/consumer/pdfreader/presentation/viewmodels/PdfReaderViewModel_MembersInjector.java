/*
 * Field-injects a PreferencesDataSource into PdfReaderViewModel. injectMembers pulls a value from
 * the provider on each call, and the static injectPreferences does the assignment, which
 * PdfReaderViewModel_Factory also calls right after construction.
 */
package com.ralvivel.consumer.pdfreader.presentation.viewmodels;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PdfReaderViewModel_MembersInjector implements MembersInjector<PdfReaderViewModel> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private PdfReaderViewModel_MembersInjector(
      Provider<PreferencesDataSource> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(PdfReaderViewModel instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<PdfReaderViewModel> create(
      Provider<PreferencesDataSource> preferencesProvider) {
    return new PdfReaderViewModel_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(PdfReaderViewModel instance,
      PreferencesDataSource preferences) {
    // Plain assignment to a non-private field; a second call overwrites the earlier value.
    instance.preferences = preferences;
  }
}
