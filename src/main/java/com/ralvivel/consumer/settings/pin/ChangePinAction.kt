/*
 * Two PIN-entry actions: add a number, or delete, with clear defaulting to false.
 */
package com.ralvivel.consumer.settings.pin

sealed interface ChangePinAction {

  data class AddNumber(val number: Int) : ChangePinAction

  data class DeleteNumber(val clear: Boolean = false) : ChangePinAction
}
