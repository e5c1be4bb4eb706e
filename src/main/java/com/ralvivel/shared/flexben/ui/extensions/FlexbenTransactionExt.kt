/*
 * Derives display strings for a transaction's insert and expiration dates using fixed patterns,
 * and returns an empty string when the date is null.
 */
package com.ralvivel.shared.flexben.ui.extensions

import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction

internal val FlexbenTransaction.formattedDate: String
    get() = insertDate?.toFormattedString("dd MMM yyyy").orEmpty()

internal val FlexbenTransaction.formattedTime: String
    get() = insertDate?.toFormattedString("HH:mm").orEmpty()

/**
 * This short form leaves out the year.
 */
internal val FlexbenTransaction.formattedDateTime: String
    get() = insertDate?.toFormattedString("dd MMM HH:mm").orEmpty()

internal val FlexbenTransaction.formattedExpirationDate: String
    get() = expirationDate?.toFormattedString("dd MMM yyyy").orEmpty()
