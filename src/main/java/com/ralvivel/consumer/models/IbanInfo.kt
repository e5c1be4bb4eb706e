/*
 * Holds an ID and IBAN, either of which may be null; the class is Serializable.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class IbanInfo(val id: String?, val iban: String?) : Serializable
