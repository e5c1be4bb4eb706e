/*
 * String keys that the sending and receiving screens must both use for navigation arguments.
 */
package com.ralvivel.consumer.signup.domain

object NavigationArgs {
    const val LIVE_SELFIE_RESULT = "liveSelfieResult"
    const val LAUNCH_CAMERA = "launchCamera"
}
