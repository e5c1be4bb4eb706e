/*
 * Draws the edit-pen drawable as a Material 3 icon tinted with the primary icon colour.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun EditPenIcon() {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Icon(
        tint = colorResource(id = R.color.icon_color_primary),
        painter = painterResource(id = R.drawable.ic_edit_pen_24),
        contentDescription = null
    )
}
