/*
 * Bundles performance, encrypted and hmac strings into one immutable value.
 */
package com.ralvivel.consumer.models

data class ChangePinRequest(val performance: String, val encrypted: String, val hmac: String)
