/*
 * Each value is exactly one screen state; missing permission, loading and error carry no data,
 * while recent contacts and inset changes carry their payloads.
 */
package com.ralvivel.consumer.contacts.home.models

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.shared.main.api.models.MainInsets

sealed interface ContactsState {
    data object NoContactsPermissionsState : ContactsState

    data object LoadingContacts : ContactsState

    data class RecentState(
        val recent: List<Contact>
    ) : ContactsState

    data object Error : ContactsState

    data class HomeInsetsChanged(
        val insets: MainInsets,
    ) : ContactsState
}
