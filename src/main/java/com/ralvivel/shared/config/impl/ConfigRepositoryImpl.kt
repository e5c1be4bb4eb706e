/*
 * Combines several configuration sources into one repository of feature flags and app settings.
 * Most values are passed straight through from the remote config source, and each getter re-reads
 * its source on every access. The two payment Compose switches come instead from the session
 * config, and a local preference can force them on. A few values are repaired on the way out:
 * unknown strings fall back to fixed defaults, and developer preferences can override the
 * navigation tabs and the loyalty mode. initialize() should run before values are read, so that
 * fetched remote values are in place.
 */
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
         * Fallback tab order, used when the developer preference asks for it or when the remote
         * list yields no known tabs.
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
     * Becomes true only after a successful fetch. A failed fetch leaves it false, so a later
     * initialize() call tries again.
     */
    private var isInitialized = false

    override suspend fun initialize() {
        // After one success, further calls return without fetching again.
        if (isInitialized) return

        val success = firebaseConfig.fetchAndActivate()

        if (success) {
            Timber.d("Firebase Remote Config initialized successfully")
            isInitialized = true
        } else {
            Timber.e("Failed to initialize Firebase Remote Config")
        }
    }

    override val skipIbanEnabled: Boolean
        get() = firebaseConfig.getSkipIbanEnabled()

    /**
     * An unrecognised remote string maps to null, which falls back to NONE.
     */
    override val marketingPreferencesLocation: MarketingPreferencesLocation
        get() = MarketingPreferencesLocation.from(
        firebaseConfig.getMarketingPreferencesLocation()
    ) ?: MarketingPreferencesLocation.NONE

    override val defaultTopUpValue: Long
        get() = firebaseConfig.getDefaultTopUpValue()

    override val smsOtpFeedbackEnabled: Boolean
        get() = firebaseConfig.getSmsOtpFeedbackEnabled()

    override val chatBotSupport: Boolean
        get() = firebaseConfig.getChatBotSupport()

    override val chatBotProvider: String
        get() = firebaseConfig.getChatBotProvider()

    override val autofillSkippableErrorEnabled: Boolean
        get() =
        firebaseConfig.getAutofillSkippableErrorEnabled()

    override fun isInvestCreationSelectorEnabled(): Boolean = firebaseConfig.isInvestCreationSelectorEnabled()

    override fun shouldShowMoneyMarketFundWidget(): Boolean = firebaseConfig.shouldShowMoneyMarketFundWidget()

    override fun payButtonExpanded(): Boolean = firebaseConfig.payButtonExpanded()

    override fun isProximitySensorEnabledInPayment(): Boolean =
        firebaseConfig.isProximitySensorEnabledInPayment()

    override fun showRegistrationInvestToggle(): Boolean = firebaseConfig.showRegistrationInvestToggle()

    override fun showNewIbanScreen(): Boolean = firebaseConfig.showNewIbanScreen()

    override fun isLoyaltyAnimationEnabled(): Boolean = firebaseConfig.isLoyaltyAnimationEnabled()

    override val splitPaymentPostReviewEnabled: Boolean
        get() =
        firebaseConfig.getSplitPaymentPostReviewEnabled()

    override fun investSkipSetting(): Boolean = firebaseConfig.investSkipSetting()

    override fun showBusinessUpFreeTopUpChip(): Boolean = firebaseConfig.showBusinessUpFreeTopUpChip()

    override fun isRalvivelPlusEnabled(): Boolean = firebaseConfig.isRalvivelPlusEnabled()

    override fun isRalvivelPlusZeroFeeEnabled(): Boolean =
        firebaseConfig.isRalvivelPlusZeroFeeEnabled()

    override val mainNavigationTabs: List<RootDestination>
        get() {
        // This preference bypasses remote config entirely.
        if (preferences.useDefaultNavigationTabs) {
            return DEFAULT_MAIN_NAVIGATION_TABS
        }

        // Remote names must match enum constant names exactly, and unknown names are dropped. For
        // example, ["PROFILE", "FOO"] gives [PROFILE]. A repeated name is kept each time it
        // appears.
        return firebaseConfig.getMainNavigationTabs()
            .mapNotNull { tabName ->
                RootDestination.values().firstOrNull { it.name == tabName }
            }
            .ifEmpty {
                // Used when the remote list is empty or none of its names match a destination.
                DEFAULT_MAIN_NAVIGATION_TABS
            }
    }

    override val bnplIsEnableInServices: Boolean
        get() = firebaseConfig.isBnplEnableInServices()

    override val loyaltyHomeLayout: String
        get() = firebaseConfig.getLoyaltyHomeLayout()

    override val ralvivelEmployers: List<String>
        get() = firebaseConfig.getRalvivelEmployers()

    override val bnplPaymentLayout: String
        get() = firebaseConfig.getBnplPaymentLayout()

    override val loyaltyUsePointsMode: LoyaltyUsePointsMode
        get() {
        // A developer override applies only if it parses. An unparseable value falls through to
        // remote config rather than to the default.
        preferences.devLoyaltyUsePointsMode?.let { modeString ->
            LoyaltyUsePointsMode.from(modeString)?.let { devMode -> return devMode }
        }

        val modeString = firebaseConfig.getLoyaltyUsePointsMode()
        // If the remote string is not a known mode, the mode defaults to TOGGLE.
        return LoyaltyUsePointsMode.from(modeString) ?: LoyaltyUsePointsMode.TOGGLE
    }

    override val satistagConfig: SatistagConfig
        get() {
        return firebaseConfig.getSatistagConfig()
    }

    override fun showSpareChangeBannerInPostPayment(): Boolean =
        firebaseConfig.showSpareChangeBannerInPostPayment()

    override val botpressVersion: String
        get() = firebaseConfig.getBotpressVersion()

    /**
     * True if the local preference forces it on, whatever the session config says. The session
     * config cannot turn it off once it is forced.
     */
    override fun isStorePaymentComposeEnabled(): Boolean =
        preferences.forceStorePaymentCompose || awsConfig.isStorePaymentComposeEnabled

    /**
     * Same rule as the store switch: the forced preference or the session flag is enough.
     */
    override fun isP2PPaymentComposeEnabled(): Boolean =
        preferences.forceP2PPaymentCompose || awsConfig.isP2PPaymentComposeEnabled

    override val legacyTransactionListEnabled: Boolean
        get() = firebaseConfig.getLegacyTransactionListEnabled()
}
