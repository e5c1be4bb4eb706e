/*
 * Fills the twelve injectable fields of a RootViewModel from providers stored when create builds
 * the injector. Unlike the activity and fragment injectors, every value here goes through this
 * class's own static setters, each a single field assignment, with no base injector involved.
 * injectMembers takes one value from each provider per call, in the order the fields are declared.
 * The provider fields are the only state and stay fixed after construction, so one injector can
 * fill any number of view models.
 */
package com.ralvivel.consumer.main.presentation.root;

import androidx.work.WorkManager;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.analytics.usecases.UpdateRalvivelEmployeePropertyUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.services.api.ServicesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RootViewModel_MembersInjector implements MembersInjector<RootViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<MainEventBus> mainEventBusProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<UpdateRalvivelEmployeePropertyUseCase> updateRalvivelEmployeePropertyUseCaseProvider;

  private final Provider<ServicesRepository> servicesRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider;

  /**
   * The constructor is private, so create is the only way to build an injector. Providers are
   * stored without null checks, so a null one fails only when injectMembers calls get on it, after
   * every earlier field has been set.
   */
  private RootViewModel_MembersInjector(Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<ProfileFlow> profileFlowProvider, Provider<MainEventBus> mainEventBusProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<UpdateRalvivelEmployeePropertyUseCase> updateRalvivelEmployeePropertyUseCaseProvider,
      Provider<ServicesRepository> servicesRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.mainEventBusProvider = mainEventBusProvider;
    this.workManagerProvider = workManagerProvider;
    this.updateRalvivelEmployeePropertyUseCaseProvider = updateRalvivelEmployeePropertyUseCaseProvider;
    this.servicesRepositoryProvider = servicesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.getCountrySelectedUseCaseProvider = getCountrySelectedUseCaseProvider;
  }

  @Override
  public void injectMembers(RootViewModel instance) {
    // The order here follows the provider fields. If a get call throws, the fields before it are
    // already written and the later ones keep their old values.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectMainEventBus(instance, mainEventBusProvider.get());
    // The provider decides which WorkManager instance arrives. This class calls get on every
    // injection and does not cache the result.
    injectWorkManager(instance, workManagerProvider.get());
    injectUpdateRalvivelEmployeePropertyUseCase(instance, updateRalvivelEmployeePropertyUseCaseProvider.get());
    injectServicesRepository(instance, servicesRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // This is the last step, so when injectMembers returns normally, all twelve fields hold
    // whatever their providers returned, including null if a provider yields it.
    injectGetCountrySelectedUseCase(instance, getCountrySelectedUseCaseProvider.get());
  }

  public static MembersInjector<RootViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<ProfileFlow> profileFlowProvider, Provider<MainEventBus> mainEventBusProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<UpdateRalvivelEmployeePropertyUseCase> updateRalvivelEmployeePropertyUseCaseProvider,
      Provider<ServicesRepository> servicesRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider) {
    // Arguments are forwarded in declared order. All twelve type arguments differ, so a swapped
    // pair would be a compile error rather than a wrong injection.
    return new RootViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider, authRepositoryProvider, investRepositoryProvider, flexbenRepositoryProvider, profileFlowProvider, mainEventBusProvider, workManagerProvider, updateRalvivelEmployeePropertyUseCaseProvider, servicesRepositoryProvider, preferencesProvider, getCountrySelectedUseCaseProvider);
  }

  /**
   * This and the setters below are static, so any single field can be written without an injector
   * instance. Each setter reaches its field directly, which requires the field to remain visible
   * to this package.
   */
  public static void injectSessionVariables(RootViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(RootViewModel instance,
      ActiveRepository activeRepository) {
    // There is no null check, so passing null leaves activeRepository null on the view model.
    instance.activeRepository = activeRepository;
  }

  public static void injectAuthRepository(RootViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectInvestRepository(RootViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectFlexbenRepository(RootViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectProfileFlow(RootViewModel instance, ProfileFlow profileFlow) {
    // The field is overwritten on every call, so injecting the same view model twice replaces the
    // earlier ProfileFlow with a new value from the provider.
    instance.profileFlow = profileFlow;
  }

  public static void injectMainEventBus(RootViewModel instance, MainEventBus mainEventBus) {
    instance.mainEventBus = mainEventBus;
  }

  public static void injectWorkManager(RootViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectUpdateRalvivelEmployeePropertyUseCase(RootViewModel instance,
      UpdateRalvivelEmployeePropertyUseCase updateRalvivelEmployeePropertyUseCase) {
    // The field is referenced by its full name here, so renaming it in RootViewModel also requires
    // changing this assignment.
    instance.updateRalvivelEmployeePropertyUseCase = updateRalvivelEmployeePropertyUseCase;
  }

  public static void injectServicesRepository(RootViewModel instance,
      ServicesRepository servicesRepository) {
    instance.servicesRepository = servicesRepository;
  }

  public static void injectPreferences(RootViewModel instance,
      PreferencesDataSource preferences) {
    // The field and the provider are called preferences while their type is PreferencesDataSource.
    // The name, not the type, is what links this setter to the field.
    instance.preferences = preferences;
  }

  public static void injectGetCountrySelectedUseCase(RootViewModel instance,
      GetCountrySelectedUseCase getCountrySelectedUseCase) {
    // This is the final setter in injectMembers order, so it is skipped entirely if any earlier
    // provider throws during that call.
    instance.getCountrySelectedUseCase = getCountrySelectedUseCase;
  }
}
