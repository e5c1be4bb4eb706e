/*
 * Sealed action set: two argument-free commands plus two toggles carrying their new boolean,
 * allowing exhaustive when matching.
 */
package com.ralvivel.consumer.fundraising.contribute

sealed interface ContributeAction {
    data object Contribute : ContributeAction

    data object Refresh : ContributeAction

    data class StayAnonymous(
        val anonymous: Boolean
    ) : ContributeAction

    data class HideAmount(
        val hide: Boolean
    ) : ContributeAction
}
