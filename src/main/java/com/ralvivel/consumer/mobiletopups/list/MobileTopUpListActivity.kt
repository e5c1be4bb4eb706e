/*
 * Shows the mobile top-up brands and the user's recent top-ups, and starts the payment,
 * contact-picker and recurring-payment screens through activity result launchers. onCreate sets up
 * both lists and sends LoadMobileBrands to the view model, and registerStateCollector draws each
 * state the view model emits. Tapping a brand stores it in chosenBrandItem. A PHONE brand opens
 * the contact picker first, and the picked contact is then sent to payment; any other brand goes
 * to payment with no contact. chosenBrandItem is the state these callbacks share, and it is kept
 * as JSON across activity recreation.
 */
package com.ralvivel.consumer.mobiletopups.list

import android.app.Activity
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.shadowOnScroll
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.mobiletopups.actions.MobileBrandListAction
import com.ralvivel.consumer.mobiletopups.databinding.FragmentMobileBrandListBinding
import com.ralvivel.consumer.mobiletopups.di.DaggerMobileTopUpComponent
import com.ralvivel.consumer.mobiletopups.states.MobileBrandListState
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.mobiletopup.BrandRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.DenominationRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.ReceiverRecurringTopUp
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ItemMobileBrandHandler
import com.ralvivel.customer.appbase.MobileRecentWrap
import kotlinx.coroutines.launch
import timber.log.Timber

class MobileTopUpListActivity : BaseActivity(true) {

    // region LAZY_PROPERTIES

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access, which is the setContentView call in onCreate; NONE mode does
        // no locking, so the binding is read only from the main thread.
        FragmentMobileBrandListBinding.inflate(layoutInflater)
    }

    /**
     * The factory also receives archExceptionHandler as the view model's error callback.
     */
    private val viewModel: MobileTopUpBrandListViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            MobileTopUpBrandListViewModel::class.java
        )
    }

    /**
     * Created when onCreate assigns the adapter; mobileTopUpPromoDiscount is still null at that
     * moment, so the first handler has no promo until BrandsListLoaded replaces it.
     */
    private val mobileBrandAdapter: MobileBrandAdapter by lazy {
        MobileBrandAdapter(
            sessionVariables.profile.currentUserAsContact,
            ItemHandler(mobileTopUpPromoDiscount)
        )
    }

    /**
     * A tap on a recent item goes to onRecentClick, and its menu action goes to
     * createMenuForRecent.
     */
    private val recentMobileBrandAdapter: RecentMobileAdapter by lazy {
        RecentMobileAdapter(
            this::onRecentClick,
            this::createMenuForRecent
        )
    }

    // endregion

    //region PROPERTIES

    private var chosenBrandItem: MobileBrandItem? = null
    /**
     * Either null or the cashback label followed by the promo value, e.g. promo "5%" gives
     * "<generic_cashback text> 5%".
     */
    private var mobileTopUpPromoDiscount: String? = null

    /**
     * Handles the return from the payment screen, whether it was opened from a brand or from a
     * recent item.
     */
    private val phoneTopUpResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // On success the page scrolls back to the top, where the refreshed recents are
                    // shown after onResume.
                    binding.nestedScrollView.smoothScrollTo(0, 0)
                    if (it.data?.getBooleanExtra("IS_RECURRING_PAYMENT", false) == true) {
                        showToast(
                            getString(R.string.consumer_recurring_create_success_notification_title),
                            getString(R.string.recurring_phone_top_up_save_success_message)
                        )
                    }
                }

                // Cancelling a payment for a PHONE brand reopens the contact picker so the user
                // can choose another number; onRecentClick clears chosenBrandItem, so cancelling a
                // payment started from a recent item just closes it.
                Activity.RESULT_CANCELED -> {
                    if (chosenBrandItem?.type == "PHONE") {
                        launchContactPickerActivity()
                    }
                }
            }
        }

    /**
     * Result of the contact picker, which only launchContactPickerActivity opens.
     */
    private val selectContactResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val contact = activityResult.data?.getSerializableSafe("CONTACT", Contact::class.java)
                Timber.d("", contact?.localName.toString())

                // A brand can be missing here if the activity was recreated without a saved brand;
                // in that case the picked contact is ignored.
                if (contact != null && chosenBrandItem != null) {
                    // chosenBrandItem is a var, so smart casting is not possible; the null check
                    // just above is what covers the !!.
                    launchDoPhoneTopupWithBrandAndContact(chosenBrandItem!!, contact)
                }
            }
        }

    /**
     * Result of the recurring top-up screen opened from the menu of a recent item.
     */
    private val createRecurringResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                showToast(
                    getString(R.string.mobile_topups_recurring_create_topup_notification_title),
                    getString(R.string.mobile_topups_recurring_create_topup_notification_message)
                )
            }
        }

    // endregion

    // region ACTIVITY_FUNCTIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires the application to be App, otherwise it throws ClassCastException;
        // injection happens before any view or launcher is used.
        DaggerMobileTopUpComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)

        setupScreenInsets()

        // Toolbar back always returns RESULT_OK to the caller.
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Reads the same key as onRestoreInstanceState, so the brand is restored before the lists
        // and listeners are set up.
        savedInstanceState?.let { bundle ->
            bundle.getString(BRAND_ITEM)?.let {
                // A blank stored string is skipped, so chosenBrandItem stays null.
                if (it.isNotNullOrBlank())
                    chosenBrandItem = Gson().fromJson(it, MobileBrandItem::class.java)
            }
        }

        // setup recyclerView
        binding.recyclerView.apply {
            // Each list keeps a fixed size, so content changes do not trigger a re-layout of the
            // RecyclerView itself.
            setHasFixedSize(true)
            adapter = mobileBrandAdapter
        }

        // Draws the app bar shadow and line only while the brand list is scrolled.
        binding.recyclerView.shadowOnScroll(binding.appBar, binding.line)

        // setup recent items recyclerView
        binding.recentRecyclerView.apply {
            setHasFixedSize(true)
            adapter = recentMobileBrandAdapter
        }

        /** setup swipe to refresh */
        binding.swipe.setOnRefreshListener {
            // The swipe spinner is stopped right away; progress is shown by clpLoader instead.
            startRefresh(binding.swipe)
        }

        // Throttled so quick repeated taps do not open the recurring screen more than once.
        binding.cvRecurring.setOnClickListenerThrottle { startActivity(junction.mobileTopUps.recurringLink) }

        //get list of brands
        viewModel.onUser(MobileBrandListAction.LoadMobileBrands)
    }

    /**
     * Every state hides the loader except Loading, which shows or hides it according to
     * state.show.
     */
    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                is MobileBrandListState.BrandsListLoaded -> {
                    binding.clpLoader.visibility = View.GONE
                    // An empty or null list hides the swipe container and shows the empty layout
                    // instead.
                    if (state.list.isNotNullOrEmpty()) {
                        binding.swipe.setVisible()
                        binding.emptyTopupLayout.setGone()
                        mobileTopUpPromoDiscount = state.promo?.let {
                            "${getString(R.string.generic_cashback)} $it"
                        }
                        // A new handler is set before submitList so that the items built from this
                        // list use the current promo text.
                        mobileBrandAdapter.itemHandler = ItemHandler(mobileTopUpPromoDiscount)
                        mobileBrandAdapter.submitList(state.list.map {
                            // Each brand is changed in place to carry the loyalty discount, which
                            // later reaches PaymentData when that brand is tapped.
                            it.loyaltyDiscount = state.loyaltyDiscount
                            MobileTopupListItem(it)
                        })
                    } else {
                        binding.emptyTopupLayout.setVisible()
                        binding.swipe.setGone()
                    }
                }

                is MobileBrandListState.UpdateRecent -> {
                    // The recent adapter takes the whole list as given, with no diffing done here.
                    recentMobileBrandAdapter.items = state.listOfRecents
                    binding.clpLoader.visibility = View.GONE
                }
                is MobileBrandListState.UpdatedMobileTopUpPromo -> {
                    binding.clpLoader.visibility = View.GONE
                    // Same formatting as in the brands case; the adapter's handler is not changed
                    // here.
                    mobileTopUpPromoDiscount = state.promo?.let {
                        "${getString(R.string.generic_cashback)} $it"
                    }
                }
                is MobileBrandListState.Loading -> {
                    binding.clpLoader.visibility = if (state.show) View.VISIBLE else View.GONE
                }
                is MobileBrandListState.Error -> {
                    binding.clpLoader.visibility = View.GONE
                    // The error is handed to BaseActivity's showError after the loader is hidden.
                    showError(state.error)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs each time the screen comes back, e.g. after a payment, so newly saved recents
        // appear.
        updateRecent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Store chosen brand
        chosenBrandItem?.let {
            // Saved only when a brand has been chosen; with no brand, the key is absent and both
            // restore paths leave chosenBrandItem null.
            outState.putString(BRAND_ITEM, Gson().toJson(it))
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // containsKey guards the read, so a bundle without a brand leaves the current value in
        // place.
        if (savedInstanceState.containsKey(BRAND_ITEM))
            chosenBrandItem = Gson().fromJson(
                savedInstanceState.getString(BRAND_ITEM),
                MobileBrandItem::class.java
            )
    }

    // endregion

    // region CLASSES

    inner class ItemHandler(val mobileTopUpPromo: String?) : ItemMobileBrandHandler {

        /**
         * Fires the analytics event, then stores the brand so the contact picker result and
         * payment cancellation can find it later.
         */
        override fun clickBrand(mobileBrand: MobileBrandItem) {
            analytics.fireEvent("phone_topup_bookmark")
            chosenBrandItem = mobileBrand
            if (chosenBrandItem?.type == "PHONE") {
                launchContactPickerActivity()
            } else {
                chosenBrandItem?.let { launchDoPhoneTopupWithBrandAndContact(it) }
            }
        }

    }

    // endregion

    // region PRIVATE_FUNCTIONS

    private fun setupScreenInsets() {
        // Pads only the app bar by the status bar height; returning CONSUMED stops the insets from
        // reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.appBar.apply {
                updatePadding(top = insets.top)
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Builds the payment from the saved recent item itself, with its stored amount, brand and
     * contact, instead of from chosenBrandItem.
     */
    private fun onRecentClick(item: MobileRecentWrap) {
        // Cleared so that cancelling this payment does not reopen the contact picker.
        chosenBrandItem = null
        // With no stored denomination, the amount is 0 and the currency is EUR. The description
        // reads "localName (formatted phone)", or just the formatted phone when the contact has no
        // local name.
        phoneTopUpResult.launch(
            junction.mobileTopUps.payment.putExtra(
                "PAYMENT_INFO",
                PaymentInfo(
                    type = PaymentType.MobileTopUp,
                    options = PaymentOptions(
                        amountCent = item.denomination?.amount ?: 0L,
                        useFixedDenominations = true,
                        currency = item.denomination?.currency ?: "EUR"
                    ),
                    data = PaymentData(
                        id = item.brand.id,
                        title = item.brand.brand ?: "",
                        description = if (item.contact.localName != null) "${item.contact.localName} (${
                            item.contact.phone.formatPhoneNumber("IT")
                        })"
                        else item.contact.phone.formatPhoneNumber("IT"),
                        image = item.brand.image,
                        dataObject = item.brand,
                        dataObjectSecondary = item.contact,
                        merchantIdForDiscount = item.merchantIdForDiscount,
                        loyaltyDiscount = item.loyaltyDiscount,
                    )
                )
            )
        )
    }

    private fun updateRecent() {
        // The view model replies with an UpdateRecent state, which refills the recent list.
        viewModel.onUser(MobileBrandListAction.UpdateRecent)
    }

    /**
     * The popup offers hiding the recent item or creating a recurring top-up from it.
     */
    private fun createMenuForRecent(item: MobileRecentWrap, view: View) {
        val menu = PopupMenu(this, view)
        val inflater: MenuInflater = menu.menuInflater
        inflater.inflate(com.ralvivel.consumer.mobiletopups.R.menu.menu_modify_recent, menu.menu)
        menu.show()
        menu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                com.ralvivel.consumer.mobiletopups.R.id.action_hide -> {
                    removeRecent(item)
                }

                // The recurring item is filled from the recent item, with three empty strings and
                // a null for the leading fields. The profile picture is the contact's first p
                // image, or an empty url and 0 size when there is none.
                com.ralvivel.consumer.mobiletopups.R.id.action_new_recurring -> {
                    createRecurringResult.launch(
                        junction.mobileTopUps.newRecurringLink.putExtra("IS_FROM_HOME", true)
                            .putExtra(
                                "TOPUP_RECURRING_ITEM", MobileRecurringTopUp(
                                    "",
                                    "",
                                    "",
                                    null,
                                    DenominationRecurringTopUp(
                                        amount_unit = item.denomination?.amount ?: 0L,
                                        currency = item.denomination?.currency ?: "EUR",
                                        brand = BrandRecurringTopUp(
                                            id = item.brand.id,
                                            name = item.brand.brand,
                                            type = item.brand.type,
                                            image = item.brand.image ?: ""
                                        )
                                    ),
                                    ReceiverRecurringTopUp(
                                        id = item.contact.ralvivelId ?: "",
                                        phone_number = item.contact.phone,
                                        profile_picture = ProfilePictureResponse(
                                            url = item.contact.images?.p?.firstOrNull()?.url ?: "",
                                            width = item.contact.images?.p?.firstOrNull()?.width
                                                ?: 0,
                                            height = item.contact.images?.p?.firstOrNull()?.height
                                                ?: 0
                                        )
                                    )
                                )
                            )
                    )
                }

            }
            // Returns true for every item id, so any click counts as handled.
            true
        }
    }

    private fun removeRecent(recent: MobileRecentWrap) {
        // The database call runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            // The DAO is given only the contact's phone number to remove by.
            RalvivelDatabase.getInstance(this@MobileTopUpListActivity).mobileRecentDao()
                .removeRecent(recent.contact.phone)
            // Reloads the recents only after the removal has finished.
            updateRecent()
        }
    }

    private fun startRefresh(view: View) {
        if (view is SwipeRefreshLayout) view.isRefreshing = false
        // Reloads the promo first, then the brands.
        viewModel.onUser(MobileBrandListAction.UpdateMobileTopUpPromo)
        viewModel.onUser(MobileBrandListAction.LoadMobileBrands)
    }

    /**
     * contact is null for brands that are not PHONE. In that case the description and
     * dataObjectSecondary are null, and PaymentOptions leaves the amount at its default.
     */
    private fun launchDoPhoneTopupWithBrandAndContact(
        mobileBrand: MobileBrandItem,
        contact: Contact? = null
    ) {
        // Uses the same launcher as onRecentClick, so a cancel from here reopens the picker for
        // PHONE brands.
        phoneTopUpResult.launch(
            junction.mobileTopUps.payment.putExtra(
                "PAYMENT_INFO",
                PaymentInfo(
                    type = PaymentType.MobileTopUp,
                    options = PaymentOptions(
                        useFixedDenominations = true,
                    ),
                    data = PaymentData(
                        id = mobileBrand.id,
                        title = mobileBrand.brand ?: "",
                        description = if (contact?.localName != null) "${contact.localName} (${
                            contact.phone.formatPhoneNumber("IT")
                        })"
                        else contact?.phone?.formatPhoneNumber("IT"),
                        image = mobileBrand.image,
                        dataObject = mobileBrand,
                        dataObjectSecondary = contact,
                        merchantIdForDiscount = sessionVariables.config.mobileCredit?.merchantId,
                        loyaltyDiscount = mobileBrand.loyaltyDiscount

                    )
                )
            )
        )
    }


    private fun launchContactPickerActivity() {
        // The picker allows entering a new number, and shows its own title and icon for that
        // option.
        selectContactResult.launch(
            junction.contacts.selection
                .putExtra(
                    "CONTACT_SELECTION_CONFIG",
                    ContactSelectionConfig(
                        showAddNumber = true
                    )
                )
                .putExtra(
                    "CONTACT_NEW_NUMBER_TITLE",
                    getString(R.string.pay_mobile_insert_number)
                )
                .putExtra(
                    "CONTACT_NEW_NUMBER_IMAGE",
                    R.drawable.ic_phone_top_ups
                ),
        )
    }

    // endregion

    private companion object {
        /**
         * Bundle key under which chosenBrandItem is saved as JSON.
         */
        const val BRAND_ITEM = "brandItem"
    }

}
