/*
 * Supplies AddDigitToAmountUseCase objects for Dagger. The use case takes no dependencies, so
 * create hands out one shared factory, while get and newInstance build a new use case on every
 * call.
 */
package com.ralvivel.consumer.payment.domain.usecase;

import dagger.internal.Factory;

public final class AddDigitToAmountUseCase_Factory implements Factory<AddDigitToAmountUseCase> {
  @Override
  public AddDigitToAmountUseCase get() {
    return newInstance();
  }

  public static AddDigitToAmountUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddDigitToAmountUseCase newInstance() {
    return new AddDigitToAmountUseCase();
  }

  private static final class InstanceHolder {
    static final AddDigitToAmountUseCase_Factory INSTANCE = new AddDigitToAmountUseCase_Factory();
  }
}
