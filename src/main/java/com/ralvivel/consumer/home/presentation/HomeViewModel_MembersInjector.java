/*
 * Holds one static setter per injected HomeViewModel field. Each setter writes its argument
 * straight into the field, with no check, copy or return value. The setters take the instance as a
 * parameter, so the caller can fill the fields after the view model exists. No setter reads
 * another field, so the order of the calls never changes the result. Every field written here must
 * be visible to this class, since the setters assign to it directly.
 */
package com.ralvivel.consumer.home.presentation;

import androidx.work.WorkManager;
import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.home.analytics.HomeAnalytics;
import com.ralvivel.consumer.home.data.HomeRepository;
import com.ralvivel.consumer.home.domain.GetInviteCampaignStateUseCase;
import com.ralvivel.consumer.home.presentation.mappers.WalletCardMapper;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.transactions.domain.GetTransactionSummaryUseCase;
import com.ralvivel.consumer.transactions.presentation.LegacyTransactionResolver;
import com.ralvivel.consumer.transactions.presentation.TransactionClickResolver;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.consumer.transactions.presentation.mapper.TransactionUiMapper;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.customer.usecase.required_actions.GetRequiredActionNavigationUseCase;
import com.ralvivel.customer.usecase.required_actions.GetRequiredActionsUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase;
import com.ralvivel.shared.settings.api.SettingsRepository;

/**
 * Field setters for the members HomeViewModel injects, called by DaggerHomeComponent in this
 * order; the transaction members are those HomeViewModel inherits from BaseTransactionViewModel.
 */
public final class HomeViewModel_MembersInjector {
  /**
   * Stores the argument as given. Nothing here checks for null, so a null argument becomes the
   * field's value.
   */
  public static void injectGetLoyaltyTopBarStateUseCase(HomeViewModel instance, GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }

  /**
   * Assigns over any earlier value. If it is called twice, only the last argument is kept.
   */
  public static void injectFlexbenRepository(HomeViewModel instance, FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  /**
   * After this call, HomeViewModel reads this exact object from homeRepository until another
   * assignment replaces it.
   */
  public static void injectHomeRepository(HomeViewModel instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  /**
   * The setter name follows the field name preferences, not the PreferencesDataSource type.
   * Renaming the field means renaming this method and its caller.
   */
  public static void injectPreferences(HomeViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectMainEventBus(HomeViewModel instance, MainEventBus mainEventBus) {
    instance.mainEventBus = mainEventBus;
  }

  /**
   * Named after the field contentCardsObserver rather than the ContentCardsLifecycleObserver type,
   * like the other setters.
   */
  public static void injectContentCardsObserver(HomeViewModel instance, ContentCardsLifecycleObserver contentCardsObserver) {
    instance.contentCardsObserver = contentCardsObserver;
  }

  /**
   * Only stores the WorkManager it is handed; this setter creates and looks up nothing itself.
   */
  public static void injectWorkManager(HomeViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * Plain field assignment; registering or starting the observer is not part of this setter.
   */
  public static void injectBotpressNotificationsObserver(HomeViewModel instance, BotpressNotificationsObserver botpressNotificationsObserver) {
    instance.botpressNotificationsObserver = botpressNotificationsObserver;
  }

  /**
   * Sets one of the transaction-related fields; it is assigned through the HomeViewModel reference
   * like every other field here.
   */
  public static void injectTransactionClickResolver(HomeViewModel instance, TransactionClickResolver transactionClickResolver) {
    instance.transactionClickResolver = transactionClickResolver;
  }

  /**
   * Stores the use case reference as given; nothing here invokes it.
   */
  public static void injectGetTransactionSummaryUseCase(HomeViewModel instance, GetTransactionSummaryUseCase getTransactionSummaryUseCase) {
    instance.getTransactionSummaryUseCase = getTransactionSummaryUseCase;
  }

  public static void injectGetInviteCampaignStateUseCase(HomeViewModel instance, GetInviteCampaignStateUseCase getInviteCampaignStateUseCase) {
    instance.getInviteCampaignStateUseCase = getInviteCampaignStateUseCase;
  }

  /**
   * Analytics objects are stored the same way as repositories, with one setter per field even when
   * the types are related.
   */
  public static void injectHomeAnalytics(HomeViewModel instance, HomeAnalytics homeAnalytics) {
    instance.homeAnalytics = homeAnalytics;
  }

  /**
   * Stores the BNPL analytics object alone; the BNPL repository has its own setter further down.
   */
  public static void injectBnplAnalytics(HomeViewModel instance, BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }

  public static void injectTransactionsAnalytics(HomeViewModel instance, TransactionsAnalytics transactionsAnalytics) {
    instance.transactionsAnalytics = transactionsAnalytics;
  }

  /**
   * The required-actions use case and its navigation counterpart are separate fields, each set by
   * its own setter.
   */
  public static void injectGetRequiredActionsUseCase(HomeViewModel instance, GetRequiredActionsUseCase getRequiredActionsUseCase) {
    instance.getRequiredActionsUseCase = getRequiredActionsUseCase;
  }

  public static void injectGetRequiredActionNavigationUseCase(HomeViewModel instance, GetRequiredActionNavigationUseCase getRequiredActionNavigationUseCase) {
    instance.getRequiredActionNavigationUseCase = getRequiredActionNavigationUseCase;
  }

  /**
   * Stores the use case; whether the user belongs to that plan is decided only when HomeViewModel
   * calls it.
   */
  public static void injectIsRalvivelPlusUserUseCase(HomeViewModel instance, IsRalvivelPlusUserUseCase isRalvivelPlusUserUseCase) {
    instance.isRalvivelPlusUserUseCase = isRalvivelPlusUserUseCase;
  }

  /**
   * Plain assignment of the payment repository to its field.
   */
  public static void injectPaymentRepository(HomeViewModel instance, PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectBnplRepository(HomeViewModel instance, BnplRepository bnplRepository) {
    instance.bnplRepository = bnplRepository;
  }

  /**
   * Stores the mapper instance. The field holds whatever object the caller passes.
   */
  public static void injectWalletCardMapper(HomeViewModel instance, WalletCardMapper walletCardMapper) {
    instance.walletCardMapper = walletCardMapper;
  }

  public static void injectProfileRepository(HomeViewModel instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * Plain assignment; the setter writes the reference it receives into sessionVariables.
   */
  public static void injectSessionVariables(HomeViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Stores the database reference without opening or querying it.
   */
  public static void injectContactsDatabase(HomeViewModel instance, ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectActiveRepository(HomeViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectConfigRepository(HomeViewModel instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Transaction UI mapping and the legacy resolver below are set separately, so either can be
   * replaced on its own.
   */
  public static void injectTransactionUiMapper(HomeViewModel instance, TransactionUiMapper transactionUiMapper) {
    instance.transactionUiMapper = transactionUiMapper;
  }

  public static void injectLegacyTransactionResolver(HomeViewModel instance, LegacyTransactionResolver legacyTransactionResolver) {
    instance.legacyTransactionResolver = legacyTransactionResolver;
  }

  /**
   * The last of the setters. Adding a new injected field means adding a matching setter and a call
   * to it.
   */
  public static void injectSettingsRepository(HomeViewModel instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
