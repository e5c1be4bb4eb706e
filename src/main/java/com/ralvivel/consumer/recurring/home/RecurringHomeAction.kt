/*
 * A sealed set of actions whose only case, Refresh, is a singleton carrying no data.
 */
package com.ralvivel.consumer.recurring.home

sealed class RecurringHomeAction {

    data object Refresh : RecurringHomeAction()

}
