package com.ralvivel.consumer.composables.extensions

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click that is taken once: further clicks within [intervalMillis] of the last taken one are
 * ignored, so a double tap does not start the action twice.
 */
fun Modifier.debouncedClickable(intervalMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        if (now - lastClick.longValue >= intervalMillis) {
            lastClick.longValue = now
            onClick()
        }
    }
}
