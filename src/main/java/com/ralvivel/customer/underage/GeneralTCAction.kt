/*
 * The one user intent the terms screen sends: signing them.
 */
package com.ralvivel.customer.underage

sealed class GeneralTCAction {
    data object Sign : GeneralTCAction()
}
