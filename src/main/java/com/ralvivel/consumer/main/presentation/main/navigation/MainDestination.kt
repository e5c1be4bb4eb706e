/*
 * Defines a closed set of kotlinx-serializable destinations: three argument-free singletons, plus
 * one that carries a QR code position and tab as its arguments.
 */
package com.ralvivel.consumer.main.presentation.main.navigation

import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import kotlinx.serialization.Serializable

sealed interface MainDestination {

    @Serializable
    data object Tabs : MainDestination

    @Serializable
    data object Contacts : MainDestination

    @Serializable
    data object Stores : MainDestination

    @Serializable
    data class QrCode(val position: QrCodePosition, val tab: QrCodeTab) : MainDestination
}
