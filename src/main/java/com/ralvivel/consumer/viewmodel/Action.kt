/*
 * Three button states: ButtonStateViewModel starts at Hidden and moves to Hide on click.
 */
package com.ralvivel.consumer.viewmodel

sealed class Action {
    object Show : Action()

    object Hide : Action()

    object Hidden : Action()
}
