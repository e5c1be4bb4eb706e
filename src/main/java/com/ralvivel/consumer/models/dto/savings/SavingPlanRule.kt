/*
 * Names the three rule kinds a saving plan configuration can toggle.
 */
package com.ralvivel.consumer.models.dto.savings

enum class SavingPlanRule {

    CASHBACK,

    SPARE_CHANGE,

    SCHEDULED,
}
