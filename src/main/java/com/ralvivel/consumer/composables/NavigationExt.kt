package com.ralvivel.consumer.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KType

/**
 * Animated composable with a sliding transition from the right side.
 *
 * @receiver NavGraphBuilder is automatically provided in the lambda
 * @param typeMap type map
 * @param deepLinks deep link list
 * @param content composable
 */
inline fun <reified T : Any> NavGraphBuilder.slidingComposable(
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit),
) = composable<T>(
    enterTransition = { slidingEnterTransition() },
    exitTransition = { slidingExitTransition() },
    popEnterTransition = { slidingPopEnterTransition() },
    popExitTransition = { slidingPopExitTransition() },
    typeMap = typeMap,
    deepLinks = deepLinks,
    content = content,
)

/**
 * Enter transition with a sliding transition from the right side.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slidingEnterTransition(): EnterTransition {
    // Start slides the new screen in from the end edge; Start and End follow layout direction, so
    // they mirror in right-to-left layouts.
    return slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(NavigationDefaults.TRANSITION_DEFAULT_DURATION_MILLIS),
    ) + fadeIn(
        animationSpec = tween(NavigationDefaults.TRANSITION_DEFAULT_DURATION_MILLIS),
    )
}

/**
 * Exit transition with a sliding transition from the left side.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slidingExitTransition(): ExitTransition {
    // Uses the same direction as the enter transition, so the old screen leaves toward the start
    // edge as the new one arrives.
    return slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(NavigationDefaults.TRANSITION_DEFAULT_DURATION_MILLIS),
    ) + fadeOut(
        animationSpec = tween(NavigationDefaults.TRANSITION_DEFAULT_DURATION_MILLIS),
    )
}

/**
 * (Reverse) Pop enter transition with a sliding transition from the left side.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slidingPopEnterTransition(): EnterTransition {
    // End reverses the forward motion for back navigation, bringing the revealed screen in from
    // the start edge.
    return slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(NavigationDefaults.TRANSITION_DEFAULT_DURATION_MILLIS),
    ) + fadeIn(
        animationSpec = tween(NavigationDefaults.TRANSITION_DEFAULT_DURATION_MILLIS),
    )
}

/**
 * (Reverse) Pop exit transition with a sliding transition from the right side.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slidingPopExitTransition(): ExitTransition {
    // The popped screen leaves toward the end edge, retracing its forward entry.
    return slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(NavigationDefaults.TRANSITION_DEFAULT_DURATION_MILLIS),
    ) + fadeOut(
        animationSpec = tween(NavigationDefaults.TRANSITION_DEFAULT_DURATION_MILLIS),
    )
}
