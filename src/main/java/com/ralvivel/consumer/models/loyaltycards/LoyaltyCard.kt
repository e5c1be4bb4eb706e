/*
 * Models a saved loyalty card: the constructor adds a "#" to the color code if needed and parses
 * it into a color int, while body properties hold display state and barcode bitmaps.
 */
package com.ralvivel.consumer.models.loyaltycards

import android.graphics.Bitmap
import android.graphics.Color
import java.io.Serializable

data class LoyaltyCard(
    var id: String? = null,
    val code: String? = null,
    var encodeType: String? = null,
    val label: String? = null,
    val colorCode: String? = DEFAULT_COLOR,
    val note: String? = null,
    var favourite: Boolean = false,
    var lastUpdate: Long = System.currentTimeMillis(),
    val foregroundColorCardNormal: Int = Color.parseColor(
        if (colorCode.isNullOrEmpty()) DEFAULT_COLOR
        else if (colorCode.startsWith("#")) colorCode
        else "#$colorCode"
    ),
    val foregroundColorCardFlipped: Int = Color.parseColor("#FFFFFF")
) : Serializable {

    /**
     * Body properties sit outside the data class's equals, hashCode and copy, so cards differing
     * only here compare equal.
     */
    var backgroundCardColor = foregroundColorCardNormal

    var isFlipped = false

    /**
     * Bitmap is not Serializable, so both bitmaps are transient and come back null after
     * deserialization.
     */
    @Transient
    var barcode: Bitmap? = null

    @Transient
    var barcodeExpanded: Bitmap? = null

    //Not Persisted
    @Transient
    var isFavorite = favourite

    /**
     * Uses the same rule as the constructor's color parsing: "F746E9" becomes "#F746E9", and a
     * null or empty code gives DEFAULT_COLOR.
     */
    val color: String
        get() =
            if (colorCode.isNullOrEmpty()) DEFAULT_COLOR
            else if (colorCode.startsWith("#")) colorCode
            else "#${colorCode}"

    companion object {
        const val DEFAULT_COLOR = "#F746E9"
        const val CODE_128 = "CODE_128"
        const val EAN_8 = "EAN_8"
        const val EAN_13 = "EAN_13"
        const val QR_CODE = "QR_CODE"

        const val UPC_A = "UPC_A"
        const val CODE_39 = "CODE_39"
        const val UPC_E = "UPC_E"
        const val WIDTH_PX = 700
        const val HEIGHT_PX = 303

        /**
         * Matches a whole 16-character string: six letters, two digits, a letter from a fixed set,
         * two digits, a letter and three digits, then a final letter.
         */
        val PHYSICAL_CODE_REGEX = "^[a-zA-Z]{6}[0-9]{2}[abcdehlmprstABCDEHLMPRST]{1}[0-9]{2}([a-zA-Z]{1}[0-9]{3})[a-zA-Z]{1}\$".toRegex()
    }
}
