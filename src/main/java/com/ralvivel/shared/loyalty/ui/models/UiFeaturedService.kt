/*
 * Describes one featured service for display, with a shop id, a type, titles and an icon.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.ui.utils.LoyaltyServiceHelper

/**
 * Every field has a default, so an empty instance can be built with no arguments.
 */
data class UiFeaturedService(
    val shopId: String = "",
    val type: String = "",
    val title: String = "",
    val serviceItemIcon: LoyaltyServiceHelper.ServiceItemIcon = LoyaltyServiceHelper.ServiceItemIcon(),
    val titleForTag: String = ""
)
