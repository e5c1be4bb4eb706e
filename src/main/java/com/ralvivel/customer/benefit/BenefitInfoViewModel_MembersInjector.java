/*
 * Writes four dependencies into an existing BenefitInfoViewModel: an ActiveRepository, session
 * variables, a config repository and a profile repository. injectMembers resolves each stored
 * provider in turn and assigns the result through the matching public static helper.
 * BenefitInfoViewModel_Factory calls those same helpers directly after constructing a view model.
 */
package com.ralvivel.customer.benefit;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BenefitInfoViewModel_MembersInjector implements MembersInjector<BenefitInfoViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  private BenefitInfoViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Running this on a view model that BenefitInfoViewModel_Factory already filled assigns all four
   * fields again, using whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(BenefitInfoViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static MembersInjector<BenefitInfoViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new BenefitInfoViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, configRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * The four helpers are plain field writes with no checks. Each target field must be accessible
   * from this package, and a null argument leaves the field null.
   */
  public static void injectRepository(BenefitInfoViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(BenefitInfoViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectConfigRepository(BenefitInfoViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectProfileRepository(BenefitInfoViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
