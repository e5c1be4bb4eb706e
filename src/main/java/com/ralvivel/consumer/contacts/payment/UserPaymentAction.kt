/*
 * Defines the closed set of user actions a payment screen can emit: bare objects for signals, data
 * classes carrying the values a handler needs. Being sealed, a when over them can be exhaustive
 * without an else branch.
 */
package com.ralvivel.consumer.contacts.payment

import com.giphy.sdk.core.models.Media
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency

/**
 * Adding a member makes every exhaustive when over this interface fail to compile until it handles
 * the new case.
 */
sealed interface UserPaymentAction {
    data object HideLoader : UserPaymentAction

    data object ShowLoader : UserPaymentAction

    data object DeleteRecurring : UserPaymentAction

    data object EditRecurring : UserPaymentAction

    data object BackPressed : UserPaymentAction

    data class FrequencySelected(val frequency: RecurringPaymentFrequency) : UserPaymentAction

    data object HeaderClick : UserPaymentAction

    /**
     * Both the current comment and media id may be null.
     */
    data class CommentGifClick(val currentComment: String?, val currentMediaId: String?) : UserPaymentAction

    data class DescriptionSaved(val description: String, val media: Media?) : UserPaymentAction

    data class UpdateComment(val comment: String?, val media: Media?) : UserPaymentAction

    data class RequestClick(val frequency: RecurringPaymentFrequency?, val amount: Long) : UserPaymentAction

    /**
     * Carries a Long amount alongside an optional Money, and frequency may be null, so handlers
     * must cope with neither set.
     */
    data class SendClick(
        val frequency: RecurringPaymentFrequency?,
        val amount: Long,
        val comment: String?,
        val mediaId: String?,
        val moneyAmount: Money?
    ) : UserPaymentAction

    data class RecurringClick(val amount: Long, val frequency: RecurringPaymentFrequency?, val moneyAmount: Money?) : UserPaymentAction

    data class GiftsClick(val amount: Long, val comment: String?, val mediaId: String?) : UserPaymentAction
}
