/*
 * Fills the three field-injected dependencies of an IbanViewModel that already exists.
 * injectMembers takes one value from each held provider and passes it to the matching static
 * setter. The setters are public and static, so IbanViewModel_Factory can call them directly
 * without an injector instance.
 */
package com.ralvivel.consumer.settings.iban;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IbanViewModel_MembersInjector implements MembersInjector<IbanViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private IbanViewModel_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Resolves each provider once per call; calling this again on the same object overwrites all
   * three fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(IbanViewModel instance) {
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<IbanViewModel> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    // Only wraps the three providers; nothing is resolved until injectMembers runs.
    return new IbanViewModel_MembersInjector(profileRepositoryProvider, activeRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as given; the other
   * two setters behave the same way.
   */
  public static void injectProfileRepository(IbanViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectActiveRepository(IbanViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(IbanViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
