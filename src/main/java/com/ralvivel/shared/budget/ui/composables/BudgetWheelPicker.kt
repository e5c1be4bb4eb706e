/*
 * Renders a bordered budget picker: a scrolling wheel over the options in uiState, with an
 * optional promo banner below it. When scrolling stops, the option under the wheel is passed to
 * onItemSelected. Each row is drawn by BudgetWheelItem, which picks an amount row or a
 * request-increase row by the option's subtype. The promotion threshold and item styles are built
 * once in BudgetWheelPicker and shared by every row.
 */
package com.ralvivel.shared.budget.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.wheel_picker.WheelPicker
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.budget.ui.BudgetDefaults
import com.ralvivel.shared.budget.ui.BudgetWheelItemStyles
import com.ralvivel.shared.budget.ui.models.BudgetWheel
import com.ralvivel.shared.budget.ui.models.TopUpItemType

@Composable
fun BudgetWheelPicker(
    uiState: BudgetWheel,
    onItemSelected: (TopUpItemType) -> Unit,
    modifier: Modifier = Modifier,
    promoIcon: @Composable () -> Unit = { PromoIconDefault() },
) {
    // Amounts at or above this threshold are marked as promoted; no threshold when not positive
    val promotionThreshold = remember(uiState.promotionThreshold) {
        if (uiState.promotionThreshold > 0) {
            // The threshold always carries the EUR currency, whatever currency the items use.
            Money(uiState.promotionThreshold, "EUR")
        } else {
            null
        }
    }

    // Read once here and passed to every row, so all rows share one set of styles.
    val styles = BudgetDefaults.itemStyles()
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            dimensionResource(R.dimen.border_radius_2),
        ),
        color = colorResource(R.color.bg_app_fields),
        border = BorderStroke(
            dimensionResource(R.dimen.spacing_0_25),
            colorResource(R.color.brd_card_default),
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // getOrNull guards both callbacks: an index outside the options list (for example 5 in
            // a five-item list) reports no selection and draws an empty row instead of throwing.
            WheelPicker(
                startIndex = uiState.selectedIndex,
                itemCount = uiState.budgetOptionsValue.size,
                onScrollFinished = { index ->
                    uiState.budgetOptionsValue
                        .getOrNull(index)
                        ?.let { onItemSelected(it) }
                },
            ) { index, selected ->
                uiState.budgetOptionsValue.getOrNull(index)?.let { item ->
                    BudgetWheelItem(
                        type = item,
                        selected = selected,
                        promoThresholdMoney = promotionThreshold,
                        styles = styles,
                    )
                }
            }

            // Both conditions are needed: the flag alone does not show the banner when there is no
            // message.
            if (uiState.showPromoMessage && uiState.promoMessage != null) {
                BudgetBonusBanner(
                    promoMessage = uiState.promoMessage,
                    promoColors = uiState.promoColors,
                    promoIcon = promoIcon,
                )
            }
        }
    }
}

@Composable
internal fun BudgetWheelItem(
    type: TopUpItemType,
    selected: Boolean,
    promoThresholdMoney: Money?,
    styles: BudgetWheelItemStyles,
) {
    // Amount options get the amount styles and a promotion check, while request-increase options
    // get the action styles and no badge.
    when (type) {
        is TopUpItemType.TopUpItem -> {
            // Keyed on amount and currency, so the Money is rebuilt only when one of them changes,
            // not on every recomposition.
            val money = remember(type.itemValue.amountCent, type.itemValue.currency) {
                Money(type.itemValue.amountCent, type.itemValue.currency)
            }
            // The comparison is inclusive: with a threshold of 5000 an item of 5000 shows the
            // badge. With a null threshold no item shows one.
            val showPromotionBadge = remember(money, promoThresholdMoney) {
                promoThresholdMoney != null && money >= promoThresholdMoney
            }
            BudgetAmountItem(
                amount = money,
                isSelected = selected,
                isPromoted = showPromotionBadge,
                selectedStyle = styles.selectedStyle,
                unselectedStyle = styles.unselectedStyle,
            )
        }
        is TopUpItemType.RequestTopUpIncrease -> {
            BudgetRequestIncreaseItem(
                selected = selected,
                selectedStyle = styles.selectedActionStyle,
                unselectedStyle = styles.unselectedActionStyle,
                subTextStyle = styles.subTextStyle,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewWheelPickerSetBudget() {
    SatisTheme {
    }
}
