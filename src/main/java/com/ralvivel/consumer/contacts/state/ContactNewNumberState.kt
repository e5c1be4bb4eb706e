/*
 * Closed set of states for entering a new contact number, covering validation results, loading,
 * two prefix-carrying starting modes, a found Contact, a number that is not a Ralvivel number, and
 * a caught Exception.
 */
package com.ralvivel.consumer.contacts.state

import com.ralvivel.consumer.models.contacts.Contact

sealed class ContactNewNumberState {
    object NumberValid : ContactNewNumberState()

    object NumberInvalid : ContactNewNumberState()

    object Loading : ContactNewNumberState()

    /**
     * Both initial states hold only a prefix, so a when over the sealed type must tell them apart
     * by class.
     */
    data class InitialRalvivelUsers(val prefix: String) : ContactNewNumberState()

    data class InitialAnyNumber(val prefix: String) : ContactNewNumberState()

    data class Success(val contact: Contact) : ContactNewNumberState()

    data class NotRalvivelNumber(val number: String) : ContactNewNumberState()

    data class Error(val e: Exception) : ContactNewNumberState()
}
