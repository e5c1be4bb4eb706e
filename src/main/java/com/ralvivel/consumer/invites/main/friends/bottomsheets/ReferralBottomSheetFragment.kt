/*
 * Shows a bottom sheet that explains the referral steps as a numbered list. The list is drawn in
 * Compose inside a view-binding layout. show() skips the call when a sheet with the same tag is
 * already attached; otherwise newInstance packs the promo code and promo status into arguments.
 * onCreateView reads them back, builds BulletItems through getListItems and hosts
 * ReferralBulletList in the compose view. getListItems puts the code step first only when both a
 * code and a promo id exist, and appends a conditions step whose text comes from
 * getReferralConditionText. The primary button dismisses this sheet and then opens the custom
 * invites sheet with the referral instruction.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.invites.databinding.InviteReferralBottomSheetBinding
import com.ralvivel.consumer.invites.main.friends.Instruction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.LazyThreadSafetyMode

class ReferralBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated on first access in onCreateView with no locking, because LazyThreadSafetyMode.NONE
     * assumes a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        InviteReferralBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * One numbered row of the list. An empty subtitle or caption means BulletListItem leaves that
     * line out.
     */
    data class BulletItem(
        val title: String,
        val subtitle: String,
        val caption: String
    )


    companion object {

        /**
         * Serves both as the fragment transaction tag and as the key for the duplicate check in
         * show.
         */
        private const val TAG = "ReferralBottomSheetFragment"
        const val ARG_PROMO_CODE = "arg_promo_code"
        const val ARG_PROMO_STATUS = "arg_promo_status"

        /**
         * Private, so callers go through show and its duplicate guard. The status is stored as a
         * Serializable and read back in onCreateView.
         */
        private fun newInstance(promoCode: String, promoStatus: PromoResponse?): ReferralBottomSheetFragment {
            val fragment = ReferralBottomSheetFragment()
            val args = Bundle()
                .string(ARG_PROMO_CODE to promoCode)
                .serializable(ARG_PROMO_STATUS to promoStatus)
            fragment.arguments = args
            return fragment
        }

        fun show(fragmentManager: FragmentManager, promoCode: String, promoStatus: PromoResponse) {
            // If a sheet with this tag is already attached, nothing happens, so repeated taps do
            // not stack several sheets.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(promoCode, promoStatus).show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // A missing code falls back to an empty string, which hides both the code step and the
        // promo card.
        val promoCode = requireArguments().getString(ARG_PROMO_CODE, "")
        // May be null, and a null status leaves only the always-present step in the list.
        val promoStatus = requireArguments().getSerializableSafe(ARG_PROMO_STATUS, PromoResponse::class.java)
        val listItems = getListItems(promoCode!!, promoStatus)

        binding.composeView.apply {
            // Ties disposal of the composition to the view tree lifecycle, so it ends with the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    // hasPromo repeats the exact test used in getListItems, so the card shows
                    // exactly when the code step is at the top of the list.
                    ReferralBulletList(
                        items = listItems,
                        hasPromo = promoCode.isNotEmpty() && !promoStatus?.id.isNullOrEmpty()
                    )
                }
            }
        }
        return binding.root
    }

    @Composable
    fun ReferralBulletList(
        items: List<BulletItem>,
        hasPromo: Boolean
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Numbers start at 1, and dividers go only between rows, so three items get two
            // dividers.
            items.forEachIndexed { index, item ->
                BulletListItem(
                    index = index + 1,
                    item = item,
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_3))
                )
                if (index < items.size - 1) {
                    SatisDivider()
                }
            }


            if (hasPromo) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                // Shown only under a promo, after a small spacer, and placed between the list and
                // the button.
                SatisCard(
                    modifier = Modifier.fillMaxWidth()
                ) {
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            // The click dismisses this sheet first and then asks the parent fragment manager to
            // show the invite sheet.
            StandardPrimaryButton(
                text = stringResource(R.string.invite_friends),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("invite_friends"),
                onClick = {
                    dismiss()
                    openInviteBottomSheet()
                }

            )
        }
    }

    @Composable
    fun BulletListItem(
        index: Int,
        item: BulletItem,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 48dp circular badge on the secondary action colour that holds the 1-based step
            // number.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(48.dp)
                    .background(colorResource(id = R.color.bg_action_secondary)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = index.toString(),
                    style = SatisTheme.typography.headlineMedium.copy(
                        color = colorResource(id = R.color.txt_action_secondary)
                    )
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_4)))
            Column {
                Text(
                    text = item.title,
                    style = SatisTheme.typography.titleSmall
                )
                // Rendered with HtmlText so that strings can carry markup, such as the bold text
                // in the preview caption.
                if (item.subtitle.isNotEmpty()) {
                    HtmlText(
                        text = item.subtitle,
                        style = R.style.TextAppearance_App_Label_Regular_LG,
                    )
                }
                if (item.caption.isNotEmpty()) {
                    HtmlText(
                        text = item.caption,
                        style = R.style.TextAppearance_App_Label_Regular_SM,
                    )
                }
            }
        }
    }

    /**
     * Builds the rows in display order, and BulletListItem derives the step numbers from their
     * positions.
     */
    private fun getListItems(
        promoCode: String,
        promoStatus: PromoResponse?
    ): List<BulletItem> {
        // A null status yields an empty text and false, so no conditions step is added.
        val (promoConditionText, budgetConditionSetInCondition) = promoStatus?.getReferralConditionText(requireContext())
            ?: Pair("", false)
        return buildList {
            add(
                BulletItem(
                    title = getString(R.string.invitation_second_step_title_referral),
                    subtitle = getString(R.string.invitation_second_step_subtitle_referral_v2),
                    caption = ""
                )
            )
            // Inserting at index 0 pushes the always-present step to second place. With code "ABC"
            // and a non-empty id the order is first step, second step, then any conditions step.
            // With an empty code the second-step text is numbered 1.
            if (promoCode.isNotEmpty() && !promoStatus?.id.isNullOrEmpty()) {
                add(
                    0,
                    BulletItem(
                        title = getString(R.string.invitation_first_step_title_referral),
                        subtitle = getString(R.string.invitation_first_step_subtitle_referral_v2, promoCode),
                        caption = ""
                    )
                )
            }
            // The caption is set only when the condition text came from a budget branch, which is
            // marked by the flag being true.
            if (promoConditionText.isNotEmpty()) {
                add(
                    BulletItem(
                        title = getString(R.string.invitation_third_step_title_referral),
                        subtitle = promoConditionText,
                        caption = if (budgetConditionSetInCondition) getString(R.string.invite_promo_status_condition_budget_set_caption) else ""
                    )
                )
            }
        }
    }

    /**
     * Uses parentFragmentManager because this sheet has just been dismissed and cannot host the
     * next one.
     */
    private fun openInviteBottomSheet() {
        CustomInvitesBottomSheetFragment.show(
            parentFragmentManager,
            "invite_how_referral_works_bottom_sheet",
            instruction = Instruction.REFERRAL
        )
    }

    /**
     * Renders three fixed rows with the promo card so the full layout can be seen without
     * arguments or a context.
     */
    @Preview
    @Composable
    private fun ReferralBottomSheetContentPreview() {
        SatisTheme {
            val items = listOf(
                ReferralBottomSheetFragment.BulletItem(
                    title = stringResource(R.string.invitation_first_step_title_referral),
                    subtitle = stringResource(R.string.invitation_first_step_subtitle_referral_v2, "SAMPLECODE"),
                    caption = ""
                ),
                ReferralBottomSheetFragment.BulletItem(
                    title = stringResource(R.string.invitation_second_step_title_referral),
                    subtitle = stringResource(R.string.invitation_second_step_subtitle_referral_v2),
                    caption = ""
                ),
                ReferralBottomSheetFragment.BulletItem(
                    title = stringResource(R.string.invitation_third_step_title_referral),
                    subtitle = "Your friends need to set a Budget* and spend at least 5 €",
                    caption = "*Condition valid only for <b>+18 yo</b> users."
                )
            )
            Box(
                modifier = Modifier.background(colorResource(id = R.color.bg_app_bottomsheet)),
                contentAlignment = Alignment.TopStart
            ) {
                ReferralBulletList(
                    items = items,
                    hasPromo = true
                )
            }
        }
    }

    /**
     * Returns the text describing the promo conditions and whether the budget caption applies.
     */
    private fun PromoResponse.getReferralConditionText(context: Context): Pair<String, Boolean> {
        // Counts as set only when budgetSet is exactly true, so null conditions or a null flag
        // mean false.
        val budgetSetCondition = conditions?.budgetSet == true
        // A missing count becomes 0, which fails every count branch below.
        val minPaymentsCount = conditions?.paymentCountMin ?: 0
        // The plain minimum amount wins, the unit minimum is the fallback, and 0 means no amount
        // condition.
        val minPaymentAmount = conditions?.paymentAmountMin ?: conditions?.paymentAmountUnitMin ?: 0
        // Falls back to EUR when the promo has no currency, so formatting always gets a currency
        // code.
        val currency = this.currency ?: "EUR"
        val formattedAmount = Money(minPaymentAmount, currency).toStringWithDecimalsIfAny()

        // Branches are tried in order. The five budget branches come first and mark the caption
        // flag true, and the four non-budget branches follow with false. In each group the order
        // is count plus amount, amount only, a single payment, several payments. Example: budget
        // set, count 1, amount 500 fails the first branch because 1 is not greater than 1, so the
        // amount-only budget text is used and the count is not shown.
        return when {
            budgetSetCondition && minPaymentsCount > 1 && minPaymentAmount > 0 -> {
                context.getString(
                    R.string.invite_promo_status_condition_budget_set_min_count_min_amount,
                    formattedAmount,
                    minPaymentsCount
                ) to true
            }

            budgetSetCondition && minPaymentAmount > 0 -> {
                context.getString(
                    R.string.invite_promo_status_condition_budget_set_min_amount,
                    formattedAmount
                ) to true
            }

            // Compared with 1L because the count is a Long, so a count of exactly one gets its own
            // singular wording.
            budgetSetCondition && minPaymentsCount == 1L -> {
                context.getString(R.string.invite_promo_status_condition_budget_set_min_count_single) to true
            }

            budgetSetCondition && minPaymentsCount > 1 -> {
                context.getString(
                    R.string.invite_promo_status_condition_budget_set_min_count,
                    minPaymentsCount
                ) to true
            }

            // Budget set with no count or amount condition, so the text speaks only of setting a
            // budget.
            budgetSetCondition -> {
                context.getString(R.string.invite_promo_status_condition_budget_set) to true
            }

            // Mirrors the budget branches without the budget wording. Example: no budget, count 3,
            // amount 0 skips this branch and the next, then matches the several-payments text with
            // 3 and false.
            minPaymentsCount > 1 && minPaymentAmount > 0 -> {
                context.getString(
                    R.string.invite_promo_status_condition_min_count_min_amount,
                    formattedAmount,
                    minPaymentsCount
                ) to false
            }

            minPaymentAmount > 0 -> {
                context.getString(
                    R.string.invite_promo_status_condition_min_amount,
                    formattedAmount
                ) to false
            }

            minPaymentsCount == 1L -> {
                context.getString(R.string.invite_promo_status_condition_min_count_single) to false
            }

            // A count of 0 from missing conditions falls past this branch to the empty result, so
            // no third row appears.
            minPaymentsCount > 1 -> {
                context.getString(
                    R.string.invite_promo_status_condition_min_count,
                    minPaymentsCount
                ) to false
            }

            else -> {
                "" to false
            }
        }
    }
}
