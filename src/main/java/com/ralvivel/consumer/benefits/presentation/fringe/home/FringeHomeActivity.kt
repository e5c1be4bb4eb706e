/*
 * Renders the welfare fringe benefits home screen in Compose from a FringeHomeUiState and turns
 * view-model events into navigation or bottom sheets. Composables report user taps to the view
 * model through onUser with FringeHomeAction values, and onEvent maps each FringeHomeEvent to an
 * Intent from junction, a custom tab or a bottom-sheet callback. The wallet preference is
 * refreshed on every resume and again when the set-preference screen returns RESULT_OK. Which
 * sections appear depends on the loading flag and on which lists in the state are empty.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.benefits.data.mappers.toGiftCardBrand
import com.ralvivel.consumer.benefits.domain.models.ActivityType
import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.AffiliateType
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits
import com.ralvivel.consumer.benefits.presentation.common.ActivitiesCard
import com.ralvivel.consumer.benefits.presentation.common.SeeAllButton
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.SmallTertiaryButton
import com.ralvivel.consumer.composables.button.TertiaryTextButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallShoppingBenefitsIcon
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.tag.PreferenceTag
import com.ralvivel.consumer.composables.text.ExtraLargeAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.fringe.FringeStatus
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Date

class FringeHomeActivity : BaseActivity() {
    /**
     * The view model is created lazily on first access through ArchViewModelFactory, which gets
     * the application, this activity, the activity's archExceptionHandler and the view-model
     * class.
     */
    internal val viewModel: FringeHomeViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            FringeHomeViewModel::class.java,
        )
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires. Only RESULT_OK triggers a refresh, on
     * lifecycleScope so it is cancelled with the activity.
     */
    private val setWalletPreferenceActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) lifecycleScope.launch { viewModel.refreshWalletPreference() }
    }

    /**
     * Maps a wallet name, compared as an exact string such as "MEAL_VOUCHER", to its localized
     * description text.
     */
    internal fun getDescription(wallet: String): String {
        val description = when (wallet) {
            "WELFARE_FRINGE" -> R.string.benefits_preferred_type
            "E_MONEY" -> R.string.balance_preferred_type
            "MEAL_VOUCHER" -> R.string.meal_voucher_preferred_type
            else -> -1
        }
        return getString(description)
    }

    /**
     * Refreshing on every resume picks up preference changes made on screens started without a
     * result, such as the edit-wallet screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshWalletPreference()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole screen is a Compose tree; FringeHomeContent gets the activity so its
        // composables can call back into this class.
        setContent {
            SatisTheme {
                FringeHomeContent(this)
            }
        }
    }

    /**
     * Dispatches one event to a side effect. Bottom-sheet handling is passed in as callbacks, so
     * the activity only decides which sheet to show and never holds sheet state itself.
     */
    internal fun onEvent(
        event: FringeHomeEvent,
        showBottomSheetAffiliate: (Affiliate) -> Unit,
        showBottomSheetActivities: (BenefitsActivity) -> Unit,
        hideBottomSheet: () -> Unit,
    ) {
        when (event) {
            is FringeHomeEvent.OpenBenefitActivityDetails -> {
                showBottomSheetActivities(event.activityBenefitFringe)
            }

            FringeHomeEvent.NavigateToEditWalletPreference -> {
                // Started without a result launcher, so a change made there is seen only through
                // the refresh in onResume.
                startActivity(junction.settings.yourWallets)
            }

            is FringeHomeEvent.NavigateToSetPreference -> {
                // Started through the result launcher, so RESULT_OK refreshes the preference as
                // soon as the user comes back.
                setWalletPreferenceActivityResult.launch(
                    junction.settings.yourWallets.apply {
                        putExtra("WalletPreferencesFragment", "WalletPreferencesFragment")
                        // The wallet is passed by enum name, for example "WELFARE_FRINGE" for
                        // PrimaryWalletType.WELFARE_FRINGE.
                        putExtra("WalletPreferenceToSet", event.defaultWallet.name)
                    },
                )
            }

            is FringeHomeEvent.NavigateToInfo -> {
                startActivity(
                    junction.faqRouter.detailArticle.apply {
                        // The category id is a Long literal, so the receiving screen has to read
                        // this extra as a Long.
                        putExtra("EXTRA_CATEGORY_ID", 19085042185501L)
                    },
                )
            }

            is FringeHomeEvent.NavigateToStoreShops -> {
                startActivity(
                    junction.benefits.storeShops.apply {
                        putExtra("SELECTED_MERCHANT_ID_KEY", event.merchantId)
                        // Tells the store-shops screen it was opened from this home screen.
                        putExtra("IS_FROM_HOME_KEY", true)
                    },
                )
            }

            is FringeHomeEvent.OpenOnlineStoreBottomSheet -> {
                showBottomSheetAffiliate(event.affiliate)
            }

            is FringeHomeEvent.NavigateToOnlineStoreDetails -> {
                // The URL opens in a custom tab before the sheet is hidden, so the sheet closes
                // while the tab is being shown.
                openUrlInCustomTab(
                    activity = this as AppCompatActivity,
                    url = event.url,
                )
                hideBottomSheet()
            }

            FringeHomeEvent.NavigateToSeeAllPhysicalStores -> {
                startActivity(
                    junction.benefits.stores.apply {
                        // Both see-all store events open the same stores screen; only this type
                        // extra, "PHYSICAL" or "ONLINE", tells them apart.
                        putExtra("SELECTED_STORE_TYPE_KEY", "PHYSICAL")
                    },
                )
            }

            FringeHomeEvent.NavigateToSeeAllOnlineStores -> {
                startActivity(
                    junction.benefits.stores.apply {
                        putExtra("SELECTED_STORE_TYPE_KEY", "ONLINE")
                    },
                )
            }

            is FringeHomeEvent.NavigateToSeeAllGiftCards -> {
                startActivity(
                    junction.giftCards.home.apply {
                        putExtra("CURRENT_COUNTRY", event.countrySelected)
                    },
                )
            }

            is FringeHomeEvent.NavigateToBuyGiftCard -> {
                // Builds the full payment payload here, so the payment screen needs no further
                // lookup of the gift card.
                startActivity(
                    junction.giftCards.payment.apply {
                        // PaymentInfo uses the Gifts type and PaymentOptions(0L); its data carries
                        // the card id, a title formatted from the card title, the image, the brand
                        // mapped with toGiftCardBrand and the shop id as merchant for discount.
                        putExtra(
                            "PAYMENT_INFO",
                            PaymentInfo(
                                type = PaymentType.Gifts,
                                options = PaymentOptions(0L),
                                data = PaymentData(
                                    event.giftCard.id,
                                    getString(R.string.gift_card_title_payment, event.giftCard.title),
                                    null,
                                    event.giftCard.imageUrl,
                                    event.giftCard.toGiftCardBrand(),
                                    merchantIdForDiscount = event.giftCard.shopId,
                                ),
                            ),
                        )
                        putExtra("CURRENT_COUNTRY", event.countrySelected)
                        // Paired with the country extra so the payment screen knows the market and
                        // shows the redeem option.
                        putExtra("SHOW_REDEEM", true)
                    },
                )
            }

            FringeHomeEvent.NavigateToSeeAllActivities -> {
                startActivity(junction.benefits.activitiesList)
            }
        }
    }

    /**
     * Builds the scrolling page: the sticky header and both footers are always present, while the
     * total and the sections are added only when not loading.
     */
    @Composable
    internal fun HomeFringe(state: FringeHomeUiState) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.bg_app_dashboard)),
        ) {
            // The header stays pinned at the top while the total and the carousels scroll under
            // it.
            stickyHeader {
                FringeHomeStickyHeaderContent(this@FringeHomeActivity)
            }

            // While loading, the total and the carousels are left out of the list, so they never
            // show stale or empty data.
            if (!state.isLoading) {
                item {
                    TotalBenefits(state)
                }

                item {
                    HomeFringeContent(state)
                }
            }

            item {
                FringeHomeFirstFooter()
            }

            item {
                FringeHomeSecondFooter()
            }
        }

        // The loading box is emitted after the list at full size, as a separate sibling of the
        // list.
        if (state.isLoading) {
            Box(Modifier.fillMaxSize()) {
                LoadingBox(modifier = Modifier.fillMaxSize())
            }
        }
    }

    /**
     * Lays out the sections in a fixed order: online stores, physical stores, gift cards, then
     * activities.
     */
    @Composable
    internal fun HomeFringeContent(state: FringeHomeUiState) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
            // Each carousel and its trailing spacing_8 gap are skipped together when its list is
            // empty, so hidden sections leave no extra space.
            if (state.onlineBrands.isNotEmpty()) {
                StoreCarousel(StoreTypeUi.ONLINE, state.onlineBrands)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
            }
            if (state.physicalStores.isNotEmpty()) {
                StoreCarousel(StoreTypeUi.PHYSICAL, state.physicalStores)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
            }
            if (state.shopGiftCards.isNotEmpty()) {
                GiftCardCarousel(state.shopGiftCards)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
            }
            // The activities card is always shown, even with an empty list; its taps go to the
            // view model as actions, never straight to navigation.
            ActivitiesCard(
                activities = state.activities,
                onNavigateToActivities = {
                    viewModel.onUser(
                        FringeHomeAction.SeeAllActivitiesPressed,
                    )
                },
                onSelectActivity = {
                    viewModel.onUser(
                        FringeHomeAction.BenefitActivitySelected(it),
                    )
                },
            )
        }
    }

    /**
     * Shows the benefits total card with its title row, the amount and the wallet-preference row
     * below.
     */
    @Composable
    internal fun TotalBenefits(state: FringeHomeUiState) {
        val cornerRadius = dimensionResource(R.dimen.border_radius_4)
        // Only the bottom corners are rounded; the top edge stays square.
        val shape = RoundedCornerShape(
            bottomStart = cornerRadius,
            bottomEnd = cornerRadius,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape)
                .background(color = colorResource(R.color.bg_card_neutral))
                .padding(
                    top = dimensionResource(R.dimen.spacing_1),
                    bottom = dimensionResource(R.dimen.spacing_8),
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SmallShoppingBenefitsIcon(colorResource(R.color.icn_creative_blue))
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1_5)))
                Text(
                    modifier = Modifier
                        .maestroTag("welfare_fringe_total_benefits_title"),
                    text = stringResource(R.string.welfare_fringe_total_benefits_title),
                    style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            // Worked case: a total of 0 EUR is not more than zero, so it is drawn in the paragraph
            // text color; a total of 12 EUR passes null and keeps the component's own color.
            ExtraLargeAmountText(
                money = state.totalBenefits,
                amountColor = if (!state.totalBenefits.isMoreThanZero()) {
                    colorResource(R.color.txt_copy_paragraph)
                } else {
                    null
                },
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)),
            )

            PreferenceLayout(
                state = state,
            )
        }
    }

    /**
     * Chooses between a set-preference button and a preferred tag with an edit button.
     */
    @Composable
    private fun PreferenceLayout(
        state: FringeHomeUiState,
    ) {
        // Only the welfare wallet counts as a set preference here
        val isWelfareWallet = state.preference?.takeIf { it == PrimaryWalletType.WELFARE_FRINGE }
        // Worked case: a preference of E_MONEY or MEAL_VOUCHER fails takeIf and becomes null, so
        // it shows the same set-preference button as no preference at all.
        when (isWelfareWallet) {
            null -> {
                // Pressing it sends SetPreferenceButtonPressed, which ends up in the
                // result-launcher branch of onEvent.
                SmallTertiaryButton(
                    modifier = Modifier
                        .maestroTag("primary_wallet_set_preference_title"),
                    text = stringResource(R.string.primary_wallet_set_preference_title),
                    iconStart = {
                        Icon(
                            painter = painterResource(R.drawable.ic_add),
                            contentDescription = null,
                        )
                    },
                    onClick = { viewModel.onUser(FringeHomeAction.SetPreferenceButtonPressed) },
                )
            }

            else -> {
                // Shown only when the welfare wallet is the preference; the edit button sends
                // EditWalletPreferenceButtonPressed.
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    PreferenceTag(
                        modifier = Modifier
                            .maestroTag("primary_wallet_preferred_title"),
                        text = stringResource(R.string.primary_wallet_preferred_title),
                    )
                    Spacer(modifier = Modifier)
                    TertiaryTextButton(
                        modifier = Modifier
                            .maestroTag("generic_edit"),
                        text = stringResource(R.string.generic_edit),
                        size = ButtonSize.Small,
                        iconStart = {
                            Icon(
                                painter = painterResource(R.drawable.ic_edit),
                                contentDescription = null,
                            )
                        },
                        onClick = { viewModel.onUser(FringeHomeAction.EditWalletPreferenceButtonPressed) },
                    )
                }
            }
        }
    }

    /**
     * One composable serves both store kinds; the StoreTypeUi value picks the title, the test tag
     * and the see-all action.
     */
    @Composable
    private fun StoreCarousel(
        ui: StoreTypeUi,
        list: List<Affiliate>,
    ) {
        // The scroll state is remembered per carousel, so its position survives recomposition but
        // is lost if the section leaves composition.
        val listState = rememberLazyListState()
        // Keyed on listState, this effect starts once per remembered state and is cancelled when
        // the carousel leaves composition, for example when its list becomes empty.
        LaunchedEffect(listState) {
            collectStoreCarouselScroll(listState, this@FringeHomeActivity, ui)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            CardHeader(
                stringResource(
                    id = when (ui) {
                        // PHYSICAL gets the physical title; any other value, including ONLINE,
                        // falls back to the online title, the online tag and the online see-all
                        // action.
                        StoreTypeUi.PHYSICAL -> R.string.welfare_fringe_physical_stores_title
                        else -> R.string.welfare_fringe_online_stores_title
                    },
                ),
                when (ui) {
                    StoreTypeUi.PHYSICAL -> "welfare_fringe_physical_stores_title"
                    else -> "welfare_fringe_online_stores_title"
                },
                onSeeAllClick = {
                    when (ui) {
                        StoreTypeUi.PHYSICAL -> {
                            viewModel.onUser(FringeHomeAction.SeeAllPhysicalStoresPressed)
                        }

                        else -> {
                            viewModel.onUser(FringeHomeAction.SeeAllOnlineStoresPressed)
                        }
                    }
                },
            )

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Items are keyed by affiliate id, so ids must be unique within the list, since a
                // lazy list rejects duplicate keys. The keys let items keep their state when the
                // list changes.
                items(list.size, key = { list[it].id }) { index ->
                    StoreCarouselItemContent(list, this@FringeHomeActivity, ui)(this, index)
                }
            }
        }
    }

    /**
     * A store card of fixed width; the click reports only the affiliate id, not the whole
     * affiliate.
     */
    @Composable
    internal fun StoreItem(
        affiliate: Affiliate,
        modifier: Modifier,
        onClick: (String) -> Unit,
    ) {
        SatisCard(
            modifier = modifier.width(160.dp),
            onClick = { onClick(affiliate.id) },
        ) {
            // StoreItemContent returns a composable lambda, invoked here inside the card.
            StoreItemContent(affiliate)()
        }
    }

    /**
     * Each list entry is a pair of gift cards, shown as one column of up to two cards, so the row
     * scrolls two cards stacked per step.
     */
    @Composable
    private fun GiftCardCarousel(list: List<Pair<GiftCardForBenefits?, GiftCardForBenefits?>>) {
        val listState = rememberLazyListState()
        LaunchedEffect(listState) {
            // Like the store carousels, this scroll observer is tied to this carousel's remembered
            // list state and stops when the carousel leaves composition.
            observeCarouselScrolling(listState, this@FringeHomeActivity)
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            CardHeader(
                title = stringResource(R.string.welfare_fringe_gift_cards_title),
                tag = "welfare_fringe_gift_cards_title",
                onSeeAllClick = {
                    viewModel.onUser(
                        FringeHomeAction.SeeAllGiftCardsPressed,
                    )
                },
            )

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The key comes from the pair's hash code instead of a card id, since either side
                // of the pair may be null.
                items(list.size, key = { list[it].hashCode() }) { index ->
                    GiftCardPairItem(
                        pair = list[index],
                        modifier = Modifier,
                        onClick = { viewModel.onUser(FringeHomeAction.GiftCardSelected(it)) },
                    )
                }
            }
        }
    }

    /**
     * Stacks the two cards of a pair vertically; the single-card id callback is turned into one
     * that passes the whole card.
     */
    @Composable
    private fun GiftCardPairItem(
        pair: Pair<GiftCardForBenefits?, GiftCardForBenefits?>,
        modifier: Modifier,
        onClick: (GiftCardForBenefits) -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null side is skipped, but the spacing_2 spacer is always emitted, so a pair of one
            // card and null still leaves the gap.
            pair.first?.let { giftCard ->
                GiftCardSingleItem(giftCard) { onClick(giftCard) }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            pair.second?.let { giftCard ->
                GiftCardSingleItem(giftCard) { onClick(giftCard) }
            }
        }
    }

    /**
     * Shows one gift card as a tappable row with the logo and the title.
     */
    @Composable
    private fun GiftCardSingleItem(
        giftCard: GiftCardForBenefits,
        onClick: (String) -> Unit,
    ) {
        // The screen width comes from the current configuration in dp, so the card width follows
        // rotation and window size.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val imageShape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1))
        // Modifier order matters: clipping before clickableWithRipple keeps the ripple inside the
        // rounded shape, the background is drawn within it, and the padding comes last so only the
        // content is inset.
        Row(
            modifier = Modifier
                // Each card takes two thirds of the screen width
                .width(screenWidth * 2 / 3)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_tile_standard)))
                .clickableWithRipple { onClick(giftCard.id) }
                .background(SatisTheme.colorScheme.background)
                .padding(dimensionResource(R.dimen.spacing_3)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same rounded shape is used for the border and the clip, so the border follows
            // the image corners.
            AsyncImage(
                model = giftCard.imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .border(
                        BorderStroke(
                            dimensionResource(R.dimen.spacing_0_25),
                            colorResource(R.color.card_border),
                        ),
                        imageShape,
                    )
                    .clip(imageShape),
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
            Text(
                text = giftCard.title,
                style = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.txt_action_tertiary),
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
    }

    /**
     * Adds a fixed spacing_8 gap after the last section.
     */
    @Composable
    private fun FringeHomeFirstFooter() {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
    }

    /**
     * Adds space equal to the system bars' bottom inset, so the end of the list can scroll clear
     * of the navigation bar.
     */
    @Composable
    private fun FringeHomeSecondFooter() {
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }

    /**
     * Places the section title on the left and the see-all button on the right, using
     * SpaceBetween. The tag is attached to the title text.
     */
    @Composable
    private fun CardHeader(
        title: String,
        tag: String,
        onSeeAllClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.maestroTag(tag),
                style = SatisTheme.typography.titleMedium,
            )
            SeeAllButton(onClick = onSeeAllClick)
        }
    }

    /**
     * Preview with a 12 EUR total and the welfare wallet preferred, so it shows the preferred tag
     * and the edit button with the default amount color.
     */
    @Composable
    @Preview
    private fun PreviewHomeFringe() {
        SatisTheme {
            // With isLoading false, the total and the sections render. Empty physical stores and
            // gift cards hide those carousels, leaving the online carousel with one brand and the
            // activities card with one expired entry.
            HomeFringe(
                FringeHomeUiState(
                    totalBenefits = Money(BigDecimal(12.0.toString()), "EUR"),
                    preference = PrimaryWalletType.WELFARE_FRINGE,
                    onlineBrands = listOf(
                        Affiliate(
                            id = "1",
                            name = "Example Brand",
                            brand = "Example Brand",
                            type = AffiliateType.PHYSICAL,
                            categories = emptyList(),
                            formattedCategories = "Fashion",
                            bigImageUrl = "",
                            circularImageUrl = "",
                            websiteUrl = "https://shop.example",
                        ),
                    ),
                    physicalStores = emptyList(),
                    shopGiftCards = emptyList(),
                    activities = listOf(
                        BenefitsActivity(
                            id = "idTest",
                            status = FringeStatus.EXPIRED,
                            expirationDate = Date(),
                            amountUnit = Money(BigDecimal.valueOf(1000), "EUR"),
                            availableAmountUnit = Money(BigDecimal.valueOf(1200), "EUR"),
                            expiredAmountUnit = Money(BigDecimal.valueOf(1200), "EUR"),
                            burnedAmountUnit = Money(BigDecimal.valueOf(1000), "EUR"),
                            currency = "EUR",
                            insertDate = Date(),
                            employerName = "Example Company",
                            source = BenefitsActivity.Source.WELFARE_FRINGE,
                            type = ActivityType.FRINGE,
                        ),
                    ),
                    isLoading = false,
                ),
            )
        }
    }
}
