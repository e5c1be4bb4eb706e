/*
 * Holds the user profile that Gson reads from snake_case JSON, and answers yes/no questions about
 * it. Most checks compare the requiredActions strings with the action constants in the companion
 * object. The rest compare nested status fields with enums or the literal "AVAILABLE". Besides its
 * Serializable data, the class keeps two vars of its own, entitledPromo and currentPaymentWallet,
 * which callers can reassign.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.bnpl.BnplDto
import com.ralvivel.consumer.models.dto.benefit.fringe.WelfareFringe
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.MealVoucher
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import java.io.Serializable
import java.time.LocalDate

/**
 * Only id, emailVerified and requiredActions are declared non-null; every other field may be
 * absent, so each derived check guards with safe calls.
 */
data class ProfileMeResponse(
    val id: String,
    val name: String?,
    val surname: String?,
    val satistag: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    val email: String?,
    @SerializedName("email_verified") val emailVerified: Boolean,
    @SerializedName("profile_pictures") val profilePictures: GenericListResponse<ProfilePictureResponse>?,
    @SerializedName("tax_code") val taxCode: String?,
    @SerializedName("tax_country") val taxCountry: String?,
    val address: ProfileMeAddressResponse?,
    val account: ProfileMeAccountResponse?,
    val iban: ProfileMeIbanResponse?,
    @SerializedName("birth_place") val birthPlace: String?,
    @SerializedName("birth_date") val birthDate: LocalDate?,
    val gender: String?,
    @SerializedName("birth_country") val birthCountry: String?,
    val citizenship: String?,
    val promo: ProfileMePromoResponse?,
    @SerializedName("entitled_promo")
    var entitledPromo: PromoSignupResponse?,
    @SerializedName("required_actions")
    val requiredActions: List<String>,
    @SerializedName("unseen_elements") val unseenElements: List<String>?,
    @SerializedName("qr_code_identifier") val qrCodeIdentifier: String?,
    val status: String?, // "ENABLE" / "REGISTRATION" / "DILIGENCE"
    @SerializedName("pending_contents")
    val pendingContents: PendingContents?,
    val registration: ProfileMeRegistration?,
    @SerializedName("meal_voucher") val mealVoucher: MealVoucher?,
    @SerializedName("welfare_fringe") val welfareFringe: WelfareFringe?,
    @SerializedName("primary_wallet") val primaryWallet: PrimaryWalletType?,
    val guardian: Guardian?,
    val underage: Underage?,
    @SerializedName("hotp_key") val hotpKey: String?,
    val loyalty: LoyaltyDto?,
    val availability: AvailabilityInfo?,
    val bnpl: BnplDto?
) : Serializable {
    // The constructor sets this from primaryWallet, but it is a separate var, so reassigning it
    // leaves primaryWallet with the value the server sent.
    var currentPaymentWallet = primaryWallet

    // A null underage makes the comparison null == ENABLED, so this returns false.
    fun isEnabledUnderage() = underage?.status == UnderageStatusEnum.ENABLED
    // Returns Boolean?, not Boolean: null when guardian or its underages list is null, false for
    // an empty list, and true as soon as one entry is VERIFIED.
    fun isGuardianWithDocToSign() = guardian?.underages?.let {
        it.any { underageData ->
            underageData.relationshipStatus == UnderageRelationshipStatus.VERIFIED
        }
    }

    // Signup is pending only if at least one required action is in registrationActions and the
    // status is not ENABLE. For example, ["iban"] with "REGISTRATION" gives true, and the same
    // list with "ENABLE" gives false. A null status counts as not enabled.
    fun isSignupPending() = requiredActions.intersect(registrationActions).isNotEmpty() && status != STATUS_ENABLE

    // Only the first action is checked, so ["iban","support"] gives false, and an empty list gives
    // false through firstOrNull returning null.
    fun isUserSuspended() = requiredActions.firstOrNull() == ACTION_SUPPORT

    // An enabled underage always gets false, whatever the actions are. Otherwise firstOrNull
    // yields either null or the constant "not_valid_ibans" itself, which the extension then tests,
    // so the action may sit anywhere in the list.
    fun isIbanVerificationFailed() = if (isEnabledUnderage()) {
        false
    } else {
        requiredActions.firstOrNull { it == ACTION_INVALID_IBANS }.isNotNullOrBlank()
    }

    // This reads the fee status nested under overload. Any null link in the chain gives false.
    fun isFeeEnabled() = availability?.overload?.fee?.status == "AVAILABLE"

    // Unlike isFeeEnabled, this checks overload's own status, so the fee can be unavailable while
    // this returns true.
    fun isBusinessUpEnabledForUser() = availability?.overload?.status == "AVAILABLE"

    companion object {
        /**
         * These are the exact, case-sensitive strings expected inside required_actions.
         */
        const val ACTION_ADDRESSES = "addresses"
        const val ACTION_TAX_CODES = "tax_codes"
        const val ACTION_FULL_NAMES = "full_names"
        const val ACTION_IDENTITY_DOCUMENT = "identity_document"
        const val ACTION_SKIPPABLE_IBAN = "skippable_iban"
        const val ACTION_IBAN = "iban"
        const val ACTION_SELFIE = "selfie"
        const val ACTION_SELFIE_WITH_ID = "selfie_with_id"
        const val ACTION_SUPPORT = "support"
        const val ACTION_FULL_DB_RESET = "full_db_reset"
        const val ACTION_VERIFY_PHONE_NUMBER = "verify_phone_number"
        const val ACTION_VERIFY_EMAIL = "verify_email"
        const val ACTION_VERIFY_IBAN = "verify_iban"
        const val ACTION_SIGN_MANDATE = "sign_mandate"
        const val ACTION_BIRTH_DETAILS = "birth_details"
        const val ACTION_MULTI_IBAN = "multi_iban"
        const val ACTION_LIVE_SELFIE = "live_selfie"
        const val ACTION_PASSIVE_LIVE_SELFIE = "live_selfie_bribetra"
        const val ACTION_PARENT_INFO = "parent_info"
        const val ACTION_GUARDIAN_DOCUMENT_SIGN = "guardian_document_sign"
        const val ACTION_SIGN_ADULT_T_AND_C = "sign_adult_t_and_c"
        const val ACTION_PROFILE_PICTURE = "profile_picture"
        const val ACTION_PASSIVE_PROFILE_PICTURE = "profile_picture_bribetra"
        const val ACTION_IDENTITY_DOCUMENT_REQUESTED = "identity_document_requested"
        const val ACTION_TAX_CODES_REQUESTED = "tax_codes_requested"
        const val ACTION_ADDRESSES_REQUESTED = "addresses_requested"
        const val ACTION_INVALID_IBANS = "not_valid_ibans"
        const val ACTION_PERIODIC_REVIEW = "periodic_review"
        const val ACTION_SATISTAG = "satistag"

        /**
         * These are the values compared with the status field. Only STATUS_ENABLE is used by the
         * checks above.
         */
        const val STATUS_ENABLE = "ENABLE"
        const val STATUS_REGISTRATION = "REGISTRATION"
        const val STATUS_DILIGENCE = "DILIGENCE"

        /**
         * This subset decides isSignupPending. Actions such as support, verify_phone_number or
         * selfie are left out, so they alone never mark signup as pending.
         */
        private val registrationActions = listOf(
            ACTION_VERIFY_EMAIL,
            ACTION_IDENTITY_DOCUMENT,
            ACTION_FULL_NAMES,
            ACTION_ADDRESSES,
            ACTION_TAX_CODES,
            ACTION_BIRTH_DETAILS,
            ACTION_PROFILE_PICTURE,
            ACTION_PASSIVE_PROFILE_PICTURE,
            ACTION_PARENT_INFO,
            ACTION_SKIPPABLE_IBAN,
            ACTION_IBAN,
            ACTION_SATISTAG
        )

        /**
         * This covers every ACTION_ constant declared above and needs an exact, case-sensitive
         * match. The list is rebuilt on each call.
         */
        fun isSupportedAction(action: String) = listOf(
            ACTION_ADDRESSES,
            ACTION_TAX_CODES,
            ACTION_FULL_NAMES,
            ACTION_VERIFY_EMAIL,
            ACTION_IDENTITY_DOCUMENT,
            ACTION_SKIPPABLE_IBAN,
            ACTION_IBAN,
            ACTION_SELFIE,
            ACTION_SELFIE_WITH_ID,
            ACTION_SUPPORT,
            ACTION_FULL_DB_RESET,
            ACTION_VERIFY_PHONE_NUMBER,
            ACTION_VERIFY_IBAN,
            ACTION_SIGN_MANDATE,
            ACTION_BIRTH_DETAILS,
            ACTION_MULTI_IBAN,
            ACTION_LIVE_SELFIE,
            ACTION_PASSIVE_LIVE_SELFIE,
            ACTION_PARENT_INFO,
            ACTION_GUARDIAN_DOCUMENT_SIGN,
            ACTION_SIGN_ADULT_T_AND_C,
            ACTION_PROFILE_PICTURE,
            ACTION_PASSIVE_PROFILE_PICTURE,
            ACTION_IDENTITY_DOCUMENT_REQUESTED,
            ACTION_TAX_CODES_REQUESTED,
            ACTION_ADDRESSES_REQUESTED,
            ACTION_INVALID_IBANS,
            ACTION_PERIODIC_REVIEW,
            ACTION_SATISTAG
        ).contains(action)
    }
}
