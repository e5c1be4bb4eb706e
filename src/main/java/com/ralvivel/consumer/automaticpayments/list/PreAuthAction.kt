/*
 * Sealed set of list actions; RefreshList is the only one, so when checks over it stay exhaustive.
 */
package com.ralvivel.consumer.automaticpayments.list

sealed class PreAuthAction {
    object RefreshList : PreAuthAction()
}
