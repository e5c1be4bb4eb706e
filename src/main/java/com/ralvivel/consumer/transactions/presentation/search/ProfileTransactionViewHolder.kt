/*
 * Renders one transaction row of a search list from a ProfileTransactionItem and the current
 * query. Each view's text, colour, enabled state and visibility come from the transaction's state,
 * type, operationDirection and actor type. bind does all the work in a fixed order and calls
 * private helpers for the status icon, the description text, the reaction placeholder and the sign
 * character. The bnpl step runs last because it can overwrite the title. A tap on the row passes
 * the bound transaction to the onTransactionClicked callback.
 */
package com.ralvivel.consumer.transactions.presentation.search

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.commons.getPlaceholderRes
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.highlightSpannable
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.P2PPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.databinding.ItemTransactionBinding

class ProfileTransactionViewHolder(
    private val binding: ItemTransactionBinding,
    private val onTransactionClicked: (Transaction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileTransactionItem, query: String) {
        val theme = binding.root.context
        // A CANCELED transaction disables the title, description, amount and date, and hides the
        // sign further down.
        val isTransactionCanceled = item.transaction.state == "CANCELED"
        val enableTransaction = !isTransactionCanceled

        // The listener is set again on each bind and replaces the previous one, so a recycled
        // holder reports the transaction it now shows.
        binding.root.setOnClickListener {
            onTransactionClicked(item.transaction)
        }

        // PAGOPA actors get no URL; other actors use thumb first, then the first profile picture
        // URL, and get null if neither exists.
        val thumbUrl = if (item.transaction.actor?.type != "PAGOPA") {
            item.transaction.actor?.thumb
                ?: item.transaction.actor?.profilePictures?.data?.firstOrNull()?.url
        } else {
            null
        }
        binding.image.loadImage(
            thumbUrl,
            item.transaction.getPlaceholderRes(),
            roundedImage = true
        )

        // The reaction view is shown only when reactionSmall is set; its placeholder comes from
        // getMiniRequestResource, which gives 0 for actors other than REQUEST.
        binding.reaction.show(item.transaction.reactionSmall != null)
        binding.reaction.loadImage(
            item.transaction.reactionSmall,
            getMiniRequestResource(item.transaction),
            roundedImage = true
        )

        // RED_ENVELOPE actors get a fixed title instead of titleString; either text is highlighted
        // against the query in the primary colour, and the bnpl block below may replace it.
        binding.title.text = if (item.transaction.actor?.type == "RED_ENVELOPE") {
            theme.getString(R.string.red_envelope_sent_envelope_title)
        } else {
            item.transaction.titleString
        }?.highlightSpannable(query, ContextCompat.getColor(theme, R.color.primary))

        binding.title.isEnabled = enableTransaction
        binding.description.isEnabled = enableTransaction
        val description = setupDescription(theme, item.transaction)
        // The description view is hidden when setupDescription returns null or blank text.
        binding.description.show(description.isNotNullOrBlank())
        binding.description.text = description?.highlightSpannable(query, ContextCompat.getColor(theme, R.color.primary))
        // This is visible only when the grouped count is above 1; a null group or count gives
        // false.
        binding.investmentDetailsMultipleOperationsTitle.isVisible =
            item.transaction.groupedTransactions?.count?.let { count -> count > 1 } ?: false

        // The sign is hidden for canceled transactions and for pre-activation incoming ones.
        binding.sign.show(!isTransactionCanceled && !item.transaction.isPreActivationIn())
        val formattedSign = getSignFormatted(item.transaction)
        binding.sign.text = formattedSign
        // The order of checks matters: a fund lock OUT gets the paragraph colour even though its
        // sign is "-". Otherwise "+" gets g_sys_1, and both "-" and the empty sign get primary.
        // Example: a P2P transaction with direction IN gives "+" and g_sys_1.
        binding.sign.setTextColor(
            ContextCompat.getColor(
                theme,
                when {
                    item.transaction.type == "SHOP_FUND_LOCK" &&
                        item.transaction.operationDirection == "OUT" -> R.color.txt_copy_paragraph

                    formattedSign == "+" -> R.color.g_sys_1
                    else -> R.color.primary
                }
            )
        )

        binding.amount.isEnabled = enableTransaction
        binding.amount.setGorgeousAmountMD(item.transaction.amountUnit, item.transaction.currency)
        // && binds tighter than ||, so this means (fund lock OUT) or pre-activation incoming; such
        // amounts use the paragraph colour instead of the title colour.
        val isExcludedFromSpendable = item.transaction.type == "SHOP_FUND_LOCK" &&
            item.transaction.operationDirection == "OUT" ||
            item.transaction.isPreActivationIn()
        binding.amount.setTextColor(
            ContextCompat.getColor(
                theme,
                if (isExcludedFromSpendable) R.color.txt_copy_paragraph else R.color.txt_copy_title
            )
        )

        binding.date.isEnabled = enableTransaction
        // Date visibility is the exact inverse of paymentStatePending's below: a PENDING or fund
        // lock OUT row shows the state label, and any other row shows the date.
        binding.date.show(
            item.transaction.state != "PENDING" &&
                (
                    item.transaction.type != "SHOP_FUND_LOCK" ||
                        item.transaction.operationDirection != "OUT"
                    )
        )
        binding.date.text = item.transaction.transactionDate?.time?.formatFriendlyDate(theme)
        // Fund lock OUT is checked first, so a pending fund lock OUT reads as fund lock.
        // Pre-activation comes next, and the pending text covers the rest.
        binding.paymentStatePending.text = when {
            item.transaction.type == "SHOP_FUND_LOCK" && item.transaction.operationDirection == "OUT" ->
                theme.getString(R.string.payment_state_fundlock)

            item.transaction.isPreActivationIn() ->
                theme.getString(R.string.transaction_pre_activation_status_locked)

            else -> theme.getString(R.string.payment_state_pending)
        }
        binding.paymentStatePending.show(
            item.transaction.state == "PENDING" ||
                (
                    item.transaction.type == "SHOP_FUND_LOCK" &&
                        item.transaction.operationDirection == "OUT"
                    )
        )
        // States other than PENDING, CANCELED and APPROVED give 0, which hides the status icon.
        val status = item.transaction.getStatusDrawable()
        binding.status.setImageResource(status)
        binding.status.show(status != 0)

        // The recurring badge needs type P2P and a P2PPayload whose executionType is RECURRING; a
        // payload of any other class gives false.
        binding.recurring.show(
            item.transaction.type == "P2P" &&
                (item.transaction.actor?.payload as? P2PPayload)?.let {
                    it.executionType == "RECURRING"
                } ?: false
        )
        // The GIF badge shows when any comment in the list has type GIF.
        binding.gif.show(item.transaction.transactionComments?.data?.find { it.type == CommentType.GIF } != null)

        // This block runs after the title is set because its IN branches overwrite the title with
        // the actor name, or with an empty string when the actor or name is null. Without
        // bnplDetails the instalment line is gone.
        item.transaction.bnplDetails?.let {
            binding.bnplInstallmentStatus.setVisible()

            when {
                item.transaction.operationDirection == "IN" &&
                    item.transaction.type == "BANK" -> {
                    binding.title.text = item.transaction.actor?.name ?: ""
                    binding.bnplInstallmentStatus.text = it.description
                }
                item.transaction.operationDirection == "IN" &&
                    item.transaction.type == "C2B" -> {
                    binding.title.text = item.transaction.actor?.name ?: ""
                    binding.bnplInstallmentStatus.text =
                        theme.getString(R.string.bnpl_transaction_instalments_refunded)
                }
                else -> {
                    // The phase string is filled with the current and total instalment numbers,
                    // e.g. 2 and 6.
                    binding.bnplInstallmentStatus.text = String.format(
                        theme.getString(R.string.bnpl_installment_phase),
                        it.installmentNumber,
                        it.installmentsTotalNumber
                    )
                }
            }
        } ?: binding.bnplInstallmentStatus.setGone()
    }

    /**
     * A pending pre-activation incoming transaction shows a closed lock and any other pending one
     * a single check. An approved fund lock OUT also shows a lock, and any other approved one a
     * double check.
     */
    private fun Transaction.getStatusDrawable() =
        when (state) {
            "PENDING" -> if (isPreActivationIn()) {
                R.drawable.ic_lock_closed_16
            } else {
                R.drawable.ic_check_done_16
            }
            "CANCELED" -> R.drawable.ic_x_close_16
            "APPROVED" ->
                if (type == "SHOP_FUND_LOCK" && operationDirection == "OUT") {
                    R.drawable.ic_lock_closed_16
                } else {
                    R.drawable.ic_double_check_16
                }
            else -> 0
        }

    /**
     * Checks run in priority order. A fund lock IN gets a fixed change text. RED_ENVELOPE wraps
     * description in a string chosen by direction, or gives null when description is null. P2P
     * uses only the first TEXT comment, and any other type falls back from that comment to
     * description.
     */
    private fun setupDescription(theme: Context, transaction: Transaction): String? {
        return if (transaction.type == "SHOP_FUND_LOCK" && transaction.operationDirection == "IN") {
            theme.getString(R.string.payment_fundlock_change)
        } else if (transaction.actor?.type == "RED_ENVELOPE") {
            transaction.description?.let {
                if (transaction.operationDirection == "OUT") {
                    theme.getString(R.string.payment_requests_in_title, transaction.description)
                } else {
                    theme.getString(R.string.payment_requests_out_title, transaction.description)
                }
            }
        } else if (transaction.type == "P2P") {
                transaction.transactionComments?.data?.find { it.type == CommentType.TEXT }?.data
            } else {
                transaction.transactionComments?.data?.find { it.type == CommentType.TEXT }?.data
                    ?: transaction.description
            }
    }

    /**
     * For REQUEST actors, direction IN maps to the request-out drawable and any other direction to
     * request-in.
     */
    private fun getMiniRequestResource(transaction: Transaction): Int =
        if (transaction.actor?.type == "REQUEST") {
            if (transaction.operationDirection == "IN") {
                R.drawable.ic_placeholder_request_out
            } else {
                R.drawable.ic_placeholder_request_in
            }
        } else {
            0
        }

    /**
     * REQUEST, BANK and REFUND_BANK show no sign. Every other type gets "+" for IN and "-" for
     * anything else, including a null direction.
     */
    private fun getSignFormatted(transaction: Transaction): String =
        when (transaction.type) {
            "REQUEST",
            "BANK",
            "REFUND_BANK" -> {
                ""
            }
            else -> {
                if (transaction.operationDirection == "IN") {
                    "+"
                } else {
                    "-"
                }
            }
        }
}
