/*
 * Reformats an Editable in place and then puts the cursor back after the same characters it
 * followed. phoneEditTextFormatter applies formatPhoneNumber, and codeTextFormatter inserts a
 * separator before chosen digit indices. Both return early when the text already equals its
 * formatted form, and neither moves a cursor that sat at the end.
 */
package com.ralvivel.commons

import android.text.Editable
import android.widget.EditText
import com.ralvivel.consumer.extensions.formatPhoneNumber

fun phoneEditTextFormatter(
    editText: EditText,
    editable: Editable,
    region: String?
) {

    val originalString = editable.toString()
    // These are the raw characters before the cursor; the cursor is restored by matching them in
    // the new text.
    val onlyRawString = originalString.substring(0, editText.selectionStart)
        .filter { it.isLetterOrDigit() }
    val cursorAtEnd = editText.selectionStart == editText.length()

    val phoneNumberStringRaw =
        originalString.filter { it.isLetterOrDigit() }.formatPhoneNumber(region ?: "IT").trim()

    if (originalString == phoneNumberStringRaw) return
    editable.clear()
    editable.append(phoneNumberStringRaw)

    if (cursorAtEnd) return

    // place the cursor after the same characters it followed before formatting
    var offsetAfterComma = 0
    // Each raw character advances the offset past any inserted characters until it is matched. For
    // example, raw "123" against "12 3" ends at offset 4.
    for (char in onlyRawString) {
        offsetAfterComma++
        while (phoneNumberStringRaw[offsetAfterComma - 1] != char) {
            offsetAfterComma++
        }
    }

    editText.setSelection(offsetAfterComma)
}

fun codeTextFormatter(
    editText: EditText,
    editable: Editable,
    sequence: IntArray,
    separator: String = " - "
) {

    val originalString = editable.toString()
    val onlyRawString = originalString.substring(0, editText.selectionStart)
        .filter { it.isDigit() }
    val cursorAtEnd = editText.selectionStart == editText.length()

    // Each index in sequence gets the separator before that digit. For example, sequence [3] turns
    // "123456" into "123 - 456".
    val formattedString = originalString.filter { it.isDigit() }
        .mapIndexed { index, char -> if (sequence.contains(index)) "$separator$char" else char }
        .joinToString(separator = "")

    if (originalString == formattedString) return
    editable.clear()
    editable.append(formattedString)

    if (cursorAtEnd) return

    // place the cursor after the same digits it followed before formatting
    var offsetAfterComma = 0
    // For example, digits "1234" before the cursor in "123 - 456" end at offset 7, just after "4".
    for (char in onlyRawString) {
        offsetAfterComma++
        while (formattedString[offsetAfterComma - 1] != char) {
            offsetAfterComma++
        }
    }

    editText.setSelection(offsetAfterComma)
}
