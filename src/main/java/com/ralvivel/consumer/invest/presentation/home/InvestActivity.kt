/*
 * Hosts the invest flow. On creation it injects its dependencies through a Dagger component built
 * from the application's component, then sets Compose content whose navigation host starts at the
 * destination chosen by the view model.
 */
package com.ralvivel.consumer.invest.presentation.home

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.navigation.InvestNavHost
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

internal class InvestActivity : BaseActivity() {
    /**
     * Created lazily by a factory that routes errors to archExceptionHandler; the shown code first
     * reads it inside setContent.
     */
    private val viewModel: InvestViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, InvestViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the application object is App, and injection runs before setContent
        // builds the content.
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                val navController = rememberNavController()
                // refreshProfile reports RESULT_OK to the caller and closes this activity.
                InvestNavHost(
                    navController = navController,
                    onArchError = ::archExceptionHandler,
                    startDestination = viewModel.startDestination,
                    modifier = Modifier.fillMaxSize(),
                    refreshProfile = {
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                    junction = junction,
                )
            }
        }
    }
}
