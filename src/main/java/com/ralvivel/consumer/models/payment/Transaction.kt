/*
 * Transaction is a serializable payment record that Gson maps from snake_case JSON keys through
 * the SerializedName annotations. Computed properties and functions classify the record by
 * comparing the raw type, state, direction, actor and fund-source strings against the companion
 * constants and literals. Those comparisons are exact and case-sensitive, and any null along the
 * chain makes the check false. Display fields declared in the class body are filled in after
 * construction; the SpannableString ones are transient, so neither Java serialization nor Gson
 * writes them.
 */
package com.ralvivel.consumer.models.payment

import android.text.SpannableString
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import java.io.Serializable
import java.util.Date

data class Transaction(
    val id: String?,
    @SerializedName("amount_unit")
    val amountUnit: Long,
    val currency: String?,
    @SerializedName("transaction_date")
    val transactionDate: Date?,
    val type: String?,
    @SerializedName("operation_direction")
    val operationDirection: String?,
    val actor: Actor?,
    @SerializedName("transaction_comments")
    var transactionComments: GenericListResponse<Comment>?,
    var state: String?,
    val owner: String?,
    var description: String?,
    @SerializedName("requested_amount_unit")
    var requestedAmountUnit: Long? = null,
    @SerializedName("meal_voucher_amount_unit")
    val mealVoucherAmountUnit: Long? = null,
    @SerializedName("balance_amount_unit")
    val balanceAmountUnit: Long? = null,
    @SerializedName("balance_used_amount_unit")
    val balanceUsedAmountUnit: Long? = null,
    @SerializedName("welfare_fringe_amount_unit")
    val welfareFringeAmountUnit: Long? = null,
    @SerializedName("is_receipt_available")
    val isReceiptAvailable: Boolean? = null,
    @SerializedName("bnpl_details")
    val bnplDetails: BnplDetailsDto? = null,
    @SerializedName("grouped_transactions")
    val groupedTransactions: GroupedTransactionsDto? = null,
    @SerializedName("fund_source")
    val fundSource: FundSource? = null,
    @SerializedName("sct_in_details")
    val sctInDetails: SctInDetails? = null,
) : Serializable {
    /**
     * Only the four listed types can qualify, and then only when the actor's flag is exactly true.
     * A null actor or a null flag gives false; for example, a P2P record whose actor is null
     * returns false.
     */
    val supportsCommenting: Boolean
        get() {
            return when (type) {
                Transaction.TYPE_INVESTMENT_DEPOSIT,
                Transaction.TYPE_P2P,
                Transaction.TYPE_SAVING_DEPOSIT,
                Transaction.TYPE_C2BG -> {
                    ((actor?.supportsCommenting == true))
                }
                else -> false
            }
        }

    /**
     * These body properties are not constructor parameters, so equals, hashCode, toString and copy
     * ignore them. A copy starts again from these defaults.
     */
    var reactionSmall: String? = null
    var actorName: String? = ""
    var titleString: String? = ""

    /**
     * Java serialization skips transient fields, so the styled text must be rebuilt after a record
     * is deserialized or passed through a Bundle.
     */
    @Transient
    var title: SpannableString = SpannableString("")

    @Transient
    var styledAddress: SpannableString = SpannableString("")

    @Transient
    var styledCategories: SpannableString = SpannableString("")

    data class FundSource(
        val id: String? = null,
        val type: String? = null,
    ) : Serializable


    data class SctInDetails (
        @SerializedName("sct_in_type")
        val sctInType: String?,
        @SerializedName("debtor_full_name")
        val debtorFullName: String?,
        val remittance: String?,
        val trn: String?,
    ): Serializable {
        companion object {
            const val PERSONAL_IBAN = "personal_IBAN"
        }
    }

    /**
     * This matches the actor type against a literal rather than a companion constant.
     */
    val isPreActivation: Boolean
        get() { return actor?.type == "PRE_ACTIVATION_PAYMENT" }
    fun isPreActivationIn(): Boolean {return isPreActivation && operationDirection == "IN"}
    /**
     * Any direction other than "IN" counts as outgoing, including null. A pre-activation record
     * with no direction therefore reports true here.
     */
    fun isPreActivationOut(): Boolean  { return isPreActivation && operationDirection != "IN" }

    fun isPending(): Boolean {
        // A request is never pending, whatever its state.
        if ((actor?.type == TYPE_REQUEST)) return false
        return (state == STATE_PENDING)
    }
    /**
     * False when the payload is not a RalvivelPayload; the type alone separates this from the
     * top-up case below.
     */
    fun isOverPaymentTransactionFee(): Boolean { return (actor?.payload as? RalvivelPayload)?.kind == "OVERLOAD" && (type == TYPE_OTHER) }
    fun isTopUpTransactionAfterBusinessUp(): Boolean { return (actor?.payload as? RalvivelPayload)?.kind == "OVERLOAD" && (type ==TYPE_BANK) }

    /**
     * A null fund source makes the id null, which isNullOrEmpty treats as empty, so the result is
     * false. Both a non-empty id and a type of exactly "IBAN" are required.
     */
    val showIban: Boolean
        get() { return !fundSource?.id.isNullOrEmpty() && fundSource?.type == "IBAN" }

    /**
     * The values must match the server strings exactly, because every check compares them with ==
     * and does not ignore case.
     */
    companion object {
        const val TYPE_REQUEST = "REQUEST"
        const val TYPE_INVESTMENT_WITHDRAW = "INVESTMENT_WITHDRAW"
        const val TYPE_INVESTMENT_COMPENSATION = "INVESTMENT_COMPENSATION"
        const val TYPE_CASHBACK = "CASHBACK"
        const val TYPE_REWARD = "REWARD"
        const val TYPE_REFUND_BANK = "REFUND_BANK"
        const val TYPE_INVESTMENT_DEPOSIT = "INVESTMENT_DEPOSIT"
        const val TYPE_SAVING_DEPOSIT = "SAVING_DEPOSIT"
        const val TYPE_SAVING_WITHDRAW = "SAVING_WITHDRAW"
        const val TYPE_OTHER = "OTHER"
        const val TYPE_C2B = "C2B"
        const val TYPE_C2BG = "C2BG"
        const val TYPE_P2P = "P2P"
        const val TYPE_PROMO = "PROMO"
        const val TYPE_BANK = "BANK"
        const val TYPE_PHONE = "PHONE"
        const val TYPE_SHOP_FUND_LOCK = "SHOP_FUND_LOCK"
        const val TYPE_INVESTED_CAPITAL_GAIN_TAX = "INVESTED_CAPITAL_GAIN_TAX"

        const val STATE_APPROVED = "APPROVED"
        const val STATE_PENDING = "PENDING"
        const val STATE_FAILED = "FAILED"
        const val STATE_CANCELED = "CANCELED"
        const val STATE_SCHEDULED = "SCHEDULED"
    }
}
