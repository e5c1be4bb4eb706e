/*
 * Shows a bottom sheet with the details of one invite: the contact, the reward amount, the
 * progress of each promo step and the action buttons. Callers go through the companion's show,
 * which stores the item as a serializable argument. onCreateView reads it back, and updateUI fills
 * the whole binding in one pass. Button visibility comes from the reward status and the contact's
 * hasRalvivel flag, and the margin changes later read those visibilities. Each click handler logs
 * an analytics event before it navigates, shares or opens the invite menu.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager

import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ShareUtils
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.databinding.FragmentInviteDetailsBinding
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.InvitesMenuFragment
import com.ralvivel.consumer.invites.main.friends.list.InvitesItem
import com.ralvivel.consumer.invites.model.UiPromoStep
import com.ralvivel.consumer.invites.model.UiPromoStepStatus
import com.ralvivel.consumer.invites.model.UiPromoStepType
import com.ralvivel.consumer.invites.utils.getAmountColor
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoMatchStatus
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App

import javax.inject.Inject

class InviteDetailsFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set by the component built in onAttach. Because it is lateinit, reading it before injection
     * throws.
     */
    @Inject
    lateinit var analytics: InvitesAnalytics

    @Inject
    lateinit var userPaymentNavigator: UserPaymentNavigator

    /**
     * Inflated on first access through the fragment's layoutInflater, with no locking. The same
     * binding object is kept for the fragment's lifetime and returned from every onCreateView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentInviteDetailsBinding.inflate(layoutInflater) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the invites component from the application's appComponent and injects both
        // lateinit fields. The click handlers rely on these fields, so injection has to finish
        // before any handler can run.
        DaggerInvitesComponent
            .factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the child fragment manager, the same manager clickInviteAgain shows
        // InvitesMenuFragment on. With this fragment as lifecycle owner, results are delivered
        // only while it is at least started.
        childFragmentManager.setFragmentResultListener(
            "RESULT_INVITES",
            this,
        ) { _, result ->
            if (result.getBoolean("RESULT_SHARED", false)) {
                // A missing RESULT_SHARED key reads as false, so only an explicit true shows the
                // success toast.
                Toast
                    .makeText(
                        requireContext(),
                        getString(R.string.invites_shared_success),
                        Toast.LENGTH_LONG,
                    ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // If the argument lookup gives null, updateUI is skipped and the inflated layout is
        // returned unfilled.
        requireArguments()
            .getSerializableSafe(ARG_INVITES_ITEM, InvitesItem::class.java)
            ?.let { invite: InvitesItem ->
                updateUI(binding, invite)
            }
        return binding.root
    }

    private fun updateUI(
        binding: FragmentInviteDetailsBinding,
        invitesItem: InvitesItem,
    ) {
        // A null contact or null field becomes an empty string, so the branch below only has to
        // test emptiness.
        val displayName: String = invitesItem.contact?.localName ?: ""
        val subtitle: String = invitesItem.contact?.phone ?: ""
        when {
            // For a named contact with no phone, subtitle is "" and is hidden. A contact with a
            // phone shows it under the name, and the image falls back to the rounded user
            // placeholder.
            displayName.isNotEmpty() -> {
                binding.title.text = displayName
                binding.subtitle.text = subtitle
                binding.subtitle.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
                binding.image.loadImage(
                    url = invitesItem.contact?.getImage(),
                    placeholder = R.drawable.ic_user_48,
                    roundedImage = true,
                )
            }
            else -> {
                // Without a local name the phone is not shown even when present, and the image
                // view keeps its layout default.
                binding.title.text = getString(R.string.generic_unknown_number)
                binding.subtitle.setGone()
            }
        }

        // A missing reward reads as 0 units of EUR, so the label still shows a zero amount rather
        // than staying blank.
        binding.amount.text =
            Money(
                invitesItem.reward?.amountUnit ?: 0,
                invitesItem.reward?.currency ?: "EUR",
            ).toStringWithDecimalsIfAny()
        // The possibly null reward is passed straight to getAmountColor, which is an extension on
        // the nullable type.
        binding.amount.setTextColor(invitesItem.reward.getAmountColor(requireContext()))

        binding.genericLearnMore.setOnClickListener {
            clickLearnMore(invitesItem)
        }

        binding.genericLearnMore.visibility =
            when {
                // Shown for a finished match that paid nothing, or an expired one whose contact
                // lacks Ralvivel. A null contact or null hasRalvivel also counts here, since only
                // true excludes it.
                invitesItem.reward?.status == PromoMatchStatus.DONE &&
                    invitesItem.reward?.amountUnit == 0L -> View.VISIBLE

                invitesItem.reward?.status == PromoMatchStatus.EXPIRED &&
                    invitesItem.contact?.hasRalvivel != true -> View.VISIBLE

                else -> View.GONE
            }

        binding.buttonPayOrRequestTitle.setOnClickListener {
            clickPay(invitesItem.contact)
        }

        // Pay or request is offered only when hasRalvivel is exactly true. A null contact or a
        // null flag hides it.
        binding.buttonPayOrRequestTitle.visibility =
            when (invitesItem.contact?.hasRalvivel) {
                true -> View.VISIBLE
                else -> View.GONE
            }

        binding.invitesDetailsBtnSendAgain.setOnClickListener {
            clickInviteAgain()
        }

        binding.invitesDetailsBtnSendAgain.visibility =
            when {
                // Unlike learn-more, this needs hasRalvivel to be exactly false, so a null contact
                // keeps send-again hidden.
                invitesItem.reward?.status == PromoMatchStatus.EXPIRED &&
                    invitesItem.contact?.hasRalvivel == false -> View.VISIBLE
                else -> View.GONE
            }

        binding.invitesDetailsBtnSendReminder.setOnClickListener {
            clickSendReminder(invitesItem)
        }

        binding.invitesDetailsBtnSendReminder.visibility =
            when {
                // Needs a pending reward, a non-empty sharingMessage to share and a contact. For
                // example, a pending reward with an empty message keeps the reminder hidden.
                invitesItem.reward?.status == PromoMatchStatus.PENDING &&
                    invitesItem.sharingMessage.isNotEmpty() &&
                    invitesItem.contact != null -> View.VISIBLE
                else -> View.GONE
            }

        // These checks read the visibilities set above, so they must stay after those assignments.
        // They only ever change margins, never reset them.
        if (binding.genericLearnMore.visibility != View.VISIBLE) {
            // Without the learn-more button, shrink the top margin of the first button row
            val params: ViewGroup.MarginLayoutParams =
                binding.btnLayout1.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = resources.getDimensionPixelSize(R.dimen.spacing_2)
            // Assigning the params back makes the view request a layout pass with the new margin.
            binding.btnLayout1.layoutParams = params
        }

        if (binding.invitesDetailsBtnSendAgain.visibility != View.VISIBLE) {
            // Send-again hidden: the reminder button gets the full start margin
            val params: ViewGroup.MarginLayoutParams =
                binding.invitesDetailsBtnSendReminder.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            binding.invitesDetailsBtnSendReminder.layoutParams = params
        }

        if (binding.invitesDetailsBtnSendReminder.visibility != View.VISIBLE) {
            // Reminder hidden: the send-again button gets the full end margin
            val params: ViewGroup.MarginLayoutParams =
                binding.invitesDetailsBtnSendAgain.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            binding.invitesDetailsBtnSendAgain.layoutParams = params
        }

        // A row is touched only if the steps map has that key; otherwise it keeps its layout
        // state. show gets false for NOT_REQUIRED steps and true for every other status.
        invitesItem.steps[UiPromoStepType.PROMOCODE_USED]?.let {
            binding.statusPromoCode
                .setPromoStep(it)
                .show(it.status != UiPromoStepStatus.NOT_REQUIRED)
        }

        invitesItem.steps[UiPromoStepType.SIGNUP_COMPLETED]?.let {
            binding.statusSignupCompleted
                .setPromoStep(
                    it,
                ).show(it.status != UiPromoStepStatus.NOT_REQUIRED)
        }

        invitesItem.steps[UiPromoStepType.BUDGET_SET]?.let {
            binding.statusBudgetSet
                .setPromoStep(
                    it,
                ).show(it.status != UiPromoStepStatus.NOT_REQUIRED)
        }

        invitesItem.steps[UiPromoStepType.TRANSACTION_COMPLETED]?.let {
            binding.statusTransactionCompleted
                .setPromoStep(
                    it,
                ).show(it.status != UiPromoStepStatus.NOT_REQUIRED)
        }
        // Ties the disclaimer to the transaction-completed row, so it must run after that row's
        // visibility is set above.
        binding.invitePromoMatchStatusDisclaimer.visibility =
            if (binding.statusTransactionCompleted.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Applies the status styling first, then the text, and returns the same TextView so show can
     * be chained. A NOT_REQUIRED status falls to the empty branch, so only the text changes.
     */
    private fun TextView.setPromoStep(promoStep: UiPromoStep): TextView =
        apply {
            when (promoStep.status) {
                UiPromoStepStatus.PENDING -> {
                    pendingStatus()
                }

                UiPromoStepStatus.EXPIRED -> {
                    errorStatus()
                }

                UiPromoStepStatus.DONE -> {
                    doneStatus()
                }

                else -> {}
            }
            text = promoStep.longDescription
        }

    /**
     * Missing contact fields become empty strings in PaymentData, and the whole contact, possibly
     * null, travels as dataObject.
     */
    private fun clickPay(contact: Contact?) {
        analytics.payOrRequestClicked()
        val paymentInfo =
            PaymentInfo(
                type = PaymentType.Contact,
                options = PaymentOptions(),
                data =
                    PaymentData(
                        id = contact?.ralvivelId ?: "",
                        title = contact?.localName ?: "",
                        description = contact?.phone ?: "",
                        image = contact?.getImage(),
                        dataObject = contact,
                    ),
            )
        val intent = userPaymentNavigator.getPaymentIntent(paymentInfo)
        startActivity(intent)
        // Dismissing after startActivity closes the sheet behind the payment screen.
        dismiss()
    }

    private fun clickSendReminder(invitesItem: InvitesItem) {
        // run makes the context both the ShareUtils constructor argument and the context
        // parameter. The analytics event fires before the chooser opens.
        requireContext().run {
            analytics.sendReminderClicked()
            ShareUtils(this).shareTextChooser(
                context = this,
                text = invitesItem.sharingMessage,
            )
        }
    }

    private fun clickInviteAgain() {
        analytics.inviteAgainClicked()
        // Showing the menu on childFragmentManager routes its results to the listener registered
        // in onCreate.
        InvitesMenuFragment.show(childFragmentManager)
    }

    private fun clickLearnMore(invitesItem: InvitesItem) {
        analytics.learnMoreClicked()
        // The long value put under UID depends only on whether invitesItem.id is null. The intent
        // is then started directly.
        junction.faqRouter.detail.also {
            it.putExtra(
                (
                    "UID"
                ),
                if (invitesItem.id != null) 14270336926877L else 12163253925917L,
            )
            startActivity(it)
        }
    }

    /**
     * Done rows get the check icon in the left compound slot, tinted with the confirm color, plus
     * semibold text.
     */
    private fun TextView.doneStatus() {
        setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_check_done_16,
                null,
            ),
            null,
            null,
            null,
        )
        // TextViewCompat applies the tint list through one call whatever the platform level.
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ContextCompat.getColorStateList(requireContext(), R.color.icn_over_confirm),
        )
        // The text appearance is applied before setTextColor, so the explicit title color wins
        // over any color in the style.
        setTextAppearance(R.style.TextAppearance_App_Body_SemiBold_SM)
        setTextColor(
            ContextCompat.getColor(
                context,
                R.color.txt_copy_title,
            ),
        )
    }

    /**
     * Expired rows mirror doneStatus but use the close icon with the alert tint.
     */
    private fun TextView.errorStatus() {
        setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_x_close_16,
                null,
            ),
            null,
            null,
            null,
        )
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ContextCompat.getColorStateList(requireContext(), R.color.icn_over_alert),
        )
        setTextAppearance(R.style.TextAppearance_App_Body_SemiBold_SM)
        setTextColor(
            ContextCompat.getColor(
                context,
                R.color.txt_copy_title,
            ),
        )
    }

    /**
     * Pending rows use the clock icon, the enabled tint and regular weight. No explicit text color
     * is set here, unlike the done and expired styles.
     */
    private fun TextView.pendingStatus() {
        setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_clock_item_16,
                null,
            ),
            null,
            null,
            null,
        )
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ContextCompat.getColorStateList(requireContext(), R.color.icn_over_enabled),
        )
        setTextAppearance(R.style.TextAppearance_App_Body_Regular_SM)
    }

    companion object {
        /**
         * Serves both as the transaction tag and as the lookup key that guards against a second
         * sheet.
         */
        private const val TAG = "InviteDetailsFragment"
        const val ARG_INVITES_ITEM = "invites_item"

        /**
         * Private, so every caller goes through show and its duplicate check.
         */
        private fun newInstance(invitesItem: InvitesItem) =
            InviteDetailsFragment().also {
                it.arguments =
                    Bundle().serializable(ARG_INVITES_ITEM to invitesItem)
            }

        fun show(
            fragmentManager: FragmentManager,
            item: InvitesItem,
        ) {
            // If a sheet with this tag is already in the manager, the call does nothing and the
            // new item is dropped. This happens, for example, when the user taps twice quickly.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(item).show(
                    fragmentManager,
                    TAG,
                )
            }
        }
    }
}
