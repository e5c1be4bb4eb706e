/*
 * Supplies a UserPermissionManager made by ApplicationModule.provideUserPermissionManager from a
 * Context. This factory stores only the Context provider. Each get() resolves it and asks the
 * module again, so this factory does not reuse instances. A null return from the module throws
 * rather than being injected.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.main.UserPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideUserPermissionManagerFactory implements Factory<UserPermissionManager> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideUserPermissionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPermissionManager get() {
    return provideUserPermissionManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideUserPermissionManagerFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideUserPermissionManagerFactory(contextProvider);
  }

  /**
   * Static route used by get(); it lets a caller holding a Context skip the factory.
   */
  public static UserPermissionManager provideUserPermissionManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideUserPermissionManager(context));
  }
}
