/*
 * Renders one fund as a tappable card in a list, with an archive button in a tooltip that a long
 * press reveals. FundItem holds two pieces of remembered state. tooltipState is read by TooltipBox
 * and set by the card's long press, the tooltip's dismiss and the archive button. vibrantColor is
 * filled in by FundHeader's callback and read by FundRaisedProgress. Below the header, the
 * description appears only when it is non-empty. The progress bar, details button and share button
 * appear only for a non-archived fund whose role is OWNER. All actions go to the caller through
 * lambdas, so this composable changes no fund data itself.
 */
package com.ralvivel.consumer.fundraising.home.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tooltip.HorizontalAlignment
import com.ralvivel.consumer.composables.tooltip.TooltipBox
import com.ralvivel.consumer.composables.tooltip.rememberTooltipPopupState
import com.ralvivel.consumer.fundraising.composables.ArchiveFundButton
import com.ralvivel.consumer.fundraising.composables.FundHeader
import com.ralvivel.consumer.fundraising.composables.FundRaisedProgress
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Every action is passed up unchanged, except archive, which first hides the tooltip and then
 * calls onArchiveClick.
 */
@Composable
fun FundItem(
    fund: UiFund,
    onClick: () -> Unit,
    onDetailsClick: () -> Unit,
    onShareClick: () -> Unit,
    onArchiveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tooltip starts hidden. Only the card's long press sets isVisible to true.
    val tooltipState =
        rememberTooltipPopupState(
            false,
            dimensionResource(R.dimen.spacing_3),
            horizontalAlignment = HorizontalAlignment.CENTER,
        )
    // Starts as null, so FundRaisedProgress gets a null color until FundHeader reports one through
    // onColorSelected. Setting it recomposes the progress bar with the new tint.
    var vibrantColor: Color? by remember { mutableStateOf<Color?>(null) }

    // Hides the tooltip on dismiss and after an archive tap. ArchiveFundButton is passed the
    // negation of fund.archived, so that argument flips whenever the fund's archived flag changes.
    TooltipBox(
        tooltipState,
        onDismiss = {
            tooltipState.isVisible = false
        },
        tooltipContent = {
            ArchiveFundButton(
                onClick = {
                    tooltipState.isVisible = false
                    onArchiveClick()
                },
                !fund.archived,
                modifier =
                    Modifier
                        .fillMaxWidth(0.9F)
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                        ),
            )
        },
    ) {
        // The caller's modifier goes on the card, not on the inner Column, so list sizing and
        // spacing apply to the whole card.
        SatisCard(
            modifier = modifier,
            onClick = onClick,
            // A long press shows the archive tooltip
            onLongClick = {
                tooltipState.isVisible = true
            },
        ) {
            // Paints the app's default background across the full width inside the card.
            Column(
                modifier =
                    Modifier
                        .background(colorResource(R.color.bg_app_default))
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header sits outside the padded Column below it, so it is not indented by
                // spacing_3.
                FundHeader(fund, onColorSelected = { vibrantColor = it })
                // Adds spacing_3 of side padding to everything under the header.
                Column(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only a truly empty description is hidden. A description of only spaces still
                    // renders, along with both spacers.
                    if (!fund.description.isEmpty()) {
                        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_4)))
                        // Long descriptions are cut to two lines and end with an ellipsis.
                        Text(
                            text = fund.description,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = SatisTheme.typography.bodySmall,
                        )
                        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_4)))
                    }
                    // Hides this whole section for an archived fund or any role other than OWNER,
                    // leaving just the header and description. The === check on the enum constant
                    // behaves like ==.
                    if (!fund.archived && fund.role === GroupCollectionRole.OWNER) {
                        // A null amount skips the top divider and the progress bar, but the
                        // divider and buttons below still show.
                        fund.amount?.let {
                            SatisDivider()

                            // showDetails is true only for a non-null goal above zero. For
                            // example, a goal of 100 gives true, while a null goal gives null ==
                            // true, which is false.
                            FundRaisedProgress(
                                progress = fund.targetProgress,
                                color = vibrantColor,
                                amount = it.toStringWithDecimalsIfAny(),
                                amountTotal = fund.goalText,
                                showDetails = fund.goal?.isMoreThanZero() == true,
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = dimensionResource(R.dimen.spacing_3)),
                            )
                        }
                        // Separates the progress bar, or the description when there is no amount,
                        // from the buttons.
                        SatisDivider()
                        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_4)))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Both buttons have weight 1F, so they split the row width equally
                            // after the spacer. The maestroTag values give each button a fixed
                            // label.
                            StandardTertiaryButton(
                                onClick = onDetailsClick,
                                modifier =
                                    Modifier
                                        .weight(1F)
                                        .maestroTag("store_details_label"),
                                text = stringResource(id = R.string.store_details_label),
                            )
                            // Sets a spacing_3 gap between the two buttons.
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
                            SecondaryButton(
                                text = stringResource(R.string.generic_share),
                                onClick = onShareClick,
                                modifier =
                                    Modifier
                                        .weight(1F)
                                        .maestroTag("generic_share"),
                            )
                        }
                        // Adds spacing_4 of bottom space under the buttons, inside the owner-only
                        // section.
                        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_4)))
                    }
                }
            }
        }
    }
}

/**
 * Renders FundItem with a fixed sample fund and no-op callbacks, so taps and long presses change
 * nothing outside the tooltip.
 */
@Composable
fun FundItemPreview() {
    // Wraps the item in SatisTheme, which provides the SatisTheme.typography used for the
    // description.
    SatisTheme {
        // The sample fund is not archived and has a goal of 100 and 30 collected, so the
        // description and the archive tooltip render. The owner section needs the OWNER role.
        FundItem(
            fund =
                UiFund(
                    imageUrl =
                        "https://images.unsplash.com/photo-1547721064-da6cfb341d50?ixlib=rb-0.3.5&q=80&fm=jpg&crop=entropy&cs=tinysrgb&w=400&fit=max&s=17f7b3dc9a4440e07b3d34acc4c922e0",
                    title = "Example fund",
                    description = "Description of the fund",
                    archived = false,
                    goal = Money("100".toBigDecimal()),
                    amount = Money("30".toBigDecimal()),
                    imageBackgroundColor = "#333333",
                ),
            onClick = {},
            onDetailsClick = {},
            onShareClick = {},
            onArchiveClick = {},
        )
    }
}
