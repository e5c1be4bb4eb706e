/*
 * Renders a card that shows the savings methods in use as check-marked chips, followed by a dashed
 * "add" button. SavingsMethodsWidget turns each InvestMethod into a localized label and a
 * maestroTag string and passes both to MethodChip. It then adds AddMethodsButton as the last child
 * of the same FlowRow, so the button wraps along with the chips. onClick goes to the whole card
 * through SatisCard, while onAddMethodsClick goes only to the button. Nothing is remembered
 * between compositions, so the output depends only on the arguments.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.dashedBorder
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularCheckDoneIcon
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.icon.SmallAddPlusIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.invest.ui.model.InvestMethod

/**
 * Chips appear in the same order as methods, one per element, so a duplicate entry shows two
 * identical chips. An empty list leaves only the add button below the divider.
 */
@Composable
fun SavingsMethodsWidget(
    methods: List<InvestMethod>,
    onClick: () -> Unit,
    onAddMethodsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SatisCard(
        modifier = modifier,
        borderRadius = dimensionResource(R.dimen.border_radius_3),
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_3)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top spacer, the two spacers around the divider and the bottom spacer all use
            // spacing_4. The header, divider and chip area are therefore evenly separated, while
            // horizontal inset comes from the Column padding.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the unweighted description and chevron be measured first, and
                // the title takes the width that is left. This pushes the description and chevron
                // to the right edge. A long title wraps within its share instead of squeezing
                // them.
                Text(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .maestroTag(tag = "investment_details_savings_card_title"),
                    text = stringResource(R.string.investment_details_savings_card_title),
                    style = SatisTheme.typography.titleMedium,
                )

                Text(
                    modifier = Modifier
                        .maestroTag(tag = "investment_details_savings_card_description"),
                    text = stringResource(R.string.investment_details_savings_card_description),
                    style = SatisTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium
                    ),
                )

                // This gap separates the description from the chevron. The chevron marks the whole
                // card as tappable through SatisCard's onClick.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                RegularChevronRightIcon(color = colorResource(R.color.icn_over_enabled))
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            SatisDivider()
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // FlowRow starts a new line when the next chip no longer fits the width.
            // spacedBy(spacing_1_5) sets the same gap between chips on a line and between lines.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1_5)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1_5)),
            ) {
                methods.forEach { method ->
                    MethodChip(
                        method = when (method) {
                            InvestMethod.SPARE_CHARGE -> stringResource(R.string.saving_spare_change_plan_name)
                            InvestMethod.RECURRING_DEPOSIT -> stringResource(R.string.investment_details_savings_methods_periodic)
                            InvestMethod.CASHBACK -> stringResource(R.string.investment_details_savings_cashback)
                            InvestMethod.REMAINING_BALANCE -> stringResource(R.string.investment_details_savings_remaining_balance)
                        },
                        maestroTag = when(method) {
                            InvestMethod.SPARE_CHARGE -> "investment_details_savings_spare_change"
                            InvestMethod.RECURRING_DEPOSIT -> "investment_details_savings_methods_periodic"
                            InvestMethod.CASHBACK -> "investment_details_savings_cashback"
                            InvestMethod.REMAINING_BALANCE -> "investment_details_savings_remaining_balance"
                        }
                    )
                }

                // Placed after the loop, the button always comes after every chip and can wrap
                // onto its own line when the last row is full.
                AddMethodsButton(
                    text = stringResource(R.string.investment_details_savings_add_methods_button),
                    onClick = onAddMethodsClick
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    }
}

/**
 * The chip is display-only and has no click handling. Its minimum height of 28.dp matches
 * AddMethodsButton, so chips and the button line up on a shared FlowRow line.
 */
@Composable
private fun MethodChip(
    method: String,
    maestroTag: String,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.heightIn(min = 28.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)),
        color = colorResource(R.color.bg_states_confirm),
        border = BorderStroke(
            width = dimensionResource(R.dimen.border_width_1),
            color = colorResource(R.color.icn_over_confirm)
        )
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_2),
                vertical = dimensionResource(R.dimen.spacing_1_5)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with icn_over_confirm, the same color as the chip border, so the
            // check mark matches the outline.
            RegularCheckDoneIcon(color = colorResource(R.color.icn_over_confirm))
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1_5)))
            Text(
                modifier = Modifier.maestroTag(tag = maestroTag),
                text = method,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.txt_states_ok),
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

@Composable
private fun AddMethodsButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifiers apply outermost first. clickableWithRipple and dashedBorder come before padding,
    // so both the click area and the dashed outline cover the padded area, not just the icon and
    // text.
    Box(
        modifier = modifier
            .clickableWithRipple(onClick = onClick)
            .heightIn(min = 28.dp)
            .dashedBorder(
                color = colorResource(R.color.brd_card_default),
                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_2),
                vertical = dimensionResource(R.dimen.spacing_1_5)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SmallAddPlusIcon(color = colorResource(R.color.icn_over_enabled))
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1_5)))
            Text(
                modifier = Modifier.maestroTag(tag = "investment_details_savings_add_methods_button"),
                text = text,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.txt_copy_paragraph),
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

/**
 * The preview passes one method, so it shows a single chip followed by the add button. The 16.dp
 * padding goes through the modifier parameter to SatisCard.
 */
@Preview
@Composable
fun PreviewSavingsMethodsWidgetCard() {
    SatisTheme {
        SavingsMethodsWidget(
            methods = listOf(
                InvestMethod.SPARE_CHARGE,
            ),
            onClick = {},
            onAddMethodsClick = {},
            modifier = Modifier.padding(all = 16.dp)
        )
    }
}
