/*
 * Builds navigation targets for the main area of the app and shows its bottom sheets. Activity
 * classes come from getActivityClassFor with a class name string once, when the router is
 * constructed, and each Intent getter wraps one in a new Intent on the stored context. Fragment
 * getters call getFragmentClassFor on every read and cast the result to the expected fragment
 * type. Each show method first asks the FragmentManager for a fragment tagged with the sheet's
 * class simple name and does nothing if one is found. The fidelity cards sheet is instead reached
 * by reflection on its companion object, and the companion holds the keys the screens share.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.models.profile.ProfileActivationState
import java.lang.reflect.Method

class MainRouter(private val context: Context) : Route() {

    /**
     * Evaluated once, in the constructor, so both Intent getters reuse these class objects instead
     * of looking them up on each read.
     */
    private val _root: Class<*> = getActivityClassFor("com.ralvivel.consumer.main.presentation.root.RootActivity")
    private val _discoverWelfare: Class<*> = getActivityClassFor("com.ralvivel.consumer.main.presentation.welfare.DiscoverWelfareActivity")

    /**
     * A getter, not a stored value, so every read creates a fresh Intent and extras added by one
     * caller never appear on the next read.
     */
    val root get() = Intent(context, _root)
    val discoverWelfare get() = Intent(context, _discoverWelfare)
    /**
     * Every read calls getFragmentClassFor again, and the unchecked as cast means a result of
     * another type fails here, at the read site, not at construction.
     */
    val qrReader get() = (getFragmentClassFor("com.ralvivel.consumer.main.presentation.qrcode.QrCodeFragment") as Fragment)
    val activation get() = (getFragmentClassFor("com.ralvivel.consumer.main.presentation.dialogs.activation.ActivationStateFragment") as BottomSheetDialogFragment)
    val hotpHelp get() = (getFragmentClassFor("com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineHelpDialogFragment") as BottomSheetDialogFragment)
    val exportTransactionBottomSheet get() = (getFragmentClassFor("com.ralvivel.consumer.main.presentation.dialogs.export_transaction.ExportTransactionsFeedbackBottomSheetFragment") as BottomSheetDialogFragment)
    val bnplOnboardingBottomSheet get() = (getFragmentClassFor("com.ralvivel.consumer.bnpl.presentation.onboarding.BnplOnboardingBottomSheet") as BottomSheetDialogFragment)
    val satistagOnboardingBottomSheet get() = (getFragmentClassFor("com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding.SatistagOnboardingBottomSheetFragment") as BottomSheetDialogFragment)
    val autoRecoveryBottomSheet get() = (getFragmentClassFor("com.ralvivel.consumer.main.presentation.dialogs.autorecovery.AutoRecoveryIdentityBottomSheet") as BottomSheetDialogFragment)


    fun showActivationBottomSheet(
        fragmentManager: FragmentManager,
        activationState: ProfileActivationState,
        isCancelable: Boolean = true
    ) {
        // activation is read twice in this method, here for its runtime class name and below to
        // show it, each read going through the getter; the tag is the runtime simple name, not a
        // fixed string.
        val classSimpleName = activation::class.simpleName

        // If a fragment with this tag is already known to the manager, nothing happens, which
        // keeps repeated calls from stacking copies of the sheet.
        if (fragmentManager.findFragmentByTag(classSimpleName) == null) {
            activation.apply {
                // Arguments are set before show so the sheet can read them once created;
                // isCancelable is only passed along as a bundle flag under ARG_CANCELABLE and is
                // not applied to the dialog here.
                arguments = Bundle().serializable(ARG_ACTIVATION_STATE to activationState)
                    .boolean(ARG_CANCELABLE to isCancelable)
            }.show(fragmentManager, classSimpleName)
        }
    }

    fun showBnplOnboardingBottomSheet(fragmentManager: FragmentManager, maxSpendForBnpl: String) {
        val classSimpleName = bnplOnboardingBottomSheet::class.simpleName

        if (fragmentManager.findFragmentByTag(classSimpleName) == null) {
            bnplOnboardingBottomSheet.apply {
                // bundleOf stores the amount string under ARG_MAX_SPEND as given; no parsing or
                // formatting happens in the router.
                arguments = bundleOf(ARG_MAX_SPEND to maxSpendForBnpl)
            }.show(fragmentManager, classSimpleName)
        }
    }

    fun showSatistagOnboardingBottomSheet(fragmentManager: FragmentManager) {
        val classSimpleName = satistagOnboardingBottomSheet::class.simpleName

        if (fragmentManager.findFragmentByTag(classSimpleName) == null) {
            satistagOnboardingBottomSheet.show(fragmentManager, classSimpleName)
        }
    }

    fun showHotpHelpBottomSheet(fragmentManager: FragmentManager) {
        val classSimpleName = hotpHelp::class.simpleName

        if (fragmentManager.findFragmentByTag(classSimpleName) == null) {
            hotpHelp.show(fragmentManager, classSimpleName)
        }
    }

    fun showAutoRecoveryBottomSheet(
        fragmentManager: FragmentManager,
        reason: String? = null,
        isCancelable: Boolean = true
    ) {
        val classSimpleName = autoRecoveryBottomSheet::class.simpleName

        if (fragmentManager.findFragmentByTag(classSimpleName) == null) {
            autoRecoveryBottomSheet.apply {
                // reason may be null, as it is by default; it is still handed to the string helper
                // under ARG_REASON_TO_SHOW.
                arguments = Bundle().string(ARG_REASON_TO_SHOW to reason)
                    .boolean(ARG_CANCELABLE to isCancelable)
            }.show(fragmentManager, classSimpleName)
        }
    }

    fun showFidelityCardsBottomSheet(
        fragmentManager: FragmentManager,
        expandCard: (Any) -> Unit = {}
    ) {
        // Named only by a string, so this router compiles without a reference to that class; the
        // duplicate check below uses a literal tag and matches only if the sheet is added under
        // exactly that tag.
        val fragmentClassName =
            "com.ralvivel.consumer.main.presentation.qrcode.offline.FidelityCardsBottomSheetFragment"

        if (fragmentManager.findFragmentByTag("FidelityCardsBottomSheetFragment") == null) {
            // The fragment is looked up by name and shown through its Companion's show method
            try {
                val fragmentClass = Class.forName(fragmentClassName)
                // A Kotlin companion object is exposed as a static field named Companion on the
                // outer class, so get(null) reads it without an instance.
                val companionObject =
                    fragmentClass.getDeclaredField("Companion").get(null)

                val companionClass = companionObject::class.java
                // getDeclaredMethod matches parameter types exactly, so the companion must declare
                // show(FragmentManager, Function1); the (Any) -> Unit lambda is a Function1 at
                // runtime.
                val showMethod: Method = companionClass.getDeclaredMethod(
                    "show",
                    FragmentManager::class.java,
                    Function1::class.java
                )

                showMethod.invoke(
                    companionObject,
                    fragmentManager, expandCard
                )
            } catch (e: Exception) {
                // Any exception, from a missing class, field or method or thrown inside show and
                // wrapped in InvocationTargetException, is only printed, and no sheet appears.
                e.printStackTrace()
            }
        }
    }

    /**
     * Keys for bundles, intent extras and fragment results; some values differ from their names,
     * so writers and readers must both use the constants, never a spelled-out name.
     */
    companion object {
        const val ARG_DESTINATION = "ARG_DESTINATION"
        const val ARG_DESTINATION_PARAMS = "ARG_DESTINATION_PARAMS"
        const val ARG_STORE = "ARG_STORE"
        const val ARG_QR_TAB = "ARG_QR_TAB"
        const val ARG_QR_TYPE = "ARG_QR_TYPE"
        const val ARG_QR_CODE = "ARG_QR_CODE"
        const val ARG_QR_POSITION = "ARG_QR_POSITION"
        const val ARG_TAKE_PHOTO = "TAKE_PHOTO"
        const val ARG_PAGE = "ARG_PAGE"
        const val KEY_SCANNER_RESULT = "KEY_SCANNER_RESULT"
        const val ARG_EXPORT_TRANSACTION_ID = "ARG_EXPORT_TRANSACTION_ID"
        const val ARG_EXPORT_AVERAGE_BALANCE_ID = "ARG_EXPORT_AVERAGE_BALANCE_ID"
        const val ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID = "ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID"
        const val ARG_ACTIVATION_STATE = "ACTIVATION_STATE_ARG"
        const val ARG_CANCELABLE = "ARG_CANCELABLE"
        const val ARG_DIALOG_DISMISSED = "DIALOG_DISMISSED"
        const val KEY_ACTIVATION_RESULT = "KEY_ACTIVATION_RESULT"
        const val ARG_REASON_TO_SHOW = "REASON_TO_SHOW"
        const val ARG_MAX_SPEND = "arg_max_spend"
        const val REQUEST_KEY_BNPL_START_SHOPPING = "bnpl_start_shopping"
        const val REQUEST_KEY_BNPL_LEARN_MORE = "bnpl_learn_more"
        const val REQUEST_KEY_BNPL_DISMISSED = "bnpl_dismissed"
        const val KEY_EXTRA_BUNDLE = "KEY_EXTRA_BUNDLE"
    }
}
