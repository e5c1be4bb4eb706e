/*
 * Shows the user's recurring top-ups as a paged list, driven by AllRecurringViewModel. UI events
 * from the toolbar, the empty-state button, swipe-to-refresh and the adapter callbacks become
 * AllRecurringAction values sent through viewModel.onUser. registerStateCollector maps each
 * AllRecurringState it receives back onto view visibility and adapter contents. Adding and editing
 * both go through one activity-result launcher, whose OK result shows a toast and starts a
 * refresh.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.handleRecurringPaymentResult
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.mobiletopups.R
import com.ralvivel.consumer.mobiletopups.databinding.ActivityRecurringListBinding
import com.ralvivel.consumer.mobiletopups.recurring.home.receipt.RecurringReceiptFragment
import com.ralvivel.consumer.resources.R.string as RString

internal class AllRecurringActivity :
  BaseActivity(true) {

  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityRecurringListBinding.inflate(layoutInflater)
  }

  private val viewModel: AllRecurringViewModel by viewModels {
    ArchViewModelFactory(application, this, ::archExceptionHandler, AllRecurringViewModel::class.java)
  }

  /**
   * Lazy, so the callbacks capture the launcher and view model only on first use from onCreate;
   * the add callback launches the same new-recurring intent as the toolbar's add action and the
   * empty-state button.
   */
  private val recurringAdapter: RecurringAdapter by lazy {
    RecurringAdapter(
      context = this,
      add = {
        newRecurringTopUpLauncher.launch(junction.mobileTopUps.newRecurringLink)
      },
      budget = { startActivity(junction.budget.home) },
      click = {
        it.topUp?.let { item ->
          RecurringReceiptFragment.show(supportFragmentManager, item, viewModel)
        }
      },
      loadMore = ::loadMoreTransactions,
      loaderType = sessionVariables.config.currentLoader.orEmpty()
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setupScreenInsets()
    // Runs on every create, including recreation, with the intent that started this screen.
    handleRecurringPaymentResult(this, intent)

    binding.toolbar.apply {
      setNavigationOnClickListener { finish() }
      setOnMenuItemClickListener {
        if (it.itemId == R.id.action_add) {
          newRecurringTopUpLauncher.launch(junction.mobileTopUps.newRecurringLink)
          true
        } else if (it.itemId == R.id.action_info) {
          startActivity(
            junction.faqRouter.detail.putExtra("UID", 14112186682397L)
          )
          true
        } else false
      }
    }

    binding.recurringTopupsEmptyNewButtonTitle.setOnClickListenerThrottle {
      newRecurringTopUpLauncher.launch(junction.mobileTopUps.newRecurringLink)
    }

    // Launched once per onCreate; the refresh request waits until the activity is resumed.
    lifecycleScope.launchWhenResumed {
      viewModel.onUser(AllRecurringAction.Refresh())
    }

    binding.rvRecurring.adapter = recurringAdapter
    // A pull while the adapter is already loading sends no request, and the spinner is cleared at
    // once so it does not stay shown with nothing behind it.
    binding.swipe.setOnRefreshListener {
      if (!recurringAdapter.isLoading)
        viewModel.onUser(AllRecurringAction.Refresh(true))
      else
        binding.swipe.isRefreshing = false
    }
  }

  private fun setupScreenInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
      val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

      binding.appbar.updatePadding(top = insets.top)
      binding.rvRecurring.updatePadding(bottom = insets.bottom)
      // CONSUMED stops the insets from reaching child views, so only the app bar and list pad for
      // the system bars.
      WindowInsetsCompat.CONSUMED
    }
  }

  override suspend fun registerStateCollector() {
    // Each state decides which of the loader, list, error and empty views are visible; Update and
    // LoadMore both replace the adapter items with state.topUps and copy hasMore, which the
    // adapter uses for paging.
    viewModel.state.collect { state ->
      when (state) {
        is AllRecurringState.Update -> {
          binding.recurringLoader.hide()
          binding.rvRecurring.setVisible()
          binding.clError.setGone()
          binding.clEmpty.setGone()
          recurringAdapter.setItems(state.topUps)
          recurringAdapter.hasMore = state.hasMore
        }

        AllRecurringState.Empty -> {
          binding.swipe.isRefreshing = false
          binding.recurringLoader.hide()
          // Loader removal is posted to the list's queue, so it runs later on the main thread,
          // after the work already queued for the list.
          binding.rvRecurring.post { recurringAdapter.removeLoader() }
          binding.rvRecurring.setGone()
          binding.clError.setGone()
          binding.clEmpty.setVisible()
        }

        is AllRecurringState.Error -> {
          binding.swipe.isRefreshing = false
          binding.recurringLoader.hide()
          binding.rvRecurring.post { recurringAdapter.removeLoader() }
          binding.rvRecurring.setGone()
          binding.clError.setVisible()
        }

        AllRecurringState.Loading -> {
          binding.swipe.isRefreshing = false
          binding.recurringLoader.show()
        }

        is AllRecurringState.LoadMore -> {
          binding.rvRecurring.post { recurringAdapter.removeLoader() }
          recurringAdapter.setItems(state.topUps)
          recurringAdapter.hasMore = state.hasMore
        }

        is AllRecurringState.Edit -> {
          // Editing reuses the add launcher, passing the selected item and the IS_FROM_HOME flag,
          // so a successful edit also shows the save toast and refreshes.
          newRecurringTopUpLauncher.launch(
            junction.mobileTopUps.newRecurringLink.apply {
              putExtra("IS_FROM_HOME", true)
              putExtra("TOPUP_RECURRING_ITEM", state.topUp)
            }
          )
        }

        // These states need no handling on this screen.
        AllRecurringState.Info,
        AllRecurringState.Add -> Unit
      }
    }
  }

  /**
   * Registered in a property initializer, so registration happens during construction, before the
   * activity reaches STARTED, as the Activity Result API requires.
   */
  private val newRecurringTopUpLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // Any other result code, including a cancelled screen, leaves the list unchanged.
      if (it.resultCode == Activity.RESULT_OK) {
        showToast(
          title = getString(RString.consumer_recurring_create_success_notification_title),
          description = getString(RString.recurring_phone_top_up_save_success_message)
        )

        lifecycleScope.launchWhenResumed {
          viewModel.onUser(AllRecurringAction.Refresh(true))
        }
      }
    }

  /**
   * Shows the footer loader through the list's queue, then asks for the next page; the LoadMore,
   * Empty or Error state that follows removes the loader again.
   */
  private fun loadMoreTransactions() {
    binding.rvRecurring.post {
      recurringAdapter.showLoader()
    }
    viewModel.onUser(AllRecurringAction.LoadMore)
  }
}
