/*
 * Holds one personal detail shown in periodic review: its kind, display text and confirmation
 * status.
 */
package com.ralvivel.shared.profile.ui.periodic_review

import com.ralvivel.shared.profile.api.models.ProfileReview

data class PersonalDetail(
	val personalDetailType: Type,
	val text: String,
	val confirmationStatus: ProfileReview.ConfirmationStatus
) {
	enum class Type {
		NAME,
		ADDRESS,
		EMAIL,
		PHONE_NUMBER,
		CITIZENSHIP,
	}
}
