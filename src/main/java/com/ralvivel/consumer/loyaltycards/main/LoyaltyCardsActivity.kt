/*
 * Shows the user's loyalty cards in a list and routes the actions for adding, favouriting and
 * opening cards. Cards come from the view model: onResume and a fragment result both request
 * GetCards, and each OnSuccess state fills the adapter, updates cardsCount and recomputes three
 * visibility flows for the add-card shortcuts. A plain loyalty card is added through two chained
 * activity-result launchers, scanner first and then NewLoyaltyCardActivity, using the
 * currentCardType that goToScanner sets just before. LoyaltyItemHandler is handed to the adapter
 * and carries row clicks, favourite toggles and shortcut actions back to the activity.
 */
package com.ralvivel.consumer.loyaltycards.main

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.loyaltycards.LoyaltyCardColors
import com.ralvivel.consumer.loyaltycards.R
import com.ralvivel.consumer.loyaltycards.databinding.ActivityLoyaltyCardsBinding
import com.ralvivel.consumer.loyaltycards.di.DaggerLoyaltyCardsComponent
import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.consumer.loyaltycards.models.getEnumFromBarcodeType
import com.ralvivel.consumer.loyaltycards.models.isGreenPass
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardActivity
import com.ralvivel.consumer.loyaltycards.scanner.LoyaltyCardScannerActivity
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebBottomFragment
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.loyaltycards.isFiscalCard
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class LoyaltyCardsActivity : BaseActivity(true) {

    /**
     * Filled by the Dagger injection in onCreate, so it must not be read before that point;
     * hasLottery reads a stored type string from it, keyed by card id.
     */
    @Inject
    lateinit var activePreferences: SharedPreferences

    /**
     * NONE is used because the binding is only touched from the main thread; the first access
     * happens in setContentView during onCreate.
     */
    private val binding: ActivityLoyaltyCardsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoyaltyCardsBinding.inflate(layoutInflater)
    }
    private val viewModel: LoyaltyCardsViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, LoyaltyCardsViewModel::class.java)
    }
    /**
     * Holds the size of the last OnSuccess list; addNewCard reports the origin "emptyState" when
     * it is 0 and "list" otherwise.
     */
    var cardsCount = 0

    private val loyaltyCardColors: LoyaltyCardColors by lazy {
        LoyaltyCardColors(this)
    }

    /**
     * Read once from the launching intent; when it is true, onCreate opens the scanner right away.
     */
    private val openScanner by lazy {
        intent.getBooleanExtra(
            SCANNER_VIEW, false
        )
    }

    /**
     * Written by goToScanner before the scanner starts and read back in the scanner callback, so
     * the new-card screen gets the type that was chosen.
     */
    private var currentCardType: CardType = CardType.Loyalty

    companion object {
        const val SCANNER_VIEW = "SCANNER_VIEW"
    }

    private val loyaltyItemHandler by lazy {
        LoyaltyItemHandler()
    }

    /**
     * Built at construction, which forces the lazy handler. It must stay declared below
     * loyaltyItemHandler, because property initializers run in declaration order and the lazy
     * delegate would not exist yet.
     */
    private val loyaltyAdapter: LoyaltyCardListAdapter =
        LoyaltyCardListAdapter(loyaltyItemHandler, lifecycleScope)

    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started. Any result other than RESULT_OK is ignored.
     */
    private val loyaltyCardScannerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Falls back to "scanner" both when the extra is missing and when the result has
                // no data.
                val createdBy =
                    result.data?.getStringExtra("createdBy") ?: "scanner"
                // When a code came back, the new-card form is prefilled with it; a missing "type"
                // extra becomes 0 before the barcode type is looked up.
                if (result.data?.getStringExtra("code") != null) {
                    // newLoyaltyCardResult is declared further down, but this callback only runs
                    // after construction, so it is already initialised.
                    newLoyaltyCardResult.launch(
                        NewLoyaltyCardActivity.newIntent(
                            this,
                            result.data?.getStringExtra("code")!!,
                            getEnumFromBarcodeType(result.data?.getIntExtra("type", 0)?:0),
                            currentCardType,
                            createdBy
                        )
                    )
                } else {
                    // Without a scanned code, the form opens with only the origin set.
                    newLoyaltyCardResult.launch(
                        NewLoyaltyCardActivity.newIntent(
                            this,
                            createdBy
                        )
                    )
                }
            }
        }

    // The result needs no handling: the cards are reloaded in onResume
    private val newLoyaltyCardResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Requires the application object to be App; activePreferences is usable only after the
        // inject call below.
        val loyaltyCardsComponent = DaggerLoyaltyCardsComponent.factory().create((applicationContext as App).appComponent)
        loyaltyCardsComponent.inject(this)

        binding.toolbar.setNavigationOnClickListener {
            // Routing back through the dispatcher lets any registered back callbacks run instead
            // of simply finishing.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_add_card -> {
                    getAnalytics().fireEvent("loyalty_cards_add_navigation")
                    goToScanner(CardType.Loyalty)
                    return@setOnMenuItemClickListener true
                }
            }
            // Menu items other than add card return false, so they get the default handling.
            return@setOnMenuItemClickListener false
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = loyaltyAdapter

        if (openScanner) {
            goToScanner(CardType.Loyalty)
        }
        // The extra is removed after use so that later reads of this intent do not open the same
        // card's sheet again.
        if (intent.hasExtra("ITEM")) {
            (intent.getSerializableSafe("ITEM", LoyaltyCard::class.java))?.let {
                loyaltyItemHandler.clickItem(it)
            }
            intent.removeExtra("ITEM")
        }

        // Fragments that change cards post this key to trigger a reload; the listener is tied to
        // this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("CARDS_REFRESH_NEEDED", this) { _, _ ->
            viewModel.onUser(LoyaltyCardsAction.GetCards)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also picks up cards saved in NewLoyaltyCardActivity.
        viewModel.onUser(LoyaltyCardsAction.GetCards)
    }

    override suspend fun registerStateCollector() {
        // Only OnSuccess changes the screen; the other states are ignored here.
        viewModel.state.collect {
            when (it) {
                LoyaltyCardsState.OnCardDeleted,
                LoyaltyCardsState.OnError,
                LoyaltyCardsState.OnLoad -> { /**Not necessary**/
                }
                is LoyaltyCardsState.OnSuccess -> {
                    loyaltyAdapter.submitList(it.data)
                    // Counts every adapter item, and the list can hold items that are not
                    // LoyaltyCardItem.
                    cardsCount = it.data.size
                    autoCardVisibility(it.data)
                }
            }
        }
    }

    inner class LoyaltyItemHandler {
        /**
         * Each flow starts at true and is set by autoCardVisibility: false once the matching has*
         * check returns true.
         */
        val fiscalCodeVisibility = MutableStateFlow(true)
        val lotteryCodeVisibility = MutableStateFlow(true)
        val greenPassCodeVisibility = MutableStateFlow(true)

        fun clickItem(item: LoyaltyCard) {
            LoyaltyCardBottomFragment.show(supportFragmentManager, item)
        }

        /**
         * The item is mutated in place before saving. A green pass is written straight to the
         * database and its icon alpha is updated here; every other card goes through the EditCard
         * action.
         */
        fun clickFavorite(imageView: View, item: LoyaltyCard) {
            if (item.isGreenPass()) {
                lifecycleScope.launch {
                    item.favourite = !item.favourite
                    storeCardInDB(item)
                    // Runs on the main thread again after the IO write returns: 1 when favourite,
                    // 0.4 otherwise.
                    imageView.alpha = if (item.favourite) 1f else 0.4f
                }
            } else {
                lifecycleScope.launch {
                    item.favourite = !item.favourite
                    viewModel.onUser(LoyaltyCardsAction.EditCard(item))
                }
            }
        }

        /**
         * Moves the write to the IO dispatcher and returns the DAO result to the caller.
         */
        suspend fun storeCardInDB(card: LoyaltyCard) = withContext(Dispatchers.IO) {
            val db = RalvivelDatabase.getInstance(this@LoyaltyCardsActivity)
            db.loyaltyCardDao().updateWithResult(LoyaltyCardsDB.from(card))
        }

        fun addNewCard(value: CardType) {
            when (value) {
                CardType.GreenPass -> {
                    getAnalytics().fireEventWithOrigin(
                        event = "loyalty_cards_create_greenpass",
                        origin = if (cardsCount <= 0) "emptyState" else "list"
                    )
                    LoyaltyCardFromWebBottomFragment.show(
                        supportFragmentManager,
                        CardType.GreenPass
                    )
                }
                CardType.Fiscal -> {
                    getAnalytics().fireEventWithOrigin(
                        event = "loyalty_cards_create_taxcode",
                        origin = if (cardsCount <= 0) "emptyState" else "list"
                    )
                    // Can be null when there is no current profile; autoCardVisibility hides the
                    // fiscal shortcut when the tax code is null or blank.
                    val taxCode = sessionVariables.profile.current?.taxCode
                    val card = LoyaltyCard(
                        code = taxCode,
                        label = getString(com.ralvivel.consumer.resources.R.string.generic_fiscalcode),
                        colorCode = String.format(
                            "#%06X",
                            0xFFFFFF and loyaltyCardColors.iconColors[7]
                        ).uppercase()
                    )
                    viewModel.onUser(LoyaltyCardsAction.GenerateFiscalCard(card))
                }
                CardType.Lottery -> {
                    getAnalytics().fireEventWithOrigin(
                        event = "loyalty_cards_create_ticketlottery",
                        origin = if (cardsCount <= 0) "emptyState" else "list"
                    )
                    LoyaltyCardFromWebBottomFragment.show(
                        supportFragmentManager,
                        CardType.Lottery
                    )
                }
                CardType.Loyalty -> {
                    getAnalytics().fireEvent("loyalty_cards_add_big_button")
                    goToScanner(CardType.Loyalty)
                }
            }
        }

        /**
         * Only stores the flags and emits nothing; the shortcuts are recomputed from them on the
         * next OnSuccess.
         */
        fun hideCard(cardType: CardType) {
            when (cardType) {
                CardType.GreenPass -> {
                    preferences.hideAddGreenPassButton = true
                }
                CardType.Lottery -> {
                    preferences.hideAddLotteryButton = true
                }
                CardType.Fiscal -> {
                    preferences.hideAddFiscalCodeButton = true
                }
                else -> { /**Do nothing**/
                }
            }
        }
    }

    fun goToScanner(cardType: CardType) {
        // Must be set before the launch, because the scanner callback reads it.
        currentCardType = cardType
        val scanCouponIntent = LoyaltyCardScannerActivity.newIntent(this)
        loyaltyCardScannerResult.launch(scanCouponIntent)
    }

    /**
     * Runs in a coroutine because emit is a suspend call. Each shortcut is hidden when its check
     * returns true.
     */
    private fun autoCardVisibility(cards: List<SatisAdapterItem>) {
        lifecycleScope.launch {
            // True when a fiscal card is already in the list, the user hid the shortcut, or the
            // profile tax code is null or blank.
            val hasFiscalCode = hasFiscalCode(
                cards,
                preferences.hideAddFiscalCodeButton,
                sessionVariables.profile.current?.taxCode.isNullOrBlank()
            )

            if (hasFiscalCode) {
                loyaltyItemHandler.fiscalCodeVisibility.emit(false)
            } else {
                loyaltyItemHandler.fiscalCodeVisibility.emit(true)
            }

            val hasLottery = hasLottery(
                cards,
                preferences.hideAddLotteryButton
            )

            if (hasLottery) {
                loyaltyItemHandler.lotteryCodeVisibility.emit(false)
            } else {
                loyaltyItemHandler.lotteryCodeVisibility.emit(true)
            }

            val hasGreenPass = hasGreenPass(
                cards,
                preferences.hideAddGreenPassButton
            )

            if (hasGreenPass) {
                loyaltyItemHandler.greenPassCodeVisibility.emit(false)
            } else {
                loyaltyItemHandler.greenPassCodeVisibility.emit(true)
            }
        }
    }

    /**
     * Returns true at the first green pass item; with no match, or an empty list, the result is
     * the stored hide flag.
     */
    private fun hasGreenPass(
        cards: List<SatisAdapterItem>,
        localDataHideAddGreenPassButton: Boolean
    ): Boolean {
        cards.forEach {
            if (it is LoyaltyCardItem && it.loyaltyCard.isGreenPass()) {
                return true
            }
        }
        return localDataHideAddGreenPassButton
    }

    private fun hasLottery(
        cards: List<SatisAdapterItem>,
        localDataHideAddLotteryButton: Boolean
    ): Boolean {
        cards.forEach {
            // A lottery card is recognised by the string "Lottery" stored under its id in
            // activePreferences; items that are not cards, or have no id, never match.
            val id = (it as? LoyaltyCardItem)?.loyaltyCard?.id
            val storedType = if (id != null) activePreferences.getString(id, null) else null
            if (storedType == "Lottery" || localDataHideAddLotteryButton) {
                return true
            }
        }
        return localDataHideAddLotteryButton
    }

    private fun hasFiscalCode(
        cards: List<SatisAdapterItem>,
        localDataHideAddFiscalCodeButton: Boolean,
        fiscalCodeBlank: Boolean
    ): Boolean {
        cards.forEach {
            // Stops at the first fiscal card; otherwise the hide flag or a blank tax code decides
            // the result.
            if (it is LoyaltyCardItem && (it.loyaltyCard.isFiscalCard())) {
                return true
            }
        }
        return localDataHideAddFiscalCodeButton || fiscalCodeBlank
    }
}
