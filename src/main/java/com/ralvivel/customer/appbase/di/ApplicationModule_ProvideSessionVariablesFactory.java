/*
 * Supplies SessionVariables from ApplicationModule.provideSessionVariables, which takes no inputs.
 * Because it takes nothing, one factory object is shared through a holder class, and each get()
 * still calls the module again.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSessionVariablesFactory implements Factory<SessionVariables> {
  @Override
  public SessionVariables get() {
    return provideSessionVariables();
  }

  public static ApplicationModule_ProvideSessionVariablesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionVariables provideSessionVariables() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSessionVariables());
  }

  /**
   * The holder is initialised only when create() first touches it, and the JVM runs that at most
   * once.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideSessionVariablesFactory INSTANCE = new ApplicationModule_ProvideSessionVariablesFactory();
  }
}
