package com.ralvivel.shared.core.api.validators

/**
 * Single yes/no check; each implementation decides which rules apply.
 */
interface PatternValidator {
    /**
     * Returns `true` if [value] matches the configured validation rules.
     */
    fun matches(value: String): Boolean
}
