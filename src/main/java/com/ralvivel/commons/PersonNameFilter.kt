/*
 * Rejects any typed or pasted change to a text field that contains a digit or an emoji-like
 * character.
 */
package com.ralvivel.commons

import android.text.InputFilter
import android.text.Spanned

class PersonNameFilter : InputFilter {

    /**
     * If any character in source from start to end is a digit, a surrogate (half of an emoji pair)
     * or another symbol, the whole change is replaced by "". Returning null keeps the input as
     * typed. For example, pasting "Ann3" inserts nothing.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(source[i])
            // surrogate pairs and other symbols, e.g. emoji
            val isEmoji = type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()
            if (Character.isDigit(source[i]) || isEmoji) {
                return ""
            }
        }
        return null
    }

}
