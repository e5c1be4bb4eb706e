/*
 * Defines the closed set of states for choosing a contact: loading and error markers, favourites
 * updates, single-item changes, full or searched contact lists, and missing permission. Because
 * the interface is sealed, a `when` over these variants can be exhaustive without an `else`
 * branch.
 */
package com.ralvivel.consumer.contacts.selection

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig

sealed interface ContactSelectionState {
    data object Idle : ContactSelectionState
    data object LoadingContact : ContactSelectionState
    data object StopLoadingContact : ContactSelectionState
    data object ErrorContact : ContactSelectionState
    data class UpdateFavouritesList(
        val favList: List<Contact>,
        val showFavorites: Boolean,
    ) : ContactSelectionState

    /**
     * Carries the removed contact together with its list position.
     */
    data class InstantRemoveFromFavList(
        val contact: Contact,
        val position: Int,
        val showFavorites: Boolean,
    ) : ContactSelectionState

    /**
     * Only `config` must be supplied, since `phoneNumber` and `profilePictureUrl` default to null.
     */
    data class InitialState(
        val phoneNumber: String? = null,
        val profilePictureUrl: String? = null,
        val config: ContactSelectionConfig,
    ) : ContactSelectionState

    data class SelectContactAndShowNext(
        val contact: Contact,
    ) : ContactSelectionState

    data class ChangedItemAtPosition(
        val contact: Contact,
        val position: Int,
    ) : ContactSelectionState

    data class AddNewUser(val isRalvivelNumber: Boolean) : ContactSelectionState

    data class ContactsReadyState(
        val contacts: List<Contact>,
        val scrollToTop: Boolean,
        val config: ContactSelectionConfig,
    ) : ContactSelectionState

    data class NoContactsPermissionsState(val config: ContactSelectionConfig) : ContactSelectionState

    /**
     * Unlike `ContactsReadyState`, `scrollToTop` is optional here and defaults to false.
     */
    data class ContactsSearchReadyState(
        val contacts: List<Contact>,
        val query: String,
        val scrollToTop: Boolean = false,
        val config: ContactSelectionConfig
    ) : ContactSelectionState
}
