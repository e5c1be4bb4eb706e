/*
 * Immutable birth and citizenship data; gender is the shared Gender type rather than a Char, and
 * birthDate is non-null.
 */
package com.ralvivel.shared.signup.api.models

import com.ralvivel.shared.core.api.models.Gender
import java.time.LocalDate

data class TestBirthDetails(
    val birthDate: LocalDate,
    val birthCity: String,
    val citizenshipCountry: String,
    val gender: Gender,
    val birthCountry: String
)
