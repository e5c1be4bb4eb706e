/*
 * Shows a list of IBAN entries in a RecyclerView. Each row either offers a radio button to pick
 * that IBAN, or a button that passes the entry to the verify callback with a VerificationStatus.
 * Dependencies are injected in onAttach, before onViewCreated reads the current profile from
 * profileRepository and builds the adapter around it. The adapter's selection goes to the
 * fragment's own lambda, which decides between the warning dialog and reporting the choice and
 * closing at once. Verify requests pass through unchanged.
 */
package com.ralvivel.customer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.views.button.PrimaryButton
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.BottomSheetDialogFragmentIbanListBinding
import com.ralvivel.customer.utils.toProfileMeResponse
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject

/**
 * Bottom sheet listing the user's IBANs. Picking one either calls onIbanSelected and closes the
 * sheet at once, or first asks for confirmation when showConfirmation is true. The list and the
 * callbacks are held only in this instance; a copy the system recreates starts with these empty
 * defaults, so it closes.
 */
class IbanListBottomSheetDialogFragment(
    private val ibanList: List<MultiIbanResponse> = emptyList(),
    private val showConfirmation: Boolean = true,
    private val onIbanSelected: (MultiIbanResponse) -> Unit = { },
    private val verify: (MultiIbanResponse, VerificationStatus) -> Unit = { _, _ -> },
    private val preselectedItem: MultiIbanResponse? = null,
    private val isFromBudgetActivity: Boolean = false,
) : BottomSheetDialogFragment() {

    // Filled in onAttach. It must be set before onViewCreated reads profileState.
    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val binding: BottomSheetDialogFragmentIbanListBinding by viewBinding(BottomSheetDialogFragmentIbanListBinding::bind)

    // Injection runs here so the injected fields are ready before any view callback uses them.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_dialog_fragment_iban_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the fragment was recreated, and its constructor arguments are
        // back to the empty defaults, so the sheet closes.
        if (savedInstanceState != null) dismiss()
        // The adapter needs the profile to check account status and required actions. Without one,
        // the sheet closes and returns before anything is bound.
        val profile = profileRepository.profileState.value?.toProfileMeResponse() ?: run {
            dismiss()
            return
        }

        // The row-selection lambda is wrapped here so the fragment decides between asking for
        // confirmation and closing. The verify lambda is handed through as is.
        val adapter = IbanAdapter(
            ibanList,
            profile,
            onIbanSelected = { model ->
                if (showConfirmation) {
                    showChangeWarning(model)
                } else {
                    onIbanSelected(model)
                    dismiss()
                }
            },
            verify = { model, verificationStatus ->
                verify.invoke(model, verificationStatus)
            },
            preselectedItem = this.preselectedItem, // Pass the preselected item
            showConfirmation,
            isFromBudgetActivity,
        )

        // Fixed size fits here because the list is passed once at construction and never changes
        // afterwards.
        binding.rvIban.apply {
            this.adapter = adapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The subtitle text depends on whether the sheet was opened from the budget flow.
        binding.ibanSelectPopupSubtitle.text =
            getString(
                if (isFromBudgetActivity) com.ralvivel.consumer.resources.R.string.multi_iban_topup_disclaimer_header_title
                else com.ralvivel.consumer.resources.R.string.iban_select_popup_subtitle,
            )


        // The cast relies on the LinearLayoutManager assigned above, so this block must stay after
        // it.
        with(binding.rvIban) {
            addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation))
        }
    }

    // The message embeds the IBAN text, or an empty string when it is null. Confirm reports the
    // choice and closes both the alert and the sheet. "Not now" closes only the alert, so another
    // row can be picked.
    private fun showChangeWarning(iban: MultiIbanResponse) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(com.ralvivel.consumer.resources.R.string.error_generic_title))
            .setMessage(getString(com.ralvivel.consumer.resources.R.string.multi_iban_select_iban_alert_message, iban.iban ?: ""))
            .setPositiveButton(com.ralvivel.consumer.resources.R.string.generic_confirm) { dialog, _ ->
                onIbanSelected(iban)
                dialog.dismiss()
                this.dismiss()
            }
            .setNegativeButton(com.ralvivel.consumer.resources.R.string.generic_not_now) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    // Decides per row whether to show a selectable radio button or an action button. Selection and
    // verify requests go back through the callbacks passed in.
    class IbanAdapter(
        private val dataSet: List<MultiIbanResponse>,
        private val profile: ProfileMeResponse,
        private val onIbanSelected: (MultiIbanResponse) -> Unit,
        private val verify: (MultiIbanResponse, VerificationStatus) -> Unit,
        private val preselectedItem: MultiIbanResponse?,
        private val showConfirmation: Boolean,
        private val isFromBudgetActivity: Boolean,
    ) : RecyclerView.Adapter<IbanAdapter.ViewHolder>() {

        /**
         * Row position recorded whenever a row is chosen; -1 before any choice.
         */
        private var selectedPosition: Int = -1

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.bottom_sheet_dialog_fragment_iban_list_item, viewGroup, false),
            )
        }

        /**
         * Checks run in order and the first match returns early: a pending mandate with a URL,
         * then an account in activation needing a mandate signature, then a pending incoming
         * transfer with a settlement date. Otherwise the row shows the radio. For example, an
         * active IBAN in the budget flow with account status ACTIVATION and "sign_mandate"
         * required shows the sign button.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val model = dataSet[position]

            // The listener is removed first so setting isChecked on a recycled holder does not
            // fire the previous row's listener with the old model.
            viewHolder.radio.setOnCheckedChangeListener(null)
            // The radio is checked only when this model equals preselectedItem under ==.
            viewHolder.radio.isChecked = model == preselectedItem

            viewHolder.iban.text = model.iban
            viewHolder.bank.text = model.bank

            // The first mandate with status PENDING is used. Its pre-signed URL must be non-empty,
            // and this case applies only in the budget flow.
            with(model.mandates?.data?.firstOrNull { it.status == "PENDING" }?.preSignedUrl?.url) {
                if (this.isNotNullOrEmpty() && isFromBudgetActivity) {
                    viewHolder.signMandate.setVisible()
                    viewHolder.radio.setGone()
                    viewHolder.signMandate.text = viewHolder.signMandate.context.getString(com.ralvivel.consumer.resources.R.string.profile_sign_button)
                    viewHolder.signMandate.setOnClickListenerThrottle {
                        verify.invoke(model, VerificationStatus.SIGN_MANDATES)
                    }
                    // Returning skips the radio setup, so this row cannot be selected.
                    return
                }
            }

            // All four conditions must hold: account status ACTIVATION, "sign_mandate" among the
            // required actions, an active IBAN, and the budget flow.
            if (profile.account?.status == "ACTIVATION" && profile.requiredActions.any { it == "sign_mandate" } && model.active && isFromBudgetActivity) {
                viewHolder.signMandate.setVisible()
                viewHolder.radio.setGone()
                viewHolder.signMandate.text = viewHolder.signMandate.context.getString(com.ralvivel.consumer.resources.R.string.multi_iban_sign_mandate_button_title)
                viewHolder.signMandate.setOnClickListenerThrottle {
                    verify.invoke(model, VerificationStatus.SIGN_MANDATES)
                }
                return
            }

            // This case needs the first INCOMING_TRANSFER verification to carry a settlement date.
            // Unlike the two cases above, it does not depend on the budget flow.
            if (model.pendingVerifications?.data?.firstOrNull {
                    it.type == "INCOMING_TRANSFER"
                }?.type == "INCOMING_TRANSFER"
                && model.pendingVerifications?.data?.firstOrNull {
                    it.type == "INCOMING_TRANSFER"
                }?.payload?.settlementDate != null
            ) {
                viewHolder.signMandate.setVisible()
                viewHolder.radio.setGone()
                viewHolder.signMandate.text = viewHolder.signMandate.context.getString(com.ralvivel.consumer.resources.R.string.multi_iban_verify_button_title)
                viewHolder.signMandate.setOnClickListenerThrottle {
                    verify.invoke(model, VerificationStatus.INSERT_IBAN_TRANSFER)
                }
                return
            }

            // Visibility is restored because a recycled holder may have had the radio hidden by an
            // earlier action-button bind.
            viewHolder.radio.setVisible()
            viewHolder.signMandate.setGone()

            // Tapping the IBAN, bank or title text selects the row the same way a radio change
            // does.
            viewHolder.iban.setOnClickListenerThrottle {
                selectedPosition = position
                onIbanSelected(model)
            }
            viewHolder.bank.setOnClickListenerThrottle {
                selectedPosition = position
                onIbanSelected(model)
            }
            viewHolder.title.setOnClickListenerThrottle {
                selectedPosition = position
                onIbanSelected(model)
            }

            // Without confirmation, every check change reports the row. With confirmation, only a
            // press on an inactive entry reports it, and the radio is unchecked again while the
            // dialog asks.
            viewHolder.radio.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!showConfirmation) {
                    selectedPosition = position
                    onIbanSelected(model)
                    return@setOnCheckedChangeListener
                }
                // isPressed is true only for a user touch, so checks set in code, such as the one
                // during binding, are ignored.
                if (!model.active && buttonView.isPressed) {
                    viewHolder.radio.isChecked = false
                    onIbanSelected(model)
                }
            }
        }

        override fun getItemCount() = dataSet.size

        /**
         * Views are looked up once per holder and then reused on every bind.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iban: TextView = view.findViewById(R.id.tvIban)
            val bank: TextView = view.findViewById(R.id.tvBank)
            val title: TextView = view.findViewById(R.id.generic_iban)
            val radio: RadioButton = view.findViewById(R.id.rbSelect)
            val signMandate: PrimaryButton = view.findViewById(R.id.multi_iban_verify_button_title)
        }
    }
}
