/*
 * Shows the detail screen for one store, passes user actions to StoresDetailViewModel through
 * onUser, and draws what comes back. Two streams drive the UI. One-shot events (navigation,
 * sharing, dialogs, loyalty updates) go to onEvent. State updates go to onState: InitUi fills in
 * the name, image, address, map and click handlers, and DataLoaded reveals the optional sections
 * one after another. A MapUtils instance is created first in onCreate and receives every lifecycle
 * callback, so the embedded map follows the activity. Loyalty details are drawn by
 * setLoyaltyConfiguration from both DataLoaded and SetLoyaltyInfo, and a successful loyalty
 * sign-up asks the view model for the multiplier again.
 */
package com.ralvivel.consumer.stores.detail

import android.animation.LayoutTransition
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.MapUtils
import com.ralvivel.commons.social.openFacebookPage
import com.ralvivel.commons.social.openGooglePage
import com.ralvivel.commons.social.openInstagramPage
import com.ralvivel.commons.social.openLinkedinPage
import com.ralvivel.commons.social.openTripAdvisor
import com.ralvivel.commons.social.openTwitterPage
import com.ralvivel.commons.social.openWebPage
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.models.Category
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.store.StoreSocialDto
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.StoreAnalytics
import com.ralvivel.consumer.stores.databinding.ActivityStoreDetailBinding
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactFragment
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.customer.appdata.active.formattedAddress
import com.ralvivel.customer.appdata.active.getLat
import com.ralvivel.customer.appdata.active.getLon
import com.ralvivel.customer.appdata.active.payText
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.setting.UpdateDialogFragment
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import javax.inject.Inject

class StoreDetailActivity : BaseActivity(false) {

  /**
   * The injected fields are only assigned by the Dagger component call in onCreate, so nothing may
   * read them before that call.
   */
  @Inject
  lateinit var storePaymentNavigator: StorePaymentNavigator

  @Inject
  lateinit var storeAnalytics: StoreAnalytics

  @Inject
  lateinit var loyaltyAnalytics: LoyaltyAnalytics

  /**
   * The binding is inflated on first access, which is setContentView in onCreate. The NONE mode
   * skips synchronisation, which holds because the binding is only touched on the main thread.
   */
  private val binding: ActivityStoreDetailBinding by lazy(mode = LazyThreadSafetyMode.NONE) { ActivityStoreDetailBinding.inflate(layoutInflater) }

  /**
   * The viewModels delegate creates the view model on first access and keeps it across
   * configuration changes. The factory receives archExceptionHandler and the view model class.
   */
  private val viewModel: StoresDetailViewModel by viewModels {
    DefaultViewModelFactory(::archExceptionHandler, StoresDetailViewModel::class.java)
  }

  /**
   * Assigned at the very start of onCreate, before any lifecycle override or InitUi state can use
   * it.
   */
  private lateinit var mapView: MapUtils

  /**
   * Each adapter's click callback leads back into this activity. A campaign click opens a FAQ
   * page, a template click becomes an OpenTemplate action, and a social item click goes to
   * openPage.
   */
  private val campaignsAdapter: CampaignsAdapter by lazy { CampaignsAdapter { cashbackPercentageClicked() } }
  private val actionTemplateAdapter: ActionTemplateAdapter by lazy { ActionTemplateAdapter { openTemplate(it) } }
  private val socialsAdapter: SocialAdapter by lazy { SocialAdapter { openPage(it) } }

  /**
   * One LayoutTransition instance is shared by the five containers set in setupUI, so their
   * visibility changes animate.
   */
  private val transition: LayoutTransition by lazy { LayoutTransition() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mapView = MapUtils(this)

    // Requires the application object to be an App. Otherwise the cast throws before injection
    // happens.
    DaggerStoresComponent.factory().create((applicationContext as App).appComponent).inject(this)

    setContentView(binding.root)

    setupInsets()
    setupUI()

    // Animates only the containers themselves and not their ancestors when children appear or
    // disappear.
    transition.setAnimateParentHierarchy(false)

    // Both collectors are registered before Init is sent, so the handlers exist before Init
    // produces any event or state.
    collectFlowImmediate(viewModel.events, ::onEvent)
    collectFlowWithLifecycle(viewModel.state, ::onState)

    viewModel.onUser(StoreDetailAction.Init)
  }

  private fun setupInsets() {
    val root = binding.root
    // Pads the app bar by the status-bar height and the content by the navigation-bar height.
    // Returning CONSUMED stops the insets from reaching child views.
    ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
      val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
      binding.appbar.updatePadding(top = insets.top)
      binding.content.updatePadding(bottom = insets.bottom)
      WindowInsetsCompat.CONSUMED
    }
  }

  private fun setupUI() = with(binding) {
    // finishAfterTransition lets a shared-element transition play in reverse when this screen
    // closes.
    toolbar.setNavigationOnClickListener { finishAfterTransition() }
    // Returns true only for the share item, to mark it handled. Every other menu item falls
    // through as unhandled.
    toolbar.setOnMenuItemClickListener { item ->
      if (item.itemId == com.ralvivel.consumer.stores.R.id.action_share) {
        viewModel.onUser(StoreDetailAction.Share)
        true
      } else false
    }

    topContainer.layoutTransition = transition
    campaignContainer.layoutTransition = transition
    benefitContainer.layoutTransition = transition
    mealVoucherContainer.layoutTransition = transition
    loyaltyContainer.layoutTransition = transition

    socialRecyclerView.adapter = socialsAdapter
    recyclerView.adapter = campaignsAdapter
    actionTemplateRecyclerView.adapter = actionTemplateAdapter

    loyaltyProgramDisclaimerGeneric.text = getString(R.string.loyalty_program_disclaimer_generic).fromHtml()
    // The throttled click logs the discovery analytics event before it opens the bottom sheet.
    loyaltyProgramDisclaimerGeneric.setOnClickListenerThrottle {
      loyaltyAnalytics.discoverLoyaltyClicked(Origin.SHOP_DETAIL_PAGE)
      showDiscoverLoyaltyBottomSheet()
    }
  }

  private fun showDiscoverLoyaltyBottomSheet() {
    // Two callbacks are passed: one runs after a successful sign-up, and the other opens the
    // loyalty info sheet, which reports a sign-up the same way.
    junction.loyalty.showDiscoverBottomSheet(
      supportFragmentManager,
      { onLoyaltySignUpSucceeded() },
      { showLoyaltyInfoBottomSheetFragment() },
      Origin.SHOP_DETAIL_PAGE,
    )
  }
  private fun showLoyaltyInfoBottomSheetFragment() {
    junction.loyalty.showInfoBottomSheetFragment(supportFragmentManager, {
      onLoyaltySignUpSucceeded()
    })
  }
  private fun onLoyaltySignUpSucceeded() {
    showToast(
      getString(R.string.loyalty_welcome_notification_title),
      getString(R.string.loyalty_welcome_notification_message),
    )
    // After the welcome toast, the view model is asked for the loyalty multiplier again, so the
    // loyalty section can be redrawn for the new membership.
    viewModel.onUser(StoreDetailAction.GetLoyaltyMultiplier)
  }

  override fun onResume() {
    super.onResume()
    // The map is resumed after super.onResume, and it is paused, saved, destroyed or trimmed
    // before the matching super call, which mirrors the activity's own order.
    mapView.onResume()
  }

  override fun onPause() {
    mapView.onPause()
    super.onPause()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    mapView.onSaveInstanceState(outState)
    super.onSaveInstanceState(outState)
  }

  override fun onDestroy() {
    mapView.onDestroy()
    super.onDestroy()
  }

  override fun onLowMemory() {
    mapView.onLowMemory()
    super.onLowMemory()
  }

  private fun onEvent(event: StoreDetailsEvent) {
    when (event) {
      StoreDetailsEvent.UpdateDialog -> UpdateDialogFragment().show(supportFragmentManager, "UPDATE")
      is StoreDetailsEvent.GoToScan -> navToHome(event.store, RootDestination.QR_CODE)
      is StoreDetailsEvent.GoToScanOffline -> navToHome(event.store, RootDestination.HOTP)
      is StoreDetailsEvent.GoToPayInStore -> {
        // The payment screen shows the store's single-line address as its description. A null
        // address becomes an empty string.
        event.paymentInfo.data.description = event.store.formatAddressCitySingleLine(this) ?: ""

        // The distance is copied only when the payload is a StoreEntity. Any other payload type is
        // left unchanged.
        event.paymentInfo.data.dataObject
          ?.let { it as? StoreEntity }
          ?.also { it.currentDistanceToStore = event.store.distance }

        // Pairs the store image with the transition name "transition_image", so the payment screen
        // can animate the same image in.
        val bundle = ActivityOptionsCompat
          .makeSceneTransitionAnimation(this, *listOf(Pair<View, String>(binding.image, "transition_image")).toTypedArray())
          .toBundle()

        startActivity(storePaymentNavigator.getPaymentIntent(event.paymentInfo), bundle)
      }
      is StoreDetailsEvent.ShareStore -> {
        // Sends the share URL as plain text through the system chooser, with no chooser title.
        startActivity(Intent().apply {
          action = Intent.ACTION_SEND
          putExtra(Intent.EXTRA_TEXT, event.urlToShare)
          type = "text/plain"
        }.let { sendIntent -> Intent.createChooser(sendIntent, null) })
      }
      is StoreDetailsEvent.OpenContacts -> {
        getAnalytics().fireEvent("shop_contact")
        StoreDetailContactFragment.show(supportFragmentManager, event.storeId)
      }
      is StoreDetailsEvent.OpenStoreMap -> {
        getAnalytics().fireEvent("store_map_expand")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.uri)))
      }
      is StoreDetailsEvent.PayStoreDetailContact -> {
        StoreDetailContactFragment.show(supportFragmentManager, event.storeId, event.template)
      }

      is StoreDetailsEvent.EditDescription -> {
        getAnalytics().fireEvent("store_report_a_problem")

        // Opens the contact form in suggest-change mode. The view model's message is used as the
        // header, and the suggestion array comes from resources.
        startActivity(
          ContactUsActivity.newIntent(
            this,
            "SUGGEST_CHANGE",
            messageHint = getString(R.string.pay_shop_suggest_edit),
            messageHeader = event.message,
            suggestions = resources.getStringArray(R.array.contact_us_suggestion_from_store).toCollection(ArrayList()),
          ),
        )
      }
      is StoreDetailsEvent.SetLoyaltyInfo -> {
        setLoyaltyConfiguration(event.loyaltyInfo)
      }
    }
  }

  private fun onState(state: StoreDetailState) {
    when (state) {
      is StoreDetailState.InitUi -> {
        // InitUi sets up the static parts of the screen and all click handlers. DataLoaded later
        // fills in the sections that depend on loaded data.
        binding.name.text = state.storeItem.name
        binding.image.loadImage(
          state.storeItem.imageUrl,
          R.drawable.ic_store_front_48,
          true,
        )
        binding.sendMoney.show(state.isPayVisible)

        binding.address.text = state.storeItem.formattedAddress(this)
        // The map is centred on the store's coordinates. A tap on the map and a tap on the marker
        // both lead to openMap, and returning true marks the marker click as handled.
        mapView.getMapView(null, MapUtils.getStorePosition(state.storeItem.getLat(), state.storeItem.getLon())) { map, _ ->
          map.setOnMapClickListener { openMap() }
          map.setOnMarkerClickListener {
            openMap()
            true
          }
        }

        // Clearing the container first means a repeated InitUi leaves exactly one map view in it
        // instead of adding another.
        binding.mapContainer.removeAllViews()
        binding.mapContainer.addView(mapView.getMap())

        binding.storeDetailExpandMap.setOnClickListenerThrottle { openMap() }
        binding.sendMoney.text = state.storeItem.payText(this)
        binding.sendMoney.setOnClickListenerThrottle { viewModel.onUser(StoreDetailAction.SendMoney) }
        binding.payStoreContactLabel.setOnClickListenerThrottle { viewModel.onUser(StoreDetailAction.OpenContacts) }
        binding.payShopDetailProblem.setOnClickListener { viewModel.onUser(StoreDetailAction.EditDescription) }
      }
      is StoreDetailState.DataLoaded -> {
        // Worked example of the delays: if the info container and the actions, social, campaigns,
        // benefits and terms sections are all shown, they appear at 50, 100, 150, 200 and 250 ms.
        // Without the info container, the same sections appear at 0, 50, 100, 150 and 200 ms.
        val infoContainerVisible = state.categoriesTags.isNotEmpty() || state.showContact
        // Visible sections are revealed one after another, 50 ms apart
        var delay = if (infoContainerVisible) 50L else 0L

        binding.infoContainer.show(infoContainerVisible)

        binding.categories.text = state.categoriesTags
        binding.categories.show(state.categoriesTags.isNotNullOrEmpty())
        binding.payStoreContactLabel.show(state.showContact)

        setLoyaltyConfiguration(state.loyaltyInfo)

        // The delay is read when postDelayed is called, so each section keeps its own slot. Hidden
        // sections are gone at once and do not consume a slot.
        if (state.showActionTemplate) {
          Handler(Looper.getMainLooper()).postDelayed({
            binding.actionContainer.setVisible()
            actionTemplateAdapter.submitList(state.actionTemplateList)
          }, delay)
          delay += 50
        } else binding.actionContainer.setGone()

        if (state.showSocial) {
          Handler(Looper.getMainLooper()).postDelayed({
            binding.socialContainer.setVisible()
            socialsAdapter.submitList(state.socialList)
          }, delay)
          delay += 50
        } else binding.socialContainer.setGone()

        if (state.showCampaigns) {
          Handler(Looper.getMainLooper()).postDelayed({
            binding.campaignContainer.setVisible()
            campaignsAdapter.submitList(state.campaigns)
          }, delay)
          delay += 50
        } else binding.campaignContainer.setGone()

        // The benefit block, including the BNPL row, is drawn only when at least one of the four
        // meal-voucher or fringe flags is true.
        if (state.showMV || state.showFringe || state.showMVSuggestion || state.showFringeSuggestion) {
          Handler(Looper.getMainLooper()).postDelayed({
            setBenefitContainerView(binding, state.showMVSuggestion, state.showFringeSuggestion, state.showMV, state.showFringe, state.showBnpl)
          }, delay)
          delay += 50
        }

        // The terms section is the last step, so the delay is not increased after it.
        if (state.showTermsAndCondition) Handler(Looper.getMainLooper()).postDelayed({ binding.payCashbackTermsAndConditions.show(true) }, delay)
        else binding.payCashbackTermsAndConditions.show(false)
      }
    }
  }

  private fun openPage(item: StoreSocialDto) {
    getAnalytics().fireEvent("shop_social_link")

    // Matching is exact and case-sensitive. An unknown name opens nothing, but the analytics event
    // above has already fired.
    when (item.name) {
      "INSTAGRAM" -> openInstagramPage(this, item.value)
      "TRIPADVISOR" -> openTripAdvisor(this, item.value)
      "TWITTER" -> openTwitterPage(this, item.value)
      "FACEBOOK" -> openFacebookPage(this, item.value)
      "WEBSITE" -> openWebPage(this, item.value)
      "LINKEDIN" -> openLinkedinPage(this, item.value)
      "GOOGLE" -> openGooglePage(this, item.value)
    }
  }

  /**
   * The learn-more blocks run after the acceptance blocks. If hasMV and isMVLearnMore are both
   * true, the learn-more text and click action replace the acceptance ones, and the same holds for
   * fringe. Containers are only ever made visible here, never hidden.
   */
  private fun setBenefitContainerView(
    binding: ActivityStoreDetailBinding,
    isMVLearnMore: Boolean,
    isFringeLearnMore: Boolean,
    hasMV: Boolean,
    hasFringe: Boolean,
    hasBnpl: Boolean,
  ) {
    binding.storeDetailWidgetWelfareTitle1.text = getString(R.string.meal_vouchers_title)
    binding.storeDetailWidgetWelfareTitle2.text = getString(R.string.context_menu_welfarefringe_title)

    if (hasBnpl) {
      binding.bnplContainer.setVisible()
      binding.storeDetailBnplCta.setOnClickListener {
        startActivity(junction.bnpl.home.apply { putExtra("home_origin", "shop_detail") })
      }
    }

    if (hasMV) {
      binding.mealVoucherContainer.setVisible()
      binding.storeDetailWidgetWelfareDescription1.text = getString(R.string.store_detail_widget_meal_vouchers_acceptance_message)
      binding.storeDetailWidgetGoToBenefits1.text = getString(R.string.store_detail_widget_go_to_meal_vouchers)
      binding.storeDetailWidgetGoToBenefits1.setOnClickListener {
        startActivity(junction.mealVouchers.home)
      }
    }

    if (hasFringe) {
      binding.benefitContainer.setVisible()
      binding.storeDetailWidgetWelfareDescription2.text = getString(R.string.store_detail_widget_welfare_fringe_acceptance_message)
      binding.storeDetailWidgetGoToBenefits2.text = getString(R.string.store_detail_widget_go_to_benefits)
      binding.storeDetailWidgetGoToBenefits2.setOnClickListener {
        startActivity(junction.benefits.home)
      }
    }

    if (isMVLearnMore) {
      binding.mealVoucherContainer.setVisible()
      binding.storeDetailWidgetWelfareDescription1.text = getString(R.string.store_detail_widget_meal_vouchers_suggest_company_message)
      binding.storeDetailWidgetGoToBenefits1.text = getString(R.string.generic_learn_more)
      // Whether a suggestion URL exists is checked once, at render time, and the result is passed
      // to the learn-more screen as the SHOW_SUGGESTION_BUTTON extra.
      val learnMoreUrlAvailable = !sessionVariables.config.mealVouchers?.suggestCompanyUrl.isNullOrEmpty()
      binding.storeDetailWidgetGoToBenefits1.setOnClickListener {
        storeAnalytics.mealVouchersLearnMore()

        startActivity(junction.mealVouchers.learnMore.apply {
          putExtra("SHOW_SUGGESTION_BUTTON", learnMoreUrlAvailable)
        })
      }
    }

    if (isFringeLearnMore) {
      binding.benefitContainer.setVisible()
      binding.storeDetailWidgetWelfareDescription2.text = getString(R.string.store_detail_widget_welfare_fringe_suggest_company_message)
      binding.storeDetailWidgetGoToBenefits2.text = getString(R.string.generic_learn_more)
      val learnMoreUrlAvailable = !sessionVariables.config.fringeBenefit?.suggestCompanyUrl.isNullOrEmpty()
      binding.storeDetailWidgetGoToBenefits2.setOnClickListener {
        storeAnalytics.benefitsLearnMore()

        startActivity(junction.benefits.learnMore.apply {
          putExtra("SHOW_SUGGESTION_BUTTON", learnMoreUrlAvailable)
        })
      }
    }
  }

  private fun openTemplate(category: Category) = viewModel.onUser(StoreDetailAction.OpenTemplate(category))

  private fun openMap() = viewModel.onUser(StoreDetailAction.OpenStoreMap)

  /**
   * Opens the FAQ detail screen for one fixed entry id, whichever campaign was tapped.
   */
  private fun cashbackPercentageClicked() {
    startActivity(
      junction.faqRouter.detail.putExtra("UID", 12163005749789L),
    )
  }

  /**
   * A null multiplier, or one of 100 or less, gives an empty chip text, and that sends the when to
   * its else branch. multiplierValue uses integer division, so 250 gives 2 and 199 gives 1; that
   * number selects the plural form and fills it.
   */
  private fun setLoyaltyConfiguration(loyaltyInfo: LoyaltyInfo) = with(binding) {
    val multiplier = loyaltyInfo.loyaltyMultiplier
    val loyaltyMultiplierString =
      multiplier
        ?.takeIf { it > 100L }
        ?.let { Money(it).toStringWithoutCurrency() + "x" }
        .orEmpty()

    val multiplierValue = loyaltyInfo.loyaltyMultiplier?.let { (it / 100).toInt() } ?: 0

    when {
      // The enabled-user check comes first, so a user flagged both enabled and eligible gets the
      // subscribed chip, text and background, with the generic disclaimer hidden.
      loyaltyInfo.showLoyaltyEnabledUser && loyaltyMultiplierString.isNotEmpty() -> {
        loyaltyChip.text = loyaltyMultiplierString
        loyaltyChip.isEnabled = true
        loyaltyChip.setVisible()
        loyaltyDescription.text = resources.getQuantityString(R.plurals.loyalty_store_detail_subscribed_text, multiplierValue, multiplierValue)
        loyaltyContainer.background = ContextCompat.getDrawable(
          this@StoreDetailActivity,
          R.drawable.bg_loyalty_info_detail_store_subscribed,
        )
        loyaltyContainer.setVisible()
        loyaltyProgramDisclaimerGeneric.setGone()
      }

      // Eligible users get a disabled chip, the unsubscribed text and background, and the
      // disclaimer that opens the discovery sheet.
      loyaltyInfo.showLoyaltyEligibleUser && loyaltyMultiplierString.isNotEmpty() -> {
        loyaltyChip.text = loyaltyMultiplierString
        loyaltyChip.isEnabled = false
        loyaltyChip.setVisible()
        loyaltyDescription.text = resources.getQuantityString(R.plurals.loyalty_store_detail_unsubscribed_text, multiplierValue, multiplierValue)
        loyaltyProgramDisclaimerGeneric.setVisible()
        loyaltyContainer.background = ContextCompat.getDrawable(
          this@StoreDetailActivity,
          R.drawable.bg_loyalty_info_detail_store_unsubscribed,
        )
        loyaltyContainer.setVisible()
      }

      else -> {
        // This branch does not change the disclaimer's visibility. It keeps whatever an earlier
        // call set.
        loyaltyChip.setGone()
        loyaltyContainer.setGone()
      }
    }
  }

  private fun navToHome(store: Store, destination: RootDestination) {
    // Passes the store and the target tab to the main root screen. setFlags replaces any flags the
    // intent already had with CLEAR_TOP, and then NO_ANIMATION is added.
    startActivity(
      junction.main.root
        .apply {
          putExtra("ARG_STORE", store)
          putExtra("ARG_DESTINATION", destination)
        }
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
    )
    // This detail screen closes after the navigation starts, so back does not return to it.
    finish()
  }
}
