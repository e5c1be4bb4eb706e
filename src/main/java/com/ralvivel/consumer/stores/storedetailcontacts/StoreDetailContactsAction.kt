/*
 * Defines the user actions the contact sheet sends to its view model, currently one that carries
 * the chosen contact.
 */
package com.ralvivel.consumer.stores.storedetailcontacts

import com.ralvivel.consumer.models.dto.store.StoreContactDto

sealed interface StoreDetailContactsAction {
    data class ContactStore(val item: StoreContactDto) : StoreDetailContactsAction
}
