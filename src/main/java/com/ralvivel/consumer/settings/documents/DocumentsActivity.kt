/*
 * Shows the settings documents section as a Compose screen whose content is a navigation graph. On
 * creation it injects dependencies through the settings Dagger component, then picks the graph's
 * start destination from a string extra on the launching intent. The top bar title follows the
 * current back stack entry, and its back button pops inside the graph until the root, where it
 * closes the activity. The nav host gets the scaffold padding and a callback that starts another
 * activity for transparency.
 */
package com.ralvivel.consumer.settings.documents

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.documents.navigation.DocumentsDestination
import com.ralvivel.consumer.settings.documents.navigation.DocumentsNavHost
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class DocumentsActivity : BaseActivity(true) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the settings component from the application's App component and injects this
        // activity; the cast throws ClassCastException if the application object is not an App.
        DaggerSettingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // A missing extra or any unlisted string falls back to DocumentList;
        // "AVERAGE_INVEST_DESTINATION", for example, opens InvestBalance as the graph root, so the
        // back button then finishes the activity at once.
        val startDestination: DocumentsDestination = when (intent.getStringExtra("ARG_START_DESTINATION")) {
            "AVERAGE_BALANCE_DESTINATION" -> DocumentsDestination.AverageBalance
            "AVERAGE_INVEST_DESTINATION" -> DocumentsDestination.InvestBalance
            else -> DocumentsDestination.DocumentList
        }
        setContent {
            SatisTheme {
                val navController: NavHostController = rememberNavController()
                // Read as state so the title below recomposes after each navigation; before the
                // first entry exists the route is null, which gives the default title.
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val currentDestination = navBackStackEntry?.destination
                    ?.route

                // Matching works only when the route string equals the destination class's
                // qualified name; any other route, DocumentList included, shows the general
                // documents title.
                val title = when (currentDestination) {
                    DocumentsDestination.AverageBalance::class.qualifiedName -> stringResource(id = R.string.settings_document_average_annual_balance)
                    DocumentsDestination.InvestBalance::class.qualifiedName -> stringResource(id = R.string.settings_document_invest_balance)
                    else -> stringResource(id = R.string.plans_documents_title)
                }
                // The inner padding covers the top bar plus the status bar insets and is passed to
                // the nav host, so graph content starts below both.
                Scaffold(
                    topBar = {
                        StandardTopAppBar(
                            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                            title = title,
                            containerColor = Color.Transparent,
                            navigationIcon = {
                                MediumTertiaryIconButton(
                                    {
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                            contentDescription = null
                                        )
                                    },
                                    onClick = {
                                        // Go back inside the nav graph, or leave the screen when at its root
                                        if (navController.previousBackStackEntry != null) {
                                            navController.popBackStack()
                                        } else {
                                            finish()
                                        }
                                    }
                                )
                            }
                        )
                    },
                    containerColor = colorResource(id = R.color.surface_color_base),
                    contentWindowInsets = WindowInsets.statusBars
                ) { padding ->
                    DocumentsNavHost(
                        modifier = Modifier.padding(padding),
                        navController,
                        startDestination,
                        onTransparencyClicked = {
                            startActivity(junction.settings.transparency)
                        }
                    )
                }
            }
        }
    }
}
