package com.ralvivel.shared.core.impl.validators

import com.ralvivel.shared.core.api.validators.PatternValidator
import javax.inject.Inject

/**
 * Matches a complete one-time code: six digits, nothing else.
 */
class OtpPatternValidator @Inject constructor() : PatternValidator {
    override fun matches(value: String): Boolean = OTP_PATTERN.matches(value)

    private companion object {
        val OTP_PATTERN = Regex("\\d{6}")
    }
}
