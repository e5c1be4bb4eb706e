/*
 * Fills thirteen fields of a BotpressViewModel, each from its own Dagger provider. The fields
 * range from session variables and configuration to payment, profile, flexben, invest, savings and
 * personal IBAN repositories. create stores the providers in a fixed positional order.
 * injectMembers then calls get() on every provider in that order and passes each value to the
 * static setter named after the target field. The setters are public and static, so a single field
 * can be set without the providers, and none of them checks for null.
 */
package com.ralvivel.consumer.faq.chatbot.botpress;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.core.api.device.DeviceInfoProvider;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver;
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BotpressViewModel_MembersInjector implements MembersInjector<BotpressViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Supplies an ActiveRepository for the field named repository. The name does not reveal the
   * type, so check the type before changing the binding.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * get() returns a DeviceInfoProvider object for the ViewModel field named deviceProvider, which
   * has the same name as this Provider field.
   */
  private final Provider<DeviceInfoProvider> deviceProvider;

  /**
   * Supplies an IsRalvivelPlusUserUseCase, so the userIsPlus field receives the use case object,
   * not a boolean result.
   */
  private final Provider<IsRalvivelPlusUserUseCase> userIsPlusProvider;

  /**
   * Only the observer object is assigned. This injector never calls any method on it.
   */
  private final Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<PersonalIbanRepository> personalIbanRepositoryProvider;

  /**
   * Stores the thirteen providers without calling any of them. Each provider type appears once, so
   * passing two of them in swapped order fails to compile.
   */
  private BotpressViewModel_MembersInjector(Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<DeviceInfoProvider> deviceProvider,
      Provider<IsRalvivelPlusUserUseCase> userIsPlusProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.deviceProvider = deviceProvider;
    this.userIsPlusProvider = userIsPlusProvider;
    this.botpressNotificationsObserverProvider = botpressNotificationsObserverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.personalIbanRepositoryProvider = personalIbanRepositoryProvider;
  }

  /**
   * Public entry point because the constructor is private. It takes the providers in the
   * constructor's order and forwards them unchanged.
   */
  public static MembersInjector<BotpressViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<DeviceInfoProvider> deviceProvider,
      Provider<IsRalvivelPlusUserUseCase> userIsPlusProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider) {
    return new BotpressViewModel_MembersInjector(sessionVariablesProvider, configRepositoryProvider, paymentRepositoryProvider, repositoryProvider, preferencesProvider, deviceProvider, userIsPlusProvider, botpressNotificationsObserverProvider, profileRepositoryProvider, flexbenRepositoryProvider, investRepositoryProvider, savingsRepositoryProvider, personalIbanRepositoryProvider);
  }

  /**
   * Runs the thirteen setters in the declared order, calling get() on each provider just before
   * its setter. If one get() throws, fields from earlier providers stay set and later ones stay
   * untouched.
   */
  @Override
  public void injectMembers(BotpressViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDeviceProvider(instance, deviceProvider.get());
    injectUserIsPlus(instance, userIsPlusProvider.get());
    injectBotpressNotificationsObserver(instance, botpressNotificationsObserverProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectPersonalIbanRepository(instance, personalIbanRepositoryProvider.get());
  }

  public static void injectSessionVariables(BotpressViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectConfigRepository(BotpressViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectPaymentRepository(BotpressViewModel instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  /**
   * Writes the ActiveRepository to the field named repository. That field must accept
   * ActiveRepository and be reachable from this package for the assignment to compile.
   */
  public static void injectRepository(BotpressViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(BotpressViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  /**
   * The parameter shares the name deviceProvider with both the target field and this class's
   * Provider field, but here it holds the DeviceInfoProvider value itself.
   */
  public static void injectDeviceProvider(BotpressViewModel instance,
      DeviceInfoProvider deviceProvider) {
    instance.deviceProvider = deviceProvider;
  }

  public static void injectUserIsPlus(BotpressViewModel instance,
      IsRalvivelPlusUserUseCase userIsPlus) {
    instance.userIsPlus = userIsPlus;
  }

  public static void injectBotpressNotificationsObserver(BotpressViewModel instance,
      BotpressNotificationsObserver botpressNotificationsObserver) {
    instance.botpressNotificationsObserver = botpressNotificationsObserver;
  }

  public static void injectProfileRepository(BotpressViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectFlexbenRepository(BotpressViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectInvestRepository(BotpressViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectSavingsRepository(BotpressViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  /**
   * Last setter in the injection order. Like the others, it assigns the value as given, null
   * included.
   */
  public static void injectPersonalIbanRepository(BotpressViewModel instance,
      PersonalIbanRepository personalIbanRepository) {
    instance.personalIbanRepository = personalIbanRepository;
  }
}
