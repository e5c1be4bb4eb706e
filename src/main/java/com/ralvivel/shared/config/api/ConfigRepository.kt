/*
 * Declares one source of feature switches and settings that callers read synchronously through
 * properties and no-argument functions. initialize() is the only suspending member. Most values
 * are plain Boolean, String, Long or list types, while a few come as the typed models below.
 */
package com.ralvivel.shared.config.api

import com.ralvivel.shared.config.api.models.LoyaltyUsePointsMode
import com.ralvivel.shared.config.api.models.MarketingPreferencesLocation
import com.ralvivel.shared.config.api.models.SatistagConfig
import com.ralvivel.shared.core.api.models.RootDestination

interface ConfigRepository {
    suspend fun initialize()
    val ralvivelEmployers: List<String>
    fun isLoyaltyAnimationEnabled(): Boolean
    fun isRalvivelPlusEnabled(): Boolean
    fun isRalvivelPlusZeroFeeEnabled(): Boolean
    val smsOtpFeedbackEnabled: Boolean
    val defaultTopUpValue: Long
    val loyaltyHomeLayout: String
    fun showSpareChangeBannerInPostPayment(): Boolean
    fun shouldShowMoneyMarketFundWidget(): Boolean
    /**
     * The type is non-null, but LoyaltyUsePointsMode.from() returns null for unknown text, so an
     * implementation must pick a fallback itself.
     */
    val loyaltyUsePointsMode: LoyaltyUsePointsMode
    fun isStorePaymentComposeEnabled(): Boolean
    fun isP2PPaymentComposeEnabled(): Boolean
    fun payButtonExpanded(): Boolean
    val skipIbanEnabled: Boolean
    val autofillSkippableErrorEnabled: Boolean
    /**
     * MarketingPreferencesLocation.from() can also return null, so any mapping here needs the same
     * kind of fallback.
     */
    val marketingPreferencesLocation: MarketingPreferencesLocation
    val legacyTransactionListEnabled: Boolean
    val splitPaymentPostReviewEnabled: Boolean
    val bnplPaymentLayout: String
    val bnplIsEnableInServices: Boolean
    fun showBusinessUpFreeTopUpChip(): Boolean
    fun isInvestCreationSelectorEnabled(): Boolean
    fun isProximitySensorEnabledInPayment(): Boolean
    val chatBotProvider: String
    val botpressVersion: String
    val chatBotSupport: Boolean
    fun investSkipSetting(): Boolean
    fun showRegistrationInvestToggle(): Boolean
    fun showNewIbanScreen(): Boolean
    val satistagConfig: SatistagConfig
    val mainNavigationTabs: List<RootDestination>
}
