/*
 * Exposes the app's feature flags and settings from Firebase Remote Config through the
 * FirebaseConfigDataSource interface. Construction registers in-app defaults and fetch settings on
 * the shared Remote Config instance. fetchAndActivate then pulls and activates server values, and
 * every getter reads the currently active value for one key, falling back to the registered
 * default. Simple flags are read directly as Boolean, String or Long. Three getters decode JSON
 * strings with kotlinx.serialization and return an empty list or a default object when decoding
 * fails.
 */
package com.ralvivel.shared.config.impl

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.ralvivel.shared.config.api.models.SatistagConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Scoped as a singleton, so the defaults map and fetch settings are applied once per dependency
 * graph. Firebase.remoteConfig is the default app's shared instance, so these settings also affect
 * any other code that uses it.
 */
@Singleton
class FirebaseConfigDataSourceImpl @Inject constructor() : FirebaseConfigDataSource {

    /**
     * Both setup calls return Tasks that are not awaited, so they finish in the background after
     * construction. Until a fetch has been activated, getters return the values from this map. A
     * key left out of it would read as false, an empty string or 0 instead.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig.apply {
        setDefaultsAsync(
            mapOf(
                SKIP_IBAN_ENABLED_KEY to SKIP_IBAN_ENABLED_DEFAULT_VALUE,
                MARKETING_PREFERENCES_LOCATION_KEY to MARKETING_PREFERENCES_LOCATION_DEFAULT_VALUE,
                DEFAULT_TOP_UP_VALUE_KEY to DEFAULT_TOP_UP_VALUE_DEFAULT_VALUE,
                SMS_OTP_FEEDBACK_ENABLED_KEY to SMS_OTP_FEEDBACK_ENABLED_DEFAULT_VALUE,
                CHAT_BOT_SUPPORT_KEY to CHAT_BOT_SUPPORT_DEFAULT_VALUE,
                AUTOFILL_SKIPPABLE_ERROR_ENABLED_KEY to AUTOFILL_SKIPPABLE_ERROR_ENABLED_DEFAULT_VALUE,
                POST_PAYMENT_RATING_SCENARIO_KEY to POST_PAYMENT_RATING_SCENARIO_DEFAULT_VALUE,
                INVEST_CREATION_BOX_SELECTOR_ENABLED_KEY to INVEST_CREATION_BOX_SELECTOR_ENABLED_DEFAULT_VALUE,
                INVEST_SHOW_MONEY_MARKET_FUND_WIDGET_KEY to INVEST_SHOW_MONEY_MARKET_FUND_WIDGET_DEFAULT_VALUE,
                PAY_BUTTON_EXPANDED_KEY to PAY_BUTTON_EXPANDED_DEFAULT_VALUE,
                CHAT_BOT_PROVIDER_KEY to CHAT_BOT_PROVIDER_VALUE,
                PROXIMITY_SENSOR_PAYMENT_ENABLED_KEY to PROXIMITY_SENSOR_SUPPORT_DEFAULT_VALUE,
                SHOW_NEW_IBAN_SCREEN_KEY to SHOW_NEW_IBAN_SCREEN_VALUE,
                SHOW_REGISTRATION_INVEST_TOGGLE_KEY to SHOW_REGISTRATION_INVEST_TOGGLE_VALUE,
                LOYALTY_ANIMATION_ENABLED_KEY to LOYALTY_ANIMATION_ENABLED_DEFAULT_VALUE,
                SPLIT_PAYMENT_REVIEW_KEY to SPLIT_PAYMENT_REVIEW_DEFAULT_VALUE,
                INVEST_SKIP_SETTINGS_KEY to INVEST_SKIP_SETTINGS_VALUE,
                SHOW_BUSINESS_UP_FREE_TOP_UP_CHIP_KEY to SHOW_BUSINESS_UP_FREE_TOP_UP_CHIP_DEFAULT_VALUE,
                RALVIVEL_PLUS_ENABLED_KEY to RALVIVEL_PLUS_ENABLED_DEFAULT_VALUE,
                RALVIVEL_PLUS_ZERO_FEE_ENABLED_KEY to RALVIVEL_PLUS_ZERO_FEE_ENABLED,
                MAIN_NAVIGATION_TABS_KEY to MAIN_NAVIGATION_TABS_DEFAULT_VALUE,
                ENABLED_BNPL_IN_SERVICES_KEY to ENABLED_BNPL_IN_SERVICES,
                LOYALTY_HOME_LAYOUT_KEY to LOYALTY_HOME_LAYOUT_DEFAULT_VALUE,
                ENABLED_BNPL_IN_SERVICES_KEY to ENABLED_BNPL_IN_SERVICES,
                RALVIVEL_EMPLOYERS_LIST_KEY to RALVIVEL_EMPLOYERS_LIST_DEFAULT_VALUE,
                ENABLED_BNPL_IN_SERVICES_KEY to ENABLED_BNPL_IN_SERVICES,
                BNPL_PAYMENT_LAYOUT_KEY to BNPL_PAYMENT_LAYOUT_DEFAULT_VALUE,
                LOYALTY_USE_POINTS_MODE to LOYALTY_USE_POINTS_MODE_DEFAULT,
                RALVIVEL_EMPLOYERS_LIST_KEY to RALVIVEL_EMPLOYERS_LIST_DEFAULT_VALUE,
                SATISTAG_CONFIG_KEY to SATISTAG_CONFIG_DEFAULT_VALUE,
                SHOW_SPARE_CHANGE_BANNER_PAYMENT_REVIEW_KEY to SHOW_SPARE_CHANGE_BANNER_PAYMENT_REVIEW_VALUE,
                GET_BOTPRESS_VERSION_KEY to GET_BOTPRESS_VERSION_DEFAULT_VALUE,
                LEGACY_TRANSACTION_LIST_ENABLED_KEY to LEGACY_TRANSACTION_LIST_ENABLED_VALUE
            )
        )

        // A fetch repeated within the minimum interval is answered from the locally cached config
        // rather than the network, so calling fetchAndActivate often does not raise request
        // volume. A fetch that runs longer than FETCH_TIMEOUT_IN_SECONDS fails.
        setConfigSettingsAsync(
            remoteConfigSettings {
                fetchTimeoutInSeconds = FETCH_TIMEOUT_IN_SECONDS
                minimumFetchIntervalInSeconds = 43200 //12h
            }
        )
    }

    /**
     * Suspends until the Remote Config Task finishes. The result is true only when newly fetched
     * values were activated. It is false when the active config was already current, and also when
     * the fetch or activation threw; in that case the error is logged and the previously active or
     * default values stay in effect.
     */
    override suspend fun fetchAndActivate(): Boolean {
        return try {
            remoteConfig.fetchAndActivate().await() // fetchAndActivate with try-catch
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch and activate Firebase Remote Config")
            false
        }
    }

    /**
     * Each flag getter reads the active value synchronously and never fetches on its own, so it
     * reflects whatever the last successful fetchAndActivate applied, or the defaults before that.
     */
    override fun getSkipIbanEnabled(): Boolean = remoteConfig.getBoolean(SKIP_IBAN_ENABLED_KEY)

    override fun getMarketingPreferencesLocation(): String = remoteConfig.getString(MARKETING_PREFERENCES_LOCATION_KEY)

    override fun getDefaultTopUpValue(): Long = remoteConfig.getLong(DEFAULT_TOP_UP_VALUE_KEY)

    override fun getSmsOtpFeedbackEnabled(): Boolean = remoteConfig.getBoolean(SMS_OTP_FEEDBACK_ENABLED_KEY)

    override fun getChatBotSupport(): Boolean = remoteConfig.getBoolean(CHAT_BOT_SUPPORT_KEY)

    override fun getChatBotProvider(): String = remoteConfig.getString(CHAT_BOT_PROVIDER_KEY)

    override fun getAutofillSkippableErrorEnabled(): Boolean = remoteConfig.getBoolean(AUTOFILL_SKIPPABLE_ERROR_ENABLED_KEY)

    override fun getPostPaymentRatingLayout(): String = remoteConfig.getString(POST_PAYMENT_RATING_SCENARIO_KEY)

    override fun isInvestCreationSelectorEnabled(): Boolean = remoteConfig.getBoolean(INVEST_CREATION_BOX_SELECTOR_ENABLED_KEY)

    override fun shouldShowMoneyMarketFundWidget() =
        remoteConfig.getBoolean(INVEST_SHOW_MONEY_MARKET_FUND_WIDGET_KEY)

    override fun payButtonExpanded() = remoteConfig.getBoolean(PAY_BUTTON_EXPANDED_KEY)

    override fun isProximitySensorEnabledInPayment(): Boolean = remoteConfig.getBoolean(PROXIMITY_SENSOR_PAYMENT_ENABLED_KEY)

    override fun showNewIbanScreen(): Boolean = remoteConfig.getBoolean(SHOW_NEW_IBAN_SCREEN_KEY)

    override fun showRegistrationInvestToggle(): Boolean =
        remoteConfig.getBoolean(SHOW_REGISTRATION_INVEST_TOGGLE_KEY)

    /**
     * Backed by the remote key loyalty_use_all_points_enabled, so changing this flag on the server
     * means editing that key.
     */
    override fun isLoyaltyAnimationEnabled(): Boolean = remoteConfig.getBoolean(LOYALTY_ANIMATION_ENABLED_KEY)

    override fun getSplitPaymentPostReviewEnabled(): Boolean = remoteConfig.getBoolean(SPLIT_PAYMENT_REVIEW_KEY)

    override fun investSkipSetting(): Boolean = remoteConfig.getBoolean(INVEST_SKIP_SETTINGS_KEY)

    override fun showBusinessUpFreeTopUpChip(): Boolean =
        remoteConfig.getBoolean(SHOW_BUSINESS_UP_FREE_TOP_UP_CHIP_KEY)

    override fun isRalvivelPlusEnabled(): Boolean = remoteConfig.getBoolean(RALVIVEL_PLUS_ENABLED_KEY)

    override fun isRalvivelPlusZeroFeeEnabled(): Boolean = remoteConfig.getBoolean(RALVIVEL_PLUS_ZERO_FEE_ENABLED_KEY)

    /**
     * Expects the value to be a JSON array of strings; for example, ["home","pay"] decodes to a
     * two-item list. Any other content, including the blank registered default, makes
     * decodeFromString throw. The exception is logged and an empty list is returned, so an empty
     * result covers both an unset value and a malformed one.
     */
    override fun getMainNavigationTabs(): List<String> = try {
            val json = remoteConfig.getString(MAIN_NAVIGATION_TABS_KEY)
            Json.decodeFromString<List<String>>(json)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }


    override fun isBnplEnableInServices(): Boolean = remoteConfig.getBoolean(
            ENABLED_BNPL_IN_SERVICES_KEY
        )

    override fun getLoyaltyHomeLayout(): String = remoteConfig.getString(LOYALTY_HOME_LAYOUT_KEY)

    /**
     * Same decoding rule as getMainNavigationTabs: a JSON string array becomes the list, while the
     * blank default or malformed JSON is logged and yields an empty list.
     */
    override fun getRalvivelEmployers(): List<String> = try {
        val json = remoteConfig.getString(RALVIVEL_EMPLOYERS_LIST_KEY)
        Json.decodeFromString<List<String>>(json)
    } catch (e: Exception) {
        Timber.e(e)
        emptyList()
    }

    override fun getBnplPaymentLayout(): String = remoteConfig.getString(
            BNPL_PAYMENT_LAYOUT_KEY
        )

    override fun getLoyaltyUsePointsMode(): String = remoteConfig.getString(LOYALTY_USE_POINTS_MODE)

    /**
     * Decodes the stored JSON into SatistagConfig. The registered default carries isFeatureActive
     * and isRegistrationActive, both false. The plain Json instance rejects keys the class does
     * not declare, so a server value that adds a field, or any malformed JSON, is logged and
     * replaced by SatistagConfig() built from its constructor defaults.
     */
    override fun getSatistagConfig(): SatistagConfig = try {
            val json = remoteConfig.getString(SATISTAG_CONFIG_KEY)
            Json.decodeFromString<SatistagConfig>(json)
        } catch (e: Exception) {
            Timber.e(e)
            SatistagConfig()
        }

    override fun showSpareChangeBannerInPostPayment(): Boolean =
        remoteConfig.getBoolean(SHOW_SPARE_CHANGE_BANNER_PAYMENT_REVIEW_KEY)

    override fun getBotpressVersion(): String = remoteConfig.getString(GET_BOTPRESS_VERSION_KEY)

    /**
     * The default is the string "true" rather than a Boolean. getBoolean parses it, so the flag
     * reads as true until the server supplies another value.
     */
    override fun getLegacyTransactionListEnabled(): Boolean = remoteConfig.getBoolean(LEGACY_TRANSACTION_LIST_ENABLED_KEY)

    companion object {
        // Upper bound in seconds for one fetch attempt, applied through remoteConfigSettings in
        // the setup block.
        const val FETCH_TIMEOUT_IN_SECONDS = 10L

        const val SKIP_IBAN_ENABLED_KEY = "skip_iban_enabled"
        const val SKIP_IBAN_ENABLED_DEFAULT_VALUE = false

        const val MARKETING_PREFERENCES_LOCATION_KEY = "marketing_preferences_location"
        const val MARKETING_PREFERENCES_LOCATION_DEFAULT_VALUE = ""

        const val DEFAULT_TOP_UP_VALUE_KEY = "default_top_up_value"
        const val DEFAULT_TOP_UP_VALUE_DEFAULT_VALUE = 0L

        const val SMS_OTP_FEEDBACK_ENABLED_KEY = "sms_otp_feedback"
        const val SMS_OTP_FEEDBACK_ENABLED_DEFAULT_VALUE = false

        const val CHAT_BOT_SUPPORT_KEY = "chatbox_support"
        const val CHAT_BOT_SUPPORT_DEFAULT_VALUE = false

        const val AUTOFILL_SKIPPABLE_ERROR_ENABLED_KEY = "autofill_skippable_error_enabled"
        const val AUTOFILL_SKIPPABLE_ERROR_ENABLED_DEFAULT_VALUE = true

        const val POST_PAYMENT_RATING_SCENARIO_KEY = "post_payment_rating_flow_scenario"
        const val POST_PAYMENT_RATING_SCENARIO_DEFAULT_VALUE = ""

        const val INVEST_CREATION_BOX_SELECTOR_ENABLED_KEY =
            "invest_creation_box_selector_enabled"
        const val INVEST_CREATION_BOX_SELECTOR_ENABLED_DEFAULT_VALUE = true

        const val INVEST_SHOW_MONEY_MARKET_FUND_WIDGET_KEY =
            "invest_show_money_market_fund_widget"
        const val INVEST_SHOW_MONEY_MARKET_FUND_WIDGET_DEFAULT_VALUE = true

        const val PAY_BUTTON_EXPANDED_KEY = "pay_button_expanded"
        const val PAY_BUTTON_EXPANDED_DEFAULT_VALUE = true

        const val CHAT_BOT_PROVIDER_KEY = "chatbot_provider"
        // String flags such as this one are returned verbatim by their getters, so callers compare
        // against literal values like indigo, and an unrecognised server value reaches them
        // unchanged.
        const val CHAT_BOT_PROVIDER_VALUE = "indigo"

        const val PROXIMITY_SENSOR_PAYMENT_ENABLED_KEY = "proximity_sensor_payment_enabled"
        const val PROXIMITY_SENSOR_SUPPORT_DEFAULT_VALUE = false

        const val SHOW_NEW_IBAN_SCREEN_KEY = "show_new_iban_screen"
        const val SHOW_NEW_IBAN_SCREEN_VALUE = true

        const val SHOW_REGISTRATION_INVEST_TOGGLE_KEY = "show_registration_invest_toggle"
        const val SHOW_REGISTRATION_INVEST_TOGGLE_VALUE = false

        const val LOYALTY_ANIMATION_ENABLED_KEY = "loyalty_use_all_points_enabled"
        const val LOYALTY_ANIMATION_ENABLED_DEFAULT_VALUE = false

        const val SPLIT_PAYMENT_REVIEW_KEY = "split_payment_review"
        const val SPLIT_PAYMENT_REVIEW_DEFAULT_VALUE = false

        const val INVEST_SKIP_SETTINGS_KEY = "invest_skip_settings"
        const val INVEST_SKIP_SETTINGS_VALUE = false

        const val SHOW_BUSINESS_UP_FREE_TOP_UP_CHIP_KEY = "show_business_up_free_chip"
        const val SHOW_BUSINESS_UP_FREE_TOP_UP_CHIP_DEFAULT_VALUE = false

        const val RALVIVEL_PLUS_ENABLED_KEY = "ralvivel_plus_enabled"
        const val RALVIVEL_PLUS_ENABLED_DEFAULT_VALUE = false

        const val RALVIVEL_PLUS_ZERO_FEE_ENABLED_KEY = "ralvivel_plus_zero_fees_enabled"
        const val RALVIVEL_PLUS_ZERO_FEE_ENABLED = false

        const val MAIN_NAVIGATION_TABS_DEFAULT_VALUE = ""
        const val MAIN_NAVIGATION_TABS_KEY = "main_navigation_tabs"

        const val ENABLED_BNPL_IN_SERVICES_KEY = "enable_bnpl_in_service_list"
        const val ENABLED_BNPL_IN_SERVICES = false

        const val LOYALTY_HOME_LAYOUT_KEY = "loyalty_homepage_layout"
        const val LOYALTY_HOME_LAYOUT_DEFAULT_VALUE = "legacy"

        const val RALVIVEL_EMPLOYERS_LIST_KEY = "ralvivel_employers_list"
        const val RALVIVEL_EMPLOYERS_LIST_DEFAULT_VALUE = ""

        const val BNPL_PAYMENT_LAYOUT_KEY = "bnpl_payment_layout"
        const val BNPL_PAYMENT_LAYOUT_DEFAULT_VALUE = "tabs_layout"

        const val LOYALTY_USE_POINTS_MODE = "loyalty_use_points_mode"
        const val LOYALTY_USE_POINTS_MODE_DEFAULT = "toggle"

        const val SATISTAG_CONFIG_KEY = "satistag_config"
        // Stored as JSON text in the same shape as the server value. getSatistagConfig decodes it
        // on every call rather than caching the result.
        const val SATISTAG_CONFIG_DEFAULT_VALUE = "{\"isFeatureActive\":false,\"isRegistrationActive\":false}"

        const val SHOW_SPARE_CHANGE_BANNER_PAYMENT_REVIEW_KEY = "show_spare_change_banner_payment_review"
        const val SHOW_SPARE_CHANGE_BANNER_PAYMENT_REVIEW_VALUE = false

        const val GET_BOTPRESS_VERSION_KEY = "botpress_version"
        const val GET_BOTPRESS_VERSION_DEFAULT_VALUE = "3.5"

        const val LEGACY_TRANSACTION_LIST_ENABLED_KEY = "legacy_transaction_list_enabled"
        const val LEGACY_TRANSACTION_LIST_ENABLED_VALUE = "true"
    }
}
