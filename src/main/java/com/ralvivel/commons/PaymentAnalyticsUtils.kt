/*
 * Holds one process-wide, mutable snapshot of payment analytics dimensions, together with the
 * enums whose analyticsValue strings are the values reported. paymentAnalytics is a public var, so
 * any code can replace it with a new or copied PaymentAnalytics. clearPaymentAnalyticsData puts
 * every field back to its default. The String extensions map stored strings back to Vector and
 * Environment values.
 */
package com.ralvivel.commons

object PaymentAnalyticsUtils {

    var paymentAnalytics: PaymentAnalyticsUtils.PaymentAnalytics = initData()

    /**
     * Origin has no NONE constant, so INTERNAL is its default. Every other field starts at NONE.
     */
    private fun initData() = PaymentAnalytics(
        origin = Origin.INTERNAL,
        vector = Vector.NONE,
        source = Source.NONE,
        entity = Entity.NONE,
        paymentType = Payment.NONE,
        environment = Environment.NONE,
    )

    data class PaymentAnalytics(
        val origin: Origin,
        val vector: Vector,
        val source: Source,
        val entity: Entity,
        val paymentType: Payment,
        val environment: Environment
    )

    fun clearPaymentAnalyticsData() {
        // Assigns a freshly built default object rather than editing fields, because
        // PaymentAnalytics has only vals.
        paymentAnalytics = initData()
    }

    enum class Entity(var analyticsValue: String) {
        SHOP("shop"),
        CONSUMER("consumer"),
        PAYMENT("payment"),
        PRE_AUTH("preauth"),
        SAVING("saving"),
        NONE("none")
    }

    enum class Environment(val analyticsValue: String) {
        MONEYBOX("money-box"),
        USER("user"),
        NONE("none")
    }

    enum class Origin(val analyticsValue: String) {
        INTERNAL("internal"),
        EXTERNAL("external"),
        CAMERA("camera"),
        CHECK_PIN_CAMERA("checkpin-camera"),
        POSTAL_SLIP_CAMERA("postalslip-camera"),
        PAGO_PA_CAMERA("pagopa-camera"),
        PUSH("push")
    }

    enum class Payment(val analyticsValue: String) {
        C2B("c2b"),
        P2P("p2p"),
        P2P_REQUEST("p2p-request"),
        NONE("none")
    }

    enum class Source(var analyticsValue: String) {
        STICKER_PROMO("stickerPromo"),
        STICKER("sticker"),
        LEGACY_STICKER("legacySticker"),
        EXTERNAL_CHARGE("externalCharge"),
        WEB_PAYMENT("webPayment"),
        PREFILLED("prefilled"),
        PRE_AUTH("preAuth"),
        NONE("none")
    }

    enum class Vector(var analyticsValue: String) {
        NFC("nfc"),
        LINK("link"),
        QRCODE("qrCode"),
        NONE("none")
    }

    /**
     * Needs an exact, case-sensitive match on the analyticsValue strings. For example, "QRCode",
     * "qrcode" or "" all give NONE.
     */
    fun String.toAnalyticsVectorValue(): Vector = when (this) {
        "qrCode" -> Vector.QRCODE
        "nfc" -> Vector.NFC
        "link" -> Vector.LINK
        else -> Vector.NONE
    }

    /**
     * Only the hyphenated "money-box" maps to MONEYBOX. Any other string, such as "moneybox",
     * gives NONE.
     */
    fun String.toAnalyticsEnvironmentValue(): Environment = when (this) {
        "money-box" -> Environment.MONEYBOX
        "user" -> Environment.USER
        else -> Environment.NONE
    }
}
