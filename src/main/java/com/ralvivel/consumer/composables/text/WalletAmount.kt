/*
 * Renders a Money value as one styled Text for wallet amounts. The three public composables differ
 * only in the size they pass to WalletAmountContent. That function picks a main typography and a
 * smaller one from the size, then builds an annotated string. The string holds the currency symbol
 * before or after the amount, and the decimal separator and the digits after it are drawn at the
 * smaller font size.
 */
package com.ralvivel.consumer.composables.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.models.CurrencyPosition
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallWalletAmount(
    money: Money,
    modifier: Modifier = Modifier,
    showDecimals: Boolean = true,
    showCurrency: Boolean = true,
    hideAmount: Boolean = false,
    align: TextAlign? = null,
    maxLines: Int = 1,
) {
    WalletAmountContent(
        money = money,
        size = WalletAmountTextSize.SMALL,
        modifier = modifier,
        showDecimals = showDecimals,
        showCurrency = showCurrency,
        hideAmount = hideAmount,
        align = align,
        maxLines = maxLines,
    )
}

@Composable
fun MediumWalletAmount(
    money: Money,
    modifier: Modifier = Modifier,
    showDecimals: Boolean = true,
    showCurrency: Boolean = true,
    hideAmount: Boolean = false,
    align: TextAlign? = null,
    maxLines: Int = 1,
) {
    // Despite the name, this passes LARGE, so the amount uses mosaicoTitleLg and its decimals use
    // mosaicoTitleMd.
    WalletAmountContent(
        money = money,
        size = WalletAmountTextSize.LARGE,
        modifier = modifier,
        showDecimals = showDecimals,
        showCurrency = showCurrency,
        hideAmount = hideAmount,
        align = align,
        maxLines = maxLines,
    )
}

@Composable
fun LargeWalletAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    showDecimals: Boolean = true,
    showCurrency: Boolean = true,
    hideAmount: Boolean = false,
    align: TextAlign? = null,
    maxLines: Int = 1,
) {
    WalletAmountContent(
        money = money,
        size = WalletAmountTextSize.EXTRA_LARGE,
        modifier = modifier,
        showDecimals = showDecimals,
        showCurrency = showCurrency,
        hideAmount = hideAmount,
        align = align,
        maxLines = maxLines,
    )
}

@Composable
private fun WalletAmountContent(
    money: Money,
    size: WalletAmountTextSize,
    modifier: Modifier = Modifier,
    showDecimals: Boolean,
    showCurrency: Boolean,
    hideAmount: Boolean = false,
    align: TextAlign? = null,
    maxLines: Int = 1,
) {
    // textStyle is the base style for the whole Text and supplies the amount's font weight;
    // smallSymbolStyle contributes only its fontSize, for the decimal part.
    val textStyle = when(size) {
        WalletAmountTextSize.SMALL -> SatisTheme.typography.mosaicoTitleSm
        WalletAmountTextSize.LARGE -> SatisTheme.typography.mosaicoTitleLg
        WalletAmountTextSize.EXTRA_LARGE -> SatisTheme.typography.mosaicoTitleXl
    }
    val smallSymbolStyle = when(size) {
        WalletAmountTextSize.SMALL -> SatisTheme.typography.mosaicoTitleXs
        WalletAmountTextSize.LARGE -> SatisTheme.typography.mosaicoTitleMd
        WalletAmountTextSize.EXTRA_LARGE -> SatisTheme.typography.mosaicoTitleLg
    }

    val titleColor = colorResource(R.color.text_color_title)
    val disableColor = colorResource(R.color.text_color_disabled)

    // The string is rebuilt only when one of these keys changes.
    val annotatedString = remember(money, size, showDecimals, showCurrency, hideAmount, titleColor, disableColor) {
        buildAnnotatedString {
            val moneyAmount = money.getMoneyAmount()

            val currencySymbol = moneyAmount.currencySymbol

            // hideAmount takes priority over showDecimals; "****" has no separator, so every
            // character gets the full size, and the currency symbol is still added if showCurrency
            // is set.
            val amount = if (hideAmount) "****" else if (showDecimals) {
                moneyAmount.formattedAmountWithDecimals
            } else {
                moneyAmount.formattedAmount
            }

            val spanStyle = SpanStyle(
                color = titleColor,
                fontWeight = textStyle.fontWeight
            )
            // No font size is set here, so the symbol inherits textStyle's size from the Text.
            val currencySpanStyle = SpanStyle(color = disableColor, fontWeight = FontWeight.Normal)

            // The symbol and its optional space come before the amount only for START; END is
            // handled after the digits.
            if (showCurrency && moneyAmount.currencyPosition == CurrencyPosition.START) {
                withStyle(currencySpanStyle) {
                    append(currencySymbol)
                }
                if (moneyAmount.hasSpace) {
                    append(" ")
                }
            }

            // A separator followed by at most two characters is taken as the decimal separator
            val decimalSeparator = when {
                // Examples: in "1,234.56" (length 8) the last '.' is at 5 > 4, so "." is chosen.
                // In "1,234" (length 5) the ',' at 1 is not > 1, giving null, so a thousands
                // separator is not shrunk. The dot is tested first, yet "1.234,56" still resolves
                // to "," because its '.' at 1 is not > 4.
                amount.contains(".") && amount.lastIndexOf(".") > amount.length - 4 -> "."
                amount.contains(",") && amount.lastIndexOf(",") > amount.length - 4 -> ","
                else -> null
            }

            // True for every character after the last separator; the char argument is not used.
            fun isDecimalPlace(index: Int, char: Char): Boolean {
                return decimalSeparator != null && index > amount.lastIndexOf(decimalSeparator)
            }

            // True only for the separator character itself, so together with isDecimalPlace it
            // covers the separator and everything after it.
            fun isFirstDecimalPlace(index: Int, char: Char): Boolean {
                return decimalSeparator != null && char.toString() == decimalSeparator && index == amount.lastIndexOf(decimalSeparator)
            }

            // Each character gets its own span, a copy of spanStyle that differs only in fontSize.
            amount.forEachIndexed { index, char ->
                withStyle(
                    spanStyle.copy(
                        fontSize = if (isDecimalPlace(index, char) || isFirstDecimalPlace(index, char)) {
                            smallSymbolStyle.fontSize
                        } else {
                            textStyle.fontSize
                        },
                    )
                ) {
                    append(char)
                }
            }

            // This mirrors the START branch, with the space placed before the symbol.
            if (showCurrency && moneyAmount.currencyPosition == CurrencyPosition.END) {
                if (moneyAmount.hasSpace) {
                    append(" ")
                }
                withStyle(currencySpanStyle) {
                    append(currencySymbol)
                }
            }
        }
    }

    // The spans override color, weight and size per character on top of textStyle.
    Text(
        text = annotatedString,
        modifier = modifier,
        maxLines = maxLines,
        style = textStyle,
        textAlign = align
    )
}

@Preview
@Composable
private fun WalletAmountPreview() {
    SatisTheme { }
}
