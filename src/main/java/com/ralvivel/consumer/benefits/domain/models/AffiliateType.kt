/*
 * Two affiliate kinds, with a decoder from raw text that yields null when nothing matches.
 */
package com.ralvivel.consumer.benefits.domain.models

enum class AffiliateType {
    PHYSICAL, ONLINE;

    companion object {
        fun decodeAffiliateType(
            type: String
        ): AffiliateType? {
            // The match on the entry name is exact and case-sensitive, so "PHYSICAL" gives
            // PHYSICAL but "physical" gives null.
            return entries.firstOrNull { it.name == type }
        }
    }
}
