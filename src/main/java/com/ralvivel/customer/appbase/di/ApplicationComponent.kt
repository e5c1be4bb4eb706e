/*
 * Declares the app-wide Dagger graph. The listed modules supply the bindings, the zero-argument
 * methods publish chosen objects, and the inject methods fill @Inject members of activities,
 * fragments, view models, workers, flows, utilities and a messaging service. A caller creates the
 * graph through Builder, passing the Application and, if it wishes, a NetworkModule. It then
 * either pulls objects out directly or passes the component to dependent components such as
 * ErrorBaseComponent. A dependent component can reach only the bindings that a provision method
 * here exposes, so a type that a module binds but no method returns stays invisible to it.
 */
package com.ralvivel.customer.appbase.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.work.WorkManager

import coil.ImageLoader

import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseFragment
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.commons.EasyFingerprint
import com.ralvivel.commons.PlacesUtilsCoroutines
import com.ralvivel.commons.ServicesUtils
import com.ralvivel.commons.ShareUtils
import com.ralvivel.commons.XiaomiDeviceInfoLogger
import com.ralvivel.commons.camerax.documents.DocumentScannerFragment
import com.ralvivel.commons.camerax.documents.DocumentScannerViewModel
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.dao.MobileRecentDao
import com.ralvivel.commons.db.dao.RequestPaymentDao
import com.ralvivel.commons.loggers.LoggersModule
import com.ralvivel.commons.loggers.OppoDeviceLogger
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.UnlockToInAppTracer
import com.ralvivel.consumer.linking.di.LinkingBindingsModule
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.network.ConnectivityStatusObserver
import com.ralvivel.consumer.network.RetrofitClient
import com.ralvivel.consumer.network.RalvivelResponseHandler
import com.ralvivel.consumer.network.di.NetworkModule
import com.ralvivel.consumer.pdfreader.di.PdfReaderComponent
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.IbanListBottomSheetDialogFragment
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.analytics.di.AnalyticsModule
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorProfileDialogFragment
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appbase.NotificationHelper
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appdata.PushManager
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.di.ActiveApiModule
import com.ralvivel.customer.appdata.active.di.ActiveRepositoryModule
import com.ralvivel.customer.appdata.auth.DhLocalDataSource
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.appdata.message.RalvivelMessagingService
import com.ralvivel.customer.appdata.places.PlacesRepository
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.auth.checkpin.CheckPinViewModel
import com.ralvivel.customer.auth.checkpin.UnauthorizedDialogFragment
import com.ralvivel.customer.auth.offline.PayOfflineActivity
import com.ralvivel.customer.auth.offline.PayOfflineViewModel
import com.ralvivel.customer.benefit.BenefitInfoBottomSheetFragment
import com.ralvivel.customer.benefit.BenefitInfoViewModel
import com.ralvivel.customer.benefit.WalletInfoBottomSheetFragment
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.contactus.ContactUsViewModel
import com.ralvivel.customer.help.HelpBottomSheetFragment
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.customer.main.fragment.receiptdonations.ReceiptDonationsViewModel
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.main.startup.StartupViewModel
import com.ralvivel.customer.newpayment.AmazonExtraCashbackInfoBottomSheet
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.customer.newpayment.giftchooser.GiftChooserActivity
import com.ralvivel.customer.newpayment.giftchooser.GiftChooserViewModel
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListFragment
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.profile.doccamera.DocCameraActivity
import com.ralvivel.customer.profile.edit.EditProfileFlow
import com.ralvivel.customer.receipts.BaseReceiptFragment
import com.ralvivel.customer.receipts.ReceiptViewModel
import com.ralvivel.customer.receipts.specific.AskForMoneyInMonthFragment
import com.ralvivel.customer.receipts.specific.MobileTopupReceiptFragment
import com.ralvivel.customer.receipts.specific.PagoPaReceiptContentFragment
import com.ralvivel.customer.receipts.specific.PagoPaReceiptFragment
import com.ralvivel.customer.receipts.specific.PostalSlipReceiptFragment
import com.ralvivel.customer.receipts.specific.RedEnvelopeReceiptFragment
import com.ralvivel.customer.receipts.specific.StoreReceiptFragment
import com.ralvivel.customer.receipts.specific.UserReceiptFragment
import com.ralvivel.customer.search.map.MapsSearchStoreActivity
import com.ralvivel.customer.selfie.SelfieAndDocumentActivity
import com.ralvivel.customer.selfie.SelfieFlow
import com.ralvivel.customer.setting.Settings
import com.ralvivel.customer.underage.GeneralTCActivity
import com.ralvivel.customer.underage.GeneralTCViewModel
import com.ralvivel.customer.underage.SetRecurringPaymentBottomSheetFragment
import com.ralvivel.customer.underage.SignForUnderageBottomSheetFragment
import com.ralvivel.customer.underage.UnderageLearnMoreActivity
import com.ralvivel.customer.underage.UnderageTCActivity
import com.ralvivel.customer.underage.UnderageTCViewModel
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.utils.GeocoderUtils
import com.ralvivel.customer.workers.CgmCampaignWorker
import com.ralvivel.customer.workers.ContactRefreshWorker
import com.ralvivel.customer.workers.LoyaltyRefreshWorker
import com.ralvivel.customer.workers.MarketingPermissionWorker
import com.ralvivel.customer.workers.ProfileMeWorker
import com.ralvivel.database.DatabaseModule
import com.ralvivel.shared.accounts.api.AccountsRepository
import com.ralvivel.shared.accounts.impl.di.AccountsRepositoryModule
import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.auth.api.AuthRepository
import com.ralvivel.shared.auth.impl.di.AuthModule
import com.ralvivel.shared.biometric.ui.di.BiometricUiModule
import com.ralvivel.shared.bnpl.impl.di.BnplBindingsModule
import com.ralvivel.shared.bnpl.impl.di.BnplProvidesModule
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.config.impl.di.ConfigBindingsModule
import com.ralvivel.shared.core.api.device.DeviceInfoProvider
import com.ralvivel.shared.core.api.timer.CountdownTimer
import com.ralvivel.shared.core.api.validators.PatternValidator
import com.ralvivel.shared.core.api.validators.PhonePatternValidator
import com.ralvivel.shared.core.impl.di.CountdownModule
import com.ralvivel.shared.core.impl.di.DeviceInfoModule
import com.ralvivel.shared.core.impl.di.ValidatorModule
import com.ralvivel.shared.device.ScreenLockLifecycleObserver
import com.ralvivel.shared.device.di.DeviceModule
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.impl.di.FlexbenApiModule
import com.ralvivel.shared.flexben.impl.di.FlexbenRepositoryModule
import com.ralvivel.shared.geo.impl.di.GeoModule
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.impl.di.GiftCardsBindingsModule
import com.ralvivel.shared.giftcards.impl.di.GiftCardsProvidesModule
import com.ralvivel.shared.invest.impl.di.InvestBindingsModule
import com.ralvivel.shared.invest.impl.di.InvestProvidesModule
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation
import com.ralvivel.shared.loyalty.impl.di.LoyaltyBindingsModule
import com.ralvivel.shared.loyalty.impl.di.LoyaltyProvidesModule
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.MainInsetsProvider
import com.ralvivel.shared.main.api.MainStartDestinationProvider
import com.ralvivel.shared.main.impl.di.MainBindingsModule
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.notifications.impl.di.NotificationsBindingsModule
import com.ralvivel.shared.payment.impl.di.PaymentModule
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository
import com.ralvivel.shared.personal_iban.impl.di.PersonalIbanApiModule
import com.ralvivel.shared.personal_iban.impl.di.PersonalIbanDataModule
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.preferences.impl.di.PreferencesModule
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.usecase.HasValidIbanUseCase
import com.ralvivel.shared.profile.impl.di.ProfileModule
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository
import com.ralvivel.shared.satispayplus.impl.di.RalvivelPlusApiModule
import com.ralvivel.shared.satispayplus.impl.di.RalvivelPlusRepositoryModule
import com.ralvivel.shared.satispayplus.impl.di.RalvivelPlusUseCaseModule
import com.ralvivel.shared.satistag.api.models.SatistagRepository
import com.ralvivel.shared.satistag.impl.di.SatistagModule
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.impl.di.SavingsBindingsModule
import com.ralvivel.shared.security.impl.di.SecurityModule
import com.ralvivel.shared.services.api.ServicesRepository
import com.ralvivel.shared.services.impl.di.ServicesModule
import com.ralvivel.shared.session.api.SessionManager
import com.ralvivel.shared.session.impl.di.SessionModule
import com.ralvivel.shared.settings.api.SettingsRepository
import com.ralvivel.shared.settings.impl.di.SettingsModule
import com.ralvivel.shared.signup.api.SignupDataGenerator
import com.ralvivel.shared.signup.impl.di.SignupDataGeneratorModule
import com.ralvivel.universallinks.ChargeLinkHandlerActivity

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
@Component(
    modules = [
        ApplicationModule::class,
        DatabaseModule::class,
        NetworkModule::class,
        ActiveApiModule::class,
        ActiveRepositoryModule::class,
        AuthModule::class,
        SecurityModule::class,
        SessionModule::class,
        PreferencesModule::class,
        AnalyticsModule::class,
        MainBindingsModule::class,
        ProfileModule::class,
        FlexbenApiModule::class,
        FlexbenRepositoryModule::class,
        SavingsBindingsModule::class,
        InvestProvidesModule::class,
        InvestBindingsModule::class,
        SignupDataGeneratorModule::class,
        LoggersModule::class,
        CountdownModule::class,
        ValidatorModule::class,
        LoyaltyProvidesModule::class,
        LoyaltyBindingsModule::class,
        GiftCardsProvidesModule::class,
        GiftCardsBindingsModule::class,
        ValidatorModule::class,
        CountdownModule::class,
        DeviceInfoModule::class,
        DeviceModule::class,
        BnplProvidesModule::class,
        BnplBindingsModule::class,
        ConfigBindingsModule::class,
        DeviceInfoModule::class,
        PersonalIbanApiModule::class,
        PersonalIbanDataModule::class,
        SettingsModule::class,
        RalvivelPlusApiModule::class,
        RalvivelPlusRepositoryModule::class,
        RalvivelPlusUseCaseModule::class,
        NotificationsBindingsModule::class,
        AccountsRepositoryModule::class,
        SatistagModule::class,
        GeoModule::class,
        ServicesModule::class,
        BiometricUiModule::class,
        LinkingBindingsModule::class,
        PaymentModule::class
    ]
)
interface ApplicationComponent {

    // The Application given to Builder is bound only under the Application type, so this Context
    // must come from a module binding.
    fun applicationContext(): Context

    // The qualifier is part of the binding key, so the provider must carry exactly
    // @Named("CurrentCountry"). A plain String binding does not satisfy this method, and this
    // method does not satisfy a plain String request.
    @Named("CurrentCountry")
    fun currentCountry(): String

    fun analyticsTracker(): AnalyticsTracker

    fun imageLoader(): ImageLoader

    fun workManager(): WorkManager

    // Exposed as bare Retrofit with no qualifier, so the graph can hold only one unqualified
    // Retrofit binding for this to resolve.
    fun authRetrofitClient(): Retrofit

    fun wallyRetrofitClient(): RetrofitClient

    fun responseHandler(): RalvivelResponseHandler

    fun connectivityStatusObserver(): ConnectivityStatusObserver

    fun pushManager(): PushManager

    fun userPermissionManager(): UserPermissionManager

    fun userPaymentNavigator(): UserPaymentNavigator

    fun storePaymentNavigator(): StorePaymentNavigator

    fun dhLocalDataSource(): DhLocalDataSource

    // Dagger keys a provision method by return type plus qualifier, not by method name. This
    // method, activePreferences and authPreferences are all unqualified SharedPreferences, so all
    // three resolve the one unqualified SharedPreferences binding.
    fun dhPreferences(): SharedPreferences

    fun dhRepository(): DhRepository

    fun activePreferences(): SharedPreferences

    fun activeRepository(): ActiveRepository

    fun activeLocalDataSource(): ActiveLocalDataSource

    fun authLocalDataSource(): OldAuthLocalDataSource

    fun authPreferences(): SharedPreferences

    fun authRepository(): AuthRepository

    fun oldAuthRepository(): OldAuthRepository

    fun authManager(): AuthManager

    fun sessionManager(): SessionManager

    fun oppoDeviceLogger(): OppoDeviceLogger

    fun placesRepository(): PlacesRepository

    fun investRepository(): InvestRepository

    fun ralvivelCommonsDatabase(): RalvivelDatabase

    // Written out in full because the imported RalvivelDatabase is the commons one, and both
    // database types are exposed side by side.
    fun ralvivelDatabase(): com.ralvivel.database.RalvivelDatabase

    fun contactsDatabase(): ContactsDatabase

    fun placeUtil(): PlacesUtilsCoroutines

    fun geocoderUtils(): GeocoderUtils

    fun phonePatternValidator(): PhonePatternValidator

    // Two PatternValidator bindings can coexist only because their @Named values differ. A request
    // for PatternValidator without either name matches neither of them.
    @Named("email")
    fun emailPatternValidator(): PatternValidator

    // The name must match the provider's @Named value character for character, including case.
    @Named("otp")
    fun otpPatternValidator(): PatternValidator

    fun requestPaymentDao(): RequestPaymentDao

    fun mobileRecentDao(): MobileRecentDao

    fun flexbenRepository(): FlexbenRepository

    fun savingsRepository(): SavingsRepository

    fun servicesUtils(): ServicesUtils

    fun shareUtils(): ShareUtils

    fun socialManager(): SocialManager

    fun signupDataGenerator(): SignupDataGenerator

    fun preferencesDataSource(): PreferencesDataSource

    fun registrationVariables(): RegistrationVariables

    fun sessionVariables(): SessionVariables

    fun loyaltyAnalytics(): LoyaltyAnalytics

    fun loyaltyRepository(): LoyaltyRepository

    fun bnplAnalytics(): BnplAnalytics

    fun bnplRepository(): BnplRepository

    fun configRepository(): ConfigRepository

    fun loyaltyUserInformation(): LoyaltyUserInformation

    fun profileRepository(): ProfileRepository

    fun giftCardsRepository(): GiftCardsRepository

    fun getDeviceInfoProvider(): DeviceInfoProvider

    fun easyFingerPrint(): EasyFingerprint

    fun otpCountdown(): CountdownTimer

    // ProfileFlow is both provided here and accepted by inject(profileFlow) below. This method
    // returns a graph-built instance, while the overload fills the members of an instance created
    // elsewhere.
    fun profileFlow(): ProfileFlow

    fun settings(): Settings

    fun scaCounter(): SCACounter

    fun selfieFlow(): SelfieFlow

    fun hasValidIbanUseCase(): HasValidIbanUseCase

    fun archExceptionHandler(): ArchExceptionHandler

    fun personalIbanRepository(): PersonalIbanRepository

    fun settingsRepository(): SettingsRepository

    fun ralvivelPlusRepository(): RalvivelPlusRepository

    fun ralvivelPlusIsRalvivelPlusEnabledUseCase(): IsRalvivelPlusEnabledUseCase

    fun ralvivelPlusIsRalvivelPlusUserUseCase(): IsRalvivelPlusUserUseCase

    fun ralvivelPlusIsRalvivelPlusPaymentEnabledUseCase(): IsRalvivelPlusPaymentEnabledUseCase

    fun notificationHelper(): NotificationHelper

    // Returns a factory rather than a built graph, so callers create PdfReaderComponent instances
    // on demand from this component's bindings.
    fun pdfReaderComponent(): PdfReaderComponent.Factory

    fun screenLockLifecycleObserver(): ScreenLockLifecycleObserver

    fun accountsRepository(): AccountsRepository

    fun satistagRepository(): SatistagRepository

    fun junction(): Junction

    fun homeEventBus(): MainEventBus

    fun mainStartDestinationProvider(): MainStartDestinationProvider

    fun homeInsetsProvider(): MainInsetsProvider

    fun botpressNotificationsObserver(): BotpressNotificationsObserver

    fun servicesRepository(): ServicesRepository

    fun unlockToInAppTracer(): UnlockToInAppTracer

    // Members injection sets only the @Inject members of the passed instance. Anything that reads
    // them must run after this call.
    fun inject(application: App)

    fun inject(activity: LinkHandlerBaseActivity)

    // Dagger injects only the members declared on BaseFragment and its superclasses. Through this
    // method, @Inject fields added by a subclass stay unset, so such subclasses need an overload
    // of their own.
    fun inject(baseFragment: BaseFragment)

    // The same rule applies as for BaseFragment: only BaseActivity's members and its superclasses'
    // members are filled, never @Inject fields added by a subclass.
    fun inject(baseActivity: BaseActivity)

    fun inject(xiaomiDeviceInfoLogger: XiaomiDeviceInfoLogger)

    fun inject(profileFlow: ProfileFlow)

    fun inject(editProfileFlow: EditProfileFlow)

    fun inject(activity: DocCameraActivity)

    fun inject(fragment: DocumentScannerFragment)

    fun inject(viewModel: DocumentScannerViewModel)

    fun inject(fragment: IbanListBottomSheetDialogFragment)

    fun inject(activity: ContactUsActivity)

    fun inject(activity: MapsSearchStoreActivity)

    fun inject(activity: CheckPinActivity)

    fun inject(viewModel: ContactUsViewModel)

    fun inject(viewModel: CheckPinViewModel)

    fun inject(activity: StartupActivity)

    fun inject(viewModel: StartupViewModel)

    fun inject(activity: UnderageTCActivity)

    fun inject(activity: UnderageLearnMoreActivity)

    // The nested fragment gets its own overload because no other declared parameter type here
    // covers it.
    fun inject(fragment: ContactUsActivity.EmailTypoDialogFragment)

    // Workers receive dependencies through field injection here, so their @Inject fields are set
    // only when this is called on the worker instance.
    fun inject(worker: MarketingPermissionWorker)

    fun inject(worker: ProfileMeWorker)

    fun inject(worker: CgmCampaignWorker)

    fun inject(worker: LoyaltyRefreshWorker)

    fun inject(worker: ContactRefreshWorker)

    fun inject(activity: GiftChooserActivity)

    fun inject(giftChooserViewModel: GiftChooserViewModel)

    fun inject(fragment: AmazonExtraCashbackInfoBottomSheet)

    fun inject(viewModel: GeneralTCViewModel)

    fun inject(activity: GeneralTCActivity)

    fun inject(viewModel: ReceiptDonationsViewModel)

    fun inject(viewModel: UnderageTCViewModel)

    fun inject(fragment: SignForUnderageBottomSheetFragment)

    fun inject(fragment: SetRecurringPaymentBottomSheetFragment)

    fun inject(viewModel: BenefitInfoViewModel)

    fun inject(fragment: BenefitInfoBottomSheetFragment)

    fun inject(viewModel: PayOfflineViewModel)

    fun inject(activity: PayOfflineActivity)

    fun inject(fragment: WalletInfoBottomSheetFragment)

    fun inject(utils: UnderageUtils)

    fun inject(viewModel: ServicesCountryListViewModel)

    fun inject(fragment: ServicesCountryListFragment)

    fun inject(fragment: StoreReceiptFragment)

    fun inject(fragment: AskForMoneyInMonthFragment)

    fun inject(viewModel: ReceiptViewModel)

    // Kotlin picks an overload by the argument's static type at the call site. A reference typed
    // as BaseReceiptFragment reaches this method even if the object's runtime type has its own
    // overload, which leaves that type's extra fields unset.
    fun inject(fragment: BaseReceiptFragment)

    fun inject(fragment: UserReceiptFragment)

    fun inject(fragment: MobileTopupReceiptFragment)

    fun inject(fragment: PagoPaReceiptFragment)

    fun inject(fragment: RedEnvelopeReceiptFragment)

    fun inject(fragment: PagoPaReceiptContentFragment)

    fun inject(fragment: PostalSlipReceiptFragment)

    fun inject(fragment: HelpBottomSheetFragment)

    fun inject(fragmentErrorProfileDialog: ErrorProfileDialogFragment)

    fun inject(fragmentUnauthorized: UnauthorizedDialogFragment)

    fun inject(activity: SelfieAndDocumentActivity)

    // Pairs with selfieFlow() above: that method returns an instance built by the graph, while
    // this one fills an instance built elsewhere.
    fun inject(selfieFlow: SelfieFlow)

    fun inject(dhFlow: DhFlow)

    fun inject(activity: ChargeLinkHandlerActivity)

    // Field injection is the path for the messaging service, so its dependencies are set only once
    // this method has been called on it.
    fun inject(service: RalvivelMessagingService)

    // Dagger implements this builder. Calling build() without application() throws
    // IllegalStateException, because a @BindsInstance parameter is required unless it is marked
    // nullable.
    @Component.Builder
    interface Builder {
        // Binds the exact instance passed, under the Application key only. It is shared by every
        // request for Application in this graph.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): ApplicationComponent

        // This setter is optional when NetworkModule can be constructed without arguments, in
        // which case Dagger creates the module itself. Otherwise build() fails unless a
        // NetworkModule is passed. Setter calls may come in any order before build().
        fun networkModule(networkModule: NetworkModule): Builder
    }
}
