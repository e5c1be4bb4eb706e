/*
 * Caches formatters and currency symbols per ISO 4217 code. Each is built on the first request,
 * and the same mutable instance is returned on every later call.
 */
package com.ralvivel.commons

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.HashMap

@Deprecated("Use :shared:legacy:MoneyUtils instead for the Italian Locale")
object MoneyUtils {

	val cacheCF: HashMap<String, DecimalFormat> = HashMap()
	val cacheSF: HashMap<String, DecimalFormatSymbols> = HashMap()

	@Deprecated("use Money Class instead")
	fun getCurrencyFormatter(iso4217code: String): DecimalFormat {
		if (cacheCF[iso4217code] == null) {
			// Built from the default locale at the first call, so later locale changes don't reach
			// cached entries. Fraction digits are fixed to the currency default, for example 2 for
			// EUR and 0 for JPY.
			val currencyFormatter = NumberFormat.getCurrencyInstance() as DecimalFormat
			currencyFormatter.currency = Currency.getInstance(iso4217code)
			currencyFormatter.minimumFractionDigits = currencyFormatter.currency.defaultFractionDigits
			currencyFormatter.maximumFractionDigits = currencyFormatter.currency.defaultFractionDigits
			cacheCF[iso4217code] = currencyFormatter
			return currencyFormatter
		}
		return cacheCF[iso4217code]!!
	}

	@Deprecated("use Money Class instead")
	fun getSymbolFormatter(iso4217code: String): DecimalFormatSymbols {
		if (cacheSF[iso4217code] == null) {
			val dfs = DecimalFormatSymbols.getInstance()
			// Currency.getInstance throws for an unknown code, before anything is cached.
			dfs.currency = Currency.getInstance(iso4217code)
			cacheSF[iso4217code] = dfs
			return dfs
		}
		return cacheSF[iso4217code]!!
	}
}
