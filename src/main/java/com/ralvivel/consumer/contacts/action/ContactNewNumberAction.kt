/*
 * Sealed set of events for entering a new contact number: prefix changes, number edits and the
 * final confirmation.
 */
package com.ralvivel.consumer.contacts.action

sealed class ContactNewNumberAction {
    data class ChangedPrefix(val prefix: String): ContactNewNumberAction()
    data class NumberUpdated(val number: String): ContactNewNumberAction()
    data class Confirm(val phoneNumber: String): ContactNewNumberAction()
}
