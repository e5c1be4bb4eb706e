/*
 * Holds one service entry as a serializable data class: identity, type, country, status, ranking
 * and display flags, an optional handler, and loyalty and promotion values kept as nullable
 * strings. Every field has a default, so Service() builds an instance with null enums and false
 * flags. The only derived value, isSupported, is fixed at construction by looking up id in a
 * companion set of known ids.
 */
package com.ralvivel.shared.services.api.models

import java.io.Serializable

data class Service(
    val id: String = "",
    val type: Type? = null,
    val country: String = "",
    val queriedForCountry: String = "",
    val status: Status? = null,
    val version: Int = 0,
    val highlight: Boolean = false,
    val rank: Int = 0,
    val category: Category? = null,
    val favorite: Boolean = false,
    val handler: ServiceHandler? = null,
    val isLoyaltyEligible: Boolean = false,
    val isLoyaltyEnabled: Boolean = false,
    val loyaltyMultiplier: String? = null,
    val isNew: Boolean = false,
    val cashback: String? = null,
    val mobileTopUpPromo: String? = null,
    val showPrefixInGiftCard: Boolean = false,
) : Serializable {
    enum class Status {
        AVAILABLE,
        UNAVAILABLE,
        TEMPORARY_UNAVAILABLE,
        DEPRECATED,
    }

    enum class Type {
        MOBILE_TOP_UP,
        FUNDRAISING,
        PAGO_PA,
        SAVING,
        ROAD_TAXES,
        DONATIONS,
        POSTAL_SLIP,
        AUTOMATIC_PAYMENTS,
        CONSUMER_LOYALTY_CARD,
        AMAZON_GIFT_CARD,
        GIFT_CARDS,
        PAY_IN_3,
    }

    enum class Category {
        MAIN,
        OTHER,
    }

    /**
     * Computed once from id when the object is built; because it is declared in the body, it is
     * left out of equals, hashCode, toString and the copy parameters. Example: id "GIFT_CARDS__DE"
     * gives true, while "GIFT_CARDS__ES" gives false.
     */
    val isSupported: Boolean = SUPPORTED_SERVICE_IDS.contains(this.id)

    companion object {
        // Service id strings; only those placed in SUPPORTED_SERVICE_IDS make isSupported true.
        const val SERVICE_MOBILETOPUPS_IT = "MOBILE_TOP_UP__IT"
        const val SERVICE_PAGOPA_IT = "PAGO_PA__IT"
        const val SERVICE_SAVINGS = "SAVING"
        const val SERVICE_ROAD_TAX_IT = "ROAD_TAXES__IT"
        const val SERVICE_DONATIONS = "DONATIONS"
        const val SERVICE_FUNDRAISING = "FUNDRAISING"
        const val SERVICE_POSTAL_SLIPS_IT = "POSTAL_SLIP__IT"
        const val SERVICE_AUTOMATIC_PAYMENTS = "AUTOMATIC_PAYMENTS"
        const val SERVICE_CONSUMER_LOYALTY_CARD = "CONSUMER_LOYALTY_CARD"
        const val SERVICE_AMAZON_GIFT_CARD_IT = "AMAZON_GIFT_CARD__IT"
        const val SERVICE_AMAZON_GIFT_CARD_DE = "AMAZON_GIFT_CARD__DE"
        const val SERVICE_AMAZON_GIFT_CARD_FR = "AMAZON_GIFT_CARD__FR"
        const val SERVICE_GIFT_CARD_IT = "GIFT_CARDS__IT"
        const val SERVICE_GIFT_CARD_DE = "GIFT_CARDS__DE"
        const val SERVICE_GIFT_CARD_FR = "GIFT_CARDS__FR"
        const val SERVICE_PAY_IN_3 = "PAY_IN_3"
        // Matched exactly and case-sensitively; some ids carry a country suffix after a double
        // underscore and others have none, so each new country needs its own entry here.
        private val SUPPORTED_SERVICE_IDS: Set<String> =
            setOf(
                SERVICE_MOBILETOPUPS_IT,
                SERVICE_PAGOPA_IT,
                SERVICE_SAVINGS,
                SERVICE_ROAD_TAX_IT,
                SERVICE_DONATIONS,
                SERVICE_FUNDRAISING,
                SERVICE_POSTAL_SLIPS_IT,
                SERVICE_AUTOMATIC_PAYMENTS,
                SERVICE_CONSUMER_LOYALTY_CARD,
                SERVICE_AMAZON_GIFT_CARD_IT,
                SERVICE_AMAZON_GIFT_CARD_DE,
                SERVICE_AMAZON_GIFT_CARD_FR,
                SERVICE_GIFT_CARD_IT,
                SERVICE_GIFT_CARD_DE,
                SERVICE_GIFT_CARD_FR,
                SERVICE_PAY_IN_3,
            )
    }
}
