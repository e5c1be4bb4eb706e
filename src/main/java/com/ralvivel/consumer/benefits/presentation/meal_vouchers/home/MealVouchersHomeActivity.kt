/*
 * Meal voucher home screen built with Compose: the activity gets a MealVouchersViewModel, sets its
 * content in SatisTheme, and draws the total, the wallet preference and recent activities from a
 * MealVouchersHomeUiState. Taps in the composables are forwarded to viewModel.onUser as
 * MealVouchersHomeAction values. onEvent turns MealVouchersHomeEvent values into navigation or a
 * bottom sheet. The set-preference flow goes through an activity-result launcher so that a
 * RESULT_OK reply can show a toast. onResume asks the view model to refresh the wallet preference
 * each time the screen comes back to the foreground.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.benefits.domain.models.ActivityType
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.presentation.common.ActivitiesCard
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.SmallTertiaryButton
import com.ralvivel.consumer.composables.button.TertiaryTextButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.tag.PreferenceTag
import com.ralvivel.consumer.composables.text.ExtraLargeAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.fringe.FringeStatus
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Meal vouchers homepage main activity
 */
class MealVouchersHomeActivity : BaseActivity() {
    /**
     * Created lazily on first access through ArchViewModelFactory, with archExceptionHandler
     * passed as a function reference; the viewModels delegate scopes it to this activity, so it
     * outlives configuration changes.
     */
    internal val viewModel: MealVouchersViewModel by viewModels {
        ArchViewModelFactory(
            application, this,
            ::archExceptionHandler,
            MealVouchersViewModel::class.java
        )
    }
    /**
     * Registered in a property initializer because registerForActivityResult has to be called
     * before the activity reaches STARTED; registering later, for example inside onEvent, would
     * throw.
     */
    private val setWalletPreferenceActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK shows a toast. A cancelled result, or one whose data lacks the
            // extra that the preferences screen sets, does nothing.
            if (it.resultCode == Activity.RESULT_OK) {
                showWalletPreferenceUpdatedToast(it)
            }
        }

    /**
     * Maps a wallet name, as sent under "PREFERRED_WALLET_UPDATED", to the text for the now-preferred
     * wallet. The keys must match those names exactly.
     */
    internal fun getDescription(input: String) = getString(
        when (input) {
            "WELFARE_FRINGE" -> R.string.benefits_preferred_type
            "E_MONEY" -> R.string.balance_preferred_type
            "MEAL_VOUCHER" -> R.string.meal_voucher_preferred_type
            else -> -1
        }
    )

    /**
     * Bottom-sheet display is left to the caller through showBottomSheet; only
     * OpenMealVouchersActivityDetails uses it, and every other branch starts another activity from
     * this one.
     */
    fun onEvent(
        event: MealVouchersHomeEvent,
        showBottomSheet: (BenefitsActivity) -> Unit
    ) {
        when (event) {
            // Plain startActivity with no result expected, unlike the set-preference branch below;
            // any change made there is picked up by the refresh in onResume.
            MealVouchersHomeEvent.NavigateToEditWalletPreference -> {
                startActivity(junction.settings.yourWallets)
            }

            is MealVouchersHomeEvent.NavigateToSetPreference -> {
                val intent = junction.settings.yourWallets
                // Both extras go on the intent taken from junction.settings.yourWallets; the
                // chosen wallet is sent as its name string.
                intent.putExtra(
                    "WalletPreferencesFragment",
                    "WalletPreferencesFragment"
                )
                intent.putExtra(
                    "WalletPreferenceToSet",
                    event.defaultWallet.name
                )
                // Launching through the registered launcher, instead of startActivity, is what
                // lets the RESULT_OK callback above run when the preferences screen finishes.
                setWalletPreferenceActivityResult.launch(intent)
            }

            is MealVouchersHomeEvent.OpenMealVouchersActivityDetails -> {
                // The tapped BenefitsActivity carried by the event is passed to the caller
                // unchanged.
                showBottomSheet(event.benefit)
            }

            is MealVouchersHomeEvent.NavigateToInfo -> {
                val intent = junction.faqRouter.detailArticle
                // The literal is too large for Int, so Kotlin types it as Long and the Long
                // overload of putExtra is chosen; the reader must ask for it as a Long.
                intent.putExtra(
                    "EXTRA_CATEGORY_ID",
                    18312102991773
                )
                startActivity(intent)
            }

            is MealVouchersHomeEvent.NavigateToSeeAllActivities -> {
                // No extras are added; the activities list opens on its own defaults.
                startActivity(junction.mealVouchers.activitiesList)
            }
        }
    }
    /**
     * Runs on every return to the foreground, not only the first, so the preference row reflects
     * edits made on the wallets screen opened by onEvent.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshWalletPreference()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity itself is passed to MealVouchersHomeContent, so the composables there can
        // reach its view model and methods.
        setContent {
            SatisTheme {
                MealVouchersHomeContent(this)
            }
        }
    }

    /**
     * With isLoading true the list holds only the sticky header and the two bottom spacers, and a
     * full-size LoadingBox is emitted after it; with isLoading false the total card and activities
     * content appear between header and spacers.
     */
    @Composable
    fun HomeMV(state: MealVouchersHomeUiState) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bg_app_dashboard))
        ) {
            // The header stays pinned while later items scroll beneath it; its index is forwarded
            // to the header content's invoke.
            stickyHeader { index ->
                with(MealVouchersHomeStickyHeaderContent(this@MealVouchersHomeActivity)) { invoke(index) }
            }

            if (!state.isLoading) {
                item {
                    TotalBenefits(state)
                }

                item {
                    HomeMVContent(state)
                }
            }

            // Both spacer items are added whatever the loading state, so the list always ends with
            // the same bottom space.
            item(content = ComposableSingletonsMealVouchersHomeActivity.bottomSpacer)

            item(content = ComposableSingletonsMealVouchersHomeActivity.bottomInsetSpacer)
        }

        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                LoadingBox(modifier = Modifier.fillMaxSize())
            }
        }
    }

    /**
     * Each ActivitiesCard callback becomes a view-model action: "see all" sends
     * SeeAllActivitiesPressed, and a selection sends MealVoucherActivitySelected wrapping the
     * tapped item.
     */
    @Composable
    fun HomeMVContent(state: MealVouchersHomeUiState) = with(state) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
            ActivitiesCard(
                activities = activities,
                onNavigateToActivities = {
                    viewModel.onUser(MealVouchersHomeAction.SeeAllActivitiesPressed)
                },
                onSelectActivity = {
                    viewModel.onUser(
                        MealVouchersHomeAction.MealVoucherActivitySelected(it)
                    )
                }
            )
        }
    }

    /**
     * Card for the total: a titled icon row, the amount, then the preference row, centred
     * horizontally with only the bottom corners rounded.
     */
    @Composable
    fun TotalBenefits(state: MealVouchersHomeUiState) = with(state) {
        val cornerRadius = dimensionResource(id = R.dimen.border_radius_4)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = cornerRadius,
                        bottomStart = cornerRadius
                    )
                )
                .background(SatisTheme.colorScheme.background)
                .padding(
                    start = 0.dp,
                    top = dimensionResource(id = R.dimen.spacing_1),
                    end = 0.dp,
                    bottom = dimensionResource(
                        id = R.dimen.spacing_8
                    )
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_fork_knife_16),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp),
                    tint = colorResource(id = R.color.icn_creative_lilac)
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_1_5)))
                Text(
                    text = stringResource(id = R.string.meal_vouchers_total_vouchers_title),
                    style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    modifier = Modifier
                        .maestroTag(
                            tag = "meal_vouchers_total_vouchers_title"
                        )
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

            // The amount uses the paragraph colour when the total is not above zero. Otherwise null
            // is passed for amountColor.
            ExtraLargeAmountText(
                money = totalBenefits,
                amountColor = if (totalBenefits.isMoreThanZero()) {
                    null
                } else {
                    colorResource(id = R.color.txt_copy_paragraph)
                },
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

            // The preference row is drawn last, beneath the amount.
            PreferenceLayout(state)
        }
    }

    /**
     * Only MEAL_VOUCHER shows the "preferred" tag with an edit button; any other preference, such
     * as WELFARE_FRINGE in the preview, shows the set-preference button instead.
     */
    @Composable
    private fun PreferenceLayout(state: MealVouchersHomeUiState) = with(state) {
        when (preference) {
            PrimaryWalletType.MEAL_VOUCHER -> {
                Row {
                    PreferenceTag(
                        text = stringResource(R.string.primary_wallet_preferred_title),
                        modifier = Modifier.maestroTag(
                            tag = "primary_wallet_preferred_title"
                        )
                    )
                    Spacer(modifier = Modifier)
                    // Sends EditWalletPreferenceButtonPressed, which takes the same route as the
                    // NavigateToEditWalletPreference branch of onEvent when that event arrives.
                    TertiaryTextButton(
                        text = stringResource(id = R.string.generic_edit),
                        modifier = Modifier.maestroTag(
                            tag = "generic_edit"
                        ),
                        onClick = {
                            viewModel.onUser(
                                MealVouchersHomeAction.EditWalletPreferenceButtonPressed
                            )
                        },
                        iconEnd = ComposableSingletonsMealVouchersHomeActivity.tintedChevronIcon,
                        size = ButtonSize.Small
                    )
                }
            }

            else -> {
                // Sends SetPreferenceButtonPressed, which takes the result-launcher route when a
                // NavigateToSetPreference event arrives.
                SmallTertiaryButton(
                    text = stringResource(R.string.primary_wallet_set_preference_title),
                    modifier = Modifier.maestroTag(
                        tag = "primary_wallet_set_preference_title"
                    ),
                    iconEnd = ComposableSingletonsMealVouchersHomeActivity.chevronIcon,
                    onClick = {
                        viewModel.onUser(
                            MealVouchersHomeAction.SetPreferenceButtonPressed
                        )
                    }
                )
            }
        }
    }

    /**
     * Sample state with isLoading false, so the total card and activities render;
     * BigDecimal(12.0.toString()) builds 12.0 with scale 1, and WELFARE_FRINGE selects the
     * set-preference branch of PreferenceLayout.
     */
    @Preview
    @Composable
    private fun PreviewHomeMV() {
        SatisTheme {
            // The view model is reached only from click handlers, so the preview renders without
            // creating it.
            HomeMV(
                state = MealVouchersHomeUiState(
                    Money(
                        BigDecimal(12.0.toString()),
                        "EUR"
                    ),
                    PrimaryWalletType.WELFARE_FRINGE,
                    listOf(
                        BenefitsActivity(
                            id = "idTest",
                            status = FringeStatus.EXPIRED,
                            expirationDate = Date(),
                            amountUnit = Money(
                                BigDecimal.valueOf(1000),
                                "EUR"
                            ),
                            availableAmountUnit = Money(
                                BigDecimal.valueOf(1200),
                                "EUR"
                            ),
                            expiredAmountUnit = Money(
                                BigDecimal.valueOf(1200),
                                "EUR"
                            ),
                            burnedAmountUnit = Money(
                                BigDecimal.valueOf(1000),
                                "EUR"
                            ),
                            currency = "EUR",
                            insertDate = Date(),
                            employerName = "Example Store",
                            type = ActivityType.MEAL_VOUCHER
                        )
                    ),
                    isLoading = false
                )
            )
        }
    }
}
