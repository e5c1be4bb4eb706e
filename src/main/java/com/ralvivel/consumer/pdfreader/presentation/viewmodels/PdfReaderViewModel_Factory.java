/*
 * Builds PdfReaderViewModel instances for dependency injection: get constructs one with the
 * no-argument constructor and then sets its preferences field from the provider.
 */
package com.ralvivel.consumer.pdfreader.presentation.viewmodels;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PdfReaderViewModel_Factory implements Factory<PdfReaderViewModel> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private PdfReaderViewModel_Factory(Provider<PreferencesDataSource> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PdfReaderViewModel get() {
    // The constructor runs before preferences is assigned on the next line, so code in the view
    // model's constructor or initializers cannot use it yet.
    PdfReaderViewModel instance = newInstance();
    PdfReaderViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static PdfReaderViewModel_Factory create(
      Provider<PreferencesDataSource> preferencesProvider) {
    return new PdfReaderViewModel_Factory(preferencesProvider);
  }

  /**
   * Returns a bare instance with no fields injected; a caller using it directly must set
   * preferences itself.
   */
  public static PdfReaderViewModel newInstance() {
    return new PdfReaderViewModel();
  }
}
