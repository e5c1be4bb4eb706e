/*
 * Maps each personal detail type to a localized label, read from the given Context's string
 * resources.
 */
package com.ralvivel.shared.profile.ui.periodic_review

import android.content.Context
import com.ralvivel.consumer.resources.R

fun PersonalDetail.Type.toLabel(context: Context): String {
	// The when covers every enum constant with no else branch, so adding a new Type will not
	// compile until it gets a label here.
	return when (this) {
		PersonalDetail.Type.NAME -> context.getString(R.string.periodic_review_personal_details_name)
		PersonalDetail.Type.ADDRESS -> context.getString(R.string.signup_address_street)
		PersonalDetail.Type.EMAIL -> context.getString(R.string.general_email)
		PersonalDetail.Type.PHONE_NUMBER -> context.getString(R.string.generic_phone_number)
		PersonalDetail.Type.CITIZENSHIP -> context.getString(R.string.plans_invest_onboarding_citizenship_hint)
	}
}
