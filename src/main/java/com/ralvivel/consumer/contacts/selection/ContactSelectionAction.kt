/*
 * Defines a closed set of action values: data objects carry nothing, and data classes carry a
 * Contact, a list position or a query string. Because the interface is sealed, a when over it can
 * be exhaustive.
 */
package com.ralvivel.consumer.contacts.selection

import com.ralvivel.consumer.models.contacts.Contact

sealed interface ContactSelectionAction {
    data object Idle : ContactSelectionAction

    data object GrantContactsSavingPermissions : ContactSelectionAction

    /**
     * refreshUi defaults to false, so a caller that passes only contact and position gets false.
     * As a data class, two instances with equal fields compare equal.
     */
    data class RemoveFromFavorites constructor(val contact: Contact, val position: Int, val refreshUi: Boolean = false) : ContactSelectionAction

    data class MoveFavoriteToTop constructor(val contact: Contact) : ContactSelectionAction

    data class ContactSelected constructor(val contact: Contact) : ContactSelectionAction

    data class ContactSearch constructor(val query: String) : ContactSelectionAction

    data object RefreshContactListWorker : ContactSelectionAction

    data object GetPersonalContact : ContactSelectionAction

    data object OnViewResumed : ContactSelectionAction

    data object ForceRefreshNext : ContactSelectionAction

    data object AddNewUser : ContactSelectionAction

    data class SetContactAsFavorite constructor(val contact: Contact) : ContactSelectionAction

    data class MakeContactFavorite constructor(val contact: Contact) : ContactSelectionAction
}
