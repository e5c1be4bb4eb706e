/*
 * Runs a money-entry calculator over the token list in values: numbers sit at even indexes,
 * operator symbols at odd ones, and the last entry is the operand still being typed. insertValue
 * and remove check a key and edit the list. checkButtonAvailability and prettyPrint then report
 * button states, HTML subtext, styled text and a two-decimal amount through calculatorEvent.
 * makeCalculation folds the tokens strictly left to right, without operator precedence. isLessThen
 * replays one key on a copy with no listener, to test the result against a limit.
 */
package com.ralvivel.consumer.views.calculator

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.extensions.cleanAmount
import com.ralvivel.consumer.extensions.prettyString
import com.ralvivel.consumer.models.CurrencyPosition
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols

/**
 * A null calculatorEvent turns every callback into a no-op, and currency is passed to each Money
 * built for display.
 */
class Calculator(
    var context: Context,
    var currency: String = "EUR",
    var calculatorEvent: CalculatorEvent? = null
) {

    /**
     * Setting the list re-reports button states; a null list prints as empty and counts as size 1
     * in the button checks.
     */
    var values: MutableList<String>? = null
        set(value) {
            field = value
            checkButtonAvailability()
        }

    @ColorRes
    var amountTextColor: Int = R.color.txt_copy_title

    @ColorRes
    var currencyTextColor: Int = R.color.txt_copy_placeholder

    /**
     * Keys must match these exact characters: calculate adds for anything other than "−", "÷" and
     * "×", and a non-digit key missing from this list is appended as a separator.
     */
    private val operators = listOf("+", "−", "÷", "×")
    private val symbols = DecimalFormatSymbols.getInstance()
    /**
     * Set only in the operator branch and read by the divide-by-zero guard.
     */
    private var currentOperator: String = ""
    private val zer0: BigDecimal = 0.toBigDecimal()
    private val textGreySmall = "#808080"
    private val textRedSmall = "#FF3D00"

    fun insertValue(value: String) {
        insertValueInto(true, value, values ?: mutableListOf())
    }

    /**
     * Digits must pass four guards before being appended, operators add or replace an operator
     * slot, and any other key is treated as the separator. The list is edited in place and
     * returned. pushToListeners gates only the text and amount callbacks from prettyPrint; guard
     * events and button states are sent regardless.
     */
    private fun insertValueInto(
        pushToListeners: Boolean,
        value: String,
        values: MutableList<String>
    ): MutableList<String> {
        // number
        if (value.toIntOrNull() != null) {
            // A 0 as the first digit of a divisor is refused: ["10","÷",""] plus "0" fires
            // onDivideByZero and keeps the list as it is.
            if (value == "0" && currentOperator == "÷" && values[values.size - 1].isEmpty()) {
                calculatorEvent?.onDivideByZero()
                return values
            }
            // Caps decimals at two: in "12,34" the separator is at index 2, so 5 − 3 = 2 digits
            // follow and any further digit is dropped silently.
            if (currentValue.contains(symbols.decimalSeparator) && (currentValue.length - (currentValue.indexOf(
                    symbols.decimalSeparator
                ) + 1)) >= 2
            ) {
                return values
            }
            // Previews the total with the key appended to the last operand: ["10","−","5"] plus
            // "6" gives 10 − 56 = −46, so onNegativeResult fires and the key is refused.
            if (values.size > 2 && (makeCalculation(
                    false, values[values.size - 1] + value
                ).compareTo(
                    zer0
                )) < 0
            ) {
                calculatorEvent?.onNegativeResult()
                return values
            }
            if (hasMaxLength()){
                return values
            }
            if (currentValue == "0") {
                values[values.size - 1] = value
            } else {
                values[values.size - 1] += value
            }
        } else if (operators.contains(value)) {
            // Right after an operator the operand slot is empty, so a second operator swaps it:
            // ["10","+",""] plus "×" gives ["10","×",""].
            if (values.size > 1 && currentValue.isEmpty()) {
                // Update operator
                values[values.size - 2] = value
            } else {
                values.add(value)
                values.add("")
            }
            currentOperator = value
        } else {
            // A separator on an empty operand yields "0,"; this branch does not check for an
            // existing separator, and the comma callback reports whether one is present.
            if (currentValue.isEmpty()) {
                values[values.size - 1] = values[values.size - 1].plus("0")
            }
            values[values.size - 1] = values[values.size - 1].plus(value)
        }
        checkButtonAvailability()
        prettyPrint(
            pushToListeners,
            values
        )
        return values
    }

    fun refreshView() {
        checkButtonAvailability()
    }

    /**
     * Renders without notifying listeners; refreshOutput does the same and pushes the results.
     */
    fun getPrettyValues(): CalculatorValues {
        return prettyPrint(
            false,
            values ?: listOf()
        )
    }

    fun refreshOutput(): CalculatorValues {
        return prettyPrint(
            true,
            values ?: listOf()
        )
    }

    /**
     * While an operand is being typed, drops its last character. With an empty slot, collapses the
     * list to the total before the pending operator: ["10","+","5","×",""] becomes ["15"].
     */
    fun remove() {
        values?.let { v ->
            if (operators.contains(currentValue) || currentValue.isEmpty()) {
                v[0] = makeCalculation(true).prettyString()
                for (i in v.size - 1 downTo 1) {
                    v.removeAt(i)
                }
            } else {
                v[v.size - 1] = currentValue.dropLast(1)
            }
            checkButtonAvailability()
            prettyPrint(true, v)
        }
    }

    private fun prettyPrint(
        push2Listeners: Boolean,
        valuesToPrettyPrint: List<String>
    ): CalculatorValues {
        // Running total including the typed operand; it is skipped for an empty last token, since
        // parsing "" as a BigDecimal throws.
        val incompleteTotal =
            if (valuesToPrettyPrint.size % 2 != 0 && valuesToPrettyPrint.size > 2 && currentValue.isNotEmpty()) {
                makeCalculation(false)
            } else null

        // Total before the last operator: for ["10","+","5"], total is 10 and incompleteTotal is
        // 15.
        val total =
            if (valuesToPrettyPrint.size > 2) makeCalculation(true) else null

        val topString = StringBuilder()
        // Subtext HTML such as grey "10", red "+", grey "5 = "; with an empty operand, only the
        // total and the operator show.
        if (valuesToPrettyPrint.size > 1 && total != null) {
            val totalToString = "${Money(total, currency).toStringWithoutCurrency()}"
            val topString2 =
                if (currentValue.isEmpty()) "<font color='$textGreySmall'>$totalToString</font> <font color='$textRedSmall'>${valuesToPrettyPrint[valuesToPrettyPrint.size - 2]} </font>"
                else "<font color='$textGreySmall'>$totalToString</font> <font color='$textRedSmall'>${valuesToPrettyPrint[valuesToPrettyPrint.size - 2]}</font> <font color='$textGreySmall'>$currentValue = </font>"
            topString.append(topString2)
        }

        // The running total wins, then total; a single token is formatted from the typed string so
        // that trailing separators and zeros stay visible.
        val gorgeousText = when {
            incompleteTotal != null -> {
                getGorgeousAmount(incompleteTotal)
            }
            total != null -> {
                getGorgeousAmount(total)
            }
            else -> {
                val t = valuesToPrettyPrint.joinToString()
                if (t.isEmpty()) SpannedString.valueOf(SpannableString("")) else getGorgeousText(t)
            }
        }

        // The argument order maps total to previousSum and incompleteTotal to total, so the
        // running total is preferred.
        val amount = getAmountBigDecimal(valuesToPrettyPrint, total, incompleteTotal)

        if (push2Listeners) {
            calculatorEvent?.onSubText(topString.toString())
            calculatorEvent?.onText(gorgeousText)
            // Listeners get two decimals with HALF_EVEN, so 2.345 becomes 2.34; the returned
            // amount keeps its own scale.
            val scaledAmount = amount.setScale(2, RoundingMode.HALF_EVEN)
            calculatorEvent?.onAmount(scaledAmount)
        }

        // == calls equals, which also compares scale, so a zero amount blanks the text at scale 0
        // but not as 0.00.
        return CalculatorValues(
            if (incompleteTotal == null && total == null && amount == BigDecimal.ZERO) SpannedString.valueOf(
                SpannableString("")
            ) else gorgeousText,
            amount
        )
    }

    /**
     * A lone token is parsed, and empty or unparsable input gives zero; longer lists take total,
     * then previousSum, then zero.
     */
    private fun getAmountBigDecimal(
        values: List<String>,
        previousSum: BigDecimal?,
        total: BigDecimal?
    ): BigDecimal {
        if (values.size == 1) {
            return try {
                values.firstOrNull()?.let {
                    if (it.isEmpty()) zer0
                    else it.cleanAmount().toBigDecimal()
                } ?: zer0
            } catch (e: NumberFormatException) {
                zer0
            }
        }
        return when {
            total == null && previousSum != null -> previousSum
            total == null -> zer0
            else -> total
        }
    }

    private fun getGorgeousAmount(amount: BigDecimal): Spanned {
        return (Money(amount, currency)
            .getGorgeousString(
                context,
                R.style.TextAppearance_App_Display_Payment_ExtraBold_XL,
                R.style.TextAppearance_App_Display_Payment_Regular_XL,
                amountColor,
                currencyColor
            ) as Spanned)
    }


    /**
     * Styles one typed token, then rebuilds its trailing decimal form after formattedAmount. The
     * form is chosen by checks on the cleaned string, which expect '.' as the separator.
     */
    private fun getGorgeousText(text: String): Spanned {
        // Whole-string match such as "12.50"; "12.00" also matches, but ends2TwoDec is tested
        // first.
        val regex = "[0-9]+\\.[0-9]0\$"
        val clean2BigDecimal = text.cleanAmount()
        val ends2Comma = clean2BigDecimal.endsWith(".")
        val ends2OneDec = clean2BigDecimal.endsWith(".0")
        val ends2TwoDec = clean2BigDecimal.endsWith(".00")
        val ends2ZeroDec = regex.toRegex().matches(clean2BigDecimal)
        val numberStyle = R.style.TextAppearance_App_Display_Payment_ExtraBold_XL
        val currencyStyle = R.style.TextAppearance_App_Display_Payment_Regular_XL

        val moneyAmount = Money(clean2BigDecimal, currency).getMoneyAmount(minDecimals = 1)

        val spannableStringBuilder = SpannableStringBuilder()
        if (moneyAmount.currencyPosition == CurrencyPosition.START) {
            val currencyColorStart = currencyColor
            val currencyColorSpanPositiveStart =
                ForegroundColorSpan(currencyColorStart)
            val currencyColorIndexPositiveStart =
                spannableStringBuilder.length
            val currencyStyleIndexPositiveStart =
                spannableStringBuilder.length
            spannableStringBuilder.append(moneyAmount.currencySymbol)
            if (moneyAmount.hasSpace) {
                spannableStringBuilder.append(" ")
            }
            spannableStringBuilder.setSpan(
                TextAppearanceSpan(
                    context,
                    currencyStyle
                ),
                currencyStyleIndexPositiveStart,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                currencyColorSpanPositiveStart,
                currencyColorIndexPositiveStart,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        val amountColorStart = amountColor
        val amountColorSpan =
            ForegroundColorSpan(amountColorStart)
        val amountColorIndexStart =
            spannableStringBuilder.length
        // The start argument is read before the when block appends, so the span covers exactly the
        // appended digits and suffix.
        spannableStringBuilder.setSpan(
            TextAppearanceSpan(
                context,
                numberStyle
            ),
            spannableStringBuilder.length,
            when {
                // Test order gives: "5.00" appends separator plus "00", "5.50" only "0", "5.0"
                // separator plus "0", and "5." just the separator.
                ends2TwoDec -> {
                    spannableStringBuilder.append(moneyAmount.formattedAmount)
                        .append(symbols.decimalSeparator)
                        .append("00")
                        .length
                }
                ends2ZeroDec -> {
                    spannableStringBuilder.append(moneyAmount.formattedAmount)
                        .append("0")
                        .length
                }
                ends2OneDec -> {
                    spannableStringBuilder.append(moneyAmount.formattedAmount)
                        .append(symbols.decimalSeparator)
                        .append("0")
                        .length
                }
                ends2Comma -> {
                    spannableStringBuilder.append(moneyAmount.formattedAmount)
                        .append(symbols.decimalSeparator)
                        .length
                }
                else ->
                    spannableStringBuilder.append(moneyAmount.formattedAmount)
                        .length
            },
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            amountColorSpan,
            amountColorIndexStart,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Suffix currency; the start index is taken before the space and symbol are appended.
        if (moneyAmount.currencyPosition == CurrencyPosition.END) {
            val currencyColorPostiveEnd = currencyColor
            val currencyColorSpanPositiveEnd =
                ForegroundColorSpan(currencyColorPostiveEnd)
            val currencyColorIndexPositiveEnd =
                spannableStringBuilder.length
            spannableStringBuilder.setSpan(
                TextAppearanceSpan(
                    context,
                    currencyStyle
                ),
                spannableStringBuilder.length,
                spannableStringBuilder
                    .append(
                        if (moneyAmount.hasSpace) " " else ""
                    )
                    .append(moneyAmount.currencySymbol).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                currencyColorSpanPositiveEnd,
                currencyColorIndexPositiveEnd,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return SpannedString(spannableStringBuilder)
    }

    private val currentValue get() = values?.lastOrNull() ?: ""

    @get:ColorInt
    private val amountColor get() = ContextCompat.getColor(context, amountTextColor)

    @get:ColorInt
    private val currencyColor get() = ContextCompat.getColor(context, currencyTextColor)

    /**
     * The comma is offered when the operand has no separator. Operators and delete need an operand
     * or more than one token: they are off for [""] and on for ["5"] or ["5","+",""].
     */
    private fun checkButtonAvailability() {
        calculatorEvent?.comma(
            !currentValue.contains(
                symbols.decimalSeparator,
                true
            )
        )
        calculatorEvent?.operators(currentValue.isNotEmpty() || (values?.size ?: 1) != 1)
        calculatorEvent?.delete(currentValue.isNotEmpty() || (values?.size ?: 1) != 1)
    }

    /**
     * Applies each odd-index operator to the running value and the operand after it, so 2 + 3 × 4
     * gives 20. A null list or an empty first token gives zero, and commas become dots before
     * parsing.
     */
    private fun makeCalculation(skipLast: Boolean, overrideSecondValue: String? = null): BigDecimal {
        return values?.let { values ->
            if (values[0].isEmpty()) return zer0
            var cumulativeValue = values[0].replace(",", ".").toBigDecimal()
            // With skipLast the trailing operator and operand are left out: size 5 gives lastIndex
            // 3, which covers only index 2.
            val lastIndex = if (skipLast) values.size - 2 else values.size
            (2..lastIndex).forEach {
                if (it % 2 == 0) {
                    // overrideSecondValue replaces the operand at lastIndex − 1, which is the last
                    // token when skipLast is false.
                    cumulativeValue = if (it == lastIndex - 1 && overrideSecondValue != null) {
                        calculate(
                            cumulativeValue,
                            values[it - 1],
                            overrideSecondValue.replace(",", ".").toBigDecimal()
                        )
                    } else {
                        calculate(
                            cumulativeValue,
                            values[it - 1],
                            values[it].replace(",", ".").toBigDecimal()
                        )
                    }
                }
            }
            return cumulativeValue
        } ?: zer0
    }


    /**
     * Division by zero yields zero rather than throwing.
     */
    private fun calculate(first: BigDecimal, operator: String, second: BigDecimal): BigDecimal {
        return when (operator) {
            "−" -> first.subtract(second)
            "÷" -> if (second.compareTo(zer0) == 0) zer0 else divide(first, second)
            "×" -> multiply(first, second)
            else -> first.add(second)
        }
    }

    /**
     * Two decimals with ties rounded down: 10 ÷ 3 is 3.33 and 1 ÷ 8 is 0.12.
     */
    private fun divide(a: BigDecimal, b: BigDecimal): BigDecimal =
        a.divide(b, 2, RoundingMode.HALF_DOWN)

    private fun multiply(a: BigDecimal, b: BigDecimal): BigDecimal = a.multiply(b)

    /**
     * True when the last token is exactly 8 characters long. The limit is 9 only if the list holds
     * tokens equal to "," and "." themselves, since List.contains compares whole elements. A null
     * list gives false.
     */
    private fun hasMaxLength(): Boolean {
        var maxLength = 0
        values?.let {
            maxLength = if (it.contains(",") && it.contains("."))
                9
            else
                8
        }
        return values?.getOrNull(values!!.size - 1)?.let {
            it.length == maxLength
        } ?: false
    }

    /**
     * Inserts valueToInsert into a copy of the list and operator, held by a new Calculator with
     * the default currency and no listener, so this instance's state and events stay unchanged.
     * Returns whether the amount is strictly below maxAmountSupported (100 against 100 gives
     * false), plus that amount; a refused key leaves the copy unchanged.
     */
    fun isLessThen(
        valueToInsert: String,
        maxAmountSupported: BigDecimal,
    ): Pair<Boolean, BigDecimal> {
        val inputOnlyCalculator = Calculator(context)
        inputOnlyCalculator.currentOperator = currentOperator
        val valuesOnlyCalculator = mutableListOf<String>().apply {
            addAll(values ?: listOf())
        }
        inputOnlyCalculator.values = valuesOnlyCalculator
        // insertValueInto returns the copy's own values list, so prettyPrint reads the edited
        // tokens.
        val result = inputOnlyCalculator.prettyPrint(
            false,
            inputOnlyCalculator.insertValueInto(false, valueToInsert, valuesOnlyCalculator)
        )
        return Pair(result.amount < maxAmountSupported, result.amount)
    }
}
