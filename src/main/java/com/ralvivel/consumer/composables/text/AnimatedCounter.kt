/*
 * Shows a Long as locale-formatted text that animates each time the formatted string changes. A
 * remembered mutable Long keeps the value from the last applied composition, and the transition
 * spec compares it with the new value to pick the slide direction.
 */
package com.ralvivel.consumer.composables.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.ralvivel.consumer.theme.SatisTheme

import java.text.NumberFormat
import java.util.Locale

@Composable
fun AnimatedCounter(
    modifier: Modifier = Modifier,
    value: Long,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    style: TextStyle = SatisTheme.typography.bodyMedium,
) {
    val numberFormat = remember {
        // Created once per call site and then reused. For example, in an English locale 1234567
        // formats as "1,234,567".
        NumberFormat.getInstance(Locale.getDefault())
    }
    val previous = remember {
        mutableLongStateOf(value)
    }
    // SideEffect runs only after a composition is applied, so while the transition spec runs for a
    // new value, previous still holds the old one. Equal values fall to the else branch.
    SideEffect { previous.longValue = value }
    Row(modifier = modifier, verticalAlignment = vertical) {
        // The string is the animation target, not the Long, so a new value that formats to the
        // same text starts no transition.
        val textTarget = numberFormat.format(value)
        AnimatedContent(
            targetState = textTarget,
            transitionSpec = {
                // slide up when the value grows, down when it shrinks
                if (previous.longValue < value) {
                    (slideInVertically { it } + fadeIn()) togetherWith
                            (slideOutVertically { -it } + fadeOut())
                } else {
                    (slideInVertically { -it } + fadeIn()) togetherWith
                            (slideOutVertically { it } + fadeOut())
                }
            },
        ) {
            Text(it, style = style)
        }
    }
}
