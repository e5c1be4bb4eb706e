/*
 * Shows a RecyclerView of profile cards in three layouts: big, small and BNPL. getItemViewType
 * maps each ProfileCard subclass to a CardType value. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the holder back to bind the item. A BlurAmount payload skips
 * the full bind and only re-blurs a big card's amount. The caller's mutable list is edited in
 * place through updateItemType, and both big-card variants use the shared blur helper.
 */
package com.ralvivel.consumer.profile

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.bnpl.BnplStatus
import com.ralvivel.consumer.profile.databinding.ItemProfileBigCardBinding
import com.ralvivel.consumer.profile.databinding.ItemProfileBnplCardBinding
import com.ralvivel.consumer.profile.databinding.ItemProfileSmallCardBinding
import com.ralvivel.consumer.profile.models.BigCard
import com.ralvivel.consumer.profile.models.BnplCard
import com.ralvivel.consumer.profile.models.ProfileCard
import com.ralvivel.consumer.profile.models.ProfileCardType
import com.ralvivel.consumer.profile.models.SmallCard
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.consumer.views.Fairy

/**
 * The list is read by position on every type lookup and bind, so it must change only through
 * update or be followed by a notify call; onCardClick receives the clicked card's type from every
 * holder.
 */
internal class ProfileCardAdapter(
    val context: Context,
    val list: MutableList<ProfileCard>,
    val onCardClick: (ProfileCardType) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These three fields hold only the most recently inflated binding of each kind and are
     * overwritten on every inflation; each holder keeps its own binding reference.
     */
    private lateinit var bidningBnplCard: ItemProfileBnplCardBinding
    private lateinit var bindingBigCard: ItemProfileBigCardBinding
    private lateinit var bindingSmallCard: ItemProfileSmallCardBinding

    /**
     * Any view type not matched by the first three branches gets a big card layout, so an unknown
     * card still has a holder, though onBindViewHolder leaves it unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CardType.BIG_CARD.value -> {
                bindingBigCard = ItemProfileBigCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BigCardViewHolder(bindingBigCard)
            }

            CardType.SMALL_CARD.value -> {
                bindingSmallCard = ItemProfileSmallCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SmallCardViewHolder(bindingSmallCard)
            }

            CardType.BNPL_CARD.value -> {
                bidningBnplCard = ItemProfileBnplCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BnplCardViewHolder(bidningBnplCard)
            }

            else -> {
                bindingBigCard = ItemProfileBigCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BigCardViewHolder(bindingBigCard)
            }
        }
    }

    /**
     * Unknown ProfileCard subclasses map to CardType.NONE, which onCreateViewHolder handles in its
     * fallback branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is BigCard -> {
                CardType.BIG_CARD.value
            }

            is SmallCard -> {
                CardType.SMALL_CARD.value
            }

            is BnplCard -> {
                CardType.BNPL_CARD.value
            }

            else -> {
                CardType.NONE.value
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Casting the holder is valid because getItemViewType and onCreateViewHolder pair each card
     * subclass with its holder class; a card of any other subclass matches no branch and is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = list[position]) {
            is BigCard -> {
                (holder as BigCardViewHolder).bind(item)
            }

            is SmallCard -> {
                (holder as SmallCardViewHolder).bind(item)
            }

            is BnplCard -> {
                (holder as BnplCardViewHolder).bind(item)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is examined. An empty list, as RecyclerView passes for a full
        // rebind, falls through to the regular bind.
        when (payloads.firstOrNull()) {
            is ItemChangedPayload.BlurAmount -> {
                // The holder cast requires BlurAmount payloads to be sent only for positions that
                // hold a BigCard.
                val blurPayload: ItemChangedPayload.BlurAmount =
                    payloads.firstOrNull() as ItemChangedPayload.BlurAmount
                (holder as BigCardViewHolder).bindAmountBlur(blurPayload.enable)
            }

            else -> {
                onBindViewHolder(holder = holder, position = position)
            }
        }
    }

    /**
     * Binds balance and savings cards, which share one layout and differ in colours, icons, the
     * eye toggle and the action buttons.
     */
    inner class BigCardViewHolder(private val binding: ItemProfileBigCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Built on first use from the holder's own view context, then reused across rebinds of
         * this holder.
         */
        private val inflater by lazy {
            LayoutInflater.from(binding.root.context)
        }

        fun bind(item: BigCard) {
            // Holders are recycled, so the fairy views a previous balance bind added must be
            // removed; otherwise they would pile up on every rebind.
            binding.fairyContainer.removeAllViews()
            when (item.type) {
                ProfileCardType.BALANCE -> bindBalanceCard(item, inflater)
                ProfileCardType.SAVINGS -> bindSavingsCard(item)
                else -> {
                    // other card types have no specific binding
                }
            }

            // The listener is set again on each bind so it reports the type of the item currently
            // shown.
            binding.root.setOnClickListenerThrottle { onCardClick(item.type) }
        }

        /**
         * The eye icon shows ic_eye_on_16 while the amount is blurred and ic_eye_off_16 when it is
         * clear, matching bindSavingsCard.
         */
        fun bindAmountBlur(enable: Boolean) {
            blur(binding.amount, enable)
            binding.eyeIcon.setImageResource(
                if (enable) {
                    ResourcesR.drawable.ic_eye_on_16
                } else {
                    ResourcesR.drawable.ic_eye_off_16
                }
            )
        }

        /**
         * canTopUP switches every colour, the icon and the button text together. For example,
         * false gives the placeholder text colour, the disabled icon and the disabled button
         * tints.
         */
        private fun bindBalanceCard(item: BigCard, layoutInflater: LayoutInflater) {
            val cardBackgroundColor = ContextCompat.getColor(context, ResourcesR.color.bg_card_neutral)
            val amountTextColor = if (item.canTopUP) {
                ContextCompat.getColor(context, ResourcesR.color.txt_copy_title)
            } else {
                ContextCompat.getColor(context, ResourcesR.color.txt_copy_placeholder)
            }

            val iconRes =
                if (item.canTopUP) {
                    R.drawable.ic_profile_balance
                } else {
                    R.drawable.ic_profile_balance_disabled
                }

            val setBudgetText = if (item.canTopUP) {
                context.getString(ResourcesR.string.profile_set_budget_action_title_v2)
            } else {
                context.getString(ResourcesR.string.activation_step_budget_set_action_title)
            }

            val setBudgetButtonBackgroundTint = if (item.canTopUP) {
                ContextCompat.getColorStateList(context, ResourcesR.color.bg_action_secondary)
            } else {
                ContextCompat.getColorStateList(context, ResourcesR.color.bg_action_disabled)
            }

            val setBudgetButtonTextTint = if (item.canTopUP) {
                ContextCompat.getColorStateList(context, ResourcesR.color.txt_action_secondary)
            } else {
                ContextCompat.getColorStateList(context, ResourcesR.color.txt_copy_disabled_full)
            }

            with(binding) {
                root.setCardBackgroundColor(cardBackgroundColor)
                root.strokeColor = ContextCompat.getColor(context, ResourcesR.color.brd_card_default)
                title.text = context.getString(ResourcesR.string.main_balance_label_text)
                title.setTextColor(amountTextColor)
                amount.setGorgeousAmountLG(
                    amount = item.amountValue,
                    currency = item.currency,
                    amountColor = amountTextColor
                )
                icon.setImageResource(iconRes)
                // A recycled holder may last have shown a blurred savings card, so the eye is
                // hidden and the blur cleared explicitly here.
                eyeIcon.visibility = View.GONE
                blur(amount, false)
                profileMoneyBoxesActionTitle.setGone()

                profileSetBudgetActionTitleV2.backgroundTintList = setBudgetButtonBackgroundTint
                profileSetBudgetActionTitleV2.text = setBudgetText
                profileSetBudgetActionTitleV2.setTextColor(setBudgetButtonTextTint)

                // INVISIBLE rather than GONE keeps the button's space in the layout when budget
                // editing is off.
                profileSetBudgetActionTitleV2.visibility =
                    if (item.canEditBudget) View.VISIBLE else View.INVISIBLE

                // Two star-dust views are added only when addFairy is set; bind clears them first
                // on the next bind.
                if (item.addFairy) {
                    fairyContainer.addView(Fairy.starDust(layoutInflater, fairyContainer, 0))
                    fairyContainer.addView(Fairy.starDust(layoutInflater, fairyContainer, 100))
                }
            }
        }

        private fun bindSavingsCard(item: BigCard) {
            val cardBackgroundColor = ContextCompat.getColor(context, ResourcesR.color.bg_card_neutral)
            val amountTextColor = if (item.canTopUP) {
                ContextCompat.getColor(context, ResourcesR.color.txt_copy_title)
            } else {
                ContextCompat.getColor(context, ResourcesR.color.txt_copy_placeholder)
            }

            // The disabled icon wins whenever canTopUP is false. Otherwise underage users get the
            // savings icon and others get the invest icon.
            val iconRes = if (!item.canTopUP) {
                R.drawable.ic_profile_savings_disabled
            } else {
                if (item.isUnderage) {
                    R.drawable.ic_profile_savings
                } else {
                    R.drawable.ic_profile_invest
                }
            }

            val eyeIconRes = if (item.blur) {
                ResourcesR.drawable.ic_eye_on_16
            } else {
                ResourcesR.drawable.ic_eye_off_16
            }

            with(binding) {
                root.setCardBackgroundColor(cardBackgroundColor)
                root.strokeColor = ContextCompat.getColor(context, ResourcesR.color.brd_card_default)
                icon.setImageResource(iconRes)
                title.text = context.getString(
                    if (item.isUnderage) ResourcesR.string.services_saving_title else ResourcesR.string.services_savings_service_name_v2
                )
                title.setTextColor(amountTextColor)
                amount.setGorgeousAmountLG(
                    amount = item.amountValue,
                    currency = item.currency,
                    amountColor = amountTextColor,
                )

                blur(amount, item.blur)
                eyeIcon.setImageResource(eyeIconRes)
                // The click only reports the inverted blur flag to the optional callback and does
                // nothing when it is null; this handler does not change the blur or icon, so the
                // visible state changes only when the card is bound again.
                eyeIcon.setOnClickListener {
                    item.updateBlurPreferences?.invoke(item.blur.not())
                }
                eyeIcon.visibility = View.VISIBLE

                // With no yield text, the money-box title is removed and the budget button kept
                // invisible. With yield text, the money-box title is shown and the budget button
                // removed, so only one of the two ever takes space.
                if (item.annualPercentageYield.isNullOrEmpty()) {
                    profileMoneyBoxesActionTitle.setGone()
                    profileSetBudgetActionTitleV2.setInvisible()
                } else {
                    profileMoneyBoxesActionTitle.text = context.getString(ResourcesR.string.profile_money_boxes_action_title)
                    profileMoneyBoxesActionTitle.setVisible()
                    profileSetBudgetActionTitleV2.setGone()
                }
            }
        }
    }

    /**
     * Binds the extra cashback and benefit cards; each branch sets both icon and amount
     * visibility, so a recycled holder shows no state left from a previous card.
     */
    inner class SmallCardViewHolder(private val binding: ItemProfileSmallCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SmallCard) {
            when (item.type) {
                ProfileCardType.EXTRA_CASHBACK -> bindExtraCashbackCard()

                ProfileCardType.MEAL_VOUCHERS,
                ProfileCardType.WELFARE_FRINGE,
                ProfileCardType.FLEXBEN -> bindBenefitCard(item)

                else -> {
                    // other card types have no specific binding
                }
            }
            binding.root.setOnClickListenerThrottle { onCardClick(item.type) }
        }

        private fun bindExtraCashbackCard() {
            with(binding) {
                // Every space becomes a line break, so each word of the title sits on its own
                // line; for example "A B C" becomes "A\nB\nC".
                title.text =
                    context
                        .getString(ResourcesR.string.profile_liquidity_cell_title)
                        .replace(" ", "\n")
                icon.setImageResource(ResourcesR.drawable.ic_extra_cashback_24)
                icon.visibility = View.VISIBLE
                amount.visibility = View.GONE
            }
        }

        /**
         * In each benefit branch the icon and the amount are mutually exclusive. Visibility
         * depends on the amount text, while the formatted value uses amountValue with 0 when it is
         * null.
         */
        private fun bindBenefitCard(item: SmallCard) {
            with(binding) {
                when (item.type) {
                    ProfileCardType.MEAL_VOUCHERS -> {
                        title.text = context.getString(ResourcesR.string.meal_vouchers_title)
                        icon.setImageResource(ResourcesR.drawable.ic_fork_knife_24)

                        // The icon appears only when the amount text is null or empty; otherwise
                        // the amount below takes its place.
                        icon.visibility = if (item.amount.isNullOrEmpty()) View.VISIBLE else View.GONE

                        amount.setGorgeousAmountLG(item.amountValue ?: 0, item.currency)
                        amount.visibility = if (item.amount.isNotNullOrEmpty()) View.VISIBLE else View.GONE
                    }

                    ProfileCardType.WELFARE_FRINGE -> {
                        title.text = context.getString(ResourcesR.string.welfare_fringe_title)
                        amount.setGorgeousAmountLG(item.amountValue ?: 0, item.currency)
                        amount.visibility = if (item.amount.isNotNullOrEmpty()) View.VISIBLE else View.GONE
                        icon.setImageResource(ResourcesR.drawable.ic_shopping_benefits_24)

                        icon.visibility = if (item.amount.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }

                    ProfileCardType.FLEXBEN -> {
                        title.text = context.getString(ResourcesR.string.flexben_title)
                        amount.setGorgeousAmountLG(item.amountValue ?: 0, item.currency)
                        amount.visibility = if (item.amount.isNotNullOrEmpty()) View.VISIBLE else View.GONE
                        icon.setImageResource(ResourcesR.drawable.ic_jewerly_24)

                        icon.visibility = if (item.amount.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }

                    else -> {
                        // other card types are not benefit cards
                    }
                }
            }
        }
    }

    /**
     * Binds the BNPL card, whose description text, colour and icon all depend on the status.
     */
    inner class BnplCardViewHolder(private val binding: ItemProfileBnplCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured when the holder is created, before any bind changes it, so non-failed states
         * can restore the layout's original colours after a recycled holder showed FAILED.
         */
        private val defaultDescriptionColors = binding.description.textColors

        fun bind(item: BnplCard) {
            with(binding.root) {
                setOnClickListenerThrottle { onCardClick(item.type) }
            }

            with(binding) {
                title.text = context.getString(ResourcesR.string.bnpl_pay_in_3_title)

                if (item.status == BnplStatus.FAILED) {
                    description.setTextColor(ContextCompat.getColor(context, ResourcesR.color.txt_states_alert))
                } else {
                    description.setTextColor(defaultDescriptionColors)
                }

                // Only ONBOARDING formats item.amount into its text; any status not listed falls
                // back to the purchases message.
                description.text = when (item.status) {
                    BnplStatus.ONBOARDING -> {
                        context.getString(
                            ResourcesR.string.bnpl_spend_up_to,
                            item.amount
                        )
                    }

                    BnplStatus.IN_PROGRESS -> {
                        context.getString(ResourcesR.string.bnpl_see_your_next_instalments)
                    }

                    BnplStatus.FAILED -> {
                        context.getString(ResourcesR.string.bnpl_payment_failed)
                    }

                    else -> context.getString(ResourcesR.string.bnpl_see_your_purchases)
                }
                icon.setImageResource(
                    if (item.status == BnplStatus.FAILED) {
                        R.drawable.ic_bnpl_icon_failed
                    } else {
                        R.drawable.ic_bnpl_icon_active
                    }
                )
            }
        }
    }

    /**
     * The blur radius is 20 times the system font scale, floored at 1; for example a scale of 1.3
     * gives 26 and 0.85 gives 20. A missing setting keeps the scale at 1.
     */
    private fun blur(textView: TextView, enable: Boolean) {
        var fontScale = 1f
        try {
            fontScale = Settings.System.getFloat(
                textView.context.contentResolver,
                Settings.System.FONT_SCALE
            ).coerceAtLeast(1f)
        } catch (exception: Settings.SettingNotFoundException) {
            // keep the default font scale
        }
        // RenderEffect exists only from API 31 and is removed by passing null. Older versions use
        // a BlurMaskFilter on the text paint instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            textView.setRenderEffect(
                if (enable)
                    RenderEffect.createBlurEffect(20f * fontScale, 20f * fontScale, Shader.TileMode.CLAMP)
                else
                    null
            )
        } else {
            // Paint mask filters are not applied under hardware acceleration, so a software layer
            // is needed. It stays set even after the blur is turned off.
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            textView.paint.maskFilter = if (enable)
                BlurMaskFilter(20f * fontScale, BlurMaskFilter.Blur.NORMAL)
            else
                null
        }
    }

    // UPDATE METHODS
    private fun update(index: Int, item: ProfileCard) {
        // Removing and inserting at the same index replaces the card in place. notifyItemChanged
        // without a payload leads to a full bind of that position.
        list.removeAt(index)
        list.add(index, item)
        notifyItemChanged(index)
    }

    /**
     * Only the first card of the given type is replaced, and nothing happens when the list has
     * none. The index is looked up twice, once for the check and once for the update.
     */
    fun updateItemType(type: ProfileCardType, item: ProfileCard) {
        if (getItemIndexFromType(type) != -1) {
            update(getItemIndexFromType(type), item)
        }
    }

    /**
     * A linear scan that returns the first position whose card type matches, or -1 when none does.
     */
    private fun getItemIndexFromType(type: ProfileCardType): Int {
        list.forEachIndexed { index, card ->
            if (card.type == type) {
                return index
            }
        }

        return -1
    }
}
