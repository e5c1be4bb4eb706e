/*
 * Sets a user analytics property that says whether any of the given employer names matches a
 * configured company employer. Both sides are normalized and have all whitespace and punctuation
 * removed before an exact comparison.
 */
package com.ralvivel.customer.analytics.usecases

import com.ralvivel.consumer.extensions.normalize
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject

class UpdateRalvivelEmployeePropertyUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val analyticsTracker: AnalyticsTracker,
) {

    operator fun invoke(employerName: String) = invoke(listOf(employerName))

    operator fun invoke(employerNames: List<String>) {
        // Names that are empty after stripping are dropped. If none remain, no property is written
        // at all.
        val normalizedEmployerNames = employerNames.map { it.normalizeForComparison() }.filter { it.isNotEmpty() }
        if (normalizedEmployerNames.isEmpty()) return

        // Configured employers are stripped the same way, so names that differ only in spaces,
        // commas or dots compare equal.
        val isEmployee = configRepository.ralvivelEmployers.any { employer ->
            val normalizedEmployer = employer.normalizeForComparison()
            normalizedEmployerNames.any { it == normalizedEmployer }
        }

        // The value is written as the string true or false.
        analyticsTracker.setUserProperty(
            name = USER_PROPERTY_IS_RALVIVEL_EMPLOYEE,
            value = isEmployee.toString().lowercase(),
        )
    }

    // Strips whitespace and punctuation after normalizing, so names compare loosely
    private fun String.normalizeForComparison() = normalize().replace(Regex("[\\s\\p{Punct}]"), "")

    private companion object {
        @Deprecated("Deprecated user property (it was never used actually). Consider to remove it in the future")
        const val USER_PROPERTY_IS_RALVIVEL_EMPLOYEE = "is_ralvivel_employee"
    }
}
