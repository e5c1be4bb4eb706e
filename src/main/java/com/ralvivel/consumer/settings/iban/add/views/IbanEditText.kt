/*
 * Turns a context-menu paste into IBAN extraction: the first clipboard item is normalized and
 * scanned for each supported country prefix at that country's expected length. A match replaces
 * the whole field and puts the cursor at its end; otherwise the normal paste runs.
 */
package com.ralvivel.consumer.settings.iban.add.views

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.ralvivel.consumer.extensions.IbanContract

class IbanEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    /**
     * The pairs keep the map's iteration order, and the first prefix in that order that yields a
     * valid candidate wins.
     */
    private val supportedIban: List<Pair<String, Int>> = IbanContract.ibanLen.toList()

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = clipboard.primaryClip
            val pastedText = clip?.getItemAt(0)?.text?.toString()
            if (!pastedText.isNullOrEmpty()) {
                val filteredText = extractIbanFromString(pastedText)
                if (filteredText != null) {
                    setText(filteredText)
                    setSelection(filteredText.length)
                    return true
                }
            }
        }
        return super.onTextContextMenuItem(id)
    }

    // Finds a supported country prefix in the pasted text and returns a full-length IBAN
    // whose check digits are numeric.
    private fun extractIbanFromString(text: String): String? {
        // For example, "de89 3704-0044" becomes "DE8937040044", so spaces and dashes never break
        // the length check.
        val normalized = text.uppercase().filter { it.isLetterOrDigit() }
        for ((prefix, length) in supportedIban) {
            var startIndex = normalized.indexOf(prefix)

            while (startIndex != -1) {
                // The end is clamped so substring cannot overrun; a shortened candidate then fails
                // the length test.
                val endIndex = (startIndex + length).coerceAtMost(normalized.length)
                val extractedCandidate = normalized.substring(startIndex, endIndex)

                if (extractedCandidate.length == length && extractedCandidate.substring(2, 4).all { it.isDigit() }) {
                    return extractedCandidate
                }
                // The search resumes one character later, so an early false hit does not hide a
                // later real IBAN.
                startIndex = normalized.indexOf(prefix, startIndex + 1)
            }
        }

        return null
    }
}
