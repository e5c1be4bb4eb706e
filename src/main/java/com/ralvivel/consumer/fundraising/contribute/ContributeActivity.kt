/*
 * Hosts the screen for contributing to a fund. It renders the view model's ContributeState,
 * forwards user input as ContributeAction values, and turns a ContributeEvent.Contribute into a
 * launch of the payment screen. The screen is drawn only once the state carries a fund. Pulls,
 * switch toggles and the contribute button all go to viewModel.onUser, and the answers come back
 * either as new state or as events. A successful payment closes this activity with RESULT_OK,
 * first opening the fund's detail screen when the activity came from a deep link.
 */
package com.ralvivel.consumer.fundraising.contribute

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.rememberBWColorFilter
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.SmallCameraIconButton
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.fundraising.composables.FundRaisedProgress
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * Activity whose view model is built lazily by ArchViewModelFactory, with archExceptionHandler as
 * its error handler; UI state is collected in setContent rather than in registerStateCollector.
 */
class ContributeActivity : BaseActivity() {
	internal val viewModel: ContributeViewModel by viewModels {
		ArchViewModelFactory(
			application,
			this,
			::archExceptionHandler,
			ContributeViewModel::class.java
		)
	}
	/**
	 * Lazy, so the intent is read on first use rather than during construction, when the activity
	 * has no intent yet; a missing intent or a missing extra yields false.
	 */
	private val fromDeeplink by lazy { intent?.getBooleanExtra("FROM_DEEPLINK", false) ?: false }
	/**
	 * Used only to tell the detail screen which fund to show after a deep-link payment; it is
	 * empty when the extra is absent.
	 */
	private val fundId by lazy { intent?.getStringExtra("FUND_ID").orEmpty() }

	/**
	 * Registered as a property initializer so it exists before the activity starts, as the result
	 * API requires. Any result other than RESULT_OK is ignored, and the user stays on this screen.
	 */
	internal val payActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
		StartActivityForResult()
	) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			// Only for deep-link entries is the fund detail screen started before this activity
			// finishes, so the user lands on that fund's details.
			if (fromDeeplink) startActivity(
				junction.fundraising.detail.apply {
					putExtra("FUND_ID", fundId)
				}
			)

			// A caller that started this activity for a result receives RESULT_OK after a
			// successful payment.
			setResult(Activity.RESULT_OK)
			finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection runs before the events collection below, which is the first access to the
		// lazily created viewModel.
		DaggerFundComponent.factory().create((applicationContext as App).appComponent).inject(this)
		// Only ContributeEvent.Contribute is handled. Its payment info goes to the payment screen
		// through payActivityResult, so the outcome returns to the callback above.
		collectFlowImmediate(viewModel.events) { event ->
			when (event) {
				is ContributeEvent.Contribute -> payActivityResult.launch(
					junction.fundraising.payment.apply {
						// The cast throws at runtime unless paymentInfo implements Serializable.
						putExtra("PAYMENT_INFO", event.paymentInfo as Serializable)
						putExtra("IS_CONTRIBUTOR", true)
					}
				)
			}
		}
		setContent {
			val state by viewModel.uiState.collectAsStateWithLifecycle()

			SatisTheme {
				// Until the state holds a fund nothing is drawn, not even the pull-refresh
				// indicator.
				state.fund?.let {
					ContributeScreen(
						fund = it,
						contributeState = state
					)
				}
			}
		}
	}

	@OptIn(ExperimentalMaterialApi::class)
	@Composable
	private fun ContributeScreen(fund: UiFund, contributeState: ContributeState) {
		// The indicator follows isRefreshing from the view model, so it keeps spinning after a
		// Refresh until the view model clears that flag.
		val pullRefreshState = rememberPullRefreshState(
			refreshing = contributeState.isRefreshing,
			onRefresh = { viewModel.onUser(ContributeAction.Refresh) }
		)

		// pullRefresh wraps verticalScroll, so it receives the downward pull that the scroll
		// cannot consume when it is already at the top.
		ConstraintLayout(
			modifier = Modifier
				.fillMaxSize()
				.navigationBarsPadding()
				.pullRefresh(pullRefreshState)
				.verticalScroll(rememberScrollState())
		) {
			// The parts stack by constraints: the header at the top, the switches under it and the
			// footer under the switches. The indicator is pinned to the top centre, over the
			// header.
			val (header, switches, footer, indicator) = createRefs()

			// The header's camera button is wired to finish, so tapping it closes this activity
			// without setting a result.
			ContributeHeader(
				fund = fund,
				cameraAction = ::finish,
				modifier = Modifier
					.constrainAs(header) {
						top.linkTo(parent.top)
						start.linkTo(parent.start)
						end.linkTo(parent.end)
					}
			)

			// The privacy switches of this contribution, below the header.
			Column(
				modifier = Modifier.constrainAs(switches) {
					top.linkTo(header.bottom)
					start.linkTo(parent.start)
					end.linkTo(parent.end)
				}
			) {
				Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
				// The switch is controlled: it shows hideChecked from the state and only sends the
				// new value to the view model, so it flips only when the state changes.
				TextWithSwitch(
					text = stringResource(id = R.string.group_collections_privacy_hide_amount_title),
					checked = contributeState.hideChecked,
					onCheckedChange = { viewModel.onUser(ContributeAction.HideAmount(it)) },
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
					description = stringResource(id = R.string.group_collections_privacy_hide_amount_description),
				)
				Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
				SatisDivider()
				Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
				// Follows the same controlled pattern as the switch above, using anonymousChecked
				// and StayAnonymous.
				TextWithSwitch(
					text = stringResource(id = R.string.group_collections_privacy_stay_anonymous_title),
					checked = contributeState.anonymousChecked,
					onCheckedChange = { viewModel.onUser(ContributeAction.StayAnonymous(it)) },
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
					description = stringResource(id = R.string.group_collections_privacy_stay_anonymous_description),
				)
				Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
				SatisDivider()
			}

			// The contribute button and its disclaimer, below the switches.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.constrainAs(footer) {
						top.linkTo(switches.bottom)
						start.linkTo(parent.start)
						end.linkTo(parent.end)
					},
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
				// Clicking sends Contribute; payment opens only if the view model answers with a
				// ContributeEvent.Contribute.
				StandardPrimaryButton(
					text = stringResource(id = R.string.group_collections_contribute_button),
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
						.maestroTag("group_collections_contribute_button"),
					onClick = { viewModel.onUser(ContributeAction.Contribute) },
				)
				Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
				Text(
					text = stringResource(id = R.string.group_collections_contributor_details_disclaimer),
					style = SatisTheme.typography.labelSmall,
					modifier = Modifier
						.padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
						.maestroTag("group_collections_contributor_details_disclaimer"),
					textAlign = TextAlign.Center
				)
				Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
			}

			// Placed last so it is drawn above the header image.
			PullRefreshIndicator(
				refreshing = contributeState.isRefreshing,
				state = pullRefreshState,
				contentColor = SatisTheme.colorScheme.primary,
				modifier = Modifier
					.constrainAs(indicator) {
						top.linkTo(parent.top)
						centerHorizontallyTo(parent)
					}
			)
		}
	}

	@Composable
	private fun ContributeHeader(fund: UiFund, cameraAction: () -> Unit, modifier: Modifier = Modifier) {
		// Starts as null and is passed as the progress color below. onLoading sets it to the
		// paragraph color, onError to the primary color, and onSuccess picks one from the image's
		// brightness.
		var textColor by remember { mutableStateOf<Color?>(null) }

		val context = LocalContext.current
		val scope = rememberCoroutineScope()
		val blackAndWhiteColorMatrix = rememberBWColorFilter()

		val copyParagraphColor = colorResource(R.color.txt_copy_paragraph)
		val primaryColor = colorResource(R.color.primary)
		Column(
			modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// The image, gradient, title and camera button share one Box, so each later child
			// draws over the earlier ones. Archived funds get the black-and-white filter on either
			// image branch.
			Box {
				// In previews the remote image is not loaded, so the placeholder is drawn directly
				// and textColor stays null.
				if (LocalInspectionMode.current) {
					Image(
						painter = painterResource(id = com.ralvivel.consumer.fundraising.R.drawable.img_fund_placeholder),
						contentDescription = null,
						modifier = Modifier
							.fillMaxWidth()
							.height(dimensionResource(id = com.ralvivel.consumer.fundraising.R.dimen.fund_item_header_contributor_height)),
						contentScale = ContentScale.Crop,
						colorFilter = if (fund.archived) blackAndWhiteColorMatrix else null
					)
				} else {
					// allowHardware(false) keeps the decoded bitmap in software memory so
					// onSuccess can scale it and read its pixels; hardware bitmaps do not allow
					// pixel access.
					AsyncImage(
						model =
						ImageRequest
							.Builder(LocalContext.current)
							.data(fund.imageUrl)
							.allowHardware(false)
							.crossfade(true)
							.build(),
						contentDescription = null,
						modifier = Modifier
							.fillMaxWidth()
							.height(dimensionResource(id = com.ralvivel.consumer.fundraising.R.dimen.fund_item_header_contributor_height)),
						placeholder = painterResource(com.ralvivel.consumer.fundraising.R.drawable.img_fund_placeholder),
						error = painterResource(com.ralvivel.consumer.fundraising.R.drawable.img_fund_placeholder),
						fallback = painterResource(com.ralvivel.consumer.fundraising.R.drawable.img_fund_placeholder),
						onLoading = {
							textColor = copyParagraphColor
						},
						onSuccess = { success ->
							scope.launch {
								// Runs in the remembered composition scope. The result only
								// changes textColor, which recomposes the progress row.
								val paragraphColor = Color(ContextCompat.getColor(context, R.color.txt_copy_paragraph))
								// Only a BitmapDrawable can be sampled; any other drawable falls
								// back to the paragraph color.
								when (val drawable = success.result.drawable) {
									is BitmapDrawable -> {
										// a 1x1 scaled copy holds the average color of the image
										val imageColor = Color(
											Bitmap.createScaledBitmap(drawable.bitmap, 1, 1, true).getPixel(0, 0)
										)
										val imageColorLuminance = imageColor.luminance()
										when {
											// Bright averages, such as luminance 0.85 from a
											// mostly white photo, get the paragraph color.
											// Averages under 0.2, such as a dark night scene, get
											// white. Anything in between, such as 0.5, gets the
											// primary color.
											imageColorLuminance > 0.7f -> {
												textColor =
													paragraphColor
											}

											imageColorLuminance < 0.2f -> {
												textColor =
													Color.White
											}

											else -> {
												textColor = primaryColor
											}
										}
									}

									else -> textColor = paragraphColor
								}
							}
						},
						onError = {
							textColor = primaryColor
						},
						contentScale = ContentScale.Crop,
						colorFilter = if (fund.archived) blackAndWhiteColorMatrix else null
					)
				}

				// Matches the image height and fades from transparent at the top to 35% black at
				// the bottom, darkening the area where the title sits.
				Box(
					modifier = Modifier
						.background(
							brush = Brush.verticalGradient(
								colorStops = arrayOf(
									0f to Color.Transparent,
									1f to Color.Black.copy(alpha = 0.35f)
								)
							)
						)
						.fillMaxWidth()
						.height(dimensionResource(id = com.ralvivel.consumer.fundraising.R.dimen.fund_item_header_contributor_height))
				)

				// Aligned to the bottom start over the gradient, with a shadow offset 3 px
				// downward for contrast on light images.
				Text(
					fund.title,
					Modifier
						.padding(dimensionResource(R.dimen.spacing_4))
						.align(Alignment.BottomStart),
					style = SatisTheme.typography.headlineMedium.copy(
						color = colorResource(R.color.txt_action_primary),
						shadow = Shadow(
							color = Color.Black.copy(alpha = 0.3f),
							offset = Offset(0f, 3f),
							blurRadius = 1f
						)
					)
				)

				// The outer layout pads only for the navigation bar, so the header image reaches
				// under the status bar; statusBarsPadding keeps the button below the status bar.
				val cameraModifier = Modifier
					.statusBarsPadding()
					.padding(dimensionResource(R.dimen.spacing_4))
					.align(Alignment.TopEnd)
				SmallCameraIconButton(
					icon = {
						Icon(
							painter = painterResource(R.drawable.ic_camera_24),
							contentDescription = null
						)
					},
					modifier = cameraModifier,
					onClick = { cameraAction() }
				)
			}
			Column(
				modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_3))
			) {
				Text(
					text = stringResource(R.string.fundraising_intro_deposit_description),
					modifier = Modifier
						.padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
						.maestroTag("fundraising_intro_deposit_description"),
					style = SatisTheme.typography.bodyMedium.copy(
						color = colorResource(R.color.txt_copy_title),
						fontWeight = FontWeight.Medium
					)
				)
				// The progress row sits inside this branch, so a fund with an empty description
				// shows neither the description nor the progress, even when it has an amount.
				if (fund.description.isNotEmpty()) {
					Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
					Text(
						text = fund.description,
						modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
						style = SatisTheme.typography.bodySmall
					)
					Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
					// Progress needs a raised amount. Goal details are shown only when a goal
					// exists and is more than zero.
					if (fund.amount != null) {
						SatisDivider()
						Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
						FundRaisedProgress(
							progress = fund.targetProgress,
							amount = fund.amount.toStringWithDecimalsIfAny(),
							amountTotal = fund.goalText,
							modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
							color = textColor,
							showDetails = fund.goal?.isMoreThanZero() == true
						)
					}
				}
			}
			SatisDivider()
		}

	}

	/**
	 * Runs in inspection mode, so the header shows the placeholder image; ContributeState()
	 * supplies the default state, and the fund gives a goal, an amount and a progress of 0.3.
	 */
	@Preview(showBackground = true)
	@Composable
	private fun ContributeScreenPreview() {
		SatisTheme {
			Box(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
				ContributeScreen(
					UiFund(
						description = "Description Description Description Description Description Description Description Description Description Description",
						title = "This is a Title",
						goal = Money(10000L, "EUR"),
						amount = Money(300L, "EUR"),
						goalText = "100 €",
						targetProgress = .3f
					),
					ContributeState()
				)
			}
		}
	}

	// the ui state is collected in setContent
	override suspend fun registerStateCollector() {}
}
