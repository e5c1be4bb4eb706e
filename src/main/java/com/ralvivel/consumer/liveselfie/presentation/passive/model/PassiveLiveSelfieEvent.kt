/*
 * A sealed set of one-shot events: two navigation targets plus Finish, so a when over it must
 * handle all three.
 */
package com.ralvivel.consumer.liveselfie.presentation.passive.model

sealed interface PassiveLiveSelfieEvent {
    data object NavigateToCamera : PassiveLiveSelfieEvent
    data object NavigateToActiveLiveSelfie : PassiveLiveSelfieEvent
    data object Finish : PassiveLiveSelfieEvent
}
