/*
 * Builds the navigation graph for creating a saving, mapping seven typed route classes to their
 * screens: four for regular savings and three for interest savings. Every screen gets the same
 * uiState and onUser callback, so all steps read one shared state and report user actions through
 * one channel. No screen is handed navController, so moving between steps is left to whoever holds
 * it. Every destination uses the same four sliding transitions for forward and back navigation.
 */
package com.ralvivel.consumer.savings.presentation.creation.navigation

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ralvivel.consumer.composables.slidingEnterTransition
import com.ralvivel.consumer.composables.slidingExitTransition
import com.ralvivel.consumer.composables.slidingPopEnterTransition
import com.ralvivel.consumer.composables.slidingPopExitTransition
import com.ralvivel.consumer.savings.presentation.creation.interest.InterestGoalScreen
import com.ralvivel.consumer.savings.presentation.creation.interest.InterestRecurringScreen
import com.ralvivel.consumer.savings.presentation.creation.interest.InterestSpareChangeScreen
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.savings.presentation.regular.MethodsScreen
import com.ralvivel.consumer.savings.presentation.regular.NameAndImageScreen
import com.ralvivel.consumer.savings.presentation.regular.RegularGoalScreen
import com.ralvivel.consumer.savings.presentation.regular.RegularRecurringScreen

/**
 * Returns the NavHost call directly. startDestination has to be one of the route types registered
 * below, because NavHost resolves it against this graph when the graph is built.
 * navigationBarsPadding is chained onto the caller's modifier, so the whole graph is inset from
 * the system navigation bar in this one place.
 */
@Composable
internal fun SavingCreationNavHost(
    uiState: SavingCreationState,
    onUser: (SavingCreationAction) -> Unit,
    navController: NavHostController,
    startDestination: SavingCreationDestination,
    modifier: Modifier = Modifier
) = NavHost(
    navController = navController,
    startDestination = startDestination,
    modifier = modifier.navigationBarsPadding()
) {
    // enterTransition and exitTransition run when navigating forward, and the pop variants run on
    // back navigation, so forward and backward slides can be tuned separately.
    composable<RegularSavingCreationDestination.NameAndImage>(
        enterTransition = {
            slidingEnterTransition()
        },
        exitTransition = {
            slidingExitTransition()
        },
        popEnterTransition = {
            slidingPopEnterTransition()
        },
        popExitTransition = {
            slidingPopExitTransition()
        }
    ) {
        // Each screen receives the whole SavingCreationState rather than a slice of it, so a field
        // added to the state reaches every step without changing this graph.
        NameAndImageScreen(
            uiState = uiState,
            onUser = onUser
        )
    }

    // RegularSavingCreationDestination.Goal and InterestSavingCreationDestination.Goal are
    // distinct types, so the two flows can reuse step names without colliding as routes in one
    // graph.
    composable<RegularSavingCreationDestination.Goal>(
        enterTransition = {
            slidingEnterTransition()
        },
        exitTransition = {
            slidingExitTransition()
        },
        popEnterTransition = {
            slidingPopEnterTransition()
        },
        popExitTransition = {
            slidingPopExitTransition()
        }
    ) {
        RegularGoalScreen(
            uiState = uiState,
            onUser = onUser
        )
    }

    composable<RegularSavingCreationDestination.Recurring>(
        enterTransition = {
            slidingEnterTransition()
        },
        exitTransition = {
            slidingExitTransition()
        },
        popEnterTransition = {
            slidingPopEnterTransition()
        },
        popExitTransition = {
            slidingPopExitTransition()
        }
    ) {
        RegularRecurringScreen(
            uiState = uiState,
            onUser = onUser
        )
    }

    // Methods is registered only for the regular flow; the interest routes below have no
    // counterpart for it.
    composable<RegularSavingCreationDestination.Methods>(
        enterTransition = {
            slidingEnterTransition()
        },
        exitTransition = {
            slidingExitTransition()
        },
        popEnterTransition = {
            slidingPopEnterTransition()
        },
        popExitTransition = {
            slidingPopExitTransition()
        }
    ) {
        MethodsScreen(
            uiState = uiState,
            onUser = onUser
        )
    }

    // The interest routes live in the same graph as the regular ones, so which flow opens is
    // decided by the startDestination the caller passes in.
    composable<InterestSavingCreationDestination.Goal>(
        enterTransition = {
            slidingEnterTransition()
        },
        exitTransition = {
            slidingExitTransition()
        },
        popEnterTransition = {
            slidingPopEnterTransition()
        },
        popExitTransition = {
            slidingPopExitTransition()
        }
    ) {
        InterestGoalScreen(
            uiState = uiState,
            onUser = onUser
        )
    }

    composable<InterestSavingCreationDestination.Recurring>(
        enterTransition = {
            slidingEnterTransition()
        },
        exitTransition = {
            slidingExitTransition()
        },
        popEnterTransition = {
            slidingPopEnterTransition()
        },
        popExitTransition = {
            slidingPopExitTransition()
        }
    ) {
        InterestRecurringScreen(
            uiState = uiState,
            onUser = onUser
        )
    }

    // SpareChange is registered only for the interest flow. It repeats the same transition lambdas
    // as every other entry, so changing the animation means editing all seven blocks or the shared
    // sliding functions.
    composable<InterestSavingCreationDestination.SpareChange>(
        enterTransition = {
            slidingEnterTransition()
        },
        exitTransition = {
            slidingExitTransition()
        },
        popEnterTransition = {
            slidingPopEnterTransition()
        },
        popExitTransition = {
            slidingPopExitTransition()
        }
    ) {
        InterestSpareChangeScreen(
            uiState = uiState,
            onUser = onUser
        )
    }
}
