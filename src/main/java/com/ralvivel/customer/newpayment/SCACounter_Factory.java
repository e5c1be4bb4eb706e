package com.ralvivel.customer.newpayment;

import dagger.internal.Factory;

/**
 * Builds a new SCACounter on each get(); the component scopes it with DoubleCheck.
 */
public final class SCACounter_Factory implements Factory<SCACounter> {
  private static final SCACounter_Factory INSTANCE = new SCACounter_Factory();

  @Override
  public SCACounter get() {
    return new SCACounter();
  }

  public static SCACounter_Factory create() {
    return INSTANCE;
  }
}
