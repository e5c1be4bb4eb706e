/*
 * Shows a paged list of benefit stores of one type, physical or online, chosen by an intent extra.
 * onCreate gives that type to the view model and sets the status bar style, then builds Compose
 * content that draws StoresScreen from the view model's uiState and collects its events. Taps on
 * store rows go to the view model as actions. onEvent turns the events that come back into three
 * effects: starting the shops screen, opening the bottom sheet for an online affiliate, or opening
 * its website in a custom tab and closing the sheet. The sheet state and the selected affiliate
 * are created once in setContent and shared by the event handler, the back handler and the screen.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.AffiliateType
import com.ralvivel.consumer.benefits.presentation.fringe.home.StoreTypeUi
import com.ralvivel.consumer.benefits.presentation.fringe.home.FringeBenefitsOnlineStoreBottomSheet
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.icon.SmallCloseIcon
import com.ralvivel.consumer.composables.iconbutton.SmallCameraIconButton
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.launch
import com.ralvivel.consumer.benefits.R as BenefitsR

/**
 * The header picture and texts are looked up through the view model's selected type each time they
 * are read, so the type set in onCreate decides the whole look of the screen.
 */
class FringeStoresActivity : BaseActivity() {

    /**
     * The factory gets the application, this activity and archExceptionHandler as a function
     * reference; viewModels builds the instance lazily, on its first access.
     */
    internal val viewModel: FringeStoresViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            FringeStoresViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extra is missing, no type is set and edge-to-edge is not enabled, so the header
        // getters get whatever getSelectedType returns without a prior set.
        intent.getStringExtra(SELECTED_STORE_TYPE_KEY)?.let { selectedType ->
            when (viewModel.setSelectedType(selectedType)) {
                // setSelectedType returns the resolved StoreTypeUi, and the style follows it: the
                // dark style puts light icons on a transparent status bar.
                StoreTypeUi.PHYSICAL -> enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
                )

                // The light style gives dark icons, with a transparent scrim in both light and
                // dark mode.
                StoreTypeUi.ONLINE -> enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
            }
        }

        setContent {
            SatisTheme {
                // The sheet starts hidden and skips the half-expanded stop, so show() opens it
                // fully. It is created here so the event callbacks, the back handler and
                // StoresScreen all act on the same instance.
                val sheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true
                )
                // It is set before show() is launched so that the sheet composes its content for
                // that affiliate. Hiding never clears it, so it keeps the last affiliate shown.
                val selectedAffiliate = remember { mutableStateOf<Affiliate?>(null) }
                val coroutineScope = rememberCoroutineScope()

                // Back closes the affiliate's sheet while it shows, and leaves the screen otherwise.
                BackHandler {
                    coroutineScope.launch { if (sheetState.isVisible) sheetState.hide() else finish() }
                }

                // Keyed on Unit, so one collector runs for as long as this content is composed.
                // Each event reaches onEvent with callbacks bound to this sheet state and scope.
                LaunchedEffect(Unit) {
                    viewModel.events.collect { event ->
                        onEvent(
                            event = event,
                            showBottomSheetAffiliate = { affiliate ->
                                selectedAffiliate.value = affiliate
                                coroutineScope.launch { sheetState.show() }
                            },
                            hideBottomSheetAffiliate = {
                                coroutineScope.launch { sheetState.hide() }
                            }
                        )
                    }
                }

                // The state is collected with the lifecycle, so updates are not collected while
                // the activity is below STARTED.
                StoresScreen(
                    state = viewModel.uiState.collectAsStateWithLifecycle().value,
                    sheetState = sheetState,
                    selectedAffiliate = selectedAffiliate
                )
            }
        }
    }

    /**
     * Sheet handling comes in as callbacks because the sheet state lives in composition and not in
     * the activity. Each event leads to exactly one effect.
     */
    internal fun onEvent(
        event: FringeStoresEvent,
        showBottomSheetAffiliate: (Affiliate) -> Unit,
        hideBottomSheetAffiliate: () -> Unit
    ) {
        when (event) {
            is FringeStoresEvent.NavigateToPhysicalStoreShops -> startActivity(
                junction.benefits.storeShops.apply {
                    // The merchant id goes under a literal key, so the receiving screen must read
                    // it with the same string.
                    putExtra("SELECTED_MERCHANT_ID_KEY", event.merchantId)
                }
            )

            is FringeStoresEvent.ShowOnlineStoreBottomSheet -> showBottomSheetAffiliate(event.affiliate)

            is FringeStoresEvent.NavigateToOnlineStoreDetails -> {
                // The site opens first and the sheet is closed next, so the sheet is already
                // hidden when the user comes back.
                openUrlInCustomTab(this, event.url)
                hideBottomSheetAffiliate()
            }
        }
    }

    @Composable
    internal fun StoresScreen(
        state: FringeStoresUiState,
        sheetState: ModalBottomSheetState,
        selectedAffiliate: MutableState<Affiliate?>
    ) {
        // Hoisted here and handed to the list, so this screen can watch the scroll position that
        // the list sets.
        val listState = rememberLazyListState()
        // derivedStateOf makes readers update only when the flag flips, not on every scroll offset
        // change.
        val endOfListReached by remember {
            derivedStateOf {
                // This is also true when all rows fit on screen. For example, a first page of
                // three stores that does not fill the screen sets the flag at once, so LoadMore is
                // sent without any scrolling.
                !listState.canScrollForward
            }
        }

        // Keyed on the flag and the stores, so the next page is asked for each time the end is
        // reached and again when a page arrives while the list is still at its end; the view model
        // pages from the last store.
        LaunchedEffect(key1 = endOfListReached, key2 = state.stores) {
            // Nothing is sent when the flag turns false, and repeat sends while the stores stay
            // the same are avoided by the keys.
            if (endOfListReached) {
                viewModel.onUser(FringeStoresAction.LoadMore)
            }
        }

        // The sheet's content appears only once an affiliate is selected. Its button sends the
        // affiliate's websiteUrl to the view model. A NavigateToOnlineStoreDetails reply is then
        // handled by onEvent.
        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = {
                selectedAffiliate.value?.let { affiliate ->
                    FringeBenefitsOnlineStoreBottomSheet {
                        viewModel.onUser(FringeStoresAction.ShowOnlineStoreDetailsButtonPressed(affiliate.websiteUrl))
                    }
                }
            }
        ) {
            Column {
                // The three resource ids come from the type-based getters at the end of the class.
                StoreHeader(
                    background = storesBackground,
                    title = screenTitle,
                    subtitle = screenSubtitle,
                    onBackClick = { finish() }
                )

                // isPaginating adds a spinner row under the stores while the next page loads.
                StoresList(list = state.stores, showExtraItem = state.isPaginating, state = listState)
            }
        }
    }

    /**
     * The store type's picture with a close button over it, then the title and subtitle. Closing
     * ends the activity directly, without an action to the view model.
     */
    @Composable
    private fun StoreHeader(
        background: Int,
        title: Int,
        subtitle: Int,
        onBackClick: () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth().background(SatisTheme.colorScheme.background)) {
            // The Box stacks the close button over the picture. statusBarsPadding keeps the button
            // below the status bar, because edge-to-edge lets the picture draw under it.
            Box {
                // FillWidth scales the picture to the screen width and keeps its aspect ratio, so
                // the header height follows the image.
                Image(
                    painter = painterResource(id = background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                SmallCameraIconButton(
                    icon = { SmallCloseIcon() },
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(dimensionResource(R.dimen.spacing_3)),
                    onClick = onBackClick,
                )
            }
            Text(
                text = stringResource(id = title),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    end = dimensionResource(R.dimen.spacing_4),
                    top = dimensionResource(R.dimen.spacing_4),
                ),
                style = SatisTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(id = subtitle),
                modifier = Modifier.padding(all = dimensionResource(R.dimen.spacing_4)),
                style = SatisTheme.typography.bodySmall,
            )
        }
    }

    @Composable
    private fun StoresList(list: List<Affiliate>, showExtraItem: Boolean, state: LazyListState) {
        // With no stores, the LazyColumn is not composed and the list state is not attached. It
        // then reports that it cannot scroll forward, so StoresScreen still sees the end as
        // reached.
        if (list.isEmpty()) {
            EmptyListView(
                painterResource(id = R.drawable.img_empty_search),
                stringResource(id = R.string.search_no_result),
                stringResource(id = R.string.search_no_result_msg)
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SatisTheme.colorScheme.background),
                state = state,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Items have no keys, so they are identified by position. The same index goes into
                // the selection actions as the position.
                list.forEachIndexed { index, affiliate ->
                    item {
                        StoreItem(
                            affiliate = affiliate,
                            isLast = index == list.lastIndex
                        ) {
                            // Physical stores pass just the id, online stores the whole Affiliate.
                            when (affiliate.type) {
                                AffiliateType.PHYSICAL -> viewModel.onUser(
                                    FringeStoresAction.PhysicalStoreSelected(merchantId = affiliate.id, position = index)
                                )

                                AffiliateType.ONLINE -> viewModel.onUser(
                                    FringeStoresAction.OnlineStoreSelected(affiliate = affiliate, position = index)
                                )

                                // A store without a type still gets a row, but tapping it does
                                // nothing.
                                null -> {}
                            }
                        }
                    }
                }
                // The spinner sits after the last store and before the bottom spacer.
                if (showExtraItem) {
                    item {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
                // The spacer is always the final item, so the end of the list counts as reached
                // only once this 20dp gap can no longer scroll further.
                item { Spacer(modifier = Modifier.height(20.dp)) }
            }
        }
    }

    @Composable
    private fun StoreItem(
        affiliate: Affiliate,
        modifier: Modifier = Modifier,
        isLast: Boolean = false,
        onClick: () -> Unit
    ) {
        // The divider goes below the clickable row, outside its ripple and padding.
        Column(modifier = modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(
                        role = Role.Button,
                        onClick = onClick,
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = dimensionResource(R.dimen.spacing_3),
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clipping before the border gives a 55dp round cropped image with a 1dp ring
                // drawn on its edge.
                AsyncImage(
                    modifier = Modifier
                        .size(55.dp)
                        .clip(CircleShape)
                        .border(
                            BorderStroke(1.dp, colorResource(R.color.brd_card_default)),
                            CircleShape,
                        ),
                    model = affiliate.circularImageUrl,
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))

                Column {
                    Text(
                        text = affiliate.name,
                        style = SatisTheme.typography.bodyMedium
                            .copy(
                                color = colorResource(id = R.color.txt_copy_title),
                                fontWeight = FontWeight.SemiBold
                            )
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    Text(
                        text = (if (affiliate.type == AffiliateType.PHYSICAL) {
                            // Physical stores show their categories here. Any other type,
                            // including no type, shows the website URL.
                            affiliate.formattedCategories
                        } else {
                            affiliate.websiteUrl
                        }) ?: "",
                        style = SatisTheme.typography.labelLarge
                    )
                }
            }
            if (!isLast) {
                SatisDivider()
            }
        }
    }

    /**
     * These getters are evaluated again on every read, so they always follow the view model's
     * current selected type. The when over StoreTypeUi has one branch per value.
     */
    private val storesBackground: Int
        get() = when (viewModel.getSelectedType()) {
            StoreTypeUi.PHYSICAL -> BenefitsR.drawable.img_fringe_physical_stores
            StoreTypeUi.ONLINE -> BenefitsR.drawable.img_fringe_online_stores
        }

    private val screenTitle: Int
        get() = when (viewModel.getSelectedType()) {
            StoreTypeUi.PHYSICAL -> R.string.welfare_fringe_affiliates_physical_header_title
            StoreTypeUi.ONLINE -> R.string.welfare_fringe_affiliates_online_header_title
        }

    private val screenSubtitle: Int
        get() = when (viewModel.getSelectedType()) {
            StoreTypeUi.PHYSICAL -> R.string.welfare_fringe_affiliates_physical_header_message
            StoreTypeUi.ONLINE ->R.string.welfare_fringe_affiliates_online_header_message
        }

    companion object {
        /**
         * The value under this key is a string that is passed as it stands to setSelectedType.
         */
        const val SELECTED_STORE_TYPE_KEY = "SELECTED_STORE_TYPE_KEY"
    }

    @Composable
    @Preview
    private fun PreviewStoresScreen() {
        // The preview draws a single physical store with a hidden sheet and no affiliate selected,
        // so the sheet shows no content.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        SatisTheme {
            val selectedAffiliate = remember { mutableStateOf<Affiliate?>(null) }
            StoresScreen(
                state = FringeStoresUiState(
                    stores = listOf(
                        Affiliate(
                            id = "idTest",
                            name = "Ikea",
                            brand = "IKEA",
                            type = AffiliateType.PHYSICAL,
                            categories = emptyList(),
                            bigImageUrl = "",
                            circularImageUrl = "",
                            websiteUrl = "https://www.ikea.com"
                        )
                    )
                ),
                sheetState = sheetState,
                selectedAffiliate = selectedAffiliate
            )
        }
    }
}
