/*
 * Shows a playground page of promo banners: three view-based banners filled from string resources,
 * then a Compose section with two countdown banners. onCreateView inflates the binding, fills the
 * banners, starts the first banner's timer and sets the ComposeView content. onViewCreated then
 * sets the toolbar title through the activity-scoped view model, and onDestroyView drops the
 * binding. In the Compose section, each countdown has its own finished flag, which its onFinish
 * callback sets. The flag shows a row with a Restart button that sets a new target and clears the
 * flag.
 */
package com.ralvivel.consumer.playground.page.molecules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralvivel.consumer.composables.banner.CountdownBanner
import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.countdown.rememberCountdownState
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.playground.PlaygroundViewModel
import com.ralvivel.consumer.playground.databinding.FragmentPromoBannersBinding
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class PromoBannersFragment : Fragment() {

    /**
     * Scoped to the host activity, so the toolbar title set here goes to the same view model
     * instance the activity and its other fragments get.
     */
    private val viewModel: PlaygroundViewModel by activityViewModels()
    /**
     * No locking, because it is read only from fragment callbacks on the main thread. A fresh
     * binding backs each view this fragment returns and is cleared when that view is destroyed.
     */
    private var _binding: FragmentPromoBannersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPromoBannersBinding.inflate(inflater, container, false)

        // The amount is inserted by getString before fromHtml runs, so markup in the resource or
        // in the arguments is rendered rather than shown as text.
        binding.banner1.tvTitle.text = getString(R.string.invite_main_title_countdown, "30 €").fromHtml()
        // Only the first view banner gets a running timer, set up before it is started; banners 2
        // and 3 get static title and message text only.
        binding.banner1.countdown.setupTimer(120_000L)
        binding.banner1.countdown.startTimer()

        binding.banner2.tvTitle.text = getString(R.string.invite_banner_title_with_reward, "30 €").fromHtml()
        // The <strong> tags in the argument become bold text, because fromHtml parses the already
        // formatted string.
        binding.banner2.tvMessage.text = getString(R.string.invite_banner_message, "<strong>DONALD</strong>").fromHtml()

        binding.banner3.tvTitle.text = getString(R.string.invite_banner_title_with_reward, "30 €").fromHtml()
        binding.banner3.tvMessage.text = getString(R.string.invite_banner_message, "<strong>DONALD</strong>").fromHtml()

        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached from the window, so the Compose state lives exactly as long as
            // the binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    PromoBannersPageContent()
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setToolbarTitle(PlaygroundPageType.PROMO_BANNERS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Composable
    fun PromoBannersPageContent() {
        // 2 days + 3 h + 40 min + 50 s = 172,800 + 10,800 + 2,400 + 50 = 186,050 s, so the target
        // is 186,050,000 ms after the current time.
        val initialDuration = 2.days +
                3.hours +
                40.minutes +
                50.seconds

        val countdown = rememberCountdownState(
            targetTime = remember { System.currentTimeMillis() + initialDuration.inWholeMilliseconds }
        )

        // Set to true only by the banner's onFinish and back to false by Restart; it alone decides
        // whether the restart row is shown.
        var finished by remember { mutableStateOf(false) }

        // A second, independent state with a target 10,000 ms after first composition.
        val refactor = rememberCountdownState(
            targetTime = remember { System.currentTimeMillis() + 10.seconds.inWholeMilliseconds }
        )

        var refactorFinished by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Compose",
                style = SatisTheme.typography.headlineMedium
            )

            Spacer(modifier = Modifier.height(16.dp))

            CountdownBanner(
                modifier = Modifier.fillMaxWidth(),
                title = AnnotatedString.fromHtml(stringResource(R.string.invite_main_title_countdown, "30 €")),
                message = stringResource(R.string.invite_main_subtitle_countdown),
                countdownState = countdown,
                onFinish = {
                    finished = true
                },
            )

            if (finished) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Countdown finished!")
                    Spacer(modifier = Modifier.width(8.dp))
                    PrimaryTextButton(
                        text = "Restart",
                        onClick = {
                            countdown.restart(System.currentTimeMillis() + initialDuration.inWholeMilliseconds)
                            finished = false
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            CountdownBanner(
                modifier = Modifier.fillMaxWidth(),
                title = AnnotatedString.fromHtml(stringResource(R.string.invite_main_title_countdown, "30 €")),
                message = stringResource(R.string.invite_main_subtitle_countdown),
                countdownState = refactor,
                onFinish = {
                    refactorFinished = true
                },
            )

            if (refactorFinished) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Countdown finished!")
                    Spacer(modifier = Modifier.width(8.dp))
                    PrimaryTextButton(
                        text = "Restart",
                        onClick = {
                            refactor.restart(System.currentTimeMillis() + 10.seconds.inWholeMilliseconds)
                            refactorFinished = false
                        }
                    )
                }
            }
        }
    }

    @Composable
    private fun PromoBannersPageContentPreview() {
        SatisTheme {
            Box(modifier = Modifier
                .background(SatisTheme.colorScheme.background)
                .padding(16.dp)) {
                PromoBannersPageContent()
            }
        }
    }
}
