/*
 * Builds InjectingViewModelFactory instances for Dagger from a provider of a map linking each
 * ViewModel class to its javax.inject provider. get asks the held provider for that map on every
 * call and hands it to newInstance, so each call yields a new factory.
 */
package com.ralvivel.consumer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class InjectingViewModelFactory_Factory implements Factory<InjectingViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelProvidersProvider;

  /**
   * Private, so instances come only through create.
   */
  private InjectingViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelProvidersProvider) {
    this.viewModelProvidersProvider = viewModelProvidersProvider;
  }

  @Override
  public InjectingViewModelFactory get() {
    return newInstance(viewModelProvidersProvider.get());
  }

  public static InjectingViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelProvidersProvider) {
    return new InjectingViewModelFactory_Factory(viewModelProvidersProvider);
  }

  /**
   * Lets callers that already hold the map skip the provider.
   */
  public static InjectingViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders) {
    return new InjectingViewModelFactory(viewModelProviders);
  }
}
