/*
 * Describes one service entry as a Serializable data class whose fields default to empty, zero,
 * false or null, except highlight, which callers must pass. Type, status and category use the
 * nested enums. The companion keeps fixed service ID strings and collects them in a private set.
 */
package com.ralvivel.consumer.models.services

import java.io.Serializable

@Deprecated(
    message = "Use com.ralvivel.shared.services.api.models.Service instead",
    replaceWith = ReplaceWith("Service", "com.ralvivel.shared.services.api.models.Service")
)
/**
 * A missing type, status, category or handler stays null rather than falling back to an enum
 * constant. Generated equals and copy cover all thirteen properties.
 */
data class ServiceItem(
    val id: String = "",
    val type: Type? = null,
    val country: String = "",
    val status: Status? = null,
    val version: Int = 0,
    val highlight: Boolean,
    val rank: Int = 0,
    val category: Category? = null,
    val favorite: Boolean = false,
    val handler: ServiceItemHandler? = null,
    val isLoyaltyEligible: Boolean = false,
    val isLoyaltyEnabled: Boolean = false,
    val loyaltyMultiplier: String? = null
) : Serializable {

    /**
     * Constant names match the part before the double underscore in the companion's IDs, e.g.
     * "GIFT_CARDS__DE" starts with GIFT_CARDS.
     */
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
        PAY_IN_3
    }

    enum class Status {
        AVAILABLE,
        UNAVAILABLE,
        TEMPORARY_UNAVAILABLE,
        DEPRECATED
    }

    enum class Category {
        MAIN,
        OTHER
    }

    companion object {
        const val SERVICE_AUTOMATIC_PAYMENTS = "AUTOMATIC_PAYMENTS"
        const val SERVICE_ROAD_TAX_IT = "ROAD_TAXES__IT"
        const val SERVICE_PAGOPA_IT = "PAGO_PA__IT"
        const val SERVICE_FUNDRAISING = "FUNDRAISING"
        const val SERVICE_MOBILETOPUPS_IT = "MOBILE_TOP_UP__IT"
        const val SERVICE_SAVINGS = "SAVING"
        const val SERVICE_POSTAL_SLIPS_IT = "POSTAL_SLIP__IT"
        const val SERVICE_DONATIONS = "DONATIONS"
        const val SERVICE_CONSUMER_LOYALTY_CARD = "CONSUMER_LOYALTY_CARD"
        const val SERVICE_PAY_IN_3 = "PAY_IN_3"

        const val SERVICE_GIFT_CARD_IT = "GIFT_CARDS__IT"
        const val SERVICE_GIFT_CARD_DE = "GIFT_CARDS__DE"
        const val SERVICE_GIFT_CARD_FR = "GIFT_CARDS__FR"

        const val SERVICE_AMAZON_GIFT_CARD_IT = "AMAZON_GIFT_CARD__IT"
        const val SERVICE_AMAZON_GIFT_CARD_DE = "AMAZON_GIFT_CARD__DE"
        const val SERVICE_AMAZON_GIFT_CARD_FR = "AMAZON_GIFT_CARD__FR"

        /**
         * Holds all sixteen constants above. Lookups are exact, case-sensitive matches, so
         * "PAGO_PA__IT" is a member and bare "PAGO_PA" is not.
         */
        private val SUPPORTED_SERVICE_IDS = setOf(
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
            SERVICE_PAY_IN_3
        )
    }

}
