/*
 * Answers underage questions from the profile currently held in the profile repository, with its
 * three dependencies injected through the application component as soon as the object is built.
 * The guardian's member list is filtered down to signed, enabled underages. That list is narrowed
 * again for recurring top-up prompts, using the per-underage set and skipped flags kept in the
 * active local data source and the current session's request list. The recurring top-up flag lives
 * in session variables, so separate instances share it.
 */
package com.ralvivel.customer.underage

import android.content.Context

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.stores.PermissionEnum
import com.ralvivel.consumer.models.stores.StorePermissions
import com.ralvivel.consumer.models.underage.UnderageConsumer
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile

import javax.inject.Inject

class UnderageUtils(context: Context) {

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    /**
     * Injection must run here because every getter below dereferences the lateinit fields; the
     * application context has to be an App, or this cast throws.
     */
    init {
        (context.applicationContext as App).appComponent.inject(this)
    }

    /**
     * Read on every access, so each getter sees the latest profile state; it is null while no
     * profile is loaded.
     */
    private val profile get() = profileRepository.profileState.value
    val isUnderage get() = profile?.isEnabledUnderage == true

    val signedUnderages: List<Profile.Member>?
        get() = with(profile) {
            // Gives null rather than an empty list when the profile, guardian or underage list is
            // missing.
            val underages = this?.guardian?.underages ?: return null
            return underages.filter {
               // A member passes only if the guardian accepted the relationship, a guardian T&C
               // sign date exists and its status is ENABLED.
               it.relationshipStatus == Profile.UnderageRelationshipStatus.GUARDIAN_ACCEPTED &&
                it.guardianTncSignDate != null &&
                it.underageStatus != Profile.UnderageStatus.ADULT && it.underageStatus == Profile.UnderageStatus.ENABLED
            }
        }

    val underageListForRecurring: List<UnderageConsumer>?
        get() = signedUnderages?.filter {
            // Drops underages the guardian already set or skipped recurring for, and those absent
            // from this session's requests; a null from signedUnderages stays null.
            !activeLocalDataSource.guardianHasSetRecurringForThis(it.consumerUnderageId) &&
                    !activeLocalDataSource.guardianHasSkippedRecurringForThis(it.consumerUnderageId) &&
                    isInCurrentSession(it.consumerUnderageId)
        }?.map { UnderageConsumer(it.consumerUnderageId, it.name, it.surname, it.phoneNumber, it.profilePictures) }

    /**
     * Backed by the session flag for guardians with multiple minors.
     **/
    var shouldShowRecurringTopUp: Boolean = false
        get() = sessionVariables.guardianWithMultipleMinors
        set(value) {
           field = value
           // The getter reads only the session variable, so this write is what later reads
           // observe.
           sessionVariables.guardianWithMultipleMinors = value
        }

    /**
     * True only for an underage-enabled profile and a store whose underage permission is anything
     * but ALLOW.
     */
    fun isStoreForbiddenForUnderage(storePermissions: StorePermissions) =
                profile?.isEnabledUnderage == true && storePermissions.underage != PermissionEnum.ALLOW

    private fun isUnderageDisabled(underageId: String?): Boolean {
        if (underageId == null) return false
        // An id missing from the guardian's list yields a null status, so it counts as not
        // disabled.
        val status = profile?.guardian?.underages?.firstOrNull { it.consumerUnderageId == underageId }?.underageStatus
        return status == Profile.UnderageStatus.DISABLED
    }

    /**
     * Keeps requests that have an underage consumer unless that consumer is DISABLED; unknown ids
     * are kept.
     */
    fun filterByActiveUnderage(underageList: List<UnderageRequests>) =
        underageList.filter { it.underageConsumer != null && !isUnderageDisabled(it.underageConsumer?.consumerId) }

    /**
     * Checks whether the underage appears in the current session's underage requests.
     */
    private fun isInCurrentSession(underageId: String?): Boolean =
        sessionVariables.profile.currentSessionUnderageList
            .map { it.underageConsumer?.consumerId }.contains(underageId)
}
