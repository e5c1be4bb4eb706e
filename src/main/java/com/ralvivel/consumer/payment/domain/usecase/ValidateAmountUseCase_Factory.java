/*
 * Supplies ValidateAmountUseCase objects for Dagger. create returns one shared factory, since no
 * providers are needed, and every get call goes through newInstance to build a new use case.
 */
package com.ralvivel.consumer.payment.domain.usecase;

import dagger.internal.Factory;

public final class ValidateAmountUseCase_Factory implements Factory<ValidateAmountUseCase> {
  @Override
  public ValidateAmountUseCase get() {
    return newInstance();
  }

  public static ValidateAmountUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateAmountUseCase newInstance() {
    return new ValidateAmountUseCase();
  }

  private static final class InstanceHolder {
    static final ValidateAmountUseCase_Factory INSTANCE = new ValidateAmountUseCase_Factory();
  }
}
