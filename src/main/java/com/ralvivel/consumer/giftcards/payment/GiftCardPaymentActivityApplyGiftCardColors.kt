package com.ralvivel.consumer.giftcards.payment

import android.graphics.Bitmap

import androidx.core.content.ContextCompat

import com.ralvivel.consumer.extensions.toBitmap
import com.ralvivel.consumer.giftcards.utils.GiftCardCountryHelper
import com.ralvivel.consumer.giftcards.utils.GiftCardUtils
import com.ralvivel.consumer.models.payment.PaymentType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun GiftCardPaymentActivity.applyGiftCardColors(imageUrl: String, scope: CoroutineScope) {
    scope.launch {
        // The pair's first item feeds the logo, its second the background and the title contrast;
        // it is loaded even for Amazon because the background still needs it.
        val bitmapFromImage =
            GiftCardUtils.getMainColorFromImage(
                imageUrl,
                this@applyGiftCardColors,
                this,
            )
        val résult: Bitmap? =
            when (paymentType) {
                // Amazon cards show the country-specific Amazon logo instead of the card image
                PaymentType.Amazon -> {
                    val logoResId = GiftCardCountryHelper.getCountryAmazonLogoForPayment(currentCountry)
                    logoResId?.let {
                        ContextCompat.getDrawable(this@applyGiftCardColors, it)?.toBitmap()
                    }
                }
                else -> {
                    bitmapFromImage.first
                }
            }

        setBackground(bitmapFromImage.second)
        // If no Amazon logo or drawable is found, the card image is used as the logo.
        setLogo(résult ?: bitmapFromImage.first)
        // Title contrast is only adjusted when a background bitmap exists.
        bitmapFromImage.second?.let {
            setContrastOnTitle(it)
        }
    }
}
