/*
 * Moves the cursor of an EditText to a given offset.
 */
@file:JvmName("SplitPaymentAdapterKt")

package com.ralvivel.consumer.contacts.split

import android.widget.EditText

internal fun EditText.setCursorSelection(len: Int) {
    setSelection(len)
}
