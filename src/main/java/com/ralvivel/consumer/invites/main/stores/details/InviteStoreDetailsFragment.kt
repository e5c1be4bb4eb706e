/*
 * Shows a bottom sheet with the invite progress of one store, driven by a view model that takes
 * user actions and answers with a state stream and a separate event stream. onViewCreated
 * subscribes to both streams and then sends InitData. Loading shows the loader, Success fills the
 * views from a MatchingStore, and Error closes the sheet. setUpViews maps the store status to four
 * progress rows, each styled by one of three helpers, and decides what the buttons do. Opening the
 * full store page goes through the view model as GoToDetailStore and comes back as a
 * NavToStoreDetails event.
 */
package com.ralvivel.consumer.invites.main.stores.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.long
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.databinding.FragmentInviteStoreDetailsBinding
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.stores.details.models.InviteStoreDetailAction
import com.ralvivel.consumer.invites.main.stores.details.models.InviteStoreDetailEvent
import com.ralvivel.consumer.invites.main.stores.details.models.InviteStoreDetailState
import com.ralvivel.consumer.invites.main.stores.menu.InviteShopMenuBottomSheetFragment
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.stores.MatchingStore
import com.ralvivel.consumer.models.stores.MatchingStoreStatus
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import java.io.Serializable
import javax.inject.Inject

/**
 * Created only through the companion show method, which puts the store id into the arguments under
 * STORE_ID.
 */
class InviteStoreDetailsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set by the Dagger injection in onCreateView, so it is ready before any click handler such as
     * learnMore can use it.
     */
    @Inject
    lateinit var analytics: InvitesAnalytics

    /**
     * LazyThreadSafetyMode.NONE skips locking. The first access, in onCreateView, inflates the
     * layout, and every later state update reuses that same binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentInviteStoreDetailsBinding.inflate(layoutInflater) }
    /**
     * The factory gets the application, this fragment and the host's archExceptionHandler. The
     * cast requires the host activity to be a BaseActivity.
     */
    private val viewModel: InviteStoreDetailsViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            (requireActivity() as BaseActivity)::archExceptionHandler,
            InviteStoreDetailsViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before the view is returned, so analytics is available to every handler
        // wired up later.
        DaggerInvitesComponent.factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)

        return binding.root



    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both subscriptions are made before InitData is sent, so the state and events produced in
        // response already have a collector.
        collectFlowImmediate(viewModel.events, this::onEvent)
        collectFlowWithLifecycle(viewModel.state, this::onState)

        viewModel.onUser(InviteStoreDetailAction.InitData)
    }

    private fun onEvent(event: InviteStoreDetailEvent) {
        when (event) {
            is InviteStoreDetailEvent.NavToStoreDetails -> {
                // The intent from junction carries the store under "STORE", converted by
                // Store.fromStore. The result must implement Serializable or the cast throws.
                startActivity(
                    junction.store.details.putExtra(
                        "STORE",
                        Store.fromStore(event.store) as Serializable
                    )
                )
            }

        }
    }

    private fun onState(state: InviteStoreDetailState) {
        when (state) {
            is InviteStoreDetailState.Loading -> {
                // Loading only shows the loader and leaves any earlier content in place.
                binding.loader.setVisible()
            }

            is InviteStoreDetailState.Success -> {
                binding.loader.setGone()
                setUpViews(binding, state.data)

            }

            is InviteStoreDetailState.Error -> {
                binding.loader.setGone()
                // Error hides the loader and closes the sheet without showing a message.
                dismiss()

            }
        }
    }

    /**
     * Fills the header, the reward amount and the status rows. The four rows are always styled in
     * the order match, registration, first transaction, bonus.
     */
    private fun setUpViews(binding:FragmentInviteStoreDetailsBinding, item: MatchingStore) {
        binding.receiptLayout.setVisible()
        val shopName = item.shopName ?: ""
        var shopDescription = ""
        // The subtitle is built only when address, number and city are all non-null, so "A", "5",
        // "C" gives "A 5, C". If any part is missing, the subtitle stays empty.
        item.shopAddress?.let {
            if (it.address != null && it.addressNumber != null && it.city != null) {
                shopDescription = "${it.address} ${it.addressNumber}, ${it.city}"
            }
        }
        // An empty name switches to the unknown-shop title and hides the subtitle, and no image is
        // loaded, even when an address exists.
        if (shopName.isNotEmpty()) {
            binding.title.text = shopName
            binding.subtitle.text = shopDescription
            binding.subtitle.visibility = if (shopDescription.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.image.loadImage(
                url = item.shopImage?.url,
                placeholder = R.drawable.ic_store_front_48,
                roundedImage = true
            )
        } else {
            binding.title.text = getString(R.string.cgm_match_item_unknown_shop_name)
            binding.subtitle.setGone()
        }
        // A missing amount falls back to 0L and a missing currency to "EUR", each on its own, so a
        // reward with only a currency still shows zero in that currency.
        binding.amount.text = Money(
            item.reward?.amountUnit ?: 0L,
            item.reward?.currency ?: "EUR"
        ).toStringWithDecimalsIfAny()
        binding.amount.setTextColor(item.getAmountColor(requireContext()))
        // Rows up to the reached step are marked done and the rest pending. Early statuses make
        // the main button send a reminder, and later ones make it open the shop.
        when (item.getStatus()) {

            MatchingStoreStatus.STATUS_SIGN_UP_STARTED -> {
                doneStatus(binding.invitePromoMatchStatusMatchV2)
                pendingStatus(binding.invitePromoMatchStatusRegistrationClosedV2)
                pendingStatus(binding.cgmMatchItemDetailsStatusFirstTransaction)
                pendingStatus(binding.cgmMatchItemStatusBonusAccredited)
                binding.cgmInviteSeeShopDetails1.text =
                    (getString(R.string.invites_details_btn_send_reminder))
                binding.cgmInviteSeeShopDetails1.setOnClickListener {
                    sendReminder()
                }
            }

            // The second button is made visible only when shopId is set. Otherwise its visibility
            // is left as the layout defines it.
            MatchingStoreStatus.STATUS_SIGN_UP_COMPLETED -> {
                doneStatus(binding.invitePromoMatchStatusMatchV2)
                doneStatus(binding.invitePromoMatchStatusRegistrationClosedV2)
                pendingStatus(binding.cgmMatchItemDetailsStatusFirstTransaction)
                pendingStatus(binding.cgmMatchItemStatusBonusAccredited)
                if (item.shopId != null) {
                    binding.cgmInviteSeeShopDetails2.visibility = View.VISIBLE
                    binding.cgmInviteSeeShopDetails2.setOnClickListenerThrottle {
                        goToShopDetail(item)
                    }
                }
                binding.cgmInviteSeeShopDetails1.text =
                    (getString(R.string.invites_details_btn_send_reminder))
                binding.cgmInviteSeeShopDetails1.setOnClickListener {
                    sendReminder()
                }
            }

            // From here on the main button opens the shop. goToShopDetail ignores the tap when
            // shopId is null.
            MatchingStoreStatus.STATUS_TRANSACTION_RECEIVED -> {
                doneStatus(binding.invitePromoMatchStatusMatchV2)
                doneStatus(binding.invitePromoMatchStatusRegistrationClosedV2)
                doneStatus(binding.cgmMatchItemDetailsStatusFirstTransaction)
                pendingStatus(binding.cgmMatchItemStatusBonusAccredited)
                binding.cgmInviteSeeShopDetails1.text =
                    (getString(R.string.cgm_invite_see_shop_details))
                binding.cgmInviteSeeShopDetails1.setOnClickListener {
                    goToShopDetail(item)
                }
            }

            // This is the only status that uses errorStatus, on the bonus row, and the only one
            // that shows the learn-more link.
            MatchingStoreStatus.STATUS_BUDGET_NON_CREDITED -> {
                doneStatus(binding.invitePromoMatchStatusMatchV2)
                doneStatus(binding.invitePromoMatchStatusRegistrationClosedV2)
                doneStatus(binding.cgmMatchItemDetailsStatusFirstTransaction)
                errorStatus(binding.cgmMatchItemStatusBonusAccredited)
                binding.genericLearnMore.setVisible()
                binding.genericLearnMore.text=getString(R.string.generic_learn_more)
                binding.genericLearnMore.setOnClickListener {
                    learnMore()
                }
                binding.cgmInviteSeeShopDetails1.text =
                    (getString(R.string.cgm_invite_see_shop_details))
                binding.cgmInviteSeeShopDetails1.setOnClickListener {
                    goToShopDetail(item)
                }
            }

            MatchingStoreStatus.STATUS_BUDGET_CREDITED -> {
                doneStatus(binding.invitePromoMatchStatusMatchV2)
                doneStatus(binding.invitePromoMatchStatusRegistrationClosedV2)
                doneStatus(binding.cgmMatchItemDetailsStatusFirstTransaction)
                doneStatus(binding.cgmMatchItemStatusBonusAccredited)
                binding.cgmInviteSeeShopDetails1.text = getString(R.string.cgm_invite_see_shop_details)
                binding.cgmInviteSeeShopDetails1.setOnClickListener {
                    goToShopDetail(item)
                }
            }

            else -> {
                // Any status not listed above, including unknown ones, marks all four rows pending
                // and offers the reminder.
                pendingStatus(binding.invitePromoMatchStatusMatchV2)
                pendingStatus(binding.invitePromoMatchStatusRegistrationClosedV2)
                pendingStatus(binding.cgmMatchItemDetailsStatusFirstTransaction)
                pendingStatus(binding.cgmMatchItemStatusBonusAccredited)

                binding.cgmInviteSeeShopDetails1.text =
                    (getString(R.string.invites_details_btn_send_reminder))
                binding.cgmInviteSeeShopDetails1.setOnClickListener {
                    sendReminder()
                }
            }
        }

    }

    /**
     * Logs the analytics event first, then opens the help sheet with a fixed id under "UID". It is
     * shown on parentFragmentManager, next to this sheet, rather than as one of its children.
     */
    private fun learnMore() {
        analytics.learnMore()
        junction.faqRouter.detailBottomSheet.apply {
            arguments = Bundle().long("UID" to 14183696646301L)
        }.show(parentFragmentManager, "invite_store_help")
    }

    /**
     * The reminder menu is a child of this sheet, so it belongs to this sheet's fragment manager.
     */
    private fun sendReminder() {
        InviteShopMenuBottomSheetFragment.show(childFragmentManager, true)
    }

    /**
     * A null shopId makes the tap do nothing. Otherwise the view model handles the action and
     * replies with NavToStoreDetails.
     */
    private fun goToShopDetail(matchingStore: MatchingStore) {
        if (matchingStore.shopId != null) {
            viewModel.onUser(InviteStoreDetailAction.GoToDetailStore)
        }
    }

    /**
     * Done style is a check icon tinted with the confirm colour, semibold text in the title
     * colour, and the row made visible.
     */
    private fun doneStatus(textView: TextView) {
        //done
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                textView.resources,
                R.drawable.ic_check_done_16,
                null
            ), null, null, null
        )
        TextViewCompat.setCompoundDrawableTintList(
            textView,
            ContextCompat.getColorStateList(requireContext(), R.color.icn_over_confirm)
        )
        textView.setTextAppearance(R.style.TextAppearance_App_Body_SemiBold_SM)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.txt_copy_title))
        textView.setVisible()
    }

    /**
     * Same as doneStatus except for the close icon and the alert tint.
     */
    private fun errorStatus(textView: TextView) {
        //fail
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                textView.resources,
                R.drawable.ic_x_close_16,
                null
            ), null, null, null
        )
        TextViewCompat.setCompoundDrawableTintList(
            textView,
            ContextCompat.getColorStateList(requireContext(), R.color.icn_over_alert)
        )
        textView.setTextAppearance(R.style.TextAppearance_App_Body_SemiBold_SM)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.txt_copy_title))
        textView.setVisible()
    }

    /**
     * Clock icon with the enabled tint and regular weight. Unlike the other two helpers, it sets
     * no explicit text colour.
     */
    private fun pendingStatus(textView: TextView) {
        //pending
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                textView.resources,
                R.drawable.ic_clock_item_16,
                null
            ), null, null, null
        )
        TextViewCompat.setCompoundDrawableTintList(
            textView,
            ContextCompat.getColorStateList(requireContext(), R.color.icn_over_enabled)
        )
        textView.setTextAppearance(R.style.TextAppearance_App_Body_Regular_SM)
        textView.setVisible()
    }

    /**
     * STORE_ID is public so other code can read the argument key, while TAG stays private to show.
     */
    companion object {
        const val STORE_ID = "STORE_ID"
        private const val TAG = "INVITE_STORE_DETAILS"

        /**
         * The tag check skips showing a second copy when a sheet with TAG is already attached, for
         * example after repeated taps.
         */
        fun show(fragmentManager: FragmentManager, id: String) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(id).show(fragmentManager, TAG)
            }
        }

        /**
         * Only the store id is passed as an argument. Everything else is loaded through the view
         * model after InitData.
         */
        private fun newInstance(storeId: String): InviteStoreDetailsFragment {
            return InviteStoreDetailsFragment().apply {
                arguments = Bundle().string(STORE_ID to storeId)
            }
        }
    }
}
