/*
 * Holds the remote app configuration that Gson parses from JSON, mapping each property to its JSON
 * key through @SerializedName, and adds a few derived checks on top. The availability checks
 * combine a case-insensitive country whitelist with either an active-service flag from the caller
 * or a suggestion setup read from the matching nested config. isMVAvailableInCountry builds on
 * isCountryInWhiteListForMV and isMVSuggestionEnabled, and the benefit checks mirror this with
 * fringeBenefit. The object is Serializable, so Java serialization can write it as a whole.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.loyalty.LoyaltyProgram
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, so keys missing from the JSON keep these defaults: an empty topUp, an empty list for
 * each whitelist, false for brazeUserIdDiffCheckingEnabled and 10 for fastSignupFailedSeconds.
 * currentLoader is the only var, so it alone can change after parsing. Because the class is
 * Serializable, every nested value must also be serializable, or Java serialization throws
 * NotSerializableException.
 */
data class ConfigurationResponse(
        val sca: Threshold? = null,
        @SerializedName("top_up") val topUp: ConfigTopUp = ConfigTopUp(),
        @SerializedName("mobile_credit") val mobileCredit: ConfigMobileCredit? = null,
        @SerializedName("red_envelope_v2") val redEnvelopeV2: ConfigRedEnvelope? = null,
        @SerializedName("red_envelope_v3") val redEnvelopeV3: ConfigRedEnvelope? = null,
        val discounts: ConfigDiscount? = null,
        val roadtax: RoadTaxConf? = null,
        @SerializedName("days_to_show_services_tab") val daysToShowServicesTab: List<Int> = emptyList(),
        @SerializedName("tutorial_info") val tutorialInfo: ConfigTutorial? = null,
        @SerializedName("current_loader") var currentLoader: String? = null,
        @SerializedName("payment_feedback") val paymentFeedback: String? = null,
        @SerializedName("instagram_sharing_background") val instagramSharingBackground: String? = null,
        @SerializedName("service_languages") val serviceLanguages: List<String> = emptyList(),
        @SerializedName("business_up") val businessUpConfig: BusinessUpConfig? = null,
        @SerializedName("cashback_filter_countries_whitelist") val cashbackFilterCountriesWhitelist: List<String> = emptyList(),
        @SerializedName("meal_voucher_filter_countries_whitelist") val mealVoucherFilterCountriesWhitelist: List<String> = emptyList(),
        @SerializedName("benefit_filter_countries_whitelist") val benefitFilterCountriesWhitelist: List<String> = emptyList(),
        @SerializedName("tabs_alternate") val tabsAlternate: AlternateTabs? = null,
        @SerializedName("fast_signup_enabled") val fastSignupEnabled: Enabled? = null,
        @SerializedName("business_up_negative_balance_fee_threshold") val businessUpFeeThreshold: Long? = null,
        @SerializedName("reactions_v2") val reactionsV2: ReactionOption? = null,
        @SerializedName("reactions_v3") val reactionsV3: ReactionOption? = null,
        @SerializedName("gifs_enabled") val gifsEnabled: Enabled? = null,
        @SerializedName("live_selfie_enabled") val liveSelfieEnabled: Enabled? = null,
        @SerializedName("invite_stores") val inviteStores: InviteStores = InviteStores(defaultConfiguration = Configurations()),
        @SerializedName("notification_center") val notificationCenter: Enabled? = null,
        @SerializedName("contacts_additionals_info_enabled") val contactsAdditionalsInfoEnabled: Enabled? = null,
        @SerializedName("skip_iban_enabled") val skipIbanEnabled: Enabled? = null,
        @SerializedName("loyalty_prompt_hide_above_version") val loyaltyPromptHideAboveVersion: Enabled? = null,
        @SerializedName("liquidity_project_v2") val liquidityProject: LiquidityProject? = null,
        @SerializedName("accepted_identity_documents") val acceptedIdentityDocuments: List<String>? = null,
        @SerializedName("account_takeover_restrictions") val accountTakeoverRestrictions: AccountTakeoverRestrictions? = null,
        @SerializedName("amazon_gift_cards_cashback") val amazonGiftCardsCashback: AmazonGiftCardsCashback? = null,
        @SerializedName("profile_persistence") val profilePersistence: ProfilePersistence? = null,
        @SerializedName("saving_plans") val savingPlans: SavingPlansConfiguration? = null,
        @SerializedName("meal_vouchers") val mealVouchers: MealVoucherConfiguration? = null,
        @SerializedName("welfare_fringe") val fringeBenefit: FringeBenefitConfiguration? = null,
        @SerializedName("flexben") val flexben: FlexbenConfiguration? = null,
        @SerializedName("stores_result_count") val storesResultCount: Int? = null,
        @SerializedName("gift_cards") val giftCardConfiguration: GiftCardConfiguration? = null,
        @SerializedName("terms_conditions_url") val termsConditionsUrl: Map<String, String>? = null,
        @SerializedName("fast_signup_failed_seconds") val fastSignupFailedSeconds: Long? = 10,
        val logging: Logging? = null,
        @SerializedName("braze_user_id_diff_checking_enabled") val brazeUserIdDiffCheckingEnabled: Boolean = false,
        @SerializedName("payment_undo") val paymentUndo: PaymentUndo = PaymentUndo(),
        @SerializedName("loyalty_program") val loyaltyProgram: LoyaltyProgram? = null,
        val invest: Invest? = null,
        @SerializedName("p2n_days_before_refund") val daysBeforeRefund: Int? = null,
        @SerializedName("chatbox") val chatBox: ChatBox? = null,
        val signup: SignupConfiguration? = null,
        @SerializedName("ralvivel_plus") val ralvivelPlus: RalvivelPlus? = null,
        @SerializedName("store_tips") val storeTips: StoreTips? = null,
        val wayfare: WayfareConfigDto? = null,
        @SerializedName("group_collections") val groupCollections: GroupCollections? = null,
        @SerializedName("payment_compose_migration") val paymentComposeMigration: PaymentComposeMigrationDto? = null
) : Serializable {

    // Reads only reactionsV3. When reactionsV3 is null, the safe-call chain yields null and the
    // elvis turns it into an empty list, so callers never receive null.
    fun buildValidReactions(): List<Reaction> = reactionsV3?.options ?: emptyList()

    // Both conditions must hold: the suggestion URL must pass isNotNullOrEmpty and the flag must
    // be exactly true. A null mealVouchers or a null flag therefore makes the result false.
    fun isMVSuggestionEnabled(): Boolean = mealVouchers?.suggestCompanyUrl.isNotNullOrEmpty()
            && mealVouchers?.suggestCompanyEnabled == true

    // Applies the same rule as isMVSuggestionEnabled to fringeBenefit.
    fun isBenefitSuggestionEnabled(): Boolean = fringeBenefit?.suggestCompanyUrl.isNotNullOrEmpty()
            && fringeBenefit?.suggestCompanyEnabled == true

    // Matching ignores case, so a whitelist of ["it"] accepts "IT". An empty whitelist rejects
    // every country.
    fun isCountryInWhiteListForMV(countryCode: String): Boolean =
            mealVoucherFilterCountriesWhitelist.any { it.equals(countryCode, ignoreCase = true) }

    fun isCountryInWhiteListForBenefit(countryCode: String): Boolean =
            benefitFilterCountriesWhitelist.any { it.equals(countryCode, ignoreCase = true) }

    // The whitelist gates everything, and only after it passes does an active service or an
    // enabled suggestion suffice. Example: with whitelist ["IT"], country "it", isServiceActive
    // false and an enabled suggestion with a non-empty URL, the result is true. Country "FR" gives
    // false whatever the other inputs are.
    fun isMVAvailableInCountry(countryCode: String, isServiceActive: Boolean): Boolean =
            isCountryInWhiteListForMV(countryCode) && (isServiceActive || isMVSuggestionEnabled())

    // Mirrors isMVAvailableInCountry, using the benefit whitelist and isBenefitSuggestionEnabled.
    fun isBenefitAvailableInCountry(countryCode: String, isServiceActive: Boolean): Boolean =
            isCountryInWhiteListForBenefit(countryCode) && (isServiceActive || isBenefitSuggestionEnabled())

    companion object {
        // Each const val is inlined into callers at compile time, so a changed value takes effect
        // only after those callers are recompiled.
        const val CONFIG_KEY = "CONFIG_KEY"
        const val ACCEPTED_DOCUMENT_PASSPORT = "PASSPORT"
        const val ACCEPTED_DOCUMENT_DRIVING_LICENSE = "DRIVING_LICENSE"
        const val ACCEPTED_DOCUMENT_IDENTITY_CARD = "IDENTITY_CARD"
    }
}
