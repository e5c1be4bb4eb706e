/*
 * Holds a user profile as read from snake_case JSON through Gson, with nested DTOs for address,
 * account, wallets, promotions, loyalty and other sections. Annotated properties take their JSON
 * key from the annotation, and the rest use the property name as written. Every property is
 * nullable, so a key that is absent or set to null simply leaves that property null.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import java.time.LocalDate

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use to build the object before filling in the fields it finds.
 * Reading birth_date into LocalDate requires a LocalDate type adapter on the Gson instance,
 * because Gson has none built in.
 */
internal data class ProfileDto(
    val id: String? = null,
    val name: String? = null,
    val surname: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    val email: String? = null,

    @SerializedName("email_verified")
    val emailVerified: Boolean? = null,

    @SerializedName("profile_pictures")
    val profilePictures: PaginatedListDto<ProfilePictureDto>? = null,

    @SerializedName("tax_code")
    val taxCode: String? = null,

    @SerializedName("tax_country")
    val taxCountry: String? = null,

    val address: ProfileAddressDto? = null,
    val account: ProfileAccountDto? = null,
    val iban: ProfileMeIbanDto? = null,

    @SerializedName("birth_place")
    val birthPlace: String? = null,

    @SerializedName("birth_date")
    val birthDate: LocalDate? = null,

    @SerializedName("birth_country")
    val birthCountry: String? = null,

    val gender: String? = null,
    val citizenship: String? = null,

    @SerializedName("qr_code_identifier")
    val qrCodeIdentifier: String? = null,

    val status: String? = null,

    @SerializedName("required_actions")
    val requiredActions: List<String>? = null,

    @SerializedName("unseen_elements")
    val unseenElements: List<String>? = null,

    val promo: ProfilePromoDto? = null,

    @SerializedName("entitled_promo")
    val entitledPromo: EntitledPromoDto? = null,

    @SerializedName("pending_contents")
    val pendingContents: PendingContentsDto? = null,

    val registration: RegistrationDto? = null,

    @SerializedName("meal_voucher")
    val mealVoucher: MealVoucherDto? = null,

    @SerializedName("welfare_fringe")
    val welfareFringe: WelfareFringeDto? = null,

    @SerializedName("primary_wallet")
    val primaryWallet: String? = null,

    val guardian: GuardianDto? = null,
    val underage: UnderageDto? = null,

    @SerializedName("hotp_key")
    val hotpKey: String? = null,

    val loyalty: LoyaltyDto? = null,
    val availability: AvailabilityDto? = null,
    val bnpl: BnplDto? = null,
)
