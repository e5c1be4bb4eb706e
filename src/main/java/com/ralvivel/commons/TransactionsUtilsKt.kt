/*
 * Maps a payment transaction to the drawable used as its placeholder icon. The icon is chosen
 * first by transaction type and, for types without their own icon, by the actor's type. Every
 * branch has an active and a disabled variant, and the disabled one is picked when the state is
 * CANCELED.
 */
package com.ralvivel.commons

import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R

val Transaction.placeholderRes: Int
    get() {
        // Only the exact string CANCELED counts as disabled; any other state, null included,
        // yields the active icon.
        val isDisabled = this.state == "CANCELED"
        return when (this.type) {
            "REWARD", "PROMO" -> {
                if (!isDisabled) R.drawable.ic_gift_present_48
                else R.drawable.ic_gift_present_disabled_48
            }
            "BANK" -> {
                // Any direction other than IN, null included, falls to the outgoing icons.
                if (this.operationDirection == "IN") {
                    if (!isDisabled) {
                        // Early return from the getter: an incoming transfer that is not canceled
                        // and whose SCT-in type is personal_IBAN gets the transfer-box icon
                        // instead of the bank-in icon. A canceled transfer never reaches this
                        // check and always gets the disabled bank-in icon.
                        if (this.sctInDetails?.sctInType == "personal_IBAN")
                            return R.drawable.ic_bank_transfer_box
                        R.drawable.ic_bank_in_48
                    }
                    else R.drawable.ic_bank_in_disabled_48
                } else {
                    if (!isDisabled) R.drawable.ic_bank_out_48
                    else R.drawable.ic_bank_out_disabled_48
                }
            }
            "REFUND_BANK" -> {
                if (!isDisabled) R.drawable.ic_bank_failed_48
                else R.drawable.ic_bank_failed_disabled_48
            }
            "CASHBACK" -> {
                if (!isDisabled) R.drawable.ic_cashback_tag_48
                else R.drawable.ic_cashback_tag_disabled_48
            }
            else -> {
                // Any type not matched above is classified by actor type, and a null actor or an
                // unlisted actor type ends in the two-arrow icon. Example: type P2P with actor
                // type SHOP and state CANCELED gives ic_store_front_disabled_48, while a null
                // actor gives ic_arrow_right_left_48.
                when (this.actor?.type) {
                    "PAGOPA" -> {
                        if (!isDisabled) R.drawable.ic_pagopa_48
                        else R.drawable.ic_pagopa_disabled_48
                    }
                    "PRE_ACTIVATION_PAYMENT",
                    "RED_ENVELOPE",
                    "CUSTOMER",
                    "REQUEST" -> {
                        if (!isDisabled) R.drawable.ic_user_48
                        else R.drawable.ic_user_disabled_48
                    }
                    "SHOP", "SHOP_ONLINE" -> {
                        if (!isDisabled) R.drawable.ic_store_front_48
                        else R.drawable.ic_store_front_disabled_48
                    }
                    "POSTAL_SLIP" -> {
                        if (!isDisabled) R.drawable.ic_payment_slip_48
                        else R.drawable.ic_payment_slip_disabled_48
                    }
                    "ROAD_TAX" -> {
                        if (!isDisabled) R.drawable.ic_road_tax_48
                        else R.drawable.ic_road_tax_disabled_48
                    }
                    "SAVING_PLAN" -> {
                        if (!isDisabled) R.drawable.ic_savings_feature_48
                        else R.drawable.ic_savings_feature_disabled_48
                    }
                    else -> {
                        if (!isDisabled) R.drawable.ic_arrow_right_left_48
                        else R.drawable.ic_arrow_right_left_disabled_48
                    }
                }
            }
        }
    }
