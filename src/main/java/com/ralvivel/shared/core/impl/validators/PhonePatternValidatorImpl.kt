package com.ralvivel.shared.core.impl.validators

import com.ralvivel.consumer.extensions.isValidPhoneNumber
import com.ralvivel.shared.core.api.validators.PhonePatternValidator
import javax.inject.Inject

/**
 * Matches a phone number that is valid in the region last set, Italy until one is set.
 */
class PhonePatternValidatorImpl @Inject constructor() : PhonePatternValidator {
    private var region = PhonePatternValidator.DEFAULT_COUNTRY_CODE

    override fun setRegion(region: String) {
        this.region = region
    }

    override fun matches(value: String): Boolean = value.isValidPhoneNumber(region)
}
