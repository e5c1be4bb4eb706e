/*
 * Keeps an EditText showing the state flow's current text by collecting it through
 * TextSyncCollector.
 */
package com.ralvivel.base

import android.widget.EditText
import kotlinx.coroutines.flow.MutableStateFlow

class InputTextSync(
    private val stateFlow: MutableStateFlow<String>,
    private val editText: EditText
) {
    suspend operator fun invoke() {
        stateFlow.collect(TextSyncCollector(editText))
    }
}
