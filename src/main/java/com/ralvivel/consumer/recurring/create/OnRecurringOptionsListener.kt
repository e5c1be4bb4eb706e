/*
 * Callback with separate actions for editing or deleting a recurring item.
 */
package com.ralvivel.consumer.recurring.create

interface OnRecurringOptionsListener {
    fun onEditRecurring()

    fun onDeleteRecurring()
}
