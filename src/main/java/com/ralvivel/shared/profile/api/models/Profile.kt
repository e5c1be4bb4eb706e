package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.serialization.LocalDateSerializer
import com.ralvivel.shared.loyalty.api.models.Loyalty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * Every property has a default, so a payload missing any key still decodes. A missing string or
 * list reads as empty, the same as one sent empty. LocalDate has no built-in serializer, so
 * birthDate goes through LocalDateSerializer. Several private properties read keys with other
 * names: "flex_plus" fills welfareFringe, "parent" fills guardian, "children" fills underage and
 * "qr_display_key" fills hotpKey. Renaming these properties keeps the wire format, but changing a
 * SerialName does not.
 */
@Serializable
class Profile(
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
    private val promo: com.ralvivel.shared.profile.api.models.Profile.Promo? = null,
    @SerialName("entitled_promo")
    private val entitledPromo: com.ralvivel.shared.profile.api.models.Profile.EntitledPromo? = null,
    @SerialName(value = "pending_contents")
    private val pendingContents: com.ralvivel.shared.profile.api.models.Profile.PendingContents? = null,
    @SerialName(value = REGISTRATION)
    private val registration: Registration? = null,
    @SerialName("meal_voucher")
    private val mealVoucher: MealVoucher? = null,
    @SerialName("flex_plus")
    private val welfareFringe: WelfareFringe? = null,
    @SerialName("primary_wallet")
    private val primaryWallet: PrimaryWalletType? = null,
    @SerialName("parent")
    private val guardian: Guardian? = null,
    @SerialName("children")
    private val underage: Underage? = null,
    @SerialName("qr_display_key")
    private val hotpKey: String = "",
    @SerialName("loyalty_info")
    private val loyalty: Loyalty? = null,
    private val availability: Availability? = null,
    private val bnpl: Bnpl? = null,
) {

    // The action codes are private, so only Profile's own code can match them against
    // requiredActions.
    companion object {
        private const val ACTION_INVALID_IBANS = "not_valid_ibans"
        private const val ACTION_SUPPORT = "support"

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
}
