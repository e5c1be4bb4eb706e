/*
 * Declares a closed set of state values, each either a payload-free singleton or a data class
 * carrying data, so a `when` over ProfileState can cover every case without an else branch.
 */
package com.ralvivel.consumer.profile.models

import com.ralvivel.consumer.models.MessageResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.payment.Transaction

internal sealed interface ProfileState {
    data object Loading : ProfileState

    /**
     * The error defaults to null, so Error() can be built with no cause.
     */
    data class Error(
        val error: Throwable? = null,
    ) : ProfileState

    /**
     * profilePictureSucceeded is false unless the caller sets it.
     */
    data class SetProfileData(
        val profile: ProfileMeResponse,
        val message: MessageResponse?,
        val hasUnknownRequiredAction: Boolean,
        val profilePictureSucceeded: Boolean = false,
    ) : ProfileState

    data class SetTransactions(
        val data: List<Transaction>,
        val requirePin: Boolean,
    ) : ProfileState

    data object ContactsUpdated : ProfileState

    data object ProfilePictureUploadFailed : ProfileState

    data object RequiredBannerLoading : ProfileState

    /**
     * The amount is carried both as a Long and as a String, with showAmount alongside.
     */
    data class Flexben(
        val amountValue: Long,
        val currency: String,
        val amount: String,
        val showAmount: Boolean,
    ) : ProfileState

    data class InvestmentProfile(
        val annualPercentageYield: String?,
        val totalAmount: Long,
    ) : ProfileState

    data class NotificationsCount(
        val notificationsCount: Int,
    ) : ProfileState
}
