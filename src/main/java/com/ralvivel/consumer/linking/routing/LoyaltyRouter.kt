/*
 * Routes into the loyalty feature: Intents for its activities, fragment objects for three home
 * variants, and helpers that open five bottom sheets. Each show method gets its sheet from a
 * private getter backed by Route. It tags the sheet with its runtime class's simple name and shows
 * it only if the FragmentManager has no fragment under that tag, so repeated calls do not stack
 * copies. Arguments go in a Bundle under the companion keys. The discover and info sheets also
 * take callbacks through interfaces.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.shared.core.api.models.Origin

class LoyaltyRouter(
    private val context: Context
) : Route() {

    private val _home = getActivityClassFor("com.ralvivel.consumer.loyalty.LoyaltyActivity")

    val home: Intent
        get() = Intent(context, _home)

    /**
     * Each read of these fragment getters calls getFragmentClassFor again and casts the result,
     * which throws if it is not a Fragment.
     */
    val homeEnabledLegacy: Fragment
        get() = getFragmentClassFor("com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserFragmentLegacy") as Fragment


    val homeEligible: Fragment
        get() = getFragmentClassFor("com.ralvivel.consumer.loyalty.ui.eligible.LoyaltyEligibleUserFragment") as Fragment

    val homeEnabledModern: Fragment
        get() = getFragmentClassFor("com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserFragmentModern") as Fragment

    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.loyalty.LoyaltyLinkHandlerActivity")

    val deeplink: Intent
        get() = Intent(context, _deeplink)

    private val _allTransactions =
        getActivityClassFor("com.ralvivel.consumer.loyalty.transactions.LoyaltyTransactionsActivity")

    val allTransactions: Intent
        get() = Intent(context, _allTransactions)

    /**
     * This is a getter, not a stored value, so each read asks Route again. Code that needs one
     * object must read it only once.
     */
    private val redeemNotAllowedBottomSheet: BottomSheetDialogFragment
        get() = getFragmentClassFor("com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyRedeemNotAllowedBottomSheet") as BottomSheetDialogFragment

    fun showRedeemNotAllowedBottomSheet(
        fragmentManager: FragmentManager,
    ) {
        // Because the tag comes from the runtime class, a single check covers the sheet no matter
        // which caller showed it.
        val tag = redeemNotAllowedBottomSheet::class.simpleName
        if (fragmentManager.findFragmentByTag(tag) == null) {
            redeemNotAllowedBottomSheet.show(
                fragmentManager,
                tag,
            )
        }
    }

    private val yourProgressBottomSheet: BottomSheetDialogFragment
        get() = getFragmentClassFor("com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyYourProgressBottomSheet") as BottomSheetDialogFragment

    fun showYourProgressBottomSheet(
        fragmentManager: FragmentManager,
        loyaltyLevelSequence: Int,
        points: String
    ) {
        val tag = yourProgressBottomSheet::class.simpleName
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // The arguments are set before show, so they are in place when the fragment is added:
            // loyaltyLevelSequence as an Int under LOYALTY_LEVEL and points as a String under
            // POINTS.
            yourProgressBottomSheet.apply {
                arguments = Bundle().apply {
                    putInt(LOYALTY_LEVEL, loyaltyLevelSequence)
                    putString(POINTS, points)
                }
            }.show(
                fragmentManager,
                tag,
            )
        }
    }

    private val notEnoughPointsBottomSheet: BottomSheetDialogFragment
        get() = getFragmentClassFor("com.ralvivel.consumer.loyalty.ui.bottomsheet.NotEnoughPointsBottomSheet") as BottomSheetDialogFragment

    fun showNotEnoughPointsBottomSheet(
        fragmentManager: FragmentManager,
        pointsToReach: String
    ) {
        val tag = notEnoughPointsBottomSheet::class.simpleName
        if (fragmentManager.findFragmentByTag(tag) == null) {
            notEnoughPointsBottomSheet.apply {
                arguments = Bundle().serializable(
                    POINTS_TO_REACH to pointsToReach
                )
            }.show(
                fragmentManager,
                tag,
            )
        }
    }

    private val discoverBottomSheet: BottomSheetDialogFragment
        get() = getFragmentClassFor("com.ralvivel.consumer.loyalty.ui.discover.DiscoverLoyaltyBottomSheet") as BottomSheetDialogFragment

    fun showDiscoverBottomSheet(
        fragmentManager: FragmentManager,
        onSignUpSucceeded: () -> Unit,
        onConditionsClicked: () -> Unit,
        origin: Origin? = null,
    ) {
        // Reading the getter once into this local means the callbacks, tag, arguments and show all
        // act on the same object. Reading the property at each use would call getFragmentClassFor
        // again every time.
        @Suppress("NAME_SHADOWING") val discoverBottomSheet = discoverBottomSheet

        (discoverBottomSheet as? DiscoverBottomSheetInterface)?.apply {
            this.onSignUpSucceeded = onSignUpSucceeded
            this.onConditionsClicked = onConditionsClicked
        }

        val tag = discoverBottomSheet::class.simpleName
        if (fragmentManager.findFragmentByTag(tag) == null) {
            discoverBottomSheet.apply {
                // origin goes to the serializable helper under FIREBASE_ORIGIN even when it is
                // null, which is the default.
                arguments = Bundle().serializable(
                    FIREBASE_ORIGIN to origin,
                )

            }.show(
                fragmentManager,
                tag,
            )
        }
    }


    private val infoBottomSheetFragment: BottomSheetDialogFragment
        get() = getFragmentClassFor("com.ralvivel.consumer.loyalty.ui.info.LoyaltyInfoBottomSheetFragment") as BottomSheetDialogFragment

    fun showInfoBottomSheetFragment(
        fragmentManager: FragmentManager,
        onSignUpSucceeded: () -> Unit,
        showButtonToSign: Boolean? = true
    ) {
        // This is the same single read as in showDiscoverBottomSheet, for the same reason.
        @Suppress("NAME_SHADOWING") val infoBottomSheetFragment = infoBottomSheetFragment

        (infoBottomSheetFragment as? InfoBottomSheetInterface)?.apply {
            this.onSignUpSucceeded = onSignUpSucceeded
            // A null showButtonToSign falls back to true, so omitting it and passing null both set
            // the flag to true; only an explicit false changes it.
            this.showButtonToSign = showButtonToSign ?: true
        }

        val tag = infoBottomSheetFragment::class.simpleName
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // Unlike the other sheets, this one gets no arguments Bundle; its settings arrive only
            // through the interface.
            infoBottomSheetFragment.show(
                fragmentManager,
                tag,
            )
        }
    }

    companion object {

        const val POINTS = "POINTS"
        const val LOYALTY_LEVEL = "LOYALTY_LEVEL"
        const val POINTS_TO_REACH = "POINTS_TO_REACH"
        const val FIREBASE_ORIGIN = "FIREBASE_ORIGIN"

        const val ORIGIN_PAGE = "ORIGIN_PAGE"
        const val SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"
    }
}
