/*
 * Supplies OppoDeviceLoggerImpl objects that need no dependencies. create always returns one
 * shared factory, while get and newInstance build a new logger on each call.
 */
package com.ralvivel.commons.loggers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OppoDeviceLoggerImpl_Factory implements Factory<OppoDeviceLoggerImpl> {
  @Override
  public OppoDeviceLoggerImpl get() {
    return newInstance();
  }

  public static OppoDeviceLoggerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OppoDeviceLoggerImpl newInstance() {
    return new OppoDeviceLoggerImpl();
  }

  // The holder class defers creating the shared factory until create first reads INSTANCE, and JVM
  // class initialization makes that happen once.
  private static final class InstanceHolder {
    static final OppoDeviceLoggerImpl_Factory INSTANCE = new OppoDeviceLoggerImpl_Factory();
  }
}
