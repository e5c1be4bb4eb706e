/*
 * Declares nullable callback hooks a host assigns for sign-up success and conditions clicks.
 */
package com.ralvivel.consumer.linking.routing

interface DiscoverBottomSheetInterface {
    var onSignUpSucceeded: (() -> Unit)?
    var onConditionsClicked: (() -> Unit)?
}
