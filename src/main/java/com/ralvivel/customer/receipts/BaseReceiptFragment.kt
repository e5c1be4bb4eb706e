/*
 * Implements a bottom-sheet receipt screen that subclasses fill in: onCreate injects the
 * repositories and helpers, onCreateView wires the share row, and onViewCreated calls the
 * subclass's setupView and then listens for "RESULT_TEXT" results. Subclasses override the no-op
 * click hooks and call the helpers to draw the status pill, the amount sign and the action
 * buttons. Action buttons are tagged with an Id enum value so they can later be found, set loading
 * or replaced. Tapping a reaction dims the other reactions, plays a burst of rising emoji images
 * and sends a SendReaction action to the view model. The animationIsRunning flag is shared between
 * that burst and onPause.
 */
package com.ralvivel.customer.receipts

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.ShareUtils
import com.ralvivel.commons.animateFloat
import com.ralvivel.commons.animateInt
import com.ralvivel.commons.animateScale3Wave
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.commons.startDelay
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator
import com.ralvivel.consumer.models.config.Reaction
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.views.button.CustomButton
import com.ralvivel.consumer.views.button.PrimaryButton
import com.ralvivel.consumer.views.button.SecondaryButton
import com.ralvivel.consumer.views.button.TertiaryButton
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.FragmentReceiptBinding
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.profile.api.ProfileRepository

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.launch

/**
 * Subclasses must implement setupView, which runs in onViewCreated after the binding root has been
 * returned, so the helpers below can touch any binding view from there on.
 */
abstract class BaseReceiptFragment : BaseBottomSheetDialogFragment() {

    /**
     * The injected fields are filled in onCreate, so reading them before onCreate throws
     * UninitializedPropertyAccessException; onCreateView already depends on social.
     */
    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var social: SocialManager

    @Inject
    lateinit var userPaymentNavigator: UserPaymentNavigator

    @Inject
    lateinit var shareUtils: ShareUtils

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Values act as view tags on the buttons added by addPrimaryButton and addTertiaryButton, and
     * getButton looks them up by tag, so each Id identifies one button slot.
     */
    enum class Id {
        Comment,
        Pay,
        PayAgain,
        Cancel,
        Receipt,
        Split,
        Report,
        Remind,
        CreateRecurring,
        AddContact,
        Edit,
        Delete,
        AddMoneyAgain,
        GoToMyGroupCollection,
        Recurring,
        Donate,
    }

    /**
     * Holds the view ids of the reaction images in reactionsContainer; clickReaction dims and
     * disables every id in this list except the tapped image's id.
     */
    val reactionViewIds: MutableList<Int> = mutableListOf()
    /**
     * NONE skips synchronization, so the binding must be first read on the main thread; it is
     * inflated once per fragment instance, and onCreateView returns its root.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentReceiptBinding.inflate(layoutInflater) }
    /**
     * The ownerProducer scopes the view model to this fragment rather than the activity, and the
     * factory routes errors to archExceptionHandler.
     */
    val viewModel by viewModels<ReceiptViewModel>(ownerProducer = { this }) {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            ReceiptViewModel::class.java
        )
    }

    /**
     * The base class only resets this in onClickDownloadReceipt, so an override that skips super
     * keeps the old value.
     */
    var replayedOnce: Boolean = false
    /**
     * Set true when a reaction burst starts and false in onPause; the emoji update listener only
     * removes a finished image while it is true.
     */
    private var animationIsRunning: Boolean = false

    /**
     * Injection happens right after super.onCreate and before onCreateView, which needs social for
     * the share labels.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.genericShare.setOnClickListenerThrottle {
            onClickShare()
        }
        binding.instagram.setOnClickListenerThrottle {
            onClickShareInstagram()
        }
        binding.whatsapp.setOnClickListenerThrottle {
            onClickWhatsapp()
        }
        binding.telegram.setOnClickListenerThrottle {
            onClickTelegram()
        }
        binding.more.setOnClickListenerThrottle {
            onClickMoreOptions()
        }

        // If the social manager has no WhatsApp entry, the literal "WhatsApp" is put into the
        // reminder format string; Telegram uses the same fallback below.
        val whatsAppName = social.whatsApp?.name ?: "WhatsApp"
        binding.whatsappName.text = getString(
            com.ralvivel.consumer.resources.R.string.pre_activation_payment_send_reminder_format,
            whatsAppName,
        )
        val telegramName = social.telegram?.name ?: "Telegram"
        binding.telegramName.text = getString(
            com.ralvivel.consumer.resources.R.string.pre_activation_payment_send_reminder_format,
            telegramName,
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // setupView runs before the result listener is registered, so a subclass sees no comment
        // result during its own setup.
        setupView()

        // Registered on the parent fragment manager with this fragment as lifecycle owner; if the
        // bundle lacks "TEXT", onCommentOrNoteAdded receives an empty string.
        parentFragmentManager.setFragmentResultListener(
            "RESULT_TEXT",
            this,
        ) { _, bundle ->
            onCommentOrNoteAdded(bundle.getString("TEXT", ""))
        }
    }

    override fun onPause() {
        super.onPause()

        // Clears the view animations on every emoji still in the container and drops the flag, so
        // listeners that are still running stop removing their images.
        binding.reactionAnimations.children.forEach { child ->
            child.clearAnimation()
        }
        animationIsRunning = false
    }

    /**
     * SETUP
     */
    abstract fun setupView()

    /**
     * AddComment to payment
     */
    open fun onClickAddComment() {}

    /**
     * Receives the text from a "RESULT_TEXT" fragment result; the base does nothing with it.
     */
    open fun onCommentOrNoteAdded(text: String) {}

    /**
     * Navigation to contacts
     */
    open fun onClickAddContact() {}

    /**
     * Overrides should call super so replayedOnce goes back to false on each download tap.
     */
    open fun onClickDownloadReceipt() {
        replayedOnce = false
    }

    /**
     * Send reminder
     */
    open fun onClickSendReminder() {}

    open fun onClickEdit() {}

    open fun onClickDelete() {}

    open fun onClickReportProblem() {}

    open fun onClickCancelPayment() {}

    open fun onClickDonateCashback() {}

    open fun onClickSplitPayment() {}

    open fun onClickCreateRecurringP2P() {}

    /**
     * Delete money request
     */
    open fun onClickDeleteRequest() {}

    open fun onClickFailedTopUpSupport() {}

    /**
     * Create group savings
     */
    open fun onClickCreateSavings() {}

    open fun onClickPauseSwitch(enabled: Boolean) {}

    open fun onClickCopyPin() {}

    open fun onClickPay() {}

    /**
     * SHARE SOCIAL
     */
    open fun onClickShare() {}

    open fun onClickWhatsapp() {}

    open fun onClickTelegram() {}

    open fun onClickShareInstagram() {}

    open fun onClickMoreOptions() {}

    /**
     * Marks the button tagged Id.Receipt as loading; nothing happens if no such button was added.
     */
    fun startReceiptDownload() {
        binding.getButton(Id.Receipt)?.isLoading = true
    }

    fun stopReceiptDownload() {
        binding.getButton(Id.Receipt)?.isLoading = false
    }

    /**
     * The body runs in lifecycleScope, so it is cancelled with the fragment's lifecycle; every
     * reaction ends up disabled, so only one reaction can be sent while this view shows.
     */
    fun clickReaction(imageView: ImageView, reaction: Reaction, transactionId: String) {
        lifecycleScope.launch {
            reactionViewIds.forEach { reactionId ->
                if (reactionId != imageView.id) {
                    val viewToAlpha = binding.reactionsContainer.findViewById<ImageView>(reactionId)
                    // Fades each other reaction from full to half opacity and disables it.
                    animateFloat(1f, 0.5f) {
                        viewToAlpha.alpha = it.animatedValue as Float
                    }.start()
                    viewToAlpha.isEnabled = false
                    viewToAlpha.isClickable = false
                }
            }

            // The tapped image plays its scale wave and is then disabled as well.
            imageView.animateScale3Wave()
            imageView.isEnabled = false
            imageView.isClickable = false

            animationIsRunning = true
            // Drops any emoji left from an earlier burst, including those kept after onPause
            // cleared the flag.
            binding.reactionAnimations.removeAllViews()

            (0..80).forEach { reactionCount ->
                //Random values for the animated reaction emoji
                val parentWidth = binding.reactionAnimations.measuredWidth
                val parentHeight = binding.reactionAnimations.measuredHeight
                // nextInt's upper bound is exclusive, so the size is 32.dp up to 64.dp minus one
                // pixel; an image that is 150 px in a 1080 px wide container gets an x from 0 to
                // 929.
                val imageDimension = Random.nextInt(32.dp, 64.dp)
                //Init new emoji
                val reactionImage = ImageView(requireContext()).apply {
                    this.layoutParams = FrameLayout.LayoutParams(imageDimension, imageDimension)
                    x = Random.nextInt(0, parentWidth - imageDimension).toFloat()
                    // Each image starts just below the container: its height plus the container's
                    // own y.
                    y = parentHeight.toFloat() + binding.reactionAnimations.y
                    // Tilts the image by -90 to -1 degrees.
                    rotation = Random.nextInt(-90, 0).toFloat()

                    // Picks a random effect image; effectImages must not be empty, because
                    // nextInt(0, 0) throws IllegalArgumentException.
                    loadImage(reaction.effectImages[Random.nextInt(0, reaction.effectImages.size)].url)
                }
                binding.reactionAnimations.addView(reactionImage)

                // Moves y from the start position up to -imageDimension over 1000 ms with an
                // accelerating curve, after a random delay of 0 to 999 ms, so the images leave in
                // a staggered stream.
                animateInt(
                    parentHeight + binding.reactionAnimations.y.toInt(),
                    -imageDimension,
                    1_000,
                    AccelerateInterpolator()
                ) {
                    reactionImage.y = (it.animatedValue as Int).toFloat()
                    // Alpha follows y over the container height: with a 1000 px container, an
                    // image at y 600 has alpha 0.6 and reaches 0 at y 0, so it fades as it rises.
                    reactionImage.alpha = it.animatedValue as Int / parentHeight.toFloat()

                    // Removes the image only on the exact final frame and only while the flag is
                    // set; after onPause the image stays until the next burst clears the
                    // container.
                    if (reactionImage.y == -imageDimension.toFloat() && animationIsRunning) {
                        binding.reactionAnimations.removeView(reactionImage)
                    }
                }.startDelay(Random.nextInt(0, 1_000).toLong()).start()
            }

            // Shows the chosen reaction's small image as the selected reaction.
            binding.reactionView.loadImage(reaction.smallImage.url)
            binding.reactionView.setVisible()

            // The SendReaction action is sent after the animation has been started, with the given
            // transaction id.
            viewModel.onUser(ReceiptAction.SendReaction(reaction, transactionId))
        }
    }

    /**
     * For transactions whose direction is not "IN": APPROVED shows a lock for SHOP_FUND_LOCK or
     * pre-activation and a double check otherwise, PENDING shows a check, and any other state
     * shows an X. An incoming transaction gets a lock only when it is PENDING and pre-activation;
     * otherwise it returns null and no icon is drawn.
     */
    fun Transaction.getStatusDrawable(context: Context): Drawable? {
        return if (operationDirection != "IN") {
            when (state) {
                "APPROVED" -> {
                    if (
                        type == "SHOP_FUND_LOCK" ||
                        isPreActivationIn() == true
                    ) {
                        ContextCompat.getDrawable(
                            context,
                            com.ralvivel.consumer.resources.R.drawable.ic_lock_closed_16,
                        )
                    } else {
                        ContextCompat.getDrawable(context, com.ralvivel.consumer.resources.R.drawable.ic_double_check_16)
                    }
                }
                "PENDING" -> {
                    ContextCompat.getDrawable(context, com.ralvivel.consumer.resources.R.drawable.ic_check_done_16)
                }
                else -> {
                    ContextCompat.getDrawable(context, com.ralvivel.consumer.resources.R.drawable.ic_x_close_16)
                }
            }
        } else if (
            state == "PENDING" &&
            isPreActivationIn() == true
        ) {
            ContextCompat.getDrawable(
                context,
                com.ralvivel.consumer.resources.R.drawable.ic_lock_closed_16,
            )
        } else {
            null
        }
    }

    /**
     * BANK, REFUND_BANK and REQUEST get no sign; any other type gets "+" when the direction is
     * "IN" and "-" for every other direction. The color is grey for an outgoing SHOP_FUND_LOCK or
     * a pre-activation incoming transaction, g_sys_1 for "+", and primary otherwise: a REQUEST has
     * an empty sign, so it gets primary unless it is pre-activation.
     */
    fun setupPlusMinusSign(transaction: Transaction) {
        val sign = when (transaction.type) {
            "BANK",
            "REFUND_BANK",
            "REQUEST",
            -> ""
            else -> if (transaction.operationDirection == "IN") "+" else "-"
        }

        binding.amountSign.text = sign
        binding.amountSign.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (
                    (
                        transaction.type ==
                            "SHOP_FUND_LOCK" &&
                            transaction.operationDirection ==
                            "OUT"
                        ) ||
                    transaction.isPreActivationIn()
                ) {
                    com.ralvivel.consumer.resources.R.color.txt_copy_paragraph
                } else if (sign == "+") {
                    com.ralvivel.consumer.resources.R.color.g_sys_1
                } else {
                    com.ralvivel.consumer.resources.R.color.primary
                },
            ),
        )
    }

    /**
     * The icon is set as the right-hand compound drawable, and the pill is chosen from state
     * alone. Because of that, an incoming APPROVED transaction shows the green confirmed pill with
     * no icon, and any state other than PENDING or APPROVED shows the canceled text.
     */
    open fun setStatus(transaction: Transaction) {
        binding.status.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                transaction.getStatusDrawable(requireContext()),
                null,
            )

            when (transaction.state) {
                "PENDING" -> {
                    text = getString(com.ralvivel.consumer.resources.R.string.payment_state_pending)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.ralvivel.consumer.resources.R.color.txt_copy_paragraph,
                        ),
                    )
                    setBackgroundResource(com.ralvivel.consumer.resources.R.drawable.bg_pill_grey)
                }
                "APPROVED" -> {
                    // Only an outgoing SHOP_FUND_LOCK gets the fund-lock text on a grey pill;
                    // every other approved transaction gets the confirmed text on a green pill.
                    if (
                        transaction.type == "SHOP_FUND_LOCK" &&
                        transaction.operationDirection ==
                        "OUT"
                    ) {
                        text = getString(com.ralvivel.consumer.resources.R.string.payment_state_fundlock)
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.ralvivel.consumer.resources.R.color.txt_copy_paragraph,
                            ),
                        )
                        setBackgroundResource(com.ralvivel.consumer.resources.R.drawable.bg_pill_grey)
                    } else {
                        text = getString(com.ralvivel.consumer.resources.R.string.payment_state_confirmed)
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.ralvivel.consumer.resources.R.color.txt_states_ok,
                            ),
                        )
                        setBackgroundResource(com.ralvivel.consumer.resources.R.drawable.bg_pill_green)
                    }
                }
                else -> {
                    text = getString(com.ralvivel.consumer.resources.R.string.payment_canceled)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.ralvivel.consumer.resources.R.color.txt_copy_paragraph,
                        ),
                    )
                    setBackgroundResource(com.ralvivel.consumer.resources.R.drawable.bg_pill_grey)
                }
            }
        }
    }

    /**
     * Searches the whole view tree for the tag with equals, so enum identity decides the match;
     * returns null when nothing has the tag or the match is not a CustomButton.
     */
    fun FragmentReceiptBinding.getButton(id: Id): CustomButton? {
        return root.findViewWithTag<View?>(id) as? CustomButton
    }

    //Possible receipt buttons
    fun addPrimaryButton(id: Id, buttonText: String, isRed: Boolean, onClick: () -> Unit) {
        binding.getButton(id)?.let { view ->
            binding.primaryButtons.removeView(view)
        }

        // Makes the container visible, since an added button would not show otherwise.
        binding.primaryButtons.setVisible()
        if (isRed) {
            binding.primaryButtons.addView(
                PrimaryButton(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        marginStart = 16.dp
                        marginEnd = 16.dp
                        topMargin = 16.dp
                    }
                    tag = id
                    button.text = buttonText
                    setOnClickListenerThrottle {
                        onClick()
                    }
                },
            )
        } else {
            binding.primaryButtons.addView(
                SecondaryButton(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        marginStart = 16.dp
                        marginEnd = 16.dp
                        topMargin = 16.dp
                    }
                    tag = id
                    button.text = buttonText
                    setOnClickListenerThrottle {
                        onClick()
                    }
                },
            )
        }
    }

    /**
     * Same replace-then-append rule as addPrimaryButton, but in tertiaryButtons and always as a
     * TertiaryButton.
     */
    fun addTertiaryButton(id: Id, buttonText: String, onClick: () -> Unit) {
        binding.getButton(id)?.let { view ->
            binding.tertiaryButtons.removeView(view)
        }

        binding.tertiaryButtons.setVisible()
        binding.tertiaryButtons.addView(
            TertiaryButton(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    topMargin = 16.dp
                    marginStart = 16.dp
                    marginEnd = 16.dp
                }
                tag = id
                button.text = buttonText
                setOnClickListenerThrottle { onClick() }
            },
        )
    }

    /**
     * As a CharacterStyle rather than a metric-affecting span, it only swaps the typeface when
     * drawing, so text layout is still measured with the view's own typeface.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : CharacterStyle() {

        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = typeface
        }
    }

    /**
     * String keys offered to subclasses and callers; none of them is read by this base class.
     */
    companion object {
        const val ARG_TRANSACTION = "ARG_TRANSACTION"
        const val BNPL_TRANSACTION = "BNPL_TRANSACTION"
        const val FLEXBEN_TRANSACTION = "FLEXBEN_TRANSACTION"
        const val RAW_TRANSACTION = "RAW_TRANSACTION"
        const val PAYMENT_REACTION_ADDED = "payment_reaction_added"
        const val IS_PAYMENT_COMMENT_ADDED = "is_payment_comment_added"
    }
}
