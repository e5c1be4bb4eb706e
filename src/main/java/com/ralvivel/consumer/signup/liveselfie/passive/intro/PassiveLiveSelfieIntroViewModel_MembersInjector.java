/*
 * Fills four fields of an existing PassiveLiveSelfieIntroViewModel: registration variables, the
 * DotSdkManager, the InitializeDotSdkUseCase and the active repository. create builds the injector
 * around one Provider per field. injectMembers resolves the providers one by one, in that order,
 * and hands each value to a static setter that writes the field. Because the setters are public
 * and static, a caller holding the values can set any field without the injector.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.intro;

import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.liveselfie.DotSdkManager;
import com.ralvivel.customer.usecase.InitializeDotSdkUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PassiveLiveSelfieIntroViewModel_MembersInjector implements MembersInjector<PassiveLiveSelfieIntroViewModel> {
  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<DotSdkManager> dotSdkManagerProvider;

  private final Provider<InitializeDotSdkUseCase> initializeDotSdkUseCaseProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Only create reaches this constructor. It stores the providers and resolves none of them, so no
   * dependency is created until injectMembers runs.
   */
  private PassiveLiveSelfieIntroViewModel_MembersInjector(
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<DotSdkManager> dotSdkManagerProvider,
      Provider<InitializeDotSdkUseCase> initializeDotSdkUseCaseProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.dotSdkManagerProvider = dotSdkManagerProvider;
    this.initializeDotSdkUseCaseProvider = initializeDotSdkUseCaseProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<PassiveLiveSelfieIntroViewModel> create(
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<DotSdkManager> dotSdkManagerProvider,
      Provider<InitializeDotSdkUseCase> initializeDotSdkUseCaseProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new PassiveLiveSelfieIntroViewModel_MembersInjector(registrationVariablesProvider, dotSdkManagerProvider, initializeDotSdkUseCaseProvider, activeRepositoryProvider);
  }

  @Override
  public void injectMembers(PassiveLiveSelfieIntroViewModel instance) {
    // The order is fixed: if any provider throws, the fields before it are assigned and the rest
    // keep their old values, so the instance may be only partly injected.
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectDotSdkManager(instance, dotSdkManagerProvider.get());
    // The manager is set before the use case, although neither setter reads the other field.
    injectInitializeDotSdkUseCase(instance, initializeDotSdkUseCaseProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static void injectRegistrationVariables(PassiveLiveSelfieIntroViewModel instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectDotSdkManager(PassiveLiveSelfieIntroViewModel instance, DotSdkManager dotSdkManager) {
    // Direct assignment, so the field must stay non-private; the setter stores whatever it is
    // given.
    instance.dotSdkManager = dotSdkManager;
  }

  public static void injectInitializeDotSdkUseCase(PassiveLiveSelfieIntroViewModel instance, InitializeDotSdkUseCase initializeDotSdkUseCase) {
    instance.initializeDotSdkUseCase = initializeDotSdkUseCase;
  }

  public static void injectActiveRepository(PassiveLiveSelfieIntroViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
