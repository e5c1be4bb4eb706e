/*
 * Wraps one string value, which defaults to empty so it can be built without arguments.
 */
package com.ralvivel.shared.invest.impl.model

data class Payload(val value: String = "")
