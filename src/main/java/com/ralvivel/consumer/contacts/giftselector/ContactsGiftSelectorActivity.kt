/*
 * Shows a column of gift choices: a fixed digital gifts entry, then one gift card entry per card
 * pair in the view model state, or one generic entry when there are none. onCreate injects
 * dependencies, sets the layout, adds the digital entry, and then collects the unopened gift count
 * and the view model state with lifecycle awareness. Each state emission rebuilds every view after
 * the digital entry. Choosing an entry starts another screen and finishes this one.
 */
package com.ralvivel.consumer.contacts.giftselector

import android.os.Bundle
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.contacts.databinding.ActivityContactsGiftSelectorBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App

class ContactsGiftSelectorActivity : BaseActivity(false) {
    /**
     * Unsynchronized lazy; it is first touched by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactsGiftSelectorBinding.inflate(layoutInflater)
    }

    private val viewModel: ContactsGiftSelectorViewModel
        by viewModels { ArchViewModelFactory(application, this, this::archExceptionHandler, ContactsGiftSelectorViewModel::class.java) }

    /**
     * Built once and reused, so its notification count and its place in the container persist
     * across state emissions.
     */
    private val digitalGiftsItem: GiftSelectorItem by lazy {
        val title = getString(R.string.gifts_intro_title)
        val description = getString(R.string.gifts_intro_description)

        createGiftItemView(
            title, description, R.drawable.ic_gift_present_48,
        ) {
            startActivity(junction.gifts.home)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerContactsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)
        setupUi()

        collectFlowWithLifecycle(sessionVariables.unopenedGiftCount, { unopenedGifts ->
            digitalGiftsItem.notifications = unopenedGifts
        })
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: ContactsGiftSelectorState) = when (state) {
        is ContactsGiftSelectorState.AmazonGiftCards -> {
            binding.loader.setGone()
            // Example: with the digital entry at index 0 and three old cards after it,
            // firstCardIndex is 1 and removeViews drops 3 views, leaving only the digital entry.
            val firstCardIndex = binding.giftsContainer.indexOfChild(digitalGiftsItem) + 1
            binding.giftsContainer.removeViews(firstCardIndex, binding.giftsContainer.childCount - firstCardIndex)
            if (state.cards.isNotEmpty()) {
                state.cards.forEach { pair ->
                    val itemView = getAmazonItemView(pair.first, state.country)
                    // Appended after the digital gifts item; items from an earlier emission were
                    // removed above.
                    binding.giftsContainer.addView(itemView)
                }
            } else {
                // With no cards, one entry with the plain gift cards title is shown, and it still
                // passes the selected country on.
                val itemView = getAmazonItemView(country = null, state.country)
                binding.giftsContainer.addView(itemView)
            }
        }
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener {
            // Closing from the toolbar reports RESULT_CANCELED to the caller.
            setResult(RESULT_CANCELED)
            finish()
        }

        // Added once here, before state is collected; onState uses its index to find where the
        // card views begin.
        binding.giftsContainer.addView(digitalGiftsItem)
    }

    private fun createGiftItemView(title: String, description: String, image: Int, onClick: () -> Unit): GiftSelectorItem {
        val itemView = GiftSelectorItem(this)
        itemView.setOnClickListenerThrottle { onClick.invoke() }
        itemView.title = title
        itemView.description = description
        itemView.setImage(image)

        return itemView
    }

    private fun getAmazonItemView(
        country: String?,
        selectedCountry: String,
    ): GiftSelectorItem {
        val title = if (country != null) {
            // The pair's string is lowercased into the title; for example "US" becomes "us".
            getString(R.string.gift_cards_intro_title, country.lowercase())
        } else {
            getString(R.string.gift_cards_title)
        }
        val description = getString(R.string.gift_cards_intro_descritpion)

        return createGiftItemView(title, description, R.drawable.ic_gift_card_48) {
            val intent = junction.giftCards.amazon
            // The selected country and a flag that marks this screen as the entry point are passed
            // as extras.
            intent.putExtra("CURRENT_COUNTRY", selectedCountry)
            intent.putExtra("FROM_GIFT_SELECTOR", true)
            startActivity(intent)
            finish()
        }
    }
}
