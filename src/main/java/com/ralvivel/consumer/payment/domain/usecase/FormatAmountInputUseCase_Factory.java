/*
 * Supplies FormatAmountInputUseCase objects for Dagger. create always returns the same factory
 * held in a lazily loaded holder, and each get call returns a newly constructed use case.
 */
package com.ralvivel.consumer.payment.domain.usecase;

import dagger.internal.Factory;

public final class FormatAmountInputUseCase_Factory implements Factory<FormatAmountInputUseCase> {
  @Override
  public FormatAmountInputUseCase get() {
    return newInstance();
  }

  public static FormatAmountInputUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormatAmountInputUseCase newInstance() {
    return new FormatAmountInputUseCase();
  }

  private static final class InstanceHolder {
    static final FormatAmountInputUseCase_Factory INSTANCE = new FormatAmountInputUseCase_Factory();
  }
}
