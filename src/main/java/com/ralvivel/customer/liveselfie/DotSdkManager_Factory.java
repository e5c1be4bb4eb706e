/*
 * Produces DotSdkManager objects from four stored providers. create only keeps the providers, so
 * nothing is resolved until get. get asks each provider once per call, in the order context,
 * active repository, auth repository, preferences, and passes the results to newInstance.
 * newInstance can also be called on its own to build a DotSdkManager from values the caller
 * already holds.
 */
package com.ralvivel.customer.liveselfie;

import android.content.Context;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DotSdkManager_Factory implements Factory<DotSdkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  // Supplies the OldAuthRepository type, which is passed as the constructor's authRepository
  // argument.
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private DotSdkManager_Factory(Provider<Context> contextProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DotSdkManager get() {
    // Builds a new DotSdkManager on every call; whether its dependencies are shared across calls
    // depends on what each provider returns.
    return newInstance(contextProvider.get(), activeRepositoryProvider.get(), authRepositoryProvider.get(), preferencesProvider.get());
  }

  public static DotSdkManager_Factory create(Provider<Context> contextProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new DotSdkManager_Factory(contextProvider, activeRepositoryProvider, authRepositoryProvider, preferencesProvider);
  }

  public static DotSdkManager newInstance(Context context, ActiveRepository activeRepository,
      OldAuthRepository authRepository, PreferencesDataSource preferences) {
    return new DotSdkManager(context, activeRepository, authRepository, preferences);
  }
}
