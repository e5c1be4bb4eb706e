/*
 * Renders one money amount as centered text styled from whichever of two styles matches the
 * selection state. The color choice is remembered, and the font size animates between both styles'
 * sizes.
 */
package com.ralvivel.shared.budget.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.composables.text.AmountText
import com.ralvivel.consumer.composables.wheel_picker.WheelPickerAnimations
import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.budget.ui.BudgetWheelItemStyle

@Composable
internal fun BudgetAmountItem(
    amount: Money,
    isSelected: Boolean,
    isPromoted: Boolean,
    selectedStyle: BudgetWheelItemStyle,
    unselectedStyle: BudgetWheelItemStyle,
    modifier: Modifier = Modifier
) {
    // Text style and color come only from this style, while the font size reads both styles so it
    // can animate between them.
    val currentStyle = if (isSelected) selectedStyle else unselectedStyle

    // The promoted color only applies to a selected, promoted item whose style defines one
    val color = remember(
        isSelected,
        isPromoted,
        currentStyle,
    ) {
        if (isSelected && isPromoted && currentStyle.promotedColorRes != null) {
            currentStyle.promotedColorRes
        } else {
            currentStyle.colorRes
        }
    }
    // Each dimension is read as a raw number and reapplied as sp, so a dimension of 18 becomes
    // 18.sp.
    val fontSize = WheelPickerAnimations.animateFloatOnSelectionChange(
        selected = isSelected,
        selectedValue = dimensionResource(id = selectedStyle.fontSizeRes).value,
        unselectedValue = dimensionResource(id = unselectedStyle.fontSizeRes).value
    )
    // The base text style is copied, so only the color and font size are overridden.
    AmountText(
        money = amount,
        style = currentStyle.textStyle.copy(
            color = colorResource(id = color),
            fontSize = fontSize.sp,
        ),
        modifier = modifier,
        textAlign = TextAlign.Center
    )
}
