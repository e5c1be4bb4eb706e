/*
 * Shows a "count/max" label in labelMedium at normal weight, never displaying a count above the
 * maximum.
 */
package com.ralvivel.consumer.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Character counter
 */
@Composable
fun TextFieldCharacterCounter(
    modifier: Modifier,
    value: Int,
    maxCharacters: Int
) {
    // A value of 5 with a maximum of 4 takes the else branch and shows "4/4" instead of "5/4".
    if (value <= maxCharacters) {
        Text(
            text = "$value/$maxCharacters",
            style = SatisTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
            modifier = modifier
        )
    } else {
        Text(
            text = "$maxCharacters/$maxCharacters",
            style = SatisTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
            modifier = modifier
        )
    }
}

/**
 * Previews the counter at 1 of 4 characters, rendering "1/4".
 */
@Preview
@Composable
private fun Preview_TextFieldCharacterCounter() {
    TextFieldCharacterCounter(modifier = Modifier, value = 1, maxCharacters = 4)
}
