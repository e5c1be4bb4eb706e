/*
 * Declares a synchronous check, called like a function, for whether the feature is enabled.
 */
package com.ralvivel.shared.satispayplus.api

interface IsRalvivelPlusEnabledUseCase {

    operator fun invoke(): Boolean
}
