/*
 * Bundles three resource ids for a service icon (drawable, icon tint and background tint), each
 * with a default, as an immutable Compose value.
 */
package com.ralvivel.consumer.services

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.ralvivel.consumer.resources.R

@Immutable
data class ServiceItemIcon(
    @DrawableRes val iconRes: Int = R.drawable.ic_services_tab_grey,
    @ColorRes val iconTint: Int = R.color.icn_over_neutral,
    @ColorRes val bgTint: Int = R.color.icn_creative_blue,
)
