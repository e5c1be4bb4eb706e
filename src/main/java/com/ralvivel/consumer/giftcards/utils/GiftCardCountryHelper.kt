package com.ralvivel.consumer.giftcards.utils

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralvivel.consumer.resources.R

object GiftCardCountryHelper {

    /**
     * Returns the country disclaimer text for the Amazon gift card,
     * formatted as "[country disclaimer] [flag emoji]".
     *
     * @param context The context to retrieve string resources.
     * @param country The country code (e.g., "IT", "FR") to determine the correct disclaimer text.
     * @return A string with the country-specific disclaimer and flag emoji,
     *         or the generic disclaimer if the country code is not recognized
     */
    fun getAvailableCountryAndFlag(context: Context, country: String?): String = Country.fromCode(country)?.let { c ->
        context.getString(c.amazonDisclaimerRes) + " " + c.emoji
    } ?: context.getString(R.string.amazon_gift_cards_payment_disclaimer)

    /**
     * Returns the country-specific gift card disclaimer text,
     * formatted as "[country disclaimer] [flag emoji]".
     *
     * @param context The context to retrieve string resources.
     * @param country The country code (e.g., "IT", "FR") to determine the correct disclaimer text.
     *                Defaults to Italy if the country code is not recognized.
     * @return A string with the country-specific gift card disclaimer and flag emoji
     */
    fun getAvailableCountryAndFlagForGiftCard(context: Context, country: String?): String {
        // Unlike getAvailableCountryAndFlag, an unknown or null code never gives the generic text
        // here: it falls back to Italy, so the result always ends with a flag.
        val c = Country.fromCode(country) ?: Country.ITALY
        return context.getString(c.giftCardDisclaimerRes) + " " + c.emoji
    }

    /**
     * Returns the country-specific Amazon logo resource ID for gift card display.
     *
     * @param country The country code (e.g., "IT", "FR") to determine the correct Amazon logo.
     * @return The drawable resource ID for the country-specific Amazon logo,
     *         or null if the country code is not recognized
     */
    fun getCountryAmazonLogo(country: String?): Int? = Country.fromCode(country)?.amazonLogoRes

    /**
     * Returns the country-specific Amazon logo resource ID for payment.
     *
     * @param country The country code (e.g., "IT", "FR") to determine the correct Amazon logo.
     * @return The drawable resource ID for the country-specific Amazon payment logo,
     *         or null if the country code is not recognized
     */
    fun getCountryAmazonLogoForPayment(country: String?): Int? = Country.fromCode(country)?.amazonPaymentLogoRes

    /**
     * Each entry carries every per-country resource, so supporting a new country means adding one
     * entry with a distinct code; callers only ever pass the code string.
     */
    private enum class Country(
        val code: String,
        val emoji: String,
        @StringRes val amazonDisclaimerRes: Int,
        @StringRes val giftCardDisclaimerRes: Int,
        @DrawableRes val amazonLogoRes: Int,
        @DrawableRes val amazonPaymentLogoRes: Int
    ) {
        GERMANY(
            code = "DE",
            emoji = "\uD83C\uDDE9\uD83C\uDDEA",
            amazonDisclaimerRes = R.string.amazon_gift_cards_payment_disclaimer_de,
            giftCardDisclaimerRes = R.string.gift_card_payment_disclaimer_de,
            amazonLogoRes = R.drawable.ic_amazon_de,
            amazonPaymentLogoRes = R.drawable.ic_sharing_amazon_de
        ),
        FRANCE(
            code = "FR",
            emoji = "\uD83C\uDDEB\uD83C\uDDF7",
            amazonDisclaimerRes = R.string.amazon_gift_cards_payment_disclaimer_fr,
            giftCardDisclaimerRes = R.string.gift_card_payment_disclaimer_fr,
            amazonLogoRes = R.drawable.ic_amazon_fr,
            amazonPaymentLogoRes = R.drawable.ic_sharing_amazon_fr
        ),
        NETHERLANDS(
            code = "NL",
            emoji = "\uD83C\uDDF3\uD83C\uDDF1",
            amazonDisclaimerRes = R.string.amazon_gift_cards_payment_disclaimer_nl,
            giftCardDisclaimerRes = R.string.gift_card_payment_disclaimer_nl,
            amazonLogoRes = R.drawable.ic_amazon_nl,
            amazonPaymentLogoRes = R.drawable.ic_sharing_amazon_nl
        ),
        /**
         * Italy is also the default used by getAvailableCountryAndFlagForGiftCard when the code is
         * not recognized.
         */
        ITALY(
            code = "IT",
            emoji = "\uD83C\uDDEE\uD83C\uDDF9",
            amazonDisclaimerRes = R.string.amazon_gift_cards_payment_disclaimer_it,
            giftCardDisclaimerRes = R.string.gift_card_payment_disclaimer_it,
            amazonLogoRes = R.drawable.ic_amazon_it,
            amazonPaymentLogoRes = R.drawable.ic_sharing_amazon_it
        );

        companion object {
            /**
             * The match is exact and case-sensitive, so "it", "" or null all return null and each
             * caller applies its own fallback.
             */
            fun fromCode(code: String?) = entries.find { it.code == code }
        }
    }
}
