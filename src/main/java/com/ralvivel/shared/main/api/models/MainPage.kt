/*
 * Maps each main pager page to a fixed position: QR reader 0, home 1 and HOTP 2.
 */
package com.ralvivel.shared.main.api.models

enum class MainPage(val position: Int) {
    QR_READER(0), HOME(1), HOTP(2)
}
