/*
 * Writes each emitted string into an EditText only when it differs from the current text, then
 * puts the cursor at its end; equal text leaves the cursor untouched.
 */
package com.ralvivel.base

import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

class TextSyncCollector(private val editText: EditText) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (editText.text.toString() != value) {
            editText.setText(value)
            editText.setSelection(value.length)
        }
    }
}
