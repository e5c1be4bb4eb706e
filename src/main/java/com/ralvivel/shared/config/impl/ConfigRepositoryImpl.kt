package com.ralvivel.shared.config.impl

import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.config.api.models.LoyaltyUsePointsMode
import com.ralvivel.shared.config.api.models.MarketingPreferencesLocation
import com.ralvivel.shared.config.api.models.SatistagConfig
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
internal class ConfigRepositoryImpl @Inject constructor(
    private val firebaseConfig: FirebaseConfigDataSource,
    private val awsConfig: AwsConfigDataSource,
    private val preferences: PreferencesDataSource
) : ConfigRepository {

    companion object {
        /**
         * Used when the preference forces defaults or when no remote entry names a known tab.
         */
        val DEFAULT_MAIN_NAVIGATION_TABS: List<RootDestination> = listOf(
            RootDestination.PROFILE,
            RootDestination.SERVICES,
            RootDestination.INVITES,
            RootDestination.INVEST,
            RootDestination.LOYALTY
        )
    }

    /**
     * Set only after a successful fetch, so a failed initialize() can run the fetch again on the
     * next call.
     */
    private var isInitialized = false

    /**
     * Does nothing after the first success. A failure only logs an error and leaves the flag
     * false.
     */
    override suspend fun initialize() {
        if (isInitialized) return

        val success = firebaseConfig.fetchAndActivate()

        if (success) {
            Timber.d("Firebase Remote Config initialized successfully")
            isInitialized = true
        } else {
            Timber.e("Failed to initialize Firebase Remote Config")
        }
    }

    override fun getSkipIbanEnabled(): Boolean = firebaseConfig.getSkipIbanEnabled()

    /**
     * An unrecognised remote value becomes NONE instead of null.
     */
    override fun getMarketingPreferencesLocation(): MarketingPreferencesLocation = MarketingPreferencesLocation.from(
        firebaseConfig.getMarketingPreferencesLocation()
    ) ?: MarketingPreferencesLocation.NONE

    override fun getDefaultTopUpValue(): Long = firebaseConfig.getDefaultTopUpValue()

    override fun getSmsOtpFeedbackEnabled(): Boolean = firebaseConfig.getSmsOtpFeedbackEnabled()

    override fun getChatBotSupport(): Boolean = firebaseConfig.getChatBotSupport()

    override fun getChatBotProvider(): String = firebaseConfig.getChatBotProvider()

    override fun getAutofillSkippableErrorEnabled(): Boolean =
        firebaseConfig.getAutofillSkippableErrorEnabled()

    override fun isInvestCreationSelectorEnabled(): Boolean = firebaseConfig.isInvestCreationSelectorEnabled()

    override fun shouldShowMoneyMarketFundWidget(): Boolean = firebaseConfig.shouldShowMoneyMarketFundWidget()

    override fun payButtonExpanded(): Boolean = firebaseConfig.payButtonExpanded()

    override fun isProximitySensorEnabledInPayment(): Boolean =
        firebaseConfig.isProximitySensorEnabledInPayment()

    override fun showRegistrationInvestToggle(): Boolean = firebaseConfig.showRegistrationInvestToggle()

    override fun showNewIbanScreen(): Boolean = firebaseConfig.showNewIbanScreen()

    override fun isLoyaltyAnimationEnabled(): Boolean = firebaseConfig.isLoyaltyAnimationEnabled()

    override fun getSplitPaymentPostReviewEnabled(): Boolean =
        firebaseConfig.getSplitPaymentPostReviewEnabled()

    override fun investSkipSetting(): Boolean = firebaseConfig.investSkipSetting()

    override fun showBusinessUpFreeTopUpChip(): Boolean = firebaseConfig.showBusinessUpFreeTopUpChip()

    override fun isRalvivelPlusEnabled(): Boolean = firebaseConfig.isRalvivelPlusEnabled()

    override fun isRalvivelPlusZeroFeeEnabled(): Boolean =
        firebaseConfig.isRalvivelPlusZeroFeeEnabled()

    override fun getMainNavigationTabs(): List<RootDestination> {
        // The local preference overrides remote config entirely.
        if (preferences.useDefaultNavigationTabs) {
            return DEFAULT_MAIN_NAVIGATION_TABS
        }

        // Names must match enum names exactly. Unknown names are dropped and duplicates are kept.
        // For example, ["PROFILE", "foo", "INVEST"] gives [PROFILE, INVEST]. If nothing matches,
        // the defaults are used.
        return firebaseConfig.getMainNavigationTabs()
            .mapNotNull { tabName ->
                RootDestination.values().firstOrNull { it.name == tabName }
            }
            .ifEmpty {
                DEFAULT_MAIN_NAVIGATION_TABS
            }
    }

    override fun getBnplIsEnableInServices(): Boolean = firebaseConfig.isBnplEnableInServices()

    override fun getLoyaltyHomeLayout(): String = firebaseConfig.getLoyaltyHomeLayout()

    override fun getRalvivelEmployers(): List<String> = firebaseConfig.getRalvivelEmployers()

    override fun getBnplPaymentLayout(): String = firebaseConfig.getBnplPaymentLayout()

    override fun getLoyaltyUsePointsMode(): LoyaltyUsePointsMode {
        // A dev override applies only if it parses. An unparseable override falls through to the
        // remote value.
        preferences.devLoyaltyUsePointsMode?.let { modeString ->
            LoyaltyUsePointsMode.from(modeString)?.let { devMode -> return devMode }
        }

        val modeString = firebaseConfig.getLoyaltyUsePointsMode()
        // An unknown or empty remote value falls back to TOGGLE.
        return LoyaltyUsePointsMode.from(modeString) ?: LoyaltyUsePointsMode.TOGGLE
    }

    override fun getSatistagConfig(): SatistagConfig? {
        return firebaseConfig.getSatistagConfig()
    }

    override fun showSpareChangeBannerInPostPayment(): Boolean =
        firebaseConfig.showSpareChangeBannerInPostPayment()

    override fun getBotpressVersion(): String = firebaseConfig.getBotpressVersion()

    /**
     * The local force flag can only switch Compose on. When it is false, the AWS value decides.
     */
    override fun isStorePaymentComposeEnabled(): Boolean =
        preferences.forceStorePaymentCompose || awsConfig.isStorePaymentComposeEnabled

    override fun isP2PPaymentComposeEnabled(): Boolean =
        preferences.forceP2PPaymentCompose || awsConfig.isP2PPaymentComposeEnabled

    override fun getLegacyTransactionListEnabled(): Boolean = firebaseConfig.getLegacyTransactionListEnabled()
}
