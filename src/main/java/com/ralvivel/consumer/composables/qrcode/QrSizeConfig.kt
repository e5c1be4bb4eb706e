/*
 * Holds a minimum and a maximum Dp bound for QR sizing.
 */
package com.ralvivel.consumer.composables.qrcode

import androidx.compose.ui.unit.Dp

data class QrSizeConfig(val minSize: Dp, val maxSize: Dp)
