package com.ralvivel.shared.core.impl.validators

import android.util.Patterns
import com.ralvivel.shared.core.api.validators.PatternValidator
import javax.inject.Inject

/**
 * Matches a whole e-mail address against Android's e-mail pattern.
 */
class EmailPatternValidator @Inject constructor() : PatternValidator {
    override fun matches(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
