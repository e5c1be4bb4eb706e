/*
 * Moves focus to the element bound to the given FocusRequester.
 */
package com.ralvivel.consumer.payment.postpurchase

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestStarsFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
