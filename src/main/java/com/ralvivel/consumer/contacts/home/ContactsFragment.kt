/*
 * Runs the contacts home screen: a list of recent contacts, a horizontally scrolling Compose row
 * of request, gift and recurring buttons, and a strip of enabled underage members. User actions go
 * to ContactsViewModel through onUser, and the results come back through two paths: ContactsState
 * values in onState drive the list, loader, empty and no-permission views, and ContactsEvent
 * values in onEvent open a payment or scroll the list. onAttach injects dependencies before any
 * view work. The contact picker, recurring creation, permission dialog and app settings screen
 * report back through Activity Result launchers, which then refresh data or re-check permission.
 */
package com.ralvivel.consumer.contacts.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.smoothScrollToPositionCompat
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.contacts.ContactsAnalytics
import com.ralvivel.consumer.contacts.UnderageContactAdapter
import com.ralvivel.consumer.contacts.databinding.FragmentContactsBinding
import com.ralvivel.consumer.contacts.details.ContactBottomSheetDialogFragment
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.home.models.ContactsAction
import com.ralvivel.consumer.contacts.home.models.ContactsEvent
import com.ralvivel.consumer.contacts.home.models.ContactsState
import com.ralvivel.consumer.contacts.selection.ContactSelectionAdapter
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.hasContactPermission
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showTutorial
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ContactSelectionOperationType
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.views.EmptyView
import com.ralvivel.consumer.views.NoPermissionsView
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.underage.UnderageAnalytics
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.main.api.MainPagerController
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import java.io.Serializable
import javax.inject.Inject

@Suppress("TooManyFunctions")
class ContactsFragment : BaseFragment(com.ralvivel.consumer.contacts.R.layout.fragment_contacts) {

    /**
     * Read only while the fragment has a view, which is why view-independent callbacks check view
     * before touching it.
     */
    internal val binding by viewBinding(FragmentContactsBinding::bind)

    /**
     * Built through DefaultViewModelFactory with this fragment's archExceptionHandler, so errors
     * inside the view model go to that handler.
     */
    private val viewModel: ContactsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, ContactsViewModel::class.java)
    }

    @Inject
    lateinit var analytics: ContactsAnalytics

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var userPaymentNavigator: UserPaymentNavigator

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var underageAnalytics: UnderageAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Set only in onAttach; every later use goes through ?. so a null controller turns pager input
     * calls into no-ops.
     */
    private var mainPagerController: MainPagerController? = null

    /**
     * Lazy, so the adapter is created on first use in getUnderageListForRecurring and then kept
     * for the fragment's lifetime.
     */
    private val underageContactAdapter by lazy {
        UnderageContactAdapter(::onClickUnderageMember)
    }

    /**
     * Tapping a row reaches onContactClicked; the three trailing callbacks are deliberately empty.
     */
    private val contactsAdapter by lazy {
        ContactSelectionAdapter(
            true,
            false,
            false,
            false,
            true,
            ::onContactClicked,
            { },
            { },
            { }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerContactsComponent.factory().create((activity?.applicationContext as App).appComponent).inject(this)
        // Throws a RuntimeException if the host is not a MainPagerController, so the fragment only
        // runs inside such a host.
        if (context is MainPagerController) {
            mainPagerController = context
        } else {
            throw RuntimeException(context.toString() + " must implement HomePagerController")
        }
    }

    /**
     * Like the other launchers below, this is registered as a property initializer, because the
     * Activity Result API requires registration before the fragment reaches STARTED. The boolean
     * is whether READ_CONTACTS was granted.
     */
    private val requestContactPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        handlePermissions(it)
        // Records that the system dialog was shown at least once; displayNoPermissionsView uses
        // this flag to choose between asking again and sending the user to settings.
        if (!preferences.hasRequestedContactsPermission) {
            preferences.hasRequestedContactsPermission = true
        }
    }

    /**
     * The result code from settings is ignored, and the permission is re-read on return, because
     * the user may have changed it there.
     */
    private val openAppSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePermissions(hasContactPermission)
        }

    /**
     * Only a successful creation shows the toast and forces the recurring data to reload; a
     * cancelled flow changes nothing.
     */
    private val createRecurringResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            showToast(
                getString(R.string.mobile_topups_recurring_create_topup_notification_title),
                getString(R.string.mobile_topups_recurring_create_topup_notification_message)
            )
            viewModel.onUser(ContactsAction.ForceRefreshRecurring)
        }
    }

    private val selectContactActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A RESULT_OK without a CONTACT extra still refreshes the list but opens no payment.
            if (it.resultCode == Activity.RESULT_OK) {
                val contact = it.data?.getSerializableSafe("CONTACT", Contact::class.java)
                if (contact != null) {
                    val paymentType = it.data?.getSerializableSafe("PAYMENT_TYPE", PaymentType::class.java)
                    // Only PaymentType.Request opens a request; any other type, including a
                    // missing one, falls through to a normal payment.
                    when (paymentType) {
                        PaymentType.Request -> clickRequest(contact)
                        else -> clickPay(contact)
                    }
                }
                // Refreshing the contacts
                viewModel.onUser(ContactsAction.RefreshContactListWorker)
            }
        }

    /**
     * setupUi runs first so the adapters and listeners exist before any state or event is
     * delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        getUnderageListForRecurring()
        collectFlowImmediate(
            viewModel.events,
            ::onEvent
        )
        collectFlowWithLifecycle(
            viewModel.state,
            ::onState
        )
    }

    /**
     * Wires the list, search bar, swipe-to-refresh, underage strip touch handling and the Compose
     * button row.
     */
    private fun setupUi() {
        with(binding) {
            with(users) {
                adapter = contactsAdapter
                layoutManager = LinearLayoutManager(users.context)
                itemAnimator = null
                // The separator shows only when the list is scrolled down from the top; at scrollY
                // 0 it is hidden.
                setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    topSeparator.isVisible = scrollY > 0
                }
            }

            sendOrRequest.setOnClickListenerThrottle {
                // Reports whether the recent list was empty (itemCount below 1) when the search
                // bar was tapped.
                analytics.trackClickContactSearching(contactsAdapter.itemCount < 1)
                launchContactPickerActivity()
            }

            contactSwipe.setOnRefreshListener {
                refreshContactList()
            }

            // Returning true on ACTION_DOWN consumes the down event, so the strip's own touch
            // handling does not receive it. UP and CANCEL return false.
            recurringUnderagesRv.setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Disable SwipeRefreshLayout when touched RecyclerView
                        binding.contactSwipe.isEnabled = false
                        mainPagerController?.disableUserInput()
                        true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Enable SwipeRefreshLayout when touch ends
                        binding.contactSwipe.isEnabled = true
                        mainPagerController?.enableUserInput()
                        false
                    }
                    else -> false
                }
            }

            // This local shadows the binding's sendOrRequest view inside with(binding), so the
            // next line reaches the view explicitly through binding.
            val sendOrRequest = if (configRepository.satistagConfig.isFeatureActive) {
                R.string.recent_users_search_bar_satistag
            } else {
                R.string.send_or_request
            }

            binding.sendOrRequest.setText(sendOrRequest)

            // The composition is disposed when the ComposeView leaves the window, so it does not
            // outlive the view hierarchy.
            buttonsContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            buttonsContainer.setContent {
                SatisTheme {
                    ButtonsContainer()
                }
            }
        }
    }

    /**
     * Reads three counts from different sources and recomposes whenever any of them changes.
     */
    @Composable
    private fun ButtonsContainer() {
        val profile by profileRepository.profileState.collectAsState()

        // Falls back to 0 when the profile or its pending contents are null, so the requests
        // button always shows a count line, for example "0 pending".
        val pendingPaymentRequestsIn = profile?.pendingContents?.pendingPaymentRequestsIn ?: 0

        val unopenedGiftCount = sessionVariables.unopenedGiftCount.collectAsState()

        // Read through .value below, so a change to this count recomposes the row.
        val recurringPaymentsCount = viewModel.recurringPaymentsCount.collectAsState()

        // The row scrolls horizontally, so fixed-width buttons that do not fit the screen stay
        // reachable.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2))
        ) {
            // Each onClick is remembered with the fragment as key, so recomposition passes the
            // same lambda instance as long as the fragment is unchanged.
            ContactsButtonItem(
                icon = com.ralvivel.customer.R.drawable.ic_arrow_up_down_16,
                title = stringResource(R.string.generic_request),
                subtitle = stringResource(R.string.generic_pending),
                count = pendingPaymentRequestsIn,
                maestroTag = "contacts_button_requests",
                onClick = remember(this@ContactsFragment) {
                    {
                        hideKeyboard()
                        analytics.trackClickCheckRequests()
                        startActivity(junction.contacts.requests)
                    }
                }
            )
            ContactsButtonItem(
                icon = R.drawable.ic_gift_present_16,
                title = stringResource(R.string.generic_gifts),
                subtitle = stringResource(R.string.to_open_generic),
                count = unopenedGiftCount.value,
                maestroTag = "contacts_button_gifts",
                onClick = remember(this@ContactsFragment) {
                    {
                        hideKeyboard()
                        analytics.trackClickSeeGifts()
                        startActivity(junction.contacts.giftSelector)
                    }
                }
            )
            ContactsButtonItem(
                icon = R.drawable.ic_calendar_item_16,
                title = stringResource(R.string.generic_recurring),
                subtitle = stringResource(R.string.generic_payments),
                count = recurringPaymentsCount.value,
                maestroTag = "contacts_button_recurring",
                onClick = remember(this@ContactsFragment) {
                    {
                        hideKeyboard()
                        analytics.trackClickSeeRecurringPayments()
                        startActivity(junction.contacts.recurringHome)
                    }
                }
            )
        }
    }

    /**
     * Renders one fixed-width tappable card: an icon in a round badge, a title, and an optional
     * count line.
     */
    @Composable
    private fun ContactsButtonItem(
        @DrawableRes icon: Int,
        title: String,
        subtitle: String,
        count: Int?,
        maestroTag: String,
        onClick: () -> Unit
    ) {
        // Padding comes after clickable in the chain, so the click area and ripple include the
        // padded edge. The clip comes before the background so both follow the rounded corners.
        Box(
            modifier = Modifier
                .width(BUTTONS_SIZE)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)))
                .background(colorResource(R.color.surface_color_elevated))
                .clickable {
                    onClick()
                }
                .padding(dimensionResource(R.dimen.spacing_3))
                .maestroTag(maestroTag)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
                        .background(colorResource(R.color.surface_color_base))
                        .padding(dimensionResource(R.dimen.spacing_3))
                ) {
                    Icon(
                        tint = colorResource(R.color.icon_color_secondary),
                        painter = painterResource(icon),
                        contentDescription = null
                    )
                }
                Column(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_3))
                ) {
                    Text(
                        text = title,
                        style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                            color = colorResource(R.color.text_color_title)
                        )
                    )
                    // The count line is shown only when a count is available
                    if (count != null) {
                        // Joins the number and subtitle with a space; count 3 with subtitle "to
                        // open" renders "3 to open".
                        Text(
                            text = "$count $subtitle",
                            style = SatisTheme.typography.mosaicoBodyXs.copy(
                                color = colorResource(R.color.text_color_body)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Used only by the IDE preview, with a sample count and a click handler that does nothing.
     */
    @Composable
    @Preview
    private fun ContactsButtonContainer_Preview() {
        SatisTheme {
            ContactsButtonItem(
                icon = R.drawable.ic_gift_present_16,
                title = "Gift",
                subtitle = "to open",
                count = 3,
                maestroTag = "contacts_button_gifts",
                onClick = remember {
                    {

                    }
                }
            )
        }
    }

    /**
     * Does nothing when signedUnderages is null. In that case the strip keeps whatever adapter and
     * items it already had.
     */
    private fun getUnderageListForRecurring() {
        UnderageUtils(requireContext()).signedUnderages?.also {
            // The size check counts all signed underages before filtering. Three signed members
            // with one enabled still get the horizontal layout but show one item; a single signed
            // member leaves the layout manager unchanged.
            if (it.size > 1) {
                binding.recurringUnderagesRv.layoutManager =
                    object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {}
            }
            binding.recurringUnderagesRv.adapter = underageContactAdapter
            // Only members whose status is ENABLED are shown; this runs again on every refresh,
            // replacing the list.
            underageContactAdapter.submitList(
                it.filter { member -> member.underageStatus == Profile.UnderageStatus.ENABLED }
            )
        }
    }

    internal fun onClickUnderageMember(member: Profile.Member) {
        // The progress bar shown here is hidden again when the NavigateToPayment event arrives in
        // onEvent.
        binding.loadingProgressBar.isVisible = true
        viewModel.onUser(ContactsAction.UnderageMemberClicked(member))
    }

    override fun onResume() {
        super.onResume()
        // Pager input stays on while this screen is resumed and is also given back in onPause. The
        // underage strip's touch handling turns it off only while a touch is on the strip.
        mainPagerController?.enableUserInput()
        // The loader appears only when the list is empty, so a resume with cached rows does not
        // flash a spinner.
        showLoaders()
        viewModel.onUser(ContactsAction.OnViewResumed)
    }

    override fun onPause() {
        super.onPause()
        mainPagerController?.enableUserInput()
    }

    /**
     * Handles one-off events from the view model, separate from the state rendered by onState.
     */
    internal fun onEvent(event: ContactsEvent) {
        when (event) {
            is ContactsEvent.NavigateToPayment -> {
                // A tap on an underage member opens a Request payment. The extras mark it as being
                // for an underage and pass the member's ralvivelId.
                underageAnalytics.setRecurringPayment("contacts")
                binding.loadingProgressBar.isVisible = false
                // Unlike clickRequest, the first PaymentData value is contactId rather than
                // ralvivelId, and the name comes from getNameOrPhone, falling back to an empty
                // string.
                val paymentInfo = PaymentInfo(
                    PaymentType.Request,
                    PaymentOptions(),
                    PaymentData(
                        event.contact.contactId,
                        event.contact.getNameOrPhone() ?: "",
                        event.contact.phone,
                        event.contact.image,
                        event.contact
                    )
                )
                val paymentIntent = userPaymentNavigator.getPaymentIntent(paymentInfo).apply {
                    putExtra("IS_FOR_UNDERAGE", true)
                    putExtra("UNDERAGE", event.contact.ralvivelId)
                }
                startActivity(paymentIntent)
            }

            ContactsEvent.ScrollToTop -> {
                // Guards against events that arrive while the fragment has no view, since binding
                // needs one.
                if (view != null) {
                    binding.users.smoothScrollToPositionCompat(0)
                }
            }
        }
    }

    /**
     * Focus is cleared first so no field pulls the keyboard back up after it is hidden.
     */
    fun hideKeyboard() {
        binding.root.clearFocus()
        binding.root.hideSoftInput()
    }

    /**
     * Maps each ContactsState to visibility changes; every branch that ends a load also stops the
     * swipe spinner and hides the loader.
     */
    internal fun onState(state: ContactsState) {
        when (state) {
            is ContactsState.NoContactsPermissionsState -> {
                // The recent section and underage strip are hidden so only the permission prompt
                // remains.
                binding.favoritesRecent.setGone()
                binding.recurringUnderagesRv.setGone()
                showLoaders(false)
                displayNoPermissionsView()
            }

            is ContactsState.HomeInsetsChanged -> {
                binding.appBar.apply {
                    // Only the top padding changes to the inset; left, right and bottom keep their
                    // current values.
                    setPadding(paddingLeft, state.insets.top, paddingRight, paddingBottom)
                }
            }

            is ContactsState.RecentState -> {
                // An empty recent list shows the empty view and hides the list; a non-empty one
                // does the reverse.
                showEmptyView(state.recent.isEmpty())
                binding.users.show(state.recent.isNotEmpty())
                binding.contactSwipe.isRefreshing = false
                showLoaders(false)
                // When the new list has the same length as the one shown, a full rebind is forced
                // after submitList. For example, 5 shown and 5 new rebinds all rows, while 5 shown
                // and 6 new relies on submitList alone.
                if (contactsAdapter.itemCount == state.recent.size) {
                    contactsAdapter.submitList(state.recent)
                    contactsAdapter.notifyDataSetChanged()
                } else {
                    contactsAdapter.submitList(state.recent)
                }
                binding.noPermissionsView.setGone()
                binding.favoritesRecent.setVisible()
                binding.recurringUnderagesRv.setVisible()
                // Every RecentState jumps the list back to its first row.
                binding.users.scrollToPosition(0)

                val hasData = state.recent.isNotEmpty()
                val shouldShowTutorial = hasData && !preferences.hasShownContactsTutorial
                if (shouldShowTutorial) {
                    // The 300 ms delay gives the list time to lay out rows. Each RecentState with
                    // data posts another attempt while the preference is still unset.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Re-checked when the delay ends because the view may be gone or the list
                        // empty by then; the tutorial anchors on the first visible row.
                        if (view != null && !isDetached && binding.users.childCount != 0) {
                            val viewForTutorial = binding.users.getChildAt(0)
                            viewForTutorial.showTutorial(
                                requireActivity() as AppCompatActivity,
                                R.string.recent_users_tutorial_after_first_payment_hint,
                                R.string.tutorial_step_button_next_title,
                                false,
                                // Next goes on to the search bar's step, which sets the flag.
                                ShowTutorialAction(this@ContactsFragment)
                            )
                        }
                    }, 300L)
                }
            }

            ContactsState.Error -> {
                binding.contactSwipe.isRefreshing = false
                showLoaders(false)
            }

            // Loading makes no UI change here; the loader is driven by showLoaders instead.
            ContactsState.LoadingContacts -> Unit
        }
    }

    /**
     * Acts only while the list has no items. With 0 items the bar follows isVisible; with 3 items
     * the bar is left as it is, so refreshes over existing rows show no spinner.
     */
    private fun showLoaders(isVisible: Boolean = true) {
        if (contactsAdapter.itemCount == 0) binding.loadingProgressBar.show(isVisible)
    }

    /**
     * Shows the loader, rebuilds the underage strip, then asks the view model to re-run the
     * contact list worker.
     */
    private fun refreshContactList() {
        showLoaders()
        getUnderageListForRecurring()
        viewModel.onUser(ContactsAction.RefreshContactListWorker)
    }

    /**
     * An existing recurring payment opens the recurring home. Otherwise creation starts through
     * createRecurringResult, so success shows a toast and forces a refresh.
     */
    private fun setRecurring(contact: Contact, hasRecurring: Boolean) {
        if (hasRecurring) {
            analytics.trackClickManageRecurringPayment()
            startActivity(junction.contacts.recurringHome)
        } else {
            analytics.trackClickSetRecurringPayment()
            val intent = junction.contacts.recurringCreate.apply {
                putExtra("PRE_SELECTED_CONTACT", contact as Serializable)
            }

            createRecurringResult.launch(intent)
        }
    }

    private fun showContactDetails(contact: Contact) {
        // Listeners are attached only when show returns a dialog; a null result skips them
        // silently.
        ContactBottomSheetDialogFragment.show(parentFragmentManager, contact)?.run {
            setRecurringListener { setRecurring(contact, it) }
            setRequestsListener {
                analytics.trackClickPayRequestsContact(it)
                onRequestMoneyClicked()
            }
            setGiftsListener {
                analytics.trackClickPayGiftsContact()
                onSendGiftClicked()
            }
            setPayListener {
                analytics.trackClickPayContact()
                clickPay(contact)
            }
        }
    }

    /**
     * Opens a Contact payment. A missing ralvivelId or localName is sent as an empty string.
     */
    private fun clickPay(
        contact: Contact,
    ) {
        // A missing ralvivelId or localName is sent as an empty string.
        val paymentInfo = PaymentInfo(
            PaymentType.Contact,
            PaymentOptions(),
            PaymentData(
                contact.ralvivelId ?: "",
                contact.localName ?: "",
                contact.phone,
                contact.image,
                contact
            )
        )
        startActivity(
            userPaymentNavigator.getPaymentIntent(paymentInfo)
        )
    }

    /**
     * Same construction as clickPay; the only difference is PaymentType.Request.
     */
    private fun clickRequest(
        contact: Contact,
    ) {
        val paymentInfo = PaymentInfo(
            PaymentType.Request,
            PaymentOptions(),
            PaymentData(
                contact.ralvivelId ?: "",
                contact.localName ?: "",
                contact.phone,
                contact.image,
                contact
            )
        )
        startActivity(
            userPaymentNavigator.getPaymentIntent(paymentInfo)
        )
    }

    /**
     * The picker's result comes back in selectContactActivityResult, which chooses pay or request
     * from the returned type.
     */
    private fun launchContactPickerActivity() {
        val selectionConfig = ContactSelectionConfig(
            ListType.USERS_ALL_AND_CHECK_IF_RALVIVEL,
            ContactSelectionOperationType.PAY_OR_REQUEST,
            false,
            true,
            true,
            true,
            true,
            true,
            false,
            true,
            false,
            true,
            true,
            false,
            true
        )

        // The config is passed as Serializable along with a title and image for the entry used to
        // add a new phone number.
        val intent = junction.contacts.selection.apply {
            putExtra("CONTACT_SELECTION_CONFIG", selectionConfig as Serializable)
            putExtra(
                "CONTACT_NEW_NUMBER_TITLE",
                getString(R.string.user_payment_payee_phone_number_title)
            )
            putExtra("CONTACT_NEW_NUMBER_IMAGE", R.drawable.ic_user_48)
        }
        selectContactActivityResult.launch(intent)
    }

    private fun displayNoPermissionsView() {
        // True only after the system dialog has been shown and the permission is still missing.
        // Not asked yet gives the request-dialog texts; asked and denied gives the settings texts.
        val hasDeniedAlready = preferences.hasRequestedContactsPermission && !hasContactPermission
        binding.noPermissionsView.bind(
            NoPermissionsView.NoPermissionsViewModel(
                image = AppCompatResources.getDrawable(
                    requireContext(),
                    com.ralvivel.consumer.contacts.R.drawable.img_contacts_permissions_denied
                ),
                buttonText = getString(
                    if (hasDeniedAlready) {
                        R.string.generic_go_to_settings
                    } else {
                        R.string.contacts_permission_denied_text_title
                    }
                ),
                title = getString(R.string.contacts_permission_denied_text_title_v2),
                message = getString(
                    when (hasDeniedAlready) {
                        true -> R.string.contacts_permission_required_message_v2
                        false -> R.string.contacts_permission_text_message_v2
                    }
                ),
                allowButtonTapped = {
                    binding.noPermissionsView.setGone()
                    when (hasDeniedAlready) {
                        true -> openAppSettings()
                        false -> requestContactPermission()
                    }
                }
            )
        )
        binding.noPermissionsView.setVisible()
        binding.users.setGone()
        // Unlike showLoaders, this hides the progress bar even when the list has items.
        binding.loadingProgressBar.hide()
        binding.contactSwipe.isRefreshing = false
        // Tells the view model to drop contacts, since they cannot be read without the permission.
        viewModel.onUser(ContactsAction.NoPermissionRemoveContacts)
    }

    private fun requestContactPermission() {
        requestContactPermission.launch(android.Manifest.permission.READ_CONTACTS)
    }

    private fun openAppSettings() {
        // The package URI opens this app's own details page in system settings, where the
        // permission can be granted by hand.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        openAppSettingsLauncher.launch(intent)
    }

    /**
     * Analytics records the tap in both cases; isDetails chooses between the details sheet and a
     * direct payment.
     */
    internal fun onContactClicked(contact: Contact, isDetails: Boolean) {
        analytics.trackClickContactAddressBook()
        when (isDetails) {
            true -> showContactDetails(contact)
            false -> clickPay(contact)
        }
    }

    private fun onRequestMoneyClicked() {
        startActivity(junction.contacts.requests)
    }

    private fun onSendGiftClicked() {
        startActivity(junction.contacts.giftSelector)
    }

    /**
     * The configuration is rebound on every call, and then only the visibility changes; its button
     * opens the same picker as the search bar.
     */
    private fun showEmptyView(isVisible: Boolean) {
        binding.evEmptyContacts.bind(
            EmptyView.EmptyViewConfig(
                title = getString(R.string.contacts_recent_empty_header),
                message = getString(R.string.contacts_recent_empty_description),
                actionButton =
                EmptyView.EmptyViewButton(
                    text = getString(R.string.contacts_recent_empty_button_text),
                    onButtonClick = {
                        analytics.trackClickSendFirstPayment()
                        launchContactPickerActivity()
                    }
                ),
                imageResource = com.ralvivel.consumer.contacts.R.drawable.img_pay_a_friend
            )
        )
        binding.evEmptyContacts.show(isVisible)
    }

    /**
     * A grant tells the view model and reloads everything through refreshContactList; a denial
     * shows the permission prompt again.
     */
    private fun handlePermissions(isOk: Boolean) {
        if (isOk) {
            viewModel.onUser(ContactsAction.GrantContactsSavingPermissions)
            refreshContactList()
        } else {
            displayNoPermissionsView()
        }
    }

    companion object {
        /**
         * Fixed width for each button card, so the row's total width does not depend on the text
         * length.
         */
        private val BUTTONS_SIZE = 168.dp
    }
}
