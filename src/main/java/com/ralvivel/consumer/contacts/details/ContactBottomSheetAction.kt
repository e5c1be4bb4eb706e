package com.ralvivel.consumer.contacts.details

/**
 * User intents that ContactBottomSheetViewModel.onUser handles.
 */
internal sealed class ContactBottomSheetAction {
    object SetupContactInfo : ContactBottomSheetAction()

    object HandleFavorite : ContactBottomSheetAction()
}
