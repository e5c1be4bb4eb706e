/*
 * Sealed set of actions, so a when over it is exhaustive with InitData and Resume as singleton
 * objects.
 */
package com.ralvivel.consumer.faq.main

sealed interface FaqTipsAction {
    data object InitData : FaqTipsAction
    data object Resume : FaqTipsAction
}
