/*
 * Hosts one preference fragment, chosen by the integer mode in the launch intent: advanced
 * settings or developer mode, each with its own toolbar title. newIntent builds the launch intent.
 * onCreate reads the mode and places the fragment in the classic container only on a fresh start,
 * and the toolbar's navigation button finishes the activity. When a preference fragment opens a
 * nested screen, onPreferenceStartScreen pushes a new developer-mode fragment rooted at that
 * screen onto the back stack.
 */
package com.ralvivel.consumer.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.settings.databinding.ActivitySettingsClassicBinding
import com.ralvivel.consumer.settings.fragments.SettingsAdvancedFragment
import com.ralvivel.consumer.settings.fragments.SettingsDevModeFragment
import kotlin.LazyThreadSafetyMode.NONE

class SettingsClassicActivity : BaseActivity(true), PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    companion object {
        const val ARG_MODE = "MODE"
        const val SETTINGS_ADVANCED_MODE = 0
        const val SETTINGS_DEV_MODE = 1
        const val FRAGMENT_TAG = "FRAGMENT"

        fun newIntent(context: Context, mode: Int): Intent {
            return Intent(context, SettingsClassicActivity::class.java)
                .putExtra(ARG_MODE, mode)
        }
    }

    /**
     * NONE skips locking. The binding is first built when setContentView reads binding.root.
     */
    private val binding: ActivitySettingsClassicBinding by lazy(NONE) {
        ActivitySettingsClassicBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra falls back to advanced mode. Any other value, such as 2, reaches the
        // else branch and throws IllegalStateException through error().
        when (intent.getIntExtra(ARG_MODE, SETTINGS_ADVANCED_MODE)) {
            SETTINGS_ADVANCED_MODE -> {
                binding.toolbar.title = getString(com.ralvivel.consumer.resources.R.string.settings_advanced_title)
                openFragment(savedInstanceState) { SettingsAdvancedFragment() }
            }
            SETTINGS_DEV_MODE -> {
                binding.toolbar.title = "Developer Mode"
                openFragment(savedInstanceState) { SettingsDevModeFragment() }
            }
            else -> error("Unknown mode: ${intent.getIntExtra(ARG_MODE, SETTINGS_ADVANCED_MODE)}")
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override suspend fun registerStateCollector() = Unit

    private fun openFragment(
        savedInstanceState: Bundle?,
        fragment: () -> PreferenceFragmentCompat
    ) {
        when {
            // After recreation the fragment manager restores the fragment itself, so the replace
            // is skipped. On a fresh start, a fragment already found under the tag is reused
            // before the factory is called.
            savedInstanceState == null -> {
                val current = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) ?: fragment()

                supportFragmentManager.beginTransaction()
                    .replace(R.id.classicContainer, current, FRAGMENT_TAG)
                    .commitNow()
            }
        }
    }

    /**
     * Opens a nested preference screen in a new [SettingsDevModeFragment].
     */
    override fun onPreferenceStartScreen(preferenceFragmentCompat: PreferenceFragmentCompat, preferenceScreen: PreferenceScreen): Boolean {
        // Instantiate the new Fragment.
        val fragment = SettingsDevModeFragment().apply {
            // ARG_PREFERENCE_ROOT makes the new fragment show only the tapped nested screen, found
            // by its preference key.
            arguments = Bundle().string(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT to preferenceScreen.key)
        }

        // Add the new Fragment and put it on the back stack.
        supportFragmentManager.beginTransaction().also { transaction ->
            transaction.add(com.ralvivel.customer.R.id.container, fragment, preferenceScreen.key)
            // Because the transaction is on the back stack, back navigation pops this fragment and
            // returns to the parent screen.
            transaction.addToBackStack(preferenceScreen.key)
        }.commit()

        // Returning true tells the preference library that the screen change has been handled
        // here.
        return true
    }
}
