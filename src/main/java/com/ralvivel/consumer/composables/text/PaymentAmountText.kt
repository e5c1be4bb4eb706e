/*
 * Renders a money value as one Text in which the currency symbol and the number carry separate
 * span styles. Each public composable comes in two forms: one takes a ready Money, and the other
 * takes an amount and a currency code and wraps them in a remembered Money. All of them forward to
 * PaymentAmountTextImpl. The fixed-size variants differ only in which SatisTheme typography style
 * they pass. PaymentAmountTextImpl asks Money for its symbol, position and spacing, then places
 * the symbol before or after the number.
 */
package com.ralvivel.consumer.composables.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.models.CurrencyPosition
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Payment amount text style: displayPamentSmall
 */
@Composable
fun SmallPaymentAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Passes every option through unchanged. Only the style argument is chosen here.
    PaymentAmountTextImpl(
        money,
        SatisTheme.typography.displayPaymentSmall,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text style: displayPamentSmall
 */
@Composable
fun SmallPaymentAmountText(
    amount: Long,
    currency: String,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // The Money is rebuilt only when amount or currency changes between recompositions. Otherwise
    // the same instance is reused.
    val money = remember(amount, currency) { Money(amount, currency) }
    PaymentAmountTextImpl(
        money,
        SatisTheme.typography.displayPaymentSmall,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text style: displayPamentMedium
 */
@Composable
fun MediumPaymentAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Same forwarding as the small variant, using the medium display style.
    PaymentAmountTextImpl(
        money,
        SatisTheme.typography.displayPaymentMedium,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text style: displayPamentMedium
 */
@Composable
fun MediumPaymentAmountText(
    amount: Long,
    currency: String,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Keyed on both inputs, so a change to either one alone still produces a new Money.
    val money = remember(amount, currency) { Money(amount, currency) }
    PaymentAmountTextImpl(
        money,
        SatisTheme.typography.displayPaymentMedium,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text style: displayPamentLarge
 */
@Composable
fun LargePaymentAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Same forwarding as the small variant, using the large display style.
    PaymentAmountTextImpl(
        money,
        SatisTheme.typography.displayPaymentLarge,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text style: displayPamentLarge
 */
@Composable
fun LargePaymentAmountText(
    amount: Long,
    currency: String,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Keyed on both inputs, so a change to either one alone still produces a new Money.
    val money = remember(amount, currency) { Money(amount, currency) }
    PaymentAmountTextImpl(
        money,
        SatisTheme.typography.displayPaymentLarge,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text style: displayPamentExtraLarge
 */
@Composable
fun ExtraLargePaymentAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Same forwarding as the small variant, using the extra large display style.
    PaymentAmountTextImpl(
        money,
        SatisTheme.typography.displayPaymentExtraLarge,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text style: displayPamentExtraLarge
 */
@Composable
fun ExtraLargePaymentAmountText(
    amount: Long,
    currency: String,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Keyed on both inputs, so a change to either one alone still produces a new Money.
    val money = remember(amount, currency) { Money(amount, currency) }
    PaymentAmountTextImpl(
        money,
        SatisTheme.typography.displayPaymentExtraLarge,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text with custom style
 */
@Composable
fun PaymentAmountText(
    money: Money,
    style: TextStyle,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // The caller supplies the style, so size, base color and alignment come entirely from that
    // TextStyle.
    PaymentAmountTextImpl(
        money,
        style,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text with custom style
 */
@Composable
fun PaymentAmountText(
    amount: Long,
    currency: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Keyed on both inputs, like the fixed-size variants, before forwarding with the caller's
    // style.
    val money = remember(amount, currency) { Money(amount, currency) }
    PaymentAmountTextImpl(
        money,
        style,
        modifier,
        forceDecimalSeparator,
        withDecimals,
        amountColor,
        currencyColor,
        textAlign
    )
}

/**
 * Payment amount text
 *
 * @param money the amount and currency to show
 * @param style the text style to apply (e.g. [SatisTheme.typography.displayPaymentSmall])
 * @param modifier the modifier to apply to this layout
 * @param forceDecimalSeparator if true, decimal separator will be forced also if not provided in text
 * @param withDecimals if true, decimal units will be showed
 * @param amountColor the color to apply to the amount amount
 * @param currencyColor the color to apply to the currency symbol
 * @param textAlign the alignment of the text within the lines of the paragraph
 */
@Composable
private fun PaymentAmountTextImpl(
    money: Money,
    style: TextStyle,
    modifier: Modifier = Modifier,
    forceDecimalSeparator: Boolean = false,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Supplies the symbol, its position, whether a space separates it from the number, and the
    // decimal-formatted amount. Every branch below reads these values.
    val moneyAmount = money.getMoneyAmount()

    // A null currencyColor falls back to the style's own color. The weight is forced to Normal
    // whatever weight the style sets.
    val currencySpanStyle = SpanStyle(
        color = currencyColor ?: style.color, fontWeight = FontWeight.Normal
    )
    // The number is drawn ExtraBold so it stands out from the lighter currency symbol. A null
    // amountColor falls back to the style's color.
    val amountSpanStyle = SpanStyle(
        color = amountColor ?: style.color, fontWeight = FontWeight.ExtraBold
    )

    // Builds the text in order: optional leading symbol, then the number, then optional trailing
    // symbol. Each piece gets its own span style inside the single Text.
    val builtString = buildAnnotatedString {
        // With START, the symbol comes first. If currencyPosition is neither START nor END, no
        // symbol is shown at all.
        if (moneyAmount.currencyPosition == CurrencyPosition.START) {
            withStyle(style = currencySpanStyle) {
                append(moneyAmount.currencySymbol)
                // The space is appended inside the currency span, so it takes the currency styling
                // rather than the amount's.
                if (moneyAmount.hasSpace) {
                    append(" ")
                }
            }
        }
        // Only the number itself is drawn with the amount span. The separator added by
        // forceDecimalSeparator below falls inside it too.
        withStyle(style = amountSpanStyle) {
            // withDecimals takes precedence. When it is true, forceDecimalSeparator is ignored,
            // because this branch never checks it.
            if (withDecimals) {
                append(moneyAmount.formattedAmountWithDecimals)
            } else {
                // This text is taken from Money directly and not from moneyAmount, so its
                // formatting may differ from formattedAmountWithDecimals.
                val paymentAmountWithoutCurrencySymbol = money.toStringPaymentAmount()
                // The separator is added only when it is requested and the text does not already
                // contain the current locale's decimal symbol. This check prevents a doubled
                // separator.
                if (forceDecimalSeparator && !paymentAmountWithoutCurrencySymbol.contains(
                        Money.currentLocaleDecimalSymbol
                    )
                ) {
                    // Example: if the text were "10" and the locale symbol ",", the result is
                    // "10,". If the text were "10,5", the else branch keeps it as is.
                    append(paymentAmountWithoutCurrencySymbol + Money.currentLocaleDecimalSymbol)
                } else {
                    append(paymentAmountWithoutCurrencySymbol)
                }
            }
        }
        // With END, the symbol follows the number, so the optional space is appended before the
        // symbol rather than after it.
        if (moneyAmount.currencyPosition == CurrencyPosition.END) {
            withStyle(style = currencySpanStyle) {
                // The same hasSpace flag controls spacing on both sides, so it mirrors the START
                // branch.
                if (moneyAmount.hasSpace) {
                    append(" ")
                }
                append(moneyAmount.currencySymbol)
            }
        }
    }

    // The whole style applies to the Text, and the span styles above override only color and
    // weight for their ranges. textAlign is passed through as given.
    Text(
        text = builtString,
        modifier = modifier,
        textAlign = textAlign,
        style = style
    )

}

/**
 * Shows the four fixed sizes one above another, with identical input, for visual comparison in the
 * IDE.
 */
@Preview
@Composable
private fun PaymentAmountTextPreview() {
    SatisTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background)
                .padding(16.dp)
        ) {
            // The Long and String overload is used, so each preview also goes through the
            // remembered Money construction. withDecimals is on, which shows
            // formattedAmountWithDecimals.
            SmallPaymentAmountText(
                amount = 1010,
                currency = "EUR",
                withDecimals = true
            )
            // Fixed gaps keep each size visually separate in the preview.
            Spacer(modifier = Modifier.height(32.dp))
            MediumPaymentAmountText(
                amount = 1010,
                currency = "EUR",
                withDecimals = true
            )
            Spacer(modifier = Modifier.height(32.dp))
            LargePaymentAmountText(
                amount = 1010,
                currency = "EUR",
                withDecimals = true
            )
            Spacer(modifier = Modifier.height(32.dp))
            ExtraLargePaymentAmountText(
                amount = 1010,
                currency = "EUR",
                withDecimals = true
            )
        }
    }
}
