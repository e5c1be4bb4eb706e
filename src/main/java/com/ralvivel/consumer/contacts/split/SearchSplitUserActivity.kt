/*
 * Lets the user search contacts and pick several people to split an amount with, then hands the
 * picks to SplitPaymentActivity. Every pick lives in the shared selectedContacts list.
 * GridUserAdapter renders that list directly, and UserAdapter shows search results below a header
 * row that hosts the grid. Typing sends SetQuery actions to the view model, and state emissions
 * replace UserAdapter's items. Each tap updates selectedContacts and then refreshes both adapters
 * and the Next button count. Results from the split screen either trim the selection or finish
 * this screen, and a separate path asks for contact permission.
 */
package com.ralvivel.consumer.contacts.split

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.highlight
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.ContactsAnalytics
import com.ralvivel.consumer.contacts.action.SearchSplitUserAction
import com.ralvivel.consumer.contacts.databinding.ActivitySearchSplitUserBinding
import com.ralvivel.consumer.contacts.databinding.ItemSingleUserExpenseBinding
import com.ralvivel.consumer.contacts.databinding.ItemUserListExpenseBinding
import com.ralvivel.consumer.contacts.databinding.ItemUserSmallExpenseBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.events.SearchSplitEvents
import com.ralvivel.consumer.contacts.favorite.ContactsFavoriteAdapter
import com.ralvivel.consumer.contacts.state.SearchSplitUserState
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.hasContactPermission
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.registerNotExportedReceiver
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.toAmountInt
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.EmptyView
import com.ralvivel.consumer.views.NoPermissionsView
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.toJson
import java.lang.reflect.Type
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Both adapters and the view holders are inner classes, so they all read and mutate the same
 * selectedContacts list owned by the activity.
 */
class SearchSplitUserActivity : BaseActivity(true) {
    private lateinit var favoritesAdapter: ContactsFavoriteAdapter
    /**
     * Amount forwarded to SplitPaymentActivity. It comes from the launching intent's "amount" long
     * (narrowed with toInt) or from the BigDecimal returned when the user goes back to add people,
     * and stays 0 when neither supplies it.
     */
    private var splitAmount = 0
    /**
     * Inflated on first access, which happens in onCreate via setContentView; the NONE lazy mode
     * relies on all access being on the main thread.
     */
    private val binding: ActivitySearchSplitUserBinding by lazy(LazyThreadSafetyMode.NONE) { ActivitySearchSplitUserBinding.inflate(layoutInflater) }

    @Inject
    lateinit var analytics: ContactsAnalytics

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * The factory routes view model errors to archExceptionHandler.
     */
    private val viewModel: SearchSplitUserViewModel by viewModels {
        ArchViewModelFactory(
            application = application,
            owner = this,
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = SearchSplitUserViewModel::class.java
        )
    }

    /**
     * Not set on a RecyclerView here; UserAdapter.onBindViewHolder passes it to the header row's
     * view holder.
     */
    private val gridUserAdapter: GridUserAdapter by lazy { GridUserAdapter() }
    private val userAdapter: UserAdapter by lazy { UserAdapter() }

    /**
     * Current selection in tap order; every add and remove path matches entries by contactId, and
     * GridUserAdapter positions index straight into this list.
     */
    private val selectedContacts = mutableListOf<Contact>()

    /**
     * Built lazily and reused on every onResume registration.
     */
    private val contactDbIntentFilter by lazy {
        IntentFilter().apply {
            addAction("com.ralvivel.customer.CONTACT_DB_UPDATE_FINISHED")
        }
    }

    /**
     * When the contacts database update broadcast arrives, re-sends whatever is in the search
     * field so results reload against the new data; registered in onResume and unregistered in
     * onPause.
     */
    private val contactDbUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onUser(SearchSplitUserAction.SetQuery(binding.findEditText.text.toString()))
        }
    }

    /**
     * Records the first request in preferences before handling the result;
     * setContactPermissionNotGranted uses that flag to tell a first-time ask from a repeat denial.
     */
    private val requestContactPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (preferences.hasRequestedContactsPermission.not()) {
                preferences.hasRequestedContactsPermission = true
            }
            handlePermissions(it)
        }

    /**
     * The settings screen returns no useful result code, so the permission is re-read from
     * hasContactPermission after returning.
     */
    private val openAppSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePermissions(hasContactPermission)
        }

    /**
     * Only RESULT_OK is acted on: the result data is passed up to this activity's caller and the
     * screen closes, while other codes leave the screen open.
     */
    private val payUserActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, it.data)
                finish()
            }
        }

    /**
     * Handles the split payment screen's result; the returned JSON list names the contacts that
     * are still selected there.
     */
    private val openSplitPaymentActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A missing extra becomes an empty string, so the cancel branch can tell "nothing
            // returned" apart from a list.
            val jsonData: String = it.data?.getStringExtra(EXTRA_RETURNED_ITEMS) ?: ""
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    val addUser = it.data?.getBooleanExtra(EXTRA_ADD_USER, false) ?: false
                    val requestsSent = it.data?.getBooleanExtra(EXTRA_REQUESTS_SENT, false) ?: false
                    // addUser is checked first, so a result carrying both flags only takes the
                    // add-user path.
                    when {
                        addUser -> {
                            // Keeps the amount the user set on the split screen; a missing or null
                            // value resets it to 0.
                            splitAmount = it.data?.getSerializableSafe(
                                EXTRA_SPLIT_AMOUNT, BigDecimal::class.java
                            )?.toAmountInt() ?: 0
                            val type = object : TypeToken<List<Contact>>() {}.type
                            val returnedList: List<Contact> = parseArray(jsonData, type)
                            // Drops from selectedContacts every contact the split screen removed,
                            // so returning to add people keeps the remaining picks.
                            updateUsers(returnedList)
                        }
                        requestsSent -> {
                            // When opened from the requests list, returns OK to it; otherwise it
                            // starts the junction.contacts.requests intent. Both paths then close
                            // this screen.
                            if (comingFromRequestsList) {
                                setResult(Activity.RESULT_OK)
                            } else {
                                startActivity(junction.contacts.requests)
                            }
                            finish()
                        }
                    }
                }

                // On cancel with no returned list, the empty list makes updateUsers clear the
                // whole selection; with a list, only the contacts missing from it are dropped.
                Activity.RESULT_CANCELED -> {
                    val type = object : TypeToken<List<Contact>>() {}.type
                    val returnedList: List<Contact> =
                        if (jsonData.isNotEmpty()) parseArray(jsonData, type) else emptyList()
                    updateUsers(returnedList)
                }
            }
        }
    /**
     * Read from the intent on every access rather than cached.
     */
    private val comingFromRequestsList: Boolean
        get() = intent.getBooleanExtra("comingFromRequestsList", false)

    /**
     * Injection runs before anything touches analytics or contactsDatabase. The state and event
     * collectors are attached before handleIntent and Init send their first actions to the view
     * model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerContactsComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        setupScreenInsets()
        setupUi()

        collectFlowWithLifecycle(viewModel.getState(), ::onState)
        collectFlowImmediate(viewModel.getEvents(), ::onEvent)

        handleIntent(intent)
        viewModel.onUser(SearchSplitUserAction.Init)
    }

    /**
     * The app bar is padded by the status bar height. The Next button is padded by whichever is
     * taller, keyboard or navigation bar: with the keyboard open (ime 800, nav 48) it gets 800,
     * and with it closed (ime 0) it gets 48. Returning the insets unconsumed lets child views see
     * them too.
     */
    private fun setupScreenInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            binding.appbar.updatePadding(
                top = statusBarInset.top
            )

            binding.buttonNext.updatePadding(
                bottom = max(imeInsets.bottom, navBarInset.bottom)
            )

            insets
        }
    }

    private fun setupUi() {
        with(binding) {

            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Fires on every edit, including the setText in handleQuery, so a programmatic query
            // change reaches the view model both directly and through this watcher.
            findEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onUser(SearchSplitUserAction.SetQuery(s.toString()))
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // The pull gesture is disabled; the refresh spinner is only driven by the Refreshing
            // and UpdateContacts states.
            refreshLayout.isEnabled = false
            refreshLayout.setColorSchemeResources(R.color.primary, R.color.black)

            noResultsView.bind(
                EmptyView.EmptyViewConfig(
                    title = getString(R.string.search_no_result),
                    message = getString(R.string.search_no_result_msg),
                    imageResource = com.ralvivel.consumer.contacts.R.drawable.img_contacts_permissions_denied
                )
            )

            // Any real scroll of the results closes the keyboard.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // RecyclerView also reports onScrolled with zero deltas after layout passes;
                    // those are ignored so a relayout does not close the keyboard.
                    if (dx == 0 && dy == 0) return
                    hideKeyboard()
                }
            })
            recyclerView.adapter = userAdapter

            buttonNext.setOnClickListener { clickNext() }
            setupFavoritesList()
        }
    }

    /**
     * Opens this app's details page in system settings; the permission is re-checked in
     * openAppSettingsLauncher's callback.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        openAppSettingsLauncher.launch(intent)
    }

    /**
     * A new intent reuses the same selection; only the query and, if present, the amount are
     * replaced.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Registered as not exported so only in-app broadcasts reach the receiver; the pairing
        // unregister is in onPause.
        registerNotExportedReceiver(contactDbUpdatedReceiver, contactDbIntentFilter)

        // Any grid entry whose contactId is no longer in selectedContacts is removed from the
        // results list and has its splitSelected flag cleared.
        if (gridUserAdapter.itemCount > 0) {
            val items = gridUserAdapter.items.toMutableList()
            for (user in items) {
                val foundItem = selectedContacts.firstOrNull { item1 -> item1.contactId == user.contactId }
                if (foundItem == null) {
                    userAdapter.items = items.minus(user).toMutableList()
                    user.splitSelected.set(false)
                }
            }
        }
        // The button label is pluralised on the grid's count, which is the size of
        // selectedContacts.
        updateTextButton(
            resources.getQuantityString(
                R.plurals.split_expense_user_next_button, gridUserAdapter.itemCount, gridUserAdapter.itemCount
            )
        )

        // Tells the view model how many contacts are selected after returning to the screen.
        viewModel.onUser(SearchSplitUserAction.Resume(gridUserAdapter.itemCount))
    }

    /**
     * A favorite tap goes through the same view model path as a search result selection. The
     * long-click lambda returns false, so long presses are not consumed.
     */
    private fun setupFavoritesList() {
        favoritesAdapter = ContactsFavoriteAdapter(
            onClick = { item: Contact -> onContactSelected(item) },
            onLongClick = { _, _, _ -> false }
        )
        binding.favoritesRecent.adapter = favoritesAdapter
        favoritesAdapter.notifyDataSetChanged()
    }

    /**
     * The toggle itself happens in onEvent, where a ContactSelected event calls
     * UserAdapter.addContact.
     */
    private fun onContactSelected(item: Contact) {
        hideKeyboard()
        analytics.trackClickContactsList(item.favorite)
        viewModel.onUser(SearchSplitUserAction.ContactSelected(item))
    }

    /**
     * unregisterReceiver throws if the receiver is not currently registered, so any exception is
     * swallowed to keep onPause from crashing.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(contactDbUpdatedReceiver)
        } catch (_: Exception) {}
    }

    /**
     * Runs through collectFlowImmediate; these are one-off UI commands rather than screen state.
     */
    fun onEvent(event: SearchSplitEvents) {
        when (event) {
            is SearchSplitEvents.ContactSelected -> {
                userAdapter.addContact(event.contact)
            }
            is SearchSplitEvents.UpdateFavContacts -> {
                // The favorites section is only shown once a list arrives and is never hidden
                // again here.
                favoritesAdapter.items = event.favContacts
                binding.favoritesContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each state toggles only the views it concerns; nothing here resets the others.
     */
    fun onState(state: SearchSplitUserState) {
        when (state) {
            SearchSplitUserState.Idle -> {
                with(binding) {
                    recyclerView.setVisible()
                    noPermissionsView.setGone()
                    noResultsView.setGone()
                }
            }
            // Shows the refresh spinner; UpdateContacts is the state that turns it off again.
            SearchSplitUserState.Refreshing -> {
                binding.noPermissionsView.setGone()
                binding.refreshLayout.isRefreshing = true
            }
            is SearchSplitUserState.ShowButton -> {
                binding.buttonNext.isVisible = state.shouldShow
            }
            is SearchSplitUserState.QueryUpdated -> {
                if (state.showEmptyView) {
                    binding.recyclerView.setGone()
                    binding.noResultsView.setVisible()
                } else {
                    binding.noResultsView.setGone()
                    binding.recyclerView.setVisible()
                }
            }
            is SearchSplitUserState.PermissionMissing -> {
                setContactPermissionNotGranted()
            }
            is SearchSplitUserState.UpdateContacts -> {
                with(binding) {
                    refreshLayout.isRefreshing = false
                    noPermissionsView.setGone()
                    // An empty result list swaps the list for the no-results view.
                    noResultsView.isVisible = state.list.isEmpty()
                    recyclerView.isVisible = state.list.isNotEmpty()
                }
                // An empty list leaves the previous items in the adapter; they are only hidden
                // because the list view is gone.
                if (state.list.isNotEmpty()) {
                    userAdapter.items = state.list.toMutableList()
                    // -1 asks updateDataInt for a full refresh of the results and also updates the
                    // button text and visibility.
                    updateDataInt(-1)
                }
            }
        }
    }

    /**
     * Disables the exit animation and closes the keyboard for whichever view had focus.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
        currentFocus?.hideSoftInput()
    }

    override fun hideKeyboard() = binding.root.hideSoftInput()

    /**
     * Sends the selection to the split screen as JSON, with missing request extras as empty
     * strings. The outcome comes back to openSplitPaymentActivity.
     */
    private fun clickNext() {
        openSplitPaymentActivity.launch(
            SplitPaymentActivity.newIntent(
                context = this,
                splitAmount = splitAmount,
                requestFrom = intent.extras?.getString("requestFrom") ?: "",
                requestContacts = selectedContacts.toJson().orEmpty(),
                comment = intent.extras?.getString("requestComment") ?: ""
            )
        )
    }

    // region handle intent
    private fun handleIntent(intent: Intent) {
        // An absent "query" extra becomes an empty query, which still resets the search field.
        val query = intent.extras?.getString("query", null) ?: ""
        handleQuery(query)
        // The amount is only replaced when the extra is present, so a new intent without it keeps
        // the earlier value.
        if (intent.hasExtra("amount")) {
            splitAmount = intent.getLongExtra("amount", 0L).toInt()
        }
    }

    /**
     * Updates the view model first, then the field; setSelection puts the cursor after the text.
     */
    private fun handleQuery(query: String) {
        viewModel.onUser(SearchSplitUserAction.SetQuery(query))
        binding.findEditText.setText(query)
        binding.findEditText.setSelection(query.length)
    }
    // endregion

    inner class GridUserAdapter : ListAdapter<Contact, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Contact, newItem: Contact) = oldItem.contactId == newItem.contactId
    }) {
        init { setHasStableIds(true) }

        // Returns a fresh copy of selectedContacts on each access, so changes to the returned list
        // do not affect the selection.
        val items: List<Contact>
            get() = getItemsOrEmpty()

        private fun getItemsOrEmpty() = selectedContacts.toMutableList()

        // Reads selectedContacts directly instead of ListAdapter's own list, so callers must
        // notify after every change to the selection.
        override fun getItem(position: Int) = selectedContacts[position]
        override fun getItemCount() = selectedContacts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemUserSmallExpenseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemUserSmallExpenseViewHolder(binding)
        }

        // Gives each chip updateData, so removing a chip refreshes the matching result row by
        // contactId.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemUserSmallExpenseViewHolder -> holder.bind(items[position], ::updateData)
            }
        }
    }

    /**
     * Positions here are UserAdapter positions, which include the header row at 0. The grid always
     * gets a full refresh because any toggle changes the selection it shows.
     */
    fun updateDataInt(positionList: Int) { // positionList = -1 to update the whole list
        gridUserAdapter.notifyDataSetChanged()
        if (positionList == -1) {
            userAdapter.notifyDataSetChanged()
        } else {
            userAdapter.notifyItemChanged(positionList)
        }
        updateBasicData()
    }

    /**
     * Takes a contactId from a grid chip removal and converts it to a results position.
     * UserAdapter shows the header at position 0, so a contact at index 2 of items is refreshed at
     * position 3. A null id or a contact not in the current results falls back to a full refresh.
     */
    fun updateData(selectedUserId: String?) {
        gridUserAdapter.notifyDataSetChanged()
        if (selectedUserId != null) {
            val foundUser = userAdapter.items.firstOrNull { it.contactId == selectedUserId }
            if (foundUser != null) {
                userAdapter.notifyItemChanged(userAdapter.items.indexOf(foundUser) + 1)
            } else {
                userAdapter.notifyDataSetChanged()
            }
        } else {
            userAdapter.notifyDataSetChanged()
        }
        updateBasicData()
    }

    /**
     * Relabels the button from the selection size and lets the view model decide visibility: with
     * 0 selected it asks for the button to be hidden, and with 1 or more it asks for it to be
     * shown.
     */
    private fun updateBasicData() {
        val selectedUsersCount = selectedContacts.size
        updateTextButton(resources.getQuantityString(R.plurals.split_expense_user_next_button, selectedUsersCount, selectedUsersCount))
        viewModel.onUser(SearchSplitUserAction.SetButtonVisibility(selectedUsersCount > 0))
    }

    /**
     * Wraps the query in SQL LIKE wildcards for a substring match ("ana" becomes "%ana%") and runs
     * the DAO call on the IO dispatcher; the query and each found name are logged.
     */
    private suspend fun getContacts(query: String): List<Contact> = withContext(Dispatchers.IO) {
        with(contactsDatabase.contactsDao()) {
            val foundContacts = searchAllVisibleMobileContacts("%$query%")
            Timber.w("query: $query")
            foundContacts.forEach { contact -> Timber.w(contact.normalizedName) }
            return@withContext foundContacts
        }
    }

    /**
     * With no text passed in, the label is computed from selectedContacts.size.
     */
    private fun updateTextButton(textButtonText: String? = null) {
        if (textButtonText != null) {
            binding.buttonNext.text = textButtonText
        } else {
            binding.buttonNext.text = resources.getQuantityString(
                R.plurals.split_expense_user_next_button, selectedContacts.size, selectedContacts.size
            )
        }
    }

    /**
     * Keeps a selected contact only if the returned list has one with the same contactId and
     * phone. With A(id1, p1) and B(id2, p2) selected and only A returned, B is removed; a returned
     * id1 with a different phone would remove A as well.
     */
    private fun updateUsers(stillSelectedItems: List<Contact>) {
        selectedContacts.removeAll { contact -> stillSelectedItems.firstOrNull { item -> item.contactId == contact.contactId && item.phone == contact.phone } == null }
        gridUserAdapter.notifyDataSetChanged()
        userAdapter.notifyDataSetChanged()
    }

    /**
     * Generic and unchecked: the Type argument tells Gson the element type, and the caller's
     * declared T must match it. Malformed JSON makes Gson throw.
     */
    private fun <T> parseArray(json: String, typeToken: Type): T {
        return GsonBuilder().create().fromJson<T>(json, typeToken)
    }

    /**
     * One chip in the grid of selected contacts; tapping it removes that contact.
     */
    inner class ItemUserSmallExpenseViewHolder(
        private val binding: ItemUserSmallExpenseBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(contact: Contact, updateData: (String?) -> Unit) {
            binding.root.setOnClickListener { removeUserInList(contact, updateData) }
            binding.pictureIcon.loadImage(contact.image, contact.imagePlaceHolder, true)
            binding.userName.text = contact.localName
        }

        /**
         * Removes the first entry with the same contactId, then reports that id so updateData can
         * refresh the matching result row.
         */
        private fun removeUserInList(itemUser: Contact, updateData: (selectedUserId: String?) -> Unit) {
            val foundItem = selectedContacts.firstOrNull { it.contactId == itemUser.contactId }
            if (foundItem != null) {
                val indexOfItemToUpdate = selectedContacts.indexOfFirst { it.contactId == itemUser.contactId }
                selectedContacts.removeAt(indexOfItemToUpdate)
                updateData(itemUser.contactId)
            }
        }
    }

    /**
     * Position 0 is a header row that hosts the grid of selected contacts, and search results
     * start at position 1. With 3 results itemCount is 4, and getItem(1) returns items[0].
     */
    inner class UserAdapter : ListAdapter<Contact, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Contact, newItem: Contact) = oldItem.contactId == newItem.contactId
    }) {
        // Replaced as a whole from onState, so callers must notify the adapter themselves.
        var items: MutableList<Contact> = ArrayList()

        override fun getItemCount() = items.size + 1

        override fun getItem(position: Int) = items[position - 1]

        // Layout resource ids double as view types, which keeps them distinct without extra
        // constants.
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                com.ralvivel.consumer.contacts.R.layout.item_user_list_expense
            } else {
                com.ralvivel.consumer.contacts.R.layout.item_single_user_expense
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                com.ralvivel.consumer.contacts.R.layout.item_user_list_expense -> ItemUserGridElementsViewHolder(ItemUserListExpenseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                com.ralvivel.consumer.contacts.R.layout.item_single_user_expense -> ItemUserExpenseViewHolder(ItemSingleUserExpenseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> throw IllegalStateException("Unknown viewType: $viewType")
            }
        }

        // Each result row gets the current search text for highlighting and ::updateDataInt, so a
        // tap can refresh just that row's position.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemUserGridElementsViewHolder -> holder.bind(gridUserAdapter)
                is ItemUserExpenseViewHolder -> holder.bind(getItem(position), position, binding.findEditText.getText().toString(), ::updateDataInt, this@SearchSplitUserActivity)
                else -> throw IllegalStateException("Unknown binding: ${holder.javaClass}")
            }
        }

        // Toggles a contact: if no entry shares its contactId it is appended, otherwise the entry
        // equal to addedContact is removed. Both lists are then refreshed and the search field is
        // cleared.
        fun addContact(addedContact: Contact) {
            val foundItem = selectedContacts.firstOrNull { it.contactId == addedContact.contactId }
            if (foundItem == null) {
                selectedContacts.add(addedContact)
            } else {
                selectedContacts.remove(addedContact)
            }
            userAdapter.notifyDataSetChanged()
            gridUserAdapter.notifyDataSetChanged()
            handleQuery("")
        }
    }

    /**
     * One search result row. The check mark and the click both reflect whether the contact is in
     * selectedContacts.
     */
    inner class ItemUserExpenseViewHolder(
        private val binding: ItemSingleUserExpenseBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(itemUser: Contact, position: Int, query: String, updateData: (position: Int) -> Unit, context: Context) {
            // Membership is checked at click time rather than bind time, so a stale bind cannot
            // add the same contact twice.
            binding.root.setOnClickListener {
                val foundItem = selectedContacts.firstOrNull { it.contactId == itemUser.contactId }
                if (foundItem == null) {
                    addUserInList(itemUser, position, updateData)
                } else {
                    removeUserInList(itemUser, position, updateData)
                }
                viewModel.onUser(SearchSplitUserAction.SetQuery(""))
            }

            // Shows the tag only for contacts whose isNew() is true.
            binding.newUserTag.isVisible = itemUser.isNew()
            binding.userImage.loadImage(itemUser.image, itemUser.imagePlaceHolder, true)
            // Highlights where the current query occurs in the contact's display name.
            binding.userName.text = highlight(context, itemUser.localName, query)

            // Computed only at bind time, so each toggle must be followed by a notify for the row
            // to update.
            val foundItem = selectedContacts.firstOrNull { it.contactId == itemUser.contactId }
            binding.checkMark.visibility = if (foundItem == null) View.GONE else View.VISIBLE
        }

        /**
         * Re-checks membership before adding. After appending, it refreshes the row, the grid and
         * the button, then clears the search field.
         */
        private fun addUserInList(itemUser: Contact, position: Int, updateData: (position: Int) -> Unit) {
            val foundItem = selectedContacts.firstOrNull { it.contactId == itemUser.contactId }
            if (foundItem == null) {
                selectedContacts.add(itemUser)
                updateData(position)
                handleQuery("")
            }
        }

        /**
         * Unlike addUserInList, removal leaves the search field text in place here; only the click
         * handler's SetQuery("") reaches the view model.
         */
        private fun removeUserInList(itemUser: Contact, position: Int, updateData: (position: Int) -> Unit) {
            val foundItem = selectedContacts.firstOrNull { it.contactId == itemUser.contactId }
            if (foundItem != null) {
                val indexOfItemToUpdate = selectedContacts.indexOfFirst { it.contactId == itemUser.contactId }
                selectedContacts.removeAt(indexOfItemToUpdate)
                updateData(position)
            }
        }
    }

    /**
     * Shows the system READ_CONTACTS prompt; the answer arrives in requestContactPermission's
     * callback.
     */
    override fun requestContactPermission() {
        requestContactPermission.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * On grant, permission is recorded with the view model before the contacts refresh is
     * requested.
     */
    private fun handlePermissions(isOk: Boolean) {
        if (isOk) {
            viewModel.onUser(SearchSplitUserAction.GrantContactsSavingPermissions)
            viewModel.onUser(SearchSplitUserAction.RefreshContacts)
        } else {
            setContactPermissionNotGranted()
        }
    }

    /**
     * isDenied is true only when the permission was asked for before and is still missing; then
     * the button opens app settings instead of asking again. Tapping the button first hides the
     * no-permissions view.
     */
    private fun setContactPermissionNotGranted() {
        binding.recyclerView.setGone()
        val isDenied = preferences.hasRequestedContactsPermission && hasContactPermission.not()
        binding.noPermissionsView.run {
            bind(
                viewModel = NoPermissionsView.NoPermissionsViewModel(
                    image = ContextCompat.getDrawable(this@SearchSplitUserActivity, com.ralvivel.consumer.contacts.R.drawable.img_contacts_permissions_denied),
                    title = getString(R.string.contacts_permission_denied_text_title_v2),
                    message = if (isDenied) getString(R.string.contacts_permission_required_message_v2)
                    else getString(R.string.contacts_permission_text_message_v2),
                    buttonText = if (isDenied) getString(R.string.generic_go_to_settings)
                    else getString(R.string.contacts_permission_denied_text_title),
                    allowButtonTapped = {
                        setGone()
                        if (isDenied) openAppSettings()
                        else requestContactPermission()
                    }
                )
            )
            setVisible()
        }
    }

    /**
     * Extra keys read from the result intent of the split payment screen.
     */
    companion object {
        const val EXTRA_ADD_USER = "addUser"
        const val EXTRA_REQUESTS_SENT = "requestsSent"
        const val EXTRA_SPLIT_AMOUNT = "splitAmount"
        const val EXTRA_RETURNED_ITEMS = "RETURNED_ITEMS"
    }
}
