/*
 * Sealed set of inputs for the birth-details flow, covering gender, citizenship, birth city,
 * country and date, plus the next-button press. Being sealed, a when over it can be exhaustive.
 */
package com.ralvivel.consumer.signup.birth.model

import com.ralvivel.consumer.signup.CountryItem
import java.time.LocalDate

sealed interface BirthDetailsAction {
    /**
     * Init has no payload, so data object gives it value equality and a readable toString.
     */
    data object Init : BirthDetailsAction
    data class SelectGender(val gender: String) : BirthDetailsAction
    data class SelectCitizenship(val citizenship: String) : BirthDetailsAction
    data class SelectBirthCity(val city: String) : BirthDetailsAction
    data class SelectBirthDate(val birthDate: LocalDate) : BirthDetailsAction
    data class BirthCity(val city: String) : BirthDetailsAction
    data class BirthCountry(val countryId: String) : BirthDetailsAction
    data object NextButtonPressed : BirthDetailsAction
    /**
     * Carries the full country list with the long-click.
     */
    data class TitleLongClicked(val countries: List<CountryItem>) : BirthDetailsAction
}
