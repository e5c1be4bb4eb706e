/*
 * A closed set of navigation events for the passive selfie intro: two objects that carry no data
 * and one that carries a LiveSelfieResult, so a when over them needs no else branch.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.intro

import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult

sealed interface PassiveLiveSelfieIntroEvent {
    data object NavigateToActiveLiveSelfie : PassiveLiveSelfieIntroEvent
    data object NavigateToCamera : PassiveLiveSelfieIntroEvent
    data class NavigateNext(val liveSelfieResult: LiveSelfieResult) : PassiveLiveSelfieIntroEvent
}
