/*
 * Decodes a user profile payload with kotlinx.serialization into one immutable tree of data
 * classes and enums. It also derives flags from the decoded values. Profile nests every type it
 * needs, including Account, Availability, Bnpl, the promos, Guardian, Underage and the wallets,
 * and each is @Serializable so the generated serializers chain through them. The derived flags are
 * getters with no backing field. They are recomputed on every access and never appear in the
 * encoded form. Nothing changes after decoding, so a different profile means a new instance, for
 * example via copy.
 */
package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.models.LoyaltyStatus
import com.ralvivel.shared.core.api.serialization.DateSerializer
import com.ralvivel.shared.core.api.serialization.LocalDateSerializer
import com.ralvivel.shared.loyalty.api.models.Loyalty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate
import java.util.Date

/**
 * Every property has a default, so a payload missing any key still decodes. A missing string or
 * list reads as empty, the same as one sent empty. LocalDate has no built-in serializer, so
 * birthDate goes through LocalDateSerializer. Several properties read keys with other
 * names: "flex_plus" fills welfareFringe, "parent" fills guardian, "children" fills underage and
 * "qr_display_key" fills hotpKey. Renaming these properties keeps the wire format, but changing a
 * SerialName does not.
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
    @SerialName("promo")
    val promo: com.ralvivel.shared.profile.api.models.Profile.Promo? = null,
    @SerialName("entitled_promo")
    val entitledPromo: com.ralvivel.shared.profile.api.models.Profile.EntitledPromo? = null,
    @SerialName(value = "pending_contents")
    val pendingContents: com.ralvivel.shared.profile.api.models.Profile.PendingContents? = null,
    @SerialName(value = REGISTRATION)
    val registration: Registration? = null,
    @SerialName("meal_voucher")
    val mealVoucher: MealVoucher? = null,
    @SerialName("flex_plus")
    val welfareFringe: WelfareFringe? = null,
    @SerialName("primary_wallet")
    val primaryWallet: PrimaryWalletType? = null,
    @SerialName("parent")
    val guardian: Guardian? = null,
    @SerialName("children")
    val underage: Underage? = null,
    @SerialName("qr_display_key")
    val hotpKey: String = "",
    @SerialName("loyalty_info")
    val loyalty: Loyalty? = null,
    val availability: Availability? = null,
    val bnpl: Bnpl? = null,
) {
    // Blank parts are dropped before joining, so name "Anna" with surname " " gives "Anna", and
    // two blank parts give "".
    val fullName: String
        get() = listOf(name, surname).filter { it.isNotBlank() }.joinToString(" ")

    // A null status, meaning the key was absent, counts as not enabled.
    val isEnabled: Boolean
        get() = status == Status.ENABLE

    // Needs both conditions. With requiredActions ["iban"] the result is true when status is
    // REGISTRATION or null, and false when status is ENABLE, however many registration actions
    // remain.
    val isSignupPending: Boolean
        get() = requiredActions.any { it in REGISTRATION_ACTIONS } && status != Status.ENABLE

    // Reads the profile's own underage record, not any Member; a missing "children" object gives
    // false.
    val isEnabledUnderage: Boolean
        get() = underage?.status == UnderageStatus.ENABLED

    // A leading "support" action marks the user as suspended.
    val isUserSuspended: Boolean
        get() = requiredActions.firstOrNull() == ACTION_SUPPORT

    // Each link in the chain, availability, overload, fee and fee status, may be null, and any
    // null yields false. It does not look at the overload's own status.
    val isFeeEnabled: Boolean
        get() = availability?.overload?.fee?.status == Availability.FeeStatus.AVAILABLE

    // Looks only at the overload status, so it can be true while isFeeEnabled is false.
    val isBusinessUpEnabled: Boolean
        get() = availability?.overload?.status == Availability.OverloadStatus.AVAILABLE

    // An enabled underage never reports this, even when "not_valid_ibans" is among the required
    // actions.
    val isIbanVerificationFailed: Boolean
        get() = !isEnabledUnderage && requiredActions.contains(ACTION_INVALID_IBANS)

    // True as soon as one linked underage is VERIFIED; a null guardian or an empty underages list
    // gives false through the elvis.
    val isGuardianWithDocToSign: Boolean
        get() = guardian?.underages?.any {
            it.relationshipStatus == UnderageRelationshipStatus.VERIFIED
        } ?: false

    val isLoyaltyEnabled: Boolean
        get() = loyalty?.status == LoyaltyStatus.ENABLED

    // ELIGIBLE and ENABLED are separate statuses, so at most one of this and isLoyaltyEnabled
    // holds at a time.
    val isLoyaltyEligible: Boolean
        get() = loyalty?.status == LoyaltyStatus.ELIGIBLE

    // True for either loyalty status; a null loyalty object gives false.
    val isLoyaltyInvolved: Boolean
        get() = isLoyaltyEligible || isLoyaltyEnabled

    companion object {
        private const val ACTION_INVALID_IBANS = "not_valid_ibans"
        private const val ACTION_SUPPORT = "support"
        /**
         * Must stay a compile-time const because it is passed as the SerialName argument for
         * registration.
         */
        private const val REGISTRATION = "registration"

        // Required actions that belong to the registration flow.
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
            "iban",
        )
    }

    // Every field has a default, so an empty object decodes. The raw status string and the typed
    // state are decoded independently, and nothing here keeps them consistent.
    @Serializable
    data class Account(
        val topUpMax: Long = 0L,
        val topUpBalance: Long = 0L,
        val topUpBalanceFrequency: String = "",
        val balanceWallet: Long = 0L,
        val balancePromo: Long = 0L,
        val balanceSaving: Long = 0L,
        val currency: String = "EUR",
        val canPay: Boolean = false,
        val canReceive: Boolean = false,
        val canChangeTopUp: Boolean = false,
        val status: String = "",
        val state: AccountState? = null,
        val topUpType: String = "",
        val accountTakeoverRestriction: Boolean = false,
        val hasEverSetBudget: Boolean = false,
    ) {

        /**
         * Example: wallet 1000 plus promo 250 gives 1250, and adding saving 300 gives 1550 for
         * balanceExtraCashback. Long addition wraps on overflow without an error.
         */
        val balance get() = balanceWallet + balancePromo
        val balanceExtraCashback get() = balance + balanceSaving

        /**
         * With no SerialName on the constants, the JSON value must match the constant name
         * exactly, such as "BUDGET_IDLE".
         */
        @Serializable
        enum class AccountState {
            ACTIVE,
            DILIGENCE,
            ACTIVATION,
            REGISTRATION,
            ENABLE,
            DISABLED,
            BUDGET_FRST,
            BUDGET_LOADING,
            BUDGET_MODIFIED,
            BUDGET_IDLE,
            BUDGET_RESTART,
            ERROR_FREEZE,
            ERROR_REARM,
            ERROR_FRST,
            MANUAL_WITHDRAWAL,
            FULLY_MANAGED
        }
    }

    @Serializable
    data class Address(
        val addressLine1: String = "",
        val addressLine2: String = "",
        val streetNumber: String = "",
        val zip: String = "",
        val city: String = "",
        val district: String = "",
        val country: String = "",
    )

    // isFeeEnabled and isBusinessUpEnabled navigate through this object; a null overload makes
    // both false.
    @Serializable
    data class Availability(
        val maxAvailability: Long = 0,
        val overload: Overload? = null,
    ) {

        @Serializable
        data class Overload(
            val maxExposure: Long = 0,
            val status: OverloadStatus? = null,
            val fee: Fee? = null
        )

        @Serializable
        data class Fee(
            val amount: Long = 0,
            val status: FeeStatus? = null
        )

        /**
         * Holds the same constants as OverloadStatus but is a separate type, so the compiler keeps
         * the fee check from comparing against an overload status.
         */
        @Serializable
        enum class FeeStatus {
            AVAILABLE,
            NOT_AVAILABLE,
        }

        @Serializable
        enum class OverloadStatus {
            AVAILABLE,
            NOT_AVAILABLE,
        }
    }

    // A null status is kept apart from HIDDEN, so the absence of the key can be told from an
    // explicit value.
    @Serializable
    data class Bnpl(
        val status: BnplStatus? = null,
        val products: List<BnplProduct> = emptyList(),
    )

    @Serializable
    data class BnplProduct(
        val name: String = "",
        val maxSpendAmount: Long = 0,
        val currency: String = "EUR",
    )

    @Serializable
    enum class BnplStatus {
        HIDDEN,
        ONBOARDING,
        COMPLETED,
        IN_PROGRESS,
        FAILED,
    }

    /**
     * Every field has a default, so decoding succeeds when keys are missing; an absent currency
     * becomes EUR and absent dates stay null (present ones are parsed by DateSerializer).
     */
    @Serializable
    data class EntitledPromo(
        val promoCode: String = "",
        val rewardAmount: Long = 0,
        val rewardCurrency: String = "EUR",
        @Serializable(with = DateSerializer::class)
        val matchDate: Date? = null,
        @Serializable(with = DateSerializer::class)
        val expirationDate: Date? = null,
        val rewardIssuingMode: String = "",
        @Serializable(with = DateSerializer::class)
        val matchMaxDate: Date? = null,
        @Serializable(with = DateSerializer::class)
        val rewardIssuingMaxDate: Date? = null,
        val conditions: PromoConditions? = null,
    ) {
        /**
         * The fields come in pairs of a Min value and a plain value. Every pair defaults to 0L, so
         * an absent key cannot be told from a zero.
         */
        @Serializable
        data class PromoConditions(
            val budgetSet: Boolean = false,
            @Serializable(DateSerializer::class)
            val budgetSetDate: Date? = null,
            val paymentAmountMin: Long = 0L,
            val paymentAmount: Long = 0L,
            val paymentAmountUnitMin: Long = 0L,
            val paymentAmountUnit: Long = 0L,
            val paymentCountMin: Long = 0L,
            val paymentCount: Long = 0L
        )
    }

    // The verified flag and the status string are decoded separately, and no code here derives one
    // from the other.
    @Serializable
    data class Iban(
        val id: String = "",
        val iban: String = "",
        val verified: Boolean = false,
        val status: String = "",
        val bank: String = "",
        val branch: String = "",
    )

    // Holds the guardian's linked underages, which isGuardianWithDocToSign scans.
    @Serializable
    data class Guardian(
        val underages: List<Member> = emptyList(),
    )

    @Serializable
    data class MealVoucher(
        val totalAvailableAmount: Long = 0L,
        val currency: String = "EUR",
        val status: MealVoucherStatus? = null
    ) {

        /**
         * An empty companion lets extensions be declared on MealVoucher itself, for example
         * MealVoucher.someFactory().
         */
        companion object
    }

    @Serializable
    enum class MealVoucherStatus {
        ENROLLED,
        NOT_ENROLLED,
    }

    // Used in both directions: as an underage in Guardian.underages and as a guardian in
    // Underage.guardians. monthlySpendingLimit stays null when absent, which is distinct from a
    // limit of 0.
    @Serializable
    data class Member(
        val id: String = "",
        val consumerUnderageId: String = "",
        val profilePictures: List<ProfilePicture> = emptyList(),
        val name: String = "",
        val surname: String = "",
        val phoneNumber: String = "",
        val relationshipStatus: UnderageRelationshipStatus? = null,
        val underageStatus: UnderageStatus? = null,
        val consumerGuardianId: String = "",
        val status: UnderageStatus? = null,
        val monthlySpendingLimit: Int? = null,
        @Serializable(with = DateSerializer::class)
        val guardianTncSignDate: Date? = null,
        val guardianEnrolling: Boolean = false,
        @Serializable(with = DateSerializer::class)
        val tncSignDate: Date? = null
    ) {
        // Name and surname joined by a space, skipping blank parts
        val fullName: String
            get() = listOf(name, surname)
                .filterNot { it.isBlank() }
                .joinToString(" ")

        /**
         * Empty companion, kept so extensions can be attached to Member.
         */
        companion object
    }

    @Serializable
    enum class PrimaryWalletType {
        E_MONEY,
        MEAL_VOUCHER,
        WELFARE_FRINGE,
    }

    @Serializable
    data class Promo(
        val code: String = "",
        val rewardAmount: Long = 0L,
        val rewardCurrency: String = "EUR",
    )

    // A missing registration key leaves Profile.registration null, while an empty object gives
    // position 0.
    @Serializable
    data class Registration(
        val position: Long = 0L,
    )

    /**
     * Counts of pending items that have not yet been completed.
     *
     * @property pendingPreAuthorizedPaymentsTokens Count of pending pre-authorized payments tokens.
     * @property pendingPaymentRequestsIn Count of pending incoming payment requests.
     * @property pendingPaymentRequestsOut Count of pending outgoing payment requests.
     */
    @Serializable
    data class PendingContents(
        val pendingPreAuthorizedPaymentsTokens: Int = 0,
        val pendingPaymentRequestsIn: Int = 0,
        val pendingPaymentRequestsOut: Int = 0,
    )

    // The profile's own underage record; its status drives isEnabledUnderage and, through it,
    // isIbanVerificationFailed.
    @Serializable
    data class Underage(
        val status: UnderageStatus? = null,
        val guardianInfo: GuardianInfo? = null,
        val guardians: List<Member> = emptyList(),
    ) {
        @Serializable
        data class GuardianInfo(
            val phoneNumber: String = "",
            val name: String = "",
            val surname: String = "",
        ) {
            // Name and surname joined by a space, skipping blank parts; computed on each access.
            val fullName: String
                get() = listOf(name, surname).filter { it.isNotBlank() }.joinToString(" ")
        }
    }

    // Only ENABLE is tested by isEnabled and isSignupPending; REGISTRATION and DILIGENCE count as
    // not enabled there.
    @Serializable
    enum class Status {
        ENABLE,
        REGISTRATION,
        DILIGENCE,
    }

    @Serializable
    enum class UnderageStatus {
        REVIEW,
        ENABLED,
        REJECTED,
        DISABLED,
        ADULT,
    }

    // isGuardianWithDocToSign reacts only to VERIFIED; REQUESTED, GUARDIAN_ACCEPTED and REJECTED
    // leave it false.
    @Serializable
    enum class UnderageRelationshipStatus {
        REQUESTED,
        VERIFIED,
        GUARDIAN_ACCEPTED,
        REJECTED,
    }

    // Has the same shape as MealVoucher but its own status enum, so the two wallets' statuses
    // cannot be mixed up at compile time.
    @Serializable
    data class WelfareFringe(
        val totalAvailableAmount: Long = 0L,
        val currency: String = "EUR",
        val status: WelfareFringeStatus? = null,
    )

    @Serializable
    enum class WelfareFringeStatus {
        ENROLLED,

        NOT_ENROLLED,
    }
}
