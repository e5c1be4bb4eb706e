/*
 * Caches currency formatters and format symbols per ISO 4217 code in two maps, so each is built
 * once and then shared.
 */
package com.ralvivel.consumer.legacy

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.HashMap
import java.util.Locale

object MoneyUtils {

    val cacheCF= HashMap<String, DecimalFormat>()
    val cacheSF= HashMap<String, DecimalFormatSymbols>()

    /**
     * Formats in the Italian locale with fraction digits fixed to the currency's default, so EUR
     * gets two and JPY none. An unknown code makes Currency.getInstance throw, and nothing is
     * cached.
     */
    fun getCurrencyFormatter(iso4217code: String) = cacheCF.getOrPut(iso4217code, {
        val formatter = NumberFormat.getCurrencyInstance(Locale.ITALY)
        formatter.currency = Currency.getInstance(iso4217code)
        formatter.minimumFractionDigits = formatter.currency.defaultFractionDigits
        formatter.maximumFractionDigits = formatter.currency.defaultFractionDigits
        return@getOrPut formatter as DecimalFormat
    })

    /**
     * Symbols come from the default locale at the first call and stay cached even if that locale
     * later changes.
     */
    fun getSymbolFormatter(iso4217code: String) = cacheSF.getOrPut(iso4217code, {
        val formatSymbols = DecimalFormatSymbols.getInstance()
        formatSymbols.currency = Currency.getInstance(iso4217code)
        return@getOrPut formatSymbols
    })
}
