/*
 * Carries a message with its reason, code and text, plus an optional language.
 */
package com.ralvivel.consumer.models

data class MessageResponse(
    val reason: String,
    val code: String,
    val message: String,
    val language: String?,
){
    companion object {
        const val REASON_ACCOUNT_STATE = "ACCOUNT_STATE"
    }
}
