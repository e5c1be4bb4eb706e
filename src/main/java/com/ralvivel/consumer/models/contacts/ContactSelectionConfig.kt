/*
 * Options for a contact selection flow, held as one value object. Every field has a default, so a
 * caller names only the options it changes.
 */
package com.ralvivel.consumer.models.contacts

import java.io.Serializable

/**
 * With no arguments this gives list type USERS_ALL, operation SELECT, refreshOnStart true and
 * every other flag false. The whole object can be passed as one Serializable value because both
 * nested types are enums, and Kotlin enums are Serializable.
 */
data class ContactSelectionConfig(
    val listType: ListType = ListType.USERS_ALL,
    val operationType: ContactSelectionOperationType = ContactSelectionOperationType.SELECT,
    val refreshOnStart: Boolean = true,
    val showRequests: Boolean = false,
    val showRecurring: Boolean = false,
    val showGifts: Boolean = false,
    val showAddNumber: Boolean = false,
    val showFavoritesBar: Boolean = false,
    val showMyNumber: Boolean = false,
    val showContactsIcons: Boolean = false,
    val showInitials: Boolean = false,
    val showContactsFavorites: Boolean = false,
    val showDetails: Boolean = false,
    val showNextButton: Boolean = false,
    val enableSatistagSearch: Boolean = false,
    val addNewRalvivelNumber: Boolean = false,
    val showGroups: Boolean = false,
    val showCompleteList: Boolean = false,
    val showInvitesContacts: Boolean = false,
    val showRecipientPage: Boolean = false,
    val stickyBars: Boolean = false,
    val showSearchInfo: Boolean = false,
    val showUserinNearMe: Boolean = false,
    val showAddressBookPermissionRequest: Boolean = false,
    val autoSelectOnNewNumber: Boolean = false,
    val showNetworkContacts: Boolean = false,
    val limitCapabilityFilter: Boolean = false,
    val sendContactNumber: Boolean = false,
    val showPendingInvitationStatus: Boolean = false,
    val isHyperInviteEnabled: Boolean = false,
) : Serializable
