/*
 * Injects every field a ContactsLinkHandlerActivity needs, including those declared by its base
 * activity classes. create stores fourteen providers, and injectMembers fills the fields in
 * layers. Ten base-activity fields go through BaseActivity_MembersInjector, and the auth
 * repository field goes through LinkHandlerBaseActivity_MembersInjector. Last come this class's
 * contacts database, payment navigator and repository, set through its own static methods. Each
 * provider is asked for exactly one value per injectMembers call.
 */
package com.ralvivel.consumer.contacts;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactsLinkHandlerActivity_MembersInjector implements MembersInjector<ContactsLinkHandlerActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * authRepositoryProvider and authRepoProvider share the type OldAuthRepository but feed
   * different fields. The first fills the base activity's authRepository and the second the
   * link-handler's authRepo. Whether both resolve to one object depends on how the providers are
   * bound, not on this class.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<OldAuthRepository> authRepoProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<UserPaymentNavigator> userPaymentNavigatorProvider;

  /**
   * Same type as activeRepositoryProvider, but only this provider feeds the activity's own
   * repository field. The base-class field is set from activeRepositoryProvider.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * Arguments are stored strictly by position. Two pairs share a type (OldAuthRepository and
   * ActiveRepository), so swapping, say, authRepositoryProvider with authRepoProvider still
   * compiles but routes each value into the other field. Keep this order identical to create and
   * to the field list.
   */
  private ContactsLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.profileDataProvider = profileDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.authRepoProvider = authRepoProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.userPaymentNavigatorProvider = userPaymentNavigatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The base-activity fields are filled first, then the link-handler field, then this class's own.
   * Each get happens right before its assignment, so a provider that throws stops injection there
   * and leaves every later field, such as the contacts database, unset.
   */
  @Override
  public void injectMembers(ContactsLinkHandlerActivity instance) {
    BaseActivity_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseActivity_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseActivity_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseActivity_MembersInjector.injectProfileData(instance, profileDataProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    BaseActivity_MembersInjector.injectScaCounter(instance, scaCounterProvider.get());
    // Only LinkHandlerBaseActivity_MembersInjector sets the authRepo field, so this single step
    // goes through it rather than BaseActivity_MembersInjector.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectUserPaymentNavigator(instance, userPaymentNavigatorProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The only way to obtain an injector, since the constructor is private. It does no checking, so
   * a null provider passed here shows up as a NullPointerException only once injectMembers calls
   * get on it.
   */
  public static MembersInjector<ContactsLinkHandlerActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new ContactsLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, contactsDatabaseProvider, userPaymentNavigatorProvider, repositoryProvider);
  }

  /**
   * Each own-field setter assigns the given value straight onto the activity, so the field must be
   * reachable from this package. No null check is made, and null is stored as given.
   */
  public static void injectContactsDatabase(ContactsLinkHandlerActivity instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectUserPaymentNavigator(ContactsLinkHandlerActivity instance,
      UserPaymentNavigator userPaymentNavigator) {
    instance.userPaymentNavigator = userPaymentNavigator;
  }

  public static void injectRepository(ContactsLinkHandlerActivity instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
