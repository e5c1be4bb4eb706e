/*
 * Lists three kinds of code, QR, BARCODE and UNKNOWN, as enum constants.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.qr

enum class Type {
    QR, BARCODE, UNKNOWN
}
