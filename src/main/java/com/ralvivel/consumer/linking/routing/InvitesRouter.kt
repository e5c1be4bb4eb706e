/*
 * Builds navigation targets for the invites feature by class name through Route: Intents for two
 * activities, fragment objects for the home screen and the bottom sheet, and string keys shared
 * with those screens.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InvitesRouter(private val context: Context) : Route() {

    val home: Fragment
        get() = getFragmentClassFor("com.ralvivel.consumer.invites.presentation.main.InvitesFragment") as Fragment

    /**
     * This class is resolved once, when the router is constructed. The deeplink getter wraps it in
     * a new Intent on every read.
     */
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.invites.InvitesLinkHandlerActivity")

    val deeplink: Intent
        get() = Intent(context, _deeplink)

    /**
     * The property is declared as Fragment, but the result must be a BottomSheetDialogFragment or
     * the cast throws.
     */
    val inviteBottomSheet: Fragment
        get() = getFragmentClassFor("com.ralvivel.consumer.invites.main.bottomsheet.InviteBottomSheetFragment") as BottomSheetDialogFragment

    private val _inviteActivity = getActivityClassFor("com.ralvivel.consumer.invites.main.InviteActivity")

    val inviteActivity: Intent
        get() = Intent(context, _inviteActivity)

    companion object {
        const val ATR_INVITE_SHOPS = "inviteShops"
        const val ATR_INVITE_FRIENDS = "inviteFriends"

        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"
        const val CUSTOM_BOTTOM_SHEET_RESULT_KEY = "InviteBottomSheetKey"

        const val PARAM_MODE = "mode"
        const val ARG_TRACK = "track"
    }


}
