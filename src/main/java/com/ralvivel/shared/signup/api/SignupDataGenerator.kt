/*
 * Declares the contract for producing synthetic signup test data: single values such as names,
 * dates, cities and bank or tax codes, plus composite personal-details and address objects.
 */
package com.ralvivel.shared.signup.api

import com.ralvivel.shared.signup.api.models.TestAddress
import com.ralvivel.shared.signup.api.models.TestBirthDetails
import java.time.LocalDate

interface SignupDataGenerator {

    fun generateNames(): Pair<String, String>
    fun generateBirthDate(): LocalDate
    fun generateGender(): Char
    fun generateCity(countryCode: String): String?
    fun getCityCode(cityName: String?): String?
    fun generateIban(): String
    /**
     * birthCityCode is non-null while getCityCode returns String?, so a missing city code must be
     * handled before calling.
     */
    fun generateItalianTaxCode(
        firstName: String,
        lastName: String,
        birthDate: LocalDate?,
        gender: Char,
        birthCityCode: String
    ): String?
    fun generatePersonalDetails(): TestBirthDetails
    fun generateAddress(): TestAddress
}
