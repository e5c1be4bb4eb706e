/*
 * Renders one selectable denomination as a full-width checkable button whose content depends on
 * the item's flags. The button's checked and enabled state come from the item, and the text color
 * is derived from that same state. The content is one of three layouts: a buy-now label, a
 * description above the amount, or the amount alone. Clicks are passed straight to the caller's
 * onClick.
 */
package com.ralvivel.shared.payment.ui.composables.amount_input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.composables.button.CheckableButton
import com.ralvivel.consumer.composables.button.checkableButtonContentColor
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.payment.ui.models.DenominationUiItem

/**
 * Denomination button that displays either a buy-now label, an amount with its description, or a plain amount.
 *
 * @param item The denomination item to display
 * @param onClick Callback invoked when the button is clicked
 * @param modifier Modifier to be applied to the button
 * @param buyNowText Optional text for buy-now buttons
 */
@Composable
fun DenominationButton(
    item: DenominationUiItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buyNowText: String? = null
) {
    // The color comes from the same checked and enabled values given to CheckableButton, so the
    // text follows the button's state; each Text branch below reuses this value.
    val contentColor = checkableButtonContentColor(
        checked = item.isSelected,
        enabled = item.isEnabled
    )
    // Buy-now items only fill the width, while every other item also gets a minimum height taken
    // from the spacing_10 dimension resource.
    val buttonModifier = if (item.isBuyNow) {
        modifier.fillMaxWidth()
    } else {
        modifier.fillMaxWidth().sizeIn(minHeight = dimensionResource(id = R.dimen.spacing_10))
    }

    CheckableButton(
        checked = item.isSelected,
        onClick = onClick,
        modifier = buttonModifier,
        enabled = item.isEnabled
    ) {
        // Branches are tested in order, so a buy-now item with a null buyNowText falls through to
        // the description branch, or to the plain amount if it has no description.
        when {
            // Buy now button
            item.isBuyNow && buyNowText != null -> {
                Text(
                    text = buyNowText,
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodySmSemibold
                )
            }

            // Button with description
            item.description != null -> {
                // The description is stacked above the amount, and both lines are centered
                // horizontally.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = item.description,
                        color = contentColor,
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.mosaicoBodyXsRegular
                    )

                    Text(
                        text = item.formattedAmount,
                        color = contentColor,
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.mosaicoBodySmSemibold
                    )
                }
            }

            // Simple amount button
            else -> {
                Text(
                    text = item.formattedAmount,
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodySmSemibold
                )
            }
        }
    }
}
