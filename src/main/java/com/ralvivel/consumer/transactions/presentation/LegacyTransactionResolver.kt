/*
 * Turns legacy Transaction objects into the text and image URL shown for them: actor names, list
 * titles, descriptions and reaction images. Each public resolver branches on the actor type, the
 * transaction type and the operation direction. It falls back from data on the transaction, to
 * contacts read through contactsDatabase, to the current profile in sessionVariables, and finally
 * to localized strings from context. The resolvers keep no state between calls and can be called
 * in any order. Three of the four public ones suspend, and those read contacts through the DAO.
 */
package com.ralvivel.consumer.transactions.presentation

import android.content.Context
import androidx.core.text.HtmlCompat
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.savings.SavingPlanRule
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.images.minByOrNull
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.FlexbenPayload
import com.ralvivel.consumer.models.payment.SavingPlanPayload
import com.ralvivel.consumer.models.payment.TopupPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject

/**
 * Resolves display-ready names, descriptions and reaction images for legacy API transactions,
 * using localized strings and contacts from the local database.
 */
class LegacyTransactionResolver @Inject constructor(
    private val context: Context,
    private val configRepository: ConfigRepository,
    private val contactsDatabase: ContactsDatabase,
    private val sessionVariables: SessionVariables,
) {

    companion object {
        /**
         * Value of sctInDetails.sctInType for which resolveItemTitle shows the debtor name and
         * resolveDescription shows the remittance text; no other value leads to either.
         */
        private const val PERSONAL_IBAN = "PERSONAL_IBAN"
    }

    /**
     * Returns the actor's name, checked in a fixed order: red envelope title, then bank and bank
     * refund labels, the actor name, a matching contact's local name, the satistag, the formatted
     * phone number, and finally the platform's unknown-name string. The result is never null.
     */
    suspend fun resolveActorName(transaction: Transaction): String {
        transaction.actor?.apply {
            // A red envelope actor wins over everything else, including a BANK transaction type.
            if (type == "RED_ENVELOPE") {
                return context.getString(R.string.red_envelope_sent_envelope_title)
            }
        }
        if (transaction.type == "BANK") {
            // Any direction other than IN, null included, gets the outgoing label; the refund
            // branch below follows the same rule.
            return when (transaction.operationDirection) {
                "IN" -> context.getString(R.string.transaction_bank_in)
                "OUT" -> context.getString(R.string.transaction_bank_out)
                else -> context.getString(R.string.transaction_bank_out)
            }
        }
        if (transaction.type == "REFUND_BANK") {
            return when (transaction.operationDirection) {
                "IN" -> context.getString(R.string.transaction_bank_refund_in)
                "OUT" -> context.getString(R.string.transaction_bank_refund_out)
                else -> context.getString(R.string.transaction_bank_refund_out)
            }
        }

        // An empty actor name counts as missing, so a contact lookup is tried. For example, a
        // CUSTOMER actor with name "" and an id set shows the stored contact's localName.
        val resolvedName = if (transaction.actor?.name.isNullOrEmpty()) {
            getTransactionUser(transaction)?.localName
        } else {
            transaction.actor?.name
        }
        // The satistag is used only when the feature is active and the actor has one, and then the
        // phone number is not consulted. If the feature is active but satistag is null, the phone
        // path runs.
        return resolvedName ?: (
            if (configRepository.satistagConfig.isFeatureActive && transaction.actor?.satistag != null) {
                transaction.actor?.satistag
            } else {
                transaction.actor?.phoneNumber?.let {
                    // Formatting with region IT may throw, and then the raw number is shown
                    // instead of failing the whole resolution.
                    try {
                        it.formatPhoneNumber("IT")
                    } catch (_: Exception) {
                        it
                    }
                }
            }
            ) ?: context.getString(android.R.string.unknownName)
    }

    /**
     * Looks up a contact by a key that depends on the actor type: the id for customers and red
     * envelopes, the top-up payload number for TOPUP, and the current user for saving plans. Any
     * other type, a null actor or a missing key gives null.
     */
    private suspend fun getTransactionUser(transaction: Transaction): Contact? {
        var contact: Contact? = null
        transaction.actor?.type?.let { actorType ->
            when (actorType) {
                "CUSTOMER",
                "RED_ENVELOPE",
                -> {
                    transaction.actor?.id?.let { id ->
                        contact = contactsDatabase.contactsDao().getContactById(id)
                    }
                }
                "TOPUP" -> {
                    (transaction.actor?.payload as TopupPayload?)?.number?.let { number ->
                        contact = contactsDatabase.contactsDao().getContactByPhone(number)
                    }
                }
                "SAVING_PLAN" -> {
                    // A failure to build the current user as a contact is swallowed, so the caller
                    // falls back to the satistag or the phone number.
                    try {
                        contact = sessionVariables.profile.getCurrentUserAsContact()
                    } catch (_: Exception) {
                    }
                }
            }
        }
        return contact
    }

    /**
     * Unlike resolveActorName, this looks contacts up by phone number first and by ralvivel id
     * only when there is no phone number.
     */
    suspend fun resolveItemTitle(transaction: Transaction): String? {
        var contact: Contact? = null
        try {
            // The run fallback executes only when the actor or its phone number is null, because
            // the let block otherwise returns Unit. An unknown phone number still yields a
            // non-null contact built from the number alone.
            transaction.actor?.phoneNumber?.let { phoneNumber ->
                contact = contactsDatabase.contactsDao().getContactByPhone(phoneNumber)
                if (contact == null) {
                    contact = Contact("", phone = phoneNumber)
                }
            } ?: run {
                // A null actor id is looked up as an empty string.
                contact = contactsDatabase.contactsDao().getContactByRalvivelId(transaction.actor?.id ?: "")
            }
        } catch (_: Exception) {
            // Any lookup error leaves contact null, and the branches below then fall back to the
            // actor name or the unknown-actor string.
            contact = null
        }

        // Chooses the title by actor type. The catch-all branch strips HTML from the actor name,
        // for example "A &amp; B" becomes "A & B".
        val textPayment: String? = when (transaction.actor?.type) {
            "RALVIVEL" -> {
                if (transaction.type == "BANK") when (transaction.operationDirection) {
                    "IN" -> {
                        val details = transaction.sctInDetails
                        // Only personal-IBAN transfers show the debtor's name; a blank or missing
                        // name falls back to the generic incoming bank label.
                        if (details?.sctInType == PERSONAL_IBAN) {
                            details?.debtorFullName?.takeIf { it.isNotBlank() }
                                ?: context.getString(R.string.transaction_bank_in)
                        } else {
                            context.getString(R.string.transaction_bank_in)
                        }
                    }
                    "OUT" -> context.getString(R.string.transaction_bank_out)
                    else -> transaction.actor?.name
                } else if (transaction.type == "REFUND_BANK") {
                    // Refunds always use the incoming refund label here, whatever the direction,
                    // unlike in resolveActorName.
                    context.getString(R.string.transaction_bank_refund_in)
                } else {
                    transaction.actor?.name
                }
            }
            "CUSTOMER" -> {
                // Customer bank transfers show the actor name as sent; other customer transactions
                // use the contact found above.
                if (transaction.type == "BANK") {
                    transaction.actor?.name
                } else {
                    contact?.getNameOrPhone()
                }
            }
            "REQUEST" -> {
                if (transaction.operationDirection == "IN") {
                    // The contact's name may be null here and is passed to the format string as it
                    // is.
                    context.getString(
                        R.string.payment_requests_in_title,
                        contact?.getNameOrPhone(),
                    )
                } else {
                    context.getString(
                        R.string.payment_requests_out_title,
                        contact?.getNameOrPhone(),
                    )
                }
            }
            "INVESTMENT_STAMP_DUTY" -> context.getString(R.string.invest_transaction_adjustment)
            "RED_ENVELOPE" -> transaction.actor?.name
            "INVESTMENT_PRODUCT" -> context.getString(R.string.invest_transaction_adjustment)
            "INVESTMENT_PLAN" -> {
                if (transaction.type == "BANK") {
                    context.getString(R.string.transaction_bank_in)
                } else {
                    transaction.actor?.name
                }
            }
            else -> contact?.getNameOrPhone() ?: HtmlCompat.fromHtml(
                transaction.actor?.name ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            ).toString()
        }

        // Only null is replaced here. An empty string, such as the stripped HTML of a missing
        // actor name in the catch-all branch, is returned unchanged.
        return textPayment ?: context.getString(R.string.actor_unknown_name)
    }

    /**
     * Returns the secondary line for a transaction. The first TEXT comment is the usual fallback,
     * some types prefer transaction.description, and saving and investment plans use their own
     * resolvers.
     */
    suspend fun resolveDescription(transaction: Transaction): String? {
        val textPayment = transaction.transactionComments?.data?.find { it.type == CommentType.TEXT }?.data
        when (transaction.actor?.type) {
            "SAVING_PLAN" -> return resolveSavingPlanDescription(transaction)
            "INVESTMENT_PLAN" -> return resolveInvestmentPlanDescription(transaction)
            "CUSTOMER",
            "RED_ENVELOPE",
            "POSTAL_SLIP",
            "TOPUP",
            "PAGOPA",
            "ROAD_TAX",
            -> {
                // Without a phone number these actor types have no description at all; with one,
                // the contact's local name or else the raw number is shown.
                val number = transaction.actor?.phoneNumber ?: return null
                val contact = contactsDatabase.contactsDao().getContactByPhone(number)
                return contact?.localName ?: number
            }
            "REQUEST" -> return textPayment ?: ""
            "INVESTMENT_PRODUCT" -> return transaction.actor?.name
            "SHOP" -> {
                // For C2B shop payments the description wins unless it is null or empty. Other
                // shop transactions show only the comment, with an empty string instead of null.
                return if (transaction.type == "C2B") {
                    if (transaction.description.isNullOrEmpty()) textPayment else transaction.description
                } else {
                    textPayment ?: ""
                }
            }
            "SHOP_ONLINE",
            "PRE_AUTHORIZED",
            -> {
                return if (transaction.description.isNullOrEmpty()) {
                    textPayment
                } else {
                    transaction.description
                }
            }
            "WELFARE_FLEXBEN" -> {
                // The safe cast means any other payload type, or no payload, gives null rather
                // than an error.
                return if ((transaction.actor?.payload as? FlexbenPayload)?.type == "REIMBURSEMENT") {
                    transaction.description
                } else {
                    null
                }
            }
            else -> {
                // validation variables
                val isPersonalIban = transaction.sctInDetails?.sctInType == PERSONAL_IBAN
                // Remittance counts only if it is non-blank. For example, a personal-IBAN transfer
                // with remittance "  " shows the TEXT comment instead.
                val hasRemittance = transaction.sctInDetails?.remittance?.isNotBlank() == true

                return if (isPersonalIban && hasRemittance) {
                    transaction.sctInDetails?.remittance
                } else {
                    textPayment
                }
            }
        }
    }

    /**
     * Withdrawals and deposits get fixed labels, bank movements the actor name, and any other type
     * the first TEXT comment.
     */
    private fun resolveInvestmentPlanDescription(transaction: Transaction): String? {
        val textPayment = transaction.transactionComments?.data?.find { it.type == CommentType.TEXT }?.data
        return when (transaction.type) {
            "INVESTMENT_WITHDRAW" -> context.getString(R.string.saving_transaction_operation_withdrawal)
            "INVESTMENT_DEPOSIT" -> context.getString(R.string.saving_transaction_operation_deposit)
            "BANK" -> transaction.actor?.name
            else -> textPayment
        }
    }

    /**
     * Withdrawals get a fixed label and types other than deposit get the TEXT comment. Deposits
     * build their label from the saving plan payload and the current session.
     */
    private suspend fun resolveSavingPlanDescription(transaction: Transaction): String? {
        val textPayment = transaction.transactionComments?.data?.find { it.type == CommentType.TEXT }?.data
        return when (transaction.type) {
            "SAVING_WITHDRAW" -> context.getString(R.string.saving_transaction_operation_withdrawal)
            "SAVING_DEPOSIT" -> {
                val payload = transaction.actor?.payload as SavingPlanPayload?
                val customerRalvivelId = payload?.customerUid
                // The contact is read before the comment check, so a lookup runs even when the
                // payload comment is returned; a null customer uid is looked up as "".
                val contact = contactsDatabase.contactsDao().getContactByRalvivelId(customerRalvivelId ?: "")
                val customerName = contact?.localName ?: context.getString(R.string.generic_unknown_number)
                // A payload comment, even an empty one, takes precedence over every generated
                // label.
                payload?.comment?.let {
                    return it
                }
                // Incoming deposits name the depositing customer, or the unknown-number string
                // when no contact matches.
                if (transaction.operationDirection == "IN") {
                    context.getString(
                        R.string.saving_transaction_deposit_in_description_format,
                        context.getString(R.string.saving_transaction_operation_deposit),
                        customerName,
                    )
                } else {
                    // Owner matches against the current profile id and then against the current
                    // user's ralvivel id. Both produce the deposit label followed by the plan type
                    // in parentheses, for example "<deposit> (<scheduled name>)". When the rule is
                    // unknown, the result is the label with a trailing space.
                    when (payload?.savingPlanOwnerUid) {
                        // A null owner uid also matches this branch when there is no current
                        // profile, since both sides are then null.
                        sessionVariables.profile.current?.id -> {
                            val plantTypeFormatted = when (payload?.rule) {
                                SavingPlanRule.SCHEDULED -> "(${context.getString(R.string.saving_scheduled_plan_name)})"
                                SavingPlanRule.CASHBACK -> "(${context.getString(R.string.saving_cashback_plan_name)})"
                                SavingPlanRule.SPARE_CHANGE -> "(${context.getString(R.string.saving_spare_change_plan_name)})"
                                else -> ""
                            }
                            "${context.getString(R.string.saving_transaction_operation_deposit)} $plantTypeFormatted"
                        }
                        sessionVariables.profile.getCurrentUserAsContact().ralvivelId -> {
                            val plantTypeFormatted = when (payload?.rule) {
                                SavingPlanRule.SCHEDULED -> "(${context.getString(R.string.saving_scheduled_plan_name)})"
                                SavingPlanRule.CASHBACK -> "(${context.getString(R.string.saving_cashback_plan_name)})"
                                SavingPlanRule.SPARE_CHANGE -> "(${context.getString(R.string.saving_spare_change_plan_name)})"
                                else -> ""
                            }
                            "${context.getString(R.string.saving_transaction_operation_deposit)} $plantTypeFormatted"
                        }
                        else -> {
                            // Deposits into a plan owned by someone else: fundraising plans name
                            // the owner from the payload, and other plans name the depositing
                            // customer.
                            if (payload?.savingPlanType == "FUNDRAISING") {
                                context.getString(
                                    R.string.group_collections_transaction_deposit_to_description,
                                    payload.savingPlanOwnerFullName,
                                )
                            } else {
                                context.getString(
                                    R.string.saving_transaction_deposit_out_description_format,
                                    context.getString(R.string.saving_transaction_operation_deposit),
                                    customerName,
                                )
                            }
                        }
                    }
                }
            }
            else -> textPayment
        }
    }

    /**
     * Returns the image URL for the transaction's reaction, or null. Request transactions skip the
     * REACTION comment lookup. A comment matching a valid reaction value gives that reaction's
     * small image; otherwise saving-plan transactions fall back to a customer profile picture.
     */
    fun resolveReactionImage(transaction: Transaction): String? {
        val textComment = (if (transaction.actor?.type == "REQUEST") {
            ""
        } else {
            transaction.transactionComments?.data?.find { it.type == CommentType.REACTION }?.data
        })
        if (textComment.isNotNullOrEmpty()) {
            // A matching reaction without a small image URL also falls through to the saving-plan
            // fallback.
            return sessionVariables.config.buildValidReactions().find { it.value == textComment }?.smallImage?.url
                ?: if (transaction.actor?.type == "SAVING_PLAN") {
                    // No picture is shown when the plan owner, the depositing customer and the
                    // current user all share the same ralvivel id.
                    val payload = transaction.actor?.payload as SavingPlanPayload?
                    if (payload?.savingPlanOwnerUid == payload?.customerUid &&
                        payload?.savingPlanOwnerUid == sessionVariables.profile.getCurrentUserAsContact().ralvivelId
                    ) {
                        return null
                    }
                    // Otherwise the customer picture chosen by minByOrNull on width is used; a
                    // missing payload or picture list gives null.
                    return payload?.customerProfilePictures?.data?.minByOrNull(ProfilePictureResponse::width)?.url
                } else {
                    null
                }
        } else {
            return null
        }
    }
}
