/*
 * Optional rate and day strings, both null by default, and Java-serializable.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class TopUpFrequency(val rate: String? = null, val day: String? = null) : Serializable
