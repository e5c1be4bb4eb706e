/*
 * Assigns three dependency fields of a PagoPAInsertManuallyViewModel from providers supplied to
 * create. injectMembers fetches from each provider on every call and delegates to the static
 * inject methods, which each write one field and can be used without an injector instance. The
 * annotations record which field each static method targets.
 */
package com.ralvivel.consumer.pagopa.insertmanually;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PagoPAInsertManuallyViewModel_MembersInjector implements MembersInjector<PagoPAInsertManuallyViewModel> {
  /**
   * Stored unused until injectMembers, so building the injector fetches nothing.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private PagoPAInsertManuallyViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(PagoPAInsertManuallyViewModel instance) {
    // Values are fetched and set one at a time in this order; an exception from a later provider
    // leaves the earlier fields already assigned.
    injectRepository(instance, repositoryProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The constructor is private, so create is the entry point; providers are stored unchecked and a
   * null one fails only when injectMembers calls get on it.
   */
  public static MembersInjector<PagoPAInsertManuallyViewModel> create(
      Provider<ActiveRepository> repositoryProvider, Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new PagoPAInsertManuallyViewModel_MembersInjector(repositoryProvider, profileFlowProvider, preferencesProvider);
  }

  /**
   * Injects the repository field.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.pagopa.insertmanually.PagoPAInsertManuallyViewModel.repository")
  public static void injectRepository(PagoPAInsertManuallyViewModel instance,
      ActiveRepository repository) {
    // Plain assignment with no null check; the field takes whatever value is passed.
    instance.repository = repository;
  }

  /**
   * Injects the profileFlow field.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.pagopa.insertmanually.PagoPAInsertManuallyViewModel.profileFlow")
  public static void injectProfileFlow(PagoPAInsertManuallyViewModel instance,
      ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  /**
   * Injects the preferences field.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.pagopa.insertmanually.PagoPAInsertManuallyViewModel.preferences")
  public static void injectPreferences(PagoPAInsertManuallyViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
