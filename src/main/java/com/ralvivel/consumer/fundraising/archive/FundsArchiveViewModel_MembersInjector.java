/*
 * Fills the archived-funds use case, archive use case and analytics fields of a
 * FundsArchiveViewModel. injectMembers resolves the three stored providers in that order on each
 * call and passes each value to a static setter that assigns the field directly.
 * FundsArchiveViewModel_Factory calls these static setters itself after construction, so changing
 * a setter's name or parameters affects both classes.
 */
package com.ralvivel.consumer.fundraising.archive;

import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetArchivedFundsUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FundsArchiveViewModel_MembersInjector implements MembersInjector<FundsArchiveViewModel> {
  private final Provider<GetArchivedFundsUseCase> getArchivedFundsUseCaseProvider;

  private final Provider<ArchiveFundUseCase> archiveFundUseCaseProvider;

  private final Provider<FundAnalytics> analyticsProvider;

  private FundsArchiveViewModel_MembersInjector(
      Provider<GetArchivedFundsUseCase> getArchivedFundsUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<FundAnalytics> analyticsProvider) {
    this.getArchivedFundsUseCaseProvider = getArchivedFundsUseCaseProvider;
    this.archiveFundUseCaseProvider = archiveFundUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FundsArchiveViewModel instance) {
    // If a provider throws, the fields after it keep their earlier values and the view model is
    // left partly filled.
    injectGetArchivedFundsUseCase(instance, getArchivedFundsUseCaseProvider.get());
    injectArchiveFundUseCase(instance, archiveFundUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<FundsArchiveViewModel> create(
      Provider<GetArchivedFundsUseCase> getArchivedFundsUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<FundAnalytics> analyticsProvider) {
    return new FundsArchiveViewModel_MembersInjector(getArchivedFundsUseCaseProvider, archiveFundUseCaseProvider, analyticsProvider);
  }

  public static void injectGetArchivedFundsUseCase(FundsArchiveViewModel instance,
      GetArchivedFundsUseCase getArchivedFundsUseCase) {
    instance.getArchivedFundsUseCase = getArchivedFundsUseCase;
  }

  public static void injectArchiveFundUseCase(FundsArchiveViewModel instance,
      ArchiveFundUseCase archiveFundUseCase) {
    instance.archiveFundUseCase = archiveFundUseCase;
  }

  /**
   * Like the other setters, it stores the argument with no null check, overwriting any value the
   * field already had.
   */
  public static void injectAnalytics(FundsArchiveViewModel instance, FundAnalytics analytics) {
    instance.analytics = analytics;
  }
}
