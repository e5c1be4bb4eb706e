/*
 * Extensions that show a money amount on a TextView in four display sizes: SM, MD, LG and XL. Each
 * size has two overloads. The one taking a raw Long and a nullable currency builds a Money, using
 * "EUR" when the currency is null, and delegates to the Money overload. The Money overload
 * replaces the view's whole text with Money.getGorgeousString, passing that size's ExtraBold and
 * Regular text appearances together with the colours and flags.
 */
package com.ralvivel.commons

import android.widget.TextView
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R

/**
 * By default the amount colour is currentTextColor, read when the call is made, and the currency
 * colour follows the amount colour unless given.
 */
fun TextView.setGorgeousAmountSM(
    amount: Long,
    currency: String?,
    amountColor: Int = currentTextColor,
    currencyColor: Int = amountColor,
    showDecimals: Boolean = false,
    removeSpaces:Boolean = false
) {
    setGorgeousAmountSM(
        Money(amount, currency ?: "EUR"),
        amountColor,
        currencyColor,
        showDecimals,
        removeSpaces
    )
}

/**
 * The ExtraBold and Regular SM styles are passed in that order. Each call overwrites any text or
 * spans the view already had.
 */
fun TextView.setGorgeousAmountSM(
    money: Money,
    amountColor: Int = currentTextColor,
    currencyColor: Int = amountColor,
    showDecimals: Boolean = false,
    removeSpaces:Boolean = false
) {
    text = money.getGorgeousString(
        context,
        R.style.TextAppearance_App_Display_Payment_ExtraBold_SM,
        R.style.TextAppearance_App_Display_Payment_Regular_SM,
        amountColor,
        currencyColor,
        showDecimals,
        removeSpaces
    )
}

/**
 * MD variant of the raw-amount overload, with the same "EUR" fallback and colour defaults.
 */
fun TextView.setGorgeousAmountMD(
    amount: Long,
    currency: String?,
    amountColor: Int = currentTextColor,
    currencyColor: Int = amountColor,
    showDecimals: Boolean = false,
    removeSpaces:Boolean = false
) {
    setGorgeousAmountMD(
        Money(amount, currency ?: "EUR"),
        amountColor,
        currencyColor,
        showDecimals,
        removeSpaces
    )
}


/**
 * This overload differs from SM only in the two MD text appearances it passes.
 */
fun TextView.setGorgeousAmountMD(
    money: Money,
    amountColor: Int = currentTextColor,
    currencyColor: Int = amountColor,
    showDecimals: Boolean = false,
    removeSpaces:Boolean = false
) {
    text = money.getGorgeousString(
        context,
        R.style.TextAppearance_App_Display_Payment_ExtraBold_MD,
        R.style.TextAppearance_App_Display_Payment_Regular_MD,
        amountColor,
        currencyColor,
        showDecimals,
        removeSpaces
    )
}

/**
 * LG variant of the raw-amount overload. It wraps the values in Money and delegates to the
 * overload below.
 */
fun TextView.setGorgeousAmountLG(
    amount: Long,
    currency: String?,
    amountColor: Int = currentTextColor,
    currencyColor: Int = amountColor,
    showDecimals: Boolean = false,
    removeSpaces:Boolean = false
) {
    setGorgeousAmountLG(
        Money(amount, currency ?: "EUR"),
        amountColor,
        currencyColor,
        showDecimals,
        removeSpaces
    )
}

/**
 * Passes the LG ExtraBold and Regular text appearances to getGorgeousString.
 */
fun TextView.setGorgeousAmountLG(
    money: Money,
    amountColor: Int = currentTextColor,
    currencyColor: Int = amountColor,
    showDecimals: Boolean = false,
    removeSpaces:Boolean = false
) {
    text = money.getGorgeousString(
        context,
        R.style.TextAppearance_App_Display_Payment_ExtraBold_LG,
        R.style.TextAppearance_App_Display_Payment_Regular_LG,
        amountColor,
        currencyColor,
        showDecimals,
        removeSpaces
    )
}

/**
 * XL variant of the raw-amount overload, with the same "EUR" fallback.
 */
fun TextView.setGorgeousAmountXL(
    amount: Long,
    currency: String?,
    amountColor: Int = currentTextColor,
    currencyColor: Int = amountColor,
    showDecimals: Boolean = false,
    removeSpaces:Boolean = false
) {
    setGorgeousAmountXL(
        Money(amount, currency ?: "EUR"),
        amountColor,
        currencyColor,
        showDecimals,
        removeSpaces
    )
}

/**
 * Passes the XL ExtraBold and Regular text appearances to getGorgeousString.
 */
fun TextView.setGorgeousAmountXL(
    money: Money,
    amountColor: Int = currentTextColor,
    currencyColor: Int = amountColor,
    showDecimals: Boolean = false,
    removeSpaces:Boolean = false
) {
    text = money.getGorgeousString(
        context,
        R.style.TextAppearance_App_Display_Payment_ExtraBold_XL,
        R.style.TextAppearance_App_Display_Payment_Regular_XL,
        amountColor,
        currencyColor,
        showDecimals,
        removeSpaces
    )
}
