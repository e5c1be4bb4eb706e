/*
 * Shows a payment keypad screen for one contact and connects it to UserPaymentViewModel and to
 * Android navigation. onCreate injects dependencies and then sets the Compose content, which
 * collects two UI state flows and a stream of one-shot events. Taps are turned into
 * UserPaymentAction or NewPaymentAction objects and passed to viewModel.onUser. The view model's
 * answers come back as UserPaymentEvent values, which onUserEvent maps to toasts, bottom sheets,
 * launched activities or finish(). Bottom sheets report back through the listener interfaces,
 * whose overrides send further actions to the view model, so each user choice goes through it.
 */
package com.ralvivel.consumer.contacts.payment

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.giphy.sdk.core.models.Media
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.SmallCloseIcon
import com.ralvivel.consumer.composables.mosaico.button.icon.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumTertiaryStandardButton
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.contacts.details.ContactBottomSheetDialogFragment
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.helper.PaymentNotificationHelper
import com.ralvivel.consumer.recurring.create.DescriptionBottomSheetFragment
import com.ralvivel.consumer.recurring.create.FrequencyBottomSheetFragment
import com.ralvivel.consumer.recurring.create.OnDescriptionListener
import com.ralvivel.consumer.recurring.create.OnFrequencyListener
import com.ralvivel.consumer.recurring.create.OnRecurringOptionsListener
import com.ralvivel.consumer.recurring.create.RecurringOptionsBottomSheetFragment
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.newpayment.giftchooser.GiftChooserActivity
import com.ralvivel.customer.underage.UnderageUtils
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * User Payment Activity - Generic container for the user payment flows.
 * 
 * Handles:
 * - SEND: Payment to contact
 * - REQUEST: Request money from contact
 * - RECURRING: Set up recurring payment
 * - GIFT: Send a gift
 */
class UserPaymentActivity : BaseActivity(), 
    OnDescriptionListener, 
    OnFrequencyListener, 
    OnRecurringOptionsListener {

    /**
     * Set by component.inject in onCreate before setContent runs. onUserEvent, which calls it, is
     * only reached through the event collection started inside setContent, so it runs after the
     * field is set.
     */
    @Inject
    lateinit var paymentNotificationHelper: PaymentNotificationHelper

    /**
     * Created lazily on first access and kept across configuration changes. The factory gets the
     * archExceptionHandler member as a function reference.
     */
    private val viewModel by viewModels<UserPaymentViewModel> { 
        DefaultViewModelFactory(::archExceptionHandler, UserPaymentViewModel::class.java) 
    }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. It is launched by onHeaderClick when the
     * contact has no recurring setup yet. Only RESULT_OK shows the confirmation toast; any other
     * result is ignored.
     */
    private val createRecurringResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            showToast(
                getString(R.string.mobile_topups_recurring_create_topup_notification_title),
                getString(R.string.mobile_topups_recurring_create_topup_notification_message)
            )
        }
    }

    /**
     * A RESULT_OK from the gift chooser also closes this activity, so a completed gift ends the
     * whole flow. Any other result leaves the user back on the keypad.
     */
    private val giftChooserActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * Launched from the NoRalvivelUserDisclaimer banner. A RESULT_OK shows a "request sent" toast
     * and the screen stays open.
     */
    private val contactUsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            showToast(
                getString(R.string.generic_request_sent_reply_title),
                getString(R.string.p2n_request_sent_reply)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The cast requires the application context to be App, otherwise it throws
        // ClassCastException. The contacts component is built on top of the app-wide component.
        val component = DaggerContactsComponent.factory()
            .create((applicationContext as App).appComponent)
        // This must run before setContent, because events collected there may call
        // paymentNotificationHelper.
        component.inject(this)
        
        setContent {
            // collectAsStateWithLifecycle collects only while the activity is at least STARTED.
            // Each new value recomposes UserPaymentScreen.
            val paymentUiState by viewModel.paymentUiState.collectAsStateWithLifecycle()
            val userPaymentUiState by viewModel.userPaymentUiState.collectAsStateWithLifecycle()
            
            // Events are one-shot signals rather than state, so they go to onUserEvent instead of
            // being kept as state.
            CollectEventsWithLifecycle(viewModel.userEvents, ::onUserEvent)
            
            SatisTheme {
                // viewModel::onUser is passed twice because onUser is overloaded for
                // UserPaymentAction and NewPaymentAction. Kotlin picks the overload from each
                // parameter's expected function type.
                UserPaymentScreen(
                    paymentUiState,
                    userPaymentUiState,
                    viewModel.maxAmountReachedEvent,
                    viewModel::onUser,
                    viewModel::onUser
                )
            }
        }
    }

    /**
     * Each click lambda below captures the state values of the composition that created it. When
     * either state changes, recomposition rebuilds the lambdas, so an action always carries the
     * values on screen at tap time.
     */
    @Composable
    internal fun UserPaymentScreen(
        paymentUiState: NewPaymentState,
        userPaymentUiState: UserPaymentUiState,
        maxAmountReachedEvent: SharedFlow<Unit>,
        onUserPaymentAction: (UserPaymentAction) -> Unit,
        onKeypadAction: (NewPaymentAction) -> Unit
    ) {
        val onBackClick = { onUserPaymentAction(UserPaymentAction.BackPressed) }
        val onHeaderClick = { onUserPaymentAction(UserPaymentAction.HeaderClick) }
        // The amount is sent both as cents and as the Money object, with the comment and the media
        // id. The media id is null when no GIF is chosen.
        val onSendClick = {
            onUserPaymentAction(
                UserPaymentAction.SendClick(
                    userPaymentUiState.frequency,
                    paymentUiState.amount.toCents(),
                    userPaymentUiState.currentComment,
                    userPaymentUiState.currentMedia?.id,
                    paymentUiState.amount
                )
            )
        }
        // A request carries only the frequency and the amount in cents; any comment or GIF is not
        // part of this action.
        val onRequestClick = {
            onUserPaymentAction(
                UserPaymentAction.RequestClick(userPaymentUiState.frequency, paymentUiState.amount.toCents())
            )
        }
        // Passes the current comment and media id so the description sheet can open pre-filled.
        val onCommentGifClick = {
            onUserPaymentAction(
                UserPaymentAction.CommentGifClick(
                    userPaymentUiState.currentComment,
                    userPaymentUiState.currentMedia?.id
                )
            )
        }
        // The gift flow receives the amount, comment and media id so GiftChooserActivity can carry
        // them on.
        val onGiftsClick = {
            onUserPaymentAction(
                UserPaymentAction.GiftsClick(
                    paymentUiState.amount.toCents(),
                    userPaymentUiState.currentComment,
                    userPaymentUiState.currentMedia?.id
                )
            )
        }
        // Like SendClick, this carries the amount both in cents and as Money, along with the
        // current frequency.
        val onRecurringClick = {
            onUserPaymentAction(
                UserPaymentAction.RecurringClick(
                    paymentUiState.amount.toCents(),
                    userPaymentUiState.frequency,
                    paymentUiState.amount
                )
            )
        }
        // The same action is sent by the badge on the recurring button and by onDeleteRecurring
        // from the options sheet.
        val onDeleteRecurringClick = { onUserPaymentAction(UserPaymentAction.DeleteRecurring) }

        // Horizontal offset used to shake the amount when the maximum is reached
        val shakeOffset = remember { Animatable(0f) }
        // Each shake is launched in its own coroutine, so collection is not blocked while an
        // animation runs. A newer animateTo on the same Animatable cancels the one still running.
        val scope = rememberCoroutineScope()

        // The Unit key means the effect starts once when the screen enters composition and keeps
        // collecting until it leaves. Each emission animates the offset from its current value to
        // 1f and back to 0f.
        LaunchedEffect(Unit) {
            maxAmountReachedEvent.collect {
                scope.launch {
                    shakeOffset.animateTo(1f)
                    shakeOffset.animateTo(0f)
                }
            }
        }

        // The top bar holds the close icon and the contact header. The content slot calls
        // UserPaymentScreenContent with the activity as `this`; that call returns a function,
        // which is then invoked at once with the Scaffold's innerPadding.
        Scaffold(
            topBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.spacing_3)),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SmallCloseIcon(
                        colorResource(R.color.icon_color_primary),
                        Modifier.clickable(onClick = onBackClick)
                    )
                    ContactHeader(
                        userPaymentUiState.hasRalvivel,
                        userPaymentUiState.title,
                        userPaymentUiState.subtitle,
                        userPaymentUiState.image,
                        userPaymentUiState.showHeaderInfo,
                        userPaymentUiState.isHeaderClickable,
                        onHeaderClick
                    )
                }
            },
            contentColor = colorResource(R.color.surface_color_base),
            containerColor = colorResource(R.color.surface_color_base)
        ) { innerPadding ->
            UserPaymentScreenContent(
                userPaymentUiState,
                this,
                shakeOffset,
                paymentUiState,
                onCommentGifClick,
                onGiftsClick,
                onRecurringClick,
                onDeleteRecurringClick,
                onSendClick,
                onRequestClick,
                onKeypadAction,
            )(innerPadding)
        }
    }

    /** Warning banner that lets the user reach the support when the contact is not a Ralvivel user. */
    @Composable
    internal fun NoRalvivelUserDisclaimer(daysBeforeRefund: Int) {
        // The whole banner is clickable. It opens ContactUsActivity through contactUsLauncher with
        // a fixed topic and a default message, so the result is handled by that launcher.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_3))
                .clickable {
                    contactUsLauncher.launch(
                        ContactUsActivity.newIntent(
                            this,
                            "P2N",
                            defaultMessage = getString(R.string.preactivation_payment_contact_support_default_text)
                        )
                    )
                },
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_3)),
            color = colorResource(R.color.feedback_color_warning_bg),
            border = BorderStroke(
                dimensionResource(R.dimen.border_width_1),
                colorResource(R.color.brd_divider_default)
            )
        ) {
            // daysBeforeRefund is converted to a string to fill the resource's placeholder.
            Text(
                text = stringResource(R.string.disclaimer_no_ralvivel_user, daysBeforeRefund.toString()),
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                color = colorResource(R.color.text_color_body),
                style = SatisTheme.typography.bodySmall
            )
        }
    }

    @Composable
    internal fun WalletInfoRow(walletBalance: Long, walletCurrency: String) {
        // The balance is formatted once per composition with toStringWithDecimals and inserted
        // into the payment_total_balance string.
        val balance = Money(walletBalance, walletCurrency).toStringWithDecimals()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_2)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative (no content description). Its skeleton size matches its 16 dp
            // size.
            Icon(
                painter = painterResource(R.drawable.ic_balance_feature_16),
                contentDescription = null,
                tint = colorResource(R.color.icon_color_secondary),
                modifier = Modifier
                    .size(16.dp)
                    .skeletonable(16.dp)
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.payment_total_balance, balance),
                style = SatisTheme.typography.bodySmall,
                color = colorResource(R.color.text_color_body),
                modifier = Modifier.skeletonable(80.dp, 14.dp)
            )
        }
    }

    /**
     * The comment button takes weight 1f, so it fills whatever width the optional gift and
     * recurring icon buttons leave.
     */
    @Composable
    internal fun ActionButtonsRow(
        currentComment: String?,
        isGifsEnabled: Boolean,
        showGiftButton: Boolean,
        showRecurringButton: Boolean,
        isRecurringActive: Boolean,
        onCommentGifClick: () -> Unit,
        onGiftsClick: () -> Unit,
        onRecurringClick: () -> Unit,
        onRecurringRemove: () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2))
        ) {
            // Only a null comment falls back to a label, chosen by isGifsEnabled. Any non-null
            // comment, even an empty one, is used as the button text.
            val commentText = currentComment
                ?: if (isGifsEnabled) {
                    stringResource(R.string.user_payment_comment_gif_button_title)
                } else {
                    stringResource(R.string.generic_comment)
                }
            MediumTertiaryStandardButton(
                modifier = Modifier
                    .weight(1f)
                    .skeletonable(100.dp, 40.dp),
                icon = painterResource(R.drawable.ic_edit_pen_16),
                text = commentText,
                onClick = { onCommentGifClick() }
            )
            // The gift button is left out of the row entirely, not just hidden, so the comment
            // button grows into its space.
            if (showGiftButton) {
                MediumTertiaryIconButton(
                    icon = painterResource(R.drawable.ic_gift_present_16),
                    onClick = { onGiftsClick() }
                )
            }
            if (showRecurringButton) {
                // The Box lets the close badge be aligned to the recurring button's top end. The
                // badge is then offset outward, right by spacing_0_5 and up by the same amount.
                Box {
                    MediumTertiaryIconButton(
                        icon = painterResource(R.drawable.ic_word_recurring),
                        onClick = { onRecurringClick() }
                    )
                    // Badge on the calendar button that removes the recurring setup
                    if (isRecurringActive) {
                        val badgeOffset = dimensionResource(R.dimen.spacing_0_5)
                        // Tapping the badge calls onRecurringRemove. The badge exists only while
                        // isRecurringActive is true.
                        SmallCloseIcon(
                            colorResource(R.color.icon_color_primary),
                            Modifier
                                .align(Alignment.TopEnd)
                                .offset(badgeOffset, -badgeOffset)
                                .clickable { onRecurringRemove() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws the name, an optional info icon and subtitle, and the avatar pushed to the end by a
     * weighted spacer.
     */
    @Composable
    private fun ContactHeader(
        isRalvivelUser: Boolean,
        name: String,
        subtitle: String?,
        imageUrl: String?,
        showInfoIcon: Boolean,
        isClickable: Boolean,
        onClick: () -> Unit
    ) {
        // When isClickable is false, an empty lambda is passed, so taps do nothing while the
        // modifier chain stays the same.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple(onClick = if (isClickable) onClick else { {} }),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = name,
                        modifier = Modifier.skeletonable(120.dp, 20.dp),
                        color = colorResource(R.color.text_color_title),
                        maxLines = 1,
                        style = SatisTheme.typography.mosaicoBodyBaseSemibold
                    )
                    if (showInfoIcon) {
                        Icon(
                            painter = painterResource(R.drawable.ic_info_circle_16),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.spacing_2))
                                .skeletonable(10.dp, 10.dp),
                            tint = colorResource(R.color.icon_color_info)
                        )
                    }
                }
                // A null or empty subtitle drops the line completely, so the header shrinks to the
                // name row.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.skeletonable(100.dp, 16.dp),
                        color = colorResource(R.color.text_color_body),
                        maxLines = 1,
                        style = SatisTheme.typography.mosaicoBodyXs
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            // The placeholder depends on whether the contact is a Ralvivel user.
            val placeholderRes = if (isRalvivelUser) {
                R.drawable.ic_user_48
            } else {
                R.drawable.ic_user_disabled_48
            }
            // The same painter serves as placeholder and error image. Coil's fallback defaults to
            // the error painter, so a null imageUrl also shows it. clip comes before background so
            // the background is drawn inside the circle.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.surface_color_elevated))
                    .skeletonable(shape = CircleShape),
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                contentScale = ContentScale.Crop
            )
        }
    }

    @Composable
    internal fun SatistagBanner() {
        // A static notice with the same shape and border as the disclaimer but the base surface
        // color and no click handling.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_3)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_3)),
            color = colorResource(R.color.surface_color_base),
            border = BorderStroke(
                dimensionResource(R.dimen.border_width_1),
                colorResource(R.color.brd_divider_default)
            )
        ) {
            Text(
                text = stringResource(R.string.user_payment_satistag_banner_message),
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                color = colorResource(R.color.text_color_body),
                style = SatisTheme.typography.bodySmall
            )
        }
    }

    private fun onHeaderClick() {
        // show may return null, and the safe call below then skips attaching any listener.
        // this@UserPaymentActivity is needed inside apply because there `this` is the bottom
        // sheet.
        val contactSheet = ContactBottomSheetDialogFragment.show(
            supportFragmentManager, 
            viewModel.contact, 
            false
        )
        contactSheet?.apply {
            // If a recurring setup already exists, the recurring home opens. Otherwise the create
            // screen opens with the contact under PRE_SELECTED_CONTACT, launched for a result so
            // createRecurringResult can show its toast.
            setRecurringListener { isRegistered ->
                if (isRegistered) {
                    startActivity(this@UserPaymentActivity.junction.contacts.recurringHome)
                } else {
                    val recurringCreate = this@UserPaymentActivity.junction.contacts.recurringCreate
                    recurringCreate.putExtra("PRE_SELECTED_CONTACT", this@UserPaymentActivity.viewModel.contact)
                    createRecurringResult.launch(recurringCreate)
                }
            }
            // Requests and gift selector screens are started without waiting for a result.
            setRequestsListener {
                startActivity(this@UserPaymentActivity.junction.contacts.requests)
            }
            setGiftsListener {
                startActivity(this@UserPaymentActivity.junction.contacts.giftSelector)
            }
        }
    }

    /**
     * The when is a statement, so each event class is handled in its branch. Success, request,
     * blocked, canceled and pending events close the activity. PaymentError and PaymentDone only
     * hide the loader and keep the screen open.
     */
    private fun onUserEvent(event: UserPaymentEvent) {
        when (event) {
            is UserPaymentEvent.NavigateBack -> finish()
            is UserPaymentEvent.ShowContactBottomSheet -> onHeaderClick()
            is UserPaymentEvent.ShowRecurringSuccessToast -> {
                showToast(
                    getString(R.string.consumer_recurring_payment_detail_title),
                    getString(R.string.p2p_recurring_payment_successfully_created_message)
                )
                // The flag is set only for the underage case: underageCount 1 stores false, 2 or
                // more stores true.
                if (event.isForUnderage) {
                    UnderageUtils(this).shouldShowRecurringTopUp = event.underageCount > 1
                }
                // Finishing after the delay runs in lifecycleScope, so the pending finish is
                // cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(SUCCESS_TOAST_DELAY_MS)
                    finish()
                }
            }
            is UserPaymentEvent.PaymentSuccess -> {
                // The helper is invoked as a function with the transaction id and the contact
                // payment type.
                paymentNotificationHelper(event.transactionId, PaymentType.Contact)
                finish()
            }
            is UserPaymentEvent.RequestPerformed -> {
                // The loader is hidden before the request notification and finish.
                viewModel.onUser(UserPaymentAction.HideLoader)
                paymentNotificationHelper(event.response.id, PaymentType.Request)
                finish()
            }
            is UserPaymentEvent.PaymentError -> viewModel.onUser(UserPaymentAction.HideLoader)
            is UserPaymentEvent.PaymentBlocked -> {
                viewModel.onUser(UserPaymentAction.HideLoader)
                finish()
            }
            is UserPaymentEvent.PaymentCanceled -> {
                viewModel.onUser(UserPaymentAction.HideLoader)
                finish()
            }
            is UserPaymentEvent.PaymentPending -> {
                viewModel.onUser(UserPaymentAction.HideLoader)
                // The notification and the result extras (transactionId, requestsSent=true) are
                // set only when the pending payment has an id. finish runs either way, so a null
                // id closes without setting a result.
                event.payment.id?.let {
                    paymentNotificationHelper(it, PaymentType.Contact)
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("transactionId", it)
                        putExtra("requestsSent", true)
                    })
                }
                finish()
            }
            is UserPaymentEvent.PaymentDone -> viewModel.onUser(UserPaymentAction.HideLoader)
            is UserPaymentEvent.ShowDescriptionBottomSheet -> {
                // Results come back through onDescriptionSaved.
                DescriptionBottomSheetFragment.show(
                    supportFragmentManager,
                    event.currentComment,
                    event.currentMediaId,
                    false
                )
            }
            is UserPaymentEvent.ShowFrequencyBottomSheet -> {
                // The chosen frequency comes back through onFrequencySelected.
                FrequencyBottomSheetFragment.show(
                    supportFragmentManager,
                    event.moneyAmount,
                    event.frequency
                )
            }
            is UserPaymentEvent.ShowRecurringOptions -> {
                // Edit and delete choices come back through onEditRecurring and onDeleteRecurring.
                RecurringOptionsBottomSheetFragment.show(
                    supportFragmentManager,
                    event.frequencyString
                )
            }
            is UserPaymentEvent.ShowGiftChooser -> {
                // The extras carry the amount, comment, media id and contact from the event and
                // the view model. The result is handled by giftChooserActivity.
                val intent = Intent(this, GiftChooserActivity::class.java)
                intent.putExtra("AMOUNT", event.amount)
                intent.putExtra("COMMENT", event.comment)
                intent.putExtra("MEDIA_ID", event.mediaId)
                intent.putExtra("CONTACT", viewModel.contact)
                giftChooserActivity.launch(intent)
            }
            is UserPaymentEvent.ShowSatistagRequestUnavailable -> {
                // The tag lets the fragment manager identify this sheet.
                SatistagRequestUnavailableBottomSheetFragment.newInstance().show(
                    supportFragmentManager,
                    "SatistagRequestUnavailableBottomSheetFragment"
                )
            }
        }
    }

    override fun onDescriptionSaved(description: String, media: Media?) {
        // The media may be null when only text was saved.
        viewModel.onUser(UserPaymentAction.DescriptionSaved(description, media))
    }

    override fun onFrequencySelected(frequencyType: RecurringPaymentFrequency) {
        viewModel.onUser(UserPaymentAction.FrequencySelected(frequencyType))
    }

    /**
     * Same action as the badge on the recurring button.
     */
    override fun onDeleteRecurring() {
        viewModel.onUser(UserPaymentAction.DeleteRecurring)
    }

    override fun onEditRecurring() {
        viewModel.onUser(UserPaymentAction.EditRecurring)
    }

    companion object {
        /**
         * How long, in milliseconds, the activity stays open after the recurring success toast
         * before finishing.
         */
        private const val SUCCESS_TOAST_DELAY_MS = 1000L
    }
}

/**
 * Preview only. It calls the screen on a bare UserPaymentActivity instance because
 * UserPaymentScreen is a member of that class. The buttons of every optional step are shown
 * together, with a comment and the payee's name and satistag.
 */
@Composable
private fun UserPaymentScreenPreview() {
    // Only the amount is set; the other NewPaymentState fields keep their defaults.
    val previewPaymentUiState = NewPaymentState(
        amount = Money(amountInCents = 1500),
    )

    val previewUserPaymentUiState = UserPaymentUiState(
        frequency = null,
        currentComment = "Prova commento",
        showActionButtons = true,
        showRecurringButton = true,
        showGiftButton = true,
        showHeaderInfo = true,
        title = "Luca Bianchi",
        phone = "@lucab",
        hasRalvivel = true,
        isInitializing = false,
        daysBeforeRefund = 14,
        walletBalance = 10000,
        walletCurrency = "EUR"
    )

    SatisTheme {
        // The no-op lambdas drop every action, and the new MutableSharedFlow never emits, so the
        // shake animation never runs in the preview.
        UserPaymentActivity().UserPaymentScreen(
            paymentUiState = previewPaymentUiState,
            userPaymentUiState = previewUserPaymentUiState,
            maxAmountReachedEvent = MutableSharedFlow(),
            onUserPaymentAction = {},
            onKeypadAction = {}
        )
    }
}
