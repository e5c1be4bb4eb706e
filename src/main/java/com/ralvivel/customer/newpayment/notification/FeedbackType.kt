/*
 * Lists the kinds of full screen payment feedback; notificationPaymentSent picks one from the
 * payment type string.
 */
package com.ralvivel.customer.newpayment.notification

enum class FeedbackType {
    PAYMENT_SENT,
    PAYMENT_REQUESTED,
    PAYMENT_AUTH,
    PAYMENT_WELFARE,
    PAYMENT_FLEXBEN_PENSION_FUND,
    PAYMENT_FLEXBEN_REIMBURSEMENT,
    INVEST_DEPOSIT,
    INVEST_WITHDRAW,
    REGULAR_WITHDRAW
}
