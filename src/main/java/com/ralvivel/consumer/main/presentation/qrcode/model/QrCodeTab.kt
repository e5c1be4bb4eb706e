/*
 * Public two-value enum listing the SCANNER and OFFLINE tabs.
 */
package com.ralvivel.consumer.main.presentation.qrcode.model

enum class QrCodeTab {
    SCANNER,
    OFFLINE
}
