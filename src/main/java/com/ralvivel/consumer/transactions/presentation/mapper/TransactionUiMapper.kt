/*
 * Turns one Transaction into the TransactionUIData for a list row. That data holds title,
 * subtitle, context and date texts, an image or icon, a signed amount, a status and some flags.
 * map is the only public entry point: it first looks up a local Contact by actor id, then calls
 * private helpers that each branch on the string codes in actor.type, type, operationDirection and
 * state. Contacts found by actor id stay in a per-instance map, so later calls skip the database.
 * map and the subtitle helpers suspend because they can query the contacts DAO, and the text
 * helpers read string resources through the passed Context.
 */
package com.ralvivel.consumer.transactions.presentation.mapper

import android.content.Context
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.images.minByOrNull
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.P2PPayload
import com.ralvivel.consumer.models.payment.PagoPaPayload
import com.ralvivel.consumer.models.payment.SavingPlanPayload
import com.ralvivel.consumer.models.payment.TopupPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.presentation.model.TransactionAmount
import com.ralvivel.consumer.transactions.presentation.model.TransactionIconType
import com.ralvivel.consumer.transactions.presentation.model.TransactionImage
import com.ralvivel.consumer.transactions.presentation.model.TransactionStatus
import com.ralvivel.consumer.transactions.presentation.model.TransactionUIData
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class TransactionUiMapper @Inject constructor(
    private val contactsDatabase: ContactsDatabase,
) {

    /**
     * Keyed by actor id and filled only on a hit, so an id with no contact queries the database on
     * every map call. A contact changed in the database after it was cached is not seen again by
     * this instance.
     */
    private val ralvivelContactCache = ConcurrentHashMap<String, Contact>()

    /**
     * Any direction other than "IN" or "OUT", null included, makes both flags false. Helpers that
     * test isIncoming first then take their other branch, so such a BANK row gets the
     * BANK_TRANSFER_OUT icon and the amount is flagged as not incoming.
     */
    private val Transaction.isIncoming get() = operationDirection == "IN"
    private val Transaction.isOutgoing get() = operationDirection == "OUT"

    suspend fun map(
        transaction: Transaction,
        context: Context,
        sessionVariables: SessionVariables,
        showSatistag: Boolean
    ): TransactionUIData {
        // Resolved before the data is built because extractTitle needs it; a null actor id skips
        // the lookup.
        val localContact = resolveLocalContact(transaction.actor?.id)

        // A grouped count of 1 or null counts as not grouped. Only 2 or more sets
        // hasMultipleOperations.
        return TransactionUIData(
            id = transaction.id.orEmpty(),
            title = extractTitle(transaction, context, showSatistag, localContact),
            subtitle = extractSubtitle(transaction, context),
            image = extractImage(transaction),
            contextualInfo = extractContextualInfo(transaction, context),
            dateTime = extractDateTime(transaction, context),
            amount = extractAmount(transaction),
            isRecurring = extractIsRecurring(transaction),
            hasMultipleOperations = (transaction.groupedTransactions?.count ?: 0) > 1,
            hasGifs = extractHasGifs(transaction),
            reactionEmoji = resolveReactionEmoji(transaction, sessionVariables),
            profilePictureUrl = resolveProfilePictureUrl(transaction),
            status = extractStatus(transaction)
        )
    }

    private fun extractTitle(
        transaction: Transaction,
        context: Context,
        isSatistagActive: Boolean,
        localContact: Contact?
    ): String {
        return when (transaction.actor?.type) {
            "INVESTMENT_PLAN",
            "INVESTMENT_PRODUCT" -> {
                resolveInvestmentTitle(transaction, context)
            }
            "RALVIVEL" -> {
                resolveRalvivelTitle(transaction, context)
            }
            "RED_ENVELOPE" -> {
                context.getString(R.string.red_envelope_sent_envelope_title)
            }
            else -> {
                val contactPhone = transaction.actor?.phoneNumber
                val contactHandle = transaction.actor?.satistag
                // When a local contact exists, its localName, then the actor phone, then the
                // unknown text are used. Satistag and actor name are then never reached, even if
                // both localName and phone are null.
                localContact?.let { contact ->
                    contact.localName ?: contactPhone ?: context.getString(R.string.actor_unknown_name)
                } ?: when {
                    // PRE_ACTIVATION_PAYMENT actors never show their phone here and fall through
                    // to the satistag or the name.
                    contactPhone != null &&
                            transaction.actor?.type != "PRE_ACTIVATION_PAYMENT" -> {
                        contactPhone
                    }
                    isSatistagActive &&
                            !contactHandle.isNullOrEmpty() -> {
                        "@$contactHandle"
                    }
                    else -> transaction.actor?.name ?: context.getString(R.string.actor_unknown_name)
                }
            }
        }
    }

    private fun resolveRalvivelTitle(transaction: Transaction, context: Context): String {
        // Only BANK splits by direction; any direction other than "IN" gets the bank-out text.
        return when(transaction.type) {
            "BANK" -> {
                if(transaction.isIncoming) context.getString(R.string.transaction_bank_in)
                else context.getString(R.string.transaction_bank_out)
            }

            "REFUND_BANK" -> context.getString(R.string.transaction_bank_refund_out)

            else -> transaction.actor?.name ?: context.getString(R.string.actor_unknown_name)
        }
    }

    private fun resolveInvestmentTitle(transaction: Transaction, context: Context): String {
        // BANK is tested before the actor type, so a BANK row with an INVESTMENT_PRODUCT actor
        // gets the bank-in text. An INVESTMENT_PLAN row of another type falls back to the actor
        // name.
        return when {
            transaction.type == "BANK" -> context.getString(R.string.transaction_bank_in)
            transaction.actor?.type == "INVESTMENT_PRODUCT" -> context.getString(R.string.invest_transaction_adjustment)
            else -> transaction.actor?.name ?: context.getString(R.string.actor_unknown_name)
        }
    }

    /**
     * A null result means the row has no subtitle. Only TOPUP and the default branch may read
     * comments, remittance or the DAO.
     */
    private suspend fun extractSubtitle(transaction: Transaction, context: Context): String? {
        return when (transaction.actor?.type) {
            "TOPUP" -> resolveTopUpSubtitle(transaction, context)

            "ROAD_TAX" -> {
                // Joins the non-blank payload fields with " • ". For example, plate "AB1", a null
                // frame and a blank tax code give "AB1". If every field is missing or blank, or
                // the payload is not a PagoPaPayload, the description is used as it is, even when
                // null or blank.
                val payload = transaction.actor?.payload as? PagoPaPayload
                listOfNotNull(payload?.licensePlate, payload?.frameNumber, payload?.taxCodeOwner)
                    .filter { it.isNotBlank() }
                    .joinToString(" • ")
                    .ifEmpty { transaction.description }
            }

            "RED_ENVELOPE" -> {
                val resId = if (transaction.isIncoming) {
                    R.string.transaction_subtitle_red_envelope_in
                } else {
                    R.string.transaction_subtitle_red_envelope_out
                }
                context.getString(resId, transaction.actor?.name.orEmpty())
            }

            "INVESTMENT_PRODUCT" -> transaction.actor?.name

            "INVESTMENT_PLAN" -> {
                // BANK is checked first and shows the actor name. Otherwise an outgoing row gets
                // the deposit text and an incoming row the withdrawal text, and an unknown
                // direction shows the actor name.
                when {
                    transaction.type == "BANK" -> transaction.actor?.name
                    transaction.isOutgoing -> context.getString(R.string.saving_transaction_operation_deposit)
                    transaction.isIncoming -> context.getString(R.string.saving_transaction_operation_withdrawal)
                    else -> transaction.actor?.name
                }
            }

            else -> (transaction.sctInDetails?.remittance?.takeIf {
                it.isNotBlank() } ?: transaction.transactionComments?.data?.firstOrNull {
                    it.type == CommentType.TEXT
                }?.data
                ?: transaction.description)?.takeIf {
                    it.isNotBlank()
                }
        }
    }

    /**
     * Reads the cache before the DAO; a null from the DAO is returned but not stored.
     */
    private suspend fun resolveLocalContact(actorId: String?): Contact? {
        if (actorId == null)
            return null

        ralvivelContactCache[actorId]?.let {
            return it
        }
        val contact = contactsDatabase.contactsDao().getContactByRalvivelId(actorId)

        if (contact != null) {
            ralvivelContactCache[actorId] = contact
        }

        return contact
    }

    private suspend fun resolveTopUpSubtitle(
        transaction: Transaction,
        context: Context
    ): String? {
        // A payload that is not a TopupPayload, or a missing actor, gives no subtitle.
        val payload = transaction.actor?.payload as? TopupPayload ?: return null

        return when {
            // A PIN top-up shows the receipt text only when APPROVED and a pin is present. It
            // shows the pending text when PENDING, and null for any other state.
            payload.isTypePin() -> when {
                transaction.state == "APPROVED" && payload.pin != null -> context.getString(R.string.receipt_description_phone_top_up)
                transaction.state == "PENDING" -> context.getString(R.string.generic_pending)
                else -> null
            }

            payload.isTypePhone() -> {
                val phone = payload.number

                // This phone lookup goes to the DAO on every call; it does not use the actor-id
                // cache.
                val recipientName = phone?.let { p ->
                    contactsDatabase.contactsDao().getContactByPhone(p)?.localName
                }
                // With name "Home" and phone "123" this gives "Home (123)". Without a name it is
                // the phone, or "" when the phone is null. Only the APPROVED branch uses it.
                val displayName = recipientName?.let { name -> "$name ($phone)" } ?: (phone ?: "")

                when (transaction.state) {
                    "PENDING" -> context.getString(R.string.generic_pending)

                    "CANCELED" -> if (recipientName != null) {
                        context.getString(R.string.pay_mobile_failed_with_name, recipientName, phone ?: "")
                    } else {
                        context.getString(R.string.pay_mobile_failed_without_name, phone ?: "")
                    }

                    "APPROVED" -> displayName

                    else -> null
                }
            }

            else -> null
        }
    }

    private fun extractImage(transaction: Transaction): TransactionImage {
        // transaction.type is tested before actor.type, so a REWARD or CASHBACK row gets its fixed
        // icon even for a SHOP actor. A BANK row with an INVESTMENT_PLAN actor uses the actor
        // thumb; other BANK rows pick an icon by direction.
        return when (transaction.type) {
            "REWARD", "PROMO" -> createImage(icon = TransactionIconType.GIFT_PRESENT)
            "REFUND_BANK" -> createImage(
                transaction.actor?.thumb,
                TransactionIconType.BANK_TRANSFER_FAILED,
                )

            "BANK" -> if (transaction.actor?.type == "INVESTMENT_PLAN") createImage(transaction.actor?.thumb, TransactionIconType.ARROW_RIGHT_LEFT) else resolveBankImage(transaction)

            "CASHBACK" -> createImage(icon = TransactionIconType.CASHBACK_TAG)
            else -> when (transaction.actor?.type) {
                "PAGOPA" -> createImage(icon = TransactionIconType.PAGOPA)
                "PRE_ACTIVATION_PAYMENT" -> createImage(icon = TransactionIconType.P2N)
                "SHOP" -> createImage(transaction.actor?.thumb, TransactionIconType.SHOP)
                "POSTAL_SLIP" -> createImage(icon = TransactionIconType.PAYMENT_SLIP)
                "ROAD_TAX" -> createImage(icon = TransactionIconType.ROAD_TAX)
                "RED_ENVELOPE" -> createImage(
                    transaction.actor?.thumb,
                    TransactionIconType.RED_ENVELOPE
                )

                "SAVING_PLAN" -> resolveSavingPlanImage(transaction)
                else -> createImage(transaction.actor?.thumb, TransactionIconType.ARROW_RIGHT_LEFT)
            }
        }
    }

    private fun resolveBankImage(transaction: Transaction): TransactionImage = when {
        transaction.isIncoming -> createImage(icon = TransactionIconType.BANK_TRANSFER_IN)
        else -> createImage(icon = TransactionIconType.BANK_TRANSFER_OUT)
    }

    /**
     * Only an incoming SAVING_DEPOSIT shows a picture: the actor thumb, else the URL of the first
     * profile picture. The savings icon is set only when both are missing. Every other saving-plan
     * row gets the savings icon.
     */
    private fun resolveSavingPlanImage(transaction: Transaction): TransactionImage = when {
        transaction.type == "SAVING_DEPOSIT" && transaction.isIncoming -> {
            val actor = transaction.actor
            val thumb = actor?.thumb ?: actor?.profilePictures?.data?.firstOrNull()?.url

            createImage(
                thumb = thumb,
                icon = if (thumb == null) TransactionIconType.SAVINGS_FEATURE else null
            )
        }
        else -> createImage(icon = TransactionIconType.SAVINGS_FEATURE)
    }

    /**
     * useIconComponent is true exactly when thumb is null. An icon type may still be set alongside
     * a URL; for example, a SHOP actor with a thumb gets both.
     */
    private fun createImage(thumb: String? = null, icon: TransactionIconType? = null) =
        TransactionImage(
            url = thumb,
            useIconComponent = thumb == null,
            iconType = icon
        )

    /**
     * Applies the same incoming SAVING_DEPOSIT test as the image, but also requires a SAVING_PLAN
     * actor. It reads the SavingPlanPayload's customer pictures and picks one by smallest width
     * using the minByOrNull imported from models.images.
     */
    private fun resolveProfilePictureUrl(transaction: Transaction): String? {
        return if (transaction.actor?.type == "SAVING_PLAN" &&
            transaction.type == "SAVING_DEPOSIT" &&
            transaction.isIncoming ) {
            (transaction.actor?.payload as? SavingPlanPayload)
                ?.customerProfilePictures
                ?.data
                ?.minByOrNull(ProfilePictureResponse::width)
                ?.url
        } else null
    }

    /**
     * Order: the locked text for a pending pre-activation inflow, then the multiple-operations
     * text when the grouped count is above 1, then BNPL info. Without BNPL details the result is
     * null.
     */
    private fun extractContextualInfo(transaction: Transaction, context: Context): String? {
        return when {
            transaction.state == "PENDING" && transaction.isPreActivationIn() -> context.getString(
                R.string.transaction_pre_activation_status_locked
            )
            (transaction.groupedTransactions?.count ?: 0) > 1 -> context.getString(R.string.investment_details_multiple_operations_title)
            else -> transaction.bnplDetails?.let { bnplDetails ->
                bnplDetails.description.takeIf {
                    // A BNPL description that passes isNotNullOrEmpty wins. Otherwise an outgoing
                    // row formats the instalment number and total as strings, for example "2" and
                    // "6". An incoming or unknown direction gets the refunded text.
                    it.isNotNullOrEmpty()
                }
                    ?: when {
                        transaction.isOutgoing -> context.getString(
                            R.string.transaction_bnpl_instalments_info,
                            bnplDetails.installmentNumber.toString(),
                            bnplDetails.installmentsTotalNumber.toString()
                        )

                        else -> context.getString(R.string.bnpl_transaction_instalments_refunded)
                    }
            }
        }
    }

    private fun extractDateTime(transaction: Transaction, context: Context): String? {
        return when {
            // The fund-lock case is tested before state, so an outgoing SHOP_FUND_LOCK shows the
            // fund-lock text even when pending or canceled.
            transaction.type == "SHOP_FUND_LOCK" && transaction.isOutgoing -> {
                context.getString(R.string.transaction_fund_lock_status)
            }

            // Only states other than PENDING and CANCELED reach the formatted date; a null date
            // then gives null.
            transaction.state == "PENDING" -> context.getString(R.string.payment_state_pending)
            transaction.state == "CANCELED" -> context.getString(R.string.generic_canceled)
            else -> transaction.transactionDate?.time?.formatFriendlyDate(context, true)?.toString()
        }
    }

    /**
     * Currency defaults to "EUR" when null, and the sign is always requested.
     */
    private fun extractAmount(transaction: Transaction): TransactionAmount {
        return TransactionAmount(
            money = Money(
                transaction.amountUnit,
                transaction.currency ?: "EUR"
            ),
            showSign = true,
            isIncoming = transaction.isIncoming
        )
    }

    /**
     * Keeps the same order as extractDateTime, so the status and the date text agree for fund
     * locks. Any unlisted or null state becomes OTHER.
     */
    private fun extractStatus(transaction: Transaction): TransactionStatus {
        return when {
            transaction.type == "SHOP_FUND_LOCK" && transaction.isOutgoing -> TransactionStatus.FUND_LOCK
            transaction.state == "APPROVED" -> TransactionStatus.APPROVED
            transaction.state == "PENDING" -> TransactionStatus.PENDING
            transaction.state == "CANCELED" -> TransactionStatus.CANCELED
            else -> TransactionStatus.OTHER
        }
    }

    private fun extractIsRecurring(transaction: Transaction): Boolean {
        // True only for a P2PPayload whose executionType is "RECURRING"; every other payload type
        // gives false.
        return (transaction.actor?.payload as? P2PPayload)?.executionType == "RECURRING"
    }

    private fun extractHasGifs(transaction: Transaction): Boolean {
        // Null comments, or a null comment list, give false.
        return transaction.transactionComments?.data?.any { it.type == CommentType.GIF } ?: false
    }

    private fun resolveReactionEmoji(
        transaction: Transaction,
        sessionVariables: SessionVariables
    ): String? {
        // REQUEST actors never show a reaction.
        if (transaction.actor?.type == "REQUEST") return null
        val v = transaction.transactionComments?.data?.firstOrNull {
            it.type == CommentType.REACTION
        }?.data
        // The first REACTION comment's data is matched by value against the config's valid
        // reactions. With no match the result is null, so an unknown reaction is not shown.
        // buildValidReactions is called on every map.
        return sessionVariables.config.buildValidReactions()
            .firstOrNull { it.value == v }
            ?.smallImage
            ?.url
    }
}
