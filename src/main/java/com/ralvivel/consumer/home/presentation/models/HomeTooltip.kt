/*
 * Names the three home tooltips: avatar, loyalty eligible and loyalty enabled.
 */
package com.ralvivel.consumer.home.presentation.models

enum class HomeTooltip {
    AVATAR,
    LOYALTY_ELIGIBLE,
    LOYALTY_ENABLED
}
