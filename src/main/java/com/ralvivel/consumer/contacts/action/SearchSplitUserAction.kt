/*
 * Sealed set of actions for searching contacts and picking them, so a when over these actions can
 * be exhaustive without an else branch.
 */
package com.ralvivel.consumer.contacts.action

import com.ralvivel.consumer.models.contacts.Contact

sealed interface SearchSplitUserAction {
    data object Init : SearchSplitUserAction
    /**
     * Resume carries a plain Int count of selected contacts, with no range enforced here.
     */
    data class Resume(val selectedContactsCount: Int) : SearchSplitUserAction
    data object RefreshContacts : SearchSplitUserAction
    data class SetQuery(val query: String) : SearchSplitUserAction
    data class ContactSelected(val contact: Contact) : SearchSplitUserAction
    data class SetButtonVisibility(val shouldDisplay: Boolean) : SearchSplitUserAction
    data object GrantContactsSavingPermissions : SearchSplitUserAction
}
