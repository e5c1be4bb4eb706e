/*
 * Fills seven fields of a DhFlow from matching providers when Dagger injects its members. create
 * stores the providers, and injectMembers then calls get() on each in turn. It passes each value
 * to a static setter that does a plain field assignment. Because the setters write the fields
 * directly, each field must stay non-private, reachable from this package, and of the type its
 * setter takes.
 */
package com.ralvivel.customer.auth;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.shared.auth.api.AuthManager;
import com.ralvivel.shared.auth.api.AuthRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhFlow_MembersInjector implements MembersInjector<DhFlow> {
  /**
   * Feeds the oldAuthRepository field and is separate from authRepositoryProvider, which supplies
   * the shared AuthRepository type.
   */
  private final Provider<OldAuthRepository> oldAuthRepositoryProvider;

  private final Provider<DhRepository> dhRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Private so that instances come only from create, which takes the providers in the same order.
   */
  private DhFlow_MembersInjector(Provider<OldAuthRepository> oldAuthRepositoryProvider,
      Provider<DhRepository> dhRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.oldAuthRepositoryProvider = oldAuthRepositoryProvider;
    this.dhRepositoryProvider = dhRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers; each call builds a new injector
   * around the given providers.
   */
  public static MembersInjector<DhFlow> create(
      Provider<OldAuthRepository> oldAuthRepositoryProvider,
      Provider<DhRepository> dhRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DhFlow_MembersInjector(oldAuthRepositoryProvider, dhRepositoryProvider, activeRepositoryProvider, authManagerProvider, authRepositoryProvider, preferencesProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(DhFlow instance) {
    // Fields are set one at a time in this order; if a provider's get() throws, the fields before
    // it are already assigned and those after it stay unset.
    injectOldAuthRepository(instance, oldAuthRepositoryProvider.get());
    injectDhRepository(instance, dhRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Each static setter can be called on its own to set one field without building the injector; no
   * null check is made, so a null argument is stored as is.
   */
  public static void injectOldAuthRepository(DhFlow instance,
      OldAuthRepository oldAuthRepository) {
    instance.oldAuthRepository = oldAuthRepository;
  }

  public static void injectDhRepository(DhFlow instance, DhRepository dhRepository) {
    instance.dhRepository = dhRepository;
  }

  public static void injectActiveRepository(DhFlow instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAuthManager(DhFlow instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAuthRepository(DhFlow instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  /**
   * The field is named preferences although the provider and type are PreferencesDataSource; keep
   * the setter and field names in step.
   */
  public static void injectPreferences(DhFlow instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileRepository(DhFlow instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
