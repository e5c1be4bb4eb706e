/*
 * Resource ids for one payment tag's look; icon entries are optional.
 */
package com.ralvivel.consumer.views.tag

data class PaymentTagStyle(
    val textColorRes: Int,
    val backgroundColorRes: Int,
    val iconColorRes: Int? = null,
    val iconRes: Int? = null
)
