/*
 * Launches the loyalty section loads concurrently and suspends until all finish; supervisorScope
 * keeps one child's failure from cancelling its siblings.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

internal suspend fun LoyaltyEnabledUserViewModel.loadAllSections(
	forceRefresh: Boolean,
) = supervisorScope {
	val profileJob = async { loadProfile(forceRefresh) }
	val pointsJob = async { loadPoints(forceRefresh) }
	val servicesJob = async { loadServices() }
	val loyaltyBarJob = async { loadLoyaltyBar(forceRefresh) }
	val movementsJob = async { loadMovements() }

	// Bonuses start only once the profile has been loaded.
	profileJob.await()
	// Started only after profileJob completes, while the other four loads keep running.
	val bonusesJob = async { loadBonuses(forceRefresh) }

	awaitAll(
		pointsJob,
		servicesJob,
		loyaltyBarJob,
		movementsJob,
		bonusesJob,
	)
}
