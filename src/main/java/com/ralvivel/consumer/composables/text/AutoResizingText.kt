/*
 * Renders annotated text whose font shrinks until the text fits the height it is given. The font
 * size lives in remembered state seeded from style. Each overflowing layout lowers it, which
 * recomposes and lays the text out again, until it fits or is no longer above fontSize, which acts
 * as a floor.
 */
package com.ralvivel.consumer.composables.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.theme.SatisColor
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun AutoResizingText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = SatisTheme.typography.labelLarge,
    color: Color = SatisColor.DarkAubergine,
    fontSize: TextUnit = 9.sp,
) {
    // Seeded only on first composition, so later changes to style are not picked up, and nothing
    // here enlarges the size again.
    var resizedStyle by remember { mutableStateOf(style) }

    // Filling the parent makes the parent's height the limit that didOverflowHeight is checked
    // against.
    Text(
        text = text,
        modifier = modifier.fillMaxSize(),
        style = resizedStyle,
        color = color,
        onTextLayout = { textLayoutResult ->
            //todo test without didOverflowHeight (?)
            // shrink by 10% per layout pass until it fits or reaches the minimum size
            if (textLayoutResult.didOverflowHeight) {
                if (resizedStyle.fontSize > fontSize) {
                    // For example, from 14sp the size goes 12.6, 11.34, 10.21, 9.19, then 8.27sp,
                    // where shrinking stops, so the final size can land below the floor.
                    resizedStyle =
                        resizedStyle.copy(fontSize = resizedStyle.fontSize * 0.9)
                }
            }
        },
    )
}

@Composable
@Preview
fun AutoResizingTextPreview() {
    // Previews "10" in a 100dp red box with 4dp by 1dp padding.
    SatisTheme {
        Column {
            Column(
                modifier = Modifier
                    .background(Color.Red)
                    .size(100.dp)
                    .padding(4.dp, 1.dp),
            ) {
                AutoResizingText(
                    text = buildAnnotatedString { append("10") },
                    fontSize = 9.sp,
                )
            }
        }
    }
}
