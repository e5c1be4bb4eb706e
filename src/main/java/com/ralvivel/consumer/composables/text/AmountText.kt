/*
 * Renders a money amount as one styled Text made of an optional operation sign, a currency symbol
 * and a formatted number. Each public composable either picks a typography style or takes one from
 * the caller, then forwards to the private AmountTextImpl, which builds an annotated string and
 * draws it. Overloads that take a raw amount and currency code build a Money inside remember keyed
 * on both values, so a new Money is made only when one of them changes. Only the Small variant
 * forwards showCurrency and textDecoration; the others leave AmountTextImpl's defaults, so the
 * currency is shown and no decoration is applied.
 */
package com.ralvivel.consumer.composables.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.models.CurrencyPosition
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

// --- SMALL AMOUNT TEXT ---
@Composable
fun SmallAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    showCurrency: Boolean = true,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    hidden: Boolean = false
) = AmountTextImpl(
    money = money,
    style = SatisTheme.typography.displayPaymentSmall,
    modifier = modifier,
    symbol = symbol,
    withDecimals = withDecimals,
    showCurrency = showCurrency,
    amountColor = amountColor,
    currencyColor = currencyColor,
    textAlign = textAlign,
    textDecoration = textDecoration,
    hidden = hidden
)

/**
 * Overload for a raw amount and currency code; the remembered Money is rebuilt only when amount or
 * currency changes, so other recompositions pass the same instance on.
 */
@Composable
fun SmallAmountText(
    amount: Long,
    currency: String,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    showCurrency: Boolean = true,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    hidden: Boolean = false
) = AmountTextImpl(
    money = remember(amount, currency) { Money(amount, currency) },
    style = SatisTheme.typography.displayPaymentSmall,
    modifier = modifier,
    symbol = symbol,
    withDecimals = withDecimals,
    showCurrency = showCurrency,
    amountColor = amountColor,
    currencyColor = currencyColor,
    textAlign = textAlign,
    textDecoration = textDecoration,
    hidden = hidden
)

// --- MEDIUM AMOUNT TEXT ---
@Composable
fun MediumAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    hidden: Boolean = false
) = AmountTextImpl(
    money = money,
    style = SatisTheme.typography.displayPaymentMedium,
    modifier = modifier,
    symbol = symbol,
    withDecimals = withDecimals,
    amountColor = amountColor,
    currencyColor = currencyColor,
    textAlign = textAlign,
    hidden = hidden
)

/**
 * Same as the Money overload above, except that Money is built from the raw values and kept across
 * recompositions until amount or currency changes.
 */
@Composable
fun MediumAmountText(
    amount: Long,
    currency: String,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    hidden: Boolean = false
) = AmountTextImpl(
    money = remember(amount, currency) { Money(amount, currency) },
    style = SatisTheme.typography.displayPaymentMedium,
    modifier = modifier,
    symbol = symbol,
    withDecimals = withDecimals,
    amountColor = amountColor,
    currencyColor = currencyColor,
    textAlign = textAlign,
    hidden = hidden
)

// --- LARGE AMOUNT TEXT ---
@Composable
fun LargeAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    hidden: Boolean = false
) = AmountTextImpl(
    money = money,
    style = SatisTheme.typography.displayPaymentLarge,
    modifier = modifier,
    symbol = symbol,
    withDecimals = withDecimals,
    amountColor = amountColor,
    currencyColor = currencyColor,
    textAlign = textAlign,
    hidden = hidden
)

/**
 * Raw-value overload of LargeAmountText; Money is remembered with amount and currency as keys.
 */
@Composable
fun LargeAmountText(
    amount: Long,
    currency: String,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    hidden: Boolean = false
) = AmountTextImpl(
    money = remember(amount, currency) { Money(amount, currency) },
    style = SatisTheme.typography.displayPaymentLarge,
    modifier = modifier,
    symbol = symbol,
    withDecimals = withDecimals,
    amountColor = amountColor,
    currencyColor = currencyColor,
    textAlign = textAlign,
    hidden = hidden
)

// --- EXTRA LARGE AMOUNT TEXT ---
@Composable
fun ExtraLargeAmountText(
    money: Money,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    hidden: Boolean = false
) = AmountTextImpl(
    money = money,
    style = SatisTheme.typography.displayPaymentExtraLarge,
    modifier = modifier,
    symbol = symbol,
    withDecimals = withDecimals,
    amountColor = amountColor,
    currencyColor = currencyColor,
    textAlign = textAlign,
    hidden = hidden
)

/**
 * Raw-value overload for the extra large style; unlike the Small, Medium and Large overloads, it
 * keeps the remembered Money inside a mutable state that is read through a delegate.
 */
@Composable
fun ExtraLargeAmountText(
    amount: Long,
    currency: String,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    hidden: Boolean = false
) {
    // The state holder is recreated whenever amount or currency changes, and nothing writes to it
    // afterwards, so the delegated value is the Money built from the current arguments.
    val money: Money by remember(amount, currency) { mutableStateOf(Money(amount, currency)) }
    AmountTextImpl(
        money = money,
        style = SatisTheme.typography.displayPaymentExtraLarge,
        modifier = modifier,
        symbol = symbol,
        withDecimals = withDecimals,
        amountColor = amountColor,
        currencyColor = currencyColor,
        textAlign = textAlign,
        hidden = hidden
    )
}

// --- GENERIC/CUSTOM STYLE ENTRYPOINTS ---

@Composable
fun AmountText(
    money: Money,
    style: TextStyle,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    hidden: Boolean = false
) = AmountTextImpl(
    money = money,
    style = style,
    modifier = modifier,
    symbol = symbol,
    withDecimals = withDecimals,
    amountColor = amountColor,
    currencyColor = currencyColor,
    textAlign = textAlign,
    hidden = hidden
)

/**
 * Entry point for callers that pass their own TextStyle and raw values; showCurrency and
 * textDecoration are not exposed, so their defaults apply.
 */
@Composable
fun AmountText(
    amount: Long,
    currency: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    hidden: Boolean = false
) {
    // Same remembered state holder as in ExtraLargeAmountText, keyed on amount and currency.
    val money: Money by remember(amount, currency) { mutableStateOf(Money(amount, currency)) }
    AmountTextImpl(
        money = money,
        style = style,
        modifier = modifier,
        symbol = symbol,
        withDecimals = withDecimals,
        amountColor = amountColor,
        currencyColor = currencyColor,
        textAlign = textAlign,
        hidden = hidden
    )
}

/**
 * Shared renderer: the style sets the base look, span styles override color and weight for each
 * piece, and the sign, currency and number are appended in a fixed order into one annotated
 * string.
 */
@Composable
private fun AmountTextImpl(
    money: Money,
    style: TextStyle,
    modifier: Modifier = Modifier,
    symbol: OperationSymbol = OperationSymbol.None,
    withDecimals: Boolean = false,
    showCurrency: Boolean = true,
    amountColor: Color? = null,
    currencyColor: Color? = null,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    hidden: Boolean = false
) {
    // With an explicit sign the amount itself is shown without its own sign
    val emitMoney: Money = if (symbol == OperationSymbol.None) {
        money
    } else {
        // For example, a negative amount with Minus shows "- " followed by the absolute value
        // rather than two minus signs; the currency code is kept unchanged.
        Money(money.amount.abs(), money.currencyCode)
    }
    // getMoneyAmount supplies the formatted strings, the currency symbol, its position and whether
    // a space separates it from the number; every later branch reads from this one result.
    val moneyAmount = emitMoney.getMoneyAmount()
    // The currency symbol is drawn in normal weight; a null currencyColor falls back to the
    // style's color.
    val currencySpan = SpanStyle(
        color = currencyColor ?: style.color,
        fontWeight = FontWeight.Normal
    )
    // The number, and the hidden mask, are drawn extra bold; a null amountColor falls back to the
    // style's color.
    val amountSpan = SpanStyle(
        color = amountColor ?: style.color,
        fontWeight = FontWeight.ExtraBold
    )
    val annotatedText = buildAnnotatedString {
        // The sign is appended before the hidden check, so a masked amount still shows its plus or
        // minus.
        when (symbol) {
            is OperationSymbol.Plus -> withStyle(
                SpanStyle(
                    color = symbol.color ?: colorResource(id = R.color.g_sys_1),
                    fontWeight = FontWeight.ExtraBold
                )
            ) {
                // The trailing space keeps the sign apart from the currency or number; a null
                // symbol.color falls back to the R.color.g_sys_1 resource.
                append("+ ")
            }
            is OperationSymbol.Minus -> withStyle(
                SpanStyle(
                    color = symbol.color ?: colorResource(id = R.color.txt_action_secondary),
                    fontWeight = FontWeight.ExtraBold
                )
            ) {
                // Minus mirrors Plus with its own fallback resource; both signs are extra bold and
                // ignore amountColor.
                append("- ")
            }
            // emitMoney was left unchanged above, so the number is formatted from the original
            // signed amount.
            OperationSymbol.None -> Unit // NO-OP
        }
        if (hidden) {
            withStyle(amountSpan) {
                // A fixed four-character mask replaces both the currency and the number, so the
                // text length does not depend on the amount.
                append("****")
            }
        } else {
            // The currency goes before the number only when requested and when the formatter
            // places it at START; with symbol "$" and hasSpace false, a Plus sign gives "+ $" and
            // then the number.
            if (showCurrency && moneyAmount.currencyPosition == CurrencyPosition.START) {
                withStyle(currencySpan) {
                    append(moneyAmount.currencySymbol)
                    // The space sits inside the currency span, so it takes the currency style
                    // rather than the amount style.
                    if (moneyAmount.hasSpace) append(" ")
                }
            }
            withStyle(amountSpan) {
                // withDecimals only chooses between the two preformatted strings; no formatting
                // happens here.
                if (withDecimals) {
                    append(moneyAmount.formattedAmountWithDecimals)
                } else {
                    append(moneyAmount.formattedAmount)
                }
            }
            // Mirror of the START case: the space comes before the symbol, so the END layout reads
            // number, space, symbol. A position other than START or END shows no symbol at all.
            if (showCurrency && moneyAmount.currencyPosition == CurrencyPosition.END) {
                withStyle(currencySpan) {
                    if (moneyAmount.hasSpace) append(" ")
                    append(moneyAmount.currencySymbol)
                }
            }
        }
    }
    // textDecoration and textAlign go straight to Text; null values leave Text's own defaults.
    Text(
        text = annotatedText,
        modifier = modifier,
        textDecoration = textDecoration,
        textAlign = textAlign,
        style = style
    )
}

/**
 * Preview for the Compose tooling; it only sets up SatisTheme.
 */
@Composable
@Preview
private fun AmountTextPreview() {
    SatisTheme {

    }
}
