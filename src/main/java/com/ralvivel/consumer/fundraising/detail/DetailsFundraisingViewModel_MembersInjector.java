/*
 * Sets the five dependency fields of an already-built DetailsFundraisingViewModel: an
 * ActiveRepository, a FundAnalytics and three fund use cases, each taken from a Dagger provider.
 * create only stores the providers. Each injectMembers call fetches one value from every provider
 * and passes it to the matching public static setter, which writes the field. The setters can also
 * be called on their own to fill a view model without providers.
 */
package com.ralvivel.consumer.fundraising.detail;

import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetTransactionInGroupCollectionUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailsFundraisingViewModel_MembersInjector implements MembersInjector<DetailsFundraisingViewModel> {
  /**
   * There is one provider per injected field, held in the same order injectMembers uses them.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<FundAnalytics> analyticsProvider;

  private final Provider<GetTransactionInGroupCollectionUseCase> getTransactionInGroupCollectionUseCaseProvider;

  private final Provider<ArchiveFundUseCase> archiveFundUseCaseProvider;

  private final Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider;

  /**
   * Reachable only through create. The providers are kept unchecked, so a null one shows up as a
   * NullPointerException on the first injectMembers call.
   */
  private DetailsFundraisingViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider, Provider<FundAnalytics> analyticsProvider,
      Provider<GetTransactionInGroupCollectionUseCase> getTransactionInGroupCollectionUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getTransactionInGroupCollectionUseCaseProvider = getTransactionInGroupCollectionUseCaseProvider;
    this.archiveFundUseCaseProvider = archiveFundUseCaseProvider;
    this.getGroupCollectionUseCaseProvider = getGroupCollectionUseCaseProvider;
  }

  @Override
  public void injectMembers(DetailsFundraisingViewModel instance) {
    // Fields are filled in declaration order, and no step depends on another. If a provider
    // throws, every field after it stays unset.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGetTransactionInGroupCollectionUseCase(instance, getTransactionInGroupCollectionUseCaseProvider.get());
    injectArchiveFundUseCase(instance, archiveFundUseCaseProvider.get());
    injectGetGroupCollectionUseCase(instance, getGroupCollectionUseCaseProvider.get());
  }

  /**
   * Calls no provider, so building the injector is cheap and constructs none of the five
   * dependencies.
   */
  public static MembersInjector<DetailsFundraisingViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider, Provider<FundAnalytics> analyticsProvider,
      Provider<GetTransactionInGroupCollectionUseCase> getTransactionInGroupCollectionUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider) {
    return new DetailsFundraisingViewModel_MembersInjector(activeRepositoryProvider, analyticsProvider, getTransactionInGroupCollectionUseCaseProvider, archiveFundUseCaseProvider, getGroupCollectionUseCaseProvider);
  }

  /**
   * Each setter assigns a package-visible field as given, null included, and overwrites any
   * earlier value. Running injectMembers twice on the same instance therefore replaces every
   * dependency.
   */
  public static void injectActiveRepository(DetailsFundraisingViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAnalytics(DetailsFundraisingViewModel instance, FundAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGetTransactionInGroupCollectionUseCase(
      DetailsFundraisingViewModel instance,
      GetTransactionInGroupCollectionUseCase getTransactionInGroupCollectionUseCase) {
    instance.getTransactionInGroupCollectionUseCase = getTransactionInGroupCollectionUseCase;
  }

  public static void injectArchiveFundUseCase(DetailsFundraisingViewModel instance,
      ArchiveFundUseCase archiveFundUseCase) {
    instance.archiveFundUseCase = archiveFundUseCase;
  }

  public static void injectGetGroupCollectionUseCase(DetailsFundraisingViewModel instance,
      GetGroupCollectionUseCase getGroupCollectionUseCase) {
    instance.getGroupCollectionUseCase = getGroupCollectionUseCase;
  }
}
