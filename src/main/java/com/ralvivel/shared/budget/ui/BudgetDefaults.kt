/*
 * Supplies default styling for the budget wheel. Each of four item states (selected, unselected,
 * selected action, unselected action) pairs a theme text style with dimen and color resource ids,
 * and sub text gets its own style.
 */
package com.ralvivel.shared.budget.ui

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

object BudgetDefaults {

    @Composable
    fun itemStyles(): BudgetWheelItemStyles {
        // Only selectedStyle sets promotedColorRes, so every other state keeps null there. No
        // state sets maxFontSize, so it stays null in all of them.
        return BudgetWheelItemStyles(
            selectedStyle = BudgetWheelItemStyle(
                textStyle = SatisTheme.typography.displayPaymentExtraLarge,
                fontSizeRes = R.dimen.picker_text_size_big,
                colorRes = R.color.txt_copy_title,
                promotedColorRes = R.color.primary,
            ),
            unselectedStyle = BudgetWheelItemStyle(
                textStyle = SatisTheme.typography.displayPaymentMedium,
                fontSizeRes = R.dimen.picker_text_size_normal,
                colorRes = R.color.txt_copy_placeholder,
            ),
            selectedActionStyle = BudgetWheelItemStyle(
                textStyle = SatisTheme.typography.displayPaymentExtraLarge,
                fontSizeRes = R.dimen.picker_text_size_mid,
                colorRes = R.color.primary,
            ),
            unselectedActionStyle = BudgetWheelItemStyle(
                textStyle = SatisTheme.typography.displayPaymentLarge,
                fontSizeRes = R.dimen.picker_text_size_normal,
                colorRes = R.color.txt_copy_placeholder,
            ),
            subTextStyle = BudgetWheelSubTextStyle(
                textStyle = SatisTheme.typography.labelMedium,
                colorRes = R.color.txt_copy_paragraph,
            ),
        )
    }
}
