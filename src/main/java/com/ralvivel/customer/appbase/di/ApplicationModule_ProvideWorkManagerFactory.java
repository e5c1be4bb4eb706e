/*
 * Supplies a WorkManager through ApplicationModule.provideWorkManager, given a Context. Each get()
 * reads contextProvider and calls the module again, so this factory holds no WorkManager itself. A
 * null return is turned into a NullPointerException.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideWorkManagerFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideWorkManagerFactory(contextProvider);
  }

  /**
   * Static, so a WorkManager can be obtained from a Context without building this factory.
   */
  public static WorkManager provideWorkManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideWorkManager(context));
  }
}
