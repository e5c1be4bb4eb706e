/*
 * Send-pin reply carrying only a Long sequence value, with no other fields.
 */
package com.ralvivel.consumer.models

data class DhSignupSendPinResponseData(val sequence: Long)
