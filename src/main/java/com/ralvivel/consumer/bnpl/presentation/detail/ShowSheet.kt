/*
 * Suspending shorthand that shows a Material 3 SheetState by delegating to show, so it needs a
 * coroutine.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.material3.SheetState

private suspend fun SheetState.showSheet() = show()
