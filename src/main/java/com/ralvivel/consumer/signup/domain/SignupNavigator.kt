/*
 * Given the current signup step, suspends until it can return the step that comes next.
 */
package com.ralvivel.consumer.signup.domain

interface SignupNavigator {
    suspend fun getNextDestination(from: SignupDestination): SignupDestination
}
