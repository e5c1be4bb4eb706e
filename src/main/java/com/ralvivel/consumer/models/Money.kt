package com.ralvivel.consumer.models

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import com.ralvivel.consumer.extensions.cleanAmount
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

/**
 * Represents a monetary value with currency support.
 *
 * Internally stores the amount as a [BigDecimal] for precise decimal arithmetic.
 * Provides serialization, comparison, and formatted output utilities.
 *
 * @property amount the monetary value as a BigDecimal.
 * @property currencyCode ISO 4217 currency code (default: "EUR").
 */
class Money(
    private var amountInBigDecimal: BigDecimal,
    val currencyCode: String = DEFAULT_CURRENCY,
) : Serializable {

    /**
     * Creates a [Money] instance from a value in the currency's minor units (e.g. cents).
     *
     * @param amountInCents the amount in the currency's smallest unit.
     * @param currencyCode the ISO 4217 currency code (default: "EUR").
     */
    constructor(
        amountInCents: Long,
        currencyCode: String = DEFAULT_CURRENCY,
    ) : this(
        if (amountInCents == 0L) {
            // A zero input takes this branch, so the result has scale 0 and the currency code is
            // not looked up. toStringPaymentAmount therefore prints "0" rather than "0.00", and an
            // unknown code does not throw here.
            BigDecimal.ZERO
        } else {
            // The scale comes from the currency, so EUR 1250 gives 12.50 with scale 2.
            // Currency.getInstance throws for an unknown code; the lazy EUR fallback below does
            // not apply to this path.
            BigDecimal.valueOf(amountInCents, Currency.getInstance(currencyCode).defaultFractionDigits)
        },
        currencyCode,
    )

    /**
     * Creates a [Money] instance from a numeric string value.
     * Falls back to zero if the string cannot be parsed.
     *
     * @param amountFromString the string representation of the amount (e.g. "12.50", "12 50", or 12).
     * @param currencyCode the ISO 4217 currency code (default: "EUR").
     */
    constructor(
        amountFromString: String,
        currencyCode: String = DEFAULT_CURRENCY,
    ) : this(
        try {
            // The pattern accepts only unsigned digits with an optional dot and one or two
            // decimals. Input such as "-5", "12,50" or "12.505" goes through cleanAmount instead.
            if (isValidNumberFormat(amountFromString)) {
                BigDecimal(amountFromString)
            } else {
                BigDecimal(amountFromString.cleanAmount())
            }
        } catch (e: Exception) {
            // Any parse failure yields zero with scale 0 rather than an exception.
            BigDecimal.ZERO
        },
        currencyCode,
    )

    /**
     * Lazily resolved [Currency] instance. Falls back to EUR
     * if the provided [currencyCode] is not a valid ISO 4217 code.
     */
    private val currency: Currency by lazy {
        // This is used only for formatting and fromCents. The currencyCode property keeps the
        // string as passed, even when the fallback is taken.
        try {
            Currency.getInstance(currencyCode)
        } catch (e: Exception) {
            Currency.getInstance(DEFAULT_CURRENCY)
        }
    }

    /**
     * The instance is mutable: every holder of this Money sees the change. The new value's scale
     * drives toStringPaymentAmount.
     */
    var amount: BigDecimal
        get() = amountInBigDecimal
        set(amount) {
            amountInBigDecimal = amount
        }

    /**
     * Sets the amount from a value in the currency's minor units (e.g. cents).
     *
     * @param amount the amount in the smallest currency unit.
     */
    fun setAmount(amount: Long) {
        // Unlike the Long constructor, zero here still gets the currency scale (0.00 for EUR).
        amountInBigDecimal = fromCents(amount)
    }

    /**
     * Converts this monetary value to the minor reference unit of its currency
     * (e.g. euros to cents).
     *
     * @return the amount expressed in the currency's smallest unit.
     * @throws ArithmeticException if the result cannot be represented as a [Long]
     *         without loss of precision.
     */
    fun toCents(): Long {
        // The decimal point moves by the currency's fraction digits, the same as fromCents: for EUR
        // 12.34 becomes 1234. Any fraction left over throws, e.g. 12.345 becomes 1234.5 and fails.
        return amount.movePointRight(currency.defaultFractionDigits).longValueExact()
    }

    /**
     * Checks whether this monetary value is strictly greater than zero.
     *
     * @return true if the amount is greater than zero.
     */
    fun isMoreThanZero() = amount > BigDecimal.ZERO

    /**
     * Checks whether this monetary value is exactly zero.
     *
     * @return true if the amount is zero.
     */
    @Suppress("unused")
    fun isZero() = amount.compareTo(BigDecimal.ZERO) == 0

    /**
     * Formats this monetary value with the full currency symbol and the specified
     * decimal places.
     *
     * @param locale the locale used for formatting (defaults to the device locale).
     * @param minDecimals minimum number of fraction digits (default: [DEFAULT_DECIMALS]).
     * @param maxDecimals maximum number of fraction digits (default: [DEFAULT_DECIMALS]).
     * @param truncate if true, truncates instead of rounding.
     * @return the formatted monetary string, for example "€ 1.50" (locale-dependent).
     */
    fun toStringWithDecimals(
        locale: Locale = Locale.getDefault(),
        minDecimals: Int = DEFAULT_DECIMALS,
        maxDecimals: Int = DEFAULT_DECIMALS,
        truncate: Boolean = false,
    ): String {
        // Minimum fraction digits are set after maximum, so a minimum above the maximum also
        // raises the maximum.
        val format = DecimalFormat.getCurrencyInstance(locale)
        format.currency = currency
        format.maximumFractionDigits = maxDecimals
        format.minimumFractionDigits = minDecimals
        if (truncate) {
            // Without this, DecimalFormat rounds half-even: 1.239 becomes "1.24" when rounded and
            // "1.23" when truncated.
            format.roundingMode = RoundingMode.DOWN
        }
        return format.format(amount)
    }

    /**
     * Formats this monetary value with the full currency symbol, showing decimals
     * only if the value has a non-zero fractional part (e.g. "€ 1.50" or "€ 15").
     *
     * @param locale the locale used for formatting (defaults to the device locale).
     * @return the formatted monetary string with adaptive decimals (locale-dependent).
     */
    fun toStringWithDecimalsIfAny(
        locale: Locale = Locale.getDefault(),
    ): String {
        val format = DecimalFormat.getCurrencyInstance(locale)
        format.currency = currency
        // The output uses either two decimals or none. For example, 15 gives "€15", and 15.001
        // gives "€15.00" because hasDecimals is true.
        format.maximumFractionDigits = if (hasDecimals()) DEFAULT_DECIMALS else 0
        format.minimumFractionDigits = if (hasDecimals()) DEFAULT_DECIMALS else 0
        return format.format(amount)
    }

    /**
     * Formats this monetary value without the currency symbol, suitable for raw
     * numeric display (e.g. "1.50" or "15").
     *
     * @param locale the locale used for formatting (defaults to the device locale).
     * @param minDecimals minimum number of fraction digits (default: [DEFAULT_DECIMALS]).
     * @param maxDecimals maximum number of fraction digits (default: [DEFAULT_DECIMALS]).
     * @param showDecimals if true, always shows [minDecimals]/[maxDecimals]
     *        fraction digits; otherwise adapts based on [hasDecimals].
     * @return the formatted numeric string without currency symbol.
     */
    fun toStringWithoutCurrency(
        locale: Locale = Locale.getDefault(),
        minDecimals: Int = DEFAULT_DECIMALS,
        maxDecimals: Int = DEFAULT_DECIMALS,
        showDecimals: Boolean = false,
    ): String {
        // This is a plain number format, so grouping separators still appear: 1234.5 in Locale.US
        // gives "1,234.50".
        val format = DecimalFormat.getInstance(locale)
        format.minimumFractionDigits =
            if (showDecimals || hasDecimals()) minDecimals else NO_DECIMALS
        format.maximumFractionDigits =
            if (showDecimals || hasDecimals()) maxDecimals else NO_DECIMALS
        return format.format(amount)
    }

    /**
     * Formats this value as a payment amount, preserving the original
     * decimal scale of the amount.
     *
     * Uses the amount's own scale as both minimum and maximum fraction digits,
     * ensuring no precision is lost (e.g. 80.00 → "80.00", 80.5000 → "80.5000").
     *
     * @param locale the locale used for formatting (defaults to the device locale).
     * @return the formatted numeric string preserving original decimal scale.
     */
    fun toStringPaymentAmount(locale: Locale = Locale.getDefault()): String {
        // A scale of 12.5 gives "12.5". A negative scale, e.g. from "1E+3", is treated by
        // NumberFormat as 0.
        val scale = amount.scale()
        val format = DecimalFormat.getInstance(locale)
        format.minimumFractionDigits = scale
        format.maximumFractionDigits = scale
        return format.format(amount)
    }

    /**
     * Splits this monetary value into its constituent parts (amount, formatted amount,
     * currency symbol, position, spacing) for styled rendering purposes.
     *
     * @param locale the locale used for formatting (defaults to the device locale).
     * @param minDecimals minimum number of fraction digits (default: [DEFAULT_DECIMALS]).
     * @param maxDecimals maximum number of fraction digits (default: [DEFAULT_DECIMALS]).
     * @return a [MoneyAmount] containing the decomposed monetary value.
     */
    fun getMoneyAmount(
        locale: Locale = Locale.getDefault(),
        minDecimals: Int = DEFAULT_DECIMALS,
        maxDecimals: Int = DEFAULT_DECIMALS,
    ): MoneyAmount {
        val formattedAmount =
            toStringWithoutCurrency(locale, minDecimals, maxDecimals, false)
        val formattedAmountWithDecimals =
            toStringWithoutCurrency(locale, minDecimals, maxDecimals, true)

        val formattedAmountWithCurrency = toStringWithDecimalsIfAny(locale)
        // The position is read from the locale's own currency output, so the same amount can be
        // START in one locale and END in another.
        val symbolIndex = formattedAmountWithCurrency.indexOf(currency.getSymbol(locale))
        val currencyPosition =
            if (symbolIndex >= 0 && symbolIndex < formattedAmountWithCurrency.indexOfFirst { it.isDigit() }) CurrencyPosition.START else CurrencyPosition.END

        // Regular or non-breaking space between amount and symbol
        val hasSpace =
            formattedAmountWithCurrency.any { it == ' ' || it == '\u00a0' }

        // formattedAmountWithCurrency ignores minDecimals and maxDecimals; only the two plain
        // formats use them.
        return MoneyAmount(
            amount = amount,
            formattedAmount = formattedAmount,
            formattedAmountWithDecimals = formattedAmountWithDecimals,
            formattedAmountWithCurrency = formattedAmountWithCurrency,
            currencyCode = currencyCode,
            currencySymbol = currency.symbol,
            currencyPosition = currencyPosition,
            hasSpace = hasSpace,
        )
    }

    /**
     * Formats this monetary value with independently styled amount and currency spans,
     * allowing a different text appearance and color for each part.
     *
     * @param context the [Context] used to resolve text appearances.
     * @param amountTextAppearance the text appearance resource for the numeric amount.
     * @param currencyTextAppearance the text appearance resource for the currency symbol.
     * @param amountColor the color for the numeric amount.
     * @param currencyColor the color for the currency symbol.
     * @param showDecimals whether to always display decimal places.
     * @param removeSpaces whether to suppress spacing between amount and currency symbol.
     * @return a [SpannedString] with the formatted and styled monetary value.
     */
    fun getGorgeousString(
        context: Context,
        amountTextAppearance: Int,
        currencyTextAppearance: Int,
        amountColor: Int,
        currencyColor: Int = amountColor,
        showDecimals: Boolean = false,
        removeSpaces: Boolean = false,
    ): SpannedString {
        // This always uses the device locale and default decimals. The local name shadows the
        // amount property.
        val amount =
            getMoneyAmount()
        val spannableStringBuilder = SpannableStringBuilder()

        if (amount.currencyPosition == CurrencyPosition.START) {
            val colorSpanSymbol = ForegroundColorSpan(currencyColor)
            val indexStartSymbol = spannableStringBuilder.length
            val resourceSpanSymbol =
                TextAppearanceSpan(context, currencyTextAppearance)
            val indexStartSpanSymbol = spannableStringBuilder.length
            spannableStringBuilder.append(amount.currencySymbol)
            // The separator appended is always a plain space, even when the locale output used a
            // non-breaking one.
            if (amount.hasSpace && !removeSpaces) spannableStringBuilder.append(" ")
            // The span starts before the symbol, so it covers the symbol and the optional space.
            spannableStringBuilder.setSpan(
                resourceSpanSymbol,
                indexStartSpanSymbol,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            spannableStringBuilder.setSpan(
                colorSpanSymbol,
                indexStartSymbol,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }

        // The amount spans start after any leading symbol, so the two styles never overlap.
        val colorSpan = ForegroundColorSpan(amountColor)
        val indexStart = spannableStringBuilder.length
        val resourceSpan = TextAppearanceSpan(context, amountTextAppearance)
        val indexStartSpan = spannableStringBuilder.length
        if (showDecimals) {
            spannableStringBuilder.append(amount.formattedAmountWithDecimals)
        } else {
            spannableStringBuilder.append(amount.formattedAmount)
        }
        spannableStringBuilder.setSpan(
            resourceSpan,
            indexStartSpan,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
            colorSpan,
            indexStart,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        if (amount.currencyPosition == CurrencyPosition.END) {
            val colorSpanSymbol = ForegroundColorSpan(currencyColor)
            val indexStartSymbol = spannableStringBuilder.length
            val resourceSpanSymbol =
                TextAppearanceSpan(context, currencyTextAppearance)
            val indexStartSpanSymbol = spannableStringBuilder.length
            // The space comes before the symbol here, so it takes the currency style, not the
            // amount style.
            if (amount.hasSpace && !removeSpaces) spannableStringBuilder.append(" ")
            spannableStringBuilder.append(amount.currencySymbol)
            spannableStringBuilder.setSpan(
                resourceSpanSymbol,
                indexStartSpanSymbol,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            spannableStringBuilder.setSpan(
                colorSpanSymbol,
                indexStartSymbol,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        // This returns an immutable copy; later edits to the builder do not affect it.
        return SpannedString.valueOf(spannableStringBuilder)
    }

    /**
     * Compares this monetary value with another [Money], ignoring currency differences.
     *
     * Uses [BigDecimal.compareTo] which compares by numeric value only
     * (e.g. BigDecimal("1.0") == BigDecimal("1.00") returns 0).
     *
     * @param other the [Money] instance to compare against.
     * @return a negative integer, zero, or a positive integer as this value is less than,
     *         equal to, or greater than [other].
     */
    @Suppress("unused")
    operator fun compareTo(other: Money): Int {
        // Only the numbers are compared: 10 EUR and 10 USD compare equal, and 1.0 equals 1.00.
        return amount.compareTo(other.amount)
    }

    /**
     * Checks whether the current amount has a non-zero fractional part.
     *
     * Strips trailing zeros before checking scale, so "1.00" is treated as having no decimals.
     *
     * @return true if the amount has a non-zero fractional part.
     */
    private fun hasDecimals(): Boolean {
        // 1.50 strips to 1.5 (scale 1), so the result is true. 100 strips to 1E+2 (scale -2), so
        // the result is false.
        return amount.stripTrailingZeros().scale() > 0
    }

    /**
     * Converts a value in the minor reference unit of the currency to a [BigDecimal].
     *
     * @param value the amount in the smallest currency unit (e.g. cents).
     * @return the equivalent [BigDecimal] value.
     */
    private fun fromCents(value: Long): BigDecimal {
        // This uses the lazy currency, so an unknown code falls back to EUR digits instead of
        // throwing.
        return BigDecimal.valueOf(value, currency.defaultFractionDigits)
    }

    @Suppress("unused", "KotlinConstantConditions")
    companion object {
        /** Default currency code (Euro). */
        const val DEFAULT_CURRENCY: String = "EUR"

        /** Number of digits to show when currency has fraction digits. */
        private const val DEFAULT_DECIMALS = 2

        /** Number of fraction digits when no decimals are shown. */
        private const val NO_DECIMALS = 0

        /**
         * Checks whether a string represents a valid monetary number format.
         *
         * Accepts an integer part followed by an optional decimal part with 1 or 2 digits.
         * Examples: "12", "12.5", "12.50".
         */
        private fun isValidNumberFormat(input: String): Boolean {
            // The pattern is compiled on every call and anchored to the whole input. ".5" and
            // "12." are rejected.
            val pattern = Pattern
                .compile("^\\d+(\\.\\d{1,2})?$")
            return pattern.matcher(input).matches()
        }

        /**
         * Returns the maximum of two [Money] values.
         *
         * @param a the first [Money] value to compare.
         * @param b the second [Money] value to compare.
         */
        fun maxOf(a: Money, b: Money): Money {
            // This uses compareTo, so currency is ignored; on a tie b is returned.
            return if (a > b) {
                a
            } else {
                b
            }
        }

        /**
         * Returns the default amount separator (always ".").
         */
        val defaultAmountSeparator: String
            get() = "."

        /**
         * Returns the decimal separator symbol for the current device locale.
         */
        val currentLocaleDecimalSymbol: String
            get() = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    }
}
