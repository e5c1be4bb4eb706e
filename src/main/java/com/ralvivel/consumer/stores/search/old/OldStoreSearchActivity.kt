/*
 * An Android screen for searching stores by free text, filter chips, categories and location. It
 * turns each user input into an OldStoreSearchAction for the view model and draws the
 * OldStoreSearchState and OldStoreSearchEvent values the view model sends back. The flow runs like
 * this: onCreate injects dependencies, builds the UI, listens for category results, sends
 * OnViewCreated once the screen resumes, and then collects events and state. Typing is debounced
 * and chip taps trigger a search; list states fill StoreSearchAdapter, and events open the map,
 * the store detail or the payment screen, or finish with a result. Each resume refreshes the
 * location, finish resets the cashback session data, and onDestroy clears category selections.
 */
package com.ralvivel.consumer.stores.search.old

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.benefits.presentation.fringe.suggest.SuggestFringeBenefitsBottomSheet
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.suggest.SuggestMealVouchersBottomSheet
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.hasLocationPermission
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.textChanges
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.StoreAnalytics
import com.ralvivel.consumer.stores.categories.StoreCategoriesFragment
import com.ralvivel.consumer.stores.databinding.ActivityStoreSearchBinding
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchAction
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchEvent
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchState
import com.ralvivel.consumer.views.EmptyView
import com.ralvivel.consumer.views.button.CustomChipButton
import com.ralvivel.consumer.views.button.setChipGroupExclusivity
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.customer.search.map.MapsSearchStoreActivity
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.shared.core.api.models.LoyaltyStatus
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OldStoreSearchActivity : BaseActivity() {

    /**
     * Set by the Dagger injection in onCreate, so it must not be read before super.onCreate has
     * returned and inject has run.
     */
    @Inject
    lateinit var analytics: StoreAnalytics

    @Inject
    lateinit var storePaymentNavigator: StorePaymentNavigator

    /**
     * Mode NONE skips synchronization because the binding is only touched on the main thread;
     * first access is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStoreSearchBinding.inflate(layoutInflater)
    }

    /**
     * The factory gets archExceptionHandler, so errors inside the view model go to the activity's
     * handler.
     */
    private val viewModel: OldStoreSearchViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            OldStoreSearchViewModel::class.java
        )
    }

    /**
     * Created on first use, which only happens in getUserLocation after the location permission
     * check passes.
     */
    private val locationManager by lazy {
        SatisLocationManager(this)
    }

    /**
     * Registered at field initialization because the Activity Result API requires registration
     * before the activity reaches STARTED. Only RESULT_OK with an "address" Address extra reaches
     * the view model; a cancel or a missing extra is ignored.
     */
    private val mapLocationResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val store =
                it.data?.getParcelableSafe("address", Address::class.java) ?: return@registerForActivityResult
            viewModel.onUser(OldStoreSearchAction.ManualLocationChanged(store))
        }

    /**
     * Unlike the map contract, every result code is forwarded and the view model decides what it
     * means; only a missing "STORE" extra is dropped, for example when the detail screen closes
     * without setting data.
     */
    private val storeDetailActivityResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val result = it.data?.getSerializableSafe("STORE", Store::class.java) ?: return@registerForActivityResult
            viewModel.onUser(OldStoreSearchAction.ResultFromStoreDetail(it.resultCode, result))
        }

    /**
     * Built lazily on first access in setupUi. Session and profile values are read once here, so
     * later changes to them do not reach the adapter while this activity lives.
     */
    private val storeAdapter by lazy {
        // With no discounts config the threshold falls back to 0.
        val minCashback = sessionVariables.config.discounts?.prominentStylePercentageThreshold ?: 0
        val currentLoader = sessionVariables.config.currentLoader
        // Enabled is checked before eligible, so a user who is both gets ENABLED.
        val userDiamondStatus: LoyaltyStatus = when {
            sessionVariables.profile.getUserEnabledForLoyaltyProgram() -> LoyaltyStatus.ENABLED
            sessionVariables.profile.getUserEligibleForLoyaltyProgram() -> LoyaltyStatus.ELIGIBLE
            else -> LoyaltyStatus.NOT_ELIGIBLE
        }
        // The invite amount is matched against the current profile's zip and country, and either
        // may be null when no profile or address exists.
        val userReferralAmount = sessionVariables.config.inviteStores.firstMatch(
            sessionVariables.profile.current?.address?.zip,
            sessionVariables.profile.current?.address?.country
        ).amount
        val isEnabledUnderage = sessionVariables.profile.current?.isEnabledUnderage() ?: false

        StoreSearchAdapter(
            ::onItemImageClick,
            ::onItemClick,
            ::onInviteButtonClick,
            ::moveItemHigherInCashbackQueue,
            minCashback,
            currentLoader,
            userDiamondStatus,
            userReferralAmount,
            isEnabledUnderage
        )
    }

    /**
     * Each of these intent flags defaults to false. They are read both when the chips are first
     * set up and again when an Init state restores them.
     */
    private val cashbackFilterOn by lazy {
        intent.getBooleanExtra("CASHBACK_ENABLED", false)
    }

    private val mealVoucherFilterOn by lazy {
        intent.getBooleanExtra("MEAL_VOUCHER_ENABLED", false)
    }

    private val benefitFilterOn by lazy {
        intent.getBooleanExtra("BENEFIT_ENABLED", false)
    }

    private val bnplFilterOn by lazy {
        intent.getBooleanExtra("BNPL_ENABLED", false)
    }

    /**
     * Holds only the chips visible at setup time, so exclusivity and the selection callback apply
     * only among chips the user can see.
     */
    private var chipGroup: List<CustomChipButton> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before anything reads analytics or storePaymentNavigator. The cast
        // assumes the application class is App.
        DaggerStoresComponent.factory().create(
            (applicationContext as App).appComponent
        ).inject(this)

        setContentView(binding.root)

        setupScreenInsets()
        setupUi()

        // The listener is tied to this activity's lifecycle. If the bundle lacks the key, getInt
        // yields 0 and that is forwarded as the category.
        supportFragmentManager.setFragmentResultListener(
            "CATEGORY_RESULT",
            this
        ) { _, bundle ->
            viewModel.onUser(OldStoreSearchAction.CategoryClick(bundle.getInt("CATEGORY_RESULT")))
        }

        // launchWhenResumed waits until the screen is resumed, then sends OnViewCreated a single
        // time with the resolved primary color.
        lifecycleScope.launchWhenResumed {
            viewModel.onUser(
                OldStoreSearchAction.OnViewCreated(
                    ContextCompat.getColor(this@OldStoreSearchActivity, R.color.primary)
                )
            )
        }
        collectFlowImmediate(viewModel.events, this::onEvent)
        collectFlowWithLifecycle(viewModel.state, this::onState)
    }

    private fun setupScreenInsets() {
        // Only the status bar inset is applied, as top padding on the root. Returning CONSUMED
        // stops child views from receiving and padding for the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.root.updatePadding(top = insets.top)
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupUi() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.recyclerView.apply {
            adapter = storeAdapter
            // Hides the keyboard once per drag gesture. The first DRAGGING hides it and sets the
            // flag, later DRAGGING states are skipped, and IDLE resets the flag so the next drag
            // hides it again.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var isKeyboardDismissedByScroll = false
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> isKeyboardDismissedByScroll = false
                        RecyclerView.SCROLL_STATE_DRAGGING -> if (!isKeyboardDismissedByScroll) {
                            hideSoftInput()
                            isKeyboardDismissedByScroll = !isKeyboardDismissedByScroll
                        }
                    }
                }
            })
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and
            // items still receive clicks after the keyboard is hidden.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    hideSoftInput()
                }
                false
            }
        }

        // With a 300 ms debounce, typing several letters quickly produces a single
        // SearchCriteriaChanged after the pause, carrying the current checked state of all four
        // chips.
        binding.search.textChanges()
            .debounce(300L)
            .onEach {
                viewModel.onUser(
                    OldStoreSearchAction.SearchCriteriaChanged(
                        it?.toString(),
                        binding.cashbackChip.isChecked,
                        binding.mealVoucherChip.isChecked,
                        binding.benefitChip.isChecked,
                        binding.bnplChip.isChecked
                    )
                )
            }
            .launchIn(lifecycleScope)

        // The filter bar needs at least one configured filter and the location permission; onState
        // and getUserLocation later recompute its visibility from the item count.
        val filters = viewModel.getStoreFilters()

        binding.filtersLayout.isVisible =
            filters.isNotEmpty() && hasLocationPermission

        // A chip is shown only if its StoreFilterType key is present in the filters map, but its
        // checked state comes from the intent whether it is visible or not.
        binding.cashbackChip.apply {
            isChecked = cashbackFilterOn
            isVisible = filters.containsKey(StoreFilterType.CASHBACK)
        }

        binding.mealVoucherChip.apply {
            isChecked = mealVoucherFilterOn
            isVisible = filters.containsKey(StoreFilterType.MEAL_VOUCHERS)
        }

        binding.benefitChip.apply {
            isChecked = benefitFilterOn
            isVisible = filters.containsKey(StoreFilterType.BENEFITS)
        }

        binding.bnplChip.apply {
            isChecked = bnplFilterOn
            isVisible = filters.containsKey(StoreFilterType.BNPL)
        }

        // Only chips visible at this point join the group; it must be assigned before
        // setChipListeners, which hands the list to setChipGroupExclusivity.
        chipGroup = listOf(
            binding.cashbackChip,
            binding.mealVoucherChip,
            binding.benefitChip,
            binding.bnplChip
        ).filter { it.isVisible }

        setChipListeners()

        binding.storeCategoriesButton.setOnClickListener {
            binding.search.hideSoftInput()
            StoreCategoriesFragment.show(supportFragmentManager)
        }

        binding.locationButton.setOnClickListener {
            binding.search.text.clear()
            SearchLocationBottomSheetFragment.show(supportFragmentManager)
        }

        binding.locationClear.setOnClickListener {
            it.setGone()
            binding.locationChevron.setVisible()
            binding.locationClear.setGone()
            viewModel.onUser(OldStoreSearchAction.RestoreCurrentLocation)
        }

        binding.searchClear.setOnClickListener {
            binding.search.setText("")
        }
    }

    private fun setChipListeners() {
        // A suggestion bottom sheet opens only when the tapped chip is now checked and the view
        // model enables that suggestion. Either way, the search always re-runs with the new chip
        // states.
        setChipGroupExclusivity(chipGroup) {
            when {
                it == binding.mealVoucherChip &&
                        binding.mealVoucherChip.isChecked &&
                        viewModel.isMVSuggestionEnabled() -> {
                    hideKeyboard()
                    SuggestMealVouchersBottomSheet.show(supportFragmentManager)
                }

                it == binding.benefitChip &&
                        binding.benefitChip.isChecked &&
                        viewModel.isBenefitSuggestionEnabled() -> {
                    hideKeyboard()
                    SuggestFringeBenefitsBottomSheet.show(supportFragmentManager)
                }
            }
            triggerSearch()
        }
    }

    /**
     * One-off events from the view model; each branch leads to navigation or to finishing the
     * screen.
     */
    private fun onEvent(event: OldStoreSearchEvent) {
        when (event) {
            OldStoreSearchEvent.OpenMapScreen ->
                mapLocationResultContract.launch(MapsSearchStoreActivity.newIntent(this))

            is OldStoreSearchEvent.GoToStoreDetail ->
                goToDetail(event.store, null)

            is OldStoreSearchEvent.FinishWithResult -> {
                // The result code comes from the event, and finish goes through the override
                // below, so the cashback session data is reset here as well.
                Intent().run {
                    putExtra("STORE", event.storeItem)
                    setResult(event.result, this)
                    finish()
                }
            }

            is OldStoreSearchEvent.GotoPayInStore -> {
                // The payment screen shows the store's one-line address, or an empty string when
                // none can be formatted.
                event.paymentInfo.data.description =
                    event.storeItem.formatAddressCitySingleLine(this@OldStoreSearchActivity) ?: ""
                (event.paymentInfo.data.dataObject as? StoreEntity)?.let { storeEntity ->
                    storeEntity.currentDistanceToStore = event.storeItem.distance
                    // The store counts as forbidden for underage users only when it has
                    // permissions and UnderageUtils rejects them; with null permissions the flag
                    // is false.
                    event.paymentInfo.options.isForbiddenForUnderage = storeEntity.permissions?.let {
                        UnderageUtils(this).isStoreForbiddenForUnderage(it)
                    } ?: false
                }
                event.paymentInfo.options.availabilityOverride =
                    (event.paymentInfo.data.dataObject as StoreEntity).availabilityOverride

                // With transition pairs, a shared-element scene transition is started; without
                // them, the payment screen opens with the default animation.
                event.transitionViewPairs?.let {
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this,
                        *it.toTypedArray()
                    ).toBundle()

                    startActivity(
                        storePaymentNavigator.getPaymentIntent(event.paymentInfo),
                        options
                    )
                } ?: startActivity(storePaymentNavigator.getPaymentIntent(event.paymentInfo))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from elsewhere, for example after the permission
        // changes, re-reads the location and sends a fresh update or OnLocationMissing.
        getUserLocation()
    }

    /**
     * The cashback session data is reset before super.finish, for the back button and for
     * FinishWithResult alike.
     */
    override fun finish() {
        sessionVariables.resetCashback()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the selected flag on every session category so the next search starts without
        // category filters.
        sessionVariables.categories.forEach { it.selected = false }
    }

    /**
     * Draws the view model's state. Several branches post adapter changes or recompute empty-view
     * and filter visibility from the adapter's item count.
     */
    private fun onState(state: OldStoreSearchState) {
        when (state) {
            is OldStoreSearchState.OldStoreListChange -> {
                with(state) {
                    // An empty result expands the app bar so the search field and filters come
                    // back into view.
                    if (stores.isEmpty()) {
                        binding.storesAppBar.setExpanded(true)
                    }
                    // While more pages exist, the next page is requested at once, so paging
                    // continues through repeated LoadMore actions until hasMore is false; only
                    // then is the loader stopped and the CGM flag applied.
                    if (hasMore) {
                        loadMoreItems()
                    } else {
                        storeAdapter.isCgmLayoutAvailable(isCgmEmptyLayoutAvailable)
                        storeAdapter.loading(false)
                    }

                    storeAdapter.set(stores)
                    // show the empty view when not loading and the adapter holds a single item
                    val listIsEmpty = (storeAdapter.isLoading() || storeAdapter.itemCount != 1).not()
                    showEmptyView(listIsEmpty)

                    // The filter bar now needs more than one adapter item, in line with the
                    // single-item rule above.
                    binding.filtersLayout.isVisible = areFiltersVisible()
                }
            }

            is OldStoreSearchState.SetAddressString -> {
                // Parts are feature, locality and country name, in that order, and only when an
                // address exists; for instance three parts join as "A,B,C" with no spaces. A null
                // address leaves the list empty and shows no_location_found.
                val locationString = buildList {
                    state.address?.run {
                        add(state.feature)
                        locality?.let { add(it) }
                        countryName?.let { add(it) }
                    }
                }

                if (locationString.isNotEmpty()) {
                    binding.locationAddress.text = locationString.joinToString(",")
                } else {
                    binding.locationAddress.setText(R.string.no_location_found)
                }

                // The label tells a manually picked location apart from the device's current one.
                if (state.isManualLocation) {
                    binding.storeSearchLocationCurrent.setText(R.string.store_search_location_change)
                } else {
                    binding.storeSearchLocationCurrent.setText(R.string.store_search_location_current)
                }
            }

            // Swaps the chevron for the clear button; the locationClear click listener in setupUi
            // swaps them back.
            OldStoreSearchState.ShowClearLocation -> {
                binding.locationClear.setVisible()
                binding.locationChevron.setGone()
            }

            OldStoreSearchState.HideLoader -> {
                binding.secondLoader.setGone()
                // After a load ends, the empty view appears only if the adapter holds no items at
                // all.
                if (storeAdapter.itemCount == 0) {
                    showEmptyView()
                }
            }

            OldStoreSearchState.ShowLoader -> {
                binding.secondLoader.setVisible()
                binding.storeSearchEmptyView.setGone()
            }

            // Posting to the RecyclerView defers the adapter change to a later main-thread pass,
            // outside any layout or scroll callback in progress, where RecyclerView forbids
            // adapter updates.
            OldStoreSearchState.ShowBirdLoader -> {
                binding.storeSearchEmptyView.setGone()
                binding.recyclerView.post {
                    storeAdapter.loading(true)
                }
            }

            OldStoreSearchState.HideBirdLoader -> binding.recyclerView.post {
                storeAdapter.loading(false)
            }

            OldStoreSearchState.ShowLocationLoader -> {
                binding.storeSearchEmptyView.setGone()
            }

            is OldStoreSearchState.UpdateOldStoreItem -> storeAdapter.updateItem(state.index, state.store)

            is OldStoreSearchState.CategoryClick -> {
                // A category change re-runs the search. The title shows the count in parentheses,
                // for example "Categories (2)" for two selected, and falls back to the plain title
                // at 0.
                triggerSearch()
                getString(R.string.store_categories_title).run {
                    if (state.selectedCategoryCount > 0) {
                        binding.storeCategoriesTitle.text = "$this (${state.selectedCategoryCount})".fromHtml()
                    } else {
                        binding.storeCategoriesTitle.text = this
                    }
                }
                binding.searchClear.show(state.query.isNotEmpty())
            }

            is OldStoreSearchState.Init -> {
                // Restores the chips from the intent extras and the initial query, then searches
                // only if a filter is on or the query is not blank; otherwise the list waits for
                // user input.
                with(state) {

                    binding.cashbackChip.isChecked = cashbackFilterOn
                    binding.mealVoucherChip.isChecked = mealVoucherFilterOn
                    binding.benefitChip.isChecked = benefitFilterOn
                    binding.bnplChip.isChecked = bnplFilterOn

                    binding.search.setText(queryInit)

                    if (cashbackFilterOn ||
                        queryInit.isNotNullOrBlank() ||
                        mealVoucherFilterOn ||
                        benefitFilterOn ||
                        bnplFilterOn
                    ) {
                        triggerSearch()
                    }
                }
            }

            is OldStoreSearchState.CriteriaChanged ->
                binding.searchClear.show(state.query.isNotEmpty())

            OldStoreSearchState.EnableInviteEmptyViewWhenCgmActive -> storeAdapter.isCgmLayoutAvailable(true)
            // The address list and the location loader belong to SearchLocationBottomSheetFragment,
            // which shares this view model.
            else -> Unit
        }
    }

    /**
     * Without permission, this stops loaders, shows the empty view if nothing is listed,
     * recomputes the filter bar and reports OnLocationMissing. With permission, it suspends for
     * the last known location, stores it in the session and sends UpdateLocation.
     */
    private fun getUserLocation() {
        lifecycleScope.launch {
            if (!hasLocationPermission) {
                hideLoader()
                storeAdapter.loading(false)
                showEmptyView(storeAdapter.itemCount == 0)
                binding.filtersLayout.isVisible = areFiltersVisible()
                viewModel.onUser(OldStoreSearchAction.OnLocationMissing)
                return@launch
            }
            val latestLocation = locationManager.getLastLocation()

            sessionVariables.lastLocation = latestLocation

            viewModel.onUser(OldStoreSearchAction.UpdateLocation(latestLocation))
        }
    }

    /**
     * More than one item is required, matching onState, which treats a single adapter item as the
     * empty case.
     */
    private fun areFiltersVisible() =
        viewModel.getStoreFilters().isNotEmpty() && storeAdapter.itemCount > 1

    private fun loadMoreItems() {
        viewModel.onUser(OldStoreSearchAction.LoadMore)
    }

    private fun triggerSearch() {
        // Lowercasing with Locale.ROOT keeps the query independent of the device locale, so
        // locale-specific case rules cannot change the letters.
        val query = binding.search.text.toString().lowercase(Locale.ROOT)
        viewModel.onUser(
            OldStoreSearchAction.SearchCriteriaChanged(
                query,
                binding.cashbackChip.isChecked,
                binding.mealVoucherChip.isChecked,
                binding.benefitChip.isChecked,
                binding.bnplChip.isChecked
            )
        )
    }

    /**
     * Sends the tapped store, the current query text and the transition pairs to the view model,
     * which answers with a navigation event such as GoToStoreDetail or GotoPayInStore.
     */
    private fun onItemClick(item: StoreEntity, transitionViewPair: List<Pair<View, String>>?) {
        viewModel.onUser(
            OldStoreSearchAction.OnClickOnStore(
                item,
                binding.search.text.toString(),
                transitionViewPair
            )
        )
    }

    /**
     * The session fields are set before launch so the invite screen opens on the Stores tab with
     * sharing shown. CLEAR_TOP reuses an instance already in the back stack instead of stacking a
     * new one.
     */
    private fun onInviteButtonClick() {
        analytics.inviteButtonClicked()
        sessionVariables.currentInviteTab = SessionVariables.InviteTab.Stores
        sessionVariables.currentInviteTabShowShare = true
        startActivity(junction.invite.inviteActivity.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        })

        hideKeyboard()
        binding.search.clearFocus()
    }

    /**
     * An image tap goes straight to the detail screen with its transition pairs, bypassing the
     * view model's click handling.
     */
    private fun onItemImageClick(item: StoreEntity, transitionViewPair: List<Pair<View, String>>?) {
        analytics.storeIconClicked()
        goToDetail(item, transitionViewPair)
        hideKeyboard()
        binding.search.clearFocus()
    }

    /**
     * The entity is converted with Store.fromStore and sent under "STORE"; the detail screen's
     * answer comes back through storeDetailActivityResultContract. A shared-element animation is
     * used only when pairs are given.
     */
    private fun goToDetail(item: StoreEntity, transitionViewPair: List<Pair<View, String>>?) {
        transitionViewPair?.let {
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                *transitionViewPair.toTypedArray()
            )
            storeDetailActivityResultContract.launch(
                junction.store.details.putExtra(
                    "STORE",
                    Store.fromStore(item)
                ),
                optionsCompat
            )
        } ?: run {
            storeDetailActivityResultContract.launch(
                junction.store.details.putExtra(
                    "STORE",
                    Store.fromStore(item)
                )
            )
        }
        hideKeyboard()
        binding.search.clearFocus()
    }

    /**
     * The view model decides what moving the store higher in the cashback queue means; this
     * handler is passed to the adapter as a callback.
     */
    private fun moveItemHigherInCashbackQueue(store: StoreEntity) {
        viewModel.onUser(OldStoreSearchAction.MoveItemHigherCashbackQueue(store))
    }

    /**
     * Chooses the empty-view text by the first checked chip in this order: benefit, cashback, then
     * meal voucher. With only the BNPL chip or none checked, it shows either the invite prompt or
     * the generic no-result message. The config is bound even when the view ends up hidden.
     */
    private fun showEmptyView(isVisible: Boolean = true) {
        binding.secondLoader.setGone()
        binding.storeSearchEmptyView.run {
            when {
                binding.benefitChip.isChecked -> EmptyView.EmptyViewConfig(
                    getString(R.string.stores_statusview_mealvouchers_cashback_title),
                    getString(R.string.stores_statusview_mealvouchers_cashaback_message)
                )

                binding.cashbackChip.isChecked -> EmptyView.EmptyViewConfig(
                    getString(R.string.stores_empty_title_cashback),
                    getString(R.string.stores_empty_description_cashback)
                )

                binding.mealVoucherChip.isChecked -> EmptyView.EmptyViewConfig(
                    getString(R.string.stores_statusview_mealvouchers_title),
                    getString(R.string.stores_statusview_mealvouchers_message)
                )

                else -> with(sessionVariables.config.inviteStores.firstMatch(
                    sessionVariables.profile.current?.address?.zip,
                    sessionVariables.profile.current?.address?.country
                ).amount) {
                    // first is the referral amount checked below and second is passed to
                    // formatAmount with it. A positive first yields the invite config with a
                    // button wired to onInviteButtonClick; 0 or less yields the generic config
                    // without a button.
                    val referralAmount = first.formatAmount(second, false)
                    if (first > 0) {
                        EmptyView.EmptyViewConfig(
                            getString(R.string.stores_search_invite_store_title),
                            getString(
                                R.string.stores_search_invite_store_message, referralAmount
                            ),
                            EmptyView.EmptyViewButton(
                                getString(R.string.invite_stores_invite_button_title),
                                this@OldStoreSearchActivity::onInviteButtonClick,
                                true
                            ),
                            R.drawable.img_no_nearby_stores
                        )
                    } else {
                        EmptyView.EmptyViewConfig(
                            getString(R.string.search_no_result),
                            getString(R.string.search_no_result_msg),
                            null,
                            R.drawable.img_no_nearby_stores
                        )
                    }
                }
            }.run { bind(this) }

            // Visibility is applied after binding, so a hidden view still holds the latest config
            // for when it is next shown.
            if (isVisible)
                setVisible()
            else
                setGone()
        }
    }
}
