/*
 * Wraps one phone_number string as an immutable data value.
 */
package com.ralvivel.consumer.models

data class ChangePhoneRequest(val phone_number: String)
