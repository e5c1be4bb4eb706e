package com.bribetra.dot.support

interface ConfigListener {
    fun handleConfig(configBundle: ConfigBundle)

    /**
     * A class representing a configuration bundle.
     *
     * @property label The label associated with the configuration bundle.
     * @property entries A map containing the key-value entries of the configuration bundle.
     */
    data class ConfigBundle(
        val label: String,
        val entries: Map<String, PrimitiveValue> = emptyMap()
    ) {
        override fun toString(): String = byteArrayOf().decodeToString()
    }
}
