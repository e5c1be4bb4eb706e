package com.ralvivel.shared.payment.ui.composables.keypad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.combinedClickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallDeleteBackIcon
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

private val buttonRowsWithoutOperators = listOf(
    listOf(
        KeypadButtonType.Number(1), KeypadButtonType.Number(2), KeypadButtonType.Number(3)
    ),
    listOf(
        KeypadButtonType.Number(4), KeypadButtonType.Number(5), KeypadButtonType.Number(6)
    ),
    listOf(
        KeypadButtonType.Number(7), KeypadButtonType.Number(8), KeypadButtonType.Number(9)
    ),
    listOf(
        KeypadButtonType.DecimalSeparator,
        KeypadButtonType.Number(0),
        KeypadButtonType.Cancel
    ),
)

private val buttonRowsWithOperators = listOf(
    listOf(
        KeypadButtonType.Number(1), KeypadButtonType.Number(2),
        KeypadButtonType.Number(3), KeypadButtonType.Add
    ),
    listOf(
        KeypadButtonType.Number(4), KeypadButtonType.Number(5),
        KeypadButtonType.Number(6), KeypadButtonType.Subtract
    ),
    listOf(
        KeypadButtonType.Number(7), KeypadButtonType.Number(8),
        KeypadButtonType.Number(9), KeypadButtonType.Divide
    ),
    listOf(
        KeypadButtonType.DecimalSeparator,
        KeypadButtonType.Number(0),
        KeypadButtonType.Cancel,
        KeypadButtonType.Multiply
    )
)

/**
 * A keypad composable that supports number input, decimal separator,
 * cancel, and optional arithmetic operators (+, -, *, /).
 *
 * The base layout is a 4x3 grid. When [showOperators] is true, an extra
 * column of operator buttons is added (4 columns total).
 *
 * @param enabled Whether the keypad is enabled or disabled, affecting keys state and style.
 * @param decimalEnabled Whether the decimal separator button is enabled or disabled.
 * @param cancelEnabled Whether the cancel button is enabled or disabled.
 * @param showOperators Whether to display the operator column (+, -, *, /).
 * @param operatorsEnabled Whether the operator buttons are enabled or disabled.
 * @param onButtonPressed Callback for when a keypad button is pressed.
 * @param onLongButtonPressed Callback for when a keypad button is long-pressed.
 */
@Composable
fun PaymentKeypad(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    decimalEnabled: Boolean = true,
    cancelEnabled: Boolean = false,
    showOperators: Boolean = false,
    operatorsEnabled: Boolean = false,
    onButtonPressed: (KeypadButtonType) -> Unit,
    onLongButtonPressed: (KeypadButtonType) -> Unit
) {
    // Screens wider than 600dp get spacing_32 of side padding; narrower ones get spacing_0, so the
    // keys span the full width.
    val spacingHorizontal = if (LocalConfiguration.current.screenWidthDp > 600) {
        dimensionResource(id = R.dimen.spacing_32)
    } else {
        dimensionResource(id = R.dimen.spacing_0)
    }

    // Both layouts have four rows with the same digit, separator and cancel keys in the same
    // places. The operator layout only adds a fourth column.
    val buttonRows = if (showOperators) buttonRowsWithOperators else buttonRowsWithoutOperators

    // The fixed 280dp height is split equally among the rows, whatever the modifier passed in.
    Column(
        modifier = modifier
            .padding(horizontal = spacingHorizontal)
            .height(280.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row has weight 1f, so the four rows get 280 / 4 = 70dp each.
        buttonRows.forEach { buttonsRow ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                buttonsRow.forEach { buttonType ->
                    val isButtonEnabled = when (buttonType) {
                        KeypadButtonType.DecimalSeparator -> decimalEnabled && enabled
                        // cancelEnabled defaults to false, so the delete key stays disabled unless
                        // the caller turns it on.
                        KeypadButtonType.Cancel -> cancelEnabled && enabled
                        KeypadButtonType.Add,
                        KeypadButtonType.Subtract,
                        KeypadButtonType.Multiply,
                        KeypadButtonType.Divide -> operatorsEnabled && enabled

                        else -> enabled
                    }
                    // Each key has weight 1f, so it takes an equal share of the row: a third
                    // without operators, a quarter with them. Both the click and the long click
                    // sit on this Box and receive the same isButtonEnabled, so a key's visual
                    // state and its input state come from one value.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .combinedClickableWithRipple(
                                enabled = isButtonEnabled,
                                onClick = { onButtonPressed(buttonType) },
                                onLongClick = { onLongButtonPressed(buttonType) },
                                rippleRadius = dimensionResource(id = R.dimen.border_radius_7_5)
                            )
                    ) {
                        ButtonItem(
                            modifier = Modifier.fillMaxSize(),
                            type = buttonType,
                            enabled = isButtonEnabled
                        )
                    }
                }
            }
        }
    }
}

/**
 * Represents the content of a single keypad button.
 *
 * Resolves the appropriate composable based on the button type:
 * plain text with digit/separator symbol, the delete icon, or operator text.
 *
 * @param modifier [Modifier] for customizing the layout.
 * @param type The type of the button to be displayed.
 * @param enabled Whether the button is enabled or disabled.
 */
@Composable
private fun ButtonItem(
    modifier: Modifier,
    type: KeypadButtonType,
    enabled: Boolean
) {
    // The ratio is 1.5 width to 1 height. CircleShape rounds corners by half the shortest side, so
    // on this non-square box the clip is a pill shape, not a circle.
    Box(
        modifier = modifier
            .aspectRatio(1.5f)
            .clip(CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        when (type) {
            is KeypadButtonType.Number -> {
                // The tag embeds the digit, e.g. keypad_payment_button_7.
                TextButtonItem(
                    modifier = Modifier.maestroTag("keypad_payment_button_${type.numberValue}"),
                    text = type.numberValue.toString(),
                    enabled = enabled
                )
            }

            is KeypadButtonType.DecimalSeparator -> {
                // The label comes from Money.currentLocaleDecimalSymbol rather than a fixed
                // character. The callback still receives DecimalSeparator whatever symbol is
                // shown.
                TextButtonItem(
                    modifier = Modifier.maestroTag("keypad_payment_button_decimal_separator"),
                    text = Money.currentLocaleDecimalSymbol,
                    enabled = enabled
                )
            }

            is KeypadButtonType.Cancel -> {
                // Cancel is drawn as an icon, so its disabled state is shown only through the icon
                // color.
                val buttonColor = if (enabled) {
                    colorResource(id = R.color.icn_over_background)
                } else {
                    colorResource(id = R.color.icn_over_disabled)
                }
                SmallDeleteBackIcon(
                    modifier = Modifier.maestroTag("keypad_payment_button_delete"),
                    color = buttonColor
                )
            }

            is KeypadButtonType.Add -> {
                OperatorButtonItem(
                    modifier = Modifier.maestroTag("keypad_payment_button_plus"),
                    text = "+",
                    enabled = enabled
                )
            }

            is KeypadButtonType.Subtract -> {
                // These symbols are display text only. Callers receive the KeypadButtonType, never
                // the character shown.
                OperatorButtonItem(
                    modifier = Modifier.maestroTag("keypad_payment_button_minus"),
                    text = "−",
                    enabled = enabled
                )
            }

            is KeypadButtonType.Multiply -> {
                OperatorButtonItem(
                    modifier = Modifier.maestroTag("keypad_payment_button_times"),
                    text = "×",
                    enabled = enabled
                )
            }

            is KeypadButtonType.Divide -> {
                OperatorButtonItem(
                    modifier = Modifier.maestroTag("keypad_payment_button_divide"),
                    text = "÷",
                    enabled = enabled
                )
            }
        }
    }
}

/**
 * Text button item for digits and the decimal separator.
 */
@Composable
private fun TextButtonItem(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean
) {
    // Disabled digits switch to the paragraph text color and keep full opacity, unlike operators,
    // which fade.
    Text(
        text = text,
        modifier = modifier,
        style = SatisTheme.typography.bodyMedium.copy(
            color = if (enabled) colorResource(id = R.color.txt_copy_title)
            else colorResource(id = R.color.txt_copy_paragraph),
            fontWeight = FontWeight.Medium
        )
    )
}

/**
 * Text button item for arithmetic operators (+, -, *, /).
 * Rendered with higher font weight and reduced alpha when not enabled.
 */
@Composable
private fun OperatorButtonItem(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean
) {
    // Operators always use the error text color. Only the alpha shows whether they are enabled.
    Text(
        text = text,
        modifier = modifier.alpha(if (enabled) 1.0f else OPERATOR_DISABLED_ALPHA),
        style = SatisTheme.typography.bodyMedium.copy(
            color = colorResource(id = R.color.txt_states_error),
            fontWeight = FontWeight.SemiBold
        )
    )
}

/**
 * Disabled operators are drawn at 25% opacity.
 */
private const val OPERATOR_DISABLED_ALPHA = 0.25f

@Preview
@Composable
private fun PaymentKeypadPreview() {
    SatisTheme {
        // With the defaults, this preview shows the 4x3 layout with delete disabled and no
        // operator column.
        PaymentKeypad(
            onButtonPressed = {},
            onLongButtonPressed = {}
        )
    }
}

@Preview
@Composable
private fun PaymentKeypadWithOperatorsPreview() {
    SatisTheme {
        PaymentKeypad(
            showOperators = true,
            operatorsEnabled = true,
            onButtonPressed = {},
            onLongButtonPressed = {}
        )
    }
}
