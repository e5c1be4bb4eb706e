/*
 * A serializable recent top-up entry whose lastUpdate defaults to its creation time in epoch
 * milliseconds.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

class MobileRecentItem(
    var phone: String = "",
    var brand: String? = null,
    var amount: Long = 0L,
    var currency: String? = null,
    val merchantIdForDiscount: String? = null,
    val lastUpdate: Long = System.currentTimeMillis()
) : Serializable
