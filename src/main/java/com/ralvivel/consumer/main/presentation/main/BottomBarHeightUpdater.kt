/*
 * Copies the pending bottom-bar height into the applied one after a 50 ms delay, skipping the
 * update when it is not positive beforehand.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun updateBottomBarHeight(
    pendingBottomBarHeight: MutableIntState,
    bottomBarHeight: MutableIntState,
) {
    val pendingHeight = pendingBottomBarHeight.intValue
    if (pendingHeight<= 0) return
    delay(50L)
    // Reads the pending value again after the delay instead of using pendingHeight.
    bottomBarHeight.intValue = pendingBottomBarHeight.intValue
}
