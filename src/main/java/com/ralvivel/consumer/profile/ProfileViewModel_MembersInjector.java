/*
 * Sets the dependency fields of an existing ProfileViewModel from 22 providers that are captured
 * once, when the injector is built through create. Each call to injectMembers asks every provider
 * for a value and writes it into the matching field of the given instance. The first five values
 * go through BaseTransactionViewModel_MembersInjector, and the other seventeen go through the
 * static setters in this class. The injector keeps no state besides its providers, so one injector
 * can fill any number of ProfileViewModel objects, each with whatever its providers return at that
 * moment.
 */
package com.ralvivel.consumer.profile;

import androidx.work.WorkManager;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.LegacyTransactionResolver;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.underage.UnderageAnalytics;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

/**
 * Implements Dagger's MembersInjector contract for ProfileViewModel: the instance must already be
 * constructed, and only its injectable fields are written here. Construction happens through the
 * static create factory, because the constructor is private.
 */
public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  /**
   * Each provider field is final and holds a source for exactly one target field; its value is
   * read only inside injectMembers, not when the field is set.
   */
  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LegacyTransactionResolver> legacyTransactionResolverProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<BnplRepository> bnplRepositoryProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ProfileAnalytics> analyticsProvider;

  private final Provider<UnderageAnalytics> underageAnalyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<MainEventBus> mainEventBusProvider;

  private final Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider;

  private final Provider<ContentCardsLifecycleObserver> contentCardsObserverProvider;

  private final Provider<String> currentCountryProvider;

  private final Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Kept private so that instances come only from create; the constructor only stores references
   * and never calls get, so no dependency is resolved here.
   */
  private ProfileViewModel_MembersInjector(Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LegacyTransactionResolver> legacyTransactionResolverProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<ProfileAnalytics> analyticsProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsObserverProvider,
      Provider<String> currentCountryProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // The constructor parameters are stored under identical names with no reordering and no null
    // check, so each field keeps exactly the provider that was passed in.
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.legacyTransactionResolverProvider = legacyTransactionResolverProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.bnplRepositoryProvider = bnplRepositoryProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.underageAnalyticsProvider = underageAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainEventBusProvider = mainEventBusProvider;
    this.isRalvivelPlusUserUseCaseProvider = isRalvivelPlusUserUseCaseProvider;
    this.contentCardsObserverProvider = contentCardsObserverProvider;
    this.currentCountryProvider = currentCountryProvider;
    this.botpressNotificationsObserverProvider = botpressNotificationsObserverProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Resolves all 22 providers on every call, in the order the fields are declared. Whether two
   * calls receive the same object or a fresh one is decided by each provider's binding scope, not
   * here. If any get call throws, the fields assigned before it stay set and the later ones stay
   * untouched.
   */
  @Override
  public void injectMembers(ProfileViewModel instance) {
    // The five fields that ProfileViewModel inherits come first, through the base class's own
    // static setters, so the inherited part of the object is filled before its own fields.
    BaseTransactionViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BaseTransactionViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseTransactionViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseTransactionViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    BaseTransactionViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolverProvider.get());
    // From here on, ProfileViewModel's own fields are set through this class's static setters,
    // each taking the value its provider returns at this moment.
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectBnplRepository(instance, bnplRepositoryProvider.get());
    injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUnderageAnalytics(instance, underageAnalyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMainEventBus(instance, mainEventBusProvider.get());
    injectIsRalvivelPlusUserUseCase(instance, isRalvivelPlusUserUseCaseProvider.get());
    injectContentCardsObserver(instance, contentCardsObserverProvider.get());
    // The country value is resolved on each call and stored as a plain String, so a later change
    // in the binding does not reach an instance that has already been injected.
    injectCurrentCountry(instance, currentCountryProvider.get());
    injectBotpressNotificationsObserver(instance, botpressNotificationsObserverProvider.get());
    injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  /**
   * Factory used by the dependency graph. The 22 parameters must be passed in this exact order,
   * and the same order is used by the private constructor. Two parameters of compatible types,
   * such as two analytics providers, could be swapped without any compile error.
   */
  public static MembersInjector<ProfileViewModel> create(
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LegacyTransactionResolver> legacyTransactionResolverProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<ProfileAnalytics> analyticsProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsObserverProvider,
      Provider<String> currentCountryProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Only wraps the providers; no provider is called, so building an injector costs nothing and
    // cannot fail on a missing dependency.
    return new ProfileViewModel_MembersInjector(contactsDatabaseProvider, activeRepositoryProvider, sessionVariablesProvider, configRepositoryProvider, legacyTransactionResolverProvider, paymentRepositoryProvider, investRepositoryProvider, bnplRepositoryProvider, bnplAnalyticsProvider, flexbenRepositoryProvider, profileRepositoryProvider, workManagerProvider, analyticsProvider, underageAnalyticsProvider, preferencesProvider, mainEventBusProvider, isRalvivelPlusUserUseCaseProvider, contentCardsObserverProvider, currentCountryProvider, botpressNotificationsObserverProvider, getLoyaltyTopBarStateUseCaseProvider, settingsRepositoryProvider);
  }

  /**
   * Each static setter writes straight into a field of ProfileViewModel, so that field must be
   * visible from this package. Being public and static, the setters can also be called by other
   * injectors, for example one for a subclass, without an instance of this class.
   */
  public static void injectPaymentRepository(ProfileViewModel instance,
      PaymentRepository paymentRepository) {
    // The value is stored as given; these setters do not check for null or for a field that is
    // already set, so a second call simply replaces the earlier value.
    instance.paymentRepository = paymentRepository;
  }

  public static void injectInvestRepository(ProfileViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectBnplRepository(ProfileViewModel instance,
      BnplRepository bnplRepository) {
    instance.bnplRepository = bnplRepository;
  }

  /**
   * Fits on one line only because of its shorter signature; it behaves exactly like the other
   * setters.
   */
  public static void injectBnplAnalytics(ProfileViewModel instance, BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }

  public static void injectFlexbenRepository(ProfileViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectProfileRepository(ProfileViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * Stores the WorkManager reference the provider supplied; no work is scheduled here.
   */
  public static void injectWorkManager(ProfileViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * The parameter is named analytics while its provider is analyticsProvider, so these two names
   * are the link between them, not the type name ProfileAnalytics.
   */
  public static void injectAnalytics(ProfileViewModel instance, ProfileAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUnderageAnalytics(ProfileViewModel instance,
      UnderageAnalytics underageAnalytics) {
    instance.underageAnalytics = underageAnalytics;
  }

  /**
   * Writes to a field named preferences even though its type is PreferencesDataSource; the
   * setter's name follows the field name, not the type.
   */
  public static void injectPreferences(ProfileViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectMainEventBus(ProfileViewModel instance, MainEventBus mainEventBus) {
    instance.mainEventBus = mainEventBus;
  }

  public static void injectIsRalvivelPlusUserUseCase(ProfileViewModel instance,
      IsRalvivelPlusUserUseCase isRalvivelPlusUserUseCase) {
    instance.isRalvivelPlusUserUseCase = isRalvivelPlusUserUseCase;
  }

  public static void injectContentCardsObserver(ProfileViewModel instance,
      ContentCardsLifecycleObserver contentCardsObserver) {
    instance.contentCardsObserver = contentCardsObserver;
  }

  /**
   * The qualifier on this setter records that the String must come from the "CurrentCountry"
   * binding and not from any other String binding in the graph.
   */
  @Named("CurrentCountry")
  public static void injectCurrentCountry(ProfileViewModel instance, String currentCountry) {
    // Any String the provider yields is accepted, including an empty one; this setter does no
    // validation of the country value.
    instance.currentCountry = currentCountry;
  }

  public static void injectBotpressNotificationsObserver(ProfileViewModel instance,
      BotpressNotificationsObserver botpressNotificationsObserver) {
    instance.botpressNotificationsObserver = botpressNotificationsObserver;
  }

  public static void injectGetLoyaltyTopBarStateUseCase(ProfileViewModel instance,
      GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }

  /**
   * Last in the order of injectMembers, so when it runs every other injectable field of the
   * instance has already been assigned.
   */
  public static void injectSettingsRepository(ProfileViewModel instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
