/*
 * Turns a promo match response into an InvitesItem with four ordered steps: promo code used,
 * signup completed, budget set and transaction completed. For each step, a description builder
 * reads string resources and returns a pair of texts: a short (start) one and a long (end) one. A
 * status function then derives the step's status, and getMessageByStatus picks the matching text
 * for each step. Each status depends on the status of the nearest earlier step that is not
 * NOT_REQUIRED, so statuses must be computed top to bottom. The descriptions depend only on the
 * response and context, so they can be built in any order.
 */
package com.ralvivel.consumer.invites.mapper

import android.content.Context
import com.ralvivel.consumer.invites.main.friends.list.InvitesItem
import com.ralvivel.consumer.invites.model.UiPromoStep
import com.ralvivel.consumer.invites.model.UiPromoStepDescription
import com.ralvivel.consumer.invites.model.UiPromoStepStatus
import com.ralvivel.consumer.invites.model.UiPromoStepType
import com.ralvivel.consumer.invites.utils.firstPendingOrNull
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoMatchResponse
import com.ralvivel.consumer.models.dto.promo.PromoMatchStatus
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.beforeOrNull
import com.ralvivel.customer.utils.format

/**
 * Computes each step's status in order and passes it along as the next step's gate. For example,
 * if the promo is DONE, the registration is DONE and budgetSet is false, the budget step becomes
 * NOT_REQUIRED and the transaction step is gated on the registration status instead.
 */
internal fun PromoMatchResponse.toInvitesItem(context: Context, contact: Contact?): InvitesItem {
    val (promoCodeUsedStartDesc, promoCodeUsedEndDesc) = getPromoUsedDescriptions(this, context)
    val promoCodeUsedStatus = getPromoCodeUsedStatus(this)
    val (registrationCompletedStartDesc, registrationCompletedEndDesc) = getSignupCompletedDescriptions(
        this, context
    )
    // promoCodeUsedStatus is only ever DONE or EXPIRED, so an expired promo code leaves signup
    // PENDING whatever the registration says.
    val registrationCompletedStatus = getSignupCompletedStatus(this, promoCodeUsedStatus)
    val (budgetSetStartDesc, budgetSetEndDesc) = getBudgetSetDescriptions(this, context)
    // Each step depends on the status of the closest previous step that is required
    val budgetSetStatus =
        getBudgetSetStatus(this, registrationCompletedStatus.takeIf { it != UiPromoStepStatus.NOT_REQUIRED }
            ?: promoCodeUsedStatus)
    val (transactionDoneStartDesc, transactionDoneEndDesc) = getTransactionCompletedDescriptions(
        this,
        context
    )
    // The gate falls through the earlier steps: budget status first, then registration status,
    // then promo status, skipping each one that is NOT_REQUIRED.
    val transactionDoneStatus = getTransactionCompletedStatus(
        this,
        budgetSetStatus.takeIf { it != UiPromoStepStatus.NOT_REQUIRED }
            ?: registrationCompletedStatus.takeIf { it != UiPromoStepStatus.NOT_REQUIRED }
            ?: promoCodeUsedStatus
    )
    // linkedMapOf keeps insertion order, so iterating the steps yields promo, signup, budget,
    // transaction. Only the promo and budget steps carry an execution date, and the signup step
    // carries no dates.
    val steps = linkedMapOf(
        UiPromoStepType.PROMOCODE_USED to UiPromoStep(
            status = promoCodeUsedStatus,
            shortDescription = promoCodeUsedStartDesc.getMessageByStatus(
                promoCodeUsedStatus
            ),
            longDescription = promoCodeUsedEndDesc.getMessageByStatus(promoCodeUsedStatus),
            shareDescription = promoCodeUsedEndDesc.sharing,
            executionDate = registration?.date,
            expirationDate = registration?.expirationDate
        ),
        UiPromoStepType.SIGNUP_COMPLETED to UiPromoStep(
            status = registrationCompletedStatus,
            shortDescription = registrationCompletedStartDesc.getMessageByStatus(
                registrationCompletedStatus
            ),
            longDescription = registrationCompletedEndDesc.getMessageByStatus(registrationCompletedStatus),
            shareDescription = registrationCompletedEndDesc.sharing
        ),
        UiPromoStepType.BUDGET_SET to UiPromoStep(
            status = budgetSetStatus,
            shortDescription = budgetSetStartDesc.getMessageByStatus(budgetSetStatus),
            longDescription = budgetSetEndDesc.getMessageByStatus(budgetSetStatus),
            shareDescription = budgetSetEndDesc.sharing,
            executionDate = reward?.conditions?.budgetSetDate,
            expirationDate = reward?.expirationDate
        ),
        UiPromoStepType.TRANSACTION_COMPLETED to UiPromoStep(
            status = transactionDoneStatus,
            shortDescription = transactionDoneStartDesc.getMessageByStatus(transactionDoneStatus),
            longDescription = transactionDoneEndDesc.getMessageByStatus(transactionDoneStatus),
            shareDescription = transactionDoneEndDesc.sharing,
            expirationDate = reward?.expirationDate
        )
    )
    // If no step is found by firstPendingOrNull, the null share text becomes an empty sharing
    // message through orEmpty.
    return InvitesItem(
        id = id,
        contact = contact,
        steps = steps,
        sharingMessage = steps.firstPendingOrNull()?.value?.shareDescription.orEmpty(),
        matchDate = matchDate,
        reward = reward,
    )
}

/**
 * NOT_REQUIRED and any other status not listed here give an empty string, so steps that are not
 * required show no text.
 */
private fun UiPromoStepDescription.getMessageByStatus(status: UiPromoStepStatus): String =
    when (status) {
        UiPromoStepStatus.PENDING -> pending
        UiPromoStepStatus.EXPIRED -> expired
        UiPromoStepStatus.DONE -> done
        else -> ""
    }

/**
 * The step is EXPIRED only when the registration status is EXPIRED; a null registration or any
 * other status gives DONE.
 */
private fun getPromoCodeUsedStatus(
    response: PromoMatchResponse,
): UiPromoStepStatus =
    response
        .takeIf { it.registration?.status == PromoMatchStatus.EXPIRED }
        ?.let { UiPromoStepStatus.EXPIRED }
        ?: UiPromoStepStatus.DONE

private fun getSignupCompletedStatus(
    response: PromoMatchResponse,
    prevStatus: UiPromoStepStatus,
): UiPromoStepStatus {
    // Any gate other than DONE, including EXPIRED, keeps this step PENDING before the registration
    // is even looked at.
    if (prevStatus != UiPromoStepStatus.DONE)
        return UiPromoStepStatus.PENDING

    // A null registration, or a status other than EXPIRED or DONE, falls to PENDING.
    return when (response.registration?.status) {
        PromoMatchStatus.EXPIRED -> UiPromoStepStatus.EXPIRED
        PromoMatchStatus.DONE -> UiPromoStepStatus.DONE
        else -> UiPromoStepStatus.PENDING
    }
}

/**
 * The order of checks matters: requirement first, then the gate, then expiry, then the completion
 * date. A budget that is not required therefore stays NOT_REQUIRED even when earlier steps are not
 * done.
 */
private fun getBudgetSetStatus(
    response: PromoMatchResponse,
    prevStatus: UiPromoStepStatus,
): UiPromoStepStatus {
    val reward = response.reward
    // A null reward, null conditions or a null budgetSet all count as not required.
    if (reward?.conditions?.budgetSet != true)
        return UiPromoStepStatus.NOT_REQUIRED
    if (prevStatus != UiPromoStepStatus.DONE)
        return UiPromoStepStatus.PENDING
    // Expiry is checked before completion, so an expired reward shows EXPIRED even if a budget was
    // set.
    if (reward.status == PromoMatchStatus.EXPIRED)
        return UiPromoStepStatus.EXPIRED
    // With no expiration date the step is DONE without checking budgetSetDate, even when that date
    // is null.
    if (reward.expirationDate == null)
        return UiPromoStepStatus.DONE
    // A null budgetSetDate, or a null result from beforeOrNull, becomes false and so PENDING. For
    // example, budgetSetDate on the 3rd with expiration on the 10th gives DONE.
    val isCompletedBeforeExpiration =
        reward.conditions?.budgetSetDate?.beforeOrNull(reward.expirationDate) ?: false
    return if (isCompletedBeforeExpiration) UiPromoStepStatus.DONE
    else UiPromoStepStatus.PENDING
}

private fun getTransactionCompletedStatus(
    response: PromoMatchResponse,
    prevStatus: UiPromoStepStatus
): UiPromoStepStatus {
    val reward = response.reward
    // The step is required when either the minimum count or the minimum amount is above zero; a
    // null value counts as 0.
    if (!((reward?.conditions?.paymentCountMin ?: 0L) > 0 || (reward?.conditions?.paymentAmountMin ?: 0L) > 0))
        return UiPromoStepStatus.NOT_REQUIRED
    if (prevStatus != UiPromoStepStatus.DONE)
        return UiPromoStepStatus.PENDING

    val paymentCountMin = reward?.conditions?.paymentCountMin ?: 0L
    val paymentCount = reward?.conditions?.paymentCount ?: 0L
    // The amount minimum falls back to paymentAmountUnitMin, and the completed amount below falls
    // back to paymentAmountUnit, so both sides of the comparison use the same fallback order.
    val paymentAmountMin = reward?.conditions?.paymentAmountMin
        ?: reward?.conditions?.paymentAmountUnitMin ?: 0L
    val completedAmountCents = reward?.conditions?.paymentAmount
        ?: reward?.conditions?.paymentAmountUnit ?: 0L

    // Both conditions must hold, and a missing minimum is 0 and always met. For example,
    // paymentCountMin 2, paymentCount 3 and no amount fields gives 3 >= 2 and 0 >= 0, so the step
    // is done.
    val done = paymentCount >= paymentCountMin && completedAmountCents >= paymentAmountMin

    // Completion is checked before expiry, so met conditions stay DONE even on an expired reward.
    // This is the reverse of the budget step's order.
    if (done)
        return UiPromoStepStatus.DONE

    if (reward?.status == PromoMatchStatus.EXPIRED)
        return UiPromoStepStatus.EXPIRED

    return UiPromoStepStatus.PENDING
}

/**
 * The dated variants are filled with matchDate in dd/MM/yyyy form. When matchDate is null, the
 * long text falls back to the matching no-date short text.
 */
private fun getPromoUsedDescriptions(
    response: PromoMatchResponse,
    context: Context,
): Pair<UiPromoStepDescription, UiPromoStepDescription> {
    val signupExpiration = response.matchDate?.format("dd/MM/yyyy")
    val startDescriptionDone = context.getString(
        R.string.invite_promo_match_status_promo_used_no_date
    )
    val endDescriptionDone = signupExpiration?.let {
        context.getString(R.string.invite_promo_match_status_promo_used, signupExpiration)
    } ?: startDescriptionDone
    val startDescriptionExpired = context.getString(
        R.string.invite_promo_match_status_promo_used_expired_no_date
    )
    val endDescriptionExpired = signupExpiration?.let {
        context.getString(
            R.string.invite_promo_match_status_promo_used_expired,
            signupExpiration
        )
    } ?: startDescriptionExpired
    // Pending and done share the same text, and sharing is left at its default on both
    // descriptions.
    return UiPromoStepDescription(
        pending = startDescriptionDone,
        expired = startDescriptionExpired,
        done = startDescriptionDone
    ) to UiPromoStepDescription(
        pending = endDescriptionDone,
        expired = endDescriptionExpired,
        done = endDescriptionDone
    )
}

private fun getSignupCompletedDescriptions(
    response: PromoMatchResponse,
    context: Context,
): Pair<UiPromoStepDescription, UiPromoStepDescription> {
    // One resource string serves every status and both the short and long descriptions; only the
    // long one carries the signup sharing message.
    val startDescription = context.getString(R.string.invite_promo_match_status_registration_closed_v2)
    val endDescription = startDescription
    val sharingMessage = context.getString(R.string.invite_promo_match_sharing_message_signup_completed)
    return UiPromoStepDescription(
        pending = startDescription,
        expired = startDescription,
        done = startDescription,
    ) to UiPromoStepDescription(
        pending = endDescription,
        expired = endDescription,
        done = endDescription,
        sharing = sharingMessage
    )
}

private fun getBudgetSetDescriptions(
    response: PromoMatchResponse,
    context: Context,
): Pair<UiPromoStepDescription, UiPromoStepDescription> {
    val reward = response.reward
    // The reward's expiration date, formatted as dd/MM/yyyy, selects between the max_date and
    // no_date variants of both the long text and the sharing message.
    val expirationDate = reward?.expirationDate?.format("dd/MM/yyyy")

    val startDescriptionDone = context.getString(R.string.invite_promo_match_status_budget_set_no_date)
    val endDescriptionDone = expirationDate?.let {
        context.getString(R.string.invite_promo_match_status_budget_set_max_date, it)
    } ?: startDescriptionDone
    val endDescriptionDoneSharingMessage = expirationDate?.let {
        context.getString(R.string.invite_promo_match_sharing_message_budget_set_max_date, it)
    } ?: context.getString(R.string.invite_promo_match_sharing_message_budget_set_no_date)
    // Every status shows the same text, because the budget status only changes which step is
    // highlighted, not its wording.
    return UiPromoStepDescription(
        pending = startDescriptionDone,
        expired = startDescriptionDone,
        done = startDescriptionDone,
    ) to UiPromoStepDescription(
        pending = endDescriptionDone,
        expired = endDescriptionDone,
        done = endDescriptionDone,
        sharing = endDescriptionDoneSharingMessage
    )
}

private fun getTransactionCompletedDescriptions(
    response: PromoMatchResponse,
    context: Context,
): Pair<UiPromoStepDescription, UiPromoStepDescription> {
    val reward = response.reward
    val paymentCountMin = reward?.conditions?.paymentCountMin ?: 0L
    val paymentAmountMin = reward?.conditions?.paymentAmountMin
        ?: reward?.conditions?.paymentAmountUnitMin ?: 0L
    // When the reward has no currency, the amount is formatted as EUR.
    val currency = reward?.currency ?: "EUR"
    val paymentAmountMinFormatted = Money(paymentAmountMin, currency).toStringWithDecimalsIfAny()
    val expirationDate = reward?.expirationDate?.format("dd/MM/yyyy")

    // Picks one of four resource families from the two minimums. Cases: count 1 with no amount,
    // count above 1 with no amount, count 0 or 1 with an amount, or count above 1 with an amount.
    // For example, count 3 and amount 5000 takes the fourth branch, while count 0 and amount 0
    // (not required) falls to the else branch and gives empty strings.
    val (startDescriptionDone, endDescriptionDone, endDescriptionSharingMessage) = when {
        paymentCountMin == 1L && paymentAmountMin == 0L -> {
            val description = context.getString(
                R.string.invite_promo_match_status_first_transaction_no_date,
            )
            val endDescription = expirationDate?.let {
                context.getString(
                    R.string.invite_promo_match_status_first_transaction_max_date,
                    it
                )
            } ?: description
            val sharingMessage = expirationDate?.let {
                context.getString(
                    R.string.invite_promo_match_sharing_message_first_transaction_max_date,
                    it
                )
            } ?: context.getString(R.string.invite_promo_match_sharing_message_first_transaction_no_date)
            Triple(description, endDescription, sharingMessage)
        }

        // The count fills the first format argument and the date the second; the no-date sharing
        // message takes no count.
        paymentCountMin > 1L && paymentAmountMin == 0L -> {
            val description = context.getString(
                R.string.invite_promo_match_status_min_count_no_date,
                paymentCountMin
            )
            val endDescription = expirationDate?.let {
                context.getString(
                    R.string.invite_promo_match_status_min_count_max_date,
                    paymentCountMin,
                    it
                )
            } ?: description
            val sharingMessage = expirationDate?.let {
                context.getString(
                    R.string.invite_promo_match_sharing_message_min_count_max_date,
                    paymentCountMin,
                    it
                )
            } ?: context.getString(R.string.invite_promo_match_sharing_message_min_count_no_date)
            Triple(description, endDescription, sharingMessage)
        }

        // A count minimum of 0 with an amount minimum also lands here, so only the formatted
        // amount is shown.
        paymentCountMin <= 1L && paymentAmountMin > 0L -> {
            val description = context.getString(
                R.string.invite_promo_match_status_min_amount_no_date,
                paymentAmountMinFormatted,
            )
            val endDescription = expirationDate?.let {
                context.getString(
                    R.string.invite_promo_match_status_min_amount_max_date,
                    paymentAmountMinFormatted,
                    it
                )
            } ?: description
            val sharingMessage = expirationDate?.let {
                context.getString(
                    R.string.invite_promo_match_sharing_message_min_amount_max_date,
                    paymentAmountMinFormatted,
                    it
                )
            } ?: context.getString(R.string.invite_promo_match_sharing_message_min_amount_no_date)
            Triple(description, endDescription, sharingMessage)
        }

        // The argument order is formatted amount, then count, then date, unlike the count-only
        // branch.
        paymentCountMin > 1L && paymentAmountMin > 0L -> {
            val description = context.getString(
                R.string.invite_promo_match_status_min_count_min_amount_no_date,
                paymentAmountMinFormatted,
                paymentCountMin
            )
            val endDescription = expirationDate?.let {
                context.getString(
                    R.string.invite_promo_match_status_min_count_min_amount_max_date,
                    paymentAmountMinFormatted,
                    paymentCountMin,
                    it
                )
            } ?: description
            val sharingMessage = expirationDate?.let {
                context.getString(
                    R.string.invite_promo_match_sharing_message_min_count_min_amount_max_date,
                    paymentAmountMinFormatted,
                    paymentCountMin,
                    it
                )
            } ?: context.getString(R.string.invite_promo_match_sharing_message_min_count_min_amount_no_date)
            Triple(description, endDescription, sharingMessage)
        }

        else -> Triple("", "", "")
    }

    // As with the other steps, pending, expired and done all share one text, and only the long
    // description carries the sharing message.
    return UiPromoStepDescription(
        pending = startDescriptionDone,
        expired = startDescriptionDone,
        done = startDescriptionDone
    ) to UiPromoStepDescription(
        pending = endDescriptionDone,
        expired = endDescriptionDone,
        done = endDescriptionDone,
        sharing = endDescriptionSharingMessage
    )
}
