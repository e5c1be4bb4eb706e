/*
 * Produces GetBenefitFringeGiftCardsUseCase objects from two injected providers, for
 * ActiveRepository and BenefitsRepository. get fetches a value from each on every call and passes
 * them through newInstance to the use case constructor.
 */
package com.ralvivel.consumer.benefits.domain.usecases;

import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBenefitFringeGiftCardsUseCase_Factory implements Factory<GetBenefitFringeGiftCardsUseCase> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory. Both providers are
   * stored as given, without checks.
   */
  private GetBenefitFringeGiftCardsUseCase_Factory(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
  }

  @Override
  public GetBenefitFringeGiftCardsUseCase get() {
    // The active repository is requested first and the benefits repository second, which matches
    // the constructor's parameter order.
    return newInstance(activeRepositoryProvider.get(), benefitsRepositoryProvider.get());
  }

  public static GetBenefitFringeGiftCardsUseCase_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider) {
    return new GetBenefitFringeGiftCardsUseCase_Factory(activeRepositoryProvider, benefitsRepositoryProvider);
  }

  public static GetBenefitFringeGiftCardsUseCase newInstance(
      ActiveRepository activeRepository, BenefitsRepository benefitsRepository) {
    return new GetBenefitFringeGiftCardsUseCase(activeRepository, benefitsRepository);
  }
}
