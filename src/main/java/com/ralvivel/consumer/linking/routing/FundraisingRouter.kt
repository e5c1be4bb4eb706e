/*
 * Builds Intents for eight fundraising screens: home, detail, creation, payment, contribution,
 * archive, contributor privacy settings and a link handler. Each class is resolved by its full
 * name once, when the router is made. Each read of a property returns a new Intent on the held
 * context, so callers can add extras without touching another caller's Intent.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Unlike the other routers here, this router exposes context as a public property.
 */
class FundraisingRouter(val context: Context): Route() {
    private val _detail = getActivityClassFor("com.ralvivel.consumer.fundraising.detail.DetailsFundraisingActivity")
    private val _home = getActivityClassFor("com.ralvivel.consumer.fundraising.home.HomeActivity")
    private val _creation = getActivityClassFor("com.ralvivel.consumer.fundraising.creation.CreateFundActivity")
    private val _payment = getActivityClassFor("com.ralvivel.consumer.fundraising.payment.FundPaymentActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.fundraising.FundraisingLinkHandlerActivity")
    private val _contribute = getActivityClassFor("com.ralvivel.consumer.fundraising.contribute.ContributeActivity")
    private val _archive = getActivityClassFor("com.ralvivel.consumer.fundraising.archive.FundsArchiveActivity")
    private val _contributorPrivacySettings = getActivityClassFor("com.ralvivel.consumer.fundraising.privacy.ContributorPrivacySettingsActivity")

    val detail get() = Intent(context, _detail)
    val home get() = Intent(context, _home)
    val creation get() = Intent(context, _creation)
    val payment get() = Intent(context, _payment)
    val deeplink get() = Intent(context, _deeplink)
    val contribute get() = Intent(context, _contribute)
    val archive get() = Intent(context, _archive)
    val contributorPrivacySettings get() = Intent(context, _contributorPrivacySettings)

    companion object {
        // Holds the same string as the PAYMENT_INFO keys in the donations, gift card and gifts
        // routers, so an extra put under one of these keys can be read under any of them.
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val FUND_ID = "FUND_ID"
        const val FROM_DEEPLINK = "FROM_DEEPLINK"
        const val IS_CONTRIBUTOR = "IS_CONTRIBUTOR"
        const val FUND_COLOR = "FUND_COLOR"
        const val REFRESH = "REFRESH"
        const val EXTRA_EDIT_PRIVACY = "extra_edit_privacy"
        const val EXTRA_EDIT_FUND = "extra_edit_fund"
    }
}
