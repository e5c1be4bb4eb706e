/*
 * Builds SavingsTransactionsViewModel instances for Dagger from six stored providers. Each get()
 * call resolves the first three into constructor arguments. It then resolves the investment
 * repository, analytics and payment repository and writes them into fields through the static
 * setters of SavingsTransactionsViewModel_MembersInjector.
 */
package com.ralvivel.consumer.invest.presentation.transactions;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavingsTransactionsViewModel_Factory implements Factory<SavingsTransactionsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Keeps the providers unresolved until get is called.
   */
  private SavingsTransactionsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public SavingsTransactionsViewModel get() {
    // The constructor runs before the three field assignments, so code inside it cannot rely on
    // this path having set those fields.
    SavingsTransactionsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each provider is read once per view model, in the same order as the injector's
    // injectMembers.
    SavingsTransactionsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    SavingsTransactionsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SavingsTransactionsViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point in place of the private constructor; the six provider types all differ, so
   * a mix-up in argument order fails to compile.
   */
  public static SavingsTransactionsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new SavingsTransactionsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, investRepositoryProvider, analyticsProvider, paymentRepositoryProvider);
  }

  /**
   * Skips field injection, so a caller using this directly must set investRepository, analytics
   * and paymentRepository itself where the view model needs them.
   */
  public static SavingsTransactionsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SavingsTransactionsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
