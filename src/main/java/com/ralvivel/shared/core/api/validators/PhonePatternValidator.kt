/*
 * Phone validator that can be set to a region, with Italian numbering constants as defaults.
 */
package com.ralvivel.shared.core.api.validators

interface PhonePatternValidator: PatternValidator {
    fun setRegion(region: String)

    companion object {
        const val DEFAULT_COUNTRY_CODE = "IT"
        const val DEFAULT_COUNTRY_NAME = "Italy"
        const val DEFAULT_COUNTRY_PREFIX = 39
    }
}
