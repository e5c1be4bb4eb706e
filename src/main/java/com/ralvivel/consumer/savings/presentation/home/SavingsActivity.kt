/*
 * Hosts the savings home screen in Compose, with dependencies injected through a Dagger component
 * built from the application's component. On first creation, intent flags can open regular-saving
 * creation or the products intent. Every screen it launches returns through one result launcher,
 * which refreshes the view model unless the child was cancelled.
 */
package com.ralvivel.consumer.savings.presentation.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.models.dto.savings.SavingPlanScheduledRule
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.home.model.SavingsAction
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class SavingsActivity : BaseActivity(true) {

    private val viewModel: SavingsViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            SavingsViewModel::class.java
        )
    }

    /**
     * Registered as a property so registration happens before the activity starts. Any result code
     * other than RESULT_CANCELED, including custom codes, triggers a refresh.
     */
    private val refreshOnReturnLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != RESULT_CANCELED) {
                viewModel.onUser(SavingsAction.Refresh)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before anything reads injected members; the cast fails if the
        // application is not App.
        DaggerSavingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        val showProduct = intent.getBooleanExtra("SHOW_PRODUCTS", false)
        val createRegularSaving = intent.getBooleanExtra("CREATE_REGULAR_SAVING", false)

        // The null check stops a recreated activity from launching again; creation wins when both
        // flags are set.
        if (savedInstanceState == null && createRegularSaving) {
            navigateToRegularCreation()
        } else if (savedInstanceState == null && showProduct) {
            refreshOnReturnLauncher.launch(junction.savings.products)
        }

        setContent {
            SatisTheme {
                SavingsScreen(
                    true,
                    junction,
                    ::archExceptionHandler
                )
            }
        }
    }

    /**
     * setIntent is not called, so later reads of intent still see the original extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.onUser(SavingsAction.Refresh)
    }

    private fun navigateToRegularCreation() {
        // A missing goal becomes 0, while a missing name or rules stays null and is passed on as
        // is.
        val goal = intent.getLongExtra("SAVING_GOAL", 0)
        val name = intent.getStringExtra("SAVING_NAME")
        val rules: SavingPlanScheduledRule? =
            intent.getSerializableSafe("PLAN_RULES", SavingPlanScheduledRule::class.java)

        junction.savings.creation.apply {
            putExtra("SAVING_NAME", name)
            putExtra("SAVING_GOAL", goal)
            putExtra("CREATE_REGULAR_SAVING", true)
            putExtra("PLAN_RULES", rules)
            // The product type is always LIQUIDITY_PLAN, whatever the caller sent.
            putExtra("PRODUCT_TYPE", "LIQUIDITY_PLAN")
        }.also { intent ->
            refreshOnReturnLauncher.launch(intent)
        }
    }
}
