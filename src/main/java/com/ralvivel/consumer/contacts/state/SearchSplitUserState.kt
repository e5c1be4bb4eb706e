/*
 * Sealed interface of states for searching users; Refreshing, PermissionMissing and Idle carry no
 * data, so each is a single shared instance.
 */
package com.ralvivel.consumer.contacts.state

import com.ralvivel.consumer.models.contacts.Contact

sealed interface SearchSplitUserState {
    data class ShowButton(val shouldShow: Boolean) : SearchSplitUserState

    data class UpdateContacts(val list: List<Contact>) : SearchSplitUserState

    data class QueryUpdated(val showEmptyView: Boolean) : SearchSplitUserState

    data object Refreshing : SearchSplitUserState

    data object PermissionMissing : SearchSplitUserState

    data object Idle : SearchSplitUserState
}
