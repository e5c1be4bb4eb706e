/*
 * Builds a developer-only settings screen from pref_dev_mode and wires each entry to one action:
 * opening scanners, test screens or diagnostic dialogs, resetting flags in PreferencesDataSource,
 * clearing Room databases, or restarting the app through StartupActivity. onCreate builds a
 * DaggerSettingsComponent on top of the App's appComponent and injects junction and preferences.
 * The click and change listeners built in onCreatePreferences read those fields only when they
 * fire, so they see the injected values. The document-scanner path runs from a type-picker dialog
 * to an activity-result launcher, then to a result dialog. onViewCreated adds switches and a list
 * that read and write PreferencesDataSource directly.
 */
package com.ralvivel.consumer.settings.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.camerax.documents.DocumentScannerActivity
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.extensions.resolveAttribute
import com.ralvivel.consumer.extensions.shadowOnScroll
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.playground.PlaygroundActivity
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.walkthrough.model.WalkthroughConfig
import com.ralvivel.consumer.walkthrough.model.WalkthroughPageConfig
import com.ralvivel.consumer.walkthrough.ui.WalkthroughActivity
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.feedback.FeedbackConfirmedDialogFragment
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.setting.Settings
import com.ralvivel.customer.setting.bindPreferenceSummaryToValue
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject

class SettingsDevModeFragment : PreferenceFragmentCompat() {

    /**
     * Supplies the intents for the IBAN and postal-slip camera screens.
     */
    @Inject
    lateinit var junction: Junction

    /**
     * Holds the flags that the reset entries below overwrite and that the switches in
     * onViewCreated mirror.
     */
    @Inject
    lateinit var preferences: PreferencesDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the application object is App; any other Application subclass throws
        // ClassCastException here.
        val appComponent = (requireContext().applicationContext as App).appComponent
        val settingsComponent = DaggerSettingsComponent
            .factory()
            .create(appComponent)
        // Injection runs after super.onCreate, where PreferenceFragmentCompat calls
        // onCreatePreferences. This is acceptable only because the listeners defer every use of
        // the injected fields until a click or change.
        settingsComponent.inject(this)
    }

    override fun onCreateRecyclerView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): RecyclerView {
        val recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
        // The app bar is looked up in the hosting activity, not in this fragment's view, so its
        // shadow follows this list's scroll position.
        val appBarLayout = requireActivity().findViewById<View>(R.id.appbar)
        recyclerView.shadowOnScroll(appBarLayout)

        return recyclerView
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The summaries are bound after the XML is inflated so that every preference already
        // exists on the screen.
        setPreferencesFromResource(R.xml.pref_dev_mode, rootKey)
        preferenceScreen?.let { preferenceScreen ->
            bindPreferenceSummaryToValue(preferenceScreen)
        }

        // Missing keys are skipped silently throughout, because findPreference returns null and
        // the safe calls do nothing.
        findPreference<Preference>("themeNightMode")?.let { setupNightMode(it) }

        findPreference<Preference>("ibanDetector")?.run {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Each listener returns true to mark the click as handled.
                startActivity(junction.scan.iban)
                true
            }
        }

        findPreference<Preference>("postalSlipsDetector")?.run {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(junction.postalSlips.camera)
                true
            }
        }

        findPreference<Preference>("documentScanner")?.run {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Show a dialog to pick the document type before launching the scanner
                showDocumentScannerDialog()
                true
            }
        }

        findPreference<Preference>("showLocationProviders")?.run {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // A new SatisLocationManager is created on every click, so the dialog reflects the
                // providers at that moment.
                val locationManager = SatisLocationManager(requireContext())

                MaterialAlertDialogBuilder(requireContext()).run {
                    setTitle("Location Providers")
                    setMessage(buildString {
                        // Lists the provider names reported by the wrapped platform
                        // LocationManager, including disabled ones.
                        appendLine("allProviders: ${locationManager.locationManager.allProviders}")
                        appendLine()
                        // Despite its label, this line shows the result of isGpsEnabled.
                        appendLine("isLocationEnabled: ${locationManager.isGpsEnabled()}")
                        appendLine()
                    })
                    setPositiveButton("CLOSE") { dialog, which ->
                        dialog.dismiss()
                    }
                    // run returns the AlertDialog built by create(), which is then shown.
                    create()
                }.show()

                true
            }

        }

        findPreference<Preference>("showTestWalkthrough")?.run {
            setOnPreferenceClickListener {
                // Builds a three-page test walkthrough. The first two pages carry only an image,
                // and the last carries only a button label.
                val config = WalkthroughConfig(
                    pages = listOf(
                        WalkthroughPageConfig(
                            image = com.ralvivel.consumer.resources.R.drawable.ic_pay_feedback_unicorn
                        ),
                        WalkthroughPageConfig(
                            image = com.ralvivel.consumer.resources.R.drawable.ic_pay_feedback_unicorn
                        ),
                        WalkthroughPageConfig(
                            buttonText = com.ralvivel.consumer.resources.R.string.generic_close
                        ),
                    ),
                    faqText = com.ralvivel.consumer.resources.R.string.topup_tutorial_button_money_protection_title,
                    faqArticle = 12164238583325L
                )

                val intent = Intent(requireActivity(), WalkthroughActivity::class.java).apply {
                    // The whole config travels as one intent extra under the literal key
                    // CONFIG_EXTRA_KEY.
                    putExtra("CONFIG_EXTRA_KEY", config)
                }

                startActivity(intent)
                true
            }
        }

        findPreference<Preference>("clearBudgetWalkthrough")?.run {
            setOnPreferenceClickListener {
                // Setting a shown flag back to false lets that tutorial appear again the next time
                // it is checked.
                preferences.budgetTutorialShown = false
                Toast.makeText(requireContext(), "Walkthrough cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }
        findPreference<Preference>("clearLiquidityWalkthrough")?.run {
            setOnPreferenceClickListener {
                preferences.extraCashbackTutorialShown = false
                Toast.makeText(requireContext(), "Walkthrough cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }
        findPreference<Preference>("clearRoadTaxWalkthrough")?.run {
            setOnPreferenceClickListener {
                preferences.roadTaxTutorialShown = false
                Toast.makeText(requireContext(), "Walkthrough cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearIncreaseBudget")?.run {
            setOnPreferenceClickListener {
                // Writes a fixed negative timestamp instead of zero. The toast treats this as
                // resetting the increase-budget prompt.
                preferences.timeBudgetIncreasedInMilliseconds = -5184000L
                Toast.makeText(requireContext(), "Show IncreaseBudget cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }
        findPreference<Preference>("clearAllWalkthrough")?.run {
            setOnPreferenceClickListener {
                // Resets only the budget, savings, extra-cashback and road-tax tutorials, and
                // marks both deep-link flags true. Profile, tooltip and bottom-sheet flags are
                // left unchanged.
                with(preferences) {
                    budgetTutorialShown = false
                    savingsTutorialShown = false
                    extraCashbackTutorialShown = false
                    roadTaxTutorialShown = false
                    isBudgetTutorialFromDeepLink = true
                    isRoadTaxTutorialFromDeepLink = true
                }

                Toast.makeText(requireContext(), "All walkthrough cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }


        findPreference<Preference>("clearProfileTooltip")?.run {
            setOnPreferenceClickListener {
                preferences.profileTutorialShown = false
                Toast.makeText(requireContext(), "Tooltip cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearSavingBoostTooltip")?.run {
            setOnPreferenceClickListener {
                preferences.savingsBoostTutorialShown = false
                Toast.makeText(requireContext(), "Tooltip cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearLoyaltyPrizeTooltip")?.run {
            setOnPreferenceClickListener {
                // Unlike the shown flags, this flag means "show again", so resetting it means
                // setting it to true.
                preferences.showTooltipForPrizes = true
                Toast.makeText(requireContext(), "Loyalty prizes tooltip cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearLoyaltyPaymentTooltip")?.run {
            setOnPreferenceClickListener {
                preferences.showTooltipForLoyalty = true
                Toast.makeText(requireContext(), "Loyalty payment tooltip cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearPayButtonTooltip")?.run {
            setOnPreferenceClickListener {
                preferences.payButtonTooltipShown = false
                Toast.makeText(requireContext(), "Pay Button tooltip cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearNewChangesBottomSheet")?.run {
            setOnPreferenceClickListener {
                preferences.newChangesBottomSheetShown = false
                Toast.makeText(requireContext(), "New Changes bottomsheet cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearSatistagBottomSheet")?.run {
            setOnPreferenceClickListener {
                // A show flag again, so the reset value is true.
                preferences.showSatistagOnboardingBottomSheet = true
                Toast.makeText(requireContext(), "Satistag bottomsheet cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearHomeTooltips")?.run {
            setOnPreferenceClickListener {
                preferences.homeTooltipsShown = false
                Toast.makeText(requireContext(), "Home tooltips cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearAccountsTooltips")?.run {
            setOnPreferenceClickListener {
                preferences.accountsTooltipsShown = false
                Toast.makeText(requireContext(), "Accounts tooltips cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("clearMenuRedBulletPreference")?.run {
            setOnPreferenceClickListener {
                preferences.showRedBulletOnProfileMenu = true
                Toast.makeText(requireContext(), "Red Bullet Menu Preference cleared", Toast.LENGTH_SHORT).show()
                true
            }
        }


        findPreference<Preference>("resetDB")?.run {
            setOnPreferenceClickListener {
                // Room's clearAllTables refuses to run on the main thread, hence the plain thread.
                // Nothing reports completion, and the click returns before the tables are empty.
                // Two different classes are named RalvivelDatabase; the third is the fully
                // qualified one.
                Thread {
                    // requireContext() is called on the worker thread, after the click has
                    // returned.
                    RalvivelDatabase.getInstance(requireContext()).clearAllTables()
                    ContactsDatabase.getInstance(requireContext()).clearAllTables()
                    com.ralvivel.database.RalvivelDatabase.getInstance(requireContext()).clearAllTables()
                }.start()

                true
            }
        }

        findPreference<Preference>("resetUserState")?.run {
            setOnPreferenceClickListener {
                with(preferences) {
                    // Clears the review-request state and the map of opened services before the
                    // restart.
                    clickOnReviewRequest = false
                    lastShowReviewRequest = 0L
                    servicesOpen = emptyMap()
                }

                // Start StartupActivity
                startActivity(
                    StartupActivity
                        .newIntent(requireActivity())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )

                true
            }
        }
        findPreference<Preference>("storeItemLayout")?.run {
            // The summary is updated from the new value before the restart. Returning true lets
            // the preference persist that value.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, value ->
                updateSummaryListPreference(preference, value!!)

                // Start StartupActivity
                startActivity(
                    StartupActivity
                        .newIntent(requireActivity())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )

                true
            }
        }

        findPreference<Preference>("open_playground")?.run {
            setOnPreferenceClickListener {
                startActivity(
                    Intent(requireActivity(), PlaygroundActivity::class.java)
                )

                true
            }
        }

        findPreference<Preference>("confirmedFeedback")?.run {
            setOnPreferenceClickListener {
                // Shows the confirmation dialog with fixed test text through the parent fragment
                // manager.
                FeedbackConfirmedDialogFragment.show(
                    parentFragmentManager,
                    title = "Confirmed!",
                    description = "This is a test feedback"
                )
                true
            }
        }
    }

    private fun setupNightMode(nightModePreference: Preference) {
        nightModePreference.run {
            // updateSummaryListPreference returns the raw value as a String. That string is parsed
            // into a night-mode constant and applied app-wide through AppCompatDelegate.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, value ->
                updateSummaryListPreference(preference, value!!).also {
                    AppCompatDelegate.setDefaultNightMode(Settings.parseThemeNightMode(it))
                }
                // Returning true persists the choice, so the chosen mode is stored as well as
                // applied.
                true
            }
        }
    }

    /**
     * Casts to ListPreference, so any other preference type throws ClassCastException. The value's
     * string form is looked up among the entry values. For example, a value "2" found at index 1
     * sets the summary to entries[1]. A value that is not found gives index -1, and the summary is
     * cleared to null. The method always returns value.toString(), whether or not a match was
     * found.
     */
    private fun updateSummaryListPreference(preference: Preference, value: Any): String {
        return (preference as ListPreference)
            .let { listPreference ->
                value.toString().also { listValue ->
                    listPreference.findIndexOfValue(listValue)
                        .let { index ->
                            if (index >= 0) listPreference.entries[index] else null
                        }
                        .let { preference.summary = it }
                }
            }
    }

    // ============================================================================
    // Document Scanner
    // ============================================================================

    private val documentScannerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any other result code, such as a cancel, shows nothing.
            showDocumentScannerResult(result.data)
        }
    }

    /**
     * Each label is paired with its DocumentType. The index that the dialog reports in `which`
     * selects the same pair, so the labels and types must stay in the same order.
     */
    private fun showDocumentScannerDialog() {
        val options = listOf(
            "ID Card Back (MRZ)" to DocumentType.IdCardBack,
            "ID Card Front" to DocumentType.IdCardFront,
            "Passport (MRZ)" to DocumentType.Passport,
            "Driver's License Front" to DocumentType.DriversLicenseFront,
            "Driver's License Back" to DocumentType.DriversLicenseBack
        )

        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Select Document Type")
            .setItems(options.map { it.first }.toTypedArray()) { _, which ->
                val documentType = options[which].second
                // Every type is launched with scene -1 and forceMrzEnabled set to true, including
                // the front-side types.
                val intent = DocumentScannerActivity.getIntent(
                    context = requireContext(),
                    docType = documentType,
                    scene = -1,
                    forceMrzEnabled = true
                )
                // The launcher is registered by a property initializer, so registration happens at
                // construction, which ActivityResult requires before the fragment starts.
                documentScannerLauncher.launch(intent)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showDocumentScannerResult(data: Intent?) {
        // Missing result data, or a missing MRZ_OK extra, counts as no MRZ detected.
        val mrzOk = data?.getBooleanExtra("MRZ_OK", false) ?: false
        val title = if (mrzOk) "MRZ Detected \u2713" else "Photo Captured"
        val message = if (mrzOk) {
            "MRZ was successfully recognized from the document."
        } else {
            "Image captured but MRZ was not detected."
        }

        // A null button listener means OK only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the data of the resolved windowBackground attribute as the background colour of the
        // list view.
        requireContext().resolveAttribute(android.R.attr.windowBackground).let { windowBackground ->
            view.setBackgroundColor(windowBackground.data)
        }

        findPreference<SwitchPreference>("useDefaultNavigationTabs")?.run {
            // These switches take their state from PreferencesDataSource rather than from the
            // preference's own stored value. They are set here on each view creation and written
            // back on every change.
            isChecked = preferences.useDefaultNavigationTabs
            setOnPreferenceChangeListener { _, newValue ->
                preferences.useDefaultNavigationTabs = newValue as Boolean
                true
            }
        }

        findPreference<SwitchPreference>("forceStorePaymentCompose")?.run {
            isChecked = preferences.forceStorePaymentCompose
            setOnPreferenceChangeListener { _, newValue ->
                preferences.forceStorePaymentCompose = newValue as Boolean
                true
            }
        }

        findPreference<SwitchPreference>("forceP2PPaymentCompose")?.run {
            isChecked = preferences.forceP2PPaymentCompose
            setOnPreferenceChangeListener { _, newValue ->
                preferences.forceP2PPaymentCompose = newValue as Boolean
                true
            }
        }

        findPreference<ListPreference>("devLoyaltyUsePointsMode")?.apply {
            // A null stored mode is shown as the empty value. The summary falls back to the
            // default label when no list entry matches.
            val currentMode = preferences.devLoyaltyUsePointsMode
            value = currentMode ?: ""
            summary = entry ?: "Default (Firebase Config)"
            setOnPreferenceChangeListener { preference, newValue ->
                val mode = newValue as String
                // Selecting the empty value stores null, and any other value is stored as given.
                // For example, picking "" saves null, and the summary then shows the entry for ""
                // or the default label.
                preferences.devLoyaltyUsePointsMode = mode.ifEmpty { null }
                (preference as ListPreference).apply {
                    // The value and summary are set by hand, so the summary refreshes immediately.
                    // Returning true also lets the preference persist the value.
                    value = mode
                    summary = entry ?: "Default (Firebase Config)"
                }
                true
            }
        }
    }
}
