/*
 * Shows a bottom sheet that asks the user to invite friends or stores, drawn with Compose inside a
 * dialog fragment. On attach, the fragment injects its dependencies and requires the host context
 * to implement MainNavigator. When the view is created, it sends LoadData to the view model and
 * renders each uiState it collects. BottomSheetContent picks its texts from the reward flags, may
 * add a countdown banner, and hands the stores half to InviteStoresSection. Both buttons follow
 * the same order: report the click to the view model, dismiss the sheet, then navigate to the
 * invites root destination.
 */
package com.ralvivel.consumer.invites.main.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.banner.InviteBottomSheetCountDownBanner
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.SpecialButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.countdown.rememberCountdownState
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.MainNavigator

/**
 * The view model is the only source of state here: the fragment sends it InviteBottomSheetAction
 * values and renders what it emits through uiState.
 */
class InviteBottomSheetFragment : BaseBottomSheetDialogFragment() {

    //region attributes
    private val viewModel: InviteBottomSheetViewModel by viewModels {
        // Built lazily on first access through the viewModels delegate; the factory gets the
        // fragment's archExceptionHandler as a function reference along with the view model class
        // to create.
        DefaultViewModelFactory(
            this::archExceptionHandler,
            InviteBottomSheetViewModel::class.java
        )
    }

    /**
     * Null until onAttach runs; callers use safe calls, so navigating before attach does nothing
     * instead of crashing.
     */
    private var mainNavigator: MainNavigator? = null
    //endregion

    //region fragment life cycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before the MainNavigator check and needs the activity's application
        // context to be App; otherwise the cast throws and attach fails.
        DaggerInvitesComponent.factory().create((activity?.applicationContext as App).appComponent)
            .inject(this)
        // A host that does not implement MainNavigator fails here at attach time, rather than
        // later when a button is pressed.
        if (context !is MainNavigator) {
            throw RuntimeException("$context must implement MainNavigator")
        }
        mainNavigator = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // content from fragment-compose wraps the composition in a ComposeView, which becomes the
        // fragment's root view.
        return content {
            SatisTheme {
                // LaunchedEffect keyed on Unit runs once each time this content enters
                // composition, not on every recomposition, so LoadData is sent again only if the
                // view is recreated.
                LaunchedEffect(Unit) { viewModel.onUser(InviteBottomSheetAction.LoadData) }
                // Collects only while the view lifecycle is at least STARTED; each emitted state
                // recomposes BottomSheetContent.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                BottomSheetContent(state)
            }
        }
    }

    /**
     * Goes through the host activity's navigator rather than the fragment's own navigation.
     */
    private fun navigateToInviteTab() {
        mainNavigator?.navigateToDestination(RootDestination.INVITES)
    }
    //endregion

    @Composable
    private fun BottomSheetContent(state: InviteBottomSheetState) {
        // Destructures a Triple of title id, title format arguments and description id. For
        // example, hasValidReward true with promoReward "5" formats the title with "5", and a null
        // promoReward is formatted as an empty string. Without a valid reward, the title gets no
        // format arguments.
        val (titleRes, titleArgs, descriptionRes) = if (state.hasValidReward) {
            Triple(
                R.string.invites_main_title,
                arrayOf(state.promoReward ?: ""),
                R.string.invitation_content_selector_invite_users_message
            )
        } else {
            Triple(
                R.string.invite_banner_title_without_reward,
                emptyArray<String>(),
                R.string.invitation_content_selector_invite_friends_description_no_promo
            )
        }

        StandardBottomSheetContent {
            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The resource is formatted with its arguments first and then parsed as HTML, so
                // the markup in the string styles the inserted reward.
                Text(
                    text = AnnotatedString.fromHtml(
                        htmlString = stringResource(
                            id = titleRes,
                            formatArgs = titleArgs
                        )
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                Text(
                    text = AnnotatedString.fromHtml(
                        htmlString = stringResource(
                            id = descriptionRes
                        )
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
                )
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                // Countdown banner (if available)
                if (state.showCountdown) {
                    // Keyed on Unit inside the if, so CountdownViewed is sent once each time the
                    // banner enters composition; if showCountdown goes false and then true again,
                    // it is sent again.
                    LaunchedEffect(Unit) { viewModel.onUser(InviteBottomSheetAction.CountdownViewed) }
                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_cards_gap)))
                    // If promoResponse or its campaignEndDate is null, this falls back to 0L
                    // instead of failing.
                    val endTimeMillis = (state.promoResponse?.campaignEndDate?.time ?: 0L)
                    val countdownState = rememberCountdownState(endTimeMillis)
                    // Arguments are passed by position; the trailing empty lambda means the
                    // banner's callback does nothing in this sheet.
                    InviteBottomSheetCountDownBanner(
                        Modifier,
                        AnnotatedString.fromHtml(
                            stringResource(
                                id = R.string.invite_main_subtitle_countdown
                            )
                        ),
                        countdownState,
                        {}
                    )

                    // Closes the countdown block; the top padding of the primary button below
                    // gives the rest of the gap in both branches.
                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                }
                // Invite friends button
                StandardPrimaryButton(
                    text = stringResource(id = R.string.invite_friends),
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.spacing_3))
                        .fillMaxWidth(),
                    onClick = {
                        viewModel.onUser(InviteBottomSheetAction.InviteFriendsClicked)
                        dismissAllowingStateLoss()
                        navigateToInviteTab()
                    }
                )
                // Divider with OR text
                Row(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two dividers both have weight 1f, so they split the width left over
                    // after the "or" text equally, which keeps the text centred in the row.
                    SatisDivider(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(R.dimen.spacing_5))
                            .weight(1f)
                    )
                    Text(
                        text = stringResource(R.string.generic_or),
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.spacing_2),
                            end = dimensionResource(R.dimen.spacing_2)
                        ),
                    )
                    SatisDivider(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(R.dimen.spacing_5))
                            .weight(1f)
                    )
                }
                // Invite stores
                InviteStoresSection(state.cgmReward, state.hasValidReward)
            }
        }
    }

    /**
     * Chooses the title and the description separately, so their conditions differ. For example,
     * cgmReward "10" with hasValidReward false gives the plain segmented title, but the
     * description falls to the else branch with the promo message.
     */
    @Composable
    fun InviteStoresSection(cgmReward: String?, hasValidReward: Boolean) {
        // A promo title is used only when a store reward exists and the reward is valid; in that
        // case the title is formatted with cgmReward.
        val (titleRes, titleArgs) = if (cgmReward == null || !hasValidReward) {
            Pair(R.string.invite_stores_segmented_title, arrayOf<String>())
        } else {
            Pair(R.string.invitation_content_selector_invite_stores_title_with_promo, arrayOf(cgmReward))
        }
        // The order of the branches matters: both null-reward cases are checked first, so any
        // non-null cgmReward reaches the else branch whatever hasValidReward is.
        val descriptionRes = when {
            (cgmReward == null && !hasValidReward) -> R.string.invitation_content_selector_invite_stores_description_no_promo
            (cgmReward == null && hasValidReward) -> R.string.invitation_content_selector_invite_stores_message_no_promo
            else -> R.string.invitation_content_selector_invite_stores_message
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = AnnotatedString.fromHtml(
                    htmlString = stringResource(
                        id = titleRes,
                        formatArgs = titleArgs
                    )
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            Text(
                text = AnnotatedString.fromHtml(
                    htmlString = stringResource(
                        id = descriptionRes
                    )
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // Like the friends button: the view model hears the click before the sheet closes.
            // dismissAllowingStateLoss lets the dismiss go ahead even after state is saved, and
            // navigation comes last through mainNavigator.
            SpecialButton(
                text = stringResource(id = R.string.invite_stores_invite_button_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_3)),
                onClick = {
                    viewModel.onUser(InviteBottomSheetAction.InviteStoresClicked)
                    dismissAllowingStateLoss()
                    navigateToInviteTab()
                }
            )
        }
    }

    //region Preview
    @Preview
    @Composable
    private fun BottomSheetContent_Preview() {
        // Each preview renders BottomSheetContent with one fixed state from
        // InviteBottomSheetPreviewData; this one has a reward and the countdown.
        SatisTheme {
            BottomSheetContent(InviteBottomSheetPreviewData.withRewardAndCountdown)
        }
    }

    @Preview
    @Composable
    private fun BottomSheetContent_NoReward_Preview() {
        // Covers the branch without a valid reward: the title gets no format arguments and the
        // no-promo texts are shown.
        SatisTheme {
            BottomSheetContent(InviteBottomSheetPreviewData.noReward)
        }
    }

    @Preview
    @Composable
    private fun BottomSheetContent_WithRewardNoCountdown_Preview() {
        // Has a reward but no countdown, so the banner block and its CountdownViewed effect are
        // skipped.
        SatisTheme {
            BottomSheetContent(InviteBottomSheetPreviewData.withRewardNoCountdown)
        }
    }
    //endregion
}
