/*
 * Receives each found QR code as its text and an integer type.
 */
package com.ralvivel.shared.main.api

interface MainQrScanListener {
    fun onQrCodeFound(code: String, type: Int)
}
