/*
 * Body with two Long amounts; the snake_case property names serve directly as JSON keys.
 */
package com.ralvivel.consumer.models

data class VerifyIbanRequest(
    val first_amount: Long,
    val second_amount: Long
)
