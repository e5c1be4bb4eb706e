package com.ralvivel.shared.profile.api.extensions

import com.ralvivel.shared.profile.api.models.ProfileReview
import com.ralvivel.shared.profile.api.models.ProfileReview.ConfirmationStatus

/**
 * Check if all personal details has been updated/resolved
 *
 * return true if all field are updated, false otherwise
 */
fun ProfileReview.areAllPersonalDetailsUpdatedOrConfirmed(): Boolean {
    // Email, phone and citizenship must each be UPDATED or CONFIRMED. Any other status, such as
    // REQUESTED, makes the result false.
    val isOthersUpdated =
        listOf(email, phoneNumber, citizenship)
            .all { item ->
                item.confirmationStatus.isUpdated() || item.confirmationStatus.isConfirmed()
            }

    // This short-circuits, so the address status is read only when the other three fields already
    // pass.
    return isOthersUpdated &&
        (address.confirmationStatus.isUpdated() || address.confirmationStatus.isConfirmed())
}

/**
 * Check if at least one personal details has been updated
 *
 * return true if at least one field has been updated, false otherwise
 */
fun ProfileReview.atLeastOnePersonalDetailUpdated(): Boolean =
    listOf(email, phoneNumber, citizenship)
        .any { it.confirmationStatus.isUpdated() } ||
        address.confirmationStatus.isUpdated()

/**
 * Check if user emits a identity document request
 */
fun ProfileReview.isDocumentRequested(): Boolean =
    identityDocument.confirmationStatus == ConfirmationStatus.REQUESTED

/**
 * Check if user updates his document
 */
fun ProfileReview.isDocumentUpdated(): Boolean =
    identityDocument.confirmationStatus == ConfirmationStatus.UPDATED

/**
 * Both helpers compare exact enum values, so a newly added status counts as neither.
 */
private fun ConfirmationStatus?.isUpdated(): Boolean = this == ConfirmationStatus.UPDATED

private fun ConfirmationStatus?.isConfirmed(): Boolean = this == ConfirmationStatus.CONFIRMED
