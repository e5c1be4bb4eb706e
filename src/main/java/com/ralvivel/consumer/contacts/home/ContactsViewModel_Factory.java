/*
 * Builds a ContactsViewModel in two phases. The constructor receives the application component,
 * the activity error handler and the saved state, and then nine dependencies are assigned to
 * fields through the static setters of ContactsViewModel_MembersInjector. The twelve providers are
 * fixed when create runs. Every call to get constructs a new view model and queries each provider
 * once for it, in the order the setters appear.
 */
package com.ralvivel.consumer.contacts.home;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.main.api.MainInsetsProvider;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ContactsAnalytics> analyticsProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Holds the ActiveRepository, although the name is simply repositoryProvider. The matching
   * setter is injectRepository.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<MainEventBus> mainEventBusProvider;

  /**
   * This is a Dagger Provider that yields a MainInsetsProvider. The name drops the usual Provider
   * suffix, so calling get on it returns the MainInsetsProvider itself.
   */
  private final Provider<MainInsetsProvider> mainInsetsProvider;

  private ContactsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContactsAnalytics> analyticsProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider, Provider<WorkManager> workManagerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<MainInsetsProvider> mainInsetsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.repositoryProvider = repositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainEventBusProvider = mainEventBusProvider;
    this.mainInsetsProvider = mainInsetsProvider;
  }

  @Override
  public ContactsViewModel get() {
    // The constructor arguments are resolved first, because the field setters below need an
    // existing instance. Until they run, the nine injected fields have not been set by this code.
    ContactsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // A provider that throws partway through this sequence stops get, and the partly injected
    // instance is never returned.
    ContactsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ContactsViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    ContactsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    ContactsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    // Supplies the androidx.work WorkManager as a field. Nothing in this factory enqueues work.
    ContactsViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    ContactsViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    ContactsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ContactsViewModel_MembersInjector.injectMainEventBus(instance, mainEventBusProvider.get());
    ContactsViewModel_MembersInjector.injectMainInsetsProvider(instance, mainInsetsProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and queries none of them. Several parameters share a type family,
   * for example the two analytics-related inputs and the three data sources, so argument order
   * must match the constructor exactly.
   */
  public static ContactsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContactsAnalytics> analyticsProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider, Provider<WorkManager> workManagerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<MainInsetsProvider> mainInsetsProvider) {
    return new ContactsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, analyticsProvider, userPermissionManagerProvider, sessionVariablesProvider, repositoryProvider, workManagerProvider, contactsDatabaseProvider, preferencesProvider, mainEventBusProvider, mainInsetsProvider);
  }

  /**
   * Calls only the constructor and leaves all nine injected fields unset. A caller that builds the
   * view model this way must assign them itself, for example with the members injector's static
   * setters, before the view model uses them.
   */
  public static ContactsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedState) {
    return new ContactsViewModel(applicationComponent, activityErrorHandler, savedState);
  }
}
