/*
 * Immutable snapshot of the birth-details form, deriving display text and button enablement from
 * its fields.
 */
package com.ralvivel.consumer.signup.birth.model

import com.ralvivel.customer.utils.toFormattedString
import java.time.LocalDate

data class BirthDetailsState(
    val isLoading: Boolean = false,
    val gender: String = "",
    val city: String = "",
    val country: String = "",
    val birthDate: LocalDate? = null,
    val citizenship: String = ""
) {
    /**
     * Empty when no date is set, otherwise the date run through toFormattedString.
     */
    val birthday: String
        get() = birthDate?.toFormattedString() ?: ""

    /**
     * True only when not loading and all five fields are filled; an empty citizenship alone keeps
     * it false.
     */
    val nextButtonEnabled: Boolean
        get() = !isLoading &&
                gender.isNotEmpty() &&
                city.isNotEmpty() &&
                country.isNotEmpty() &&
                birthDate != null &&
                citizenship.isNotEmpty()
}
