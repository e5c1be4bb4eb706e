/*
 * Renders a modal bottom sheet that explains the maximum payable amount for a flexible-benefit
 * credit, showing three description paragraphs and then a card summarising that credit's fringe
 * limit, amount used and available amount. The public composable supplies the sheet's body and a
 * footer button, and delegates the card to a private helper that reads the same FlexbenCredit. The
 * caller owns both the SheetState and the dismiss callback. The button first animates the sheet
 * closed through that state and only then reports the dismissal. A preview composes the sheet
 * expanded with sample credit values.
 */
package com.ralvivel.consumer.flexben.presentation.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import com.ralvivel.shared.flexben.ui.extensions.getFormattedAmountUsed
import com.ralvivel.shared.flexben.ui.extensions.getFormattedFringeAvailableAmountUnit
import com.ralvivel.shared.flexben.ui.extensions.getFormattedFringeLimitAmountUnit
import kotlinx.coroutines.launch

@Composable
fun PaymentMaxAmountBottomSheet(
    sheetState: SheetState,
    credit: FlexbenCredit,
    onDismissRequest: () -> Unit,
) {
    // The scope is tied to this composable's lifetime, so the hide animation launched from the
    // button is cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // The header slot is left empty, so the sheet opens directly on the first spacer and
    // description. The footer holds the single confirm button, framed by spacing above and below.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_4),
        ),
        maxHeightFraction = 0.8f,
        header = {},
        footer = {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            StandardPrimaryButton(
                text = stringResource(R.string.button_got_it_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_got_it_title"),
                onClick = remember(scope, sheetState, onDismissRequest) {
                    {
                        // The hide runs in a coroutine because SheetState.hide suspends until the
                        // closing animation ends.
                        scope.launch {
                            // The same sheetState the caller passed in is hidden, so the caller's
                            // state reflects the closed sheet before its own callback runs.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion fires once the hide job ends, whether it finishes
                            // normally or is cancelled. The caller is therefore told to dismiss
                            // only after the animation stops, rather than removing the sheet
                            // mid-slide.
                            onDismissRequest()
                        }
                    }
                },
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        },
    ) {
        // This top gap matches the gap before the balance card, so the text block sits between
        // equal margins.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The first paragraph is the only one built from a format argument. The available amount
        // is inserted into the string resource, and the result is parsed as HTML so markup inside
        // the resource shows up as styled text. The same amount appears again in the card's last
        // row.
        Text(
            text =
                AnnotatedString.fromHtml(
                    htmlString =
                        stringResource(
                            id = R.string.flexben_max_amount_bottomsheet_description_1,
                            credit.getFormattedFringeAvailableAmountUnit(),
                        ),
                ),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_max_amount_bottomsheet_description_1"),
            style = SatisTheme.typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // The second and third paragraphs are plain strings with no arguments or HTML parsing.
        // Each carries a tag matching its resource name.
        Text(
            text = stringResource(R.string.flexben_max_amount_bottomsheet_description_2),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_max_amount_bottomsheet_description_2"),
            style = SatisTheme.typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        Text(
            text = stringResource(R.string.flexben_max_amount_bottomsheet_description_3),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_max_amount_bottomsheet_description_3"),
            style = SatisTheme.typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The full-width modifier passed here reaches only the card Surface, not the "fringe
        // benefits" title emitted before it.
        BalanceUsedSurface(
            credit = credit,
            modifier =
                Modifier
                    .fillMaxWidth(),
        )
    }
}

/**
 * Emits a title, a spacer and a rounded card as three separate siblings, with no wrapping
 * container. They therefore stack according to whatever layout the sheet's content slot provides.
 * The card holds three label/value rows. Each row puts its label at the start and its formatted
 * amount at the end, and every amount comes from an extension on the given credit.
 */
@Composable
private fun BalanceUsedSurface(
    credit: FlexbenCredit,
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(R.string.flexben_fringe_benefits),
        modifier = Modifier.maestroTag("flexben_fringe_benefits"),
        style =
            SatisTheme.typography.bodySmall
                .copy(fontWeight = FontWeight.Medium),
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

    // The card is drawn with the dashboard background colour and rounded corners. The caller's
    // modifier is applied here.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = colorResource(R.color.bg_app_dashboard),
    ) {
        // spacedBy puts an even gap between the three rows without adding space above the first
        // row or below the last one.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
            modifier =
                Modifier.padding(
                    vertical = dimensionResource(R.dimen.spacing_2),
                    horizontal = dimensionResource(R.dimen.spacing_3),
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row uses SpaceBetween with top alignment, so a label that wraps onto several
            // lines stays level with the top of its amount.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.flexben_expense_details_total_fringe_limit),
                    modifier = Modifier.maestroTag("flexben_expense_details_total_fringe_limit"),
                    style = SatisTheme.typography.bodySmall,
                )

                Text(
                    text = credit.getFormattedFringeLimitAmountUnit(),
                    style =
                        SatisTheme.typography.bodySmall
                            .copy(fontWeight = FontWeight.Medium),
                )
            }

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.flexben_burned_amount_used),
                    modifier = Modifier.maestroTag("flexben_burned_amount_used"),
                    style = SatisTheme.typography.bodySmall,
                )

                Text(
                    text = credit.getFormattedAmountUsed(),
                    style =
                        SatisTheme.typography.bodySmall
                            .copy(fontWeight = FontWeight.Medium),
                )
            }

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The available-amount row is set in SemiBold on both sides, heavier than the
                // Medium values above it, to separate it from the limit and used rows.
                Text(
                    text = stringResource(R.string.flexben_expense_details_available_fringe_amount),
                    modifier = Modifier.maestroTag("flexben_expense_details_available_fringe_amount"),
                    style =
                        SatisTheme.typography.bodySmall
                            .copy(fontWeight = FontWeight.SemiBold),
                )

                Text(
                    text = credit.getFormattedFringeAvailableAmountUnit(),
                    style =
                        SatisTheme.typography.bodySmall
                            .copy(fontWeight = FontWeight.SemiBold),
                )
            }
        }
    }
}

@Preview
@Composable
private fun PaymentMaxAmountBottomSheetPreview() {
    // A standard bottom sheet state that starts Expanded is created here, so the preview shows the
    // sheet open without needing any animation to run.
    val state =
        rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
        )

    SatisTheme {
        // The preview wraps the sheet in a Column painted with the bottom-sheet background colour.
        Column(
            modifier =
                Modifier.background(
                    color = colorResource(R.color.bg_app_bottomsheet),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The sample credit sets only the burned, available and limit fields, with the burned
            // value larger than the other two. The dismiss callback is an empty remembered lambda,
            // so pressing the button in the preview just hides the sheet.
            PaymentMaxAmountBottomSheet(
                sheetState = state,
                credit =
                    FlexbenCredit(
                        fringeBurnedAmountUnit = 205000,
                        fringeAvailableAmountUnit = 200000,
                        fringeLimitAmountUnit = 200000,
                    ),
                onDismissRequest = remember {
                    {
                    }
                },
            )
        }
    }
}
