/*
 * Holds the HMS scan-kit scan-type constants, a pattern for scanned code text, and a mapping from
 * a numeric scan type to its type name.
 */
package com.ralvivel.consumer.scanner.camerax

import com.huawei.hms.ml.scan.HmsScanBase

import kotlin.text.Regex

object BarCodeWrapper {
    const val BARCODE_TYPE_QR_CODE = "QR_CODE"
    val QR_CODE = HmsScanBase.QRCODE_SCAN_TYPE
    val QR_128 = HmsScanBase.CODE128_SCAN_TYPE
    val DATA_MATRIX = HmsScanBase.DATAMATRIX_SCAN_TYPE
    val qrPATTERN =
        Regex("^(?:https://[^/]*?wallet.example/(?:.*?/)?)?([A-Za-z0-9\\-._]+)\$")
    const val BARCODE_TYPE_BARCODE_GS1_128 = "BARCODE_GS1_128"

    /**
     * Both 256 and QR_CODE give QR_CODE, QR_128 gives BARCODE_GS1_128, and every other value gives
     * UNKNOWN.
     */
    fun resolveQrTypeCode(typeQr: Int) = when (typeQr) {
        256, QR_CODE -> BARCODE_TYPE_QR_CODE
        QR_128 -> BARCODE_TYPE_BARCODE_GS1_128
        else -> "UNKNOWN"
    }
}
