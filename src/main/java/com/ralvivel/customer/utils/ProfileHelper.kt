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

@Deprecated(message = "Use ProfileRepository.profileState and ProfileRepository.getProfile() instead", level = DeprecationLevel.WARNING)
object ProfileHelper {

	private var _current: ProfileMeResponse? = null
	val current get() = _current

	/**
	 * With replay = 1, late collectors receive the latest profile immediately.
	 */
	private val _data = MutableSharedFlow<ProfileMeResponse>(replay = 1)
	val data = _data.asSharedFlow()

	var savings: SavingProfileResponse? = null

	var currentSessionUnderageList = listOf<UnderageRequests>()

	fun set(profileMeResponse: ProfileMeResponse) {
		// current is updated before emitting, so it already holds the new profile when collectors
		// of data run.
		_current = profileMeResponse
		_data.tryEmit(profileMeResponse)
	}

	fun getCurrentUserAsContact(): Contact {
		return Contact("", null, current?.id, null, null, null, null, current?.phoneNumber
				?: "", 0, 0, null, null, null, null, false, null, null, null).apply {
			localName = (current?.name + " " + current?.surname)
			images = RemoteImages.from(current?.profilePictures ?: GenericListResponse(false, listOf()))
		}
	}

	fun getCurrentProfileActivationState(): ProfileActivationState? {
		return current?.let { getActivationState(it) }
	}

	/**
	 * Uses the same priority as the first four branches of getActivationState, but ignores account
	 * state and IBAN status, so it returns null where that method could return
	 * VERIFICATION_IN_PROGRESS or FIRST_BUDGET.
	 */
	fun getRequiredActionsActivationState(): ProfileActivationState? {
		if (current?.requiredActions?.contains("verify_iban") == true)
			return ProfileActivationState.BANK_TRANSFER
		if (current?.requiredActions?.contains("sign_mandate") == true)
			return if (current?.account?.state == "ACTIVATION") ProfileActivationState.SIGN_DOCUMENTS else ProfileActivationState.SIGN_SEPA
		if (current?.requiredActions?.contains("selfie_with_id") == true)
			return ProfileActivationState.SELFIE_ID_PHOTO
		if (current?.requiredActions?.contains("tax_codes_requested") == true)
			return ProfileActivationState.TAX_CODE
		return null
	}

	/**
	 * Returns null when the fee is disabled, the amount is missing or there is no profile.
	 */
	fun getFee(): Money? {
		val isFeeEnabled = _current?.isFeeEnabled == true
		val feeAmount = _current?.availability?.overload?.fee?.amount

		if (isFeeEnabled && feeAmount != null) {
			// Falls back to EUR when the account has no currency.
			val feeCurrency = _current?.account?.currency ?: "EUR"
			return Money(feeAmount, feeCurrency)
		}
		return null
	}

	/**
	 * Returns an empty string unless both the address line and the street number are present.
	 */
	fun formatAddress(): String {
		val addressLine1 = current?.address?.addressLine1
		val streetNumber = current?.address?.streetNumber
		if (addressLine1 != null && streetNumber != null) {
			return "$addressLine1, $streetNumber"
		}
		return ""
	}

	fun clear() {
		_current = null
		// Clears the replay so later collectors don't receive the previous profile. Existing
		// collectors get no emission for the clear.
		_data.resetReplayCache()
		savings = null
	}

	fun hasMealVoucherServiceActive(): Boolean = current?.mealVoucher?.status == UserMealVoucherStatus.ENROLLED

	fun hasWelfareFringeServiceActive(): Boolean = current?.welfareFringe?.status == WelfareFringeStatus.ENROLLED

	/**
	 * FAILED also counts as active here.
	 */
	fun hasBnplServiceActive(): Boolean = current?.bnpl?.status in listOf("ONBOARDING", "IN_PROGRESS", "COMPLETED", "FAILED")

	/**
	 * Branches are checked in order and the first match wins, so required actions outrank account
	 * state. A profile needing both verify_iban and sign_mandate yields BANK_TRANSFER.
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

			profile.account?.state == "ACTIVATION" ->
				ProfileActivationState.VERIFICATION_IN_PROGRESS
			profile.account?.state == "BUDGET_FRST" ->
				ProfileActivationState.FIRST_BUDGET
			profile.iban?.isVerificationInProgress == true ->
				ProfileActivationState.IBAN_VERIFICATION_IN_PROGRESS
			profile.isIbanVerificationFailed ->
				ProfileActivationState.IBAN_VERIFICATION_FAILED

			else -> null
		}
	}

	fun getUserEnabledForLoyaltyProgram(): Boolean {
		return (ProfileHelper.current?.loyalty?.status == "ENABLED")
	}

	fun getUserEligibleForLoyaltyProgram(): Boolean {
		return (ProfileHelper.current?.loyalty?.status == "ELIGIBLE")
	}

	fun getUserNotEligibleForLoyaltyProgram(): Boolean {
		return (ProfileHelper.current?.loyalty?.status == "NOT_ELIGIBLE")
	}

	fun isUserInvolvedInLoyaltyProgram(): Boolean {
		return getUserEligibleForLoyaltyProgram() || getUserEnabledForLoyaltyProgram()
	}

	fun isUserEnabledForLoyaltyExtra(): Boolean {
		return (ProfileHelper.current?.loyalty?.bonusFeatures?.budgetStatus == "ENABLED")
	}

	/**
	 * True for ELIGIBLE, ENABLED or DISABLED. False for NOT_ELIGIBLE, a missing status or no
	 * profile.
	 */
	fun isUserInvolvedInLoyaltyProgramOrDisabled(): Boolean {
		return (isUserInvolvedInLoyaltyProgram() || ProfileHelper.current?.loyalty?.status == "DISABLED")
	}

	fun isIdentityDocumentRecoveryRequired(): Boolean {
		// With no profile, the required-actions check is false, so the result is false.
		return ProfileHelper.current?.status != "REGISTRATION"
				&& ProfileHelper.current?.requiredActions?.contains("identity_document_requested") == true
	}

	fun isPeriodicReviewActive(): Boolean {
		return ProfileHelper.current?.requiredActions?.contains("periodic_review") == true
	}
}
