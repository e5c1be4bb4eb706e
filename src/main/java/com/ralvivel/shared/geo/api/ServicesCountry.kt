/*
 * Lists six supported countries, each with its ISO code, and offers a case-insensitive lookup from
 * a code to its entry.
 */
package com.ralvivel.shared.geo.api

public enum class ServicesCountry(public val iso: String) {
    ITALY("IT"),
    FRANCE("FR"),
    GERMANY("DE"),
    LUXEMBOURG("LU"),
    BELGIUM("BE"),
    NETHERLANDS("NL");

    public companion object {
        /**
         * Returns null when no entry matches; "fr" and "FR" both give FRANCE.
         */
        public fun fromIso(iso: String): ServicesCountry? =
            entries.find { it.iso.equals(iso, ignoreCase = true) }
    }
}
