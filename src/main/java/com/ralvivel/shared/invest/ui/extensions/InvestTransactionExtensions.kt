/*
 * Formats an InvestTransaction's insert date as time-only or day-month-time text, with an empty
 * string when insertDate is null.
 */
package com.ralvivel.shared.invest.ui.extensions

import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.customer.utils.toFormattedString

val InvestTransaction.formattedTime: String
    get() = insertDate?.toFormattedString("HH:mm") ?: ""

val InvestTransaction.formattedDateTime: String
    get() = insertDate?.toFormattedString("dd MMM HH:mm") ?: ""
