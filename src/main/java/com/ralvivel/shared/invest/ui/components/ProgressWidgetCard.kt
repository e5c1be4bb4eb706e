/*
 * Renders a clickable card that shows progress toward a savings goal. It stacks a header row
 * (title, description, chevron), a divider, a row pairing a percentage label with the saved and
 * goal amounts, and a progress bar. One progress value drives both the percentage label and the
 * bar, so the two always agree. The amounts come in as cents plus a currency code and are
 * formatted through Money, or masked when amountsVisible is false. Taps anywhere on the card go to
 * onClick.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.progress.ProgressBarDefaults
import com.ralvivel.consumer.composables.progress.StandardProgressBar
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.invest.ui.extensions.progressPercent

/**
 * progress is taken as a fraction and is never derived from amountUnit and goalAmountUnit, so
 * callers must keep them consistent themselves. The value is passed unchanged, with no clamping,
 * to both progressPercent and StandardProgressBar.
 */
@Composable
fun ProgressWidgetCard(
    progress: Float,
    amountUnit: Long,
    currency: String,
    goalAmountUnit: Long,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    amountsVisible: Boolean = true,
) {
    SatisCard(
        modifier = modifier,
        containerColor = colorResource(R.color.surface_color_base),
        borderRadius = dimensionResource(R.dimen.border_radius_3),
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_3)),
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take all leftover width, which pushes the description
                // and chevron to the trailing edge.
                Text(
                    text = stringResource(R.string.investment_details_progress_card_title),
                    style = SatisTheme.typography.titleMedium,
                    modifier = Modifier
                        .weight(1f)
                        .maestroTag("investment_details_progress_card_title"),
                )
                Text(
                    text = stringResource(R.string.investment_details_progress_card_description),
                    style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    modifier = Modifier.maestroTag("investment_details_progress_card_description"),
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                RegularChevronRightIcon(
                    color = colorResource(R.color.icn_over_enabled),
                )
            }
            // The divider sits between two equal spacing_4 gaps, matching the padding above the
            // header and below the bar.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            SatisDivider()
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Only the percentage part, plus the optional emoji, gets the secondary action
                // color; the goal description after the space keeps the Text's default color.
                val formattedGoalProgress = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.txt_action_secondary),
                        ),
                    ) {
                        // Exact float equality means only a progress of exactly 1.0f shows the
                        // celebration prefix; values such as 0.999f or 1.2f show none.
                        if (progress == 1.0f) {
                            append("🎉 ")
                        }
                        append(progress.progressPercent())
                    }
                    append(" ")
                    append(
                        stringResource(
                            R.string.investment_details_progress_card_goal_description,
                        ),
                    )
                }
                // When amountsVisible is false, both amounts become "****", so the row still reads
                // "**** / ****" and keeps its shape without revealing values.
                val formattedMoneyEarned = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.txt_action_secondary),
                        ),
                    ) {
                        // amountUnit is passed as amountInCents, so 1000 with "EUR" is ten euros
                        // before toStringWithDecimalsIfAny formats it.
                        append(
                            when (amountsVisible) {
                                true -> Money(
                                    amountInCents = amountUnit,
                                    currencyCode = currency,
                                ).toStringWithDecimalsIfAny()

                                else -> "****"
                            },
                        )
                    }
                    // The separator and goal amount are appended outside withStyle, so only the
                    // earned amount is colored and the goal uses the default text color.
                    append(
                        " / ${
                            when (amountsVisible) {
                                true -> Money(
                                    amountInCents = goalAmountUnit,
                                    currencyCode = currency,
                                ).toStringWithDecimalsIfAny()

                                else -> "****"
                            }
                        }",
                    )
                }
                // weight(1f) lets the percentage label absorb the spare width while the amounts
                // Text keeps its natural width at the end of the row.
                Text(
                    text = formattedGoalProgress,
                    style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    modifier = Modifier
                        .weight(1f)
                        .maestroTag(
                            "investment_details_progress_card_goal_description",
                        ),
                )
                // This Text has no weight, so long formatted amounts squeeze the percentage label
                // rather than wrapping themselves.
                Text(
                    text = formattedMoneyEarned,
                    style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                )
            }
            // A smaller spacing_2 gap keeps the bar visually attached to the amounts row above it.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // The bar reuses the saving color set but overrides only the track color, so the
            // filled portion keeps its default saving color.
            StandardProgressBar(
                progress = progress,
                modifier = Modifier.fillMaxWidth(),
                colors = ProgressBarDefaults.savingColors.copy(
                    track = colorResource(R.color.bg_action_tertiary),
                ),
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    }
}

@Preview
@Composable
fun PreviewProgressWidgetCard() {
    SatisTheme {
        // The preview leaves amountsVisible at its default of true, so both amounts render
        // formatted; progress 0.8f is supplied independently of the 1000 and 1500 cent amounts.
        ProgressWidgetCard(
            progress = 0.8f,
            amountUnit = 1000L,
            currency = "EUR",
            goalAmountUnit = 1500L,
            onClick = {},
        )
    }
}
