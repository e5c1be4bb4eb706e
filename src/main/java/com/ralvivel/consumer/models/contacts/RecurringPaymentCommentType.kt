/*
 * Two kinds of comment; Gson matches JSON values to these exact constant names.
 */
package com.ralvivel.consumer.models.contacts

import java.io.Serializable

enum class RecurringPaymentCommentType : Serializable {
    TEXT,
    GIF
}
