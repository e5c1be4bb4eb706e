/*
 * Draws two equal-width payment buttons side by side in a full-width row with a fixed gap between
 * them: an instalment button on the left and a pay-now button on the right. Both buttons share one
 * loading flag, and both are enabled only when the amount is above zero. The selection flag
 * changes only the left button's colors. The left button's click returns the current selection and
 * amount to the caller, while the right button's click passes nothing.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.composables.mosaico.button.standard.DynamicButtonType
import com.ralvivel.consumer.composables.mosaico.button.standard.LargeDynamicStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.resources.R

/**
 * Both tags are applied through maestroTag, so renaming one changes how that button is found by
 * tag.
 */
private const val PAYMENT_BUTTON_PAY_IN_3 = "payment_button_pay_in_3"
private const val PAYMENT_BUTTON_PAY_NOW = "payment_button_pay_now"

/**
 * The caller's modifier is applied first, then fillMaxWidth, then the padding, which defaults to
 * spacing_4 on every side.
 */
@Composable
fun BnplDualButtonsLayout(
    isSelected: Boolean,
    amount: Long,
    bnplIcon: Painter,
    payNowIcon: Painter,
    bnplButtonText: String,
    isLoading: Boolean,
    payNowButtonText: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(all = dimensionResource(R.dimen.spacing_4)),
    onBnplPayClicked: (Boolean, Long) -> Unit,
    onPayNowClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(padding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // When not selected, the secondary style is shown with its disabled colors in every state
        val bnplButtonType = if (isSelected) {
            // When selected, the primary colors are used unchanged.
            DynamicButtonType.Custom(
                ButtonColorsDefault.primary
            )
        } else {
            // Only the look changes: with a positive amount the button stays clickable and reports
            // isSelected as false.
            DynamicButtonType.Custom(
                ButtonColorsDefault.secondary.copy(
                    contentDefault = ButtonColorsDefault.secondary.contentDisabled,
                    backgroundDefault = ButtonColorsDefault.secondary.backgroundDisabled,
                    contentPressed = ButtonColorsDefault.secondary.contentDisabled,
                    backgroundPressed = ButtonColorsDefault.secondary.backgroundDisabled,
                    contentDisabled = ButtonColorsDefault.secondary.contentDisabled,
                    backgroundDisabled = ButtonColorsDefault.secondary.backgroundDisabled,
                )
            )
        }
        // Both buttons take weight 1f, so each gets half of the width left after the spacer. With
        // an amount of 1500 while unselected, a tap calls onBnplPayClicked(false, 1500).
        LargeDynamicStandardButton(
            modifier = Modifier
                .weight(1f)
                .maestroTag(PAYMENT_BUTTON_PAY_IN_3),
            icon = bnplIcon,
            iconPosition = IconPosition.Left,
            text = bnplButtonText,
            loading = isLoading,
            enabled = amount > 0,
            type = bnplButtonType,
            onClick = { onBnplPayClicked(isSelected, amount) },
        )
        // The fixed spacing_2 gap is taken out of the width before the weights split what remains.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        // This button keeps its primary style whatever isSelected is.
        LargePrimaryStandardButton(
            modifier = Modifier
                .weight(1f)
                .maestroTag(PAYMENT_BUTTON_PAY_NOW),
            icon = payNowIcon,
            iconPosition = IconPosition.Left,
            text = payNowButtonText,
            loading = isLoading,
            enabled = amount > 0,
            onClick = { onPayNowClicked() },
        )
    }
}
