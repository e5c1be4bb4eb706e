package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.models.LoyaltyStatus
import com.ralvivel.shared.loyalty.api.models.Loyalty
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the payload decode to empty or null values
 * instead of failing.
 */
@Serializable
data class Profile(
    val id: String = "",
    val name: String = "",
    val surname: String = "",
    val satistag: String? = null,
    val phoneNumber: String = "",
    val email: String = "",
    val emailVerified: Boolean = false,
    val profilePictures: List<ProfilePicture> = emptyList(),
    val taxCode: String = "",
    val taxCountry: String = "",
    val address: Address? = null,
    val account: Account? = null,
    val iban: Iban? = null,
    val birthPlace: String = "",
    @Serializable(with = LocalDateSerializer::class)
    val birthDate: LocalDate? = null,
    val birthCountry: String = "",
    val gender: String = "",
    val citizenship: String = "",
    val qrCodeIdentifier: String = "",
    val status: Status? = null,
    val requiredActions: List<String> = emptyList(),
    val unseenElements: List<String> = emptyList(),
    val promo: Promo? = null,
    val entitledPromo: EntitledPromo? = null,
    val pendingContents: PendingContents? = null,
    val registration: Registration? = null,
    val mealVoucher: MealVoucher? = null,
    val welfareFringe: WelfareFringe? = null,
    val primaryWallet: PrimaryWalletType? = null,
    val guardian: Guardian? = null,
    val underage: Underage? = null,
    val hotpKey: String = "",
    val loyalty: Loyalty? = null,
    val availability: Availability? = null,
    val bnpl: Bnpl? = null
) {
    /**
     * Blank parts are dropped so no stray space appears: name "Ada" with blank surname gives
     * "Ada"; both blank give "".
     */
    val fullName: String
        get() = listOf(name, surname).filter { it.isNotBlank() }.joinToString(" ")

    val isEnabled: Boolean
        get() = status == Status.ENABLE

    /**
     * Needs both a registration action and a status other than ENABLE, so an enabled profile is
     * never signup-pending even if such actions remain.
     */
    val isSignupPending: Boolean
        get() = requiredActions.any { it in REGISTRATION_ACTIONS } && status != Status.ENABLE

    val isEnabledUnderage: Boolean
        get() = underage?.status == UnderageStatus.ENABLED

    // A leading "support" action marks the user as suspended.
    val isUserSuspended: Boolean
        get() = requiredActions.firstOrNull() == "support"

    /**
     * Any null link in the chain yields false.
     */
    val isFeeEnabled: Boolean
        get() = availability?.overload?.fee?.status == Availability.FeeStatus.AVAILABLE

    val isBusinessUpEnabled: Boolean
        get() = availability?.overload?.status == Availability.OverloadStatus.AVAILABLE

    /**
     * Enabled underage users never count as failed, even when "not_valid_ibans" is present.
     */
    val isIbanVerificationFailed: Boolean
        get() = !isEnabledUnderage && requiredActions.contains("not_valid_ibans")

    /**
     * True if any underage relationship is VERIFIED; a null guardian, null list or empty list
     * gives false.
     */
    val isGuardianWithDocToSign: Boolean
        get() = guardian?.underages?.any {
            it.relationshipStatus == UnderageRelationshipStatus.VERIFIED
        } ?: false

    val isLoyaltyEnabled: Boolean
        get() = loyalty?.status == LoyaltyStatus.ENABLED

    val isLoyaltyEligible: Boolean
        get() = loyalty?.status == LoyaltyStatus.ELIGIBLE

    val isLoyaltyInvolved: Boolean
        get() = isLoyaltyEligible || isLoyaltyEnabled

    companion object {
        // Required actions that mean the signup flow is not finished yet.
        private val REGISTRATION_ACTIONS = listOf(
            "verify_email",
            "identity_document",
            "full_names",
            "addresses",
            "tax_codes",
            "birth_details",
            "profile_picture",
            "profile_picture_bribetra",
            "parent_info",
            "skippable_iban",
            "iban"
        )
    }
}
