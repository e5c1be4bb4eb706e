/*
 * Builds a ContactBottomSheetViewModel in two phases: the constructor receives the application
 * component, the activity error handler and the saved state, and then four more dependencies are
 * assigned to fields through the static setters of ContactBottomSheetViewModel_MembersInjector.
 * The seven providers are fixed when create runs. Every call to get constructs a new view model
 * and queries each provider once for it.
 */
package com.ralvivel.consumer.contacts.details;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactBottomSheetViewModel_Factory implements Factory<ContactBottomSheetViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Provides a Kotlin function that takes exception data and returns Unit. Because of the
   * wildcard, a handler that accepts a supertype of BaseViewModel.ExceptionData also fits here.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ContactsAnalytics> analyticsProvider;

  /**
   * Private, so instances come only from create, which passes its providers through in the same
   * order.
   */
  private ContactBottomSheetViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ContactBottomSheetViewModel get() {
    // The three constructor arguments must be resolved first, because field injection needs an
    // existing instance. Until the following lines run, the four injected fields of the new view
    // model have not been set by this code.
    ContactBottomSheetViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each dependency is fetched from its provider just before it is assigned. A provider that
    // throws stops get midway and leaves the instance unreturned.
    ContactBottomSheetViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    ContactBottomSheetViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    ContactBottomSheetViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    ContactBottomSheetViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Each call creates a new factory that only stores the given providers. No provider is queried
   * until get runs.
   */
  public static ContactBottomSheetViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
    return new ContactBottomSheetViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, contactsDatabaseProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Calls only the constructor. A caller that builds the view model this way must set
   * activeRepository, contactsDatabase, sessionVariables and analytics itself, for example through
   * the members injector's static setters.
   */
  public static ContactBottomSheetViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedState) {
    return new ContactBottomSheetViewModel(applicationComponent, activityErrorHandler, savedState);
  }
}
