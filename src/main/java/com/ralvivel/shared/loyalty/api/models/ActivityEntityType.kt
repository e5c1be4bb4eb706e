/*
 * Three-value tag for an activity entity: EARN, REDEEM or UNKNOWN.
 */
package com.ralvivel.shared.loyalty.api.models

enum class ActivityEntityType {
    EARN,
    REDEEM,
    UNKNOWN
}
