package com.ralvivel.consumer.composables.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.theme.SatisTheme

/**
 * A text in the fifth step of the type scale, the label style.
 */
@Composable
fun Typography5Text(text: String) = Text(text = text, style = SatisTheme.typography.labelLarge)
