package com.ralvivel.server

/*
 * Stands in for the gateway's gift cards (Auth+ client): the brands sold in each country (IT, FR,
 * DE), by category, with their amounts (a range or denominations); a card bought (the balance falls
 * by its amount, the brand's shop takes it and the payment is listed) with its code; the user's
 * cards, one card, marked redeemed or not, and its redeem link or PDF. The brands' placeholder images
 * and the redeem pages are served beside them (Wally client).
 */

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.UUID
import javax.imageio.ImageIO

private const val GIFT_CARDS = "active/services/me/{country}/gift_cards"

private val CATEGORY_LABELS = mapOf("FEATURED" to "In evidenza", "SHOPPING" to "Shopping", "FASHION" to "Moda", "TRAVEL" to "Viaggi")

fun Routes.giftCards() {
    authPlus("GET", "gateway/v3.2/$GIFT_CARDS/categories") {
        val names = brandsOf(params[0]).flatMap { it.categories }.distinct()
        page(names.map { name ->
            mapOf("id" to name.lowercase(), "name" to name, "label" to CATEGORY_LABELS[name], "image_url" to null, "display_order" to names.indexOf(name))
        }) { it["id"] as String }
    }

    authPlus("GET", "gateway/v3.2/$GIFT_CARDS/brands") {
        val category = query("category_id")
        val type = query("service_type")
        page(brandsOf(params[0]).filter { (category == null || category.uppercase() in it.categories) && (type == null || it.serviceType == type) }
            .map { brandOf(it) }) { it["id"] as String }
    }

    // the gift cards' screens read a brand from v3.2, the payment screen's older calls from v3
    authPlus("GET", "gateway/v3.2/$GIFT_CARDS/brands/{brand_id}") { brandOf(brand(params[0], params[1])) }
    authPlus("GET", "gateway/v3/$GIFT_CARDS/brands/{brand_id}") { brandOf(brand(params[0], params[1])) }

    authPlus("GET", "gateway/v3/$GIFT_CARDS/brands/{brand_id}/denominations") {
        val brand = brand(params[0], params[1])
        mapOf("has_more" to false, "data" to brand.denominations.map {
            mapOf("id" to "${brand.id}-$it", "amount_unit" to it, "currency" to "EUR", "listable" to true)
        })
    }

    authPlus("POST", "gateway/v3/$GIFT_CARDS/topups") {
        val request = json()
        val brand = brand(params[0], request.getAsJsonObject("brand")?.get("id")?.asString ?: Refuse.badRequest("brand missing"))
        val amount = request.get("amount_unit")?.asLong ?: Refuse.badRequest("amount_unit missing")
        val allowed = if (brand.denominations.isEmpty()) amount in brand.min..brand.max else amount in brand.denominations
        if (!allowed || amount > user.balanceWallet + user.balancePromo) Refuse.invalidAmount()
        val transaction = store.pay(user, store.shops.getValue(brand.id), amount, "Gift card ${brand.label}")
        val code = List(3) { UUID.randomUUID().toString().take(4).uppercase() }.joinToString("-")
        val purchase = GiftCardPurchase(UUID.randomUUID().toString(), user, brand, amount, code, transaction)
        store.giftCardPurchases += purchase
        purchaseOf(purchase)
    }

    authPlus("GET", "gateway/v3/$GIFT_CARDS/topups") {
        val type = query("service_type")
        page(store.giftCardPurchases.filter { it.user == user && it.brand.country == params[0].uppercase() && (type == null || it.brand.serviceType == type) }
            .sortedByDescending { it.transaction.date }.map { purchaseOf(it) }) { it["id"] as String }
    }

    authPlus("GET", "gateway/v3/$GIFT_CARDS/topups/{purchase_id}") { purchaseOf(purchase(params[1])) }

    authPlus("PATCH", "gateway/v3/$GIFT_CARDS/topups/{purchase_id}") {
        val purchase = purchase(params[1])
        purchase.redeemed = json().getAsJsonObject("pin")?.get("redeemed")?.takeUnless { it.isJsonNull }?.asBoolean ?: Refuse.badRequest("pin.redeemed missing")
        purchaseOf(purchase)
    }

    // where the code of a LINK or PDF card is read: its page, or its PDF
    authPlus("GET", "gateway/v3.1/$GIFT_CARDS/topups/{purchase_id}/redeem") {
        val purchase = purchase(params[1])
        if (purchase.brand.redeemMode == "WEB") Refuse.badRequest("${purchase.brand.label} cards are redeemed with their code")
        mapOf("url" to redeemUrl(purchase) + if (purchase.brand.redeemMode == "PDF") ".pdf" else "")
    }

    wally("GET", "gift_cards/redeem/{file}") {
        val purchase = store.giftCardPurchases.firstOrNull { it.id == params[0].removeSuffix(".pdf") } ?: Refuse.notFound("gift card ${params[0]}")
        val text = "${purchase.brand.label} ${purchase.amount / 100}.${"%02d".format(purchase.amount % 100)} EUR: ${purchase.code}"
        if (params[0].endsWith(".pdf")) pdf(text) else "<html><body><h1>$text</h1></body></html>".toByteArray()
    }

    // a brand's picture: a square of its colour
    wally("GET", "gift_cards/images/{file}") {
        val brand = store.giftCardBrands.firstOrNull { it.id == params[0].removeSuffix(".png") } ?: Refuse.notFound("image ${params[0]}")
        val image = BufferedImage(IMAGE_SIZE, IMAGE_SIZE, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(brand.color); fillRect(0, 0, IMAGE_SIZE, IMAGE_SIZE); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}

private const val IMAGE_SIZE = 200

fun Call.brandsOf(country: String) = store.giftCardBrands.filter { it.country == country.uppercase() }

private fun Call.brand(country: String, id: String): GiftCardBrand = brandsOf(country).firstOrNull { it.id == id } ?: Refuse.notFound("gift card brand $id")

private fun Call.purchase(id: String): GiftCardPurchase =
    store.giftCardPurchases.firstOrNull { it.id == id && it.user == user && it.brand.country == params[0].uppercase() } ?: Refuse.notFound("gift card $id")

/** A page of [items] after the one whose id is starting_after, at most limit (20) long. */
fun <T> Call.page(items: List<T>, idOf: (T) -> String): Map<String, Any> {
    val after = query("starting_after")?.let { id -> items.indexOfFirst { idOf(it) == id } + 1 } ?: 0
    val page = items.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
    return mapOf("has_more" to (after + page.size < items.size), "data" to page)
}

private fun Call.imageUrl(brand: GiftCardBrand) = "https://${header("Host")}/gift_cards/images/${brand.id}.png"

private fun Call.redeemUrl(purchase: GiftCardPurchase) = "https://${header("Host")}/gift_cards/redeem/${purchase.id}"

fun Call.brandOf(brand: GiftCardBrand): Map<String, Any?> = mapOf(
    "id" to brand.id, "service_type" to brand.serviceType, "type" to "GIFT_CARD",
    "amount_type" to if (brand.denominations.isEmpty()) "FREE" else "DENOMINATION",
    "gift_card_type" to "AGENCY", "hierarchy_level" to "LEAF", "underage_permission" to "ALLOWED",
    "label" to brand.label, "image_url" to imageUrl(brand), "shop_id" to brand.id, "faq_url" to null,
    "amount_properties" to mapOf("min_amount_unit" to (brand.denominations.minOrNull() ?: brand.min), "max_amount_unit" to (brand.denominations.maxOrNull() ?: brand.max)),
    "category_ids" to brand.categories.map { it.lowercase() },
)

/** A card as the app's GiftCardPurchaseDto reads it; a WEB or LINK card's code expires a year after its purchase. */
private fun Call.purchaseOf(purchase: GiftCardPurchase): Map<String, Any?> {
    val brand = purchase.brand
    val expiration = purchase.transaction.date.plus(Duration.ofDays(365)).toString().takeIf { brand.redeemMode != "PDF" }
    val webRedeemUrl = redeemUrl(purchase).takeIf { brand.redeemMode == "WEB" }
    return mapOf(
        "id" to purchase.id, "amount_unit" to purchase.amount, "currency" to "EUR", "status" to "DONE", "service_type" to brand.serviceType,
        "transaction" to mapOf("id" to purchase.transaction.id, "date" to purchase.transaction.date.toString(), "name" to brand.label),
        "brand" to mapOf("id" to brand.id, "type" to brand.serviceType, "image_url" to imageUrl(brand), "label" to brand.label, "shop_id" to brand.id,
            "redeem_mode" to brand.redeemMode),
        "pin" to mapOf("code" to purchase.code, "serial_number" to purchase.id.take(8).uppercase(), "expiration_date" to expiration,
            "web_redeem_url" to webRedeemUrl, "redeemed" to purchase.redeemed),
        "redeem_mode" to brand.redeemMode, "url_generation_required" to false, "expiration_date" to expiration, "web_redeem_url" to webRedeemUrl,
    )
}

/** A one-page PDF that shows [text]. */
fun pdf(text: String): ByteArray {
    val content = "BT /F1 18 Tf 40 760 Td (${text.replace("(", "\\(").replace(")", "\\)")}) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${content.length} >>\nstream\n$content\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
