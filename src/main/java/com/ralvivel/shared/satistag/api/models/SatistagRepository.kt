/*
 * Declares suspend operations for reading, checking, creating, reactivating and searching
 * satistags, and for reading and updating discoverability preferences, mostly keyed by user id.
 * One non-suspend check decides whether satistag appears during registration.
 */
package com.ralvivel.shared.satistag.api.models

interface SatistagRepository {

	suspend fun getUserSatistag(uid: String): SatistagData
	suspend fun getSuggestions(uid: String): List<String>
	suspend fun checkSatistag(uid: String, satistag: String): SatistagAvailability
	suspend fun createSatistag(uid: String, satistag: String): UserProfile
	suspend fun activateOldSatistag(oldTag: String, uid: String): Satistag
	suspend fun searchSatistag(satistag: String, uid: String): SatistagSearchData
	suspend fun getSatistagPreferences(uid: String): SatistagPreferences
	suspend fun updateSatistagPreferences(uid: String, preferences: Boolean): SatistagPreferences
	fun shouldShowInRegistration(
		isFeatureActive: Boolean,
		isRegistrationActive: Boolean,
		requiredActions: List<String>,
	): Boolean

}
