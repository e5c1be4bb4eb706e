/*
 * Holds a receipt with a required uri; name and brandName default to null.
 */
package com.ralvivel.consumer.models.payment

import java.io.Serializable

data class Receipt(
    val uri: String,
    val name: String? = null,
    val brandName: String? = null
) : Serializable
