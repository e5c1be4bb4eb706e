/*
 * A sealed set of two events: one carries an Int destination id, the other carries no data.
 */
package com.ralvivel.consumer.signup.satistag

sealed interface SatistagEvent {

    data class NavigateToDestination(val destId: Int) : SatistagEvent

    data object NavigateToContact: SatistagEvent

}
