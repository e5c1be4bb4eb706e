/*
 * Shows the thunderbolt-item drawable as a Material 3 icon tinted with the primary icon colour.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun ThunderboltItemIcon() {
    // Without a contentDescription, screen readers skip the icon, so nearby text must carry the
    // meaning.
    Icon(
        tint = colorResource(id = R.color.icon_color_primary),
        painter = painterResource(id = R.drawable.ic_thunderbolt_item_24),
        contentDescription = null
    )
}
