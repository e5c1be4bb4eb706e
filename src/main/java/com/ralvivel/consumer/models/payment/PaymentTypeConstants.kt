/*
 * Holds string codes for payment types as compile-time constants, read through the companion as
 * PaymentTypeConstants.NAME without creating an instance.
 */
package com.ralvivel.consumer.models.payment

class PaymentTypeConstants {
    companion object {
        const val PAYMENT_TYPE_STANDARD = "standard"
        /**
         * This is lower-case, but PaymentType.Request maps to "REQUEST", so a plain equality check
         * between the two fails.
         */
        const val PAYMENT_TYPE_REQUEST = "request"
        const val PAYMENT_TYPE_DONATION = "donation"
        /**
         * Neither this nor PAYMENT_TYPE_DONATION is produced by any PaymentType mapping.
         */
        const val PAYMENT_TYPE_RED_ENVELOPE = "redenvelope"
        const val PAYMENT_TYPE_INSTANT = "instant"
        const val PAYMENT_TYPE_CREDIT = "credit"
        const val PAYMENT_TYPE_FUNDLOCK = "fundlock"
        const val GIFT_CARDS = "gifts"
        const val SAVINGS_TYPE_DEPOSIT = "deposit"
        const val REGULAR_WITHDRAW = "withdraw"
        const val INVEST_DEPOSIT = "invest_deposit"
        const val INVEST_WITHDRAW = "invest_withdraw"
        const val FLEXBEN_FRINGE = "flexben_fringe"
        const val FLEXBEN_PENSION_FUND = "flexben_pension_fund"
        const val FLEXBEN_REIMBURSEMENT = "flexben_reimbursement"
    }
}
