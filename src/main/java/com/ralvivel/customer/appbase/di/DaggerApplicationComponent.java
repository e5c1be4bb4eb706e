/*
 * Wires the application's object graph with Dagger. The builder takes the Application and a
 * NetworkModule. The component constructor then fills every provider field in two initialization
 * passes, and afterwards the component hands out objects through accessor methods and sets fields
 * on activities, fragments, view models, workers and a messaging service through its inject
 * overloads. Providers wrapped in DoubleCheck create their object on the first get() and return
 * that same object for the life of the component, so all consumers share it; the other providers
 * and the helper methods build afresh on each request. A nested PDF reader subcomponent reads the
 * parent's preferences provider directly.
 */
package com.ralvivel.customer.appbase.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import coil.ImageLoader;

import com.braze.Braze;
import com.ralvivel.base.BaseActivity;
import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.BaseFragment;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.commons.EasyFingerprint;
import com.ralvivel.commons.PlacesUtilsCoroutines;
import com.ralvivel.commons.ServicesUtils;
import com.ralvivel.commons.ShareUtils;
import com.ralvivel.commons.XiaomiDeviceInfoLogger;
import com.ralvivel.commons.XiaomiDeviceInfoLogger_MembersInjector;
import com.ralvivel.commons.camerax.documents.DocumentScannerFragment;
import com.ralvivel.commons.camerax.documents.DocumentScannerFragment_MembersInjector;
import com.ralvivel.commons.camerax.documents.DocumentScannerViewModel;
import com.ralvivel.commons.camerax.documents.DocumentScannerViewModel_MembersInjector;
import com.ralvivel.commons.db.dao.MobileRecentDao;
import com.ralvivel.commons.db.dao.RequestPaymentDao;
import com.ralvivel.commons.loggers.OppoDeviceLogger;
import com.ralvivel.commons.loggers.OppoDeviceLoggerImpl;
import com.ralvivel.commons.loggers.OppoDeviceLoggerImpl_Factory;
import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.data.UnlockToInAppTracer;
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigatorImpl;
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator;
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigatorImpl;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.network.ConnectivityStatusObserver;
import com.ralvivel.consumer.network.DeviceInfo;
import com.ralvivel.consumer.network.RetrofitClient;
import com.ralvivel.consumer.network.RalvivelResponseHandler;
import com.ralvivel.consumer.network.di.NetworkModule;
import com.ralvivel.consumer.network.di.NetworkModule_ProvideAuthOkHttpClientFactory;
import com.ralvivel.consumer.network.di.NetworkModule_ProvideAuthRetrofitClientFactory;
import com.ralvivel.consumer.network.di.NetworkModule_ProvideOkHttpClientBuilderFactory;
import com.ralvivel.consumer.network.di.NetworkModule_ProvideResponseHandler$network_prodHmsReleaseFactory;
import com.ralvivel.consumer.network.di.NetworkModule_ProvideWallyOkHttpClientFactory;
import com.ralvivel.consumer.network.di.NetworkModule_ProvideWallyRetrofitClientFactory;
import com.ralvivel.consumer.pdfreader.di.PdfReaderComponent;
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfReaderWithButtonsActivity;
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfReaderWithButtonsActivity_MembersInjector;
import com.ralvivel.consumer.pdfreader.presentation.viewmodels.PdfReaderViewModel;
import com.ralvivel.consumer.pdfreader.presentation.viewmodels.PdfReaderViewModel_Factory;
import com.ralvivel.consumer.pdfreader.presentation.viewmodels.PdfReaderViewModel_MembersInjector;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.IbanListBottomSheetDialogFragment;
import com.ralvivel.customer.IbanListBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.customer.analytics.AnalyticsTracker;
import com.ralvivel.customer.analytics.AnalyticsTracker_Factory;
import com.ralvivel.customer.analytics.BrazeUserManagerImpl;
import com.ralvivel.customer.analytics.BrazeUserManagerImpl_Factory;
import com.ralvivel.customer.analytics.di.AnalyticsProvidesModule_ProvideBrazeFactory;
import com.ralvivel.customer.appbase.App;
import com.ralvivel.customer.appbase.App_MembersInjector;
import com.ralvivel.customer.appbase.ErrorProfileDialogFragment;
import com.ralvivel.customer.appbase.ErrorProfileDialogFragment_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.NotificationHelper;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.PushManager;
import com.ralvivel.customer.appdata.PushManager_Factory;
import com.ralvivel.customer.appdata.active.ActiveApiService;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource_Factory;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.active.ActiveRepositoryImpl;
import com.ralvivel.customer.appdata.active.ActiveRepositoryImpl_Factory;
import com.ralvivel.customer.appdata.active.di.ActiveApiModule_ProvideActiveApiServiceFactory;
import com.ralvivel.customer.appdata.auth.AuthDataSource;
import com.ralvivel.customer.appdata.auth.DhDataSource;
import com.ralvivel.customer.appdata.auth.DhLocalDataSource;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.appdata.message.RalvivelMessagingService;
import com.ralvivel.customer.appdata.message.RalvivelMessagingService_MembersInjector;
import com.ralvivel.customer.appdata.places.PlacesRepository;
import com.ralvivel.customer.auth.AuthAnalytics;
import com.ralvivel.customer.auth.DhFlow;
import com.ralvivel.customer.auth.DhFlow_MembersInjector;
import com.ralvivel.customer.auth.OldAuthLocalDataSource;
import com.ralvivel.customer.auth.checkpin.CheckPinActivity;
import com.ralvivel.customer.auth.checkpin.CheckPinViewModel;
import com.ralvivel.customer.auth.checkpin.CheckPinViewModel_MembersInjector;
import com.ralvivel.customer.auth.checkpin.UnauthorizedDialogFragment;
import com.ralvivel.customer.auth.checkpin.UnauthorizedDialogFragment_MembersInjector;
import com.ralvivel.customer.auth.offline.PayOfflineActivity;
import com.ralvivel.customer.auth.offline.PayOfflineActivity_MembersInjector;
import com.ralvivel.customer.auth.offline.PayOfflineViewModel;
import com.ralvivel.customer.auth.offline.PayOfflineViewModel_MembersInjector;
import com.ralvivel.customer.benefit.BenefitInfoBottomSheetFragment;
import com.ralvivel.customer.benefit.BenefitInfoBottomSheetFragment_MembersInjector;
import com.ralvivel.customer.benefit.BenefitInfoViewModel;
import com.ralvivel.customer.benefit.BenefitInfoViewModel_MembersInjector;
import com.ralvivel.customer.benefit.WalletInfoBottomSheetFragment;
import com.ralvivel.customer.contactus.ContactUsActivity;
import com.ralvivel.customer.contactus.ContactUsActivity_EmailTypoDialogFragment_MembersInjector;
import com.ralvivel.customer.contactus.ContactUsActivity_MembersInjector;
import com.ralvivel.customer.contactus.ContactUsViewModel;
import com.ralvivel.customer.contactus.ContactUsViewModel_MembersInjector;
import com.ralvivel.customer.help.HelpBottomSheetFragment;
import com.ralvivel.customer.help.HelpBottomSheetFragment_MembersInjector;
import com.ralvivel.customer.main.MainAnalytics;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.main.fragment.receiptdonations.ReceiptDonationsViewModel;
import com.ralvivel.customer.main.fragment.receiptdonations.ReceiptDonationsViewModel_MembersInjector;
import com.ralvivel.customer.main.startup.StartupActivity;
import com.ralvivel.customer.main.startup.StartupActivity_MembersInjector;
import com.ralvivel.customer.main.startup.StartupViewModel;
import com.ralvivel.customer.main.startup.StartupViewModel_MembersInjector;
import com.ralvivel.customer.newpayment.AmazonExtraCashbackInfoBottomSheet;
import com.ralvivel.customer.newpayment.AmazonExtraCashbackInfoBottomSheet_MembersInjector;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.newpayment.SCACounter_Factory;
import com.ralvivel.customer.newpayment.giftchooser.GiftChooserActivity;
import com.ralvivel.customer.newpayment.giftchooser.GiftChooserViewModel;
import com.ralvivel.customer.newpayment.giftchooser.GiftChooserViewModel_MembersInjector;
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListFragment;
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel;
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel_MembersInjector;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.customer.profile.ProfileFlow_MembersInjector;
import com.ralvivel.customer.profile.doccamera.DocCameraActivity;
import com.ralvivel.customer.profile.edit.EditProfileFlow;
import com.ralvivel.customer.profile.edit.EditProfileFlow_MembersInjector;
import com.ralvivel.customer.receipts.BaseReceiptFragment;
import com.ralvivel.customer.receipts.BaseReceiptFragment_MembersInjector;
import com.ralvivel.customer.receipts.ReceiptViewModel;
import com.ralvivel.customer.receipts.ReceiptViewModel_MembersInjector;
import com.ralvivel.customer.receipts.specific.AskForMoneyInMonthFragment;
import com.ralvivel.customer.receipts.specific.AskForMoneyInMonthFragment_MembersInjector;
import com.ralvivel.customer.receipts.specific.MobileTopupReceiptFragment;
import com.ralvivel.customer.receipts.specific.PagoPaReceiptContentFragment;
import com.ralvivel.customer.receipts.specific.PagoPaReceiptFragment;
import com.ralvivel.customer.receipts.specific.PostalSlipReceiptFragment;
import com.ralvivel.customer.receipts.specific.RedEnvelopeReceiptFragment;
import com.ralvivel.customer.receipts.specific.StoreReceiptFragment;
import com.ralvivel.customer.receipts.specific.StoreReceiptFragment_MembersInjector;
import com.ralvivel.customer.receipts.specific.UserReceiptFragment;
import com.ralvivel.customer.search.map.MapsSearchStoreActivity;
import com.ralvivel.customer.search.map.MapsSearchStoreActivity_MembersInjector;
import com.ralvivel.customer.selfie.SelfieAndDocumentActivity;
import com.ralvivel.customer.selfie.SelfieAndDocumentActivity_MembersInjector;
import com.ralvivel.customer.selfie.SelfieFlow;
import com.ralvivel.customer.selfie.SelfieFlow_MembersInjector;
import com.ralvivel.customer.setting.Settings;
import com.ralvivel.customer.underage.GeneralTCActivity;
import com.ralvivel.customer.underage.GeneralTCViewModel;
import com.ralvivel.customer.underage.GeneralTCViewModel_MembersInjector;
import com.ralvivel.customer.underage.SetRecurringPaymentBottomSheetFragment;
import com.ralvivel.customer.underage.SetRecurringPaymentBottomSheetFragment_MembersInjector;
import com.ralvivel.customer.underage.SignForUnderageBottomSheetFragment;
import com.ralvivel.customer.underage.SignForUnderageBottomSheetFragment_MembersInjector;
import com.ralvivel.customer.underage.UnderageAnalytics;
import com.ralvivel.customer.underage.UnderageLearnMoreActivity;
import com.ralvivel.customer.underage.UnderageLearnMoreActivity_MembersInjector;
import com.ralvivel.customer.underage.UnderageTCActivity;
import com.ralvivel.customer.underage.UnderageTCViewModel;
import com.ralvivel.customer.underage.UnderageTCViewModel_MembersInjector;
import com.ralvivel.customer.underage.UnderageUtils;
import com.ralvivel.customer.underage.UnderageUtils_MembersInjector;
import com.ralvivel.customer.usecase.GenerateHOTPQrCodeUseCase;
import com.ralvivel.customer.usecase.LogoutUseCase;
import com.ralvivel.customer.utils.GeocoderUtils;
import com.ralvivel.customer.workers.CgmCampaignWorker;
import com.ralvivel.customer.workers.CgmCampaignWorker_MembersInjector;
import com.ralvivel.customer.workers.ContactRefreshWorker;
import com.ralvivel.customer.workers.ContactRefreshWorker_MembersInjector;
import com.ralvivel.customer.workers.LoyaltyRefreshWorker;
import com.ralvivel.customer.workers.LoyaltyRefreshWorker_MembersInjector;
import com.ralvivel.customer.workers.MarketingPermissionWorker;
import com.ralvivel.customer.workers.MarketingPermissionWorker_MembersInjector;
import com.ralvivel.customer.workers.ProfileMeWorker;
import com.ralvivel.customer.workers.ProfileMeWorker_MembersInjector;
import com.ralvivel.database.DatabaseModule_ProvideContactsDatabaseFactory;
import com.ralvivel.database.DatabaseModule_ProvideRalvivelDatabaseFactory;
import com.ralvivel.database.DatabaseModule_ProvideServicesDaoFactory;
import com.ralvivel.database.RalvivelDatabase;
import com.ralvivel.shared.accounts.api.AccountsRepository;
import com.ralvivel.shared.accounts.impl.AccountsRepositoryImpl;
import com.ralvivel.shared.auth.api.AuthManager;
import com.ralvivel.shared.auth.api.AuthRepository;
import com.ralvivel.shared.auth.impl.AuthManagerImpl;
import com.ralvivel.shared.auth.impl.AuthManagerImpl_Factory;
import com.ralvivel.shared.auth.impl.AuthRepositoryImpl;
import com.ralvivel.shared.auth.impl.AuthRepositoryImpl_Factory;
import com.ralvivel.shared.auth.impl.WafTokenProviderImpl;
import com.ralvivel.shared.auth.impl.WafTokenProviderImpl_Factory;
import com.ralvivel.shared.auth.impl.providers.AuthInterceptorProvider;
import com.ralvivel.shared.auth.impl.providers.AuthInterceptorProvider_Factory;
import com.ralvivel.shared.auth.impl.providers.SslSocketFactoryProvider;
import com.ralvivel.shared.auth.impl.providers.SslSocketFactoryProvider_Factory;
import com.ralvivel.shared.auth.impl.providers.X509TrustManagerProvider;
import com.ralvivel.shared.auth.impl.providers.X509TrustManagerProvider_Factory;
import com.ralvivel.shared.auth.impl.sources.AccessKeyProvider;
import com.ralvivel.shared.auth.impl.sources.AccessKeyProvider_Factory;
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSourceImpl;
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSourceImpl_Factory;
import com.ralvivel.shared.bnpl.impl.BnplAnalyticsImpl;
import com.ralvivel.shared.bnpl.impl.BnplApiService;
import com.ralvivel.shared.bnpl.impl.BnplRepositoryImpl;
import com.ralvivel.shared.bnpl.impl.BnplRepositoryImpl_Factory;
import com.ralvivel.shared.bnpl.impl.di.BnplProvidesModule_ProvideBnplApiServiceFactory;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.config.impl.AwsConfigDataSourceImpl;
import com.ralvivel.shared.config.impl.AwsConfigDataSourceImpl_Factory;
import com.ralvivel.shared.config.impl.ConfigRepositoryImpl;
import com.ralvivel.shared.config.impl.ConfigRepositoryImpl_Factory;
import com.ralvivel.shared.config.impl.FirebaseConfigDataSourceImpl;
import com.ralvivel.shared.config.impl.FirebaseConfigDataSourceImpl_Factory;
import com.ralvivel.shared.core.api.device.DeviceInfoProvider;
import com.ralvivel.shared.core.api.timer.CountdownTimer;
import com.ralvivel.shared.core.api.validators.PatternValidator;
import com.ralvivel.shared.core.api.validators.PhonePatternValidator;
import com.ralvivel.shared.core.impl.OtpTimer;
import com.ralvivel.shared.core.impl.OtpTimer_Factory;
import com.ralvivel.shared.core.impl.di.DeviceInfoModule;
import com.ralvivel.shared.core.impl.di.DeviceInfoModule_ProvideDeviceInfoProviderFactory;
import com.ralvivel.shared.core.impl.validators.EmailPatternValidator;
import com.ralvivel.shared.core.impl.validators.OtpPatternValidator;
import com.ralvivel.shared.core.impl.validators.PhonePatternValidatorImpl;
import com.ralvivel.shared.device.ScreenLockLifecycleObserver;
import com.ralvivel.shared.device.di.DeviceModule;
import com.ralvivel.shared.device.di.DeviceModule_ProvideScreenLockLifecycleObserverFactory;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.flexben.impl.FlexbenApiService;
import com.ralvivel.shared.flexben.impl.FlexbenRepositoryImpl;
import com.ralvivel.shared.flexben.impl.FlexbenRepositoryImpl_Factory;
import com.ralvivel.shared.flexben.impl.di.FlexbenApiModule_ProvideFlexbenApiServiceFactory;
import com.ralvivel.shared.flexben.impl.sources.FlexbenDataSourceImpl;
import com.ralvivel.shared.flexben.impl.sources.FlexbenDataSourceImpl_Factory;
import com.ralvivel.shared.flexben.impl.sources.FlexbenLocalDataSourceImpl;
import com.ralvivel.shared.flexben.impl.sources.FlexbenLocalDataSourceImpl_Factory;
import com.ralvivel.shared.giftcards.api.GiftCardsRepository;
import com.ralvivel.shared.giftcards.impl.GiftCardsApiService;
import com.ralvivel.shared.giftcards.impl.GiftCardsRepositoryImpl;
import com.ralvivel.shared.giftcards.impl.GiftCardsRepositoryImpl_Factory;
import com.ralvivel.shared.giftcards.impl.di.GiftCardsProvidesModule_ProvideGiftCardsApiServiceFactory;
import com.ralvivel.shared.invest.impl.InvestApiService;
import com.ralvivel.shared.invest.impl.InvestRepositoryImpl;
import com.ralvivel.shared.invest.impl.InvestRepositoryImpl_Factory;
import com.ralvivel.shared.invest.impl.di.InvestProvidesModule_ProvideInvestApiServiceFactory;
import com.ralvivel.shared.invest.impl.sources.InvestDataSourceImpl;
import com.ralvivel.shared.invest.impl.sources.InvestDataSourceImpl_Factory;
import com.ralvivel.shared.invest.impl.sources.InvestLocalDataSourceImpl;
import com.ralvivel.shared.invest.impl.sources.InvestLocalDataSourceImpl_Factory;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation;
import com.ralvivel.shared.loyalty.impl.LoyaltyAnalyticsImpl;
import com.ralvivel.shared.loyalty.impl.LoyaltyApiService;
import com.ralvivel.shared.loyalty.impl.LoyaltyRepositoryImpl;
import com.ralvivel.shared.loyalty.impl.LoyaltyRepositoryImpl_Factory;
import com.ralvivel.shared.loyalty.impl.LoyaltyUserInformationImpl;
import com.ralvivel.shared.loyalty.impl.di.LoyaltyProvidesModule_ProvideLoyaltyApiServiceFactory;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.main.api.MainInsetsProvider;
import com.ralvivel.shared.main.api.MainStartDestinationProvider;
import com.ralvivel.shared.main.impl.MainEventBusImpl;
import com.ralvivel.shared.main.impl.MainEventBusImpl_Factory;
import com.ralvivel.shared.main.impl.MainInsetsProviderImpl;
import com.ralvivel.shared.main.impl.MainInsetsProviderImpl_Factory;
import com.ralvivel.shared.main.impl.MainStartDestinationProviderImpl;
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver;
import com.ralvivel.shared.notifications.impl.BotpressNotificationsObserverImpl;
import com.ralvivel.shared.notifications.impl.BotpressNotificationsObserverImpl_Factory;
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository;
import com.ralvivel.shared.personal_iban.impl.PersonalIbanApiService;
import com.ralvivel.shared.personal_iban.impl.PersonalIbanRepositoryImpl;
import com.ralvivel.shared.personal_iban.impl.PersonalIbanRepositoryImpl_Factory;
import com.ralvivel.shared.personal_iban.impl.di.PersonalIbanApiModule_ProvidePersonaIbanApiModuleFactory;
import com.ralvivel.shared.personal_iban.impl.sources.PersonalIbanDataSourceImpl;
import com.ralvivel.shared.personal_iban.impl.sources.PersonalIbanDataSourceImpl_Factory;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.preferences.impl.PreferencesDataSourceImpl;
import com.ralvivel.shared.preferences.impl.PreferencesDataSourceImpl_Factory;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.profile.api.usecase.HasValidIbanUseCase;
import com.ralvivel.shared.profile.impl.ProfileApiService;
import com.ralvivel.shared.profile.impl.ProfilePersistenceManagerImpl;
import com.ralvivel.shared.profile.impl.ProfilePersistenceManagerImpl_Factory;
import com.ralvivel.shared.profile.impl.ProfileRepositoryImpl;
import com.ralvivel.shared.profile.impl.ProfileRepositoryImpl_Factory;
import com.ralvivel.shared.profile.impl.di.ProfileProvidesModule_ProvideProfileApiServiceFactory;
import com.ralvivel.shared.profile.impl.sources.ProfileCacheCoordinatorImpl;
import com.ralvivel.shared.profile.impl.sources.ProfileCacheCoordinatorImpl_Factory;
import com.ralvivel.shared.profile.impl.sources.ProfileDataSourceImpl;
import com.ralvivel.shared.profile.impl.sources.ProfileDataSourceImpl_Factory;
import com.ralvivel.shared.profile.impl.sources.ProfileLocalDataSourceImpl;
import com.ralvivel.shared.profile.impl.sources.ProfileLocalDataSourceImpl_Factory;
import com.ralvivel.shared.profile.impl.sources.ProfileMockDataSource_Factory;
import com.ralvivel.shared.profile.impl.usecase.HasValidIbanUseCaseImpl;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase;
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository;
import com.ralvivel.shared.satispayplus.impl.CryptoManagerImpl_Factory;
import com.ralvivel.shared.satispayplus.impl.RalvivelPlusApiService;
import com.ralvivel.shared.satispayplus.impl.RalvivelPlusRepositoryImpl;
import com.ralvivel.shared.satispayplus.impl.RalvivelPlusRepositoryImpl_Factory;
import com.ralvivel.shared.satispayplus.impl.di.RalvivelPlusApiModule_ProvideRalvivelPlusApiServiceFactory;
import com.ralvivel.shared.satispayplus.impl.use_case.IsRalvivelPlusEnabledUseCaseImpl;
import com.ralvivel.shared.satispayplus.impl.use_case.IsRalvivelPlusPaymentEnabledUseCaseImpl;
import com.ralvivel.shared.satispayplus.impl.use_case.IsRalvivelPlusUserUseCaseImpl;
import com.ralvivel.shared.satistag.api.models.SatistagRepository;
import com.ralvivel.shared.satistag.impl.di.SatistagApiService;
import com.ralvivel.shared.satistag.impl.di.SatistagModule_Companion_ProvideSatistagApiServiceFactory;
import com.ralvivel.shared.satistag.impl.di.SatistagRepositoryImpl;
import com.ralvivel.shared.savings.api.SavingsRepository;
import com.ralvivel.shared.savings.impl.SavingsRepositoryImpl;
import com.ralvivel.shared.savings.impl.SavingsRepositoryImpl_Factory;
import com.ralvivel.shared.savings.impl.SavingsRepositoryImpl_MembersInjector;
import com.ralvivel.shared.savings.impl.source.SavingsLocalDataSourceImpl;
import com.ralvivel.shared.savings.impl.source.SavingsLocalDataSourceImpl_Factory;
import com.ralvivel.shared.security.EncryptionManager;
import com.ralvivel.shared.security.impl.EncryptionMigrationHelper;
import com.ralvivel.shared.security.impl.EncryptionMigrationHelper_Factory;
import com.ralvivel.shared.security.impl.di.SecurityProvidesModule_ProvideEncryptionManagerFactory;
import com.ralvivel.shared.services.api.ServicesRepository;
import com.ralvivel.shared.services.impl.ServicesApiService;
import com.ralvivel.shared.services.impl.ServicesRepositoryImpl;
import com.ralvivel.shared.services.impl.ServicesRepositoryImpl_Factory;
import com.ralvivel.shared.services.impl.di.ServicesProvidesModule_ProvideServicesApiServiceFactory;
import com.ralvivel.shared.services.impl.sources.ServicesDao;
import com.ralvivel.shared.services.impl.sources.ServicesLocalDataSourceImpl;
import com.ralvivel.shared.services.impl.sources.ServicesLocalDataSourceImpl_Factory;
import com.ralvivel.shared.services.impl.sources.ServicesRemoteDataSourceImpl;
import com.ralvivel.shared.services.impl.sources.ServicesRemoteDataSourceImpl_Factory;
import com.ralvivel.shared.session.api.SessionManager;
import com.ralvivel.shared.session.impl.SessionManagerImpl;
import com.ralvivel.shared.settings.api.SettingsRepository;
import com.ralvivel.shared.settings.impl.SettingsApiService;
import com.ralvivel.shared.settings.impl.SettingsRepositoryImpl;
import com.ralvivel.shared.settings.impl.SettingsRepositoryImpl_Factory;
import com.ralvivel.shared.settings.impl.di.SettingsProvidesModule_ProvideSettingsApiServiceFactory;
import com.ralvivel.shared.signup.api.SignupDataGenerator;
import com.ralvivel.shared.signup.impl.SignupDataGeneratorImpl;
import com.ralvivel.shared.signup.impl.SignupDataGeneratorImpl_Factory;
import com.ralvivel.universallinks.ChargeLinkHandlerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The raw (Provider) casts below hand a provider of an implementation class to a factory parameter
 * whose generic type differs, and Java generics are invariant, so those casts need the rawtypes,
 * unchecked and cast suppressions. The Kotlin entries cover references such as the $-suffixed
 * response handler factory, whose name comes from a Kotlin internal member. Removing any of these
 * entries brings back warnings but does not change behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerApplicationComponent {
  // Not instantiable; builder() is the only way in, and every graph is built through it.
  private DaggerApplicationComponent() {
  }

  // Each call returns a fresh Builder, and each build() creates an independent
  // ApplicationComponentImpl. Two components built this way share no memoized object: each has its
  // own databases, HTTP clients, repositories and session variables.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two required inputs before build(). Each setter rejects null at once through
  // checkNotNull (a NullPointerException) and returns this for chaining. A setter that is never
  // called is caught only when build() runs.
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Required; it becomes the root of the context chain that most providers depend on.
     */
    private Application application;

    /**
     * Required; it is passed to every NetworkModule factory, so both network stacks are configured
     * from this one module object.
     */
    private NetworkModule networkModule;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class that was never set.
      // For example, builder().application(app).build() fails on NetworkModule even though
      // Application is present. Both checks run before any provider is created, so a failed build
      // leaves no partial graph.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // DeviceInfoModule and DeviceModule have no setters, so every build() creates a new instance
      // of each. The argument order must match the ApplicationComponentImpl constructor: network,
      // device info, device, then application.
      return new ApplicationComponentImpl(networkModule, new DeviceInfoModule(), new DeviceModule(), application);
    }
  }

  // Keeps a reference to the parent component so that each create() can build a PDF reader
  // subcomponent that reads the parent's providers. Nothing is cached here: pdfReaderComponent()
  // returns a new factory on every call, and each create() returns a new subcomponent.
  private static final class PdfReaderComponentFactory implements PdfReaderComponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private PdfReaderComponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public PdfReaderComponent create() {
      // The new subcomponent holds only the parent reference, so its lifetime does not extend any
      // parent object beyond the parent itself.
      return new PdfReaderComponentImpl(applicationComponentImpl);
    }
  }

  // Owns every provider field and implements all accessors and inject overloads. The fields have
  // no access modifier, and PdfReaderComponentImpl reads preferencesDataSourceImplProvider through
  // that access. They are assigned only by initialize and initialize2, which only the constructor
  // calls, so after construction no field changes.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Stored because screenLockLifecycleObserver() passes it to its module factory on every call.
     * The other two modules are consulted only while the providers are being wired.
     */
    private final DeviceModule deviceModule;

    /**
     * Handed to every PdfReaderComponentFactory, so each subcomponent reaches this same graph and
     * not a copy of it.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Memoized DeviceInfo. It is assigned inline inside the first statement of initialize and is
     * consumed only by the OkHttp builder provider. It is a different object from
     * provideDeviceInfoProvider2, which yields a DeviceInfoProvider from DeviceInfoModule.
     */
    Provider<DeviceInfo> provideDeviceInfoProvider;

    /**
     * Not memoized. The Wally and auth OkHttp clients each call get() once while they are being
     * built, so the builder module method runs once for each client.
     */
    Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    /**
     * Memoized WAF token provider. The same instance goes to the Wally OkHttp client, to every
     * AuthManagerImpl and into App.
     */
    Provider<WafTokenProviderImpl> wafTokenProviderImplProvider;

    /**
     * Not memoized, but its only consumer is the memoized Wally Retrofit provider, which asks for
     * it once. In practice this leaves one Wally OkHttpClient per component.
     */
    Provider<OkHttpClient> provideWallyOkHttpClientProvider;

    /**
     * Memoized Wally client. It backs the old auth and DH data sources and is also returned by
     * wallyRetrofitClient().
     */
    Provider<RetrofitClient> provideWallyRetrofitClientProvider;

    /**
     * Memoized interceptor shared by the auth OkHttp client and every AuthManagerImpl, so a change
     * to its state is seen by both.
     */
    Provider<AuthInterceptorProvider> authInterceptorProvider;

    /**
     * Memoized auth OkHttp client. Unlike the Wally client it takes the auth interceptor and not
     * the WAF token provider.
     */
    Provider<OkHttpClient> provideAuthOkHttpClientProvider;

    /**
     * Typed as a plain Retrofit, while the Wally side uses the RetrofitClient type; the API
     * service factories take this one.
     */
    Provider<Retrofit> provideAuthRetrofitClientProvider;

    /**
     * The $network_prodHmsRelease part belongs to the name as it stands and must be kept wherever
     * the factory or this field is referenced.
     */
    Provider<RalvivelResponseHandler> provideResponseHandler$network_prodHmsReleaseProvider;

    /**
     * The com.ralvivel.database RalvivelDatabase. ServicesDao is taken from it.
     */
    Provider<RalvivelDatabase> provideRalvivelDatabaseProvider;

    /**
     * Memoized contacts database, shared by the invest repository, the contact refresh worker, and
     * the receipt and contact-us view models.
     */
    Provider<ContactsDatabase> provideContactsDatabaseProvider;

    /**
     * A different class, com.ralvivel.commons.db.RalvivelDatabase, hence the "2" suffix.
     * RequestPaymentDao and MobileRecentDao come from this one.
     */
    Provider<com.ralvivel.commons.db.RalvivelDatabase> provideRalvivelDatabaseProvider2;

    /**
     * One tracker per component. The MainAnalytics, AuthAnalytics, UnderageAnalytics, loyalty and
     * BNPL analytics helpers are built on each request, but all of them wrap this same tracker.
     */
    Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Memoized, and set on every BaseActivity-style and bottom-sheet-style injection target.
     */
    Provider<UserPermissionManager> provideUserPermissionManagerProvider;

    /**
     * Memoized ProfileFlow, used by the push manager and the check-pin view model.
     * inject(ProfileFlow) fills the fields of whatever ProfileFlow it is given.
     */
    Provider<ProfileFlow> provideProfileFlowProvider;

    Provider<SelfieFlow> provideSelfieFlowProvider;

    Provider<ServicesUtils> provideServicesUtilsProvider;

    /**
     * An InstanceFactory over the Application passed to the builder; every get() returns that
     * exact object. It is the only way the application context enters the graph.
     */
    Provider<Application> applicationProvider;

    Provider<WorkManager> provideWorkManagerProvider;

    /**
     * Memoized with no inputs. This single object is the session state that the session manager,
     * the config source, the Plus repository, the profile cache coordinator and most screens read
     * and write.
     */
    Provider<SessionVariables> provideSessionVariablesProvider;

    Provider<UnlockToInAppTracer> providesUnlockToInAppTracerProvider;

    /**
     * Memoized; it is shared only between the document scanner fragment and its view model and the
     * registrationVariables() accessor.
     */
    Provider<RegistrationVariables> provideRegistrationVariablesProvider;

    /**
     * Memoized context taken from the Application. Almost every later factory depends on it, so it
     * has to be assigned before them.
     */
    Provider<Context> provideApplicationContextProvider;

    Provider<Settings> provideSettingsProvider;

    /**
     * The three SharedPreferences providers are memoized one by one and are also wrapped by
     * PreferencesDataSourceImpl. Writes made through activePreferences(), authPreferences() or
     * dhPreferences() therefore reach the same objects that preferencesDataSource() uses.
     */
    Provider<SharedPreferences> provideActivePreferencesProvider;

    /**
     * Besides the preferences wrapper, AccessKeyProvider reads this directly.
     */
    Provider<SharedPreferences> provideAuthPreferencesProvider;

    /**
     * Besides the preferences wrapper, every AuthManagerImpl takes this directly.
     */
    Provider<SharedPreferences> provideDhPreferencesProvider;

    /**
     * The shared wrapper over the active, auth and DH preferences. It is the most widely passed
     * object in this graph, usually behind a raw cast.
     */
    Provider<PreferencesDataSourceImpl> preferencesDataSourceImplProvider;

    /**
     * Memoized; built from the context and the preferences wrapper, and used by the check-pin view
     * model and easyFingerPrint().
     */
    Provider<EasyFingerprint> provideEasyFingerprintProvider;

    Provider<NotificationHelper> provideNotificationHelperProvider;

    Provider<ConnectivityStatusObserver> provideConnectivityStatusObserverProvider;

    /**
     * Memoized device logger. Every archExceptionHandler() call reuses it even though the handler
     * itself is asked for again each time.
     */
    Provider<OppoDeviceLoggerImpl> oppoDeviceLoggerImplProvider;

    /**
     * The savings, invest and flexben local sources are memoized and have no inputs. Every
     * SessionManagerImpl receives these same three objects, so separate session managers act on
     * one set of local data.
     */
    Provider<SavingsLocalDataSourceImpl> savingsLocalDataSourceImplProvider;

    Provider<InvestLocalDataSourceImpl> investLocalDataSourceImplProvider;

    Provider<FlexbenLocalDataSourceImpl> flexbenLocalDataSourceImplProvider;

    /**
     * Not memoized: each get() builds a RalvivelPlusApiService on the shared auth Retrofit.
     */
    Provider<RalvivelPlusApiService> provideRalvivelPlusApiServiceProvider;

    /**
     * Memoized, so the session manager, the two Plus use cases that take a repository and
     * ralvivelPlusRepository() all share one repository.
     */
    Provider<RalvivelPlusRepositoryImpl> ralvivelPlusRepositoryImplProvider;

    /**
     * Memoized, so all holders of homeEventBus() publish to and listen on a single bus.
     */
    Provider<MainEventBusImpl> mainEventBusImplProvider;

    /**
     * Memoized with no inputs; signupDataGenerator() returns the same generator every time.
     */
    Provider<SignupDataGeneratorImpl> signupDataGeneratorImplProvider;

    /**
     * Memoized, so homeInsetsProvider() returns the same provider to every caller.
     */
    Provider<MainInsetsProviderImpl> mainInsetsProviderImplProvider;

    /**
     * One of the two config sources combined by the config repository; it has no inputs.
     */
    Provider<FirebaseConfigDataSourceImpl> firebaseConfigDataSourceImplProvider;

    /**
     * The second config source; unlike the other one it depends on the session variables.
     */
    Provider<AwsConfigDataSourceImpl> awsConfigDataSourceImplProvider;

    /**
     * Memoized config repository that merges the two config sources with the preferences.
     * Navigators, use cases, receipt fragments and several view models all read this one object.
     */
    Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

    /**
     * Memoized; built from the context and the active preferences, and shared by the active
     * repository and several underage screens.
     */
    Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

    /**
     * The DH local source from ApplicationModule; the DH repository and every logout use case
     * share it.
     */
    Provider<DhLocalDataSource> provideDhLocalDataSourceProvider;

    /**
     * The old-style auth local source (OldAuthLocalDataSource). It is not
     * authLocalDataSourceImplProvider, and the active and old auth repositories receive both.
     */
    Provider<OldAuthLocalDataSource> provideAuthLocalDataSourceProvider;

    /**
     * Not memoized; its only consumer, the memoized active repository, pulls it once.
     */
    Provider<ActiveApiService> provideActiveApiServiceProvider;

    /**
     * Memoized encryption manager. It is shared by the migration helper, the access key provider
     * and the profile persistence manager.
     */
    Provider<EncryptionManager> provideEncryptionManagerProvider;

    /**
     * Not memoized; its only consumer is the memoized AccessKeyProvider.
     */
    Provider<EncryptionMigrationHelper> encryptionMigrationHelperProvider;

    Provider<AccessKeyProvider> accessKeyProvider;

    /**
     * The newer auth local source, built on AccessKeyProvider. The active, old auth, DH and new
     * auth repositories all receive this same object.
     */
    Provider<AuthLocalDataSourceImpl> authLocalDataSourceImplProvider;

    /**
     * The SSL socket factory and trust manager are memoized once and shared by both OkHttp clients
     * and by every AuthManagerImpl.
     */
    Provider<SslSocketFactoryProvider> sslSocketFactoryProvider;

    Provider<X509TrustManagerProvider> x509TrustManagerProvider;

    /**
     * Not memoized, so each get() goes to AuthManagerImpl_Factory and not to a cached object. The
     * AuthManagerImpl objects it gives the active repository and the old auth repository are
     * therefore not the ones authManagerImpl() hands to App, DhFlow and callers.
     */
    Provider<AuthManagerImpl> authManagerImplProvider;

    /**
     * Memoized and shared by the active repository and the profile local source, so both work
     * against one profile cache.
     */
    Provider<ProfileCacheCoordinatorImpl> profileCacheCoordinatorImplProvider;

    /**
     * Memoized; the active repository and the profile repository share it.
     */
    Provider<ProfilePersistenceManagerImpl> profilePersistenceManagerImplProvider;

    /**
     * Memoized and built from ten providers. It is the single most injected object in this graph.
     */
    Provider<ActiveRepositoryImpl> activeRepositoryImplProvider;

    /**
     * The old auth data source and the DH data source below both run on the Wally Retrofit client,
     * not on the auth Retrofit.
     */
    Provider<AuthDataSource> provideAuthDataSourceProvider;

    /**
     * Yields OldAuthRepository. This is what BaseActivity and many other targets receive under
     * their authRepository member; authRepositoryImplProvider is a different type.
     */
    Provider<OldAuthRepository> provideAuthRepositoryProvider;

    Provider<DhDataSource> provideDhDataSourceProvider;

    /**
     * Memoized DH repository. It combines the DH remote and local sources with the newer auth
     * local source and the preferences.
     */
    Provider<DhRepository> provideDhRepositoryProvider;

    Provider<PlacesRepository> providePlacesRepositoryProvider;

    /**
     * Not memoized, and it has two consumers: the profile repository and the profile data source
     * each call get() on their own.
     */
    Provider<ProfileApiService> provideProfileApiServiceProvider;

    /**
     * Memoized; it wraps the shared profile cache coordinator.
     */
    Provider<ProfileLocalDataSourceImpl> profileLocalDataSourceImplProvider;

    /**
     * Not memoized; its only consumer is the memoized profile repository.
     */
    Provider<ProfileDataSourceImpl> profileDataSourceImplProvider;

    /**
     * Memoized Braze client from the context. Its only consumer is BrazeUserManagerImpl.
     */
    Provider<Braze> provideBrazeProvider;

    Provider<BrazeUserManagerImpl> brazeUserManagerImplProvider;

    /**
     * Memoized profile repository built from seven providers, one of them the mock data source
     * factory.
     */
    Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    /**
     * Not memoized; only the memoized flexben repository consumes it.
     */
    Provider<FlexbenDataSourceImpl> flexbenDataSourceImplProvider;

    Provider<FlexbenApiService> provideFlexbenApiServiceProvider;

    Provider<FlexbenRepositoryImpl> flexbenRepositoryImplProvider;

    Provider<LoyaltyApiService> provideLoyaltyApiServiceProvider;

    Provider<LoyaltyRepositoryImpl> loyaltyRepositoryImplProvider;

    /**
     * Memoized, because it has two consumers: the invest repository, and every
     * SavingsRepositoryImpl built by savingsRepositoryImpl().
     */
    Provider<InvestDataSourceImpl> investDataSourceImplProvider;

    Provider<InvestApiService> provideInvestApiServiceProvider;

    Provider<BnplApiService> provideBnplApiServiceProvider;

    Provider<BnplRepositoryImpl> bnplRepositoryImplProvider;

    Provider<InvestRepositoryImpl> investRepositoryImplProvider;

    /**
     * Not memoized; only the memoized personal IBAN repository consumes it.
     */
    Provider<PersonalIbanDataSourceImpl> personalIbanDataSourceImplProvider;

    Provider<PersonalIbanApiService> providePersonaIbanApiModuleProvider;

    Provider<PersonalIbanRepositoryImpl> personalIbanRepositoryImplProvider;

    /**
     * The newer AuthRepository built from the new auth local source and the preferences. It is
     * given to StartupViewModel and DhFlow and returned by authRepository(); it is a different
     * type from the old auth repository.
     */
    Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    /**
     * Not memoized; only the memoized services repository consumes it.
     */
    Provider<ServicesRemoteDataSourceImpl> servicesRemoteDataSourceImplProvider;

    /**
     * Not memoized: each get() asks the memoized com.ralvivel.database RalvivelDatabase for its
     * DAO again.
     */
    Provider<ServicesDao> provideServicesDaoProvider;

    /**
     * Memoized; its DAO comes from the non-memoized DAO provider, asked once here.
     */
    Provider<ServicesLocalDataSourceImpl> servicesLocalDataSourceImplProvider;

    Provider<ServicesApiService> provideServicesApiServiceProvider;

    /**
     * Memoized services repository. It is also passed into every logout use case.
     */
    Provider<ServicesRepositoryImpl> servicesRepositoryImplProvider;

    Provider<GiftCardsRepositoryImpl> giftCardsRepositoryImplProvider;

    Provider<GiftCardsApiService> provideGiftCardsApiServiceProvider;

    Provider<SettingsApiService> provideSettingsApiServiceProvider;

    Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    /**
     * One counter per component. It is injected into App, every BaseActivity-style target,
     * StartupViewModel and CheckPinViewModel, and is returned by scaCounter(), so all of them
     * count on the same object.
     */
    Provider<SCACounter> sCACounterProvider;

    /**
     * Memoized; the messaging service and pushManager() share it.
     */
    Provider<PushManager> pushManagerProvider;

    /**
     * Memoized image loader built from the context and shared by App, the check-pin view model and
     * imageLoader().
     */
    Provider<ImageLoader> provideImageLoaderProvider;

    /**
     * Memoized, so otpCountdown() returns the same timer to every caller and its state carries
     * across screens.
     */
    Provider<OtpTimer> otpTimerProvider;

    /**
     * DeviceInfoProvider built from the DeviceInfoModule that the builder creates; not the
     * DeviceInfo held by provideDeviceInfoProvider.
     */
    Provider<DeviceInfoProvider> provideDeviceInfoProvider2;

    /**
     * Memoized; the notifications observer is shared by StartupViewModel and
     * botpressNotificationsObserver().
     */
    Provider<BotpressNotificationsObserverImpl> botpressNotificationsObserverImplProvider;

    ApplicationComponentImpl(NetworkModule networkModuleParam,
        DeviceInfoModule deviceInfoModuleParam, DeviceModule deviceModuleParam,
        Application applicationParam) {
      // Stored before wiring begins, since only this module needs to live past construction.
      this.deviceModule = deviceModuleParam;
      // initialize2 reads providers that initialize assigns, such as the encryption manager, the
      // preferences wrapper, the auth Retrofit and the context. If the two calls were swapped, the
      // factories in initialize2 would capture null providers and fail on their first get().
      initialize(networkModuleParam, deviceInfoModuleParam, deviceModuleParam, applicationParam);
      initialize2(networkModuleParam, deviceInfoModuleParam, deviceModuleParam, applicationParam);
    }

    /**
     * A new SessionManagerImpl per call. Its five inputs are memoized, so separate instances still
     * work on the same session variables, local data sources and Ralvivel Plus repository.
     */
    SessionManagerImpl sessionManagerImpl() {
      return new SessionManagerImpl(provideSessionVariablesProvider.get(), savingsLocalDataSourceImplProvider.get(), investLocalDataSourceImplProvider.get(), flexbenLocalDataSourceImplProvider.get(), ralvivelPlusRepositoryImplProvider.get());
    }

    /**
     * New instance per call over the memoized config repository. StartupViewModel receives one at
     * injection time through this method.
     */
    MainStartDestinationProviderImpl mainStartDestinationProviderImpl() {
      return new MainStartDestinationProviderImpl(configRepositoryImplProvider.get());
    }

    /**
     * New navigator per call, and each one also takes a fresh junction() result. Every injection
     * of a store receipt fragment therefore gets its own navigator over the shared config
     * repository.
     */
    StorePaymentNavigatorImpl storePaymentNavigatorImpl() {
      return new StorePaymentNavigatorImpl(configRepositoryImplProvider.get(), junction());
    }

    /**
     * New per call, like the store navigator. Receipt fragments and the recurring payment sheet
     * each get their own.
     */
    UserPaymentNavigatorImpl userPaymentNavigatorImpl() {
      return new UserPaymentNavigatorImpl(configRepositoryImplProvider.get(), junction());
    }

    /**
     * New repository per call, built in two phases. First the constructor receives the memoized
     * invest data source, savings local source and preferences; then injectSavingsRepositoryImpl
     * sets the session variables field. That field is therefore not yet set while the constructor
     * runs.
     */
    SavingsRepositoryImpl savingsRepositoryImpl() {
      return injectSavingsRepositoryImpl(SavingsRepositoryImpl_Factory.newInstance(investDataSourceImplProvider.get(), savingsLocalDataSourceImplProvider.get(), preferencesDataSourceImplProvider.get()));
    }

    /**
     * New per call, but it wraps the memoized loyalty repository, so all instances read the same
     * loyalty data.
     */
    LoyaltyUserInformationImpl loyaltyUserInformationImpl() {
      return new LoyaltyUserInformationImpl(loyaltyRepositoryImplProvider.get());
    }

    /**
     * New per call over the shared preferences wrapper; the instance itself keeps nothing shared.
     */
    AccountsRepositoryImpl accountsRepositoryImpl() {
      return new AccountsRepositoryImpl(preferencesDataSourceImplProvider.get());
    }

    /**
     * There is no provider field for this service. Every call asks the module again with the
     * memoized auth Retrofit, and satistagRepositoryImpl() calls it each time.
     */
    SatistagApiService satistagApiService() {
      return SatistagModule_Companion_ProvideSatistagApiServiceFactory.provideSatistagApiService(provideAuthRetrofitClientProvider.get());
    }

    /**
     * New repository per satistagRepository() call, each with its own freshly requested API
     * service.
     */
    SatistagRepositoryImpl satistagRepositoryImpl() {
      return new SatistagRepositoryImpl(satistagApiService());
    }

    /**
     * A new use case per call. Its inputs are the memoized Ralvivel Plus repository, session
     * variables and config repository.
     */
    IsRalvivelPlusUserUseCaseImpl isRalvivelPlusUserUseCaseImpl() {
      return new IsRalvivelPlusUserUseCaseImpl(ralvivelPlusRepositoryImplProvider.get(), provideSessionVariablesProvider.get(), configRepositoryImplProvider.get());
    }

    /**
     * A new use case per call. Unlike the user and payment variants, it does not take the Ralvivel
     * Plus repository.
     */
    IsRalvivelPlusEnabledUseCaseImpl isRalvivelPlusEnabledUseCaseImpl() {
      return new IsRalvivelPlusEnabledUseCaseImpl(provideSessionVariablesProvider.get(), configRepositoryImplProvider.get());
    }

    /**
     * A new use case per call, with the same three inputs as isRalvivelPlusUserUseCaseImpl().
     */
    IsRalvivelPlusPaymentEnabledUseCaseImpl isRalvivelPlusPaymentEnabledUseCaseImpl() {
      return new IsRalvivelPlusPaymentEnabledUseCaseImpl(ralvivelPlusRepositoryImplProvider.get(), provideSessionVariablesProvider.get(), configRepositoryImplProvider.get());
    }

    /**
     * New per call; the only input is the shared session variables.
     */
    HasValidIbanUseCaseImpl hasValidIbanUseCaseImpl() {
      return new HasValidIbanUseCaseImpl(provideSessionVariablesProvider.get());
    }

    /**
     * New wrapper per call around the shared analytics tracker; the same holds for the BNPL
     * analytics below.
     */
    LoyaltyAnalyticsImpl loyaltyAnalyticsImpl() {
      return new LoyaltyAnalyticsImpl(analyticsTrackerProvider.get());
    }

    BnplAnalyticsImpl bnplAnalyticsImpl() {
      return new BnplAnalyticsImpl(analyticsTrackerProvider.get());
    }

    /**
     * Calls ApplicationModule afresh on every request, using the memoized active, old auth and
     * profile repositories. Each BaseActivity-style injection and each error profile dialog
     * therefore gets its own ProfileData.
     */
    ProfileData profileData() {
      return ApplicationModule_ProfileDataFactory.profileData(activeRepositoryImplProvider.get(), provideAuthRepositoryProvider.get(), profileRepositoryImplProvider.get());
    }

    /**
     * New per call, and it wraps the shared tracker. CheckPinViewModel and PayOfflineActivity each
     * get their own wrapper.
     */
    AuthAnalytics authAnalytics() {
      return new AuthAnalytics(analyticsTrackerProvider.get());
    }

    /**
     * New AuthManagerImpl per call over seven memoized inputs. authManager(), logoutUseCase(), App
     * injection and DhFlow injection all use it. The argument list mirrors
     * authManagerImplProvider's factory inputs, so a change to the constructor needs both places
     * changed together.
     */
    AuthManagerImpl authManagerImpl() {
      return new AuthManagerImpl(provideApplicationContextProvider.get(), preferencesDataSourceImplProvider.get(), sslSocketFactoryProvider.get(), x509TrustManagerProvider.get(), authInterceptorProvider.get(), provideDhPreferencesProvider.get(), wafTokenProviderImplProvider.get());
    }

    LogoutUseCase logoutUseCase() {
      // New per call, and with it a new AuthManagerImpl and a new SessionManagerImpl. Its other
      // eight inputs are memoized, so the use case works on the same notification helper,
      // settings, repositories and local sources that other screens hold.
      return new LogoutUseCase(authManagerImpl(), sessionManagerImpl(), provideNotificationHelperProvider.get(), provideSettingsProvider.get(), profileRepositoryImplProvider.get(), provideDhLocalDataSourceProvider.get(), provideServicesUtilsProvider.get(), provideAuthLocalDataSourceProvider.get(), preferencesDataSourceImplProvider.get(), servicesRepositoryImplProvider.get());
    }

    /**
     * New wrapper per call; MarketingPermissionWorker gets one at each injection.
     */
    MainAnalytics mainAnalytics() {
      return new MainAnalytics(analyticsTrackerProvider.get());
    }

    /**
     * New wrapper per call, used by three underage screens.
     */
    UnderageAnalytics underageAnalytics() {
      return new UnderageAnalytics(analyticsTrackerProvider.get());
    }

    /**
     * Assigns providers in dependency order. Each factory's create() captures the current value of
     * the provider fields it is given, so a field must be assigned before any later statement
     * passes it on. Moving a statement above the assignment of one of its inputs would put null
     * into that factory, and it would fail on its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final DeviceInfoModule deviceInfoModuleParam, final DeviceModule deviceModuleParam,
        final Application applicationParam) {
      // The DeviceInfo provider is assigned inside the argument list so that it already exists
      // when the builder factory captures it. The Wally client below calls this builder provider
      // once, and the auth client calls it once more.
      this.provideOkHttpClientBuilderProvider = NetworkModule_ProvideOkHttpClientBuilderFactory.create(networkModuleParam, provideDeviceInfoProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceInfoFactory.create()));
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Memoized context derived from the Application; everything below that needs a context goes
      // through this one provider.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationProvider));
      // WAF token provider from the context plus two URL factories from ApplicationModule. It must
      // come before the Wally client and before authManagerImplProvider, which both take it.
      this.wafTokenProviderImplProvider = DoubleCheck.provider(WafTokenProviderImpl_Factory.create(provideApplicationContextProvider, ApplicationModule_ProvideAuthBaseUrlFactory.create(), ApplicationModule_ProvideWafIntegrationUrlFactory.create()));
      // The SSL pieces have no inputs, but they must be assigned before the two OkHttp clients and
      // authManagerImplProvider capture them.
      this.sslSocketFactoryProvider = DoubleCheck.provider(SslSocketFactoryProvider_Factory.create());
      this.x509TrustManagerProvider = DoubleCheck.provider(X509TrustManagerProvider_Factory.create());
      // The Wally client combines the builder, the WAF token provider and the shared SSL pieces,
      // and has no auth interceptor. The raw cast hands WafTokenProviderImpl's provider to a
      // parameter typed differently.
      this.provideWallyOkHttpClientProvider = NetworkModule_ProvideWallyOkHttpClientFactory.create(networkModuleParam, provideOkHttpClientBuilderProvider, (Provider) wafTokenProviderImplProvider, sslSocketFactoryProvider, x509TrustManagerProvider);
      // Memoizing the Retrofit here is what limits the non-memoized Wally OkHttp client to one
      // build.
      this.provideWallyRetrofitClientProvider = DoubleCheck.provider(NetworkModule_ProvideWallyRetrofitClientFactory.create(networkModuleParam, provideWallyOkHttpClientProvider));
      this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorProvider_Factory.create());
      // The auth client uses the same builder provider and the same SSL pieces, plus the shared
      // auth interceptor, so both clients trust the same certificates.
      this.provideAuthOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthOkHttpClientFactory.create(networkModuleParam, provideOkHttpClientBuilderProvider, sslSocketFactoryProvider, x509TrustManagerProvider, authInterceptorProvider));
      // Uses the mutual-auth base URL. Every *ApiService wired below (profile, flexben, loyalty,
      // invest, BNPL, personal IBAN, services, gift cards, settings, Ralvivel Plus, active,
      // Satistag) runs on this Retrofit.
      this.provideAuthRetrofitClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthRetrofitClientFactory.create(networkModuleParam, ApplicationModule_ProvideMutualAuthBaseUrlFactory.create(), provideAuthOkHttpClientProvider));
      // Depends only on the network module; memoized and returned by responseHandler().
      this.provideResponseHandler$network_prodHmsReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideResponseHandler$network_prodHmsReleaseFactory.create(networkModuleParam));
      // The com.ralvivel.database database. Only the services DAO and ralvivelDatabase() read it.
      this.provideRalvivelDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideRalvivelDatabaseFactory.create(provideApplicationContextProvider));
      // Memoized, so the worker, the view models and the invest repository all open the same
      // contacts database object.
      this.provideContactsDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideContactsDatabaseFactory.create(provideApplicationContextProvider));
      // The commons.db database, a separate object from the one at 729 even though both classes
      // are named RalvivelDatabase.
      this.provideRalvivelDatabaseProvider2 = DoubleCheck.provider(ApplicationModule_ProvideRalvivelDatabaseFactory.create(provideApplicationContextProvider));
      // From here to the preferences wrapper, most providers are memoized objects built from the
      // context alone. DoubleCheck is lazy: nothing is created until something first asks for it.
      this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker_Factory.create(provideApplicationContextProvider));
      this.provideUserPermissionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideUserPermissionManagerFactory.create(provideApplicationContextProvider));
      this.provideProfileFlowProvider = DoubleCheck.provider(ApplicationModule_ProvideProfileFlowFactory.create(provideApplicationContextProvider));
      this.provideSelfieFlowProvider = DoubleCheck.provider(ApplicationModule_ProvideSelfieFlowFactory.create(provideApplicationContextProvider));
      this.provideServicesUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideServicesUtilsFactory.create(provideApplicationContextProvider));
      this.provideWorkManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideWorkManagerFactory.create(provideApplicationContextProvider));
      // No inputs, yet it must be assigned before the Plus repository, the AWS config source and
      // the profile cache coordinator, which capture it.
      this.provideSessionVariablesProvider = DoubleCheck.provider(ApplicationModule_ProvideSessionVariablesFactory.create());
      this.providesUnlockToInAppTracerProvider = DoubleCheck.provider(ApplicationModule_ProvidesUnlockToInAppTracerFactory.create());
      this.provideRegistrationVariablesProvider = DoubleCheck.provider(ApplicationModule_ProvideRegistrationVariablesFactory.create(provideApplicationContextProvider));
      this.provideSettingsProvider = DoubleCheck.provider(ApplicationModule_ProvideSettingsFactory.create(provideApplicationContextProvider));
      this.provideActivePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideActivePreferencesFactory.create(provideApplicationContextProvider));
      this.provideAuthPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthPreferencesFactory.create(provideApplicationContextProvider));
      this.provideDhPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDhPreferencesFactory.create(provideApplicationContextProvider));
      // Must follow the three SharedPreferences providers it wraps. Many statements after it pass
      // this provider behind a raw cast.
      this.preferencesDataSourceImplProvider = DoubleCheck.provider(PreferencesDataSourceImpl_Factory.create(provideActivePreferencesProvider, provideAuthPreferencesProvider, provideDhPreferencesProvider));
      // EasyFingerprint takes the context and the preferences wrapper; the raw cast adapts the
      // wrapper's provider type.
      this.provideEasyFingerprintProvider = DoubleCheck.provider(ApplicationModule_ProvideEasyFingerprintFactory.create(provideApplicationContextProvider, (Provider) preferencesDataSourceImplProvider));
      this.provideNotificationHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationHelperFactory.create(provideApplicationContextProvider));
      this.provideConnectivityStatusObserverProvider = DoubleCheck.provider(ApplicationModule_ProvideConnectivityStatusObserverFactory.create(provideApplicationContextProvider));
      this.oppoDeviceLoggerImplProvider = DoubleCheck.provider(OppoDeviceLoggerImpl_Factory.create());
      // The three local sources have no inputs. They sit before the Plus repository here, and the
      // SessionManagerImpl built later pairs them with it.
      this.savingsLocalDataSourceImplProvider = DoubleCheck.provider(SavingsLocalDataSourceImpl_Factory.create());
      this.investLocalDataSourceImplProvider = DoubleCheck.provider(InvestLocalDataSourceImpl_Factory.create());
      this.flexbenLocalDataSourceImplProvider = DoubleCheck.provider(FlexbenLocalDataSourceImpl_Factory.create());
      this.provideRalvivelPlusApiServiceProvider = RalvivelPlusApiModule_ProvideRalvivelPlusApiServiceFactory.create(provideAuthRetrofitClientProvider);
      // The Plus repository takes its API service, a crypto manager factory that is not memoized,
      // the preferences and the session variables. Only the first get() runs this, so the crypto
      // factory is asked once.
      this.ralvivelPlusRepositoryImplProvider = DoubleCheck.provider(RalvivelPlusRepositoryImpl_Factory.create(provideRalvivelPlusApiServiceProvider, (Provider) CryptoManagerImpl_Factory.create(), (Provider) preferencesDataSourceImplProvider, provideSessionVariablesProvider));
      this.mainEventBusImplProvider = DoubleCheck.provider(MainEventBusImpl_Factory.create());
      this.signupDataGeneratorImplProvider = DoubleCheck.provider(SignupDataGeneratorImpl_Factory.create());
      this.mainInsetsProviderImplProvider = DoubleCheck.provider(MainInsetsProviderImpl_Factory.create());
      this.firebaseConfigDataSourceImplProvider = DoubleCheck.provider(FirebaseConfigDataSourceImpl_Factory.create());
      this.awsConfigDataSourceImplProvider = DoubleCheck.provider(AwsConfigDataSourceImpl_Factory.create(provideSessionVariablesProvider));
      // The config repository must follow both config sources and the preferences wrapper; all
      // three are passed behind raw casts.
      this.configRepositoryImplProvider = DoubleCheck.provider(ConfigRepositoryImpl_Factory.create((Provider) firebaseConfigDataSourceImplProvider, (Provider) awsConfigDataSourceImplProvider, (Provider) preferencesDataSourceImplProvider));
      // Built from the context and the active preferences only, so it sees the same
      // SharedPreferences object that activePreferences() returns.
      this.activeLocalDataSourceProvider = DoubleCheck.provider(ActiveLocalDataSource_Factory.create(provideApplicationContextProvider, provideActivePreferencesProvider));
      this.provideDhLocalDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideDhLocalDataSourceFactory.create(provideApplicationContextProvider));
      this.provideAuthLocalDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthLocalDataSourceFactory.create(provideApplicationContextProvider));
      // Not memoized; it must exist before the active repository in initialize2 captures it.
      this.provideActiveApiServiceProvider = ActiveApiModule_ProvideActiveApiServiceFactory.create(provideAuthRetrofitClientProvider);
      // Memoized encryption manager. It is assigned last here because only initialize2 uses it.
      this.provideEncryptionManagerProvider = DoubleCheck.provider(SecurityProvidesModule_ProvideEncryptionManagerFactory.create());
    }

    /**
     * Continues the wiring. Every provider it reads from initialize is already assigned, because
     * the constructor calls initialize first; the same dependency order rules apply within this
     * method.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final NetworkModule networkModuleParam,
        final DeviceInfoModule deviceInfoModuleParam, final DeviceModule deviceModuleParam,
        final Application applicationParam) {
      // Migration helper over the encryption manager. It is not memoized, but AccessKeyProvider
      // asks for it only once.
      this.encryptionMigrationHelperProvider = EncryptionMigrationHelper_Factory.create(provideEncryptionManagerProvider);
      // The access key provider joins the auth preferences, the encryption manager and the
      // migration helper; the newer auth local source depends on it.
      this.accessKeyProvider = DoubleCheck.provider(AccessKeyProvider_Factory.create(provideAuthPreferencesProvider, provideEncryptionManagerProvider, encryptionMigrationHelperProvider));
      this.authLocalDataSourceImplProvider = DoubleCheck.provider(AuthLocalDataSourceImpl_Factory.create(accessKeyProvider));
      // Left unmemoized, so its two consumers each receive an AuthManagerImpl made by the factory
      // instead of a cached one. Its inputs are the same memoized objects that authManagerImpl()
      // uses.
      this.authManagerImplProvider = AuthManagerImpl_Factory.create(provideApplicationContextProvider, (Provider) preferencesDataSourceImplProvider, sslSocketFactoryProvider, x509TrustManagerProvider, authInterceptorProvider, provideDhPreferencesProvider, (Provider) wafTokenProviderImplProvider);
      this.profileCacheCoordinatorImplProvider = DoubleCheck.provider(ProfileCacheCoordinatorImpl_Factory.create(provideSessionVariablesProvider));
      // The persistence manager combines the preferences with the encryption manager. It is
      // memoized so that the active and profile repositories persist through one object.
      this.profilePersistenceManagerImplProvider = DoubleCheck.provider(ProfilePersistenceManagerImpl_Factory.create((Provider) preferencesDataSourceImplProvider, provideEncryptionManagerProvider));
      // The active repository takes ten providers: context, its API service, its local source,
      // both auth local sources, preferences, session variables, the auth manager factory, the
      // profile cache coordinator and the profile persistence manager. Every one of them must
      // already be assigned at this point.
      this.activeRepositoryImplProvider = DoubleCheck.provider(ActiveRepositoryImpl_Factory.create(provideApplicationContextProvider, provideActiveApiServiceProvider, activeLocalDataSourceProvider, provideAuthLocalDataSourceProvider, (Provider) authLocalDataSourceImplProvider, (Provider) preferencesDataSourceImplProvider, provideSessionVariablesProvider, (Provider) authManagerImplProvider, (Provider) profileCacheCoordinatorImplProvider, (Provider) profilePersistenceManagerImplProvider));
      // The old auth data source runs on the Wally client, so these calls use the WAF token
      // provider and not the auth interceptor.
      this.provideAuthDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthDataSourceFactory.create(provideWallyRetrofitClientProvider));
      // The old auth repository receives both auth local sources, the preferences and the auth
      // manager factory. Its own data source runs on the Wally stack.
      this.provideAuthRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthRepositoryFactory.create(provideAuthDataSourceProvider, provideAuthLocalDataSourceProvider, (Provider) authLocalDataSourceImplProvider, (Provider) preferencesDataSourceImplProvider, (Provider) authManagerImplProvider));
      this.provideDhDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideDhDataSourceFactory.create(provideWallyRetrofitClientProvider));
      // The DH repository pairs its Wally-backed remote source with the DH local source, the newer
      // auth local source and the preferences.
      this.provideDhRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideDhRepositoryFactory.create(provideDhDataSourceProvider, provideDhLocalDataSourceProvider, (Provider) authLocalDataSourceImplProvider, (Provider) preferencesDataSourceImplProvider));
      this.providePlacesRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePlacesRepositoryFactory.create(provideApplicationContextProvider));
      // The profile API service provider feeds two consumers below, so each of them asks the
      // module for a service on its own.
      this.provideProfileApiServiceProvider = ProfileProvidesModule_ProvideProfileApiServiceFactory.create(provideAuthRetrofitClientProvider);
      this.profileLocalDataSourceImplProvider = DoubleCheck.provider(ProfileLocalDataSourceImpl_Factory.create((Provider) profileCacheCoordinatorImplProvider));
      this.profileDataSourceImplProvider = ProfileDataSourceImpl_Factory.create(provideProfileApiServiceProvider);
      // The Braze client is memoized from the context. BrazeUserManagerImpl pairs it with the
      // preferences and feeds the profile repository.
      this.provideBrazeProvider = DoubleCheck.provider(AnalyticsProvidesModule_ProvideBrazeFactory.create(provideApplicationContextProvider));
      this.brazeUserManagerImplProvider = DoubleCheck.provider(BrazeUserManagerImpl_Factory.create(provideBrazeProvider, (Provider) preferencesDataSourceImplProvider));
      // Profile repository from seven providers. The mock data source factory is passed
      // unmemoized, but the repository itself is memoized, so it asks once.
      this.profileRepositoryImplProvider = DoubleCheck.provider(ProfileRepositoryImpl_Factory.create(provideProfileApiServiceProvider, (Provider) preferencesDataSourceImplProvider, (Provider) profileLocalDataSourceImplProvider, (Provider) profileDataSourceImplProvider, ProfileMockDataSource_Factory.create(), (Provider) brazeUserManagerImplProvider, (Provider) profilePersistenceManagerImplProvider));
      this.provideFlexbenApiServiceProvider = FlexbenApiModule_ProvideFlexbenApiServiceFactory.create(provideAuthRetrofitClientProvider);
      this.flexbenDataSourceImplProvider = FlexbenDataSourceImpl_Factory.create(provideFlexbenApiServiceProvider);
      // The flexben repository combines the remote and local sources with the preferences. Its
      // local source is the same one every SessionManagerImpl receives.
      this.flexbenRepositoryImplProvider = DoubleCheck.provider(FlexbenRepositoryImpl_Factory.create((Provider) flexbenDataSourceImplProvider, (Provider) flexbenLocalDataSourceImplProvider, (Provider) preferencesDataSourceImplProvider));
      this.provideLoyaltyApiServiceProvider = LoyaltyProvidesModule_ProvideLoyaltyApiServiceFactory.create(provideAuthRetrofitClientProvider);
      // Memoized loyalty repository built from the API service and the preferences;
      // loyaltyUserInformationImpl() and LoyaltyRefreshWorker read it.
      this.loyaltyRepositoryImplProvider = DoubleCheck.provider(LoyaltyRepositoryImpl_Factory.create(provideLoyaltyApiServiceProvider, (Provider) preferencesDataSourceImplProvider));
      this.provideInvestApiServiceProvider = InvestProvidesModule_ProvideInvestApiServiceFactory.create(provideAuthRetrofitClientProvider);
      // Memoized, because both the invest repository and every SavingsRepositoryImpl take it.
      this.investDataSourceImplProvider = DoubleCheck.provider(InvestDataSourceImpl_Factory.create(provideInvestApiServiceProvider));
      this.provideBnplApiServiceProvider = BnplProvidesModule_ProvideBnplApiServiceFactory.create(provideAuthRetrofitClientProvider);
      this.bnplRepositoryImplProvider = DoubleCheck.provider(BnplRepositoryImpl_Factory.create(provideBnplApiServiceProvider));
      // The invest repository takes six providers, including the contacts database and the same
      // invest local source given to every SessionManagerImpl.
      this.investRepositoryImplProvider = DoubleCheck.provider(InvestRepositoryImpl_Factory.create(provideApplicationContextProvider, (Provider) investDataSourceImplProvider, (Provider) investLocalDataSourceImplProvider, provideContactsDatabaseProvider, (Provider) preferencesDataSourceImplProvider, provideSessionVariablesProvider));
      this.providePersonaIbanApiModuleProvider = PersonalIbanApiModule_ProvidePersonaIbanApiModuleFactory.create(provideAuthRetrofitClientProvider);
      this.personalIbanDataSourceImplProvider = PersonalIbanDataSourceImpl_Factory.create(providePersonaIbanApiModuleProvider);
      // Memoized personal IBAN repository over an unmemoized data source.
      this.personalIbanRepositoryImplProvider = DoubleCheck.provider(PersonalIbanRepositoryImpl_Factory.create((Provider) personalIbanDataSourceImplProvider));
      // The newer auth repository. It shares the auth local source with the old auth repository,
      // so both read the same stored auth data.
      this.authRepositoryImplProvider = DoubleCheck.provider(AuthRepositoryImpl_Factory.create((Provider) authLocalDataSourceImplProvider, (Provider) preferencesDataSourceImplProvider));
      this.provideServicesApiServiceProvider = ServicesProvidesModule_ProvideServicesApiServiceFactory.create(provideAuthRetrofitClientProvider);
      this.servicesRemoteDataSourceImplProvider = ServicesRemoteDataSourceImpl_Factory.create(provideServicesApiServiceProvider);
      // Comes from the com.ralvivel.database RalvivelDatabase, not the commons one.
      this.provideServicesDaoProvider = DatabaseModule_ProvideServicesDaoFactory.create(provideRalvivelDatabaseProvider);
      this.servicesLocalDataSourceImplProvider = DoubleCheck.provider(ServicesLocalDataSourceImpl_Factory.create(provideServicesDaoProvider));
      // The services repository combines the remote source with the DAO-backed local source; it is
      // memoized, so every logout use case works on one repository.
      this.servicesRepositoryImplProvider = DoubleCheck.provider(ServicesRepositoryImpl_Factory.create((Provider) servicesRemoteDataSourceImplProvider, (Provider) servicesLocalDataSourceImplProvider));
      this.provideGiftCardsApiServiceProvider = GiftCardsProvidesModule_ProvideGiftCardsApiServiceFactory.create(provideAuthRetrofitClientProvider);
      this.giftCardsRepositoryImplProvider = DoubleCheck.provider(GiftCardsRepositoryImpl_Factory.create(provideGiftCardsApiServiceProvider));
      this.provideSettingsApiServiceProvider = SettingsProvidesModule_ProvideSettingsApiServiceFactory.create(provideAuthRetrofitClientProvider);
      this.settingsRepositoryImplProvider = DoubleCheck.provider(SettingsRepositoryImpl_Factory.create(provideSettingsApiServiceProvider));
      this.sCACounterProvider = DoubleCheck.provider(SCACounter_Factory.create());
      // The push manager depends on the profile flow and on the active, old auth and profile
      // repositories. All four must be assigned above this point.
      this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(provideProfileFlowProvider, (Provider) activeRepositoryImplProvider, provideAuthRepositoryProvider, (Provider) profileRepositoryImplProvider));
      this.provideImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideImageLoaderFactory.create(provideApplicationContextProvider));
      this.otpTimerProvider = DoubleCheck.provider(OtpTimer_Factory.create());
      // Uses the DeviceInfoModule created by the builder; no other statement uses that module.
      this.provideDeviceInfoProvider2 = DoubleCheck.provider(DeviceInfoModule_ProvideDeviceInfoProviderFactory.create(deviceInfoModuleParam));
      // Built over the preferences wrapper alone; memoized for StartupViewModel and the accessor.
      this.botpressNotificationsObserverImplProvider = DoubleCheck.provider(BotpressNotificationsObserverImpl_Factory.create((Provider) preferencesDataSourceImplProvider));
    }

    @Override
    public RetrofitClient wallyRetrofitClient() {
      // Returns the memoized Wally client, the same one the old auth and DH data sources run on.
      return provideWallyRetrofitClientProvider.get();
    }

    @Override
    public Retrofit authRetrofitClient() {
      // Returns the memoized auth Retrofit that all the API service providers were built on.
      return provideAuthRetrofitClientProvider.get();
    }

    @Override
    public RalvivelResponseHandler responseHandler() {
      return provideResponseHandler$network_prodHmsReleaseProvider.get();
    }

    @Override
    public RalvivelDatabase ralvivelDatabase() {
      // The com.ralvivel.database database, a different object from ralvivelCommonsDatabase().
      return provideRalvivelDatabaseProvider.get();
    }

    @Override
    public ContactsDatabase contactsDatabase() {
      return provideContactsDatabaseProvider.get();
    }

    @Override
    public com.ralvivel.commons.db.RalvivelDatabase ralvivelCommonsDatabase() {
      // The commons.db database, which the two DAO accessors below read.
      return provideRalvivelDatabaseProvider2.get();
    }

    @Override
    public RequestPaymentDao requestPaymentDao() {
      // There is no DAO provider field: every call hands the memoized commons database to the
      // module factory again. The DAO below works the same way.
      return ApplicationModule_ProvideRequestPaymentDaoFactory.provideRequestPaymentDao(provideRalvivelDatabaseProvider2.get());
    }

    @Override
    public MobileRecentDao mobileRecentDao() {
      // Same pattern as requestPaymentDao(), from the same commons database.
      return ApplicationModule_ProvideMobileRecentDaoFactory.provideMobileRecentDao(provideRalvivelDatabaseProvider2.get());
    }

    @Override
    public AnalyticsTracker analyticsTracker() {
      return analyticsTrackerProvider.get();
    }

    @Override
    public UserPermissionManager userPermissionManager() {
      return provideUserPermissionManagerProvider.get();
    }

    @Override
    public ProfileFlow profileFlow() {
      return provideProfileFlowProvider.get();
    }

    @Override
    public SelfieFlow selfieFlow() {
      return provideSelfieFlowProvider.get();
    }

    @Override
    public ServicesUtils servicesUtils() {
      return provideServicesUtilsProvider.get();
    }

    @Override
    public WorkManager workManager() {
      return provideWorkManagerProvider.get();
    }

    @Override
    public Context applicationContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public SessionVariables sessionVariables() {
      // Returns the single shared session object; every caller mutates the same state.
      return provideSessionVariablesProvider.get();
    }

    @Override
    public UnlockToInAppTracer unlockToInAppTracer() {
      return providesUnlockToInAppTracerProvider.get();
    }

    @Override
    public RegistrationVariables registrationVariables() {
      return provideRegistrationVariablesProvider.get();
    }

    @Override
    public Settings settings() {
      return provideSettingsProvider.get();
    }

    @Override
    public EasyFingerprint easyFingerPrint() {
      // Returns the memoized fingerprint helper shared with the check-pin view model.
      return provideEasyFingerprintProvider.get();
    }

    @Override
    public NotificationHelper notificationHelper() {
      return provideNotificationHelperProvider.get();
    }

    @Override
    public ConnectivityStatusObserver connectivityStatusObserver() {
      return provideConnectivityStatusObserverProvider.get();
    }

    @Override
    public OppoDeviceLogger oppoDeviceLogger() {
      // The memoized logger, also used inside every archExceptionHandler() call.
      return oppoDeviceLoggerImplProvider.get();
    }

    @Override
    public SessionManager sessionManager() {
      // Returns a new SessionManagerImpl on every call. The callers do not share the manager
      // object, only the memoized inputs it works on.
      return sessionManagerImpl();
    }

    @Override
    public MainEventBus homeEventBus() {
      // The accessor name differs from the type, but it returns the one memoized MainEventBusImpl.
      return mainEventBusImplProvider.get();
    }

    @Override
    public SignupDataGenerator signupDataGenerator() {
      return signupDataGeneratorImplProvider.get();
    }

    @Override
    public MainInsetsProvider homeInsetsProvider() {
      return mainInsetsProviderImplProvider.get();
    }

    @Override
    public MainStartDestinationProvider mainStartDestinationProvider() {
      // A new provider per call over the shared config repository.
      return mainStartDestinationProviderImpl();
    }

    @Override
    public Junction junction() {
      // Calls the module on every request with the memoized context, and no result is cached here.
      // Every BaseActivity-style and bottom-sheet-style injection, and each navigator, asks for
      // its own Junction.
      return ApplicationModule_ProvideJunctionFactory.provideJunction(provideApplicationContextProvider.get());
    }

    @Override
    public StorePaymentNavigator storePaymentNavigator() {
      // Each call builds a fresh navigator and a fresh junction().
      return storePaymentNavigatorImpl();
    }

    @Override
    public UserPaymentNavigator userPaymentNavigator() {
      return userPaymentNavigatorImpl();
    }

    @Override
    public ActiveLocalDataSource activeLocalDataSource() {
      return activeLocalDataSourceProvider.get();
    }

    @Override
    public DhLocalDataSource dhLocalDataSource() {
      return provideDhLocalDataSourceProvider.get();
    }

    @Override
    public OldAuthLocalDataSource authLocalDataSource() {
      // Returns the old-style auth local source, not the AuthLocalDataSourceImpl used by the newer
      // auth repository.
      return provideAuthLocalDataSourceProvider.get();
    }

    @Override
    public PreferencesDataSource preferencesDataSource() {
      // The returned wrapper shares its three SharedPreferences with the three preference
      // accessors further down.
      return preferencesDataSourceImplProvider.get();
    }

    @Override
    public ActiveRepository activeRepository() {
      // The memoized active repository that most inject methods set.
      return activeRepositoryImplProvider.get();
    }

    @Override
    public OldAuthRepository oldAuthRepository() {
      // The OldAuthRepository. It is what the inject methods set under names such as
      // authRepository, except for StartupViewModel and DhFlow.
      return provideAuthRepositoryProvider.get();
    }

    @Override
    public DhRepository dhRepository() {
      return provideDhRepositoryProvider.get();
    }

    @Override
    public PlacesRepository placesRepository() {
      return providePlacesRepositoryProvider.get();
    }

    @Override
    public ConfigRepository configRepository() {
      return configRepositoryImplProvider.get();
    }

    @Override
    public ProfileRepository profileRepository() {
      return profileRepositoryImplProvider.get();
    }

    @Override
    public FlexbenRepository flexbenRepository() {
      return flexbenRepositoryImplProvider.get();
    }

    @Override
    public LoyaltyRepository loyaltyRepository() {
      return loyaltyRepositoryImplProvider.get();
    }

    @Override
    public SavingsRepository savingsRepository() {
      // Unlike the other repository accessors, this returns a new SavingsRepositoryImpl per call,
      // each with its session variables field already set.
      return savingsRepositoryImpl();
    }

    @Override
    public BnplRepository bnplRepository() {
      return bnplRepositoryImplProvider.get();
    }

    @Override
    public InvestRepository investRepository() {
      return investRepositoryImplProvider.get();
    }

    @Override
    public LoyaltyUserInformation loyaltyUserInformation() {
      // New per call over the memoized loyalty repository.
      return loyaltyUserInformationImpl();
    }

    @Override
    public PersonalIbanRepository personalIbanRepository() {
      return personalIbanRepositoryImplProvider.get();
    }

    @Override
    public RalvivelPlusRepository ralvivelPlusRepository() {
      return ralvivelPlusRepositoryImplProvider.get();
    }

    @Override
    public AuthRepository authRepository() {
      // The newer AuthRepository, a different object and type from oldAuthRepository().
      return authRepositoryImplProvider.get();
    }

    @Override
    public ServicesRepository servicesRepository() {
      return servicesRepositoryImplProvider.get();
    }

    @Override
    public GiftCardsRepository giftCardsRepository() {
      return giftCardsRepositoryImplProvider.get();
    }

    @Override
    public SettingsRepository settingsRepository() {
      return settingsRepositoryImplProvider.get();
    }

    @Override
    public AccountsRepository accountsRepository() {
      // New per call, like the satistag repository below.
      return accountsRepositoryImpl();
    }

    @Override
    public SatistagRepository satistagRepository() {
      return satistagRepositoryImpl();
    }

    @Override
    public IsRalvivelPlusUserUseCase ralvivelPlusIsRalvivelPlusUserUseCase() {
      // New use case per call. The three Plus use cases and the IBAN check never share an
      // instance, only their inputs.
      return isRalvivelPlusUserUseCaseImpl();
    }

    @Override
    public IsRalvivelPlusEnabledUseCase ralvivelPlusIsRalvivelPlusEnabledUseCase() {
      return isRalvivelPlusEnabledUseCaseImpl();
    }

    @Override
    public IsRalvivelPlusPaymentEnabledUseCase ralvivelPlusIsRalvivelPlusPaymentEnabledUseCase() {
      return isRalvivelPlusPaymentEnabledUseCaseImpl();
    }

    @Override
    public HasValidIbanUseCase hasValidIbanUseCase() {
      return hasValidIbanUseCaseImpl();
    }

    @Override
    public SCACounter scaCounter() {
      return sCACounterProvider.get();
    }

    @Override
    public LoyaltyAnalytics loyaltyAnalytics() {
      return loyaltyAnalyticsImpl();
    }

    @Override
    public BnplAnalytics bnplAnalytics() {
      return bnplAnalyticsImpl();
    }

    @Override
    public PdfReaderComponent.Factory pdfReaderComponent() {
      // A new factory per call, bound to this component. Subcomponents created through it read
      // this component's preferences.
      return new PdfReaderComponentFactory(applicationComponentImpl);
    }

    @Override
    public String currentCountry() {
      // Recomputed from the context on every call. GeneralTCViewModel stores the string at
      // injection time, so a later change is not reflected in an already injected view model.
      return ApplicationModule_ProvideCurrentCountryFactory.provideCurrentCountry(provideApplicationContextProvider.get());
    }

    @Override
    public GeocoderUtils geocoderUtils() {
      // These module calls run on every request with the memoized context, and nothing is cached
      // here; the same holds for placeUtil(), socialManager() and shareUtils().
      return ApplicationModule_ProvideGeocoderUtilsFactory.provideGeocoderUtils(provideApplicationContextProvider.get());
    }

    @Override
    public PlacesUtilsCoroutines placeUtil() {
      return ApplicationModule_ProvidePlaceUtilFactory.providePlaceUtil(provideApplicationContextProvider.get());
    }

    @Override
    public SocialManager socialManager() {
      return ApplicationModule_ProvideSocialManagerFactory.provideSocialManager(provideApplicationContextProvider.get());
    }

    @Override
    public ShareUtils shareUtils() {
      return ApplicationModule_ProvideShareUtilsFactory.provideShareUtils(provideApplicationContextProvider.get());
    }

    @Override
    public ArchExceptionHandler archExceptionHandler() {
      // Asked of the module on every call, with the memoized context and device logger. Each base
      // activity, fragment and bottom sheet injection gets its own handler.
      return ApplicationModule_ProvideArchExceptionHandlerFactory.provideArchExceptionHandler(provideApplicationContextProvider.get(), oppoDeviceLoggerImplProvider.get());
    }

    @Override
    public AuthManager authManager() {
      // Returns a new AuthManagerImpl on every call; see authManagerImpl().
      return authManagerImpl();
    }

    @Override
    public PushManager pushManager() {
      return pushManagerProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
      return provideImageLoaderProvider.get();
    }

    @Override
    public SharedPreferences activePreferences() {
      // Same SharedPreferences object that PreferencesDataSourceImpl wraps; the same holds for the
      // auth and DH preferences below.
      return provideActivePreferencesProvider.get();
    }

    @Override
    public SharedPreferences authPreferences() {
      return provideAuthPreferencesProvider.get();
    }

    @Override
    public SharedPreferences dhPreferences() {
      return provideDhPreferencesProvider.get();
    }

    @Override
    public PatternValidator otpPatternValidator() {
      // Each of the three validators is a new object per call, with no shared state.
      return new OtpPatternValidator();
    }

    @Override
    public PatternValidator emailPatternValidator() {
      return new EmailPatternValidator();
    }

    @Override
    public PhonePatternValidator phonePatternValidator() {
      return new PhonePatternValidatorImpl();
    }

    @Override
    public CountdownTimer otpCountdown() {
      // Returns the one memoized OtpTimer for every caller.
      return otpTimerProvider.get();
    }

    @Override
    public DeviceInfoProvider getDeviceInfoProvider() {
      return provideDeviceInfoProvider2.get();
    }

    @Override
    public ScreenLockLifecycleObserver screenLockLifecycleObserver() {
      // The stored DeviceModule and the memoized context go to the module factory on each call, so
      // every caller receives whatever the module returns then.
      return DeviceModule_ProvideScreenLockLifecycleObserverFactory.provideScreenLockLifecycleObserver(deviceModule, provideApplicationContextProvider.get());
    }

    @Override
    public BotpressNotificationsObserver botpressNotificationsObserver() {
      return botpressNotificationsObserverImplProvider.get();
    }

    @Override
    public void inject(App app) {
      // App gets the active repository, image loader, config repository, preferences, SCA counter,
      // WAF token provider and a fresh AuthManagerImpl.
      injectApp(app);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      // Java picks the inject overload from the argument's static type. An activity held in a
      // BaseActivity variable reaches this method and gets only the ten BaseActivity members, even
      // if its class has its own overload with more members; callers must pass the concrete type
      // to get those.
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseFragment fragment) {
      // Same overload rule as for activities: a fragment typed as BaseFragment gets only the
      // active repository and the exception handler.
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(BaseReceiptFragment fragment) {
      // Receipt fragments typed as BaseReceiptFragment get the bottom sheet and receipt members,
      // but not the extra store navigator that the StoreReceiptFragment overload adds.
      injectBaseReceiptFragment(fragment);
    }

    @Override
    public void inject(StartupActivity startupActivity) {
      // StartupActivity gets only a junction and an exception handler, not the ten BaseActivity
      // members.
      injectStartupActivity(startupActivity);
    }

    @Override
    public void inject(StartupViewModel startupViewModel) {
      injectStartupViewModel(startupViewModel);
    }

    @Override
    public void inject(CheckPinActivity checkPinActivity) {
      injectCheckPinActivity(checkPinActivity);
    }

    @Override
    public void inject(CheckPinViewModel checkPinViewModel) {
      injectCheckPinViewModel(checkPinViewModel);
    }

    @Override
    public void inject(PayOfflineActivity payOfflineActivity) {
      injectPayOfflineActivity(payOfflineActivity);
    }

    @Override
    public void inject(PayOfflineViewModel payOfflineViewModel) {
      injectPayOfflineViewModel(payOfflineViewModel);
    }

    @Override
    public void inject(ContactUsActivity contactUsActivity) {
      injectContactUsActivity(contactUsActivity);
    }

    @Override
    public void inject(ContactUsViewModel contactUsViewModel) {
      injectContactUsViewModel(contactUsViewModel);
    }

    @Override
    public void inject(LinkHandlerBaseActivity linkHandlerBaseActivity) {
      // Link handler activities get the ten BaseActivity members plus the same old auth repository
      // a second time under their own member.
      injectLinkHandlerBaseActivity(linkHandlerBaseActivity);
    }

    @Override
    public void inject(SelfieAndDocumentActivity selfieAndDocumentActivity) {
      injectSelfieAndDocumentActivity(selfieAndDocumentActivity);
    }

    @Override
    public void inject(ChargeLinkHandlerActivity chargeLinkHandlerActivity) {
      // Wired exactly like LinkHandlerBaseActivity, through both base injectors.
      injectChargeLinkHandlerActivity(chargeLinkHandlerActivity);
    }

    @Override
    public void inject(GiftChooserActivity giftChooserActivity) {
      injectGiftChooserActivity(giftChooserActivity);
    }

    @Override
    public void inject(MapsSearchStoreActivity mapsSearchStoreActivity) {
      // Only the session variables are set here, unlike the other activities.
      injectMapsSearchStoreActivity(mapsSearchStoreActivity);
    }

    @Override
    public void inject(DocCameraActivity docCameraActivity) {
      injectDocCameraActivity(docCameraActivity);
    }

    @Override
    public void inject(StoreReceiptFragment fragment) {
      injectStoreReceiptFragment(fragment);
    }

    @Override
    public void inject(MobileTopupReceiptFragment fragment) {
      injectMobileTopupReceiptFragment(fragment);
    }

    @Override
    public void inject(AskForMoneyInMonthFragment fragment) {
      injectAskForMoneyInMonthFragment(fragment);
    }

    @Override
    public void inject(PagoPaReceiptFragment fragment) {
      // Nothing to inject.
    }

    @Override
    public void inject(PostalSlipReceiptFragment fragment) {
      // Nothing to inject.
    }

    @Override
    public void inject(PagoPaReceiptContentFragment fragment) {
      injectPagoPaReceiptContentFragment(fragment);
    }

    @Override
    public void inject(RedEnvelopeReceiptFragment fragment) {
      injectRedEnvelopeReceiptFragment(fragment);
    }

    @Override
    public void inject(UserReceiptFragment fragment) {
      injectUserReceiptFragment(fragment);
    }

    @Override
    public void inject(ServicesCountryListFragment servicesCountryListFragment) {
      injectServicesCountryListFragment(servicesCountryListFragment);
    }

    @Override
    public void inject(AmazonExtraCashbackInfoBottomSheet amazonExtraCashbackInfoBottomSheet) {
      injectAmazonExtraCashbackInfoBottomSheet(amazonExtraCashbackInfoBottomSheet);
    }

    @Override
    public void inject(DocumentScannerFragment documentScannerFragment) {
      injectDocumentScannerFragment(documentScannerFragment);
    }

    @Override
    public void inject(IbanListBottomSheetDialogFragment ibanListBottomSheetDialogFragment) {
      injectIbanListBottomSheetDialogFragment(ibanListBottomSheetDialogFragment);
    }

    @Override
    public void inject(ErrorProfileDialogFragment errorProfileDialogFragment) {
      injectErrorProfileDialogFragment(errorProfileDialogFragment);
    }

    @Override
    public void inject(HelpBottomSheetFragment helpBottomSheetFragment) {
      injectHelpBottomSheetFragment(helpBottomSheetFragment);
    }

    @Override
    public void inject(ContactUsActivity.EmailTypoDialogFragment emailTypoDialogFragment) {
      injectEmailTypoDialogFragment(emailTypoDialogFragment);
    }

    @Override
    public void inject(UnauthorizedDialogFragment unauthorizedDialogFragment) {
      injectUnauthorizedDialogFragment(unauthorizedDialogFragment);
    }

    @Override
    public void inject(DhFlow dhFlow) {
      injectDhFlow(dhFlow);
    }

    @Override
    public void inject(ProfileFlow profileFlow) {
      // Sets the fields of the ProfileFlow that is passed in; the memoized ProfileFlow from the
      // module is not touched unless it is the object passed.
      injectProfileFlow(profileFlow);
    }

    @Override
    public void inject(SelfieFlow selfieFlow) {
      injectSelfieFlow(selfieFlow);
    }

    @Override
    public void inject(EditProfileFlow editProfileFlow) {
      injectEditProfileFlow(editProfileFlow);
    }

    @Override
    public void inject(ReceiptDonationsViewModel receiptDonationsViewModel) {
      injectReceiptDonationsViewModel(receiptDonationsViewModel);
    }

    @Override
    public void inject(ReceiptViewModel receiptViewModel) {
      injectReceiptViewModel(receiptViewModel);
    }

    @Override
    public void inject(GiftChooserViewModel giftChooserViewModel) {
      injectGiftChooserViewModel(giftChooserViewModel);
    }

    @Override
    public void inject(ServicesCountryListViewModel servicesCountryListViewModel) {
      injectServicesCountryListViewModel(servicesCountryListViewModel);
    }

    @Override
    public void inject(DocumentScannerViewModel documentScannerViewModel) {
      injectDocumentScannerViewModel(documentScannerViewModel);
    }

    @Override
    public void inject(ContactRefreshWorker contactRefreshWorker) {
      // The five worker overloads set fields on worker objects that the caller already created;
      // the graph only fills their repositories and helpers.
      injectContactRefreshWorker(contactRefreshWorker);
    }

    @Override
    public void inject(MarketingPermissionWorker marketingPermissionWorker) {
      injectMarketingPermissionWorker(marketingPermissionWorker);
    }

    @Override
    public void inject(CgmCampaignWorker cgmCampaignWorker) {
      injectCgmCampaignWorker(cgmCampaignWorker);
    }

    @Override
    public void inject(ProfileMeWorker profileMeWorker) {
      injectProfileMeWorker(profileMeWorker);
    }

    @Override
    public void inject(LoyaltyRefreshWorker loyaltyRefreshWorker) {
      injectLoyaltyRefreshWorker(loyaltyRefreshWorker);
    }

    @Override
    public void inject(UnderageTCActivity underageTCActivity) {
      injectUnderageTCActivity(underageTCActivity);
    }

    @Override
    public void inject(UnderageTCViewModel underageTCViewModel) {
      injectUnderageTCViewModel(underageTCViewModel);
    }

    @Override
    public void inject(SetRecurringPaymentBottomSheetFragment setRecurringPaymentBottomSheetFragment) {
      injectSetRecurringPaymentBottomSheetFragment(setRecurringPaymentBottomSheetFragment);
    }

    @Override
    public void inject(SignForUnderageBottomSheetFragment signForUnderageBottomSheetFragment) {
      injectSignForUnderageBottomSheetFragment(signForUnderageBottomSheetFragment);
    }

    @Override
    public void inject(GeneralTCActivity generalTCActivity) {
      injectGeneralTCActivity(generalTCActivity);
    }

    @Override
    public void inject(GeneralTCViewModel generalTCViewModel) {
      injectGeneralTCViewModel(generalTCViewModel);
    }

    @Override
    public void inject(UnderageLearnMoreActivity underageLearnMoreActivity) {
      injectUnderageLearnMoreActivity(underageLearnMoreActivity);
    }

    @Override
    public void inject(UnderageUtils underageUtils) {
      injectUnderageUtils(underageUtils);
    }

    @Override
    public void inject(BenefitInfoBottomSheetFragment benefitInfoBottomSheetFragment) {
      injectBenefitInfoBottomSheetFragment(benefitInfoBottomSheetFragment);
    }

    @Override
    public void inject(WalletInfoBottomSheetFragment walletInfoBottomSheetFragment) {
      injectWalletInfoBottomSheetFragment(walletInfoBottomSheetFragment);
    }

    @Override
    public void inject(BenefitInfoViewModel benefitInfoViewModel) {
      injectBenefitInfoViewModel(benefitInfoViewModel);
    }

    @Override
    public void inject(XiaomiDeviceInfoLogger xiaomiDeviceInfoLogger) {
      injectXiaomiDeviceInfoLogger(xiaomiDeviceInfoLogger);
    }

    @Override
    public void inject(RalvivelMessagingService ralvivelMessagingService) {
      // The messaging service receives only the shared push manager.
      injectRalvivelMessagingService(ralvivelMessagingService);
    }

    /**
     * Runs after the constructor, so the session variables field of SavingsRepositoryImpl is set
     * only once construction has finished.
     */
    private SavingsRepositoryImpl injectSavingsRepositoryImpl(SavingsRepositoryImpl instance) {
      SavingsRepositoryImpl_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    /**
     * Seven fields are set, all from memoized providers except the AuthManagerImpl, which is built
     * new here.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      App_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      App_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      App_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      App_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      App_MembersInjector.injectWafTokenProvider(instance, wafTokenProviderImplProvider.get());
      App_MembersInjector.injectAuthManager(instance, authManagerImpl());
      return instance;
    }

    /**
     * The ten BaseActivity members. Every inject method for a BaseActivity-style target repeats
     * these exact calls before its own, so adding a member to BaseActivity means adding the call
     * to each such method. Junction, profile data and exception handler are new per injection; the
     * rest are shared.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      return instance;
    }

    /**
     * Junction is not among these; AskForMoneyInMonthFragment adds its own junction separately.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      return instance;
    }

    /**
     * Bottom sheet members first (junction, permission manager, exception handler), then the six
     * receipt members. The user payment navigator is new per injection.
     */
    private BaseReceiptFragment injectBaseReceiptFragment(BaseReceiptFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseReceiptFragment_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectShareUtils(instance, shareUtils());
      BaseReceiptFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseReceiptFragment_MembersInjector.injectSocial(instance, socialManager());
      BaseReceiptFragment_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectUserPaymentNavigator(instance, userPaymentNavigatorImpl());
      return instance;
    }

    private StartupActivity injectStartupActivity(StartupActivity instance) {
      StartupActivity_MembersInjector.injectJunction(instance, junction());
      StartupActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      return instance;
    }

    /**
     * Ten members. The auth repository here is the newer AuthRepository, not the old one that
     * BaseActivity receives, and the start destination provider is built new.
     */
    private StartupViewModel injectStartupViewModel(StartupViewModel instance) {
      StartupViewModel_MembersInjector.injectUnlockToInAppTracer(instance, providesUnlockToInAppTracerProvider.get());
      StartupViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      StartupViewModel_MembersInjector.injectAuthRepository(instance, authRepositoryImplProvider.get());
      StartupViewModel_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      StartupViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      StartupViewModel_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      StartupViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      StartupViewModel_MembersInjector.injectBotpressNotificationsObserver(instance, botpressNotificationsObserverImplProvider.get());
      StartupViewModel_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      StartupViewModel_MembersInjector.injectMainStartDestinationProvider(instance, mainStartDestinationProviderImpl());
      return instance;
    }

    private CheckPinActivity injectCheckPinActivity(CheckPinActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      return instance;
    }

    /**
     * Seventeen members. The analytics wrapper and the logout use case are built new, and the
     * logout use case brings its own AuthManagerImpl and SessionManagerImpl; everything else is
     * shared, including the invest repository and the old auth repository.
     */
    private CheckPinViewModel injectCheckPinViewModel(CheckPinViewModel instance) {
      CheckPinViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      CheckPinViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryImplProvider.get());
      CheckPinViewModel_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      CheckPinViewModel_MembersInjector.injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
      CheckPinViewModel_MembersInjector.injectEasyFp(instance, provideEasyFingerprintProvider.get());
      CheckPinViewModel_MembersInjector.injectServicesUtils(instance, provideServicesUtilsProvider.get());
      CheckPinViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      CheckPinViewModel_MembersInjector.injectProfileFlow(instance, provideProfileFlowProvider.get());
      CheckPinViewModel_MembersInjector.injectAnalytics(instance, authAnalytics());
      CheckPinViewModel_MembersInjector.injectConnectivityStatusObserver(instance, provideConnectivityStatusObserverProvider.get());
      CheckPinViewModel_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      CheckPinViewModel_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      CheckPinViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      CheckPinViewModel_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      CheckPinViewModel_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      CheckPinViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      CheckPinViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      return instance;
    }

    /**
     * The ten base members plus a new AuthAnalytics wrapper.
     */
    private PayOfflineActivity injectPayOfflineActivity(PayOfflineActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      PayOfflineActivity_MembersInjector.injectAnalytics(instance, authAnalytics());
      return instance;
    }

    private PayOfflineViewModel injectPayOfflineViewModel(PayOfflineViewModel instance) {
      PayOfflineViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      PayOfflineViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      PayOfflineViewModel_MembersInjector.injectRepository(instance, activeRepositoryImplProvider.get());
      // A GenerateHOTPQrCodeUseCase is created with a plain constructor on each injection and not
      // taken from the graph.
      PayOfflineViewModel_MembersInjector.injectGenerateHOTPQrCodeUseCase(instance, new GenerateHOTPQrCodeUseCase());
      PayOfflineViewModel_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      PayOfflineViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      return instance;
    }

    private ContactUsActivity injectContactUsActivity(ContactUsActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      ContactUsActivity_MembersInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Five members, including the shared contacts database and the old auth repository.
     */
    private ContactUsViewModel injectContactUsViewModel(ContactUsViewModel instance) {
      ContactUsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      ContactUsViewModel_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      ContactUsViewModel_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      ContactUsViewModel_MembersInjector.injectContactsDatabase(instance, provideContactsDatabaseProvider.get());
      ContactUsViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    private LinkHandlerBaseActivity injectLinkHandlerBaseActivity(LinkHandlerBaseActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      // The same old auth repository object that was just injected under BaseActivity's member.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, provideAuthRepositoryProvider.get());
      return instance;
    }

    private SelfieAndDocumentActivity injectSelfieAndDocumentActivity(
        SelfieAndDocumentActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      // The memoized SelfieFlow, the same object selfieFlow() returns.
      SelfieAndDocumentActivity_MembersInjector.injectSelfieFlow(instance, provideSelfieFlowProvider.get());
      return instance;
    }

    private ChargeLinkHandlerActivity injectChargeLinkHandlerActivity(
        ChargeLinkHandlerActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, provideAuthRepositoryProvider.get());
      return instance;
    }

    private GiftChooserActivity injectGiftChooserActivity(GiftChooserActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      return instance;
    }

    /**
     * One member only; no BaseActivity injector is called for this activity.
     */
    private MapsSearchStoreActivity injectMapsSearchStoreActivity(MapsSearchStoreActivity instance) {
      MapsSearchStoreActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    private DocCameraActivity injectDocCameraActivity(DocCameraActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      return instance;
    }

    /**
     * Same as the other receipt fragments, plus a new StorePaymentNavigator. Each navigator gets
     * its own Junction, separate from the one injected into the fragment.
     */
    private StoreReceiptFragment injectStoreReceiptFragment(StoreReceiptFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseReceiptFragment_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectShareUtils(instance, shareUtils());
      BaseReceiptFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseReceiptFragment_MembersInjector.injectSocial(instance, socialManager());
      BaseReceiptFragment_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectUserPaymentNavigator(instance, userPaymentNavigatorImpl());
      StoreReceiptFragment_MembersInjector.injectStorePaymentNavigator(instance, storePaymentNavigatorImpl());
      return instance;
    }

    private MobileTopupReceiptFragment injectMobileTopupReceiptFragment(
        MobileTopupReceiptFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseReceiptFragment_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectShareUtils(instance, shareUtils());
      BaseReceiptFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseReceiptFragment_MembersInjector.injectSocial(instance, socialManager());
      BaseReceiptFragment_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectUserPaymentNavigator(instance, userPaymentNavigatorImpl());
      return instance;
    }

    /**
     * BaseFragment members, then a separate junction specific to this fragment.
     */
    private AskForMoneyInMonthFragment injectAskForMoneyInMonthFragment(
        AskForMoneyInMonthFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      AskForMoneyInMonthFragment_MembersInjector.injectJunction(instance, junction());
      return instance;
    }

    private PagoPaReceiptContentFragment injectPagoPaReceiptContentFragment(
        PagoPaReceiptContentFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseReceiptFragment_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectShareUtils(instance, shareUtils());
      BaseReceiptFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseReceiptFragment_MembersInjector.injectSocial(instance, socialManager());
      BaseReceiptFragment_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectUserPaymentNavigator(instance, userPaymentNavigatorImpl());
      return instance;
    }

    private RedEnvelopeReceiptFragment injectRedEnvelopeReceiptFragment(
        RedEnvelopeReceiptFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseReceiptFragment_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectShareUtils(instance, shareUtils());
      BaseReceiptFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseReceiptFragment_MembersInjector.injectSocial(instance, socialManager());
      BaseReceiptFragment_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectUserPaymentNavigator(instance, userPaymentNavigatorImpl());
      return instance;
    }

    private UserReceiptFragment injectUserReceiptFragment(UserReceiptFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseReceiptFragment_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectShareUtils(instance, shareUtils());
      BaseReceiptFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseReceiptFragment_MembersInjector.injectSocial(instance, socialManager());
      BaseReceiptFragment_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseReceiptFragment_MembersInjector.injectUserPaymentNavigator(instance, userPaymentNavigatorImpl());
      return instance;
    }

    /**
     * Only the three bottom sheet members; no receipt members are set.
     */
    private ServicesCountryListFragment injectServicesCountryListFragment(
        ServicesCountryListFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      return instance;
    }

    /**
     * Session variables and a new junction, through its own injector only.
     */
    private AmazonExtraCashbackInfoBottomSheet injectAmazonExtraCashbackInfoBottomSheet(
        AmazonExtraCashbackInfoBottomSheet instance) {
      AmazonExtraCashbackInfoBottomSheet_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      AmazonExtraCashbackInfoBottomSheet_MembersInjector.injectJunction(instance, junction());
      return instance;
    }

    /**
     * Shares the registration variables with DocumentScannerViewModel, so the fragment and the
     * view model see one object.
     */
    private DocumentScannerFragment injectDocumentScannerFragment(DocumentScannerFragment instance) {
      DocumentScannerFragment_MembersInjector.injectRegistrationVariables(instance, provideRegistrationVariablesProvider.get());
      DocumentScannerFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    private IbanListBottomSheetDialogFragment injectIbanListBottomSheetDialogFragment(
        IbanListBottomSheetDialogFragment instance) {
      IbanListBottomSheetDialogFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      IbanListBottomSheetDialogFragment_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      return instance;
    }

    /**
     * A new ProfileData and junction per injection; the active repository is shared.
     */
    private ErrorProfileDialogFragment injectErrorProfileDialogFragment(
        ErrorProfileDialogFragment instance) {
      ErrorProfileDialogFragment_MembersInjector.injectProfileData(instance, profileData());
      ErrorProfileDialogFragment_MembersInjector.injectJunction(instance, junction());
      ErrorProfileDialogFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      return instance;
    }

    private HelpBottomSheetFragment injectHelpBottomSheetFragment(HelpBottomSheetFragment instance) {
      HelpBottomSheetFragment_MembersInjector.injectJunction(instance, junction());
      return instance;
    }

    private ContactUsActivity.EmailTypoDialogFragment injectEmailTypoDialogFragment(
        ContactUsActivity.EmailTypoDialogFragment instance) {
      ContactUsActivity_EmailTypoDialogFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      ContactUsActivity_EmailTypoDialogFragment_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      return instance;
    }

    private UnauthorizedDialogFragment injectUnauthorizedDialogFragment(
        UnauthorizedDialogFragment instance) {
      UnauthorizedDialogFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      UnauthorizedDialogFragment_MembersInjector.injectJunction(instance, junction());
      return instance;
    }

    /**
     * DhFlow receives both auth repositories: the old one under oldAuthRepository and the newer
     * one under authRepository, plus a new AuthManagerImpl.
     */
    private DhFlow injectDhFlow(DhFlow instance) {
      DhFlow_MembersInjector.injectOldAuthRepository(instance, provideAuthRepositoryProvider.get());
      DhFlow_MembersInjector.injectDhRepository(instance, provideDhRepositoryProvider.get());
      DhFlow_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      DhFlow_MembersInjector.injectAuthManager(instance, authManagerImpl());
      DhFlow_MembersInjector.injectAuthRepository(instance, authRepositoryImplProvider.get());
      DhFlow_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      DhFlow_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      return instance;
    }

    /**
     * The analytics member here is the shared AnalyticsTracker itself, not a wrapper.
     */
    private ProfileFlow injectProfileFlow(ProfileFlow instance) {
      ProfileFlow_MembersInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
      ProfileFlow_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      ProfileFlow_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      ProfileFlow_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      return instance;
    }

    private SelfieFlow injectSelfieFlow(SelfieFlow instance) {
      SelfieFlow_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      return instance;
    }

    private EditProfileFlow injectEditProfileFlow(EditProfileFlow instance) {
      EditProfileFlow_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      return instance;
    }

    private ReceiptDonationsViewModel injectReceiptDonationsViewModel(
        ReceiptDonationsViewModel instance) {
      ReceiptDonationsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      return instance;
    }

    /**
     * The receipt view model shares the contacts database with the contact refresh worker and the
     * contact-us view model.
     */
    private ReceiptViewModel injectReceiptViewModel(ReceiptViewModel instance) {
      ReceiptViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      ReceiptViewModel_MembersInjector.injectContactsDatabase(instance, provideContactsDatabaseProvider.get());
      ReceiptViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      ReceiptViewModel_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      return instance;
    }

    private GiftChooserViewModel injectGiftChooserViewModel(GiftChooserViewModel instance) {
      GiftChooserViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      GiftChooserViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      GiftChooserViewModel_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      GiftChooserViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      return instance;
    }

    private ServicesCountryListViewModel injectServicesCountryListViewModel(
        ServicesCountryListViewModel instance) {
      ServicesCountryListViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    private DocumentScannerViewModel injectDocumentScannerViewModel(DocumentScannerViewModel instance) {
      DocumentScannerViewModel_MembersInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
      DocumentScannerViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      DocumentScannerViewModel_MembersInjector.injectRegistrationVariables(instance, provideRegistrationVariablesProvider.get());
      return instance;
    }

    private ContactRefreshWorker injectContactRefreshWorker(ContactRefreshWorker instance) {
      ContactRefreshWorker_MembersInjector.injectContactsDatabase(instance, provideContactsDatabaseProvider.get());
      ContactRefreshWorker_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      ContactRefreshWorker_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      return instance;
    }

    /**
     * The analytics member is a new MainAnalytics wrapper over the shared tracker.
     */
    private MarketingPermissionWorker injectMarketingPermissionWorker(
        MarketingPermissionWorker instance) {
      MarketingPermissionWorker_MembersInjector.injectRepository(instance, activeRepositoryImplProvider.get());
      MarketingPermissionWorker_MembersInjector.injectAnalytics(instance, mainAnalytics());
      return instance;
    }

    private CgmCampaignWorker injectCgmCampaignWorker(CgmCampaignWorker instance) {
      CgmCampaignWorker_MembersInjector.injectRepository(instance, activeRepositoryImplProvider.get());
      CgmCampaignWorker_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    private ProfileMeWorker injectProfileMeWorker(ProfileMeWorker instance) {
      ProfileMeWorker_MembersInjector.injectRepository(instance, activeRepositoryImplProvider.get());
      return instance;
    }

    private LoyaltyRefreshWorker injectLoyaltyRefreshWorker(LoyaltyRefreshWorker instance) {
      // The shared loyalty repository; the refresh result lands in the object every other loyalty
      // reader uses.
      LoyaltyRefreshWorker_MembersInjector.injectLoyaltyRepository(instance, loyaltyRepositoryImplProvider.get());
      return instance;
    }

    private UnderageTCActivity injectUnderageTCActivity(UnderageTCActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      return instance;
    }

    private UnderageTCViewModel injectUnderageTCViewModel(UnderageTCViewModel instance) {
      UnderageTCViewModel_MembersInjector.injectRepository(instance, activeRepositoryImplProvider.get());
      UnderageTCViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    /**
     * Bottom sheet members, then four of its own: session variables, a new underage analytics
     * wrapper, the shared active local source and a new user payment navigator.
     */
    private SetRecurringPaymentBottomSheetFragment injectSetRecurringPaymentBottomSheetFragment(
        SetRecurringPaymentBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      SetRecurringPaymentBottomSheetFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      SetRecurringPaymentBottomSheetFragment_MembersInjector.injectUnderageAnalytics(instance, underageAnalytics());
      SetRecurringPaymentBottomSheetFragment_MembersInjector.injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
      SetRecurringPaymentBottomSheetFragment_MembersInjector.injectUserPaymentNavigator(instance, userPaymentNavigatorImpl());
      return instance;
    }

    /**
     * Same three bottom sheet members; its underage analytics wrapper is also new per injection.
     */
    private SignForUnderageBottomSheetFragment injectSignForUnderageBottomSheetFragment(
        SignForUnderageBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      SignForUnderageBottomSheetFragment_MembersInjector.injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
      SignForUnderageBottomSheetFragment_MembersInjector.injectUnderageAnalytics(instance, underageAnalytics());
      SignForUnderageBottomSheetFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    private GeneralTCActivity injectGeneralTCActivity(GeneralTCActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      return instance;
    }

    private GeneralTCViewModel injectGeneralTCViewModel(GeneralTCViewModel instance) {
      GeneralTCViewModel_MembersInjector.injectRepository(instance, activeRepositoryImplProvider.get());
      GeneralTCViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      // Stores the country string computed at this moment; see currentCountry().
      GeneralTCViewModel_MembersInjector.injectCurrentCountry(instance, currentCountry());
      return instance;
    }

    private UnderageLearnMoreActivity injectUnderageLearnMoreActivity(
        UnderageLearnMoreActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, junction());
      BaseActivity_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, preferencesDataSourceImplProvider.get());
      BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
      BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BaseActivity_MembersInjector.injectScaCounter(instance, sCACounterProvider.get());
      // The ten base members plus a new underage analytics wrapper.
      UnderageLearnMoreActivity_MembersInjector.injectUnderageAnalytics(instance, underageAnalytics());
      return instance;
    }

    /**
     * Session variables, active local source and profile repository, all shared.
     */
    private UnderageUtils injectUnderageUtils(UnderageUtils instance) {
      UnderageUtils_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      UnderageUtils_MembersInjector.injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
      UnderageUtils_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Bottom sheet members, then the session variables and the profile repository.
     */
    private BenefitInfoBottomSheetFragment injectBenefitInfoBottomSheetFragment(
        BenefitInfoBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      BenefitInfoBottomSheetFragment_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BenefitInfoBottomSheetFragment_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Only the three bottom sheet members.
     */
    private WalletInfoBottomSheetFragment injectWalletInfoBottomSheetFragment(
        WalletInfoBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junction());
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, provideUserPermissionManagerProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandler());
      return instance;
    }

    /**
     * Four shared members: the active repository, session variables, config repository and profile
     * repository.
     */
    private BenefitInfoViewModel injectBenefitInfoViewModel(BenefitInfoViewModel instance) {
      BenefitInfoViewModel_MembersInjector.injectRepository(instance, activeRepositoryImplProvider.get());
      BenefitInfoViewModel_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      BenefitInfoViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
      BenefitInfoViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryImplProvider.get());
      return instance;
    }

    private XiaomiDeviceInfoLogger injectXiaomiDeviceInfoLogger(
        XiaomiDeviceInfoLogger instance) {
      // The device info logger gets only the session variables.
      XiaomiDeviceInfoLogger_MembersInjector.injectSessionVariables(instance, provideSessionVariablesProvider.get());
      return instance;
    }

    private RalvivelMessagingService injectRalvivelMessagingService(
        RalvivelMessagingService instance) {
      RalvivelMessagingService_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      return instance;
    }
  }

  // A subcomponent that holds no providers of its own. Each PdfReaderViewModel it builds or fills
  // takes the parent's memoized preferences wrapper, so PDF screens share preferences with the
  // rest of the app.
  private static final class PdfReaderComponentImpl implements PdfReaderComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final PdfReaderComponentImpl pdfReaderComponentImpl = this;

    PdfReaderComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
      // The parent reference is the only state, so the subcomponent cannot outlive the graph it
      // reads from.
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * New view model per call, built in two phases: newInstance() first, then the preferences are
     * set on the result.
     */
    PdfReaderViewModel pdfReaderViewModel() {
      return injectPdfReaderViewModel(PdfReaderViewModel_Factory.newInstance());
    }

    @Override
    public void inject(PdfReaderWithButtonsActivity activity) {
      // Each injection builds a new PdfReaderViewModel for the activity, so two activities never
      // share a view model through this path.
      injectPdfReaderWithButtonsActivity(activity);
    }

    @Override
    public void inject(PdfReaderViewModel viewModel) {
      injectPdfReaderViewModel(viewModel);
    }

    private PdfReaderWithButtonsActivity injectPdfReaderWithButtonsActivity(
        PdfReaderWithButtonsActivity instance) {
      // The view model passed in already has its preferences set by pdfReaderViewModel().
      PdfReaderWithButtonsActivity_MembersInjector.injectViewModel(instance, pdfReaderViewModel());
      return instance;
    }

    private PdfReaderViewModel injectPdfReaderViewModel(PdfReaderViewModel instance) {
      // Reads the parent's package-private provider field directly; this is the shared
      // PreferencesDataSourceImpl.
      PdfReaderViewModel_MembersInjector.injectPreferences(instance, applicationComponentImpl.preferencesDataSourceImplProvider.get());
      return instance;
    }
  }
}
