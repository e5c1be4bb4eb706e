/*
 * Supplies ValidateFlexbenDocumentUseCase instances through Dagger's Factory interface. With no
 * constructor arguments, create() always returns the one holder-kept factory, and get() returns a
 * new use case each time.
 */
package com.ralvivel.consumer.flexben.domain;

import dagger.internal.Factory;

public final class ValidateFlexbenDocumentUseCase_Factory implements Factory<ValidateFlexbenDocumentUseCase> {
  @Override
  public ValidateFlexbenDocumentUseCase get() {
    return newInstance();
  }

  public static ValidateFlexbenDocumentUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateFlexbenDocumentUseCase newInstance() {
    return new ValidateFlexbenDocumentUseCase();
  }

  private static final class InstanceHolder {
    static final ValidateFlexbenDocumentUseCase_Factory INSTANCE = new ValidateFlexbenDocumentUseCase_Factory();
  }
}
