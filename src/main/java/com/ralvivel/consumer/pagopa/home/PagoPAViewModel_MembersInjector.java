/*
 * Fills five dependency fields of a PagoPAViewModel from providers stored when create is called.
 * injectMembers fetches one value from each provider on every call and assigns it through the
 * matching static inject method, each of which writes a single field and can also be used without
 * an injector instance. The InjectedFieldSignature annotations name the fully qualified field each
 * static method writes.
 */
package com.ralvivel.consumer.pagopa.home;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.pagopa.repository.network.PagoPARepository;
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxRepository;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PagoPAViewModel_MembersInjector implements MembersInjector<PagoPAViewModel> {
  /**
   * Providers are only stored here and are not queried until injectMembers runs, so creating the
   * injector builds no dependencies.
   */
  private final Provider<PagoPARepository> pagoPARepositoryProvider;

  private final Provider<RoadTaxRepository> roadTaxRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private PagoPAViewModel_MembersInjector(
      Provider<PagoPARepository> pagoPARepositoryProvider,
      Provider<RoadTaxRepository> roadTaxRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.pagoPARepositoryProvider = pagoPARepositoryProvider;
    this.roadTaxRepositoryProvider = roadTaxRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.activeLocalDataProvider = activeLocalDataProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(PagoPAViewModel instance) {
    // The writes happen one after another in this order; if a later provider throws, the fields
    // already assigned keep their new values and the rest keep their previous ones.
    injectPagoPARepository(instance, pagoPARepositoryProvider.get());
    injectRoadTaxRepository(instance, roadTaxRepositoryProvider.get());
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectActiveLocalData(instance, activeLocalDataProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * The constructor is private, so create is the way to obtain an injector; it does no checks, so
   * a null provider fails only when injectMembers calls get on it.
   */
  public static MembersInjector<PagoPAViewModel> create(
      Provider<PagoPARepository> pagoPARepositoryProvider,
      Provider<RoadTaxRepository> roadTaxRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new PagoPAViewModel_MembersInjector(pagoPARepositoryProvider, roadTaxRepositoryProvider, paymentRepositoryProvider, activeLocalDataProvider, sessionVariablesProvider);
  }

  /**
   * Injects the pagoPARepository field.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.pagopa.home.PagoPAViewModel.pagoPARepository")
  public static void injectPagoPARepository(PagoPAViewModel instance,
      PagoPARepository pagoPARepository) {
    // A plain field write with no null check: passing null leaves the field null.
    instance.pagoPARepository = pagoPARepository;
  }

  /**
   * Injects the roadTaxRepository field.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.pagopa.home.PagoPAViewModel.roadTaxRepository")
  public static void injectRoadTaxRepository(PagoPAViewModel instance,
      RoadTaxRepository roadTaxRepository) {
    instance.roadTaxRepository = roadTaxRepository;
  }

  /**
   * Injects the paymentRepository field.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.pagopa.home.PagoPAViewModel.paymentRepository")
  public static void injectPaymentRepository(PagoPAViewModel instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  /**
   * Injects the activeLocalData field.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.pagopa.home.PagoPAViewModel.activeLocalData")
  public static void injectActiveLocalData(PagoPAViewModel instance,
      ActiveLocalDataSource activeLocalData) {
    // Like the other static methods, this writes one field and can be called on its own with a
    // value obtained elsewhere.
    instance.activeLocalData = activeLocalData;
  }

  /**
   * Injects the sessionVariables field.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.pagopa.home.PagoPAViewModel.sessionVariables")
  public static void injectSessionVariables(PagoPAViewModel instance,
      SessionVariables sessionVariables) {
    // Runs last in injectMembers, after the four other fields have been set.
    instance.sessionVariables = sessionVariables;
  }
}
