/*
 * Holds one static setter for each @Inject field of PaymentSentViewModel, and each setter only
 * assigns the value it is given. There are no instances and no providers here, so the caller picks
 * both the values and the order. The view model's init depends on these having run through the
 * component's inject before it reads the analytics and session fields.
 */
package com.ralvivel.consumer.payment.postpurchase;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase;

/**
 * Sets the field dependencies of a PaymentSentViewModel that already exists; DaggerPaymentComponent
 * calls these with the application component's values.
 */
public final class PaymentSentViewModel_MembersInjector {
  /**
   * The constructor is private and empty, so the class serves only as a holder of static methods.
   */
  private PaymentSentViewModel_MembersInjector() {
  }

  public static void injectConfigRepository(PaymentSentViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectRepository(PaymentSentViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(PaymentSentViewModel instance,
      PostPurchaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(PaymentSentViewModel instance,
      SessionVariables sessionVariables) {
    // sessionVariables has to be set before amountInCents runs, and the view model's init already
    // calls it.
    instance.sessionVariables = sessionVariables;
  }

  public static void injectIsRalvivelPlusPaymentEnabledUseCase(PaymentSentViewModel instance,
      IsRalvivelPlusPaymentEnabledUseCase isRalvivelPlusPaymentEnabledUseCase) {
    instance.isRalvivelPlusPaymentEnabledUseCase = isRalvivelPlusPaymentEnabledUseCase;
  }

  public static void injectInvestRepository(PaymentSentViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }
}
