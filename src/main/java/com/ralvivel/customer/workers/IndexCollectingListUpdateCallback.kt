/*
 * ListUpdateCallback that expands each reported range into single positions and appends them to
 * caller-owned lists of changes, insertions and removals, while moves are dropped.
 */
package com.ralvivel.customer.workers

import androidx.recyclerview.widget.ListUpdateCallback

internal class IndexCollectingListUpdateCallback(
    private val changes: MutableList<Int>,
    private val insertions: MutableList<Int>,
    private val removals: MutableList<Int>
) : ListUpdateCallback {

    /**
     * With position 3 and count 2, indices 3 and 4 are appended, and a count of 0 adds nothing.
     */
    override fun onInserted(position: Int, count: Int) {
        for (i in position until position + count) {
            insertions.add(i)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        for (i in position until position + count) {
            removals.add(i)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Moves are not recorded.
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (i in position until position + count) {
            changes.add(i)
        }
    }
}
