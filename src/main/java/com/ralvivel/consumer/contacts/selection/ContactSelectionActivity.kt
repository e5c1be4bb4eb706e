package com.ralvivel.consumer.contacts.selection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.contacts.ContactsAnalytics
import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.contacts.databinding.ActivityContactSelectionBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.favorite.ContactsFavoriteAdapter
import com.ralvivel.consumer.contacts.selection.satistag.SatistagContactViewModel
import com.ralvivel.consumer.contacts.selection.satistag.SatistagSearchAction
import com.ralvivel.consumer.contacts.selection.satistag.SatistagSearchEvent
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.hasContactPermission
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ContactSelectionOperationType
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R as ResR
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen for choosing a contact. It either returns the chosen contact to the caller under
 * "CONTACT" with RESULT_OK, or starts a payment to that contact and closes itself when the payment
 * reports RESULT_OK. The back button returns RESULT_CANCELED.
 */
class ContactSelectionActivity : BaseActivity(false) {
    @Inject
    lateinit var userPaymentNavigator: UserPaymentNavigator

    @Inject
    lateinit var analytics: ContactsAnalytics

    @Inject
    lateinit var configRepository: ConfigRepository

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactSelectionBinding.inflate(layoutInflater)
    }

    private val viewModel: ContactSelectionViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, ContactSelectionViewModel::class.java)
    }

    private val satistagViewModel: SatistagContactViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, SatistagContactViewModel::class.java)
    }

    private lateinit var adapter: ContactSelectionAdapter
    private lateinit var favoritesAdapter: ContactsFavoriteAdapter

    private var searchJob: Job? = null
    private var enableSatistagSearch = false

    private val payUserActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a completed payment closes this screen. A cancelled one leaves the user on
                // the list.
                finish()
            }
        }

    private val allUsersGetNewPhoneNumberActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Both add-number flows hand back the new contact under "ARG_CONTACT". If it is
                // missing, this screen stays open.
                result.data?.extras?.getSerializableSafe("ARG_CONTACT", Contact::class.java)
                    ?.let { returnContactAndFinish(it) }
            }
        }

    private val usersWithRalvivelGetNewPhoneNumberActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.extras?.getSerializableSafe("ARG_CONTACT", Contact::class.java)
                    ?.let { returnContactAndFinish(it) }
            }
        }

    private val openAppSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The settings screen gives no usable result, so the permission is read again from its
            // current state.
            handlePermissions(hasContactPermission)
        }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isOk ->
            handlePermissions(isOk)

            // This flag records that the system dialog has been shown once. After that, the allow
            // button sends the user to app settings instead.
            if (!preferences.hasRequestedContactsPermission) {
                preferences.hasRequestedContactsPermission = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything reads the injected fields, including
        // configRepository just below.
        DaggerContactsComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)
        setupScreenInsets()

        binding.searchView.setHint(
            if (configRepository.satistagConfig.isFeatureActive) ResR.string.recent_users_search_bar_satistag
            else ResR.string.recent_users_search_bar
        )

        binding.backButton.setOnClickListenerThrottle {
            setResult(RESULT_CANCELED)
            finish()
        }

        // A missing or unreadable config falls back to the default ContactSelectionConfig.
        val config = intent?.getSerializableSafe(
            "CONTACT_SELECTION_CONFIG",
            ContactSelectionConfig::class.java
        ) ?: ContactSelectionConfig()

        enableSatistagSearch = config.enableSatistagSearch

        updateUi(config)
        // setupContactsList creates the adapter that the listeners and the state collector use, so
        // it must run before them.
        setupContactsList(config)
        setupFavoritesList(config.operationType)
        setupListeners()

        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowImmediate(satistagViewModel.events, ::onSatistagEvent)
    }

    private fun setupScreenInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.toolbar.setPadding(
                binding.toolbar.paddingLeft,
                statusInset.top,
                binding.toolbar.paddingRight,
                binding.toolbar.paddingBottom
            )
            // Insets are consumed here, so child views receive none. Only the toolbar's top
            // padding follows the status bar.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupListeners() {
        // Pull-to-refresh is off for the user. The layout only shows loading through
        // setRefreshing.
        binding.swipeLayout.isEnabled = false
        binding.swipeLayout.setColorSchemeResources(
            ResR.color.primary,
            ResR.color.black
        )

        binding.searchView.doOnTextChanged { text, _, _, _ ->
            val query = text?.toString()?.trim() ?: ""
            val isEmptyContainer = query.isEmpty()

            // The personal/favorites area shows only while there is no query.
            binding.extraContainer.setVisibility(if (isEmptyContainer) View.VISIBLE else View.GONE)
            // Each keystroke cancels the pending search, so a search runs only 300 ms after the
            // last change. Typing "abc" quickly sends one search for "abc", not three.
            searchJob?.cancel()
            // debounce the search while the user is typing
            searchJob = lifecycleScope.launch {
                delay(300L)
                viewModel.onUser(ContactSelectionAction.ContactSearch(query))
                // Satistag lookup runs only when the caller's config enables it.
                if (enableSatistagSearch) {
                    satistagViewModel.onUser(SatistagSearchAction.OnTextChanged(query))
                }
            }
        }

        binding.genericNext.setOnClickListenerThrottle {
            val contactToReturn = adapter.selectedContact
            // genericNext is shown only while adapter.selectedContact is non-null (see
            // SelectContactAndShowNext).
            returnContactAndFinish(contactToReturn!!)
        }

        binding.addNumber.setOnClickListener {
            lifecycleScope.launch {
                hideKeyboard()
                analytics.trackAddNewPhoneNumber()
                viewModel.onUser(ContactSelectionAction.AddNewUser)
            }
        }

        binding.myNumber.setOnClickListener {
            lifecycleScope.launch {
                hideKeyboard()
                viewModel.onUser(ContactSelectionAction.GetPersonalContact)
            }
        }
    }

    private fun onEvent(event: ContactSelectionEvent) {
        when (event) {
            is ContactSelectionEvent.ReturnAndFinish -> {
                analytics.trackRequestPaymentTap(event.contact.favorite)
                returnContactAndFinish(event.contact)
            }

            is ContactSelectionEvent.GoToPayOrRequest -> clickPay(event.contact)
            is ContactSelectionEvent.ReturnPersonalContact -> returnContactAndFinish(event.contact)
        }
    }

    private fun onSatistagEvent(event: SatistagSearchEvent) {
        when (event) {
            is SatistagSearchEvent.NavigateToExistingContact -> {
                clickPay(event.contact)
            }

            is SatistagSearchEvent.NavigateToSatistagContact -> {
                clickPaySatistag(event.consumerId, event.satistag, event.profileImageUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from settings, payment or add-number screens.
        viewModel.onUser(ContactSelectionAction.OnViewResumed)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" URI opens this app's details page in system settings.
            data = Uri.fromParts("package", packageName, null)
        }
        openAppSettingsLauncher.launch(intent)
    }

    override fun requestContactPermission() {
        requestPermissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)
    }

    override suspend fun registerStateCollector() {
        lifecycleScope.launch {
            // combine emits whenever either flow emits, so a satistag change re-applies the latest
            // contacts state together with the new satistag state. The branches below can
            // therefore run more than once for the same contacts state.
            combine(viewModel.state, satistagViewModel.state) { contactsState, satistagState ->
                contactsState to satistagState
            }.collect { (contactsState, satistagState) ->
                adapter.satistagState = satistagState

                when (contactsState) {
                    ContactSelectionState.Idle -> {}

                    is ContactSelectionState.InitialState -> {
                        // InitialState builds new list and favorites adapters, replacing the ones
                        // made in onCreate, so any selection held by the old adapter is dropped.
                        updateUi(contactsState.config)
                        setupContactsList(contactsState.config)
                        setupFavoritesList(contactsState.config.operationType)
                        contactsState.profilePictureUrl?.let { binding.myNumberImage.loadImage(it, roundedImage = true) }
                        binding.myNumberValue.setText(contactsState.phoneNumber)
                        binding.myNumberValue.setVisibility(if (!contactsState.phoneNumber.isNullOrEmpty()) View.VISIBLE else View.GONE)
                    }

                    is ContactSelectionState.ContactsReadyState -> {
                        // A null query drops any search query held by the adapter before the full
                        // list is shown.
                        adapter.query = null
                        adapter.submitList(contactsState.contacts)

                        binding.swipeLayout.setRefreshing(false)
                        // The empty view appears only when there are neither local contacts nor
                        // satistag results.
                        binding.satisRecycler.emptyView(contactsState.contacts.isEmpty() && satistagState.satistagFound.isNullOrEmpty())

                        if (contactsState.scrollToTop) {
                            // The scroll is posted 50 ms later so it runs after the newly
                            // submitted list has been laid out, not against the previous contents.
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.satisRecycler.recyclerView.scrollToPosition(0)
                            }, 50L)
                        }

                        binding.searchView.requestFocus()

                        updateUi(contactsState.config)
                        Timber.wtf("hasContactsPermission = $hasContactPermission")

                        // Only the granted case changes the permission UI here. Without
                        // permission, the footer is left as it was.
                        if (hasContactPermission) {
                            adapter.showNoPermissionFooter = false
                            binding.satisRecycler.permission(false)
                            binding.satisRecycler.setVisible()
                        }
                    }

                    is ContactSelectionState.NoContactsPermissionsState -> {
                        updateUi(contactsState.config)

                        binding.swipeLayout.setRefreshing(false)
                        adapter.showNoPermissionFooter = true
                        // Without permission the list is emptied and the adapter footer asks for
                        // access. The recycler's own permission view stays hidden.
                        adapter.submitList(emptyList())

                        binding.satisRecycler.emptyView(false)
                        binding.satisRecycler.permission(false)
                        binding.satisRecycler.setVisible()
                        binding.searchView.requestFocus()
                    }

                    is ContactSelectionState.ContactsSearchReadyState -> {
                        adapter.query = contactsState.query
                        adapter.submitList(contactsState.contacts)
                        // A full rebind redraws every row for the new query, including rows whose
                        // data did not change.
                        adapter.notifyDataSetChanged()

                        binding.swipeLayout.setRefreshing(false)
                        binding.satisRecycler.emptyView(contactsState.contacts.isEmpty() && satistagState.satistagFound.isNullOrEmpty())

                        if (contactsState.scrollToTop) {
                            binding.satisRecycler.recyclerView.scrollToPosition(0)
                        }
                        updateUi(contactsState.config)

                        binding.searchView.requestFocus()
                    }

                    is ContactSelectionState.ChangedItemAtPosition -> {
                        adapter.notifyItemChanged(contactsState.position)
                    }

                    // A contact loading error shows the recycler's permission view.
                    ContactSelectionState.ErrorContact -> binding.satisRecycler.permission(true)
                    ContactSelectionState.StopLoadingContact -> binding.swipeLayout.setRefreshing(
                        false
                    )

                    ContactSelectionState.LoadingContact -> binding.swipeLayout.setRefreshing(true)
                    is ContactSelectionState.AddNewUser -> {
                        // Ralvivel-only and any-number flows differ in their default title and
                        // image. Extras passed by the caller override both defaults.
                        if (contactsState.isRalvivelNumber) {
                            usersWithRalvivelGetNewPhoneNumberActivity.launch(
                                junction.contacts.addNew.apply {
                                    putExtra("RALVIVEL_NUMBER", true)
                                    putExtra(
                                        "CONTACT_NEW_NUMBER_TITLE",
                                        intent.getStringExtra("CONTACT_NEW_NUMBER_TITLE")
                                            ?: getString(ResR.string.user_payment_payee_phone_number_title)
                                    )
                                    putExtra(
                                        "CONTACT_NEW_NUMBER_IMAGE",
                                        intent.getIntExtra(
                                            "CONTACT_NEW_NUMBER_IMAGE",
                                            ResR.drawable.ic_user_48
                                        )
                                    )
                                }
                            )
                        } else {
                            allUsersGetNewPhoneNumberActivity.launch(
                                junction.contacts.addNew.apply {
                                    putExtra("RALVIVEL_NUMBER", false)
                                    putExtra(
                                        "CONTACT_NEW_NUMBER_TITLE",
                                        intent.getStringExtra("CONTACT_NEW_NUMBER_TITLE")
                                            ?: getString(ResR.string.pay_mobile_insert_number)
                                    )
                                    putExtra(
                                        "CONTACT_NEW_NUMBER_IMAGE",
                                        intent.getIntExtra(
                                            "CONTACT_NEW_NUMBER_IMAGE",
                                            ResR.drawable.ic_phone_top_ups
                                        )
                                    )
                                }
                            )
                        }
                    }

                    is ContactSelectionState.UpdateFavouritesList -> {
                        // The favorites strip is shown only when the state says so.
                        favoritesAdapter.items = contactsState.favList
                        binding.favoritesContainer.setVisibility(if (contactsState.showFavorites) View.VISIBLE else View.GONE)
                    }

                    is ContactSelectionState.SelectContactAndShowNext -> {
                        adapter.selectContact(contactsState.contact)
                        binding.genericNext.show(adapter.selectedContact != null)
                    }

                    is ContactSelectionState.InstantRemoveFromFavList -> {
                        // The favorite is removed locally by position so it disappears at once.
                        // The position must be within the current favorites list, or removeAt
                        // throws IndexOutOfBoundsException.
                        val favItems = favoritesAdapter.items.toMutableList()
                        favItems.removeAt(contactsState.position)
                        favoritesAdapter.items = favItems
                        binding.favoritesContainer.setVisibility(if (contactsState.showFavorites && favItems.isNotEmpty()) View.VISIBLE else View.GONE)

                        // The matching row in the main list is changed in place. The list instance
                        // stays the same, so a diff would see no change and a full rebind is
                        // needed to redraw the star.
                        val normalContact =
                            adapter.currentList.firstOrNull { it.contactId == contactsState.contact.contactId }
                        normalContact?.favorite = false
                        adapter.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    private fun setupContactsList(config: ContactSelectionConfig) {
        adapter = ContactSelectionAdapter(
            showIcon = config.showContactsIcons,
            showInitials = config.showInitials,
            showFavorite = config.showContactsFavorites,
            showDetail = config.showDetails,
            onClickContact = { contact, _ -> onContactSelected(contact) },
            onClickFavourite = ::onContactClickFavorite,
            onSatistagClick = {
                satistagViewModel.onUser(SatistagSearchAction.OnSatistagContactClicked)
            },
            onRequestPermission = {
                // once the permission was denied, it can only be granted from the system settings
                if (preferences.hasRequestedContactsPermission && !hasContactPermission) {
                    openAppSettings()
                } else {
                    requestContactPermission()
                }
            },
        )

        binding.satisRecycler.setOnAllowButtonClickListener {
            // The recycler's own allow button always asks through the system dialog, unlike the
            // adapter footer.
            requestContactPermission()
        }

        // A null loader is passed as "".
        binding.satisRecycler.initialize(sessionVariables.config.currentLoader.orEmpty())
        binding.satisRecycler.recyclerView.adapter = adapter
        binding.satisRecycler.recyclerView.layoutManager =
            LinearLayoutManager(binding.satisRecycler.recyclerView.context)
        // disable the change animation
        binding.satisRecycler.recyclerView.itemAnimator = null

        binding.satisRecycler.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only real movement hides the keyboard. onScrolled is also called with 0, 0
                    // after layout changes, and those calls are ignored.
                    if (dx != 0 || dy != 0) {
                        hideKeyboard()
                    }
                }
            }
        )
    }

    private fun setupFavoritesList(operationType: ContactSelectionOperationType) {
        favoritesAdapter = ContactsFavoriteAdapter(
            onClick = ::onContactSelected,
            onLongClick = { contact, view, index ->
                if (operationType != ContactSelectionOperationType.SELECT) {
                    showEditPopup(contact, view, index)
                    true
                } else false
            }
        )

        binding.favoritesRecent.adapter = favoritesAdapter
    }

    override fun hideKeyboard() {
        binding.root.clearFocus()
        binding.root.hideSoftInput()
    }

    private fun showEditPopup(contact: Contact, view: View, index: Int) {
        val popup = PopupMenu(this, view)
        menuInflater.inflate(R.menu.menu_modify_contact, popup.menu)

        // Contacts that are already favorites do not offer "convert to favorite".
        if (contact.favorite) popup.menu.findItem(R.id.action_convert_to_favorite).isVisible = false
        // "Move to top" is offered only for a favorite that is not already first.
        if (!contact.favorite || index == 0) popup.menu.findItem(R.id.action_move_to_top).isVisible =
            false

        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_hide -> {
                    viewModel.onUser(ContactSelectionAction.RemoveFromFavorites(contact, index))
                }

                R.id.action_convert_to_favorite -> {
                    // The contact is marked in place before the view model is told.
                    contact.favorite = true
                    viewModel.onUser(ContactSelectionAction.MakeContactFavorite(contact))
                }

                R.id.action_move_to_top -> viewModel.onUser(
                    ContactSelectionAction.MoveFavoriteToTop(contact)
                )
            }

            // Every menu item counts as handled.
            true
        }

        popup.show()
    }

    private fun onContactSelected(contact: Contact) {
        hideKeyboard()
        analytics.trackClickContactsList(contact.favorite)
        viewModel.onUser(ContactSelectionAction.ContactSelected(contact))
    }

    private fun clickPay(contact: Contact) {
        payUserActivityResult.launch(
            userPaymentNavigator.getPaymentIntent(
                PaymentInfo(
                    type = PaymentType.Contact,
                    options = PaymentOptions(),
                    data = PaymentData(
                        id = contact.ralvivelId ?: "",
                        title = contact.localName ?: "",
                        description = contact.phone,
                        image = contact.image,
                        dataObject = contact
                    )
                )
            )
        )
    }

    private fun clickPaySatistag(consumerId: String, satistag: String, profileImageUrl: String) {
        // An empty URL means the payee has no image.
        val remoteImages = if (profileImageUrl.isNotEmpty()) {
            RemoteImages(listOf(ProfilePictureResponse(profileImageUrl)))
        } else {
            null
        }

        val contact = Contact(
            contactId = consumerId,
            ralvivelId = consumerId,
            satistag = satistag,
            images = remoteImages,
            phone = "",
            hasRalvivel = true
        )

        // The payee is described only by the built contact. The id, name and phone in PaymentData
        // are left empty.
        payUserActivityResult.launch(
            userPaymentNavigator.getPaymentIntent(
                PaymentInfo(
                    type = PaymentType.Contact,
                    options = PaymentOptions(),
                    data = PaymentData(
                        id = "",
                        title = "",
                        description = null,
                        dataObject = contact
                    )
                )
            ).apply {
                putExtra("REQUEST_BLOCKED", true)
            }
        )
    }

    private fun updateUi(contactSelectionConfig: ContactSelectionConfig) {
        binding.personalContainer.setVisibility(if (contactSelectionConfig.showAddNumber || contactSelectionConfig.showMyNumber) View.VISIBLE else View.GONE)
        binding.addNumber.setVisibility(if (contactSelectionConfig.showAddNumber) View.VISIBLE else View.GONE)
        // The divider follows showMyNumber, not showAddNumber.
        binding.addNumberDivider.setVisibility(if (contactSelectionConfig.showMyNumber) View.VISIBLE else View.GONE)
        binding.myNumber.setVisibility(if (contactSelectionConfig.showMyNumber) View.VISIBLE else View.GONE)
    }

    private fun onContactClickFavorite(contact: Contact) {
        hideKeyboard()
        viewModel.onUser(ContactSelectionAction.SetContactAsFavorite(contact))
    }

    /**
     * Callers read the chosen contact from the "CONTACT" extra.
     */
    private fun returnContactAndFinish(contact: Contact) {
        val data = Intent()
        data.putExtra("CONTACT", contact)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun managePermissionStatus(granted: Boolean) {
        // The recycler's permission view shows exactly when access is not granted.
        binding.satisRecycler.permission(!granted)
    }

    /**
     * If granted, the no-permission UI is cleared and the view model is asked to save permissions
     * and refresh the contact worker. If denied, it is asked for ForceRefreshNext.
     */
    private fun handlePermissions(isOk: Boolean) {
        managePermissionStatus(isOk)

        if (isOk) {
            adapter.showNoPermissionFooter = false
            binding.satisRecycler.permission(false)
            binding.satisRecycler.setVisible()

            viewModel.onUser(ContactSelectionAction.GrantContactsSavingPermissions)
            viewModel.onUser(ContactSelectionAction.RefreshContactListWorker)
        } else {
            viewModel.onUser(ContactSelectionAction.ForceRefreshNext)
        }
    }
}
