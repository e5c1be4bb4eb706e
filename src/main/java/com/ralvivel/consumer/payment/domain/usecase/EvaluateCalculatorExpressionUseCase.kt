package com.ralvivel.consumer.payment.domain.usecase

import com.ralvivel.consumer.models.Money
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Use case for evaluating mathematical expressions in the calculator.
 *
 * This use case handles the parsing and evaluation of expressions entered by the user
 * in the calculator mode.
 */
class EvaluateCalculatorExpressionUseCase @Inject constructor() {

    companion object {
        /**
         * Results are clamped to 0..9,999,999. The scale is used only for division.
         */
        private const val DEFAULT_MAX_AMOUNT = 9_999_999L
        private const val DEFAULT_SCALE = 2
    }

    /**
     * Evaluates a mathematical expression and returns the result as a Money object.
     *
     * @param expression The mathematical expression to evaluate
     * @param currencyCode The currency code to use for the resulting Money object
     * @param fallbackAmount The fallback amount to return in case of evaluation error
     * @return A Money object representing the result of the evaluation
     */
    operator fun invoke(
        expression: String,
        currencyCode: String,
        fallbackAmount: Money,
    ): Money {
        // An empty expression gives zero, not the fallback amount.
        return if (expression.isEmpty()) {
            Money(0L, currencyCode)
        } else {
            try {
                var result = BigDecimal.ZERO
                var currentNumber = ""
                var currentOperator = '+'
                // The first number is taken as is, so a leading operator such as "−5" yields 5,
                // not -5.
                var isFirstNumber = true
                // Only the first char of the locale decimal symbol is matched. It is rewritten to
                // '.' below so BigDecimal can parse the number.
                val decimalSeparator = Money.currentLocaleDecimalSymbol.firstOrNull() ?: '.'

                // Evaluation runs strictly left to right with no precedence: "2+3×4" gives 20, not
                // 14.
                for (i in expression.indices) {
                    val char = expression[i]

                    when {
                        char.isDigit() -> {
                            currentNumber += char
                        }

                        char == decimalSeparator -> {
                            currentNumber += "."
                        }

                        // Operators are '+' and the Unicode minus, multiplication and division
                        // signs. An ASCII '-' or any other char is skipped silently.
                        char in listOf('+', '−', '×', '÷') -> {
                            // Process the current number with the current operator
                            if (currentNumber.isNotEmpty()) {
                                val number = BigDecimal(currentNumber)
                                result = applyOperator(
                                    result = result,
                                    operator = currentOperator,
                                    operand = number,
                                    isFirstNumber = isFirstNumber,
                                )
                                currentNumber = ""
                                isFirstNumber = false
                            }
                            // With no pending number, a later operator replaces the earlier one:
                            // "5+×3" applies ×.
                            currentOperator = char
                        }
                    }
                }

                // Process the last number
                if (currentNumber.isNotEmpty()) {
                    val number = BigDecimal(currentNumber)
                    result = applyOperator(
                        result = result,
                        operator = currentOperator,
                        operand = number,
                        isFirstNumber = isFirstNumber,
                    )
                }

                // Ensure the result is not negative and not too large
                result = result.coerceAtLeast(BigDecimal.ZERO)
                    .coerceAtMost(DEFAULT_MAX_AMOUNT.toBigDecimal())

                // After clamping, 3−5 gives 0 and 20000000 gives 9999999.
                Money(result, currencyCode)
            } catch (e: Exception) {
                // Malformed numbers such as "1.2.3" throw NumberFormatException, so the caller's
                // fallback is returned.
                fallbackAmount
            }
        }
    }

    /**
     * Applies a mathematical operation between two BigDecimal values.
     *
     * @param result The current result
     * @param operator The operator to apply
     * @param operand The operand to use
     * @param isFirstNumber Whether this is the first number in the expression
     * @return The result of applying the operator to the result and operand
     */
    private fun applyOperator(
        result: BigDecimal,
        operator: Char,
        operand: BigDecimal,
        isFirstNumber: Boolean,
    ): BigDecimal {
        return if (isFirstNumber) {
            operand
        } else {
            when (operator) {
                '+' -> result.add(operand)
                '−' -> result.subtract(operand)
                '×' -> result.multiply(operand)
                '÷' -> {
                    // compareTo ignores scale, so an operand parsed from "0.0" is treated as
                    // zero here too.
                    if (operand.compareTo(BigDecimal.ZERO) != 0) {
                        // The quotient is rounded half up to two places: 10÷3 gives 3.33.
                        result.divide(operand, DEFAULT_SCALE, RoundingMode.HALF_UP)
                    } else {
                        result // Avoid division by zero
                    }
                }

                else -> result
            }
        }
    }

    /**
     * Checks if the expression contains an operator.
     *
     * @param expression The expression to check
     * @return True if the expression contains an operator, false otherwise
     */
    fun expressionHasOperator(expression: String): Boolean {
        // This checks the same four operator chars the parser splits on.
        return expression.any { it in listOf('+', '−', '×', '÷') }
    }
}
