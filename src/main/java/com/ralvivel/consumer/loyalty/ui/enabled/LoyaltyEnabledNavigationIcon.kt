/*
 * Draws a back-chevron icon button that does not navigate itself; a click only reports
 * NavigateBackClicked through the onUser callback it is given.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.resources.R

@Composable
internal fun LoyaltyEnabledNavigationIcon(
    onUser: (LoyaltyEnabledAction) -> Unit,
) {
    // contentDescription is null, so the icon has no spoken label of its own.
    MediumTertiaryIconButton(
        icon = { Icon(painter = painterResource(R.drawable.ic_chevron_left), contentDescription = null) },
        onClick = { onUser(LoyaltyEnabledAction.NavigateBackClicked) },
    )
}
