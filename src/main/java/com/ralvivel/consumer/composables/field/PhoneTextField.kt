/*
 * Renders a phone number input: a tappable flag and dial-prefix area on the left, then a
 * single-line numeric text field. The field owns its own text state, seeded from value, and a
 * snapshot flow reports each new text to onValueChanged. Focus changes from the text field set the
 * focused flag, which picks the border colour on the next recomposition. When the text is empty,
 * the decorator draws a placeholder behind the input.
 */
package com.ralvivel.consumer.composables.field

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCountryFlagIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PhoneTextField(
    value: String,
    countryName: String,
    prefix: Int,
    onValueChanged: (String) -> Unit,
    onCountryPress: () -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    handler: KeyboardActionHandler? = null,
) {
    // rememberTextFieldState reads value only on first composition, so a later value from the
    // caller does not replace the text the user has typed.
    val state = rememberTextFieldState(initialText = value)
    // Written only by the onFocusChanged modifier on the text field and read when choosing the
    // border colour.
    var focused by remember { mutableStateOf(false) }

    // Reports every text change of the field to the caller
    LaunchedEffect(state) {
        // snapshotFlow emits the current text as soon as collection starts, so onValueChanged also
        // receives the initial text once, then one call per distinct later text.
        snapshotFlow { state.text.toString() }
            .collectLatest { onValueChanged(it) }
    }

    // Focused fields use the same colour as the cursor brush, so the border and caret match while
    // editing.
    val colorBorder =
        if (focused) {
            colorResource(R.color.icn_over_enabled)
        } else {
            colorResource(R.color.brd_card_default)
        }

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .border(
                    width = dimensionResource(R.dimen.spacing_0_25),
                    color = colorBorder,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)),
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_3),
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the flag and prefix are inside this clickable row, so tapping the number area
        // focuses the text field and does not call onCountryPress.
        Row(
            modifier = Modifier.clickableWithoutRipple(onClick = onCountryPress),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LargeCountryFlagIcon(countryName)

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))

            // The prefix is shown as given with a plus sign, for example 39 becomes "+39".
            Text(
                text = "+$prefix",
                style = SatisTheme.typography.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        val style =
            SatisTheme.typography.bodyMedium.copy(
                color = colorResource(R.color.txt_copy_title),
            )
        // KeyboardType.Number picks the on-screen keyboard layout, and imeAction with handler sets
        // what the action key shows and does.
        BasicTextField(
            state = state,
            modifier = Modifier.fillMaxWidth().onFocusChanged { focused = it.isFocused },
            lineLimits = TextFieldLineLimits.SingleLine,
            textStyle = style,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction),
            onKeyboardAction = handler,
            cursorBrush = SolidColor(colorResource(R.color.icn_over_enabled)),
            decorator =
                object : TextFieldDecorator {
                    @Composable
                    override fun Decoration(innerTextField: @Composable () -> Unit) {
                        // Reading state.text here makes the decoration recompose on each edit, so
                        // the placeholder disappears after the first character and comes back when
                        // the field is cleared.
                        if (state.text.isEmpty()) {
                            Text(
                                modifier = Modifier.maestroTag("generic_phone_number"),
                                text = stringResource(R.string.generic_phone_number),
                                style =
                                    SatisTheme.typography.bodyMedium.copy(
                                        color = colorResource(R.color.txt_copy_placeholder),
                                    ),
                            )
                        }
                        // The inner field is drawn after the placeholder, so the cursor and typed
                        // text sit on top of it in the same spot.
                        innerTextField()
                    }
                },
        )
    }
}

@Composable
@Preview
private fun PhoneTextFieldPreview() {
    SatisTheme {
        // An empty value shows the placeholder next to the flag for Italy and the prefix "+39".
        PhoneTextField(
            value = "",
            countryName = "Italy",
            prefix = 39,
            onValueChanged = {},
            onCountryPress = {},
        )
    }
}
