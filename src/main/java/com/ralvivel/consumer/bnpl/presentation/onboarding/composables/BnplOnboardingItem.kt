/*
 * Draws one onboarding line: the caller's icon slot, a fixed spacing_3 gap, then the description
 * text. All three sit in a full-width row and are centred vertically. The text uses the theme's
 * base body style with its colour set to text_color_title, and a preview shows the item with an
 * outlined touch icon.
 */
package com.ralvivel.consumer.bnpl.presentation.onboarding.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.TouchApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun BnplOnboardingItem(
    description: String,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row always fills the width and does not use the caller's modifier, which goes to the
    // Text instead, so any padding or weight passed in affects only the description.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slot is drawn as given, so the icon's size and tint come from the caller.
        icon()
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        Text(
            description,
            modifier = modifier,
            style =
                SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                    color = colorResource(R.color.text_color_title)
                )
        )
    }
}

@Preview
@Composable
private fun Preview_BnplOnboardingItem() {
    SatisTheme {
        BnplOnboardingItem(
            description = "Select one of the available payment plans",
            icon = {
                Icon(
                    imageVector = Icons.Outlined.TouchApp,
                    contentDescription = null
                )
            }
        )
    }
}
