/*
 * Renders one wheel-picker entry that asks for a budget increase: a single-line main label above a
 * subtitle, both centered in a column. The selected flag drives both parts. The main label
 * switches between two style objects and animates its font size between their dimension resources.
 * The subtitle keeps one style and animates only its vertical offset and opacity. All three
 * animated values come from WheelPickerAnimations.animateFloatOnSelectionChange, so they move
 * together whenever selected flips.
 */
package com.ralvivel.shared.budget.ui.composables

import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.wheel_picker.WheelPickerAnimations
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.budget.ui.BudgetWheelItemStyle
import com.ralvivel.shared.budget.ui.BudgetWheelSubTextStyle

@Composable
fun BudgetRequestIncreaseItem(
    selected: Boolean,
    selectedStyle: BudgetWheelItemStyle,
    unselectedStyle: BudgetWheelItemStyle,
    subTextStyle: BudgetWheelSubTextStyle,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MainText(
            selected = selected,
            selectedStyle = selectedStyle,
            unselectedStyle = unselectedStyle
        )

        Subtitle(
            selected = selected,
            style = subTextStyle
        )
    }
}

@Composable
private fun MainText(
    selected: Boolean,
    selectedStyle: BudgetWheelItemStyle,
    unselectedStyle: BudgetWheelItemStyle
) {
    val mainText = stringResource(id = R.string.budget_picker_ask_budget_increase)
    // Color and base text style switch at once with selected; only the font size is animated,
    // which is why it reads both styles' sizes rather than style's.
    val style = if (selected) selectedStyle else unselectedStyle
    // Each dimension resource is reduced to its raw float so it can be animated, then reapplied as
    // sp, so a 24 dp resource ends as 24 sp.
    val textSize = WheelPickerAnimations.animateFloatOnSelectionChange(
        selected = selected,
        selectedValue = dimensionResource(id = selectedStyle.fontSizeRes).value,
        unselectedValue = dimensionResource(id = unselectedStyle.fontSizeRes).value
    )

    val textStyle = style.textStyle.copy(
        color = colorResource(id = style.colorRes),
        fontSize = textSize.sp
    )

    Text(
        text = mainText,
        modifier = Modifier
            .basicMarquee(animationMode = MarqueeAnimationMode.Immediately)
            .maestroTag("budget_picker_ask_budget_increase"),
        style = textStyle,
        maxLines = 1,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun Subtitle(
    selected: Boolean,
    style: BudgetWheelSubTextStyle
) {
    // The slide distance and opacity for each state come straight from the subtitle style, with no
    // resource lookup.
    val slideOffset = WheelPickerAnimations.animateFloatOnSelectionChange(
        selected = selected,
        selectedValue = style.slideOffsetSelected,
        unselectedValue = style.slideOffsetUnselected
    )

    val slideAlpha = WheelPickerAnimations.animateFloatOnSelectionChange(
        selected = selected,
        selectedValue = style.alphaSelected,
        unselectedValue = style.alphaUnselected
    )

    Text(
        text = stringResource(R.string.budget_picker_ask_budget_increase_subtitle),
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.spacing_1))
            .graphicsLayer {
                translationY = slideOffset
                alpha = slideAlpha
            }
            .maestroTag("budget_picker_ask_budget_increase_subtitle"),
        style = style.textStyle.copy(
            color = colorResource(id = style.colorRes)
        ),
        textAlign = TextAlign.Center
    )
}
