/*
 * Describes the remote configuration source behind ConfigRepositoryImpl. One suspend call fetches
 * and activates remote values, and the plain getters then read the active values synchronously.
 * The repository calls fetchAndActivate() from initialize() and treats a true result as successful
 * initialization. The string results are raw values that the repository parses, or falls back
 * from, itself.
 */
package com.ralvivel.shared.config.impl

import com.ralvivel.shared.config.api.models.SatistagConfig

interface FirebaseConfigDataSource {
    /**
     * Returns whether the fetch and activation succeeded. On false the repository stays
     * uninitialized and retries on its next initialize() call.
     */
    suspend fun fetchAndActivate(): Boolean

    fun getSkipIbanEnabled(): Boolean
    fun getMarketingPreferencesLocation(): String
    fun getDefaultTopUpValue(): Long
    fun getRalvivelEmployers(): List<String>
    fun getAutofillSkippableErrorEnabled(): Boolean
    fun getSmsOtpFeedbackEnabled(): Boolean
    fun getChatBotSupport(): Boolean
    fun payButtonExpanded(): Boolean
    fun getChatBotProvider(): String
    fun isInvestCreationSelectorEnabled(): Boolean
    fun shouldShowMoneyMarketFundWidget(): Boolean
    fun isProximitySensorEnabledInPayment(): Boolean
    fun showRegistrationInvestToggle(): Boolean
    fun showNewIbanScreen(): Boolean
    /**
     * Returns raw tab names. The repository keeps only the names that equal a RootDestination
     * constant name.
     */
    fun getMainNavigationTabs(): List<String>
    fun isLoyaltyAnimationEnabled(): Boolean
    fun getSplitPaymentPostReviewEnabled(): Boolean
    fun investSkipSetting(): Boolean
    fun showBusinessUpFreeTopUpChip(): Boolean
    fun isRalvivelPlusEnabled(): Boolean
    fun isRalvivelPlusZeroFeeEnabled(): Boolean
    fun isBnplEnableInServices(): Boolean
    fun getLoyaltyHomeLayout(): String
    fun getBnplPaymentLayout(): String
    fun getLoyaltyUsePointsMode(): String
    fun getSatistagConfig(): SatistagConfig
    fun showSpareChangeBannerInPostPayment(): Boolean
    fun getBotpressVersion(): String
    fun getPostPaymentRatingLayout(): String
    fun getLegacyTransactionListEnabled(): Boolean
}
