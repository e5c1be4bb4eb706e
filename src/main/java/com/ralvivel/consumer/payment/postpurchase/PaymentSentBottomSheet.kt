/*
 * Renders the content of the bottom sheet shown after a payment from a single PaymentSentState,
 * and hands every user action back through caller-supplied callbacks. Apart from an image painter
 * and a focus requester, it holds no state of its own, so any change appears only when the caller
 * passes in a new uiState. PaymentSentBottomSheet draws a header with the store image, loyalty
 * tag, paid text, split and tip chips, and the spare change banner, but only while
 * showBadReviewInput is false. It then always delegates the rating card to FeedbackStarsBox and
 * ends with a Close or Send button. FeedbackStarsBox picks its title and action chips from
 * feedbackBox.isReviewSet and isBadReview, and it switches to a comment field when
 * showBadReviewInput is true.
 */
package com.ralvivel.consumer.payment.postpurchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.chip.RegularActionChip
import com.ralvivel.consumer.composables.chip.RegularPrimaryActionChip
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.field.StandardTextFieldColors
import com.ralvivel.consumer.composables.icon.ArrowRightIcon
import com.ralvivel.consumer.composables.icon.SmallRocketIcon
import com.ralvivel.consumer.composables.ratingbar.RatingBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPlusTag
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTag
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTagColors

/**
 * Stateless entry point. Both closing buttons call onSendReview first and onCloseButtonClicked
 * second, so a caller that dismisses the sheet in onCloseButtonClicked still receives the review
 * before dismissal.
 */
@Composable
fun PaymentSentBottomSheet(
    uiState: PaymentSentState,
    onRateUpdate: (Int) -> Unit,
    onBadReviewCommentUpdate: (String) -> Unit,
    onOpenGoogle: () -> Unit,
    onLeaveBadReviewClicked: () -> Unit,
    onSendReview: (dontShowAnymore: Boolean) -> Unit,
    onSplitPaymentClicked: () -> Unit,
    onLeaveTipsClicked: (String) -> Unit,
    onCloseButtonClicked: () -> Unit,
    onSpareChangeBannerClicked: () -> Unit,
) {
    val context = LocalContext.current
    // storeImageFallback is used as the placeholder, the error image and the fallback. The circle
    // therefore shows that image while loading, when loading fails and when storeImageUrl is null.
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(uiState.storeImageUrl)
            .crossfade(true)
            .placeholder(uiState.storeImageFallback)
            .error(uiState.storeImageFallback)
            .fallback(uiState.storeImageFallback)
            .build()
    )
    // Captured here so that a tap anywhere on the sheet's empty area can drop focus from the
    // comment field in FeedbackStarsBox.
    val focusManager = LocalFocusManager.current
    StandardBottomSheetContent(
        modifier = Modifier
            .background(
                colorResource(id = R.color.surface_color_overlay)
            )
    ) {
        // The overlay background is repeated here and on the sheet container, so the column
        // matches the sheet behind it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.surface_color_overlay))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4)
                )
                .pointerInput(Unit) {
                    // Keyed on Unit, so the tap detector is installed once and keeps the
                    // focusManager captured at first composition. It only handles taps that the
                    // child chips and buttons do not consume.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole header is left out in comment mode, leaving the comment field near the
            // top. The rating card and the bottom button below this block are composed in both
            // modes.
            if (!uiState.showBadReviewInput) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape),
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                // A local copy lets the isNullOrEmpty check smart-cast points to a non-null String
                // for both tag calls. Null or "" shows no tag at all.
                val points = uiState.loyaltyPoints
                if (!points.isNullOrEmpty()) {
                    // The Plus tag gets the raw points and the multiplier, which is 0 when null.
                    // The regular tag prefixes the text itself, so "50" is shown as "+ 50".
                    if (uiState.ralvivelPlusEnabled) {
                        LoyaltyPlusTag(
                            loyaltyText = points,
                            percentage = uiState.ralvivelPlusMultiplier ?: 0
                        )
                    } else {
                        LoyaltyTag(
                            title = "+ $points",
                            loyaltyChipTypeEnum = LoyaltyTagColors.LoyaltyChipTypeEnum.ENABLED
                        )
                    }
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))

                // -1 marks a payment that is not an installment. For example, 2 fills bnpl_paid_in
                // through String.format with 2, while -1 fills payment_sent_v3 with the amount, or
                // with "" when amount is null.
                val text = if (uiState.bnplInstallmentNumber != -1)
                    String.format(
                        stringResource(id = R.string.bnpl_paid_in),
                        uiState.bnplInstallmentNumber
                    ) else stringResource(
                    id = R.string.payment_sent_v3,
                    uiState.amount ?: ""
                )

                // The test tag follows the same -1 check as the text, so automated tests can tell
                // which string was chosen.
                Text(
                    text = text,
                    modifier = Modifier.maestroTag(
                        if (uiState.bnplInstallmentNumber != -1) "bnpl_paid_in" else "payment_sent_v3"
                    ),
                    style = SatisTheme.typography.mosaicoTitleLg.copy(
                        color = colorResource(R.color.text_color_title)
                    )
                )

                // The two chips sit side by side in one row. The height-only spacers inside it
                // take no width and only give the row a minimum height.
                Row {
                    if (uiState.splitPaymentEnable) {
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                        RegularActionChip(
                            modifier = Modifier
                                .padding(
                                    horizontal = 0.dp,
                                    vertical = dimensionResource(id = R.dimen.spacing_2)
                                )
                                .maestroTag("payment_sent_actions_split_chip"),
                            text = stringResource(id = R.string.payment_sent_split_payment),
                            onClick = {
                                onSplitPaymentClicked()
                            },
                            colors = ChipDefaults.secondaryColors,
                            endIcon = { ArrowRightIcon() }
                        )
                    }
                    // This horizontal gap is added even when one or both chips are absent.
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_1)))
                    // An empty tipsStoreId hides the tip chip. A non-empty id is passed unchanged
                    // to onLeaveTipsClicked.
                    if (uiState.tipsStoreId.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                        RegularActionChip(
                            modifier = Modifier
                                .padding(
                                    horizontal = 0.dp,
                                    vertical = dimensionResource(id = R.dimen.spacing_2)
                                )
                                .maestroTag("payment_leave_tips_chip"),
                            text = stringResource(id = R.string.rating_leave_tip),
                            onClick = {
                                onLeaveTipsClicked(
                                    uiState.tipsStoreId
                                )
                            },
                            colors = ChipDefaults.secondaryColors,
                            endIcon = { ArrowRightIcon() }
                        )
                    }
                }

                // The whole banner row is one click target without a ripple. The text takes
                // weight(1f), so the arrow icon is pushed to the right edge.
                if (uiState.showSpareChangeBanner) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)))
                            .background(color = colorResource(id = R.color.feedback_color_info_bg))
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.spacing_3),
                                vertical = dimensionResource(id = R.dimen.spacing_2),
                            )
                            .clickableWithoutRipple { onSpareChangeBannerClicked() },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        SmallRocketIcon(
                            color = colorResource(id = R.color.icon_color_info)
                        )
                        // This gap separates the rocket icon from the text, and the text then
                        // fills the width left before the arrow.
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_4)))
                        Text(
                            text = stringResource(R.string.payment_review_spare_change_description),
                            style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                                color = colorResource(R.color.text_color_title),
                            ),
                            modifier = Modifier.weight(1f)
                        )
                        ArrowRightIcon(colorResource(R.color.icon_color_secondary))
                    }
                }
            }

            // From here on, everything is composed whether or not the header above was shown.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            FeedbackStarsBox(
                uiState = uiState,
                onRateUpdate = onRateUpdate,
                onBadReviewCommentUpdate = onBadReviewCommentUpdate,
                onOpenGoogle = onOpenGoogle,
                onLeaveBadReviewTapped = onLeaveBadReviewClicked
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // Close is shown unless the sheet is in comment mode with a non-empty comment;
            // otherwise Send is shown. Both pass isBadReview == false, which is true only for an
            // explicit false. A good review gives true, while a bad review or a null value (no
            // rating yet) gives false.
            if (!uiState.showBadReviewInput || uiState.feedbackBox.badReviewText.isNullOrEmpty()) {
                StandardTertiaryButton(
                    text = stringResource(id = R.string.generic_close),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_close"),
                    onClick = {
                        onSendReview(uiState.feedbackBox.isBadReview == false)
                        onCloseButtonClicked()
                    }
                )
            } else {
                // Send differs from Close only in its label and primary style; the two callbacks
                // run in the same order.
                StandardPrimaryButton(
                    text = stringResource(id = R.string.generic_send_esclamation_mark),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_send_esclamation_mark"),
                    onClick = {
                        onSendReview(uiState.feedbackBox.isBadReview == false)
                        onCloseButtonClicked()
                    }
                )
            }
        }
    }
}

/**
 * Rating card. The title is resolved first, but nothing is drawn at all when
 * isReviewForStoreAvailable is false.
 */
@Composable
private fun FeedbackStarsBox(
    uiState: PaymentSentState,
    onRateUpdate: (Int) -> Unit,
    onBadReviewCommentUpdate: (String) -> Unit,
    onOpenGoogle: () -> Unit,
    onLeaveBadReviewTapped: () -> Unit
) {
    // Remembered across recompositions so the same requester is attached to the comment field and
    // used by the LaunchedEffect below.
    val focusRequester = remember { FocusRequester() }
    // isBadReview is nullable and compared with ==, so a set review whose isBadReview is null
    // falls to the else branch. That branch shows the generic title formatted with storeName.
    val title = when {
        uiState.feedbackBox.isReviewSet && uiState.feedbackBox.isBadReview == false -> {
            stringResource(id = R.string.good_rating_box_title)
        }

        uiState.feedbackBox.isReviewSet && uiState.feedbackBox.isBadReview == true -> {
            stringResource(id = R.string.bad_rating_box_title)
        }

        else -> {
            stringResource(id = R.string.rate_your_experience_at_title, uiState.storeName)
        }
    }
    // Without this flag the sheet keeps only the header and the closing button.
    if (uiState.isReviewForStoreAvailable) {
        SatisCard(
            modifier = Modifier.fillMaxWidth(),
            containerColor = colorResource(id = R.color.surface_color_overlay),
            borderRadius = dimensionResource(id = R.dimen.border_radius_4)
        ) {
            // A minimum height of 140dp keeps the card from shrinking when the contents change
            // between states, and Center arrangement centres shorter contents within that height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        shape = RoundedCornerShape(
                            dimensionResource(id = R.dimen.border_radius_4)
                        ),
                    )
                    .defaultMinSize(minHeight = 140.dp)
                    .padding(dimensionResource(id = R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title and info line appear only outside comment mode. In comment mode the
                // info line is drawn below the field instead.
                if (!uiState.showBadReviewInput) {
                    Text(
                        text = title,
                        modifier = Modifier.maestroTag(
                            when {
                                // The tag branches repeat the title conditions, so each title
                                // string carries its own test tag.
                                uiState.feedbackBox.isReviewSet && uiState.feedbackBox.isBadReview == false -> {
                                    "good_rating_box_title"
                                }

                                uiState.feedbackBox.isReviewSet && uiState.feedbackBox.isBadReview == true -> {
                                    "bad_rating_box_title"
                                }

                                else -> {
                                    "rate_your_experience_at_title"
                                }
                            }
                        ),
                        style = SatisTheme.typography.mosaicoTitleXs.copy(
                            color = colorResource(R.color.text_color_title),
                        ),
                        textAlign = TextAlign.Center
                    )
                }

                // This spacer sits inside the condition, so no gap is left in comment mode.
                if (!uiState.showBadReviewInput) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                    Text(
                        text = stringResource(R.string.rating_box_info_v2),
                        modifier = Modifier.maestroTag("rating_box_info_v2"),
                        style = SatisTheme.typography.mosaicoBodyXs.copy(
                            color = colorResource(R.color.text_color_body),
                        ),
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                // Null stars show as 0. Changes are rounded with Math.round, so 3.5 becomes 4 and
                // 2.4 becomes 2 before onRateUpdate is called; the bar moves only when the caller
                // updates stars.
                RatingBar(
                    rating = uiState.feedbackBox.stars?.toFloat() ?: 0f,
                    spacing = dimensionResource(id = R.dimen.spacing_3),
                    onRatingChanged = { rating ->
                        onRateUpdate(Math.round(rating))
                    }
                )
                // The Google review chip needs all four conditions: a set rating, no comment mode,
                // a premium shop and an explicit good review. A null isBadReview hides it.
                if (uiState.feedbackBox.isReviewSet &&
                    !uiState.showBadReviewInput &&
                    uiState.isBusinessPremiumShop &&
                    uiState.feedbackBox.isBadReview == false
                ) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                    RegularPrimaryActionChip(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.spacing_4),
                                vertical = 0.dp
                            )
                            .maestroTag("review_on_google"),
                        text = stringResource(id = R.string.review_on_google),
                        onClick = onOpenGoogle,
                        endIcon = { ArrowRightIcon() },
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                }

                // The comment chip is shown for any shop once a bad rating is set. The field
                // itself appears only after the caller's state turns showBadReviewInput on.
                if (uiState.feedbackBox.isReviewSet && !uiState.showBadReviewInput && uiState.feedbackBox.isBadReview == true) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                    RegularPrimaryActionChip(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.spacing_4),
                                vertical = 0.dp
                            )
                            .maestroTag("pay_leave_comment"),
                        text = stringResource(id = R.string.pay_leave_comment),
                        onClick = onLeaveBadReviewTapped,
                        endIcon = { ArrowRightIcon() },
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                }

                if (uiState.showBadReviewInput) {
                    // A LaunchedEffect runs after the composition is applied, so the
                    // focusRequester modifier on the field below is already attached when focus is
                    // requested. Keyed on Unit, it fires once each time comment mode enters
                    // composition, not on each keystroke.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A Row with SpaceBetween holding a single title child; the title sits at
                        // the start.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(R.string.tell_us_more),
                                modifier = Modifier.maestroTag("tell_us_more"),
                                style = SatisTheme.typography.mosaicoTitleXxs.copy(
                                    color = colorResource(R.color.text_color_title)
                                )
                            )
                        }

                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))

                        // A null comment is shown as "". The field is controlled: edits go to
                        // onBadReviewCommentUpdate and appear only when the caller sets
                        // badReviewText. That same value also decides between Close and Send in
                        // the parent.
                        StandardTextField(
                            value = uiState.feedbackBox.badReviewText ?: "",
                            maxLines = 1,
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .maestroTag("rating_ralvivel_review_placeholder"),
                            onValueChange = onBadReviewCommentUpdate,
                            colors = StandardTextFieldColors.postPaymentColors(colorResource(R.color.bg_app_fields)),
                            label = stringResource(R.string.rating_ralvivel_review_placeholder),
                            focusedPlaceholder = stringResource(R.string.rating_ralvivel_review_placeholder),
                            maxCharLimit = 200
                        )

                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                    }

                }

                // In comment mode the info line moves below the field.
                if (uiState.showBadReviewInput) {
                    Text(
                        text = stringResource(R.string.rating_box_info_v2),
                        modifier = Modifier.maestroTag("rating_box_info_v2"),
                        style = SatisTheme.typography.mosaicoBodyXs.copy(
                            color = colorResource(R.color.text_color_body),
                        ),
                        textAlign = TextAlign.Center
                    )
                }
                // The disclaimer is built from an HTML string resource. The whole Text is one
                // click target that calls onOpenGoogle, and it appears only for premium shops in
                // comment mode.
                if (uiState.showBadReviewInput && uiState.isBusinessPremiumShop) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                    Text(
                        text = AnnotatedString.fromHtml(
                            htmlString = stringResource(R.string.rating_ralvivel_disclaimer_label_v2)
                        ),
                        style = SatisTheme.typography.mosaicoBodyXs.copy(
                            color = colorResource(R.color.text_color_body)
                        ),
                        modifier = Modifier
                            .clickableWithoutRipple {
                                onOpenGoogle()
                            }
                            .maestroTag("rating_ralvivel_disclaimer_label_v2"),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * The preview state uses comment mode, so the header values set here (loyalty points, split, tips,
 * banner) are not drawn. It shows the three-star card with the field, the info line and the
 * premium disclaimer.
 */
@Preview
@Composable
private fun PaymentSentBottomSheetPreview() {
    // The Box paints the bottom-sheet background behind the overlay-coloured content,
    // approximating how the sheet appears in the app.
    Box(
        modifier = Modifier.background(
            colorResource(
                id = R.color.bg_app_bottomsheet
            )
        ),
        contentAlignment = Alignment.TopStart
    ) {
        PaymentSentBottomSheet(
            uiState = PaymentSentState(
                bnplInstallmentNumber = -1,
                loyaltyPoints = "50",
                storeName = "Test Store name",
                isReviewForStoreAvailable = true,
                showBadReviewInput = true,
                feedbackBox = FeedbackBox(
                    stars = 3
                ),
                amount = "50$",
                isBusinessPremiumShop = true,
                splitPaymentEnable = true,
                tipsStoreId = "Test",
                showSpareChangeBanner = true,
            ),
            onRateUpdate = { },
            onLeaveBadReviewClicked = {},
            onBadReviewCommentUpdate = {},
            onOpenGoogle = {},
            onCloseButtonClicked = {},
            onSendReview = {},
            onSplitPaymentClicked = {},
            onLeaveTipsClicked = {},
            onSpareChangeBannerClicked = {},
        )
    }
}
