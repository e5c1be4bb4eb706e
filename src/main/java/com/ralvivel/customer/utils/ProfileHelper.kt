/*
 * Keeps the signed-in user's profile in one process-wide object, answers questions about it, and
 * converts between the Profile domain model and the ProfileMeResponse DTO in both directions.
 * Callers store a fetched DTO with set, which updates both a synchronously readable value and a
 * replaying flow. Every query in ProfileHelper reads that one shared value, so before set or after
 * clear most of them see null and return null, false or an empty string. toProfileMeResponse walks
 * the Profile tree through private per-type converters and turns empty strings and lists into
 * null. toProfile walks back, turning nulls into empty strings, zeros, false or empty lists and
 * resolving enums by constant name.
 */
package com.ralvivel.customer.utils

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.benefit.fringe.WelfareFringeStatus
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.UserMealVoucherStatus
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.savings.SavingProfileResponse
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.models.underage.UnderageRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.ralvivel.consumer.models.bnpl.BnplDto
import com.ralvivel.consumer.models.dto.benefit.fringe.WelfareFringe
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.MealVoucher
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyLevelDto
import com.ralvivel.consumer.models.dto.profile.AvailabilityInfo
import com.ralvivel.consumer.models.dto.profile.FeeAvailability
import com.ralvivel.consumer.models.dto.profile.Guardian
import com.ralvivel.consumer.models.dto.profile.GuardianInfo
import com.ralvivel.consumer.models.dto.profile.Member
import com.ralvivel.consumer.models.dto.profile.OverloadAvailability
import com.ralvivel.consumer.models.dto.profile.PendingContents
import com.ralvivel.consumer.models.dto.profile.ProfileMeAccountResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeAddressResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeIbanResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMePromoResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeRegistration
import com.ralvivel.consumer.models.dto.profile.Underage
import com.ralvivel.consumer.models.dto.profile.UnderageRelationshipStatus
import com.ralvivel.consumer.models.dto.profile.UnderageStatusEnum
import com.ralvivel.consumer.models.dto.profile.UsageLimit
import com.ralvivel.consumer.models.dto.promo.PromoConditions
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.shared.core.api.models.LoyaltyStatus
import com.ralvivel.shared.loyalty.api.models.Loyalty
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.api.models.ProfilePicture

/**
 * Mutable singleton state shared by every caller in the process. Writes happen only through set,
 * clear and the two public vars, and nothing here synchronises them.
 */
@Deprecated(message = "Use ProfileRepository.profileState and ProfileRepository.getProfile() instead", level = DeprecationLevel.WARNING)
object ProfileHelper {

	/**
	 * Backing value for current. set and clear are the only writers, so it always matches the last
	 * profile passed to set, or null after clear.
	 */
	private var _current: ProfileMeResponse? = null
	val current get() = _current

	/**
	 * replay = 1 keeps only the latest profile, so a collector that starts after set still
	 * receives it at once. Older profiles are dropped.
	 */
	private val _data = MutableSharedFlow<ProfileMeResponse>(replay = 1)
	val data = _data.asSharedFlow()

	/**
	 * Held alongside the profile but never derived from it. Only clear resets it, to null.
	 */
	var savings: SavingProfileResponse? = null

	/**
	 * Plain list that no method here reads. clear does not reset it, so it survives a clear unless
	 * callers replace it.
	 */
	var currentSessionUnderageList = listOf<UnderageRequests>()

	/**
	 * Updates the synchronous value before emitting, so a collector that reads current while
	 * handling the emission already sees the same profile.
	 */
	fun set(profileMeResponse: ProfileMeResponse) {
		_current = profileMeResponse
		_data.tryEmit(profileMeResponse)
	}

	/**
	 * Builds a fresh Contact on each read, so changes made to the returned object are not kept.
	 * Only the id, the phone number (empty when absent), the display name and the pictures come
	 * from the profile; every other constructor argument is a fixed empty, zero, false or null
	 * value.
	 */
	val currentUserAsContact: Contact
		get() = Contact("", "", current?.id, null, null, null, null, current?.phoneNumber
				?: "", 0, 0, null, null, null, null, false, null, null, null).apply {
			// Joins name and surname with one space; for name "A" and surname "B" the result is "A
			// B".
			localName = (current?.name + " " + current?.surname)
			// Falls back to an empty list response when the profile has no pictures, so
			// RemoteImages.from always receives a value.
			images = RemoteImages.from(current?.profilePictures ?: GenericListResponse(false, listOf()))
		}

	/**
	 * The JvmName keeps this function's JVM signature apart from the getter generated for
	 * currentUserAsContact, which would otherwise clash.
	 */
	@JvmName("currentUserAsContactOf")
	fun getCurrentUserAsContact(): Contact = currentUserAsContact

	/**
	 * Recomputed on every read from the current profile, never cached.
	 */
	val currentProfileActivationState: ProfileActivationState? get() = getCurrentProfileActivationState()

	@JvmName("currentProfileActivationStateOf")
	fun getCurrentProfileActivationState(): ProfileActivationState? {
		// Returns null when no profile is set. Otherwise it defers fully to getActivationState,
		// including its account-state and IBAN fallbacks.
		return current?.let { getActivationState(it) }
	}

	/**
	 * Checks only the four required-action tags, in the same precedence as getActivationState, and
	 * skips that method's account-state and IBAN checks. It returns null when no tag matches or no
	 * profile is set.
	 */
	fun getRequiredActionsActivationState(): ProfileActivationState? {
		// Order gives precedence: with requiredActions ["selfie_with_id", "verify_iban"] the first
		// test already matches and the result is BANK_TRANSFER, not SELFIE_ID_PHOTO.
		if (current?.requiredActions?.contains("verify_iban") == true)
			return ProfileActivationState.BANK_TRANSFER
		if (current?.requiredActions?.contains("sign_mandate") == true)
			// The same sign_mandate action maps to two screens: SIGN_DOCUMENTS while the account
			// state is "ACTIVATION", otherwise SIGN_SEPA.
			return if (current?.account?.state == "ACTIVATION") ProfileActivationState.SIGN_DOCUMENTS else ProfileActivationState.SIGN_SEPA
		if (current?.requiredActions?.contains("selfie_with_id") == true)
			return ProfileActivationState.SELFIE_ID_PHOTO
		if (current?.requiredActions?.contains("tax_codes_requested") == true)
			return ProfileActivationState.TAX_CODE
		return null
	}

	/**
	 * Non-null only when the profile reports the fee enabled and the overload availability carries
	 * a fee amount. Any missing link in current.availability.overload.fee gives null.
	 */
	val fee: Money? get() {
		val isFeeEnabled = _current?.isFeeEnabled() == true
		val feeAmount = _current?.availability?.overload?.fee?.amount

		if (isFeeEnabled && feeAmount != null) {
			// A missing account or account currency falls back to "EUR"; for example, amount 150
			// with no currency yields Money(150, "EUR").
			val feeCurrency = _current?.account?.currency ?: "EUR"
			return Money(feeAmount, feeCurrency)
		}
		return null
	}

	/**
	 * Both parts must be present. With addressLine1 "X" and streetNumber "7" the result is "X, 7";
	 * if either is null, or no profile is set, it returns an empty string.
	 */
	fun formatAddress(): String {
		val addressLine1 = current?.address?.addressLine1
		val streetNumber = current?.address?.streetNumber
		if (addressLine1 != null && streetNumber != null) {
			return "$addressLine1, $streetNumber"
		}
		return ""
	}

	/**
	 * Resets the stored profile and the savings data. currentSessionUnderageList is left
	 * unchanged.
	 */
	fun clear() {
		_current = null
		// Clears the replay slot so that later collectors get nothing until the next set.
		// Collectors already running receive no signal and keep the last profile they saw.
		_data.resetReplayCache()
		savings = null
	}

	fun hasMealVoucherServiceActive(): Boolean = current?.mealVoucher?.status == UserMealVoucherStatus.ENROLLED

	fun hasWelfareFringeServiceActive(): Boolean = current?.welfareFringe?.status == WelfareFringeStatus.ENROLLED

	/**
	 * Any of these four status strings counts as active. "HIDDEN", any other value, a missing bnpl
	 * block or no profile all give false.
	 */
	fun hasBnplServiceActive(): Boolean = current?.bnpl?.status in listOf("ONBOARDING", "IN_PROGRESS", "COMPLETED", "FAILED")

	/**
	 * Evaluates the branches top to bottom and returns the first match. Required actions always
	 * outrank account state, and account state outranks the IBAN checks. For example, a profile
	 * whose actions include "tax_codes_requested" and whose account state is "ACTIVATION" gets
	 * TAX_CODE. The method works on the profile passed in, not on current.
	 */
	fun getActivationState(profile: ProfileMeResponse): ProfileActivationState? {
		return when {
			profile.requiredActions.contains("verify_iban") ->
				ProfileActivationState.BANK_TRANSFER

			profile.requiredActions.contains("sign_mandate") ->
				if (profile.account?.state == "ACTIVATION") {
					ProfileActivationState.SIGN_DOCUMENTS
				} else {
					ProfileActivationState.SIGN_SEPA
				}

			profile.requiredActions.contains("selfie_with_id") ->
				ProfileActivationState.SELFIE_ID_PHOTO

			profile.requiredActions.contains("tax_codes_requested") ->
				ProfileActivationState.TAX_CODE

			// Reached only when none of the four action tags is present. The state string matches
			// names produced by toLegacyAccountResponse from the domain AccountState.
			profile.account?.state == "ACTIVATION" ->
				ProfileActivationState.VERIFICATION_IN_PROGRESS
			profile.account?.state == "BUDGET_FRST" ->
				ProfileActivationState.FIRST_BUDGET
			// The == true comparison makes a missing iban, or a null flag, fall through to the
			// next branch instead of matching.
			profile.iban?.isVerificationInProgress == true ->
				ProfileActivationState.IBAN_VERIFICATION_IN_PROGRESS
			// Last check before null. It runs only when the IBAN is not reported as being
			// verified.
			profile.isIbanVerificationFailed() ->
				ProfileActivationState.IBAN_VERIFICATION_FAILED

			else -> null
		}
	}

	/**
	 * Both properties delegate to the functions below, so Kotlin callers use the property and Java
	 * callers use the JvmName-renamed functions, and both get the same answer.
	 */
	val userEnabledForLoyaltyProgram: Boolean get() = getUserEnabledForLoyaltyProgram()

	val userEligibleForLoyaltyProgram: Boolean get() = getUserEligibleForLoyaltyProgram()

	@JvmName("userEnabledForLoyaltyProgramOf")
	fun getUserEnabledForLoyaltyProgram(): Boolean {
		// Compares the raw status string. LoyaltyDto.status is filled from the domain enum's name
		// in toLegacyLoyalty, so the result depends on that constant being named exactly
		// "ENABLED".
		return (ProfileHelper.current?.loyalty?.status == "ENABLED")
	}

	@JvmName("userEligibleForLoyaltyProgramOf")
	fun getUserEligibleForLoyaltyProgram(): Boolean {
		return (ProfileHelper.current?.loyalty?.status == "ELIGIBLE")
	}

	fun getUserNotEligibleForLoyaltyProgram(): Boolean {
		return (ProfileHelper.current?.loyalty?.status == "NOT_ELIGIBLE")
	}

	/**
	 * True for "ELIGIBLE" or "ENABLED". "NOT_ELIGIBLE", "DISABLED", any other value or a missing
	 * loyalty block give false.
	 */
	fun isUserInvolvedInLoyaltyProgram(): Boolean {
		return getUserEligibleForLoyaltyProgram() || getUserEnabledForLoyaltyProgram()
	}

	fun isUserEnabledForLoyaltyExtra(): Boolean {
		return (ProfileHelper.current?.loyalty?.bonusFeatures?.budgetStatus == "ENABLED")
	}

	/**
	 * Extends isUserInvolvedInLoyaltyProgram with "DISABLED", so of the statuses checked here only
	 * "NOT_ELIGIBLE", unknown values and missing data give false.
	 */
	fun isUserInvolvedInLoyaltyProgramOrDisabled(): Boolean {
		return (isUserInvolvedInLoyaltyProgram() || ProfileHelper.current?.loyalty?.status == "DISABLED")
	}

	/**
	 * Both conditions must hold. When no profile is set, the status check passes because null
	 * differs from "REGISTRATION", but the required-actions check fails, so the result is false.
	 */
	fun isIdentityDocumentRecoveryRequired(): Boolean {
		return ProfileHelper.current?.status != "REGISTRATION"
				&& ProfileHelper.current?.requiredActions?.contains("identity_document_requested") == true
	}

	/**
	 * True only when a profile is set and its required actions include "periodic_review".
	 */
	fun isPeriodicReviewActive(): Boolean {
		return ProfileHelper.current?.requiredActions?.contains("periodic_review") == true
	}
}

/**
 * Converts the Profile domain model into the legacy ProfileMeResponse DTO.
 * Empty strings and empty lists become null in the legacy DTO.
 */
@Deprecated(
    "Use Profile domain model directly. This mapper is for migration purposes only.",
    level = DeprecationLevel.WARNING
)
/**
 * Maps one field at a time. Nullable nested blocks stay null and non-null ones go through the
 * matching private converter. requiredActions, birthDate and emailVerified pass through unchanged.
 * Enum fields such as status become their constant name, so ProfileHelper's string comparisons
 * depend on those names.
 */
fun Profile.toProfileMeResponse(): ProfileMeResponse {
    return ProfileMeResponse(
        id = id,
        name = name.takeIf { it.isNotEmpty() },
        surname = surname.takeIf { it.isNotEmpty() },
        satistag = satistag?.takeIf { it.isNotEmpty() },
        phoneNumber = phoneNumber.takeIf { it.isNotEmpty() },
        email = email.takeIf { it.isNotEmpty() },
        emailVerified = emailVerified,
        profilePictures = profilePictures.toLegacyGenericListResponse(),
        taxCode = taxCode.takeIf { it.isNotEmpty() },
        taxCountry = taxCountry.takeIf { it.isNotEmpty() },
        address = address?.toLegacyAddressResponse(),
        account = account?.toLegacyAccountResponse(),
        iban = iban?.toLegacyIbanResponse(),
        birthPlace = birthPlace.takeIf { it.isNotEmpty() },
        birthDate = birthDate,
        gender = gender.takeIf { it.isNotEmpty() },
        birthCountry = birthCountry.takeIf { it.isNotEmpty() },
        citizenship = citizenship.takeIf { it.isNotEmpty() },
        promo = promo?.toLegacyPromoResponse(),
        entitledPromo = entitledPromo?.toLegacyPromoSignupResponse(),
        requiredActions = requiredActions,
        unseenElements = unseenElements.takeIf { it.isNotEmpty() },
        qrCodeIdentifier = qrCodeIdentifier.takeIf { it.isNotEmpty() },
        status = status?.name,
        pendingContents = pendingContents?.toLegacyPendingContents(),
        registration = registration?.toLegacyRegistration(),
        mealVoucher = mealVoucher?.toLegacyMealVoucher(),
        welfareFringe = welfareFringe?.toLegacyWelfareFringe(),
        primaryWallet = primaryWallet?.toLegacyPrimaryWalletType(),
        guardian = guardian?.toLegacyGuardian(),
        underage = underage?.toLegacyUnderage(),
        hotpKey = hotpKey.takeIf { it.isNotEmpty() },
        loyalty = loyalty?.toLegacyLoyalty(),
        availability = availability?.toLegacyAvailabilityInfo(),
        bnpl = bnpl?.toLegacyBnpl()
    )
}

/**
 * An empty picture list gives null, not an empty response, so legacy readers such as
 * currentUserAsContact take their own fallback path. The leading false is the same value every
 * builder in this file passes as the first argument.
 */
private fun List<ProfilePicture>.toLegacyGenericListResponse(): GenericListResponse<ProfilePictureResponse>? {
    return if (isEmpty()) null else {
        GenericListResponse(false, map { it.toLegacyProfilePictureResponse() })
    }
}

/**
 * Field-for-field copy; only the flag is renamed, from isOriginal to original.
 */
private fun ProfilePicture.toLegacyProfilePictureResponse(): ProfilePictureResponse {
    return ProfilePictureResponse(
        url = url,
        width = width,
        height = height,
        original = isOriginal
    )
}

/**
 * Every address part that is an empty string becomes null. That means ProfileHelper.formatAddress
 * returns an empty string when either addressLine1 or streetNumber was empty in the domain model.
 */
private fun Profile.Address.toLegacyAddressResponse(): ProfileMeAddressResponse {
    return ProfileMeAddressResponse(
        addressLine1 = addressLine1.takeIf { it.isNotEmpty() },
        addressLine2 = addressLine2.takeIf { it.isNotEmpty() },
        streetNumber = streetNumber.takeIf { it.isNotEmpty() },
        zip = zip.takeIf { it.isNotEmpty() },
        city = city.takeIf { it.isNotEmpty() },
        district = district.takeIf { it.isNotEmpty() },
        country = country.takeIf { it.isNotEmpty() }
    )
}

/**
 * Amounts and flags are copied as they are. Only the frequency and currency strings are nulled
 * when empty, and the domain AccountState becomes its constant name, which ProfileHelper compares
 * against "ACTIVATION".
 */
private fun Profile.Account.toLegacyAccountResponse(): ProfileMeAccountResponse {
    return ProfileMeAccountResponse(
        topUpMax = topUpMax,
        topUpBalance = topUpBalance,
        topUpBalanceFrequency = topUpBalanceFrequency.takeIf { it.isNotEmpty() },
        balanceWallet = balanceWallet,
        balancePromo = balancePromo,
        balanceSaving = balanceSaving,
        currency = currency.takeIf { it.isNotEmpty() },
        canPay = canPay,
        canReceive = canReceive,
        canChangeTopUp = canChangeTopUp,
        status = status,
        state = state?.name,
        topUpType = topUpType,
        accountTakeoverRestriction = accountTakeoverRestriction,
        hasEverSetBudget = hasEverSetBudget
    )
}

/**
 * Positional constructor call, so the argument order must match ProfileMeIbanResponse's parameter
 * order. The last two parameters are always passed as null.
 */
private fun Profile.Iban.toLegacyIbanResponse(): ProfileMeIbanResponse {
    return ProfileMeIbanResponse(
        id.takeIf { it.isNotEmpty() },
        iban.takeIf { it.isNotEmpty() },
        verified,
        status.takeIf { it.isNotEmpty() },
        bank.takeIf { it.isNotEmpty() },
        branch.takeIf { it.isNotEmpty() },
        null,
        null
    )
}

/**
 * Straight copy with no empty-to-null handling, unlike most converters here.
 */
private fun Profile.Promo.toLegacyPromoResponse(): ProfileMePromoResponse {
    return ProfileMePromoResponse(
        code = code,
        rewardAmount = rewardAmount,
        rewardCurrency = rewardCurrency
    )
}

/**
 * Copies every field unchanged. Only the nested conditions go through their own converter, and
 * only when present.
 */
private fun Profile.EntitledPromo.toLegacyPromoSignupResponse(): PromoSignupResponse {
    return PromoSignupResponse(
        promoCode = promoCode,
        rewardAmount = rewardAmount,
        rewardCurrency = rewardCurrency,
        matchDate = matchDate,
        expirationDate = expirationDate,
        rewardIssuingMode = rewardIssuingMode,
        matchMaxDate = matchMaxDate,
        rewardIssuingMaxDate = rewardIssuingMaxDate,
        conditions = conditions?.toLegacyPromoConditions()
    )
}

private fun Profile.EntitledPromo.PromoConditions.toLegacyPromoConditions(): PromoConditions {
    return PromoConditions(
        budgetSet = budgetSet,
        budgetSetDate = budgetSetDate,
        paymentAmountMin = paymentAmountMin,
        paymentAmount = paymentAmount,
        paymentAmountUnitMin = paymentAmountUnitMin,
        paymentAmountUnit = paymentAmountUnit,
        paymentCountMin = paymentCountMin,
        paymentCount = paymentCount
    )
}

private fun Profile.PendingContents.toLegacyPendingContents(): PendingContents {
    return PendingContents(
        pendingPreAuthorizedPaymentsTokens = pendingPreAuthorizedPaymentsTokens,
        pendingPaymentRequestsIn = pendingPaymentRequestsIn,
        pendingPaymentRequestsOut = pendingPaymentRequestsOut
    )
}

/**
 * Wraps the single position value; the reverse mapping turns a missing position into 0.
 */
private fun Profile.Registration.toLegacyRegistration(): ProfileMeRegistration {
    return ProfileMeRegistration(position = position)
}

/**
 * Only ENROLLED and NOT_ENROLLED have legacy counterparts. Any other status maps to null, and
 * hasMealVoucherServiceActive then returns false.
 */
private fun Profile.MealVoucher.toLegacyMealVoucher(): MealVoucher {
    return MealVoucher(
        voucherTotalAvailableAmountUnit = totalAvailableAmount,
        currency = currency,
        status = when (status) {
            // ENROLLED here is the value that hasMealVoucherServiceActive tests for.
            Profile.MealVoucherStatus.ENROLLED -> UserMealVoucherStatus.ENROLLED
            Profile.MealVoucherStatus.NOT_ENROLLED -> UserMealVoucherStatus.NOT_ENROLLED
            else -> null
        }
    )
}

private fun Profile.WelfareFringe.toLegacyWelfareFringe(): WelfareFringe {
    return WelfareFringe(
        creditTotalAvailableAmountUnit = totalAvailableAmount,
        currency = currency,
        status = when (status) {
            Profile.WelfareFringeStatus.ENROLLED -> WelfareFringeStatus.ENROLLED
            Profile.WelfareFringeStatus.NOT_ENROLLED -> WelfareFringeStatus.NOT_ENROLLED
            else -> null
        }
    )
}

/**
 * The when has no else, so adding a constant to Profile.PrimaryWalletType makes this stop
 * compiling until a mapping is added.
 */
private fun Profile.PrimaryWalletType.toLegacyPrimaryWalletType(): PrimaryWalletType {
    return when (this) {
        Profile.PrimaryWalletType.E_MONEY -> PrimaryWalletType.E_MONEY
        Profile.PrimaryWalletType.MEAL_VOUCHER -> PrimaryWalletType.MEAL_VOUCHER
        Profile.PrimaryWalletType.WELFARE_FRINGE -> PrimaryWalletType.WELFARE_FRINGE
    }
}

/**
 * Converts each underage through toLegacyMember. An empty domain list stays an empty list and is
 * not turned into null.
 */
private fun Profile.Guardian.toLegacyGuardian(): Guardian {
    return Guardian(underages = underages.map { it.toLegacyMember() })
}

/**
 * Unlike toLegacyGenericListResponse, pictures become a plain list, which is null when empty. The
 * underage status and the general status both use the same UnderageStatus mapping.
 * monthlySpendingLimit is converted with toInt and wrapped in UsageLimit only when it is present.
 */
private fun Profile.Member.toLegacyMember(): Member {
    return Member(
        id = id,
        consumerUnderageId = consumerUnderageId.takeIf { it.isNotEmpty() },
        profilePictures = profilePictures.map { it.toLegacyProfilePictureResponse() }.takeIf { it.isNotEmpty() },
        name = name.takeIf { it.isNotEmpty() },
        phoneNumber = phoneNumber.takeIf { it.isNotEmpty() },
        relationshipStatus = relationshipStatus?.let { it.toLegacyUnderageRelationshipStatus() },
        underageStatus = underageStatus?.let { it.toLegacyUnderageStatusEnum() },
        consumerGuardianId = consumerGuardianId.takeIf { it.isNotEmpty() },
        surname = surname.takeIf { it.isNotEmpty() },
        status = status?.toLegacyUnderageStatusEnum(),
        guardianTncSignDate = guardianTncSignDate,
        guardianEnrolling = guardianEnrolling,
        tncSignDate = tncSignDate,
        usageLimit = monthlySpendingLimit?.let { UsageLimit(monthlySpendingLimit = it.toInt()) }
    )
}

/**
 * Exhaustive when without else, so any new relationship status must be added here before this
 * compiles.
 */
private fun Profile.UnderageRelationshipStatus.toLegacyUnderageRelationshipStatus(): UnderageRelationshipStatus {
    return when (this) {
        Profile.UnderageRelationshipStatus.REQUESTED -> UnderageRelationshipStatus.REQUESTED
        Profile.UnderageRelationshipStatus.VERIFIED -> UnderageRelationshipStatus.VERIFIED
        Profile.UnderageRelationshipStatus.GUARDIAN_ACCEPTED -> UnderageRelationshipStatus.GUARDIAN_ACCEPTED
        Profile.UnderageRelationshipStatus.REJECTED -> UnderageRelationshipStatus.REJECTED
    }
}

/**
 * Shared by the underage status and by both status fields of each member. It is exhaustive, with
 * no fallback.
 */
private fun Profile.UnderageStatus.toLegacyUnderageStatusEnum(): UnderageStatusEnum {
    return when (this) {
        Profile.UnderageStatus.REVIEW -> UnderageStatusEnum.REVIEW
        Profile.UnderageStatus.ENABLED -> UnderageStatusEnum.ENABLED
        Profile.UnderageStatus.REJECTED -> UnderageStatusEnum.REJECTED
        Profile.UnderageStatus.DISABLED -> UnderageStatusEnum.DISABLED
        Profile.UnderageStatus.ADULT -> UnderageStatusEnum.ADULT
    }
}

/**
 * Guardians always become a list, possibly empty, while a missing status or guardian info stays
 * null.
 */
private fun Profile.Underage.toLegacyUnderage(): Underage {
    return Underage(
        status = status?.toLegacyUnderageStatusEnum(),
        guardianInfo = guardianInfo?.toLegacyGuardianInfo(),
        guardians = guardians.map { it.toLegacyMember() }
    )
}

private fun Profile.Underage.GuardianInfo.toLegacyGuardianInfo(): GuardianInfo {
    return GuardianInfo(
        guardianPhoneNumber = phoneNumber.takeIf { it.isNotEmpty() },
        guardianName = name.takeIf { it.isNotEmpty() },
        guardianSurname = surname.takeIf { it.isNotEmpty() }
    )
}

/**
 * bonusFeatures is always created, even when budgetStatus is null, so legacy readers never see a
 * null bonusFeatures from this path. isUserEnabledForLoyaltyExtra then compares budgetStatus's
 * constant name with "ENABLED".
 */
private fun Loyalty.toLegacyLoyalty(): LoyaltyDto {
    return LoyaltyDto(
        status = status?.name,
        balance = balance,
        nextPrizeId = nextPrizeId,
        level = level?.toLegacyLoyaltyLevel(),
        bonusFeatures = LoyaltyDto.BonusFeatureDto(
            budgetStatus = budgetStatus?.name
        )
    )
}

/**
 * Positional call: the three nulls fill the three parameters between upperBound and version. The
 * argument order must follow LoyaltyLevelDto's constructor.
 */
private fun LoyaltyLevel.toLegacyLoyaltyLevel(): LoyaltyLevelDto {
    return LoyaltyLevelDto(
        id,
        sequenceNumber,
        name,
        previousLevelId,
        nextLevelId,
        lowerBound,
        upperBound,
        null,
        null,
        null,
        version
    )
}

/**
 * A missing overload block stays null, and ProfileHelper.fee then returns null.
 */
private fun Profile.Availability.toLegacyAvailabilityInfo(): AvailabilityInfo {
    return AvailabilityInfo(
        maxAvailability = maxAvailability,
        overload = overload?.toLegacyOverloadAvailability()
    )
}

private fun Profile.Availability.Overload.toLegacyOverloadAvailability(): OverloadAvailability {
    return OverloadAvailability(
        maxExposure = maxExposure,
        status = status?.name,
        fee = fee?.toFeeAvailability()
    )
}

/**
 * A missing status becomes an empty string rather than null. Going back, toProfileFee finds no
 * constant with that name and yields null again.
 */
private fun Profile.Availability.Fee.toFeeAvailability(): FeeAvailability {
    return FeeAvailability(
        amount = amount,
        status = status?.name ?: ""
    )
}

/**
 * Status becomes a fixed string per constant, and any status outside the five listed becomes null.
 * An empty product list becomes null, the same way pictures are handled.
 */
private fun Profile.Bnpl.toLegacyBnpl(): BnplDto {
    return BnplDto(
        status = when (status) {
            Profile.BnplStatus.HIDDEN -> "HIDDEN"
            Profile.BnplStatus.ONBOARDING -> "ONBOARDING"
            Profile.BnplStatus.COMPLETED -> "COMPLETED"
            Profile.BnplStatus.IN_PROGRESS -> "IN_PROGRESS"
            Profile.BnplStatus.FAILED -> "FAILED"
            else -> null
        },
        products = if (products.isEmpty()) null else {
            GenericListResponse(false, products.map { it.toLegacyBnplProduct() })
        }
    )
}

/**
 * Plain field copy for each product.
 */
private fun Profile.BnplProduct.toLegacyBnplProduct(): BnplDto.Products {
    return BnplDto.Products(
        name = name,
        maxSpendAmount = maxSpendAmount,
        currency = currency
    )
}

/**
 * Reverse conversion: builds the Profile domain model from the legacy ProfileMeResponse DTO.
 * Missing strings become empty, missing numbers become zero and unknown enum names become null.
 */
fun ProfileMeResponse.toProfile(): Profile {
    // Inverse of toProfileMeResponse, but the round trip is not exact. An empty string sent
    // forward becomes null, and null comes back as an empty string. Enum fields are found by exact
    // constant name, so an unknown or missing name gives null rather than failing.
    // requiredActions, birthDate and emailVerified pass through unchanged.
    return Profile(
        id = id,
        name = name ?: "",
        surname = surname ?: "",
        satistag = satistag ?: "",
        phoneNumber = phoneNumber ?: "",
        email = email ?: "",
        emailVerified = emailVerified,
        profilePictures = profilePictures?.data?.map { it.toProfilePicture() } ?: emptyList(),
        taxCode = taxCode ?: "",
        taxCountry = taxCountry ?: "",
        address = address?.toProfileAddress(),
        account = account?.toProfileAccount(),
        iban = iban?.toProfileIban(),
        birthPlace = birthPlace ?: "",
        birthDate = birthDate,
        birthCountry = birthCountry ?: "",
        gender = gender ?: "",
        citizenship = citizenship ?: "",
        qrCodeIdentifier = qrCodeIdentifier ?: "",
        status = Profile.Status.values().firstOrNull { it.name == (status ?: "") },
        requiredActions = requiredActions,
        unseenElements = unseenElements ?: emptyList(),
        promo = promo?.toProfilePromo(),
        entitledPromo = entitledPromo?.toProfileEntitledPromo(),
        pendingContents = pendingContents?.toProfilePendingContents(),
        registration = registration?.toProfileRegistration(),
        mealVoucher = mealVoucher?.toProfileMealVoucher(),
        welfareFringe = welfareFringe?.toProfileWelfareFringe(),
        primaryWallet = Profile.PrimaryWalletType.values().firstOrNull { it.name == (primaryWallet?.name ?: "") },
        guardian = guardian?.toProfileGuardian(),
        underage = underage?.toProfileUnderage(),
        hotpKey = hotpKey ?: "",
        loyalty = loyalty?.toLoyalty(),
        availability = availability?.toProfileAvailability(),
        bnpl = bnpl?.toProfileBnpl()
    )
}

/**
 * A missing url becomes an empty string. original is true only when the legacy flag is exactly
 * true, so null reads as false.
 */
private fun ProfilePictureResponse.toProfilePicture(): ProfilePicture {
    return ProfilePicture(
        url = url ?: "",
        width = width,
        height = height,
        isOriginal = original == true
    )
}

private fun ProfileMeAddressResponse.toProfileAddress(): Profile.Address {
    return Profile.Address(
        addressLine1 = addressLine1 ?: "",
        addressLine2 = addressLine2 ?: "",
        streetNumber = streetNumber ?: "",
        zip = zip ?: "",
        city = city ?: "",
        district = district ?: "",
        country = country ?: ""
    )
}

/**
 * Missing amounts become 0L and missing strings become empty. The three nullable flags compared
 * with == true read null as false. A state string such as "ACTIVATION" maps only if AccountState
 * has a constant with exactly that name.
 */
private fun ProfileMeAccountResponse.toProfileAccount(): Profile.Account {
    return Profile.Account(
        topUpMax = topUpMax ?: 0L,
        topUpBalance = topUpBalance ?: 0L,
        topUpBalanceFrequency = topUpBalanceFrequency ?: "",
        balanceWallet = balanceWallet ?: 0L,
        balancePromo = balancePromo ?: 0L,
        balanceSaving = balanceSaving ?: 0L,
        currency = currency ?: "",
        canPay = canPay,
        canReceive = canReceive,
        canChangeTopUp = canChangeTopUp == true,
        status = status,
        state = Profile.Account.AccountState.values().firstOrNull { it.name == (state ?: "") },
        topUpType = topUpType,
        accountTakeoverRestriction = accountTakeoverRestriction == true,
        hasEverSetBudget = hasEverSetBudget == true
    )
}

/**
 * Every missing string becomes empty, and verified is copied as it is. The two trailing legacy
 * fields that the forward mapper fills with null have no domain counterpart and are dropped.
 */
private fun ProfileMeIbanResponse.toProfileIban(): Profile.Iban {
    return Profile.Iban(
        id = id ?: "",
        iban = iban ?: "",
        verified = verified,
        status = status ?: "",
        bank = bank ?: "",
        branch = branch ?: ""
    )
}

private fun ProfileMePromoResponse.toProfilePromo(): Profile.Promo {
    return Profile.Promo(
        code = code,
        rewardAmount = rewardAmount,
        rewardCurrency = rewardCurrency
    )
}

/**
 * A missing promo code, currency or issuing mode becomes an empty string and a missing reward
 * amount becomes 0L. Dates stay nullable, and conditions are converted only when present.
 */
private fun PromoSignupResponse.toProfileEntitledPromo(): Profile.EntitledPromo {
    return Profile.EntitledPromo(
        promoCode = promoCode ?: "",
        rewardAmount = rewardAmount ?: 0L,
        rewardCurrency = rewardCurrency ?: "",
        matchDate = matchDate,
        expirationDate = expirationDate,
        rewardIssuingMode = rewardIssuingMode ?: "",
        matchMaxDate = matchMaxDate,
        rewardIssuingMaxDate = rewardIssuingMaxDate,
        conditions = conditions?.toProfilePromoConditions()
    )
}

private fun PromoConditions.toProfilePromoConditions(): Profile.EntitledPromo.PromoConditions {
    return Profile.EntitledPromo.PromoConditions(
        budgetSet = budgetSet == true,
        budgetSetDate = budgetSetDate,
        paymentAmountMin = paymentAmountMin ?: 0L,
        paymentAmount = paymentAmount ?: 0L,
        paymentAmountUnitMin = paymentAmountUnitMin ?: 0L,
        paymentAmountUnit = paymentAmountUnit ?: 0L,
        paymentCountMin = paymentCountMin ?: 0L,
        paymentCount = paymentCount ?: 0L
    )
}

/**
 * Each missing counter becomes 0, so the domain model cannot tell an absent count from zero.
 */
private fun PendingContents.toProfilePendingContents(): Profile.PendingContents {
    return Profile.PendingContents(
        pendingPreAuthorizedPaymentsTokens = pendingPreAuthorizedPaymentsTokens ?: 0,
        pendingPaymentRequestsIn = pendingPaymentRequestsIn ?: 0,
        pendingPaymentRequestsOut = pendingPaymentRequestsOut ?: 0
    )
}

private fun ProfileMeRegistration.toProfileRegistration(): Profile.Registration {
    return Profile.Registration(position = position ?: 0L)
}

/**
 * Missing amount and currency become 0L and an empty string. Statuses other than the two mapped
 * ones become null, mirroring the forward converter.
 */
private fun MealVoucher.toProfileMealVoucher(): Profile.MealVoucher {
    return Profile.MealVoucher(
        totalAvailableAmount = voucherTotalAvailableAmountUnit ?: 0L,
        currency = currency ?: "",
        status = when (status) {
            UserMealVoucherStatus.ENROLLED -> Profile.MealVoucherStatus.ENROLLED
            UserMealVoucherStatus.NOT_ENROLLED -> Profile.MealVoucherStatus.NOT_ENROLLED
            else -> null
        }
    )
}

private fun WelfareFringe.toProfileWelfareFringe(): Profile.WelfareFringe {
    return Profile.WelfareFringe(
        totalAvailableAmount = creditTotalAvailableAmountUnit ?: 0L,
        currency = currency ?: "",
        status = when (status) {
            WelfareFringeStatus.ENROLLED -> Profile.WelfareFringeStatus.ENROLLED
            WelfareFringeStatus.NOT_ENROLLED -> Profile.WelfareFringeStatus.NOT_ENROLLED
            else -> null
        }
    )
}

/**
 * A missing underage list becomes an empty list, so the domain guardian always carries a list.
 */
private fun Guardian.toProfileGuardian(): Profile.Guardian {
    return Profile.Guardian(underages = underages?.map { it.toProfileMember() } ?: emptyList())
}

/**
 * The status is matched by name between the two enums, so a legacy constant without a domain twin
 * becomes null.
 */
private fun Underage.toProfileUnderage(): Profile.Underage {
    return Profile.Underage(
        status = Profile.UnderageStatus.values().firstOrNull { it.name == (status?.name ?: "") },
        guardianInfo = guardianInfo?.toProfileGuardianInfo(),
        guardians = guardians?.map { it.toProfileMember() } ?: emptyList()
    )
}

private fun GuardianInfo.toProfileGuardianInfo(): Profile.Underage.GuardianInfo {
    return Profile.Underage.GuardianInfo(
        phoneNumber = guardianPhoneNumber ?: "",
        name = guardianName ?: "",
        surname = guardianSurname ?: ""
    )
}

/**
 * The three status fields are each matched by constant name, so unmatched names become null.
 * guardianEnrolling reads null as false. usageLimit is unwrapped back to its monthlySpendingLimit
 * value, and a missing usageLimit gives null.
 */
private fun Member.toProfileMember(): Profile.Member {
    return Profile.Member(
        id = id,
        consumerUnderageId = consumerUnderageId ?: "",
        profilePictures = profilePictures?.map { it.toProfilePicture() } ?: emptyList(),
        name = name ?: "",
        surname = surname ?: "",
        phoneNumber = phoneNumber ?: "",
        relationshipStatus = Profile.UnderageRelationshipStatus.values()
            .firstOrNull { it.name == (relationshipStatus?.name ?: "") },
        underageStatus = Profile.UnderageStatus.values().firstOrNull { it.name == (underageStatus?.name ?: "") },
        consumerGuardianId = consumerGuardianId ?: "",
        status = Profile.UnderageStatus.values().firstOrNull { it.name == (status?.name ?: "") },
        monthlySpendingLimit = usageLimit?.monthlySpendingLimit,
        guardianTncSignDate = guardianTncSignDate,
        guardianEnrolling = guardianEnrolling == true,
        tncSignDate = tncSignDate
    )
}

/**
 * Loyalty status and budget status are resolved by name from the legacy strings. For example,
 * "ENABLED" maps only if LoyaltyStatus has that constant, and any other value gives null. balance
 * defaults to 0 and nextPrizeId to an empty string.
 */
private fun LoyaltyDto.toLoyalty(): Loyalty {
    return Loyalty(
        status = LoyaltyStatus.values().firstOrNull { it.name == (status ?: "") },
        balance = balance ?: 0,
        nextPrizeId = nextPrizeId ?: "",
        level = level?.toLoyaltyLevel(),
        budgetStatus = Loyalty.BudgetStatus.values().firstOrNull { it.name == (bonusFeatures?.budgetStatus ?: "") }
    )
}

/**
 * id, name, sequenceNumber and version get empty or zero defaults. Bounds and neighbouring level
 * ids stay nullable, and the three legacy fields filled with null going forward are not read.
 */
private fun LoyaltyLevelDto.toLoyaltyLevel(): LoyaltyLevel {
    return LoyaltyLevel(
        id = id ?: "",
        sequenceNumber = sequenceNumber ?: 0,
        name = name ?: "",
        previousLevelId = previousLevelId,
        nextLevelId = nextLevelId,
        lowerBound = lowerBound,
        upperBound = upperBound,
        version = version ?: 0
    )
}

/**
 * A missing maxAvailability becomes 0L, and overload is converted only when present.
 */
private fun AvailabilityInfo.toProfileAvailability(): Profile.Availability {
    return Profile.Availability(
        maxAvailability = maxAvailability ?: 0L,
        overload = overload?.toProfileOverload()
    )
}

private fun OverloadAvailability.toProfileOverload(): Profile.Availability.Overload {
    return Profile.Availability.Overload(
        maxExposure = maxExposure ?: 0L,
        status = Profile.Availability.OverloadStatus.values().firstOrNull { it.name == (status ?: "") },
        fee = fee?.toProfileFee()
    )
}

/**
 * The legacy status is non-null, so it is compared directly. An empty string, which is what the
 * forward mapper writes for a missing status, matches no constant and gives null.
 */
private fun FeeAvailability.toProfileFee(): Profile.Availability.Fee {
    return Profile.Availability.Fee(
        amount = amount,
        status = Profile.Availability.FeeStatus.values().firstOrNull { it.name == status }
    )
}

/**
 * Status strings map back by name, so "HIDDEN" through "FAILED" round-trip and anything else
 * becomes null. Missing products become an empty list.
 */
private fun BnplDto.toProfileBnpl(): Profile.Bnpl {
    return Profile.Bnpl(
        status = Profile.BnplStatus.values().firstOrNull { it.name == (status ?: "") },
        products = products?.data?.map { it.toProfileBnplProduct() } ?: emptyList()
    )
}

/**
 * Plain field copy for each product, the mirror of toLegacyBnplProduct.
 */
private fun BnplDto.Products.toProfileBnplProduct(): Profile.BnplProduct {
    return Profile.BnplProduct(
        name = name,
        maxSpendAmount = maxSpendAmount,
        currency = currency
    )
}
