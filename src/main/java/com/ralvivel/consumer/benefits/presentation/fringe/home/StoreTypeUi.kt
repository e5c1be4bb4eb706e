/*
 * Converts a store-type string into a UI enum and converts that enum into the domain
 * AffiliateType.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import com.ralvivel.consumer.benefits.domain.models.AffiliateType

enum class StoreTypeUi {
    PHYSICAL,
    ONLINE,
    ;

    companion object {
        /**
         * The match is exact and case-sensitive: "ONLINE" gives ONLINE, while "online", "" or any
         * other text gives null.
         */
        fun decode(type: String): StoreTypeUi? = StoreTypeUi.entries.firstOrNull { it.name == type }

        fun StoreTypeUi.toAffiliateType(): AffiliateType =
            when (this) {
                PHYSICAL -> AffiliateType.PHYSICAL
                ONLINE -> AffiliateType.ONLINE
            }
    }
}
