/*
 * Adds typing behaviour to EditText: watchers that rewrite the text as it changes, either pinning
 * a suffix or formatting digits as a currency amount, a tap handler for compound drawables, and a
 * Flow of edits. The rewriting watchers call setText inside their own callbacks, so each must
 * avoid reacting to its own change.
 */
package com.ralvivel.consumer.extensions

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

import java.text.NumberFormat
import java.util.Currency

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

fun EditText.addSuffix(suffix: String) {
    val suffixFormatted = " $suffix"

    var currentText = ""
    var suffixModified = false

    // The cursor goes just before the space in front of the suffix.
    val selectionHandler = {
        Selection.setSelection(editableText as Spannable, editableText.length - suffixFormatted.length)
    }
    val editTextHandler = {
        setText(currentText)
        selectionHandler()
    }

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val newText = editable.toString()
            when {
                // An edit that began inside the suffix is undone by restoring the accepted text.
                suffixModified -> {
                    suffixModified = false
                    editTextHandler()
                }
                // Shorter text that has lost the suffix, for example after a backspace over the
                // space, is replaced by the previous text.
                currentText.isNotEmpty() && newText.length < currentText.length && !newText.contains(suffixFormatted) -> {
                    editTextHandler()
                }
                // If the suffix is missing, typing "5" into an empty field with suffix "kg" gives
                // "5 kg".
                !newText.contains(suffixFormatted) -> {
                    currentText = "$newText$suffixFormatted"
                    editTextHandler()
                }
                else -> {
                    // The restored text re-enters here through setText and is accepted, which ends
                    // the recursion.
                    currentText = newText
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            charSequence?.let {
                // Flags edits that start past the suffix's first character, so for "5 kg" any
                // start of 2 or later counts.
                if (charSequence.length > 0 && start > charSequence.length - suffixFormatted.length) {
                    suffixModified = true
                }
            }
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // No-op
        }
    })
}

fun EditText.amountFormatter(currencyCode: String?, formatZero: Boolean = true) {

    addTextChangedListener(object : TextWatcher {
        private var current = ""
        // A non-blank code that is unknown makes Currency.getInstance throw.
        private val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
            if (currencyCode.isNotNullOrBlank()) {
                currency = Currency.getInstance(currencyCode)
            }
        }
        private val currentCurrencySymbol = numberFormat.currency?.symbol ?: "€"

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString() == current) return

            // The watcher is detached while rewriting so setText does not re-enter it, and every
            // exit re-attaches it.
            this@amountFormatter.removeTextChangedListener(this)

            // Only digits survive, so the previous symbol and separators drop out and new digits
            // shift in as cents.
            val cleanString = buildString {
                s.forEach { char ->
                    if (char.isDigit()) append(char)
                }
            }.takeIf { it.isNotEmpty() } ?: if (!formatZero) {
                this@amountFormatter.addTextChangedListener(this)
                return
            } else "0"

            val parsed = cleanString.toDouble()

            numberFormat.apply {
                // Integer digits beyond the fifth place are cut off.
                maximumIntegerDigits = 5
                maximumFractionDigits = 2
            }
            // Typing 1, 2 and 5 gives 125, which is shown as 1.25 in the currency.
            val formatted = numberFormat.format(parsed / 100)

            current = formatted

            this@amountFormatter.setText(formatted)
            // When the symbol trails, as in "1,25 €", the cursor sits before the space and the
            // symbol.
            this@amountFormatter.setSelection(
                if (formatted.endsWith(currentCurrencySymbol)) formatted.length - currentCurrencySymbol.length - 1 else formatted.length
            )

            this@amountFormatter.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun EditText.addDrawableClickListener(position: Int, onClick: () -> Unit) {
    setOnTouchListener { _, event ->
        val onDrawable = when (position) {
            0 -> event.x <= totalPaddingLeft
            1 -> event.y <= totalPaddingTop
            3 -> event.y >= height - totalPaddingBottom
            else -> event.x >= width - totalPaddingRight
        }
        // Only the matching release is consumed, and all other events reach the normal EditText
        // handling.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[position] != null && onDrawable) {
            onClick()
            true
        } else {
            false
        }
    }
}

@ExperimentalCoroutinesApi
fun EditText.textChanges(): Flow<CharSequence> = callbackFlow {
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            trySend(s)
        }
    }
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) }
}.onStart { emit(text) }
