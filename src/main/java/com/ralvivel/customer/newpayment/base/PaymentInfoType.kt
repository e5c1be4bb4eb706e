/*
 * Payment info origins, each holding the lowercase string that trackPaymentInfoTapped sends as its
 * origin parameter.
 */
package com.ralvivel.customer.newpayment.base

enum class PaymentInfoType(val value: String) {
    INSTANT_TOP_UP("instant_top_up"),
    STANDARD_TOP_UP("standard_top_up"),
    PAGO_PA("pago_pa"),
    CONSUMER("consumer"),
    STORE("store"),
    ROAD_TAX("road_tax"),
    SLIP("slip");
}
