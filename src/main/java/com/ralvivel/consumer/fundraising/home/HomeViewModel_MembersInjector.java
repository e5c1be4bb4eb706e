/*
 * Fills the four dependency fields of an existing HomeViewModel from Dagger providers: an
 * ActiveRepository, use cases for getting and archiving funds, and a FundAnalytics. Its public
 * static setters are also called by HomeViewModel_Factory right after construction. That means the
 * setters and the view model's field names must stay in step for both paths to work.
 */
package com.ralvivel.consumer.fundraising.home;

import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetFundsUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<GetFundsUseCase> getFundsUseCaseProvider;

  private final Provider<ArchiveFundUseCase> archiveFundUseCaseProvider;

  private final Provider<FundAnalytics> analyticsProvider;

  private HomeViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<GetFundsUseCase> getFundsUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<FundAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getFundsUseCaseProvider = getFundsUseCaseProvider;
    this.archiveFundUseCaseProvider = archiveFundUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Each provider is queried once per call, in field order. A throwing provider leaves the
    // fields after it unset.
    injectRepository(instance, repositoryProvider.get());
    injectGetFundsUseCase(instance, getFundsUseCaseProvider.get());
    injectArchiveFundUseCase(instance, archiveFundUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<GetFundsUseCase> getFundsUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<FundAnalytics> analyticsProvider) {
    return new HomeViewModel_MembersInjector(repositoryProvider, getFundsUseCaseProvider, archiveFundUseCaseProvider, analyticsProvider);
  }

  /**
   * Plain assignment to a package-visible field. Null is stored without a check, and any earlier
   * value is overwritten.
   */
  public static void injectRepository(HomeViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectGetFundsUseCase(HomeViewModel instance,
      GetFundsUseCase getFundsUseCase) {
    instance.getFundsUseCase = getFundsUseCase;
  }

  public static void injectArchiveFundUseCase(HomeViewModel instance,
      ArchiveFundUseCase archiveFundUseCase) {
    instance.archiveFundUseCase = archiveFundUseCase;
  }

  public static void injectAnalytics(HomeViewModel instance, FundAnalytics analytics) {
    instance.analytics = analytics;
  }
}
