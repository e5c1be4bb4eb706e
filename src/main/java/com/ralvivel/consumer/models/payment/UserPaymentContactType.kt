/*
 * Lists the two kinds of contact identifier for a user payment.
 */
package com.ralvivel.consumer.models.payment

enum class UserPaymentContactType {
    PHONE_NUMBER,
    SATISTAG
}
