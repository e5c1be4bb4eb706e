/*
 * Builds the styled text for a money amount as the user types it. It takes a formatted string from
 * the Money and walks it character by character. Digits that match the user's input get
 * highlightColor and the rest get defaultColor, and the decimal part is drawn in a smaller font.
 * The currency symbol goes on whichever side the amount specifies. The AnnotatedString is cached
 * with remember and shown in a single Text whose base style is mosaicoTitleXl.
 */
package com.ralvivel.shared.payment.ui.composables.amount_display

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.models.CurrencyPosition
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.theme.SatisTheme
import java.text.DecimalFormatSymbols

@Composable
fun EditableWalletAmount(
    money: Money,
    userInputString: String,
    modifier: Modifier = Modifier,
    withDecimals: Boolean = true,
    showCurrencySymbol: Boolean = true,
    highlightColor: Color = Color.Blue,
    defaultColor: Color = Color.Gray,
) {
    val typography = SatisTheme.typography
    val mosaicoTitleXl = typography.mosaicoTitleXl
    val mosaicoTitleLg = typography.mosaicoTitleLg
    val decimalSeparatorChar = "."
    // The grouping separator comes from the default locale, but the decimal separator is fixed to
    // ".", so either one may not match the characters that the Money formatting produced.
    val groupingSeparatorChar = DecimalFormatSymbols.getInstance().groupingSeparator

    // The string is rebuilt only when one of these keys changes; typography and
    // groupingSeparatorChar are read outside the block and are not keys.
    val annotatedString =
        remember(
            money,
            userInputString,
            withDecimals,
            showCurrencySymbol,
            highlightColor,
            defaultColor,
        ) {
            val builder = AnnotatedString.Builder()
            val moneyAmount = money.getMoneyAmount()
            val symbol = moneyAmount.currencySymbol
            val textToDisplay =
                if (withDecimals) {
                    moneyAmount.formattedAmountWithDecimals
                } else {
                    money.toStringPaymentAmount()
                }

            val currencySymbolColor = defaultColor
            val inputColor = highlightColor
            val textColor = defaultColor

            // The symbol spans set no fontSize, so they take the size of mosaicoTitleXl from the
            // Text style, and their weight is Normal.
            if (showCurrencySymbol && moneyAmount.currencyPosition == CurrencyPosition.START) {
                builder.withStyle(
                    style = SpanStyle(
                        color = currencySymbolColor,
                        fontWeight = FontWeight.Normal,
                    )
                ) { append(symbol) }
                if (moneyAmount.hasSpace) {
                    builder.append(" ")
                }
            }

            // Find the decimal separator used in textToDisplay, if any
            val thousandsDecimalSeparator =
                when {
                    // A separator counts as decimal only when at most two characters follow its
                    // last occurrence, and "." is checked before ",". For example, "1,234.50" has
                    // length 8 and its last "." at index 5, which is greater than 4, so the result
                    // is ".". "1,234" has its last "," at index 1, which is not greater than 1, so
                    // the result is null. "12,50" gives ",".
                    textToDisplay.contains(decimalSeparatorChar) &&
                        textToDisplay.lastIndexOf(decimalSeparatorChar) > (textToDisplay.length - 4) -> decimalSeparatorChar
                    textToDisplay.contains(",") && textToDisplay.lastIndexOf(",") > (textToDisplay.length - 4) -> ","
                    else -> null
                }

            // Rimuove dall'input utente tutto tranne cifre, punti e virgole
            val cleanInput = userInputString.toString().replace(Regex("[^0-9.,]"), "")

            // Controlla se l'input ha un separatore decimale
            val inputHasDecimal = cleanInput.contains(".") || cleanInput.contains(",")

            // Conta semplicemente quanti caratteri numerici ci sono nell'input
            val inputCharCount = cleanInput.filter { it.isDigit() }.length

            // Trova la posizione iniziale per colorare (semplificata)
            val startPos = if (cleanInput.filter { it.isDigit() }.isNotEmpty()) {
                // startPos is where the value of the input's first digit first appears among the
                // displayed digits, not where it sits in the input. For input "5" and display
                // "1,250.00", the digits are "125000" and startPos is 2.
                val firstDigit = cleanInput.filter { it.isDigit() }[0]
                textToDisplay.filter { it.isDigit() }.indexOf(firstDigit)
            } else {
                -1
            }

            // This counts only the digits of textToDisplay, so separators and spaces never shift
            // the highlighted range.
            var digitPosition = 0

            // Iteriamo su ogni carattere per assegnare colore e stile
            for (i in textToDisplay.indices) {
                val currentChar = textToDisplay[i]

                // Every character after the last decimal separator is marked here; these
                // characters and the separator itself get the mosaicoTitleLg font size.
                val isDecimal =
                    thousandsDecimalSeparator != null &&
                        i > textToDisplay.lastIndexOf(thousandsDecimalSeparator)
                val isDecimalSeparator =
                    thousandsDecimalSeparator != null &&
                        currentChar.toString() == thousandsDecimalSeparator &&
                        i == textToDisplay.lastIndexOf(thousandsDecimalSeparator)
                val isGroupingSeparator = currentChar == groupingSeparatorChar
                val shouldHighlight =
                    when {
                        isDecimalSeparator -> inputHasDecimal // Colora se c'è separatore decimale
                        currentChar.isDigit() -> {
                            // Colora usando la posizione dell'input
                            val highlight = startPos >= 0 && digitPosition in startPos until startPos + inputCharCount
                            digitPosition++
                            highlight
                        }
                        else -> false
                    }
                // Grouping separators take inputColor every time, whatever the input is.
                val charColor = if (isGroupingSeparator || shouldHighlight) inputColor else textColor

                val fontSize =
                    if (isDecimal || isDecimalSeparator) {
                        mosaicoTitleLg.fontSize
                    } else {
                        mosaicoTitleXl.fontSize
                    }

                builder.withStyle(
                    style =
                        SpanStyle(
                            color = charColor,
                            fontSize = fontSize,
                            fontWeight = mosaicoTitleXl.fontWeight,
                        )
                ) {
                    append(currentChar)
                }
            }

            if (showCurrencySymbol && moneyAmount.currencyPosition == CurrencyPosition.END) {
                // When the symbol goes at the end, the optional space is appended before the
                // symbol, mirroring the start branch.
                if (moneyAmount.hasSpace) {
                    builder.append(" ")
                }
                builder.withStyle(
                    style = SpanStyle(color = currencySymbolColor, fontWeight = FontWeight.Normal)
                ) {
                    append(symbol)
                }
            }
            builder.toAnnotatedString()
        }

    Text(
        modifier = modifier,
        text = annotatedString,
        style = mosaicoTitleXl,
    )
}

/**
 * The preview draws only a caption and a spacer inside SatisTheme; it does not call
 * EditableWalletAmount.
 */
@Preview(showBackground = true)
@Composable
private fun EditableWalletAmountPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "as user inputs money",
                style = SatisTheme.typography.bodyMedium,
                color = SatisTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
