/*
 * Shows the welcome screen and closes with RESULT_OK once the get-started bottom sheet posts its
 * "GET_ON_WITH_IT" fragment result. onCreate injects through the start-up component and lays the
 * content out edge to edge, padded by the system bar insets. It also binds a joined-users counter
 * to the shared config flow. A coroutine loads the configuration only if none is cached, then
 * waits one second and adds six star-dust views. overrideFontSize limits the font scale to 1.2.
 */
package com.ralvivel.consumer.login.presentation.welcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.login.databinding.ActivityWelcomeBinding
import com.ralvivel.consumer.login.domain.usecase.GetConfigurationUseCase
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.views.Fairy
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.setting.Settings
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class WelcomeActivity : BaseActivity(false) {

    companion object {
        fun newIntent(context: Context) = Intent(
            context,
            WelcomeActivity::class.java
        )
    }

    @Inject
    lateinit var getConfigurationUseCase: GetConfigurationUseCase

    @Inject
    lateinit var settings: Settings

    /**
     * Inflation waits until binding is first read at setContentView. No locking is used because
     * every access happens on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))

        // This requires applicationContext to be App. Injection has to finish before the coroutine
        // below uses getConfigurationUseCase.
        val component = DaggerStartUpComponent.factory()
            .create(
                (applicationContext as App).appComponent
            )

        component.inject(this)

        setContentView(binding.root)

        // With this activity as lifecycle owner, the result is delivered only while it is at least
        // started. The key has to match the one the bottom sheet sets.
        supportFragmentManager.setFragmentResultListener("GET_ON_WITH_IT", this) { _, _ ->
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Only the status bar top and navigation bar bottom are applied, as padding on content.
        // Returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->

            val systemBarsInsets = insets.getInsets(
                WindowInsetsCompat.Type.statusBars()
            )
            val systemBarsInsets2 = insets.getInsets(
                WindowInsetsCompat.Type.navigationBars()
            )

            binding.content.run {
                updatePadding(
                    top = systemBarsInsets.top,
                    bottom = systemBarsInsets2.bottom
                )
            }

            WindowInsetsCompat.CONSUMED
        }

        binding.welcomeIntroButtonGetStarted.setOnClickListener {
            WelcomeWhatsNeededBottomSheetFragment
                .show(supportFragmentManager)
        }

        // Every config emission shows the intro views again and resets the counter.
        collectFlowWithLifecycle(
            sessionVariables.configFlow,
            {
                binding.introMessageMoreThan.setVisible()
                binding.clIntro.setVisible()
                binding.introMessagePeopleJoined.setVisible()
                // A userCount of 2500 shows 2500, and a null config or missing userCount shows
                // 1700000.
                binding.counter.counterAmount = it?.tutorialInfo?.userCount?.toLong() ?: 1700000L
            }
        )

        // A failed fetch is only logged. The one-second delay and the star dust still run,
        // starting after the fetch attempt ends.
        lifecycleScope.launch {

            try {
                if (sessionVariables.configFlow.value == null) {
                    getConfigurationUseCase.invoke()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            delay(1000)
            showStardust()
        }
    }

    /**
     * Six views share the stardust container. Their Long arguments run from 0 to 900 in steps of
     * 150 but are added out of order, which sets their child order.
     */
    private fun showStardust() {
        binding.stardust.addView(
            Fairy.starDust(
                layoutInflater,
                binding.stardust,
                0L
            )
        )
        binding.stardust.addView(
            Fairy.starDust(
                layoutInflater,
                binding.stardust,
                300L
            )
        )
        binding.stardust.addView(
            Fairy.starDust(
                layoutInflater,
                binding.stardust,
                600L
            )
        )
        binding.stardust.addView(
            Fairy.starDust(
                layoutInflater,
                binding.stardust,
                900L
            )
        )
        binding.stardust.addView(
            Fairy.starDust(
                layoutInflater,
                binding.stardust,
                450L
            )
        )
        binding.stardust.addView(
            Fairy.starDust(
                layoutInflater,
                binding.stardust,
                750L
            )
        )
    }

    /**
     * Works on a copy of the configuration. A font scale of 1.5 is reduced to 1.2, while 1.0 stays
     * unchanged.
     */
    override fun overrideFontSize(newBase: Context?) {
        Configuration(newBase?.resources?.configuration).apply {
            if (fontScale > 1.2f) {
                fontScale = 1.2f
            }
        }.also {
            applyOverrideConfiguration(it)
        }
    }
}
