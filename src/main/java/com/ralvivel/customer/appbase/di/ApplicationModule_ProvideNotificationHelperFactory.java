/*
 * Supplies a NotificationHelper that ApplicationModule builds from the Context get() takes from
 * its provider.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.appbase.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideNotificationHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    // The Context is fetched and the module called on each invocation. This class stores no helper
    // between calls.
    return provideNotificationHelper(contextProvider.get());
  }

  public static ApplicationModule_ProvideNotificationHelperFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNotificationHelperFactory(contextProvider);
  }

  public static NotificationHelper provideNotificationHelper(Context context) {
    // Static, so a caller holding a Context can skip the provider. A null helper from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideNotificationHelper(context));
  }
}
