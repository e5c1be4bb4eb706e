/*
 * Lists every input the contacts screen's logic accepts; because the interface is sealed, a when
 * over these eight cases is exhaustive.
 */
package com.ralvivel.consumer.contacts.home.models

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.shared.profile.api.models.Profile

sealed interface ContactsAction {

    data object OnViewResumed : ContactsAction

    data object GrantContactsSavingPermissions : ContactsAction

    data object NoPermissionRemoveContacts : ContactsAction

    data object RefreshContactListWorker : ContactsAction

    /**
     * Data class equality compares this list element by element, so two updates with equal
     * contacts in the same order are equal.
     */
    data class UpdateFavouritesList(val newFavouriteList: List<Contact>) : ContactsAction

    data class ContactRemoved(val contact: Contact) : ContactsAction

    data class UnderageMemberClicked(val member: Profile.Member) : ContactsAction

    data object ForceRefreshRecurring : ContactsAction
}
