package com.ralvivel.customer.appdata.active

import android.content.Context
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.ContactDetail
import com.ralvivel.consumer.models.ContactRequest
import com.ralvivel.consumer.models.ContactResponse
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.communication.CommunicationPreferences
import com.ralvivel.consumer.models.dto.events.AppEventsRequestDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.consumer.models.dto.profile.ProfileLanguageRequestDto
import com.ralvivel.consumer.models.dto.reviews.StoreReviewRequestDto
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.io.IOException
import javax.inject.Singleton

// Implements the active repository's calls for cash back, group collections, HOTP keys, country,
// licenses, language, contacts and reviews.
@Singleton
class ActiveRepositoryImpl(
    private val context: Context,
    private val api: ActiveApiService,
    private val preferences: PreferencesDataSource,
    private val sessionVariables: SessionVariables,
) : ActiveRepository {

    override suspend fun enabledCashBack() = api.enabledCashBack()
    override suspend fun disabledCashBack() = api.disabledCashBack()
    override suspend fun updateCommunicationPreferences(preferences: CommunicationPreferences) = api.updateCommunicationPreferences(
        profileUid = getProfileUidOrThrow(),
        preferences = preferences,
    )

    override suspend fun getGroupCollections(
        role: GroupCollectionRole,
        archived: Boolean?,
        startingAfter: String?,
        endingBefore: String?,
        limit: Int?,
    ) = api.getGroupCollections(
        groupCollectionRole = role,
        isArchived = archived,
        startingAfter = startingAfter,
        endingBefore = endingBefore,
        limit = limit,
    )

    override suspend fun getTransactionInGroupCollection(
        transactionId: String,
        startingAfter: String?,
        endingBefore: String?,
        limit: Int?,
    ) = api.getTransactionInGroupCollection(
        groupCollectionId = transactionId,
        profileUid = getProfileUidOrThrow(),
        startingAfter = startingAfter,
        endingBefore = endingBefore,
        limit = limit,
    )

    override suspend fun getGroupCollection(groupCollectionId: String) = api.getGroupCollection(groupCollectionId)

    override suspend fun sendAppEvent(event: String) = api.postAppEvents(AppEventsRequestDto(event))
    override suspend fun getHOTPKeys(): HOTPKeys {
        val response = api.postHOTPKeys(
            profileUid = getProfileUidOrThrow(),
        )
        // A missing id or cron becomes an empty string, while a missing secret leaves hotpKey
        // null.
        return HOTPKeys(
            hotpId = response.id ?: "",
            hotpKey = response.secret?.base64ToByteArray(),
            serialCron = response.matchIntervalCron ?: "",
        )
    }

    override suspend fun createGroupCollection(fund: GroupCollectionDto) = api.createGroupCollection(
        dto = fund,
    )

    override suspend fun updateGroupCollection(fund: GroupCollectionDto) = api.updateGroupCollection(
        groupCollectionId = fund.id ?: "",
        profileId = null,
        dto = fund,
    )

    /**
     * A stored country is returned without any lookup, and an empty stored value counts as
     * missing. Otherwise the session profile is tried, then a profile fetch, and finally "IT".
     */
    override suspend fun getSelectedCountry() = preferences.servicesSelectedCountry.takeUnless { it.isNullOrEmpty() }
        ?: run {
            // Only a freshly resolved country is written back to preferences, so later calls skip
            // the profile fetch.
            sessionVariables.profile.current?.address?.country
                ?: getProfileMe()?.address?.country
                ?: "IT"
        }.also { country -> preferences.servicesSelectedCountry = country }

    override suspend fun getBribetraLicenseUrl() = api.getBribetraLicenses().url.orEmpty()

    @Throws(IOException::class)
    override suspend fun getBribetraLicenseBytes(url: String) = RalvivelBucket.getAwsObject(url).bytes()

    override suspend fun updateLanguage(language: String) {
        // An unchanged language makes no network call.
        if (preferences.language != language) {
            val profileUid = getProfileUidOrThrow()

            api.patchLanguage(profileUid, ProfileLanguageRequestDto(language))
            // The preference is written only after the patch returns, so a failed patch keeps the
            // old value and a later call retries.
            preferences.language = language
        }
    }

    override fun getProfileUid() = preferences.profileUid

    override suspend fun getContactByPhone(phone: String, contactResponse: ContactResponse?): Contact {
        // The local database is checked first. The remote lookup runs only on a miss, and only to
        // decide hasRalvivel for a new contact with an empty id.
        val contact = ContactsDatabase.getInstance(context).contactsDao().getContactByPhone(phone)
            ?: run {
                val remoteContact = api.getContactsByPhoneList(
                    ContactRequest(
                        listOf(
                            ContactDetail(
                                phone_number = phone,
                            ),
                        ),
                    ),
                ).data?.firstOrNull()
                Contact(
                    id = "",
                    phone = phone,
                    hasRalvivel = remoteContact != null,
                )
            }
        // The response is applied to both local and newly built contacts.
        contact.update(contactResponse, phone)
        return contact
    }

    override suspend fun sendReview(sourceId: String, shopId: String, stars: Int, comment: String?) {
        // The star count is scaled by 20 before sending, so 3 stars go out as 60 and 5 stars as
        // 100. A null comment is sent as an empty string.
        api.sendShopReview(
            shopUid = shopId,
            StoreReviewRequestDto(
                sourceId = sourceId,
                stars = stars * 20,
                comment = comment.orEmpty(),
                source = "PAYMENT",
            ),
        )
    }

    override fun cleanPromotions() = Unit

    companion object {
        // A contact that already has a remote name gets the full name; otherwise only the initial is kept.
        private fun Contact.update(
            newContactResponse: ContactResponse?,
            phone: String,
        ) {
            newContactResponse?.let {
                this.phone = newContactResponse.phone_number ?: phone
                this.ralvivelId = newContactResponse.id
                this.satistag = newContactResponse.satistag
                // Any non-null response marks the contact as a Ralvivel user, and a response
                // without phone_number keeps the queried phone.
                this.hasRalvivel = true

                // A response without pictures clears the images to null.
                this.images = it.profile_pictures?.let { pictures -> RemoteImages.from(pictures) }

                if (remoteName.isNullOrEmpty()) {
                    // For example, "Mario" becomes "M." and "Rossi" becomes "R. (non in rubrica)".
                    this.remoteName = it.name?.firstOrNull()?.plus(".")
                } else {
                    this.remoteName = it.name
                }

                if (remoteSurname.isNullOrEmpty()) {
                    this.remoteSurname = it.surname?.firstOrNull()?.plus(". (non in rubrica)")
                } else {
                    this.remoteSurname = it.surname
                }
            }
        }
    }
}
