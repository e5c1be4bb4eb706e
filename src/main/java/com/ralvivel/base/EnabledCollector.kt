/*
 * Mirrors each emitted Boolean onto a TextView's enabled state as it arrives.
 */
package com.ralvivel.base

import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector

class EnabledCollector(private val view: TextView) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        view.isEnabled = value
    }
}
