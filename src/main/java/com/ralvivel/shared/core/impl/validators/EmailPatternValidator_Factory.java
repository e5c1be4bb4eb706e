/*
 * Dagger factory that produces a fresh EmailPatternValidator on each get() call and needs no
 * dependencies.
 */
package com.ralvivel.shared.core.impl.validators;

import dagger.internal.Factory;

public final class EmailPatternValidator_Factory implements Factory<EmailPatternValidator> {
  @Override
  public EmailPatternValidator get() {
    return newInstance();
  }

  public static EmailPatternValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailPatternValidator newInstance() {
    return new EmailPatternValidator();
  }

  /**
   * Holder class defers creating the shared factory until create() first touches it, and the JVM
   * runs that initialization once even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final EmailPatternValidator_Factory INSTANCE = new EmailPatternValidator_Factory();
  }
}
