/*
 * Horizontal, non-reversed linear layout manager that sizes each child by the list's current
 * width.
 */
package com.ralvivel.consumer.contacts.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.percentOf

internal class UnderageRecurringLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    // Each item takes 85% of the list width
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Changes the params during the check and returns true, so RecyclerView keeps these params
        // rather than generating replacements.
        lp.width = 85.percentOf(width)
        return true
    }
}
