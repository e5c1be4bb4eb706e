/*
 * Draws the flexben home header card: an elevated surface with rounded bottom corners holding a
 * title, the balance amount and, once the profile has loaded, a status chip. The nullable status
 * drives four choices: the amount color, the chip label, the chip colors and whether a warning
 * icon appears. All data comes from the caller. The card reports back through two callbacks, one
 * for chip clicks and one for changes in the title's visibility. A preview renders the ACTIVE
 * case.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.chip.RegularActionChip
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallDangerSignIcon
import com.ralvivel.consumer.composables.text.ExtraLargeAmountText
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The opt-in is required by onVisibilityChanged, which is used on the title below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun FlexbenAmount(
    amount: Long,
    currency: String,
    isLoadingProfile: Boolean,
    status: FlexbenHomeState.Status?,
    statusDate: String,
    onChipClick: () -> Unit,
    onTitleVisibilityChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = colorResource(id = R.color.surface_color_base)
    val borderRadius = dimensionResource(id = R.dimen.border_radius_4)
    // Only the bottom corners are rounded, so the top edge stays square.
    val topBoardShape = RoundedCornerShape(
        bottomStart = borderRadius,
        bottomEnd = borderRadius
    )

    Surface(
        color = backgroundColor,
        shadowElevation = 10.dp,
        shape = topBoardShape,
        modifier = modifier
    ) {
        // Only the two expiration statuses get the warning icon. A null status or any other status
        // leaves the chip's end slot empty.
        val shouldUseWarningSignIcon =
            status == FlexbenHomeState.Status.ACTIVE_EXPIRATION ||
                status == FlexbenHomeState.Status.ACTIVE_SUSPENSION_EXPIRATION

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.surface_color_base))
                .padding(bottom = dimensionResource(id = R.dimen.spacing_4))
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Text(
                text = stringResource(id = R.string.flexben_home_total_amount),
                modifier = Modifier
                    .maestroTag("flexben_home_total_amount")
                    .onVisibilityChanged {
                        // Forwards the visibility flag unchanged each time Compose reports a
                        // change. The component keeps no visibility state of its own.
                        onTitleVisibilityChanged(it)
                    },
                style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
            // The amount uses the title color only when it is nonzero and the status is neither
            // SUSPEND nor CLOSED. A null status with a nonzero amount also gets the title color.
            // For example, amount 0 with ACTIVE falls to the paragraph color, and so does 500 with
            // CLOSED.
            val amountTextColor = if (amount != 0L &&
                status != FlexbenHomeState.Status.SUSPEND &&
                status != FlexbenHomeState.Status.CLOSED
            ) {
                R.color.txt_copy_title
            } else {
                R.color.txt_copy_paragraph
            }
            ExtraLargeAmountText(
                amount = amount,
                currency = currency,
                textAlign = TextAlign.Center,
                amountColor = colorResource(id = amountTextColor),
                currencyColor = colorResource(id = R.color.txt_copy_placeholder),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
            )

            // While the profile loads, the chip and its spacer are both skipped, so the card ends
            // right after the amount.
            if (!isLoadingProfile) {
                // Statuses map to labels in pairs: ACTIVE and ACTIVE_EXPIRATION share the
                // expiration label, and ACTIVE_SUSPENSION and ACTIVE_SUSPENSION_EXPIRATION share
                // the suspension label. Every label is formatted with statusDate. A null status
                // still renders the chip, but with an empty label.
                val text = when (status) {
                    FlexbenHomeState.Status.ACTIVE,
                    FlexbenHomeState.Status.ACTIVE_EXPIRATION -> stringResource(
                        id = R.string.flexben_order_expiration,
                        statusDate
                    )

                    FlexbenHomeState.Status.ACTIVE_SUSPENSION,
                    FlexbenHomeState.Status.ACTIVE_SUSPENSION_EXPIRATION -> stringResource(
                        id = R.string.flexben_order_suspension,
                        statusDate
                    )

                    FlexbenHomeState.Status.SUSPEND -> stringResource(
                        id = R.string.flexben_order_suspended,
                        statusDate
                    )

                    FlexbenHomeState.Status.CLOSED -> stringResource(
                        id = R.string.flexben_order_expired,
                        statusDate
                    )

                    else -> ""
                }
                // The color groups differ from the label groups. ACTIVE_SUSPENSION gets active
                // colors even though its label speaks of suspension. Null falls back to active
                // colors.
                val colors = when (status) {
                    FlexbenHomeState.Status.ACTIVE,
                    FlexbenHomeState.Status.ACTIVE_SUSPENSION -> ChipDefaults.activeFlexben

                    FlexbenHomeState.Status.ACTIVE_EXPIRATION,
                    FlexbenHomeState.Status.ACTIVE_SUSPENSION_EXPIRATION -> ChipDefaults.warningColors

                    FlexbenHomeState.Status.SUSPEND,
                    FlexbenHomeState.Status.CLOSED -> ChipDefaults.expiredFlexben

                    else -> ChipDefaults.activeFlexben
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The endIcon lambda is always passed and emits nothing unless
                    // shouldUseWarningSignIcon is true.
                    RegularActionChip(
                        text = text,
                        colors = colors,
                        onClick = onChipClick,
                        endIcon = {
                            if (shouldUseWarningSignIcon) {
                                SmallDangerSignIcon()
                            }
                        },
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FlexbenAmountPreview() {
    SatisTheme {
        // With ACTIVE, a nonzero amount and loading finished, this preview shows the title-colored
        // amount, the expiration label with the given date, active chip colors and no warning
        // icon.
        FlexbenAmount(
            amount = 2499850,
            currency = "EUR",
            isLoadingProfile = false,
            status = FlexbenHomeState.Status.ACTIVE,
            statusDate = "10 Gen 2030",
            onChipClick = {},
            modifier = Modifier,
            onTitleVisibilityChanged = {}
        )
    }
}
