/*
 * Shows a bottom sheet for choosing how to add money: two top-up rows with radio buttons grouped
 * in one card, and a bank transfer row in a second card. The fragment reads AddMoneyState from the
 * activity-scoped AddMoneyPaymentViewModel. ChangeTopUpMethodContent looks up each method by its
 * TopUpMethod value and passes it to TopUpItem, which draws the icon, title, HTML description and
 * availability for that method. Taps only send AddMoneyAction.TopUpMethodOptionClicked to the view
 * model. The radio selection on screen changes only when a new uiState arrives and the sheet
 * recomposes.
 */
package com.ralvivel.consumer.budget.presentation.add_money.change_topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel
import com.ralvivel.consumer.budget.presentation.add_money.findAddMoneyTopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyState
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyTopUpMethod
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Keeps no UI state of its own. Every row, style and selection is derived from viewModel.uiState
 * on each recomposition.
 */
class ChangeTopUpMethodBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * The same tag is used to add the sheet and to look for an instance that is already added,
         * which is what makes show idempotent.
         */
        private const val TAG = "ChangeTopUpMethodBottomSheet"
    }

    // Shared with the hosting activity so the selection is visible to the add money flow
    private val viewModel: AddMoneyPaymentViewModel by activityViewModels {
        // The factory runs only if the activity holds no AddMoneyPaymentViewModel yet. Otherwise
        // the existing instance is returned, and that is how the sheet and the add money flow see
        // the same state.
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            AddMoneyPaymentViewModel::class.java
        )
    }

    /**
     * Use this overload rather than show(manager, tag): while a fragment tagged TAG is registered,
     * a second call, for example from a double tap, adds nothing.
     */
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // content builds a ComposeView, so the fragment needs no layout XML.
        return content {
            // Collection follows the view lifecycle, so state updates are only collected while the
            // sheet is at least started. Each new AddMoneyState recomposes the whole content.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            SatisTheme {


                ChangeTopUpMethodContent(state = uiState)
            }
        }
    }

    @Composable
    internal fun ChangeTopUpMethodContent(
        state: AddMoneyState
    ) {
        // Both lookups can yield null. TopUpItem accepts a nullable method and then draws an empty
        // row instead of failing.
        val instantTopUpMethod =
            state.topUpMethods.findAddMoneyTopUpMethod(TopUpMethod.INSTANT_TOP_UP)
        val standardTopUpMethod =
            state.topUpMethods.findAddMoneyTopUpMethod(TopUpMethod.STANDARD_TOP_UP)

        StandardBottomSheetContent {
            // The spacing applies between the two cards only; the padding inside the rows comes
            // from TopUpItem.
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3))
            ) {
                // Declaration order fixes the layout: the instant/standard card is above and the
                // bank transfer card below.
                TopUpsBox(instantTopUpMethod, standardTopUpMethod, state)
                val bankTransfer =
                    state.topUpMethods.findAddMoneyTopUpMethod(TopUpMethod.BANK_TRANSFER)
                BankTransferBox(state, bankTransfer)
            }
        }
    }

    @Composable
    internal fun TopUpsBox(
        instantTopUpMethod: AddMoneyTopUpMethod?,
        standardTopUpMethod: AddMoneyTopUpMethod?,
        state: AddMoneyState
    ) {

        // Border, shape and colour are repeated in BankTransferBox with the same resources so both
        // cards look identical. Change both together.
        val borderStroke = BorderStroke(
            width = dimensionResource(id = R.dimen.border_width_1),
            color = colorResource(R.color.brd_divider_default)
        )
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2))
        val backgroundColor = colorResource(R.color.bg_card_neutral)
        Surface(
            shape = shape,
            color = backgroundColor,
            border = borderStroke,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopUpItem(instantTopUpMethod, state)
                    // The divider is drawn unconditionally, so if one lookup returned null an
                    // empty row still sits on one side of it.
                    HorizontalDivider()
                    TopUpItem(standardTopUpMethod, state)
                }
            }
        )
    }

    @Composable
    internal fun BankTransferBox(
        state: AddMoneyState,
        bankTransfer: AddMoneyTopUpMethod?
    ) {
        // Same card styling as TopUpsBox, so the bank transfer card matches the top-up card.
        val borderStroke = BorderStroke(
            width = dimensionResource(id = R.dimen.border_width_1),
            color = colorResource(R.color.brd_divider_default)
        )
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2))
        val backgroundColor = colorResource(R.color.bg_card_neutral)
        Surface(
            shape = shape,
            color = backgroundColor,
            border = borderStroke,
            content = {
                TopUpItem(bankTransfer, state)
            }
        )
    }

    @Composable
    internal fun TopUpItem(
        topUpMethod: AddMoneyTopUpMethod?,
        state: AddMoneyState
    ) {
        // Only the bank transfer row is clickable as a whole; the other rows use the radio button
        val modifier = if (topUpMethod?.topUpMethod == TopUpMethod.BANK_TRANSFER) {
            // clickableWithRipple comes before padding, so the touch area and ripple cover the
            // padded space as well as the content.
            Modifier
                .clickableWithRipple {
                    viewModel.onUser(AddMoneyAction.TopUpMethodOptionClicked(topUpMethod))
                }
                .padding(dimensionResource(id = R.dimen.spacing_3))
        } else {
            Modifier.padding(dimensionResource(id = R.dimen.spacing_3))
        }
        // fillMaxWidth is appended after the chosen modifier, so the clickable bank transfer row
        // spans the full card width.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Holds icon, text column and the trailing control. The text Column's weight pushes
            // the chevron or radio button to the end.
            Row(
                Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only these three values get an icon. For null or any other value the row has no
                // icon, but the spacer below still indents the text.
                when (topUpMethod?.topUpMethod) {
                    TopUpMethod.INSTANT_TOP_UP -> Surface(
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full)),
                        color = colorResource(R.color.surface_color_elevated)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_flash_on_24),
                            contentDescription = null,
                            tint = colorResource(R.color.icon_primary_state_default)
                        )
                    }

                    TopUpMethod.STANDARD_TOP_UP -> Surface(
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full)),
                        color = colorResource(R.color.surface_color_elevated)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_clock_24),
                            contentDescription = null,
                            tint = colorResource(R.color.icon_primary_state_default)
                        )
                    }

                    TopUpMethod.BANK_TRANSFER -> Surface(
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full)),
                        color = colorResource(R.color.surface_color_elevated)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_bank_generic_24),
                            contentDescription = null,
                            tint = colorResource(R.color.icon_primary_state_default)
                        )
                    }

                    else -> {
                        // Nothing
                    }
                }
                Spacer(Modifier.width(dimensionResource(id = R.dimen.spacing_3)))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Available methods keep the default titleSmall colour. Unavailable methods,
                    // and a null method where isAvailable == true is false, use the muted
                    // paragraph colour.
                    Text(
                        text = topUpMethod?.title ?: "",
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        style = if (topUpMethod?.isAvailable == true) {
                            SatisTheme.typography.titleSmall
                        } else {
                            SatisTheme.typography.titleSmall.copy(
                                color = colorResource(R.color.txt_copy_paragraph)
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    // The description is parsed as HTML, so markup in it renders as styled spans
                    // rather than literal tags. Null becomes an empty string.
                    Text(
                        text = AnnotatedString.fromHtml(topUpMethod?.description ?: ""),
                        modifier = Modifier.fillMaxWidth(),
                        style = if (topUpMethod?.isAvailable == true) {
                            SatisTheme.typography.labelMedium
                        } else {
                            SatisTheme.typography.labelMedium.copy(
                                color = colorResource(R.color.txt_copy_paragraph)
                            )
                        }
                    )
                    // The warning label needs isAvailable to be exactly false. A null method gives
                    // null here, so it shows muted text but no label.
                    if (topUpMethod?.isAvailable == false) {
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_0_5)))
                        Text(
                            text = stringResource(id = R.string.top_up_unavailable),
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(dimensionResource(id = R.dimen.spacing_1_5))
                                .maestroTag("top_up_unavailable"),
                            style = SatisTheme.typography.mosaicoBodyXs.copy(
                                color = colorResource(id = R.color.text_color_warning),
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }
                }
                // The bank transfer row gets a chevron instead of a radio button, because the
                // whole row is the click target.
                if (topUpMethod?.topUpMethod == TopUpMethod.BANK_TRANSFER) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right_16),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = dimensionResource(id = R.dimen.spacing_3),
                            bottom = 0.dp
                        ),
                        tint = colorResource(id = R.color.icon_color_primary)
                    )
                } else {
                    // An unavailable instant or standard row shows no radio button. Since the
                    // radio is its only click route, such a row cannot be picked from this sheet.
                    if (topUpMethod?.isAvailable == true) {
                        PrimaryRadioButton(
                            selected = state.selectedTopUpMethod?.topUpMethod == topUpMethod.topUpMethod,
                            onClick = {
                                if (topUpMethod?.isAvailable == true) {
                                    // The action carries the whole AddMoneyTopUpMethod, not just
                                    // its enum value. What changes after the tap is up to the view
                                    // model.
                                    viewModel.onUser(
                                        AddMoneyAction.TopUpMethodOptionClicked(
                                            topUpMethod,
                                        )
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the content with a default AddMoneyState on the app background colour, so the layout
     * can be checked without view model data.
     */
    @Composable
    fun ChangeTopUpMethodContentPreview() {
        SatisTheme {
            Box(
                modifier = Modifier.background(colorResource(R.color.bg_app_default)),
                contentAlignment = Alignment.TopStart
            ) {
                ChangeTopUpMethodContent(
                    state = AddMoneyState()
                )
            }
        }
    }
}
