/*
 * Supplies an InviteFriendsViewModel with seven dependencies, from permission and preference
 * access through active-data sources to WorkManager and analytics. The injector holds one provider
 * per dependency and resolves nothing when create builds it. injectMembers walks the providers in
 * declaration order, calling get once on each and passing the value to a static setter that
 * assigns the matching field. The setters are public, so a single field can be set from outside
 * with a ready object.
 */
package com.ralvivel.consumer.invites.main.friends;

import androidx.work.WorkManager;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invites.InvitesAnalytics;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigning instance fields directly from here means the view model shares this package and these
 * fields cannot be private.
 */
public final class InviteFriendsViewModel_MembersInjector implements MembersInjector<InviteFriendsViewModel> {
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Supplies the value stored in the view model's field named repository, not a field named
   * activeRepository.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<InvitesAnalytics> analyticsProvider;

  /**
   * Private, so create is the only way in; seven distinct Provider types mean an argument out of
   * place is a compile error.
   */
  private InviteFriendsViewModel_MembersInjector(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<InvitesAnalytics> analyticsProvider) {
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.repositoryProvider = repositoryProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.workManagerProvider = workManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InviteFriendsViewModel> create(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<InvitesAnalytics> analyticsProvider) {
    return new InviteFriendsViewModel_MembersInjector(userPermissionManagerProvider, preferencesProvider, sessionVariablesProvider, repositoryProvider, activeLocalDataSourceProvider, workManagerProvider, analyticsProvider);
  }

  /**
   * Fields are filled first to last; if, say, workManagerProvider.get() throws, the first five
   * fields are already set and workManager and analytics are left as they were.
   */
  @Override
  public void injectMembers(InviteFriendsViewModel instance) {
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    // The ActiveRepository and the ActiveLocalDataSource come from separate providers, so nothing
    // here ties the two objects to each other.
    injectRepository(instance, repositoryProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter assigns without checks, so calling one after injectMembers replaces the injected
   * value.
   */
  public static void injectUserPermissionManager(InviteFriendsViewModel instance, UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectPreferences(InviteFriendsViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionVariables(InviteFriendsViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRepository(InviteFriendsViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectActiveLocalDataSource(InviteFriendsViewModel instance, ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectWorkManager(InviteFriendsViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectAnalytics(InviteFriendsViewModel instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }
}
