/*
 * Builds and memoizes per-currency formatting objects for the money extensions. These are a
 * currency DecimalFormat in Italian layout whose fraction digits match the currency, and decimal
 * symbols in the device locale. Each is created on first request for an ISO 4217 code and reused
 * afterwards from a plain HashMap.
 */
package com.ralvivel.consumer.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.HashMap
import java.util.Locale

@Deprecated("remove asap")
object MoneyUtils {
    val cacheCF = HashMap<String, DecimalFormat>()
    val cacheSF = HashMap<String, DecimalFormatSymbols>()

    @Deprecated("use Money Class instead")
    fun getCurrencyFormatter(iso4217code: String): DecimalFormat {
        // The return inside the getOrElse lambda leaves the function directly after storing the
        // new formatter. An unknown code makes Currency.getInstance throw before anything is
        // cached.
        return cacheCF.getOrElse(iso4217code) {
            return (NumberFormat.getCurrencyInstance(Locale.ITALY) as DecimalFormat).apply {
                currency = Currency.getInstance(iso4217code)
                minimumFractionDigits = currency.defaultFractionDigits
                maximumFractionDigits = currency.defaultFractionDigits
            }.also {
                cacheCF[iso4217code] = it
            }
        }
    }

    @Deprecated("use Money Class instead")
    fun getSymbolFormatter(iso4217code: String): DecimalFormatSymbols {
        return cacheSF.getOrElse(iso4217code) {
            return DecimalFormatSymbols.getInstance().apply {
                currency = Currency.getInstance(iso4217code)
            }.also {
                cacheSF[iso4217code] = it
            }
        }
    }
}
