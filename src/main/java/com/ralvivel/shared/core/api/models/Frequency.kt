package com.ralvivel.shared.core.api.models

/**
 * Declares four recurrence periods, from daily to yearly, carrying no extra data.
 */
enum class Frequency {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY,
}
