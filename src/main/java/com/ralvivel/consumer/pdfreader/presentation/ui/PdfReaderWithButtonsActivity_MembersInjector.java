/*
 * Supplies PdfReaderWithButtonsActivity with its PdfReaderViewModel through field injection.
 * create wraps a provider, and injectMembers asks that provider for a value on each call and
 * writes it through injectViewModel.
 */
package com.ralvivel.consumer.pdfreader.presentation.ui;

import com.ralvivel.consumer.pdfreader.presentation.viewmodels.PdfReaderViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PdfReaderWithButtonsActivity_MembersInjector implements MembersInjector<PdfReaderWithButtonsActivity> {
  private final Provider<PdfReaderViewModel> viewModelProvider;

  private PdfReaderWithButtonsActivity_MembersInjector(
      Provider<PdfReaderViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PdfReaderWithButtonsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<PdfReaderWithButtonsActivity> create(
      Provider<PdfReaderViewModel> viewModelProvider) {
    return new PdfReaderWithButtonsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(PdfReaderWithButtonsActivity instance,
      PdfReaderViewModel viewModel) {
    // Direct field write, so viewModel must not be private; each injection replaces the previous
    // value and touches nothing else on the activity.
    instance.viewModel = viewModel;
  }
}
