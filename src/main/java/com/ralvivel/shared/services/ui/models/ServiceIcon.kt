/*
 * Holds drawable and color resource ids for a service icon, defaulting to a grey services-tab
 * icon.
 */
package com.ralvivel.shared.services.ui.models

import com.ralvivel.consumer.resources.R

data class ServiceIcon(
    val iconRes: Int = R.drawable.ic_services_tab_grey,
    val iconTint: Int = R.color.icn_over_neutral,
    val bgTint: Int = R.color.icn_creative_blue,
)
