/*
 * Adapts the generic SliderBar to money amounts held in cents, formatting the zero, maximum and
 * current amounts through Money for its labels. It derives a step count from the maximum and
 * rounds the slider's float back to a Long.
 */
package com.ralvivel.consumer.composables.slider

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.math.roundToLong

@Composable
fun MoneySliderBar(
    value: Long,
    onValueChange: (Long) -> Unit,
    modifier: Modifier = Modifier,
    maxValue: Long = 10000L,
    currency: String = "EUR"
) {
    // Remembered per currency, so the zero label is rebuilt only when the currency changes.
    val minValue = remember(currency) {
        Money(amountInCents = 0L, currencyCode = currency).toStringWithDecimalsIfAny()
    }
    val maxValueFormatted = remember(maxValue, currency) {
        Money(amountInCents = maxValue, currencyCode = currency).toStringWithDecimalsIfAny()
    }
    val valueFormatted = Money(
        amountInCents = value,
        currencyCode = currency
    ).toStringWithDecimalsIfAny()

    // One step every 500 units, never negative
    val steps = (((maxValue / 500).toInt()) - 1).coerceAtLeast(0)

    // With the default maxValue 10000, steps is 10000 / 500 - 1 = 19, giving 20 intervals of 500.
    // Below 1000 it is 0.
    SliderBar(
        value = value.toFloat(),
        onValueChange = { onValueChange(it.roundToLong()) },
        modifier = modifier,
        startLabel = minValue,
        endLabel = maxValueFormatted,
        topLabel = valueFormatted,
        steps = steps,
        maxValue = maxValue.toFloat(),

        )
}

@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = false)
@Preview(
    backgroundColor = 0xFF000000L,
    showBackground = false,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
/**
 * Renders the slider at zero in light and night modes.
 */
private fun MoneySliderBarPreview() {
    SatisTheme {
        MoneySliderBar(
            value = 0,
            onValueChange = {}
        )
    }
}
