/*
 * Supplies an UnlockToInAppTracer from ApplicationModule.providesUnlockToInAppTracer, which needs
 * no inputs. create() hands back the single factory kept in InstanceHolder, and each get() calls
 * the module again, rejecting null.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.consumer.data.UnlockToInAppTracer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesUnlockToInAppTracerFactory implements Factory<UnlockToInAppTracer> {
  @Override
  public UnlockToInAppTracer get() {
    return providesUnlockToInAppTracer();
  }

  public static ApplicationModule_ProvidesUnlockToInAppTracerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnlockToInAppTracer providesUnlockToInAppTracer() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesUnlockToInAppTracer());
  }

  /**
   * Initialised once, the first time create() reads it.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvidesUnlockToInAppTracerFactory INSTANCE = new ApplicationModule_ProvidesUnlockToInAppTracerFactory();
  }
}
