/*
 * Builds the advanced settings screen from R.xml.pref_advanced and wires three preferences: night
 * mode, notification settings and clearing the biometric secret. A night-mode change applies the
 * theme at once and sets needResetApp. That flag is kept across recreation through the saved-state
 * bundle and shows or hides a toolbar action that restarts the app at StartupActivity. Dagger
 * injection in onAttach must run before onCreatePreferences, because the biometric click handler
 * uses the injected fields.
 */
package com.ralvivel.consumer.settings.fragments

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.commons.EasyFingerprint
import com.ralvivel.commons.openNotificationSettings
import com.ralvivel.consumer.extensions.resolveAttribute
import com.ralvivel.consumer.extensions.shadowOnScroll
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.setApplicationTheme
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.setting.Settings
import com.ralvivel.customer.setting.bindPreferenceSummaryToValue
import javax.inject.Inject
import kotlin.properties.Delegates

class SettingsAdvancedFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var easyFingerprint: EasyFingerprint

    @Inject
    internal lateinit var junction: Junction

    // Changing it refreshes the menu so the restart action shows up
    private var needResetApp: Boolean by Delegates.observable(false) { _, _, _ ->
        activity?.invalidateOptionsMenu()
    }

    /**
     * Runs before onCreate, so easyFingerprint and junction are set before any preference listener
     * can use them. It assumes the application class is App.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerSettingsComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigning here fires the observable delegate, which asks the activity to rebuild the
        // menu with the restored flag.
        savedInstanceState?.let {
            needResetApp = it.getBoolean(ARG_NEED_RESET_APP)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateRecyclerView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): RecyclerView {
        val recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
        // requireActivity throws if the fragment is detached. The activity layout is expected to
        // contain R.id.appbar.
        recyclerView.shadowOnScroll(requireActivity().findViewById(R.id.appbar))

        return recyclerView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ARG_NEED_RESET_APP, needResetApp)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_advanced, rootKey)

        preferenceScreen?.let { bindPreferenceSummaryToValue(it) }

        findPreference<Preference>("themeNightMode")?.setupNightMode()

        // Opening the per-app notification screen is only wired on API 26 (O) and later. On older
        // versions the preference is hidden instead.
        findPreference<Preference>("notification_settings")?.let { pref ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pref.setOnPreferenceClickListener {
                    pref.context.packageName?.let { packageName ->
                        val intent = openNotificationSettings(packageName)

                        val packageManager = pref.context.packageManager
                        // This guards against devices with no activity for the intent. In that
                        // case a toast is shown instead of letting startActivity throw.
                        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        } else {
                            Toast.makeText(pref.context, "Cannot launch", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Returning true marks the click as handled, even when the package name is
                    // null and nothing was launched.
                    return@setOnPreferenceClickListener true
                }
            } else {
                pref.isVisible = false
            }
        }

        findPreference<Preference>("clear_biometric")?.setOnPreferenceClickListener {
            // The stored fingerprint secret is destroyed first. The PIN check screen is then
            // opened with extras for fingerprint unlock, the forgot-PIN option and the locked
            // transaction PIN type.
            easyFingerprint.destroySecret()

            val intent = junction.auth.checkPin.apply {
                putExtra("UNLOCK_WITH_FINGERPRINT", true)
                putExtra("SHOW_FORGOT_PIN", true)
                putExtra("ARG_PIN_TYPE", PinType.TransactionPinLocked)
            }
            startActivity(intent)

            return@setOnPreferenceClickListener true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_advanced_settings, menu)
        // The restart action is hidden until a theme change has set needResetApp.
        menu.findItem(R.id.action_ok).isVisible = needResetApp

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_ok)
            // CLEAR_TASK together with NEW_TASK drops the current back stack, so the app starts
            // fresh from StartupActivity with the new theme.
            StartupActivity.newIntent(requireActivity())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .run { startActivity(this) }

        // This returns true for every item, not only action_ok.
        return true
    }

    private fun Preference.setupNightMode() {
        // value!! throws if the new value is null. Returning true lets the preference persist the
        // new value.
        setOnPreferenceChangeListener { preference, value ->
            val displayValue = updateSummaryListPreference(preference, value!!)
            val nightMode = Settings.parseThemeNightMode(displayValue)
            needResetApp = true
            // On API 31 (S) and later the theme goes through UiModeManager. Older versions use
            // AppCompatDelegate's process-wide default night mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val uiManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                uiManager.setApplicationTheme(nightMode)
            } else {
                AppCompatDelegate.setDefaultNightMode(nightMode)
            }
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This paints the list with the theme's windowBackground so it is not transparent over the
        // activity.
        view.setBackgroundColor(requireContext().resolveAttribute(android.R.attr.windowBackground).data)
    }

    /**
     * The cast throws ClassCastException unless the preference is a ListPreference. The method
     * returns the raw stored value, not the displayed entry label.
     */
    private fun updateSummaryListPreference(preference: Preference, value: Any): String {
        val stringValue = value.toString()

        (preference as ListPreference).also {
            val prefIndex = it.findIndexOfValue(stringValue)
            // For example, if "2" is the second entry value, the index is 1 and the summary
            // becomes entries[1]. An unknown value gives index -1, which clears the summary to
            // null.
            it.summary = if (prefIndex >= 0) {
                preference.entries[prefIndex]
            } else {
                null
            }
        }

        return stringValue
    }

    companion object {
        /**
         * This is the bundle key under which needResetApp survives configuration changes and
         * process death.
         */
        const val ARG_NEED_RESET_APP = "needResetApp"
    }
}
