/*
 * Converts the generic payment Transaction, plus its comment and BNPL detail DTOs, into the models
 * used by the P2N, invest, gift card, flexben and BNPL transaction features. Each mapper is an
 * extension function that turns raw string codes (state, type, operationDirection) into the
 * target's enums and fills missing ids and text with empty strings. The P2N, invest and gift card
 * mappers default a missing currency to "EUR", while flexben and BNPL leave it empty.
 * toBnplTransaction calls toBnplComment for each comment and toBnplDetail for the nested details,
 * and toInvestTransactionDetail maps grouped transactions by calling itself. The functions hold no
 * shared state.
 */
package com.ralvivel.consumer.transactions.presentation

import android.content.Context
import com.ralvivel.bnpl.api.models.BnplComment
import com.ralvivel.bnpl.api.models.BnplCommentType
import com.ralvivel.bnpl.api.models.BnplDetails
import com.ralvivel.bnpl.api.models.BnplTransaction
import com.ralvivel.commons.formatPhone
import com.ralvivel.consumer.models.payment.BnplDetailsDto
import com.ralvivel.consumer.models.payment.Comment
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.FlexbenPayload
import com.ralvivel.consumer.models.payment.GiftCardPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransaction
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI

/**
 * Callers supply title and comment; neither is read from the Transaction. CANCELED and FAILED both
 * become FAILED, and PENDING and SCHEDULED both become SCHEDULED. An unknown state or direction
 * gives null, and a missing balance gives 0.
 */
fun Transaction.toP2NTransaction(
    title: String = "",
    comment: String = ""
) = P2NTransaction(
    id = id.orEmpty(),
    title = title,
    subtitle = actor?.phoneNumber?.formatPhone().orEmpty(),
    transactionDate = transactionDate?.toLocalDateTime(),
    amountUnit = amountUnit,
    currency = currency ?: "EUR",
    status = when (state) {
        "CANCELED" -> P2NTransaction.Status.FAILED
        "FAILED" -> P2NTransaction.Status.FAILED
        "PENDING" -> P2NTransaction.Status.SCHEDULED
        "SCHEDULED" -> P2NTransaction.Status.SCHEDULED
        "APPROVED" -> P2NTransaction.Status.COMPLETED
        else -> null
    },
    balanceAmountUnit = balanceAmountUnit ?: 0L,
    direction = when (operationDirection) {
        "IN" -> P2NTransaction.Direction.IN
        "OUT" -> P2NTransaction.Direction.OUT
        else -> null
    },
    comment = comment
)

/**
 * Context is used only to resolve the two localized names and is passed on to each grouped
 * transaction. groupedTransactionsCount comes from the server's count field, not from the mapped
 * list's size, so the two can differ. A receipt counts as available only when the state is
 * APPROVED and the flag is true.
 */
fun Transaction.toInvestTransactionDetail(
    context: Context
): InvestTransactionDetail = InvestTransactionDetail(
    id = id.orEmpty(),
    name = when {
        // The name and description branches use the same conditions in the same order. Change both
        // together, or the name and its description will describe different cases.
        type == "BANK" && actor?.type == "INVESTMENT_PLAN" -> context.getString(R.string.transaction_bank_in)
        // This branch is reached only when the BANK/INVESTMENT_PLAN test fails. For example, type
        // BANK with actor type INVESTMENT_PRODUCT lands here.
        actor?.type == "INVESTMENT_PRODUCT" -> context.getString(R.string.invest_transaction_adjustment)
        else -> actor?.name.orEmpty()
    },
    description = when {
        // In both special cases the name slot holds a localized label, so the actor's name moves
        // into the description.
        type == "BANK" && actor?.type == "INVESTMENT_PLAN" -> actor?.name.orEmpty()
        actor?.type == "INVESTMENT_PRODUCT" -> actor?.name.orEmpty()
        else -> description.orEmpty()
    },
    type = when (type) {
        "INVESTMENT_DEPOSIT" -> InvestTransaction.Type.DEPOSIT
        "INVESTMENT_WITHDRAW" -> InvestTransaction.Type.WITHDRAW
        "INVESTMENT_COMPENSATION" -> InvestTransaction.Type.COMPENSATION
        else -> null
    },
    status = when (state) {
        "CANCELED" -> InvestTransaction.Status.FAILED
        "FAILED" -> InvestTransaction.Status.FAILED
        "PENDING" -> InvestTransaction.Status.SCHEDULED
        "SCHEDULED" -> InvestTransaction.Status.SCHEDULED
        "APPROVED" -> InvestTransaction.Status.COMPLETED
        else -> null
    },
    insertDate = transactionDate?.toLocalDateTime(),
    amountUnit = amountUnit,
    currency = currency ?: "EUR",
    direction = when (type) {
        "INVESTMENT_COMPENSATION" -> {
            // For a compensation, any operationDirection other than "IN", including null, counts
            // as OUT. Outside compensations, deposits are OUT and every other type, including
            // withdrawals and null, is IN.
            if (operationDirection == "IN") {
                InvestTransactionDetail.Direction.IN
            } else {
                InvestTransactionDetail.Direction.OUT
            }
        }
        "INVESTMENT_DEPOSIT" -> InvestTransactionDetail.Direction.OUT
        else -> InvestTransactionDetail.Direction.IN
    },
    balanceAmountUnit = balanceAmountUnit,
    imageUrl = actor?.thumb.orEmpty(),
    isCapitalGainTax = type == "INVESTED_CAPITAL_GAIN_TAX",
    isReceiptAvailable = state == "APPROVED" && isReceiptAvailable == true,
    groupedTransactionsCount = groupedTransactions?.count ?: 0,
    groupedTransactions = groupedTransactions?.transactions?.data?.map { it.toInvestTransactionDetail(context) }.orEmpty(),
    ibanId = fundSource?.id.orEmpty(),
    showIban = showIban
)

/**
 * Direction is OUT only for type "C2B". Type recognises only the two investment codes and gives
 * null otherwise. Payload fields are read only when the actor's payload is a GiftCardPayload;
 * otherwise they are null and urlGenerationRequired is false. redeemMode is matched by enum name,
 * so a payload without a redeem mode gives null.
 */
fun Transaction.toGiftCardTransactionDetailUI() = GiftCardTransactionDetailUI(
    id = id.orEmpty(),
    name = actor?.name.orEmpty(),
    insertDate = transactionDate?.toLocalDateTime(),
    amountUnit = amountUnit,
    currency = currency ?: "EUR",
    imageUrl = actor?.thumb.orEmpty(),
    balanceAmountUnit = balanceAmountUnit ?: 0L,
    direction = if (type == "C2B") GiftCardTransactionDetailUI.Direction.OUT else GiftCardTransactionDetailUI.Direction.IN,
    type = when (type) {
        "INVESTMENT_DEPOSIT" -> GiftCardTransactionDetailUI.Type.DEPOSIT
        "INVESTMENT_WITHDRAW" -> GiftCardTransactionDetailUI.Type.WITHDRAW
        else -> null
    },
    status = when (state) {
        "CANCELED" -> GiftCardTransactionDetailUI.Status.FAILED
        "FAILED" -> GiftCardTransactionDetailUI.Status.FAILED
        "PENDING" -> GiftCardTransactionDetailUI.Status.SCHEDULED
        "SCHEDULED" -> GiftCardTransactionDetailUI.Status.SCHEDULED
        "APPROVED" -> GiftCardTransactionDetailUI.Status.COMPLETED
        else -> null
    },
    topUpId = (actor?.payload as? GiftCardPayload)?.topUpId,
    redeemMode = RedeemMode.entries.firstOrNull { it.name.orEmpty() == (actor?.payload as? GiftCardPayload)?.redeemMode?.name.orEmpty() },
    expirationDate = (actor?.payload as? GiftCardPayload)?.expirationDate?.time,
    urlGenerationRequired = (actor?.payload as? GiftCardPayload)?.urlGenerationRequired == true
)

/**
 * The id comes from the actor, not from the transaction's own id. Currency has no default.
 * ProductType, Status and BeneficiaryType are matched by exact enum name, and any unmatched value
 * gives null. Direction is OUT only for "OUT"; anything else becomes IN.
 */
fun Transaction.toFlexbenTransaction(): FlexbenTransaction {
    // The cast gives null when the payload is not a FlexbenPayload, and every payload-derived
    // field then falls back to empty or null.
    val payload = (actor?.payload as? FlexbenPayload)
    return FlexbenTransaction(
        id = actor?.id.orEmpty(),
        pensionFundId = payload?.pensionFundId.orEmpty(),
        description = description.orEmpty(),
        amountUnit = amountUnit,
        currency = currency.orEmpty(),
        paymentDate = payload?.paymentDate?.toLocalDateTime(),
        reimbursementId = payload?.reimbursementId.orEmpty(),
        activityId = payload?.activityId.orEmpty(),
        providerId = payload?.providerId.orEmpty(),
        type = FlexbenTransaction.ProductType.entries.firstOrNull { it.name == payload?.type.orEmpty() },
        status = FlexbenTransaction.Status.entries.firstOrNull { it.name == state.orEmpty() },
        insertDate = transactionDate?.toLocalDateTime(),
        direction = if (operationDirection == "OUT") FlexbenTransaction.Direction.OUT else FlexbenTransaction.Direction.IN,
        orderDescription = payload?.orderDescription.orEmpty(),
        beneficiaryName = payload?.beneficiary?.fullname.orEmpty(),
        beneficiaryType = FlexbenTransaction.BeneficiaryType.entries.firstOrNull { it.name == payload?.beneficiary?.type.orEmpty() },
        nameFund = payload?.pensionFundName.orEmpty(),
        label = actor?.name.orEmpty(),
        // smallest available profile picture
        imageUrl = actor?.profilePictures?.data?.minByOrNull { it.width ?: 0 }?.url.orEmpty()
    )
}

/**
 * description is the actor's city and may be null. comments stays null, not empty, when the
 * transaction has no comment data. Unlike the other mappers, status keeps CANCELED and PENDING
 * apart, and an unknown direction becomes NONE instead of null. bankName repeats the source value
 * that also appears inside bnplDetails.
 */
fun Transaction.toBnplTransaction() = BnplTransaction(
    id = id.orEmpty(),
    label = actor?.name.orEmpty(),
    description = actor?.city,
    // smallest available profile picture
    imageUrl = actor?.profilePictures?.data?.minByOrNull { it.width ?: 0 }?.url.orEmpty(),
    amountUnit = amountUnit,
    balanceAmountUnit = balanceAmountUnit,
    currency = currency.orEmpty(),
    insertDate = transactionDate?.toLocalDateTime(),
    direction = when (operationDirection) {
        "OUT" -> BnplTransaction.Direction.OUT
        "IN" -> BnplTransaction.Direction.IN
        else -> BnplTransaction.Direction.NONE
    },
    comments = transactionComments?.data?.map { it.toBnplComment() },
    receiptAvailable = isReceiptAvailable ?: false,
    bnplPaymentType = when {
        // Only incoming BANK becomes TOPUP and only incoming C2B becomes REFUND. Everything else,
        // such as OUT with type BANK, is treated as INSTALMENT.
        operationDirection == "IN" && type == "BANK" -> BnplTransaction.BnplPaymentType.TOPUP
        operationDirection == "IN" && type == "C2B" -> BnplTransaction.BnplPaymentType.REFUND
        else -> BnplTransaction.BnplPaymentType.INSTALMENT
    },
    status = when (state) {
        "CANCELED" -> BnplTransaction.Status.CANCELED
        "FAILED" -> BnplTransaction.Status.FAILED
        "PENDING" -> BnplTransaction.Status.PENDING
        "SCHEDULED" -> BnplTransaction.Status.SCHEDULED
        "APPROVED" -> BnplTransaction.Status.COMPLETED
        else -> null
    },
    bankName = bnplDetails?.source?.value.orEmpty(),
    bnplDetails = bnplDetails?.toBnplDetail()
)

/**
 * The when covers every CommentType and null, so adding a CommentType constant stops this from
 * compiling until it is mapped here.
 */
fun Comment.toBnplComment() = BnplComment(
    id = id.orEmpty(),
    text = data.orEmpty(),
    type = when (type) {
        CommentType.TEXT -> BnplCommentType.TEXT
        CommentType.REACTION -> BnplCommentType.REACTION
        CommentType.GIF -> BnplCommentType.GIF
        null -> BnplCommentType.NONE
    },
    commentDate = comment_date?.toLocalDateTime(),
    actorId = actor_id.orEmpty()
)

/**
 * Missing instalment counts become 0. Source type is IBAN only for exactly "IBAN"; anything else,
 * including a missing source, is BALANCE. Source and Settlement objects are always built, with
 * empty values when the DTO lacks them.
 */
fun BnplDetailsDto.toBnplDetail() = BnplDetails(
    installmentTotalNumber = installmentsTotalNumber ?: 0,
    installmentNumber = installmentNumber ?: 0,
    source = BnplDetails.Source(
        type = if (source?.type == "IBAN") BnplDetails.Type.IBAN else BnplDetails.Type.BALANCE,
        value = source?.value.orEmpty()
    ),
    settlement = BnplDetails.Settlement(
        id = settlement?.id.orEmpty()
    ),
    description = description.orEmpty()
)
