/*
 * Shows the services list in a RecyclerView under a Compose top bar, driven by a ServicesViewModel
 * shared with the host activity. User input goes to the view model through onUser. Replies arrive
 * on two flows: events, handled by onEvent, which open the country picker or loyalty screen, and
 * state, handled by onState, which toggles the loader, list and empty view. A tap on a service is
 * routed by its computed status, then by type or id, to an activity or a dialog. The PagoPa
 * options dialog reports its choice back through a fragment result, which opens the scanner or the
 * payment list.
 */
package com.ralvivel.consumer.services.presentation.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.MainTopAppBar
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.services.PagoPaOptionsDestination
import com.ralvivel.consumer.services.PagoPaOptionsDialogFragment
import com.ralvivel.consumer.services.ServicesAdapter
import com.ralvivel.consumer.services.ServicesAnalytics
import com.ralvivel.consumer.services.databinding.FragmentMainServiceListBinding
import com.ralvivel.consumer.services.di.DaggerServicesComponent
import com.ralvivel.consumer.services.presentation.home.models.ServicesAction
import com.ralvivel.consumer.services.presentation.home.models.ServicesEvent
import com.ralvivel.consumer.services.presentation.home.models.ServicesState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.newpayment.giftchooser.CountryChangeListener
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListFragment
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton
import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.ui.getIntent
import java.util.UUID
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

internal class ServicesListFragment : BaseFragment(), CountryChangeListener {

  @Inject lateinit var analytics: ServicesAnalytics
  @Inject lateinit var junction: Junction
  @Inject lateinit var sessionVariables: SessionVariables

  /**
   * Inflated on first access in onCreateView and then reused for as long as this fragment instance
   * lives; NONE skips locking, so it must only be touched on the main thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentMainServiceListBinding.inflate(layoutInflater) }

  /**
   * Scoped to the activity, so the same instance and its state outlive this fragment's view and
   * are shared with other fragments of that activity.
   */
  private val viewModel: ServicesViewModel by activityViewModels {
    DefaultViewModelFactory(
      archExceptionHandler = ::archExceptionHandler,
      viewModelClass = ServicesViewModel::class.java,
    )
  }

  private val servicesAdapter: ServicesAdapter by lazy {
    ServicesAdapter(
      changeCountry = { viewModel.onUser(ServicesAction.ShowChangeCountry) },
      clickItem = ::clickItem,
      clickFavorite = ::clickFavorite,
    )
  }

  /**
   * Compose state read by the top bar for its divider; the scroll listener writes it, and each
   * change recomposes the bar.
   */
  val isScrolled = mutableStateOf(false)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fills the @Inject fields from the application's component; junction, analytics and
    // sessionVariables are used only after this runs.
    DaggerServicesComponent.factory()
      .create((context.applicationContext as App).appComponent)
      .inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Each chosen destination starts its activity with a fresh random SESSION_UID, so two picks
    // never share an id.
    setFragmentResultListener("PAGO_PA_OPTIONS_RESULT_KEY") { _, bundle ->
      val selectedOption = bundle.getSerializableSafe(
        name = "PAGO_PA_OPTIONS_DESTINATION_KEY",
        clazz = PagoPaOptionsDestination::class.java,
      )

      // A missing or unrecognised option falls to else and does nothing.
      when (selectedOption) {
        PagoPaOptionsDestination.NEW_PAYMENT -> {
          startActivity(
            junction.pagoPa.scanner.apply { putExtra("SESSION_UID", UUID.randomUUID().toString()) },
          )
        }
        PagoPaOptionsDestination.PAYMENT_HISTORY -> {
          startActivity(
            junction.pagoPa.list.apply { putExtra("SESSION_UID", UUID.randomUUID().toString()) },
          )
        }

        else -> Unit
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = with(binding) {
    topbar.apply {
      // Ties the composition's disposal to the view lifecycle, so it is torn down with the
      // fragment's view rather than the fragment.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        SatisTheme {
          val state by viewModel.uiState.collectAsStateWithLifecycle()

          // Null when showLoyaltyButton is false, so the bar gets no end button; while
          // loyaltyPoints is still empty, the button shows its loading state.
          val rightButton: @Composable (RowScope.() -> Unit)? = state.takeIf {
            it.showLoyaltyButton
          }?.let {
            {
              LoyaltyTopBarButton(
                text = it.loyaltyPoints,
                onClick = { viewModel.onUser(ServicesAction.LoyaltyTopBarButtonPressed) },
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4)),
                loading = it.loyaltyPoints.isEmpty(),
              )
            }
          }

          MainTopAppBar(
            title = stringResource(R.string.tab_services),
            endButton = rightButton,
            showDivider = isScrolled.value,
          )
        }
      }
    }
    servicesRecyclerView.initialize(currentLoader = sessionVariables.config.currentLoader.orEmpty())
    servicesRecyclerView.recyclerView.apply {
      adapter = servicesAdapter
      layoutManager = LinearLayoutManager(context)
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
          recyclerView: RecyclerView,
          dx: Int,
          dy: Int,
        ) {
          super.onScrolled(recyclerView, dx, dy)
          // The offset is measured from the top of the list, so scrolling back to 0 hides the
          // divider again, and any positive offset shows it.
          isScrolled.value = recyclerView.computeVerticalScrollOffset() > 0
        }
      })
      // Extra bottom padding lets the last row scroll clear of the bottom edge.
      updatePadding(bottom = resources.getDimensionPixelSize(R.dimen.spacing_20))
    }
    srlServices.setOnRefreshListener {
      // The swipe spinner is stopped at once; progress is shown instead by
      // servicesRecyclerView.loading when the view model emits LoadingServices.
      srlServices.isRefreshing = false
      viewModel.onUser(ServicesAction.Refresh)
    }
    root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Events are collected immediately, so one-shot navigation is not delayed, while state is
    // collected only while the lifecycle allows it.
    collectFlowImmediate(viewModel.events, ::onEvent)
    collectFlowWithLifecycle(viewModel.state, ::onState)

    // Only the top bar is padded by the status bar height; returning CONSUMED stops the insets
    // from reaching child views.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
      val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
      binding.topbar.updatePadding(top = statusBars.top)
      WindowInsetsCompat.CONSUMED
    }
  }

  internal fun onEvent(event: ServicesEvent) {
    when (event) {
      is ServicesEvent.ShowChangeCountry -> {
        // Registering this fragment as listener makes the picker call onCountryConfirm when a
        // country is chosen.
        ServicesCountryListFragment.show(
          fragmentManager = childFragmentManager,
          country = event.selectedCountry,
        ).addEventListener(this)
      }
      ServicesEvent.NavigateToLoyalty -> {
        startActivity(
          junction.loyalty.home.apply {
            putExtra("ORIGIN_PAGE", OriginPage.SERVICES)
          },
        )
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the view model can refresh and a pending PagoPa deeplink is checked
    // each time the screen returns.
    viewModel.onUser(ServicesAction.Resume)
    checkPagoPaDeeplink()
  }

  private fun checkPagoPaDeeplink() {
    activity?.intent?.let { intent ->
      if (intent.getBooleanExtra("PAGOPA_DIALOG", false)) {
        // Removing the extra before showing makes the dialog appear once per intent instead of on
        // every later resume.
        intent.removeExtra("PAGOPA_DIALOG")
        PagoPaOptionsDialogFragment.show(parentFragmentManager)
      }
    }
  }

  internal fun onState(state: ServicesState) {
    when (state) {
      ServicesState.LoadingServices -> {
        // The list is hidden while loading, and only SuccessServices makes it visible again.
        binding.servicesRecyclerView.recyclerView.setGone()
        binding.servicesRecyclerView.loading(true)
      }
      is ServicesState.ErrorSetServices -> {
        // Only stops the loader; if the list was hidden by a prior LoadingServices it stays
        // hidden.
        binding.servicesRecyclerView.loading(false)
      }
      is ServicesState.SuccessServices -> {
        binding.servicesRecyclerView.loading(false)
        binding.servicesRecyclerView.recyclerView.setVisible()
        servicesAdapter.submitList(state.data)
        // An empty result still shows the list container but switches on the empty view.
        binding.servicesRecyclerView.emptyView(state.data.isEmpty())
      }
      is ServicesState.ErrorAddOrRemoveFavourites -> {
        // A favourite toggle failure is only logged; the list shown is not changed here.
        Timber.e(state.error)
      }
    }
  }

  override fun onCountryConfirm(countryOptions: ServicesCountryListViewModel.CountryOptions) {
    // Called by the country picker; the new country is passed on as an action for the view model
    // to apply.
    viewModel.onUser(ServicesAction.SetCountry(countryOptions))
  }

  private fun clickItem(service: Service) {
    // Uses the computed status, not the raw field, so an unsupported service is never treated as
    // available.
    if (service.getCurrentStatus() == Service.Status.AVAILABLE) {
      analytics.serviceTapped(service.id)
      // Branches are tested top to bottom: the two gift card types go first, then the PagoPa and
      // postal slip ids, and anything else opens the service's own intent.
      when {
        service.type == Service.Type.AMAZON_GIFT_CARD -> {
          startActivity(
            junction.giftCards.amazon.apply {
              putExtra("CURRENT_COUNTRY", service.country)
            },
          )
        }
        service.type == Service.Type.GIFT_CARDS -> {
          startActivity(
            junction.giftCards.home.apply {
              putExtra("CURRENT_COUNTRY", service.country)
            },
          )
        }
        service.id == "PAGO_PA__IT" -> {
          PagoPaOptionsDialogFragment.show(parentFragmentManager)
        }
        service.id == "POSTAL_SLIP__IT" -> {
          startActivity(junction.postalSlips.home)
        }
        else -> {
          startActivity(service.getIntent(requireContext()))
        }
      }
      // After any launch the service is marked as opened and its row is refreshed in the adapter.
      viewModel.onUser(ServicesAction.MarkAsOpen(service = service, state = true))
      servicesAdapter.updateService(service)
    } else {
      // A supported service whose raw status is UNAVAILABLE keeps that status, matches neither
      // branch and so gets no dialog.
      when (service.getCurrentStatus()) {
        Service.Status.TEMPORARY_UNAVAILABLE -> {
          showItemDialog(
            service = service,
            dialogMessage = getString(R.string.generic_unavailable_long),
            buttonText = "none",
          )
        }
        Service.Status.DEPRECATED -> {
          showItemDialog(
            service = service,
            dialogMessage = getString(R.string.generic_unsupported_long),
            buttonText = "update",
          )
        }
        else -> Unit
      }
    }
  }

  private fun showItemDialog(
    service: Service,
    dialogMessage: String,
    buttonText: String = "contact_us",
  ) {
    // The title comes from getMessage, so it is set only for deprecated services and is null for
    // temporarily unavailable ones.
    ErrorDialogFragment.newInstance(
      message = dialogMessage,
      defaultAction = buttonText,
      title = service.getMessage(),
    ).show(childFragmentManager, "ERROR")
  }

  private fun clickFavorite(service: Service) {
    // The analytics event is chosen from the favourite flag before the toggle, so a current
    // favourite logs a removal.
    if (service.favorite) {
      analytics.servicePreferredRemove()
    } else {
      analytics.servicePreferredAdd()
    }
    viewModel.onUser(ServicesAction.ToggleFavourite(service))
  }

  // Unsupported services are always treated as deprecated
  private fun Service.getCurrentStatus(): Service.Status? {
    // Example: status TEMPORARY_UNAVAILABLE and supported gives TEMPORARY_UNAVAILABLE; any other
    // status while supported gives AVAILABLE; any status while unsupported gives DEPRECATED.
    return when {
      (status == Service.Status.TEMPORARY_UNAVAILABLE || status == Service.Status.UNAVAILABLE) && isSupported -> status
      isSupported -> Service.Status.AVAILABLE
      else -> Service.Status.DEPRECATED
    }
  }

  fun Service.getMessage(): String? {
    // Gives the update-needed text only for deprecated services and null otherwise.
    return if (getCurrentStatus() == Service.Status.DEPRECATED) {
      getString(R.string.generic_update_needed)
    } else {
      null
    }
  }
}
