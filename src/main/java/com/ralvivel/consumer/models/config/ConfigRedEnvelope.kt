/*
 * Lists red envelope layouts; getTheme returns the first whose value matches, else null.
 */
package com.ralvivel.consumer.models.config

import java.io.Serializable

data class ConfigRedEnvelope(
    val layouts: List<ConfigRedEnvelopeLayout>? = null
) : Serializable {

    fun getTheme(byName: String): ConfigRedEnvelopeLayout? =
        layouts?.firstOrNull { it.value == byName }
}
