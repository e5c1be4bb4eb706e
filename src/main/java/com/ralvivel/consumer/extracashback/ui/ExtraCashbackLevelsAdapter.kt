/*
 * Shows a vertical list of extra-cashback levels in a RecyclerView. Each level gets one of three
 * layouts, chosen from the level's type, and each row is styled by whether that level is previous,
 * current, next or another level. The view holders call the shared styling methods on the adapter
 * with their own binding views, passing null for any view their layout lacks. All of them read the
 * constructor's context and enabled flag. Progress within the current level is computed once, at
 * construction, and reused by every holder that shows it, while next and other levels get
 * accordion rows that animate an arrow, toggle visibility and fire an analytics event.
 */
package com.ralvivel.consumer.extracashback.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setSpanToSubString
import com.ralvivel.consumer.extensions.smoothProgress
import com.ralvivel.consumer.extracashback.R
import com.ralvivel.consumer.extracashback.databinding.ItemExtraCashbackGenericLevelBinding
import com.ralvivel.consumer.extracashback.databinding.ItemExtraCashbackLevelFirstBinding
import com.ralvivel.consumer.extracashback.databinding.ItemExtraCashbackLevelLastBinding
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.ExtraCashBackLevel
import com.ralvivel.consumer.models.config.LevelTypes
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.consumer.views.R as ViewsR
import com.ralvivel.consumer.views.button.PrimaryButton
import com.ralvivel.customer.analytics.getAnalytics
import timber.log.Timber

/**
 * The list order is the display order. The enabled flag switches colors, backgrounds, the
 * current-level title and whether the increase button can be pressed. onIncreaseClicked is called
 * from the increase button in current and next rows.
 */
class ExtraCashbackLevelsAdapter(
    val context: Context,
    val extraCashBackUIInfo: ExtraCashBackUIInfo,
    val list: List<ExtraCashBackLevel>,
    val enabled: Boolean = true,
    private val onIncreaseClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shifts amounts so the current level starts at zero. With userAmount 3000, currentLevelAmount
     * 1000 and nextLevelAmount 5000, normalizedAmount is 2000 and normalizedRangeEndValue is 4000,
     * which the holders turn into 2000 * 100 / 4000 = 50 percent. Integer division truncates, so
     * 1999 gives 49.
     */
    private val normalizedAmount = extraCashBackUIInfo.userAmount - extraCashBackUIInfo.currentLevelAmount
    /**
     * This is zero when the next level amount equals the current one. Every holder checks for zero
     * before dividing and leaves the progress value unset in that case.
     */
    private val normalizedRangeEndValue =
        extraCashBackUIInfo.nextLevelAmount - extraCashBackUIInfo.currentLevelAmount

    /**
     * Each of these fields holds the binding inflated most recently for its layout and is
     * overwritten on every onCreateViewHolder call. The holders keep their own binding and never
     * read these fields.
     */
    private lateinit var firstLevelItem: ItemExtraCashbackLevelFirstBinding
    private lateinit var genericLevelItem: ItemExtraCashbackGenericLevelBinding
    private lateinit var lastLevelItem: ItemExtraCashbackLevelLastBinding

    /**
     * Inflates without attaching to the parent and wraps the binding in the holder that matches
     * the view type produced by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LevelTypes.FIRST.value -> {
                firstLevelItem = ItemExtraCashbackLevelFirstBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FirstLevelViewHolder(firstLevelItem)
            }
            LevelTypes.GENERIC.value -> {
                genericLevelItem = ItemExtraCashbackGenericLevelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GenericLevelViewHolder(genericLevelItem)
            }
            LevelTypes.LAST.value -> {
                lastLevelItem = ItemExtraCashbackLevelLastBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LastLevelViewHolder(lastLevelItem)
            }
            else -> {
                genericLevelItem = ItemExtraCashbackGenericLevelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GenericLevelViewHolder(genericLevelItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The level's type value is used directly as the view type, so it must match the cases in
     * onCreateViewHolder. A level whose type is null throws NullPointerException here.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type!!.value
    }

    /**
     * Dispatches by holder class rather than by view type. A holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FirstLevelViewHolder) holder.bind(list[position])
        else if (holder is GenericLevelViewHolder) holder.bind(list[position])
        else if (holder is LastLevelViewHolder) holder.bind(list[position])
    }

     /**
      * Binds the top level. Its layout has no arrow or increase button, so both are passed as
      * null.
      */
     inner class FirstLevelViewHolder(
        private val binding: ItemExtraCashbackLevelFirstBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExtraCashBackLevel) {

            // The drawable is reapplied on every bind because holders are reused across positions
            // with possibly different enabled adapters.
            setProgressColor(context, binding.progressBar)

            when {
                item.isPrevious -> {
                    setPreviousLevelViewType(
                        widget = binding.widget,
                        level = binding.level,
                        arrow = null,
                        description = binding.description,
                        checkIcon = binding.checkIcon,
                        position = item.position
                    )
                    // A level the user has already passed shows a full bar.
                    binding.progressBar.progress = 100
                }
                // A current level with a zero amount skips this branch and falls to the else
                // branch. That branch also covers a first level that is neither previous nor
                // current.
                item.isCurrent && item.amountUnit != 0L -> {
                    setCurrentLevelViewType(
                        widget = binding.widget,
                        level = binding.level,
                        description = binding.description,
                        checkIcon = binding.checkIcon,
                        increaseButton = null,
                        item = item,
                        arrow = null
                    )
                    // Progress within the current level range, in percent
                    if (normalizedRangeEndValue != 0L) {
                        binding.progressBar.smoothProgress(
                            ((normalizedAmount * 100L) / normalizedRangeEndValue).toInt()
                        )
                    }
                }
                else -> {
                    // Styles the row as reached, with the zero-level message and a check icon. The
                    // title uses the action color when enabled and the paragraph color otherwise.
                    with(binding.level) {
                        TextViewCompat.setTextAppearance(this, ResourcesR.style.TextAppearance_App_Body_SemiBold_SM)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (enabled) ResourcesR.color.txt_action_secondary
                                else ResourcesR.color.txt_copy_paragraph
                            )
                        )
                        text =
                            context.getString(
                                ResourcesR.string.liquidity_box_level_title,
                                item.position.toString()
                            )
                    }


                    with(binding.description) {
                        visibility = View.VISIBLE
                        text =
                            context.resources.getString(ResourcesR.string.liquidity_box_level_zero_message)
                            .fromHtml()
                    }
                    binding.checkIcon.run {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                ResourcesR.drawable.ic_check_done_12
                            )
                        )
                        binding.checkIcon.setCheckIconBackground()
                    }
                    // The reached background is used when enabled and the grey neutral one
                    // otherwise, matching what setCurrentLevelViewType does for a widget.
                    binding.widget.background = AppCompatResources.getDrawable(
                        context,
                        if (enabled) ResourcesR.drawable.extra_cash_back_level_reached_background
                        else R.drawable.rounded_corners_grey_neutral
                    )
                    // Shows the same shared percentage as the current branch, so this row also
                    // reflects the user's progress toward the next level.
                    if (normalizedRangeEndValue != 0L) {
                        binding.progressBar.smoothProgress(
                            ((normalizedAmount * 100L) / normalizedRangeEndValue).toInt()
                        )
                    }
                }
            }
        }
    }

     /**
      * Binds a middle level. Its layout has an arrow, a collapsible description and an increase
      * button, unlike the first layout.
      */
     inner class GenericLevelViewHolder(
        private val binding: ItemExtraCashbackGenericLevelBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExtraCashBackLevel) {
            setProgressColor(context, binding.progressBar)
            when {
                item.isPrevious -> {
                    setPreviousLevelViewType(
                        widget = null,
                        level = binding.level,
                        arrow = binding.arrow,
                        description = binding.description,
                        checkIcon = binding.checkIcon,
                        position = item.position
                    )
                    binding.progressBar.progress = 100
                    // Previous and current levels color the upper section with the primary color,
                    // or with the disabled color when not enabled. Next and other levels leave it
                    // unchanged.
                    binding.upProgressSection.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            if (enabled) ResourcesR.color.primary else ResourcesR.color.bg_action_disabled
                        )
                    )
                }
                // Unlike the first holder, a current generic level is styled as current even when
                // its amount is zero.
                item.isCurrent -> {
                    setCurrentLevelViewType(
                        widget = binding.widget,
                        level = binding.level,
                        description = binding.description,
                        checkIcon = binding.checkIcon,
                        arrow = binding.arrow,
                        increaseButton = binding.liquidityTitleButton,
                        item = item
                    )
                    binding.upProgressSection.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            if (enabled) ResourcesR.color.primary else ResourcesR.color.bg_action_disabled
                        )
                    )
                    // Only previous and current generic levels set a progress value. Next and
                    // other levels keep the value the bar already has.
                    if (normalizedRangeEndValue != 0L) {
                        binding.progressBar.smoothProgress(
                            ((normalizedAmount * 100L) / normalizedRangeEndValue).toInt()
                        )
                    }
                }
                // Rows here get the lock icon and the accordion behavior from the shared methods
                // below.
                item.isNext -> {
                    setNextLevelViewType(
                        level = binding.level,
                        checkIcon = binding.checkIcon,
                        arrow = binding.arrow,
                        description = binding.description,
                        genericLayout = binding.genericLayout,
                        increaseButton = binding.liquidityTitleButton,
                        item = item
                    )
                }
                else -> {
                    setOtherLevelLayout(
                        level = binding.level,
                        description = binding.description,
                        checkIcon = binding.checkIcon,
                        position = item.position,
                        arrow = binding.arrow,
                        genericLayout = binding.genericLayout,
                        increaseButton = null,
                        item = item
                    )
                }
            }
        }
    }

     /**
      * Binds the final level. There is no progress bar handling and no previous branch, so a
      * previous last level is drawn by setOtherLevelLayout.
      */
     inner class LastLevelViewHolder(
        private val binding: ItemExtraCashbackLevelLastBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExtraCashBackLevel) {
            when {
                item.isCurrent -> {
                    setCurrentLevelViewType(
                        widget = binding.widget,
                        level = binding.level,
                        description = binding.description,
                        checkIcon = binding.checkIcon,
                        arrow = binding.arrow,
                        increaseButton = binding.liquidityTitleButton,
                        item = item
                    )
                    binding.upProgressSection.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            if (enabled) ResourcesR.color.primary else ResourcesR.color.bg_action_disabled
                        )
                    )
                }
                item.isNext -> {
                    // The root view is passed as genericLayout, so a tap anywhere on the last row
                    // toggles its accordion.
                    setNextLevelViewType(
                        level = binding.level,
                        checkIcon = binding.checkIcon,
                        arrow = binding.arrow,
                        description = binding.description,
                        genericLayout = binding.root,
                        increaseButton = binding.liquidityTitleButton,
                        item = item
                    )
                }
                else -> {
                    setOtherLevelLayout(
                        level = binding.level,
                        description = binding.description,
                        checkIcon = binding.checkIcon,
                        position = item.position,
                        arrow = binding.arrow,
                        genericLayout = binding.root,
                        increaseButton = null,
                        item = item
                    )
                }
            }
        }
    }

    /**
     * Styles a level the user has passed. The description and arrow are hidden, the widget (when
     * given) gets the grey neutral background, and the row shows a check icon and the plain level
     * title. A null widget or arrow leaves those views as they are.
     */
    fun setPreviousLevelViewType(
        widget: LinearLayout?,
        level: TextView,
        arrow: LinearLayout?,
        description: TextView,
        checkIcon: ImageView,
        position: Int
    ) {
        description.visibility = View.GONE
        arrow?.visibility = View.GONE
        widget?.run {
            background = AppCompatResources.getDrawable(
                this.context,
                R.drawable.rounded_corners_grey_neutral
            )
        }
        checkIcon.run {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    ResourcesR.drawable.ic_check_done_12
                )
            )
            setCheckIconBackground()
        }

        level.run {
            TextViewCompat.setTextAppearance(this, ResourcesR.style.TextAppearance_App_Body_SemiBold_SM)
            setTextColor(ContextCompat.getColor(this.context, ResourcesR.color.txt_copy_title))
            text = context.getString(ResourcesR.string.liquidity_box_level_title, position.toString())
                .fromHtml()
        }
    }

    /**
     * Styles the user's current level. The title text and color depend on enabled, and the widget
     * is made visible with a background chosen by enabled. The description is shown with the arrow
     * hidden, so the current row is always expanded with no toggle.
     */
    fun setCurrentLevelViewType(
        widget: ViewGroup?,
        level: TextView,
        description: TextView,
        checkIcon: ImageView,
        arrow: LinearLayout?,
        increaseButton: PrimaryButton?,
        item: ExtraCashBackLevel
    ) {
        with(level) {
            text = context.getString(
                if (enabled) ResourcesR.string.liquidity_box_current_level_title
                else ResourcesR.string.liquidity_box_current_level_title_not_enabled,
                item.position.toString()
            )

            TextViewCompat.setTextAppearance(this, ResourcesR.style.TextAppearance_App_Body_SemiBold_SM)

            setTextColor(
                if (enabled) ContextCompat.getColor(this.context, ResourcesR.color.txt_action_secondary)
                else ContextCompat.getColor(this.context, ResourcesR.color.txt_copy_title)
            )
        }

        description.visibility = View.VISIBLE
        widget?.run {
            background = AppCompatResources.getDrawable(
                this.context,
                if (enabled) ResourcesR.drawable.extra_cash_back_level_reached_background
                else R.drawable.rounded_corners_grey_neutral
            )
            visibility = View.VISIBLE
        }

        checkIcon.run {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    ResourcesR.drawable.ic_check_done_12
                )
            )
            setCheckIconBackground()
        }
        arrow?.visibility = View.GONE

        // With a yearly cashback amount, the v2 message takes the level amount, the yearly amount
        // and the cashback amount. Without one, the older two-amount message is parsed as HTML.
        item.cashbackYearlyAmountUnit?.let {
            val message = SpannableString(
                description.context.getString(
                    ResourcesR.string.liquidity_box_level_current_message_v2,
                    Money(item.amountUnit, item.currency).toStringWithDecimalsIfAny(),
                    Money(it, item.currency).toStringWithDecimalsIfAny(),
                    Money(item.cashbackAmountUnit, item.currency).toStringWithDecimalsIfAny()
                )
            )
            // The bold string, built with the same yearly amount, is passed to setSpanToSubString
            // twice: once with the title color and once with a bold style. The two spans are
            // separate objects.
            message.setSpanToSubString(
                description.context.getString(
                    ResourcesR.string.liquidity_box_level_current_message_v2_bold,
                    Money(it, item.currency).toStringWithDecimalsIfAny()
                ),
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        description.context,
                        ResourcesR.color.txt_copy_title
                    )
                )
            )
            message.setSpanToSubString(
                description.context.getString(
                    ResourcesR.string.liquidity_box_level_current_message_v2_bold,
                    Money(it, item.currency).toStringWithDecimalsIfAny()
                ),
                StyleSpan(Typeface.BOLD)
            )
            description.text = message
        } ?: run {
            description.text = description.context.getString(
                ResourcesR.string.liquidity_box_level_current_message,
                Money(item.amountUnit, item.currency).toStringWithDecimalsIfAny(),
                Money(item.cashbackAmountUnit, item.currency).toStringWithDecimalsIfAny()
            ).fromHtml()
        }

        // The button is disabled when the adapter is not enabled. On click it makes the clicked
        // view visible and then calls onIncreaseClicked. The `it!!` throws if the listener
        // extension passes a null view.
        increaseButton?.isEnabled = enabled
        increaseButton?.setOnClickListenerThrottle {
            it!!.visibility = View.VISIBLE
            onIncreaseClicked()
        }
    }

    /**
     * Styles the level right after the current one. It gets the next-level title, a lock icon
     * tinted with the over-primary color on the enabled-dependent background, and a message with
     * the level amount and cashback, plus the yearly amount when present.
     */
    fun setNextLevelViewType(
        level: TextView,
        checkIcon: ImageView,
        arrow: LinearLayout?,
        description: TextView,
        genericLayout: View,
        increaseButton: PrimaryButton?,
        item: ExtraCashBackLevel
    ) {
        with(level) {
            TextViewCompat.setTextAppearance(this, ResourcesR.style.TextAppearance_App_Body_SemiBold_SM)
            text = context.getString(ResourcesR.string.liquidity_box_level_next_title, item.position.toString()).fromHtml()
            setTextColor(ContextCompat.getColor(this.context, ResourcesR.color.txt_copy_title))
        }

        checkIcon.run {
            setImageDrawable(ContextCompat.getDrawable(context, ResourcesR.drawable.ic_lock_closed_12))
            setCheckIconBackground()
            imageTintList =
                ContextCompat.getColorStateList(
                    context,
                    ResourcesR.color.icn_over_primary
                )
        }

        // The description is hidden first so that the arrow block below can flip it to visible.
        // Without an arrow, the description stays hidden and the increase button is not touched.
        description.visibility = View.GONE

        item.cashbackYearlyAmountUnit?.let {
            description.text = description.context.getString(
                ResourcesR.string.liquidity_box_next_message_v2,
                Money(
                    item.amountUnit,
                    item.currency
                ).toStringWithDecimalsIfAny(),
                Money(it, item.currency).toStringWithDecimalsIfAny(),
                Money(
                    item.cashbackAmountUnit,
                    item.currency
                ).toStringWithDecimalsIfAny()
            ).fromHtml()

        } ?: run {
            description.text = description.context.getString(
                ResourcesR.string.liquidity_box_next_message,
                Money(
                    item.amountUnit,
                    item.currency
                ).toStringWithDecimalsIfAny(),
                Money(
                    item.cashbackAmountUnit,
                    item.currency
                ).toStringWithDecimalsIfAny()
            ).fromHtml()
        }

        // The next level starts expanded: description and button are toggled to visible
        arrow?.run {
            visibility = View.VISIBLE
            // Starts the arrow rotated. The first accordion tap rotates it by another 180 degrees,
            // back to zero, while the description collapses.
            rotation = 180f
            description.visibility =
                if (description.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Shows the increase button together with the expanded description and wires it
            // straight to onIncreaseClicked.
            increaseButton?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListenerThrottle { onIncreaseClicked() }
                it.isEnabled = enabled
            }
            // Both the arrow and the whole row toggle the same accordion, using the same
            // description and button.
            setOnClickListenerThrottle {
                setAccordionBehaviour(
                    arrow = this,
                    description,
                    increaseButton
                )
            }
            genericLayout.setOnClickListenerThrottle {
                setAccordionBehaviour(
                    arrow = this,
                    description,
                    increaseButton
                )
            }
        }
    }

    /**
     * Styles any level not handled by the previous, current or next branches. It gets the plain
     * title and a lock icon that is always on a grey background, whatever enabled is. It also gets
     * a visible arrow wired to the accordion and the same message choice as setNextLevelViewType.
     */
    fun setOtherLevelLayout(
        level: TextView,
        description: TextView,
        checkIcon: ImageView,
        position: Int,
        arrow: LinearLayout?,
        genericLayout: View,
        increaseButton: PrimaryButton?,
        item: ExtraCashBackLevel
    ) {
        // Rotation, description visibility and button visibility are not set here, so the
        // accordion starts from whatever state those views already have.
        level.run {
            TextViewCompat.setTextAppearance(this, ResourcesR.style.TextAppearance_App_Body_SemiBold_SM)
            setTextColor(ContextCompat.getColor(this.context, ResourcesR.color.txt_copy_title))
            text = context.getString(ResourcesR.string.liquidity_box_level_title, position.toString()
                .fromHtml())
        }

        checkIcon.run {
            setImageDrawable(ContextCompat.getDrawable(context, ResourcesR.drawable.ic_lock_closed_12))
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.rounded_corners_icon_grey_background
            )
            imageTintList =
                ContextCompat.getColorStateList(context, ResourcesR.color.icn_over_primary)
        }

        arrow?.run {
            visibility = View.VISIBLE
            setOnClickListenerThrottle {
                setAccordionBehaviour(
                    arrow = this,
                    description,
                    increaseButton
                )
            }
            genericLayout.setOnClickListenerThrottle {
                setAccordionBehaviour(
                    arrow = this,
                    description,
                    increaseButton
                )
            }
        }

        // With a yearly amount, the v2 next message is used. Otherwise the two-amount next message
        // is used. Both are parsed as HTML.
        item.cashbackYearlyAmountUnit?.let {
            description.text = description.context.getString(
                ResourcesR.string.liquidity_box_next_message_v2,
                Money(
                    item.amountUnit,
                    item.currency
                ).toStringWithDecimalsIfAny(),
                Money(it, item.currency).toStringWithDecimalsIfAny(),
                Money(
                    item.cashbackAmountUnit,
                    item.currency
                ).toStringWithDecimalsIfAny()
            ).fromHtml()

        } ?: run {
            description.text = description.context.getString(
                ResourcesR.string.liquidity_box_next_message,
                Money(
                    item.amountUnit,
                    item.currency
                ).toStringWithDecimalsIfAny(),
                Money(
                    item.cashbackAmountUnit,
                    item.currency
                ).toStringWithDecimalsIfAny()
            ).fromHtml()
        }
    }

    /**
     * Chooses the vertical progress drawable, or its disabled variant, according to enabled.
     */
    private fun setProgressColor(context: Context, progress: ProgressBar) {
        progress.progressDrawable = AppCompatResources.getDrawable(
            context,
            if (enabled) ViewsR.drawable.progress_bar_vertical
            else ViewsR.drawable.progress_bar_vertical_disabled
        )
    }

    /**
     * Sets a red rounded background when enabled and a grey one otherwise. It is shared by the
     * check icons and by the lock icon of the next level.
     */
    private fun ImageView.setCheckIconBackground() {
        background = AppCompatResources.getDrawable(
            context,
            if (enabled)
                R.drawable.rounded_corners_icon_red_background
            else R.drawable.rounded_corners_icon_grey_background
        )
    }

    /**
     * Toggles one accordion row. The description and the button are each flipped from their own
     * current visibility, so a row whose views start in different states keeps them in different
     * states.
     */
    private fun setAccordionBehaviour(
        arrow: View,
        description: TextView,
        increaseButton: PrimaryButton?
    ) {
        // Rotation is relative, so each tap adds 180 degrees over 400 ms and the arrow alternates
        // between two orientations.
        arrow.animate().rotationBy(180f).setDuration(400).start()
        description.visibility =
            if (description.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        increaseButton?.let {
            it.visibility =
                if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // The opened flag is read after the toggle, so it reports the row's new state. For
        // example, it is true when a hidden description was just shown.
        context.getAnalytics().fireEvent("extra_cashback_box_arrow") {
            it.putBoolean("opened", description.visibility == View.VISIBLE)
        }
        // Logs the same new open state under the IS_OPENED tag at debug level.
        Timber.tag("IS_OPENED").d((description.visibility == View.VISIBLE).toString())
    }
}
