/*
 * Formats an InvestTransactionDetail's insert date in three patterns, from time only to a full
 * date with year, and returns an empty string when insertDate is null.
 */
package com.ralvivel.shared.invest.ui.extensions

import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.customer.utils.toFormattedString

/**
 * groupedTransactionTitle appends this after a dash when it is not empty.
 */
val InvestTransactionDetail.formattedTime: String
    get() = insertDate?.toFormattedString("HH:mm") ?: ""

val InvestTransactionDetail.formattedDateTime: String
    get() = insertDate?.toFormattedString("dd MMM HH:mm") ?: ""

val InvestTransactionDetail.formattedDateTimeWithYear: String
    get() = insertDate?.toFormattedString("dd MMM yyyy - HH:mm") ?: ""
