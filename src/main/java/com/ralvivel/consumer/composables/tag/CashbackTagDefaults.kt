/*
 * Decides how a cashback tag looks, with every style choice driven by one highlighted flag. A
 * highlighted tag gets its own content colour, a TicketShape background, a filled colour and
 * padding, while a plain one is an unpadded, transparent rectangle. All functions are composable
 * because they read resources or the local density. Callers should pass the same highlighted value
 * to each function so that shape, colour and padding agree.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.ticket.TicketShape
import com.ralvivel.consumer.resources.R

object CashbackTagDefaults {

    @Composable
    fun getContentColor(highlighted: Boolean): Color =
        when {
            highlighted -> colorResource(id = R.color.txt_action_secondary)
            else -> colorResource(id = R.color.txt_copy_placeholder)
        }

    @Composable
    fun getBackgroundShape(highlighted: Boolean): Shape =
        when {
            highlighted -> {
                // TicketShape is given pixel values, so both dimensions are converted with the
                // current density.
                val cornerRadius = LocalDensity.current.run { dimensionResource(id = R.dimen.border_radius_1).toPx() }
                val bottomAndTopDentsWeight = LocalDensity.current.run { dimensionResource(id = R.dimen.border_radius_1_5).toPx() }
                TicketShape(cornerRadius, bottomAndTopDentsWeight)
            }
            else -> RectangleShape
        }

    @Composable
    fun getBackgroundColor(
        highlighted: Boolean,
        pratoEnabled: Boolean
    ): Color =
        when {
            // The highlighted check comes first, so a non-highlighted tag has no fill whatever
            // pratoEnabled says.
            !highlighted -> Color.Transparent
            pratoEnabled -> colorResource(id = R.color.bg_action_secondary)
            else -> colorResource(id = R.color.bg_opt_disabled_mid)
        }

    @Composable
    fun getContentPadding(highlighted: Boolean): PaddingValues =
        PaddingValues(
            horizontal = if (highlighted) dimensionResource(id = R.dimen.spacing_3) else 0.dp,
            vertical = if (highlighted) dimensionResource(id = R.dimen.spacing_1_5) else 0.dp
        )
}
