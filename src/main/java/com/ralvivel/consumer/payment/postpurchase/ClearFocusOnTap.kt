/*
 * Clears keyboard focus whenever the user taps inside this pointer-input area.
 */
package com.ralvivel.consumer.payment.postpurchase

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.clearFocusOnTap(focusManager: FocusManager) {
    // detectTapGestures suspends and keeps listening until the pointer-input coroutine is
    // cancelled.
    detectTapGestures(onTap = { focusManager.clearFocus() })
}
