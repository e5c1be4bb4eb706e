/*
 * Request body for mandates whose type is "SEPA" unless another is given.
 */
package com.ralvivel.consumer.models

data class MandatesRequestBody(
    val type: String = "SEPA"
)
