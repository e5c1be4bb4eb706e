/*
 * Provides a six-position numeric code entry built on Compose's state-based BasicTextField.
 * OtpTextField creates a TextFieldState from value, limits it to six characters and forwards each
 * text change to onValueChanged through a snapshot flow. Its decorator reads the same state and
 * draws each position through Digit, as two groups of three.
 */
package com.ralvivel.consumer.composables.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.flow.collectLatest

/**
 * One position: the character centered above an underline, at least spacing_4 wide so a blank slot
 * keeps its width.
 */
@Composable
private fun Digit(char: Char) {
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .widthIn(min = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = char.toString(),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.titleMedium
        )

        // Together these two spacers set the gap between character and underline.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_25)))

        SatisDivider(color = colorResource(R.color.txt_copy_title))
    }
}

@Composable
fun OtpTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // value is read only when the state is first remembered, so later changes to value do not
    // replace the text.
    val state = rememberTextFieldState(initialText = value)

    // Keyed on state, so one collector runs; snapshotFlow emits the current text first and then
    // only changed strings, so the caller also receives the initial value.
    LaunchedEffect(state) {
        snapshotFlow { state.text.toString() }
            .collectLatest { onValueChanged(it) }
    }

    BasicTextField(
        state = state,
        modifier = modifier,
        inputTransformation = InputTransformation.maxLength(6),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        lineLimits = TextFieldLineLimits.SingleLine,
        decorator = {
            val text = state.text.toString()

            // Two groups of three digits; missing positions show a blank
            Row {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4))
                ) {
                    // getOrElse shows a blank for unfilled positions: with "1234", the slots read
                    // 1 2 3 and 4 blank blank.
                    for (i in 0..2) Digit(text.getOrElse(i) { ' ' })
                }

                // The wider spacing_6 gap sets the two groups apart.
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_6)))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4))
                ) {
                    for (i in 3..5) Digit(text.getOrElse(i) { ' ' })
                }
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun OtpTextFieldPreview() {
    SatisTheme {
        // Four digits show the partly filled case: the last two slots are blank.
        OtpTextField(
            value = "1234",
            onValueChanged = {}
        )
    }
}
