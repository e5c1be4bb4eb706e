/*
 * Coroutine body that sets the shared displayOrderBottomSheet state to true when the activity's
 * showOrderBottomSheet flag is set.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SavingDetailsActivityOnCreateCoroutine(
    private val activity: SavingDetailsActivity,
    private val displayOrderBottomSheet: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A false flag leaves the state as it is and never resets it.
        if (activity.showOrderBottomSheet) {
            displayOrderBottomSheet.value = true
        }
    }
}
