/*
 * Background job that rebuilds the local contacts table from the device phone book, asks the
 * backend which numbers belong to registered users, and reports whether the stored list changed.
 * doWork drives the steps in order: a one-time clear of lastP2P, an optional id migration that
 * wipes contacts and later re-links saved preferences by phone number, the phone book sync,
 * chunked remote lookups, status updates with hiding of duplicate rows, and finally a DiffUtil
 * comparison of the rows read at start against the fresh list. ComparableContact carries each
 * contact through these steps, and the status step fills in its ralvivelId before the diff reads
 * it. On success the result holds a boolean under HAS_CHANGES, and a package-scoped broadcast
 * signals that the database work is done.
 */
package com.ralvivel.customer.workers

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.util.LongSparseArray
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ralvivel.commons.XiaomiDeviceInfoLogger
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.extensions.maskLastChars
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.extensions.phoneUtil
import com.ralvivel.consumer.extensions.stripAccents
import com.ralvivel.consumer.extensions.toPhoneNumber
import com.ralvivel.consumer.models.ContactDetail
import com.ralvivel.consumer.models.ContactRequest
import com.ralvivel.consumer.models.ContactResponse
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactPreference
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.toJson
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Fields are injected from the application's component, so the application context must be App;
 * any other Application subclass makes the cast in init throw during construction.
 */
class ContactRefreshWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Runs at construction, long before doWork first reads the lazy DAO properties, so those can
     * rely on the lateinit contactsDatabase being set.
     */
    init {
        (context.applicationContext as App).appComponent.inject(this)
    }

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * Resolved on first access inside doWork, after injection has set contactsDatabase; the same
     * DAO is then reused for the whole run.
     */
    private val contactsDao by lazy {
        contactsDatabase.contactsDao()
    }

    private val preferenceDao by lazy {
        contactsDatabase.preferencesDao()
    }

    /**
     * Receives the query failure reports and the exceptions raised during the refresh.
     */
    private val xiaomiLogger by lazy {
        XiaomiDeviceInfoLogger(context)
    }

    /**
     * Runs on the IO dispatcher because it does content resolver queries and database calls. Only
     * RalvivelLockedException and a phone book that can't be read become a failure result; any
     * other exception thrown here escapes doWork.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {

            // Snapshot taken before any write; it is both the baseline for the final diff and the
            // only source of old contactIds for the migration.
            val previousUsers = contactsDao.getContacts()

            // One-time step guarded by a stored flag: every preference with a lastP2P value is
            // rewritten with null, then the flag is set so later runs skip it.
            if (!preferences.hasClearedRecentsForNewUi) {
                preferenceDao.getAll().forEach {
                    if (it.lastP2P != null) {
                        it.lastP2P = null
                        preferenceDao.update(it)
                    }
                }

                preferences.hasClearedRecentsForNewUi = true
            }

            // Migration runs only when stored contacts exist and its flag is unset. Wiping
            // contacts makes the refresh insert every number under a fresh contactId, while the
            // preferences read here still hold the old ids to be mapped later. With an empty table
            // nothing needs mapping, so the value is null and the flag stays unset.
            val previousPreferences = if (previousUsers.isNotEmpty() && !preferences.hasDoneDBIdMigration) {
                contactsDao.deleteAll()
                preferenceDao.getAll()
            } else {
                null
            }
            Timber.d("ContactsRefreshWorker Started")

            // Load contacts. When the phone book can't be read, a migration run puts the wiped
            // contacts back, so a later run can still re-link the preferences, and the run fails.
            val correctList = refreshContactsFromPhoneBookAndGetPhoneNumbers() ?: run {
                if (previousPreferences != null) contactsDao.insert(*previousUsers.toTypedArray())
                return@withContext Result.failure()
            }

            Timber.d("ContactsRefreshWorker startDownload chunk")
            // Collects server responses across all chunks; a chunk whose data is null or empty
            // adds nothing.
            val data: MutableList<ContactResponse> = mutableListOf()
            correctList
                .map { ContactDetail(it.phone, it.localFirstName, it.localLastName) }.asSequence()
                .chunked(2000).forEach {
                    val downloadChunk = activeRepository.getContactsByPhoneList(
                        ContactRequest(
                            it
                        )
                    ).data?.toMutableList()
                    if (!downloadChunk.isNullOrEmpty()) {
                        data.addAll(downloadChunk)
                    }
                }

            Timber.d("ContactsRefreshWorker finishedDownload chunk")

            // Changes the ralvivelId of the correctList entries as well as the table, so it must
            // run before the diff below.
            phoneUpdateRalvivelStatus(correctList, data)

            Timber.d("ContactsRefreshWorker ralvivelId's updated")

            // there was a migration
            if (previousPreferences != null) {
                Timber.d("ContactsRefreshWorker Migration 2")
                // Each old preference is tied to an old contact by contactId, then to the new row
                // through that contact's phone number. A preference whose old contact or number is
                // gone is dropped, and lastP2P is not carried over.
                previousPreferences.forEach { oldPreference ->
                    previousUsers.firstOrNull { oldUser ->
                        oldUser.contactId == oldPreference.contactId

                    }
                        ?.let { previousUser ->
                            val updatedUser = contactsDao.getContactByPhone(previousUser.phone)

                            if (updatedUser != null) {
                                val newPreference = ContactPreference(
                                    contactId = updatedUser.contactId,
                                    favorite = oldPreference.favorite,
                                    favoriteTimestamp = oldPreference.favoriteTimestamp,
                                    lastP2P = null,
                                    mobileBrandId = oldPreference.mobileBrandId
                                )
                                val newId = preferenceDao.insertWithResult(newPreference)
                                Timber.d("Inserted new contact preference $newId")
                            }
                        }
                }

                // Set only after every preference is handled; an exception earlier in the run
                // leaves the flag unset.
                preferences.hasDoneDBIdMigration = true
            }

            Timber.d("ContactsRefreshWorker Migrations done")

            // Built from the rows read at the start, so the diff compares the state before this
            // run with the phone book after the status update.
            val previousData = previousUsers.map {
                ComparableContact(
                    it.contactId,
                    it.localName,
                    it.localFirstName,
                    it.localLastName,
                    it.phone,
                    it.localImageUrl,
                    it.ralvivelId
                )
            }

            Timber.d("ContactsRefreshWorker Start checking for diffs")
            // Items are matched by contactId, and contents by data class equality, so any change
            // of name, phone, image or ralvivelId counts as a change.
            val contactDiffCallback = ContactDiffCallback(previousData, correctList)
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(contactDiffCallback)

            // Only whether these lists are empty is read below, so each callback records one
            // sample item per batch rather than count items.
            val addedItems = mutableListOf<ComparableContact>()
            val updatedItems = mutableListOf<ComparableContact>()
            val removedItems = mutableListOf<ComparableContact>()

            diffResult.dispatchUpdatesTo(
                object : ListUpdateCallback {
                    override fun onInserted(position: Int, count: Int) {
                        addedItems.add(correctList.getOrElse(position) { correctList.last() })
                    }

                    override fun onRemoved(position: Int, count: Int) {
                        removedItems.add(previousData[position])
                    }

                    // Moves are ignored, so a reordering alone does not count as a change.
                    override fun onMoved(fromPosition: Int, toPosition: Int) {}
                    override fun onChanged(position: Int, count: Int, payload: Any?) {
                        updatedItems.add(correctList.getOrElse(position) { correctList.last() })
                    }
                }
            )
            val hasChanges =
                !(updatedItems.isEmpty() && removedItems.isEmpty() && addedItems.isEmpty())
            Timber.d("ContactsRefreshWorker Finished! Changes detected = ${hasChanges}")
            // Setting the package limits delivery to receivers inside this app.
            context.sendBroadcast(
                Intent(
                    "com.ralvivel.customer.CONTACT_DB_UPDATE_FINISHED"
                ).apply {
                    `package` = context.packageName
                }
            )
            // Observers read HAS_CHANGES from the output; identical old and new lists give false.
            Result.success(Data.Builder().putBoolean(HAS_CHANGES, hasChanges).build())
        } catch (e: RalvivelLockedException) {
            Result.failure()
        }
    }

    /**
     * Mutable holder for the given and family name of one phone book contact.
     */
    class ContactObject {
        var firstName: String? = null
        var lastName: String? = null
    }

    /**
     * Maps contact id to names from structured-name rows in visible groups, picking one account
     * per contact when several raw contacts supply names.
     */
    private fun getContactIdToContactNameMap(context: Context): LongSparseArray<ContactObject> {
        val rv = LongSparseArray<ContactObject>()
        val nameCursor = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                ContactsContract.RawContacts.ACCOUNT_TYPE
            ),
            ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.IN_VISIBLE_GROUP + " = ?",
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                "1"
            ), null
        )
        // A null cursor leaves the map empty, so every phone row later gets empty first and last
        // names.
        nameCursor?.use { cursor ->

            val contactIdColumnIndex =
                cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
            val givenNameColumnIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
            val familyNameColumnIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
            val phoneticNameColumnIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)
            val accountTypeColumnIndex =
                cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)

            val googleAccount = "com.google"
            val safeAccounts = hashSetOf(
                "vnd.sec.contact.phone",
                "com.htc.android.pcsc",
                "com.sonyericsson.localcontacts",
                "com.lge.sync",
                "com.lge.phone",
                "vnd.tmobileus.contact.phone",
                "com.android.huawei.phone",
                "Local Phone Account",
                ""
            )
            // Remembers the account type of the row that last set each contact's names; consulted
            // only once the contact already has an entry in rv.
            val mapAccount = LongSparseArray<String>()



            while (cursor.moveToNext()) {
                val contactId = cursor.getLong(contactIdColumnIndex)
                // A null account type is read as an empty string so it can be compared and stored.
                val accountType = cursor.getString(accountTypeColumnIndex) ?: ""

                // Example: a contact first named by a row whose type is in safeAccounts ignores a
                // later row of another non-com.google type, while a com.google row overwrites it
                // and then blocks all later rows. A recorded type outside the set is replaced by
                // the next row.
                val contactObject = rv[contactId]
                // Prioritize data of Google accounts over others account
                if (contactObject != null) {
                    val prevAccount = mapAccount[contactId]
                    if (prevAccount == googleAccount) {
                        continue
                    } else if (accountType != googleAccount) {
                        if (prevAccount != null) {
                            if (safeAccounts.contains(prevAccount)) {
                                continue
                            }
                        }
                    }
                }
                // Recorded before the blank check, so a row with no name parts still claims the
                // account slot for its contact.
                mapAccount.put(contactId, accountType)

                val givenName = cursor.getString(givenNameColumnIndex)?.trim()
                val familyName = cursor.getString(familyNameColumnIndex)?.trim()
                val phoneticName = cursor.getString(phoneticNameColumnIndex)?.trim()

                // The middle name only decides whether a row counts as blank; it is never stored.
                if (givenName.isNullOrBlank() && familyName.isNullOrBlank() && phoneticName.isNullOrBlank()) {
                    continue
                }
                // An existing object is overwritten in place, so the last accepted row sets both
                // parts, null ones included.
                val contactObjectUpdated = contactObject ?: ContactObject().also {
                    rv.put(contactId, it)
                }

                contactObjectUpdated.firstName = givenName
                contactObjectUpdated.lastName = familyName
            }
        }
        return rv
    }

    /**
     * One Contact per normalized number: new numbers are inserted, known ones updated, and stored
     * numbers no longer in the phone book deleted. A null cursor or zero rows return an empty list
     * before anything is written; any exception returns null.
     */
    private suspend fun refreshContactsFromPhoneBookAndGetPhoneNumbers(): List<ComparableContact>? {
        try {
            // Built first so every phone row below can be given its structured first and last name
            // by contact id.
            val localPhoneNameMap = getContactIdToContactNameMap(context)

            val cursorAndroidContacts = context.contentResolver.query(
                ContactsContract
                    .CommonDataKinds
                    .Phone
                    .CONTENT_URI,
                arrayOf(
                    ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                    ContactsContract.Data.STARRED,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.RawContacts.ACCOUNT_TYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                ),
                ContactsContract.Contacts.HAS_PHONE_NUMBER + " = 1",
                null,
                null
            )

            if (cursorAndroidContacts == null) {
                xiaomiLogger.logException(
                    ContactsQueryFailedException("Contacts query has failed because cursorAndroidContacts is null")
                )
                 // doWork goes on with this empty list, so the diff reports every earlier row as
                 // removed while this method writes nothing to the table.
                 return emptyList()
            }
            return cursorAndroidContacts.use { cursor ->

                val androidContactsCount = cursor.count
                val androidContacts = HashMap<String, Contact>(androidContactsCount)

                Timber.d("[1] Load Android contact: $androidContactsCount phone number")
                if (androidContactsCount == 0) {
                    xiaomiLogger.logException(
                        ContactsQueryZeroResultsException(
                            "Contacts query has zero results"
                        )
                    )
                    return@use emptyList();
                }

                // Read again here instead of reusing doWork's snapshot, so during migration this
                // is empty and every number becomes an insert.
                val contactDaoContacts = contactsDao.getContacts()
                Timber.d("[2] Load app user: ${contactDaoContacts.size} phone number")
                // Keyed by stored phone number; entries are removed as phone book numbers match
                // them, leaving only the numbers to delete.
                val appUsersMap = HashMap<String, Contact>(androidContactsCount)
                contactDaoContacts.forEach { appContact ->
                    appUsersMap[appContact.phone] = appContact
                }

                Timber.d("[3] Create appNumbersMap with ${appUsersMap.size} phone number")
                val deviceCountryCode = LocaleUtils.getCountryIso3166()

                // Use the region of the profile phone number, or the device's region if it cannot be resolved
                val userCountryCode = try {
                    // Characters other than digits and '+' are dropped and the number is parsed
                    // with the device region as default; any exception falls back to the device
                    // region.
                    val iso = preferences.profilePhoneNumber?.filter { char ->
                        char.isDigit() || char == '+'
                    }?.toPhoneNumber(
                        deviceCountryCode
                    )
                    phoneUtil.getRegionCodeForNumber(
                        iso
                    )
                } catch (e: Exception) {
                    deviceCountryCode
                }

                while (cursor.moveToNext()) {
                    val lookupKey = cursor.getString(0)
                    // Column 2 holds the provider's normalized number. One already starting with
                    // '+' is kept as is; otherwise it is normalized, using the raw number in
                    // column 5 when it is empty, and kept unchanged if that throws.
                    var phoneNumber: String? = cursor.getString(2)
                    if (phoneNumber != null && !phoneNumber.startsWith("+")) {
                        try {
                            phoneNumber = phoneNumber.ifEmpty { cursor.getString(5) }.normalizePhoneNumberE164(
                                userCountryCode
                            )
                        } catch (e: Exception) {
                            // keep the stored value
                        }
                    }
                    // Without a normalized number the raw number is normalized instead; a failure
                    // leaves the number null and the row is skipped.
                    if (phoneNumber == null) {
                        phoneNumber = try {
                            cursor.getString(5).normalizePhoneNumberE164(
                                userCountryCode
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // A contact without a display name is named by its number.
                    val name = cursor.getString(1) ?: phoneNumber
                    val localImageUrl = cursor.getString(3)
                    val accountType = cursor.getString(6)
                    val contactId = cursor.getInt(7).toLong()
                    val rawContactId = cursor.getInt(8).toLong()
                    val localFirstName = localPhoneNameMap[contactId]?.firstName ?: ""
                    val localLastName =
                        localPhoneNameMap[contactId]?.lastName ?: ""

                    // Rows lacking number, lookup key or name are dropped, as are numbers
                    // containing '#'.
                    if (phoneNumber != null && lookupKey != null && name != null) {
                        // case: phone number
                        if (!phoneNumber.contains('#')) {
                            // Rows with the same number collapse into one Contact: later rows add
                            // their account type and replace the names, while contactId,
                            // phoneBookId and image stay from the first row.
                            androidContacts[phoneNumber]
                                ?.apply {
                                    // Account types are kept as a comma-wrapped list, and matching
                                    // ",type," avoids substring hits. Example: ",com.google," plus
                                    // type x gives ",com.google,x,", and a null or empty list
                                    // gives ",x,".
                                    if (accountType != null && accountTypes?.contains(",${accountType},") != true) {
                                        accountTypes = (accountTypes
                                            ?.takeUnless { it.isEmpty() } ?: ",") + "$accountType,"
                                    }
                                    this.localFirstName = localFirstName
                                    this.localLastName = localLastName
                                    this.localName = name
                                    this.normalizedName = name.lowercase().stripAccents()
                                } ?: Contact(
                                contactId = "${rawContactId}$phoneNumber",
                                phoneBookId = rawContactId.toString(),

                                phone = phoneNumber
                            ).apply {
                                localName = name
                                normalizedName = name.lowercase().stripAccents()
                                this.localImageUrl = localImageUrl
                                accountTypes = toStringFromAccountTypeList(accountType)
                                this.localFirstName = localFirstName
                                this.localLastName = localLastName
                                hidden = false
                                isMobile = phoneNumber.isMobileNumber()
                                androidContacts[phoneNumber] = this
                            }
                        }
                    }
                }

                Timber.d("[5] Create ContentProviderOperation for ${androidContacts.size} numbers")
                // Split phone book contacts into new ones and ones already stored
                val (toInsert, toUpdate) = androidContacts.entries.fold(
                    mutableListOf<Contact>() to mutableListOf<Contact>()
                ) { (toInsert, toUpdate), (normalizedNumber, androidContact) ->
                    when (val appUser = appUsersMap[normalizedNumber]) {
                        null -> toInsert.apply { add(androidContact) } to toUpdate

                        else -> {
                            appUsersMap.remove(normalizedNumber)
                            androidContact.apply {
                                hasRalvivel = appUser.hasRalvivel
                                ralvivelId = appUser.ralvivelId
                                satistag = appUser.satistag
                                accountTypes = appUser.accountTypes
                                images = appUser.images
                                isMobile = appUser.phone.isMobileNumber()
                                hidden = appUser.hidden ?: false
                            }
                            toInsert to toUpdate.apply { add(androidContact) }
                        }
                    }
                }
                // Inserts and updates come before deletions; an exception after this point returns
                // null with these writes already made.
                this.contactsDao.insert(*(toInsert.toTypedArray()))
                this.contactsDao.update(*(toUpdate.toTypedArray()))

                Timber.d("[6] Prepare: ${toInsert.size} insert | ${toUpdate.size} update")

                // Whatever is left in appUsersMap no longer has a number in the phone book.
                appUsersMap.entries.forEach { userEntry: Map.Entry<String, Contact> ->
                    this.contactsDao.deleteById(userEntry.value.contactId)
                }
                // ralvivelId here is the stored value, or null for new numbers, until
                // phoneUpdateRalvivelStatus overwrites it.
                androidContacts.values.map {
                    ComparableContact(
                        contactId = it.contactId,
                        name = it.localName,
                        localFirstName = it.localFirstName,
                        localLastName = it.localLastName,
                        phone = it.phone,
                        imageUrl = it.localImageUrl,
                        ralvivelId = it.ralvivelId
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            xiaomiLogger.logException(
                RefreshContactWorkerException(
                    "Refresh contacts worker went into exception"
                )
            )
           return null
        }
    }

    /**
     * Numbers found in the server responses are marked registered with remote names, pictures and
     * ids, the rest are cleared, all in one update call; the found rows then drive
     * refreshContactsDB.
     */
    private suspend fun phoneUpdateRalvivelStatus(
        requestedNumbers: List<ComparableContact>,
        correctList: List<ContactResponse>
    ) {
        // Read after the refresh, so the rows already hold this run's inserts and updates.
        val contactsTableUsers = contactsDao.getContacts()
        val contactTableUsersMap = contactsTableUsers.associateBy { it.phone }
        val toUpdate = mutableListOf<Contact>()
        val toRemove = mutableListOf<Contact>()

        requestedNumbers.forEach { requestedNumber ->
            val remoteContact = correctList
                .firstOrNull { requestedNumber.phone == it.phone_number }
            // Written to the ComparableContact that the diff compares later; null when the number
            // was not found.
            requestedNumber.ralvivelId = remoteContact?.id
            if (remoteContact != null) {
                // user still ralvivel
                val phoneNumber = remoteContact.phone_number
                if (phoneNumber == null) {
                    Timber.d("Unexpected, contact without phoneNumber: ${remoteContact.toJson()}")
                } else {
                    // update user state
                    contactTableUsersMap[phoneNumber]
                        ?.apply {
                            ralvivelId = remoteContact.id
                            satistag = remoteContact.satistag
                            hasRalvivel = true
                            remoteSurname = remoteContact.surname
                            remoteName = remoteContact.name
                            images = RemoteImages(
                                remoteContact.profile_pictures?.data ?: emptyList()
                            )
                            lastCheck = System.currentTimeMillis()
                            hidden = false
                            isMobile = true
                        }
                        ?.let {
                            toUpdate.add(it)
                        }
                }
            } else {
                // A number missing from the responses, including one whose chunk returned no data,
                // loses its id and pictures.
                contactTableUsersMap[requestedNumber.phone]
                    ?.apply {
                        ralvivelId = null
                        hasRalvivel = false
                        images = RemoteImages(emptyList())
                        lastCheck = System.currentTimeMillis()
                    }
                    ?.let { toRemove.add(it) }
            }
        }
        contactsDao.update(*(toUpdate + toRemove).toTypedArray())

        // Only rows found in the table are passed, so duplicates are hidden just for contacts
        // confirmed in this run.
        refreshContactsDB(toUpdate)
    }

    /**
     * For every registered contact, all rows with the same phoneBookId that are not registered get
     * hidden. The table is read after the preceding update, so hasRalvivel reflects this run.
     */
    private suspend fun refreshContactsDB(contactsToUpdate: List<Contact>) {
        val fullContacts = contactsDao.getContacts().toMutableList()
        val updatedContacts = contactsToUpdate.map { it.copy() }

        val toUpdateContacts = mutableListOf<Contact>()

        updatedContacts.forEach { updatedContact ->
            //get duplicate from db contact
            val duplicated = fullContacts.filter {
                // phoneBookId is the raw contact id, so a raw contact with two numbers, one
                // registered, gets the other row hidden; the registered row never matches because
                // hasRalvivel is set.
                it.phoneBookId == updatedContact.phoneBookId && !it.hasRalvivel
            }

            // hide duplicates without Ralvivel
            duplicated.forEach { duplicatedContact ->
                duplicatedContact.hidden = true
                toUpdateContacts.add(duplicatedContact)
            }
        }
        contactsDao.update(*toUpdateContacts.toTypedArray())
    }

    /**
     * Example: "com.google" becomes ",com.google,", the same comma-wrapped form used when merging
     * types; a null input gives null.
     */
    private fun toStringFromAccountTypeList(vararg accountType: String?): String? {
        val result = accountType.filterNotNull()
        return when (result.isEmpty()) {
            true -> null
            false -> result.joinToString(",", ",", ",")
        }
    }

    /**
     * True only when the library classifies the number as MOBILE or FIXED_LINE_OR_MOBILE; a parse
     * failure is logged with the number masked and counts as not mobile.
     */
    private fun String.isMobileNumber(defaultRegion: String = "IT"): Boolean {
        return try {
            val phoneNumber = this.toPhoneNumber(defaultRegion)
            val type = phoneUtil.getNumberType(phoneNumber)
            (type == PhoneNumberUtil.PhoneNumberType.MOBILE || type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE)
        } catch (e: Exception) {
            logExceptionWithMaskedPhoneNumber(e, this)
            false
        }
    }

    /**
     * Only the message survives: the new exception has no cause, and its stack trace is that of
     * this call.
     */
    private fun logExceptionWithMaskedPhoneNumber(e: Exception, phoneNumber: String) {
        val message = e.message ?: ""
        val exception = java.lang.Exception(
            message.replace(
                phoneNumber,
                phoneNumber.maskLastChars(3)
            )
        )
        xiaomiLogger.logException(exception)
    }

    companion object {
        /**
         * Key of the boolean in the worker's output Data.
         */
        const val HAS_CHANGES = "HAS_CHANGES"
    }

    /**
     * Equality over all fields drives areContentsTheSame. ralvivelId is mutable because
     * phoneUpdateRalvivelStatus fills it in after the list is built.
     */
    private data class ComparableContact(
        val contactId: String,
        val name: String?,
        val localFirstName: String?,
        val localLastName: String?,
        val phone: String,
        val imageUrl: String?,
        var ralvivelId: String?
    )

    /**
     * Items match by contactId, which includes the phone number, so a changed number shows up as a
     * removal plus an insertion rather than a change.
     */
    private class ContactDiffCallback(
        private val oldList: List<ComparableContact>,
        private val newList: List<ComparableContact>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].contactId == newList[newItemPosition].contactId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
