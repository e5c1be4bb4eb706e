/*
 * Renders the group-collection drawable as a Material 3 icon in the primary icon colour.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun GroupCollectionIcon() {
    // The tint is read from a colour resource, so it follows the app's resource qualifiers.
    Icon(
        tint = colorResource(id = R.color.icon_color_primary),
        painter = painterResource(id = R.drawable.ic_group_collection_24),
        contentDescription = null
    )
}
