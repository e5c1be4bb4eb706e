package com.ralvivel.consumer.budget.presentation.add_money

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.resources.R

/**
 * Round help button sending the same InfoButtonPressed as the title row, so both taps get the same
 * handling.
 */
private class AddMoneyTrailingButton(private val onAction: (AddMoneyAction) -> Unit) {
    @Composable
    fun invoke(paymentTopBar: RowScope) {
        // Clip comes before clickable so the touch and ripple area follow the rounded shape, not
        // the square bounds.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
                .clickable(onClick = { onAction(AddMoneyAction.InfoButtonPressed) }),
            color = colorResource(R.color.action_color_secondary_bg_default),
        ) {
            // Padding before size makes the button icon_size_small plus spacing_3 on each side.
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.Help,
                contentDescription = null,
                tint = colorResource(R.color.icon_color_contrary),
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.spacing_3))
                    .size(dimensionResource(R.dimen.icon_size_small)),
            )
        }
    }
}
