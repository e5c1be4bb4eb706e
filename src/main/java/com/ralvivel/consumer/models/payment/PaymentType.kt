/*
 * Lists the kinds of payment and turns each one into the strings used for notifications. Both
 * mapping functions cover only some constants and return "error" for the rest.
 */
package com.ralvivel.consumer.models.payment

import java.io.Serializable

enum class PaymentType : Serializable {
    MobileTopUp,
    Cashback,
    PagoPa,
    PostalSlip,
    Gifts,
    Request,
    Store,
    Contact,
    GiftCard,
    Amazon,
    InstantTopUp,
    Donation,
    Savings,
    Deposit,
    Withdraw,
    Credit,
    Charge,
    PayPending,
    Fundlock,
    GroupCollection,
    InvestDeposit,
    InvestWithdraw,
    FlexbenFringe,
    FlexbenPensionFund,
    FlexbenReimbursement;

    /**
     * Only Contact and Request count here, though mapToNotificationPaymentFrom also labels
     * InstantTopUp and Credit as personToPerson.
     */
    fun isP2P() = this == Contact || this == Request

    /**
     * Apart from Request's upper-case "REQUEST", these strings equal the matching
     * PaymentTypeConstants values. Donation, for example, falls to "error".
     */
    fun mapToNotificationPaymentType() = when (this) {
        Contact -> "standard"
        Request -> "REQUEST"
        InstantTopUp -> "instant"
        Credit -> "credit"
        Deposit -> "deposit"
        Withdraw -> "withdraw"
        Fundlock -> "fundlock"
        Gifts -> "gifts"
        InvestDeposit -> "invest_deposit"
        InvestWithdraw -> "invest_withdraw"
        FlexbenFringe -> "flexben_fringe"
        FlexbenPensionFund -> "flexben_pension_fund"
        FlexbenReimbursement -> "flexben_reimbursement"
        else -> "error"
    }

    /**
     * Gifts is "gifts" in the mapping above but "error" here.
     */
    fun mapToNotificationPaymentFrom() = when (this) {
        Contact,
        Request,
        InstantTopUp,
        Credit -> "personToPerson"
        Store,
        Amazon, GiftCard -> "personToBusiness"
        else -> "error"
    }
}
