/*
 * Sets the four dependencies of a MobileTopUpBrandListViewModel that are assigned after
 * construction, by writing them straight into its fields. A caller gets an injector from create,
 * passing one Provider per dependency. injectMembers then pulls a value from each provider and
 * hands it to the matching static inject method. Those methods can also be called alone to set one
 * field, for example to place a stub in a test.
 */
package com.ralvivel.consumer.mobiletopups.list;

import com.ralvivel.commons.db.dao.MobileRecentDao;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileTopUpBrandListViewModel_MembersInjector implements MembersInjector<MobileTopUpBrandListViewModel> {
  // Each provider is stored and only queried inside injectMembers. Whether a later call gets a
  // fresh object or a shared one depends on how that provider was built.
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<MobileRecentDao> mobileRecentDaoProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  // Private, so create is the only way to build the injector; no provider is queried at
  // construction.
  private MobileTopUpBrandListViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<MobileRecentDao> mobileRecentDaoProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.mobileRecentDaoProvider = mobileRecentDaoProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
  }

  @Override
  public void injectMembers(MobileTopUpBrandListViewModel instance) {
    // The fields are filled in a fixed order: session variables, active repository, recent-entry
    // DAO, then local data source. If one provider throws, the fields after it are not set. No
    // value is checked for null before it is assigned.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectMobileRecentDao(instance, mobileRecentDaoProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
  }

  public static MembersInjector<MobileTopUpBrandListViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<MobileRecentDao> mobileRecentDaoProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider) {
    return new MobileTopUpBrandListViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider, mobileRecentDaoProvider, activeLocalDataSourceProvider);
  }

  public static void injectSessionVariables(MobileTopUpBrandListViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(MobileTopUpBrandListViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectMobileRecentDao(MobileTopUpBrandListViewModel instance,
      MobileRecentDao mobileRecentDao) {
    instance.mobileRecentDao = mobileRecentDao;
  }

  public static void injectActiveLocalDataSource(MobileTopUpBrandListViewModel instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }
}
