/*
 * Declares a nullable sign-up callback and a flag that controls a sign button.
 */
package com.ralvivel.consumer.linking.routing

interface InfoBottomSheetInterface {
    var onSignUpSucceeded: (() -> Unit)?
    var showButtonToSign: Boolean
}
