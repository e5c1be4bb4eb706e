/*
 * Supplies EvaluateCalculatorExpressionUseCase objects for Dagger. With no dependencies, create
 * returns a single shared factory, and get delegates to newInstance, which constructs a fresh use
 * case each time.
 */
package com.ralvivel.consumer.payment.domain.usecase;

import dagger.internal.Factory;

public final class EvaluateCalculatorExpressionUseCase_Factory implements Factory<EvaluateCalculatorExpressionUseCase> {
  @Override
  public EvaluateCalculatorExpressionUseCase get() {
    return newInstance();
  }

  public static EvaluateCalculatorExpressionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvaluateCalculatorExpressionUseCase newInstance() {
    return new EvaluateCalculatorExpressionUseCase();
  }

  /**
   * The holder class is loaded on the first create call, so the shared factory is built lazily;
   * JVM class initialization makes that build happen once.
   */
  private static final class InstanceHolder {
    static final EvaluateCalculatorExpressionUseCase_Factory INSTANCE = new EvaluateCalculatorExpressionUseCase_Factory();
  }
}
