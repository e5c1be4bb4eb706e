/*
 * Lists the two user actions that ContactBottomSheetViewModel.onUser handles.
 */
package com.ralvivel.consumer.contacts.details

sealed class ContactBottomSheetAction {
    object SetupContactInfo : ContactBottomSheetAction()

    object HandleFavorite : ContactBottomSheetAction()
}
