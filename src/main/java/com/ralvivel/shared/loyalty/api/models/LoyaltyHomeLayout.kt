/*
 * Closed set of two loyalty home layouts, with ordinals following declaration order.
 */
package com.ralvivel.shared.loyalty.api.models

enum class LoyaltyHomeLayout {
    LEGACY,
    MODERN
}
