/*
 * Gives each payment category a string value. DONATION and the acronyms are upper case, and the
 * others are camel case.
 */
package com.ralvivel.customer.analytics.models

enum class PaymentCategory(val value: String) {
    C2B("C2B"),
    ONLINE("Online"),
    P2P("P2P"),
    PAP("PAP"),
    MOBILE_TOP_UP("MobileTopUp"),
    AMAZON_GIFT_CARD("AmazonGiftCard"),
    ROAD_TAX("RoadTax"),
    PAGO_PA("PagoPA"),
    POSTAL_SLIP("PostalSlip"),
    RED_ENVELOPE("RedEnvelope"),
    TRANSACTION("Transaction"),
    DONATION("DONATION"),
}
