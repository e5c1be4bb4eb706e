/*
 * States sent to the sheet: a contact with its matching request count, or only a new count.
 */
package com.ralvivel.consumer.contacts.details

import com.ralvivel.consumer.models.contacts.Contact

sealed class ContactBottomSheetState {
    data class UpdateInfo(val contact: Contact, val requests: Int) : ContactBottomSheetState()
    data class UpdateRequests(val requests: Int) : ContactBottomSheetState()
}
