/*
 * Each constant's value string equals its name, so value and name are interchangeable here.
 */
package com.ralvivel.consumer.models.extra_cashback

enum class ExtraCashBackEnum(val value: String) { ENABLED("ENABLED"), DISABLED("DISABLED") }
