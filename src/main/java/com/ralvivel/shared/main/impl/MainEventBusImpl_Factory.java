/*
 * Builds MainEventBusImpl instances for Dagger. The factory holds no state, so one shared copy
 * serves every request, while get creates a new bus on each call.
 */
package com.ralvivel.shared.main.impl;

import dagger.internal.Factory;

public final class MainEventBusImpl_Factory implements Factory<MainEventBusImpl> {
  @Override
  public MainEventBusImpl get() {
    return newInstance();
  }

  public static MainEventBusImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainEventBusImpl newInstance() {
    return new MainEventBusImpl();
  }

  /**
   * Because this holder class is loaded only when create first runs, the single factory is built
   * lazily by class initialization.
   */
  private static final class InstanceHolder {
    static final MainEventBusImpl_Factory INSTANCE = new MainEventBusImpl_Factory();
  }
}
