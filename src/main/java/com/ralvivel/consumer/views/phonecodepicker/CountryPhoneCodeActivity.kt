/*
 * Shows a searchable list of regions with their country names and phone prefixes, and returns the
 * tapped region code to the caller. Region codes from availableRegions are paired with their
 * country names and sorted by name. The adapter filters that list as the search text changes. The
 * sticky letter decoration is re-added only when a filter result keeps every entry. A tap sets
 * RESULT_OK with the region code under SELECTED_COUNTRY_CODE and closes the screen.
 */
package com.ralvivel.consumer.views.phonecodepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.dismissKeyboard
import com.ralvivel.consumer.views.databinding.ActivityCountryPhoneCodeBinding
import com.ralvivel.consumer.views.itemdecoration.StickyLetterItemDecoration
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Result extra key under which the chosen region code, not its phone prefix, is returned.
 */
internal const val SELECTED_COUNTRY_CODE = "selected_country_code"
internal const val SELECTED_PHONE_NUMBER = "selected_phone_number"

class CountryPhoneCodeActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras; the caller reads the selection from the
         * activity result.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, CountryPhoneCodeActivity::class.java)
        }
    }

    private val binding by lazy(NONE) { ActivityCountryPhoneCodeBinding.inflate(layoutInflater) }

    private val countryCodes: List<String> by lazy { availableRegions }
    /**
     * Built during construction, so the lazy countryCodes is read right away; each pair is (region
     * code, country name), sorted by name.
     */
    private val countries: List<Pair<String, String>> =
        countryCodes
            .map { region -> region to region.countryName() }
            .sortedBy { it.second }

    /**
     * Removing the decoration first keeps it from being added twice. Its letters come from the
     * full name list, so it is shown only when no entry is filtered out, such as after clearing
     * the search. The lateinit decoration is set in onCreate, before any filtering can call this.
     */
    private val countriesAdapter = CountryPhoneCodeAdapter(countries, {
        binding.countryCodeList.removeItemDecoration(stickyLetterDecoration)
        if (it.size == this.countryCodes.size)
            binding.countryCodeList.addItemDecoration(stickyLetterDecoration)
    }, { selectedRegion ->
        val intent = Intent().putExtra(SELECTED_COUNTRY_CODE, selectedRegion)
        setResult(Activity.RESULT_OK, intent)
        finish()
    })
    private lateinit var stickyLetterDecoration: StickyLetterItemDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Gets the names in the same sorted order as the unfiltered adapter rows.
        stickyLetterDecoration = StickyLetterItemDecoration(this, countries.map { it.second })
        binding.countryCodeList.apply {
            addItemDecoration(stickyLetterDecoration)
            adapter = countriesAdapter
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filter does its matching on a worker thread, and the adapter receives the result
                // later in publishResults.
                countriesAdapter.filter.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not implemented
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not implemented
            }
        })

        // The search key hides the keyboard and clears focus, and the action is consumed; other
        // actions return false and get default handling.
        binding.search.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    dismissKeyboard()
                    v.clearFocus()
                    true
                }
                else -> false
            }
        }

        binding.search.requestFocus()
    }
}
