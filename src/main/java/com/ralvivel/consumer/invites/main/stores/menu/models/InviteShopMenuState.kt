/*
 * Shop invite menu state, holding an optional QR code bitmap that defaults to null.
 */
package com.ralvivel.consumer.invites.main.stores.menu.models

import android.graphics.Bitmap

data class InviteShopMenuState(
    val qrCode: Bitmap? = null,
)
