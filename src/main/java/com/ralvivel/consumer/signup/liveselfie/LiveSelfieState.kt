/*
 * Screen states sent to the UI: success or error, both marked stable for Compose.
 */
package com.ralvivel.consumer.signup.liveselfie

import androidx.compose.runtime.Stable

//To UI
internal sealed interface LiveSelfieState {
    @Stable
    data object Success : LiveSelfieState

    @Stable
    data object Error : LiveSelfieState
}
