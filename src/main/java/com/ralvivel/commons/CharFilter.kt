/*
 * An InputFilter that keeps only the typed characters for which condition returns true.
 */
package com.ralvivel.commons

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class CharFilter(private val condition: (Char) -> Boolean) : InputFilter {

    override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
    ): CharSequence? {
        var filtered: StringBuilder

        source.subSequence(start, end).let {
            filtered = StringBuilder()
            it.forEach { char ->
                if (condition(char)) {
                    // append only valid char
                    filtered.append(char)
                }
            }
            // Returning null tells the view to accept the input unchanged, so a new sequence is
            // returned only when something was dropped; for example, "a1b" with a letters-only
            // condition becomes "ab", while "ab" returns null.
            if (!TextUtils.equals(it, filtered)) {
                return if (source is Spanned) {
                    // to preserve styling
                    SpannableString(filtered).apply {
                        // Copies the spans from the start of the source range, over the filtered
                        // length, onto the result so that styling is kept.
                        TextUtils.copySpansFrom(source, start, start + length, null, this, 0)
                    }
                } else {
                    filtered
                }
            }
            // unmodified CharSequence
            return null
        }
    }
}
