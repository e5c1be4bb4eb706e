package com.ralvivel.shared.core.ui.errors

import android.content.Context
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.Gender

/**
 * The localized label shown for a gender, the same one that the signup form offers.
 */
fun Gender.getLabel(context: Context): String = when (this) {
    Gender.M -> context.getString(R.string.signup_namephoto_gender_male)
    Gender.F -> context.getString(R.string.signup_namephoto_gender_female)
}
