/*
 * Singleton tap actions; the interface is not sealed, so a when over it needs an else branch.
 */
package com.ralvivel.consumer.contacts.action

interface ShareLinkIntroAction {
    data object ShareLinkIntroBalanceTapped : ShareLinkIntroAction
    data object ShareLinkIntroMoneyBoxesTapped : ShareLinkIntroAction
    data object ShareLinkIntroFundBoxesTapped : ShareLinkIntroAction
}
