/*
 * Hosts the loyalty home as a fragment inside Compose content. onCreate builds the Dagger
 * component from the App's appComponent and injects. It then logs an entry event if the intent
 * carries an origin page, and chooses the fragment: the eligibility screen for users not enabled
 * for loyalty, otherwise the modern or legacy home picked by a config string. The
 * MainPagerController callbacks do nothing here, and a completed signup recreates the activity so
 * the choice is made again.
 */
package com.ralvivel.consumer.loyalty

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.di.LoyaltyComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.LoyaltyStatusListener
import com.ralvivel.shared.loyalty.api.models.LoyaltyHomeLayout
import com.ralvivel.shared.main.api.MainPagerController
import javax.inject.Inject

class LoyaltyActivity : BaseActivity(), MainPagerController, LoyaltyStatusListener {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component: LoyaltyComponent = DaggerLoyaltyComponent.factory()
            .create((applicationContext as App).appComponent)
        // Must run before loyaltyAnalytics and configRepository are read below, or the lateinit
        // fields throw.
        component.inject(this)

        // Without an ORIGIN_PAGE extra no analytics event is sent.
        intent.getSerializableSafe("ORIGIN_PAGE", OriginPage::class.java)?.let {
            loyaltyAnalytics.loyaltyEntryChipClicked(it)
        }

        // Read once, before setContent; the composition keeps this value, so a later profile
        // change has no effect until the activity is recreated.
        val isLoyaltyEnabled = sessionVariables.profile.userEnabledForLoyaltyProgram
        setContent {
            if (isLoyaltyEnabled) {
                // Compared in lower case, so "Modern" maps to MODERN; any other value, including
                // an empty one, falls back to LEGACY.
                val homeLayout = when (configRepository.loyaltyHomeLayout.lowercase()) {
                    "modern" -> LoyaltyHomeLayout.MODERN
                    else -> LoyaltyHomeLayout.LEGACY
                }

                val fragment = when (homeLayout) {
                    LoyaltyHomeLayout.MODERN -> junction.loyalty.homeEnabledModern
                    LoyaltyHomeLayout.LEGACY -> junction.loyalty.homeEnabledLegacy
                }
                // Only the class is passed; AndroidFragment creates its own instance of that class
                // with these arguments.
                AndroidFragment(
                    fragment.javaClass,
                    arguments = bundleOf("SHOW_CLOSE_BUTTON" to true)
                )
            } else {
                AndroidFragment(
                    junction.loyalty.homeEligible.javaClass,
                    arguments = bundleOf("SHOW_CLOSE_BUTTON" to true)
                )
            }
        }
    }

    /**
     * Calls from hosted fragments to these pager controls have no effect in this activity.
     */
    override fun hidePayButton() = Unit

    override fun showPayButton() = Unit

    override fun enableUserInput() = Unit

    override fun disableUserInput() = Unit

    override fun disableResetPageOnResume() = Unit

    override fun navigateToQrScanner() = Unit

    override fun onLoyaltySignupCompleted() {
        // Recreation reruns onCreate, so the enabled flag is read again and the screen can switch
        // from eligibility to home.
        recreate()
    }

    private companion object {
        @Deprecated("Use LoyaltyHomeLayout instead")
        const val LAYOUT_LEGACY = "legacy"

        @Deprecated("Use LoyaltyHomeLayout instead")
        const val LAYOUT_MODERN = "modern"
    }
}
