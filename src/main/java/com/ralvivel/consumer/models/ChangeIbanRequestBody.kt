/*
 * Single Boolean body whose active field defaults to true when omitted.
 */
package com.ralvivel.consumer.models

data class ChangeIbanRequestBody(val active: Boolean = true)
