/*
 * Shows a bottom sheet that lists each underage consumer from the serialized request list as a
 * centered row, with the name in semibold followed by the phone number in parentheses. newInstance
 * stores the list in the arguments, and onCreateView reads it back to build the rows and wire two
 * buttons. The accept button launches the terms-signing intent with the list passed through
 * UnderageUtils.filterByActiveUnderage, and the result callback dismisses the sheet on RESULT_OK.
 * The learn-more button opens UnderageLearnMoreActivity with the unfiltered list and dismisses at
 * once. The injected fields are filled in onAttach, before the view is built.
 */
package com.ralvivel.customer.underage

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.databinding.FragmentSignForUnderageBottomSheetBinding
import java.io.Serializable
import javax.inject.Inject

/**
 * Bottom sheet listing the consumers in the request list. onDismissListener runs after every
 * dismissal, including the ones this class triggers itself. The listener is held only in this
 * instance; a copy the system recreates starts with this no-op default, so it closes.
 */
class SignForUnderageBottomSheetFragment(
    private val onDismissListener: () -> Unit = { }
) : BaseBottomSheetDialogFragment() {

    // Created on first access and then reused, so a second onCreateView call gets the same views
    // back; NONE skips locking because only the main thread touches it.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSignForUnderageBottomSheetBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var underageAnalytics: UnderageAnalytics

    // Injection runs in onAttach, so underageAnalytics is set before the click listeners created
    // in onCreateView can fire.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dismiss is only requested here; the view below is still built and returned for this
        // pass.
        if (savedInstanceState != null) dismiss()
        // A missing or non-list value is caught by the safe casts below, which give no rows and
        // send no REQUEST_LIST extra with the terms intent.
        val requestList = requireArguments().getSerializable(REQUEST_LIST)

        binding.run {
            // The binding is reused, so rows from an earlier onCreateView call are cleared first
            // to avoid duplicates.
            underageContainer.removeAllViews()
            (requestList as? List<*>)?.map {
                (it as UnderageRequests).underageConsumer
            }?.forEach { underageConsumer ->
                underageConsumer?.run {
                    // Each element must be an UnderageRequests or the cast throws; elements whose
                    // underageConsumer is null are skipped without adding a row.
                    val textViewToAdd = TextView(requireContext())
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Adds a 4dp gap above each row.
                    layoutParams.setMargins(0, 4.dp, 0, 0)
                    textViewToAdd.setLayoutParams(layoutParams)
                    textViewToAdd.gravity = Gravity.CENTER
                    textViewToAdd.setTextAppearance(R.style.TextAppearance_App_Body_Regular_SM)
                    val statusText = SpannableStringBuilder()
                    val statusSpan = TextAppearanceSpan(
                        requireContext(),
                        R.style.TextAppearance_App_Body_SemiBold_SM
                    )
                    // The builder is fresh, so start is 0; for name "A" and surname "B" the span
                    // covers 0 to 3, and " (" + phoneNumber + ")" follows unstyled.
                    val start = statusText.length
                    statusText.append("$name $surname")
                    // SPAN_INCLUSIVE_EXCLUSIVE does not extend the span over text appended at its
                    // end, so the phone part keeps the regular appearance.
                    statusText.setSpan(
                        statusSpan,
                        start,
                        statusText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    statusText.append(" (" + phoneNumber + ")")
                    // Hands the view an immutable copy of the styled text.
                    textViewToAdd.text = SpannedString(statusText)
                    underageContainer.addView(textViewToAdd)
                }
            }

            underageGuardianApprovalIntroButtonAcceptTc.setOnClickListenerThrottle {
                underageAnalytics.acceptTermsConditions(UnderageAnalytics.BOTTOM_SHEET)
                // The intent from junction is changed in place by apply; the filtered list is
                // added only when requestList casts to a list.
                signTCLauncher.launch(
                    (requireActivity() as BaseActivity).junction.underage.signTcForUnderage.apply {
                        @Suppress("UNCHECKED_CAST")
                        (requestList as? List<UnderageRequests>)?.let {
                            putExtra(
                                REQUEST_LIST,
                                UnderageUtils(requireContext()).filterByActiveUnderage(it) as Serializable
                            )
                        }
                    }
                )
            }

            guardianSignDocumentBottomSheetLearnMoreButton.setOnClickListenerThrottle {
                Intent(requireContext(), UnderageLearnMoreActivity::class.java).apply {
                    // Unlike the accept path, this passes the list exactly as it came from the
                    // arguments.
                    putExtra(REQUEST_LIST, requestList)
                }.let(::startActivity)
                dismiss()
            }

        }

        return binding.root
    }

    // Opens the sheet fully expanded rather than at its peek height, so every row is visible
    // without dragging.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    // Registered when the fragment is constructed, as the Activity Result API requires
    // registration before the fragment is created; any result other than RESULT_OK leaves the
    // sheet open.
    private val signTCLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            dismiss()
        }
    }

    companion object {
        const val REQUEST_LIST = "REQUEST_LIST"
        private const val TAG = "GUARDIAN"

        /**
         * bundleOf stores the list as a Serializable, so the runtime list must be serializable or
         * bundleOf throws.
         */
        fun newInstance(
            requestList: List<UnderageRequests>,
            onDismissListener: () -> Unit,
        ) = SignForUnderageBottomSheetFragment(onDismissListener).apply {
            arguments = bundleOf(
                REQUEST_LIST to requestList,
            )
        }

        fun show(
            fragmentManager: FragmentManager,
            list: List<UnderageRequests>,
            onDismissListener: () -> Unit,
        ) {
            // TAG is the tag the fragment manager files the sheet under.
            newInstance(list, onDismissListener).show(fragmentManager, TAG)
        }
    }
}
