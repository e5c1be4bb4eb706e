package com.ralvivel.customer.appbase

import com.ralvivel.consumer.extensions.fromHtml

class ErrorUi(
    val message: CharSequence,
    val code: CharSequence? = null,
    val critical: Boolean,
    val tr: Throwable
) {
    /**
     * For example, message "Failed" with code "E1" gives "Failed", a blank line, then "E1" in
     * small grey text.
     */
    val messageFormatted: CharSequence
        get() = code?.let {
            // Appends the error code in small grey text below the message
            (
                "$message<br><br>" +
                        "<small><font color='grey'>$code</font></small>"
            ).fromHtml()
        } ?: message
}
