/*
 * Three payload-free singleton states, so a when over them can be exhaustive.
 */
package com.ralvivel.consumer.contacts.state

sealed class ShareLinkIntroState {
    object ShareLinkIntroFundBoxesState : ShareLinkIntroState()
    object ShareLinkIntroMoneyBoxesState : ShareLinkIntroState()
    object ShareLinkIntroBalanceState : ShareLinkIntroState()
}
