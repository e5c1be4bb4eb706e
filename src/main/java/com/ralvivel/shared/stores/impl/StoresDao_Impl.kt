/*
 * Stores and reads shop records in a Store table through Room, and returns them ordered by how
 * close they are to a given coordinate. Each StoreEntity is flattened into 39 columns. Plain
 * fields are bound directly, while list and object fields become text through one shared
 * StoreDataConverters instance. Nested groups (review, address, location, image, promotion,
 * services) are spread over their own columns and written as all NULL when the group is absent.
 * Four statement adapters built once in init serve the entity write methods, and the three query
 * methods prepare their own SQL. getAllStores reverses the flattening, and the positional bind
 * indices must stay in step with the column lists in every statement.
 */
package com.ralvivel.shared.stores.impl

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.store.StoreCampaignDto
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.stores.PaymentMethods
import com.ralvivel.consumer.models.stores.Review
import com.ralvivel.consumer.models.stores.StoreAddressEntity
import com.ralvivel.consumer.models.stores.StoreContact
import com.ralvivel.consumer.models.stores.StoreDataConverters
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StoreLocation
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.models.stores.StorePermissions
import com.ralvivel.consumer.models.stores.StorePromotion
import com.ralvivel.consumer.models.stores.StoreServices
import com.ralvivel.consumer.models.stores.StoreSocial
import com.ralvivel.consumer.models.stores.StoreType

import kotlin.reflect.KClass

/**
 * Implements StoresDao on top of one RoomDatabase. Every public method suspends and hands its work
 * to performSuspending. Write methods pass isReadOnly false and inTransaction true, so a multi-row
 * insert or update either commits as a whole or, when an exception leaves the block, is not
 * committed at all. The single read passes isReadOnly true and no transaction. Apart from the
 * final fields set in init, the class keeps no state, so calls may run in any order.
 */
@Suppress("ktlint")
public class StoresDao_Impl(
    __db: RoomDatabase,
) : StoresDao {
    /**
     * Database handle that every method passes to performSuspending; it is the only way this class
     * reaches a connection. It is assigned once in init from the constructor parameter of the same
     * name.
     */
    private val __db: RoomDatabase

    /**
     * One converter instance shared by all three entity-writing adapters and by getAllStores. The
     * text a to-String method writes must be accepted by the matching from-String method on read,
     * or stored rows cannot be turned back into entities.
     */
    private val storeDataConverters: StoreDataConverters

    /**
     * Insert statement built once and reused by insert, insertWithResult and the list insert. Its
     * bind method writes all 39 columns from one entity.
     */
    private val __insertAdapterOfStoreEntity: EntityInsertAdapter<StoreEntity>

    /**
     * Delete statement that matches rows on the id column alone, so only the id of the passed
     * entity matters.
     */
    private val __deleteAdapterOfStoreEntity: EntityDeleteOrUpdateAdapter<StoreEntity>

    /**
     * Update statement with the REPLACE conflict rule, used by update(obj), updateWithResult and
     * updateDao.
     */
    private val __updateAdapterOfStoreEntity: EntityDeleteOrUpdateAdapter<StoreEntity>

    /**
     * Update statement with the ABORT conflict rule, used only by the vararg update. A constraint
     * failure there raises an error instead of removing the clashing row.
     */
    private val __updateOrAbortAdapterOfStoreEntity: EntityDeleteOrUpdateAdapter<StoreEntity>

    /**
     * The converter is assigned before the adapters are built because their bind methods read it
     * through this@StoresDao_Impl. Bind runs only later, when a statement executes, but the field
     * has to be set by then.
     */
    init {
        this.__db = __db
        this.storeDataConverters = StoreDataConverters()
        this.__insertAdapterOfStoreEntity = object : EntityInsertAdapter<StoreEntity>() {
            // Lists 39 columns with 39 placeholders. Placeholder n receives whatever bind writes
            // at index n, so adding, removing or reordering a column means changing this list,
            // every bind index below and the column lookups in getAllStores together. With OR
            // REPLACE, an existing row that clashes on a unique key is deleted before the new one
            // goes in, so saving a store that is already stored overwrites it rather than failing.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Store` (`id`,`name`,`type`,`images`,`categories`,`qrCodeId`,`preferredPaymentType`,`campaigns`,`shopModel`,`socials`,`contacts`,`updated`,`paymentMethods`,`permissions`,`loyalty`,`availabilityOverride`,`enabled`,`externalLinkEnabled`,`country`,`street`,`streetNumber`,`zip`,`city`,`address_latitude`,`address_longitude`,`latitude`,`longitude`,`distance`,`image_url`,`image_width`,`image_height`,`original`,`discountPercentage`,`discountAmount`,`cardinality`,`booking`,`agent`,`delivery`,`takeaway`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Fills all 39 placeholders on every call, binding NULL wherever a value is missing.
            // An index left unbound would keep whatever the previous entity bound on the reused
            // statement, so no branch may skip an index.
            override fun bind(statement: SQLiteStatement, entity: StoreEntity) {
                // id and name are non-null Strings on the entity, so they are bound without a null
                // check. Index 1 feeds the id column, which the delete and update statements also
                // match on.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                // The null check is made on the converter's output, not on entity.type. A non-null
                // type that the converter maps to null is therefore stored as NULL too, and it
                // reads back as a null type.
                val _tmpType: StoreType? = entity.type
                val _tmpStoreType: String? = this@StoresDao_Impl.storeDataConverters.typeToString(_tmpType)
                if (_tmpStoreType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpStoreType)
                }
                // images is a GenericListResponse that the converter turns into one text value.
                // The read side passes NULL straight to stringToImages, so how null round-trips
                // depends on that converter pair.
                val _tmpImages: GenericListResponse<ProfilePictureResponse>? = entity.images
                val _tmpImages_1: String? = this@StoresDao_Impl.storeDataConverters.imagesToString(_tmpImages)
                if (_tmpImages_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpImages_1)
                }
                // categories is bound with bindText and no null check, so categoriesToString must
                // return a non-null String here. getAllStores later reads this column with
                // getText, also without a null check.
                statement.bindText(5,
                    this@StoresDao_Impl.storeDataConverters.categoriesToString(entity.categories))
                // qrCodeId is stored as given, with no conversion. A null value becomes SQL NULL,
                // and getAllStores reads it back as null.
                val _tmpQrCodeId: String? = entity.qrCodeId
                if (_tmpQrCodeId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpQrCodeId)
                }
                // The preferred payment type goes through paymentTypeToString. As with type, NULL
                // is written whenever the converter's result is null.
                val _tmpPreferredPaymentType: StorePaymentType? = entity.preferredPaymentType
                val _tmpStorePaymentType: String? =
                    this@StoresDao_Impl.storeDataConverters.paymentTypeToString(_tmpPreferredPaymentType)
                if (_tmpStorePaymentType == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStorePaymentType)
                }
                // Campaigns, socials and contacts below follow one pattern: convert the list
                // wrapper to text, then bind NULL if the text is null.
                val _tmpCampaigns: GenericListResponse<StoreCampaignDto>? = entity.campaigns
                val _tmpCampaigns_1: String? =
                    this@StoresDao_Impl.storeDataConverters.campaignsToString(_tmpCampaigns)
                if (_tmpCampaigns_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpCampaigns_1)
                }
                // shopModel is already a nullable String and needs no converter.
                val _tmpShopModel: String? = entity.shopModel
                if (_tmpShopModel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpShopModel)
                }
                val _tmpSocials: GenericListResponse<StoreSocial>? = entity.socials
                val _tmpSocials_1: String? = this@StoresDao_Impl.storeDataConverters.socialsToString(_tmpSocials)
                if (_tmpSocials_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpSocials_1)
                }
                val _tmpContacts: GenericListResponse<StoreContact>? = entity.contacts
                val _tmpContacts_1: String? = this@StoresDao_Impl.storeDataConverters.contactsToString(_tmpContacts)
                if (_tmpContacts_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpContacts_1)
                }
                // updated is a non-null Long bound as an integer. deleteOldStores compares against
                // this column, so a row is removed once this value falls below the cutoff passed
                // in.
                statement.bindLong(12, entity.updated)
                // Payment methods, permissions and loyalty are each serialised to a single text
                // column by the shared converter, with NULL when the converter returns null.
                val _tmpPaymentMethods: PaymentMethods? = entity.paymentMethods
                val _tmpPaymentMethods_1: String? =
                    this@StoresDao_Impl.storeDataConverters.paymentMethodsToString(_tmpPaymentMethods)
                if (_tmpPaymentMethods_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpPaymentMethods_1)
                }
                val _tmpPermissions: StorePermissions? = entity.permissions
                val _tmpPermissions_1: String? =
                    this@StoresDao_Impl.storeDataConverters.storePermissionsToString(_tmpPermissions)
                if (_tmpPermissions_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpPermissions_1)
                }
                val _tmpLoyalty: LoyaltyDiscountDto? = entity.loyalty
                val _tmpLoyalty_1: String? =
                    this@StoresDao_Impl.storeDataConverters.loyaltyDiscountToString(_tmpLoyalty)
                if (_tmpLoyalty_1 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpLoyalty_1)
                }
                // The nullable Boolean is stored as a tri-state integer: true becomes 1, false
                // becomes 0, and null becomes NULL. This keeps "not set" apart from false, and
                // getAllStores restores all three states.
                val _tmpAvailabilityOverride: Boolean? = entity.availabilityOverride
                val _tmp: Int?
                if (_tmpAvailabilityOverride == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpAvailabilityOverride) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmp.toLong())
                }
                // Review is a nested group spread over columns 17 and 18. Both of its flags are
                // non-null Booleans, so this method always writes either two integers or two
                // NULLs, never one of each. getAllStores treats two NULLs as "no review".
                val _tmpReview: Review? = entity.review
                if (_tmpReview != null) {
                    val _tmpEnabled: Int = if (_tmpReview.enabled) 1 else 0
                    statement.bindLong(17, _tmpEnabled.toLong())
                    val _tmpExternalLinkEnabled: Int = if (_tmpReview.externalLinkEnabled) 1 else 0
                    statement.bindLong(18, _tmpExternalLinkEnabled.toLong())
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                }
                // The address group fills columns 19 to 25. Each field is nullable on its own, so
                // a partly filled address keeps its gaps as NULLs and is rebuilt with the same
                // gaps.
                val _tmpAddress: StoreAddressEntity? = entity.address
                if (_tmpAddress != null) {
                    val _tmpCountry: String? = _tmpAddress.country
                    if (_tmpCountry == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmpCountry)
                    }
                    val _tmpStreet: String? = _tmpAddress.street
                    if (_tmpStreet == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpStreet)
                    }
                    val _tmpStreetNumber: String? = _tmpAddress.streetNumber
                    if (_tmpStreetNumber == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindText(21, _tmpStreetNumber)
                    }
                    val _tmpZip: String? = _tmpAddress.zip
                    if (_tmpZip == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindText(22, _tmpZip)
                    }
                    val _tmpCity: String? = _tmpAddress.city
                    if (_tmpCity == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, _tmpCity)
                    }
                    val _tmpLatitude: Double? = _tmpAddress.latitude
                    if (_tmpLatitude == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindDouble(24, _tmpLatitude)
                    }
                    val _tmpLongitude: Double? = _tmpAddress.longitude
                    if (_tmpLongitude == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindDouble(25, _tmpLongitude)
                    }
                } else {
                    // A missing address binds NULL to all seven address columns. On read, an
                    // address whose seven fields are all null cannot be told apart from a missing
                    // one, so it comes back as a null address.
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                // The location group fills columns 26 to 28, named latitude, longitude and
                // distance. getAllStores orders its results by the first two of these, not by the
                // address coordinates in columns 24 and 25.
                val _tmpLocation: StoreLocation? = entity.location
                if (_tmpLocation != null) {
                    val _tmpLatitude_1: Double? = _tmpLocation.latitude
                    if (_tmpLatitude_1 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindDouble(26, _tmpLatitude_1)
                    }
                    val _tmpLongitude_1: Double? = _tmpLocation.longitude
                    if (_tmpLongitude_1 == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindDouble(27, _tmpLongitude_1)
                    }
                    val _tmpDistance: Double? = _tmpLocation.distance
                    if (_tmpDistance == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindDouble(28, _tmpDistance)
                    }
                } else {
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                }
                // The image group fills columns 29 to 32. Width and height are Ints widened to
                // Long for binding and narrowed back with toInt when read.
                val _tmpImage: ProfilePictureResponse? = entity.image
                if (_tmpImage != null) {
                    val _tmpUrl: String? = _tmpImage.url
                    if (_tmpUrl == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindText(29, _tmpUrl)
                    }
                    val _tmpWidth: Int? = _tmpImage.width
                    if (_tmpWidth == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindLong(30, _tmpWidth.toLong())
                    }
                    val _tmpHeight: Int? = _tmpImage.height
                    if (_tmpHeight == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindLong(31, _tmpHeight.toLong())
                    }
                    // original uses the same tri-state encoding as availabilityOverride, so 1, 0
                    // and NULL stand for true, false and unset.
                    val _tmpOriginal: Boolean? = _tmpImage.original
                    val _tmp_1: Int?
                    if (_tmpOriginal == null) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = if (_tmpOriginal) 1 else 0
                    }
                    if (_tmp_1 == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindLong(32, _tmp_1.toLong())
                    }
                } else {
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                }
                // When present, a promotion writes all three of its columns as non-null values.
                // The percentage is an Int widened to Long, the amount is already a Long, and
                // cardinality is a non-null String. An absent promotion writes three NULLs.
                val _tmpPromotion: StorePromotion? = entity.promotion
                if (_tmpPromotion != null) {
                    statement.bindLong(33, _tmpPromotion.discountPercentage.toLong())
                    statement.bindLong(34, _tmpPromotion.discountAmount)
                    statement.bindText(35, _tmpPromotion.cardinality)
                } else {
                    statement.bindNull(33)
                    statement.bindNull(34)
                    statement.bindNull(35)
                }
                // Each service flag is a non-null Boolean stored as 1 or 0, so the four columns
                // are either all integers or all NULL.
                val _tmpServices: StoreServices? = entity.services
                if (_tmpServices != null) {
                    val _tmpBooking: Boolean = _tmpServices.booking
                    val _tmp_2: Int = if (_tmpBooking) 1 else 0
                    statement.bindLong(36, _tmp_2.toLong())
                    val _tmpAgent: Boolean = _tmpServices.agent
                    val _tmp_3: Int = if (_tmpAgent) 1 else 0
                    statement.bindLong(37, _tmp_3.toLong())
                    val _tmpDelivery: Boolean = _tmpServices.delivery
                    val _tmp_4: Int = if (_tmpDelivery) 1 else 0
                    statement.bindLong(38, _tmp_4.toLong())
                    val _tmpTakeaway: Boolean = _tmpServices.takeaway
                    val _tmp_5: Int = if (_tmpTakeaway) 1 else 0
                    statement.bindLong(39, _tmp_5.toLong())
                } else {
                    statement.bindNull(36)
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                }
            }
        }
        // Only entity.id is bound, so the other fields of the passed object have no effect on
        // which row is deleted. Any row whose id matches is removed.
        this.__deleteAdapterOfStoreEntity = object : EntityDeleteOrUpdateAdapter<StoreEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `Store` WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: StoreEntity) {
                statement.bindText(1, entity.id)
            }
        }
        // Built in the same way as the insert adapter, but as an UPDATE whose WHERE clause selects
        // the row by id.
        this.__updateAdapterOfStoreEntity = object : EntityDeleteOrUpdateAdapter<StoreEntity>() {
            // The statement has 40 placeholders: 39 for the SET list in the same order as the
            // insert, plus one for the WHERE id. Because SET writes id from the same entity.id
            // that WHERE matches on, this update can never change a row's id.
            override fun createQuery(): String =
                "UPDATE OR REPLACE `Store` SET `id` = ?,`name` = ?,`type` = ?,`images` = ?,`categories` = ?,`qrCodeId` = ?,`preferredPaymentType` = ?,`campaigns` = ?,`shopModel` = ?,`socials` = ?,`contacts` = ?,`updated` = ?,`paymentMethods` = ?,`permissions` = ?,`loyalty` = ?,`availabilityOverride` = ?,`enabled` = ?,`externalLinkEnabled` = ?,`country` = ?,`street` = ?,`streetNumber` = ?,`zip` = ?,`city` = ?,`address_latitude` = ?,`address_longitude` = ?,`latitude` = ?,`longitude` = ?,`distance` = ?,`image_url` = ?,`image_width` = ?,`image_height` = ?,`original` = ?,`discountPercentage` = ?,`discountAmount` = ?,`cardinality` = ?,`booking` = ?,`agent` = ?,`delivery` = ?,`takeaway` = ? WHERE `id` = ?"

            // Indexes 1 to 39 are bound exactly as in the insert adapter. Any change to how one
            // field is encoded has to be made in all three bind methods, or rows written by insert
            // and by update will differ.
            override fun bind(statement: SQLiteStatement, entity: StoreEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                val _tmpType: StoreType? = entity.type
                val _tmpStoreType: String? = this@StoresDao_Impl.storeDataConverters.typeToString(_tmpType)
                if (_tmpStoreType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpStoreType)
                }
                val _tmpImages: GenericListResponse<ProfilePictureResponse>? = entity.images
                val _tmpImages_1: String? = this@StoresDao_Impl.storeDataConverters.imagesToString(_tmpImages)
                if (_tmpImages_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpImages_1)
                }
                statement.bindText(5,
                    this@StoresDao_Impl.storeDataConverters.categoriesToString(entity.categories))
                val _tmpQrCodeId: String? = entity.qrCodeId
                if (_tmpQrCodeId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpQrCodeId)
                }
                val _tmpPreferredPaymentType: StorePaymentType? = entity.preferredPaymentType
                val _tmpStorePaymentType: String? =
                    this@StoresDao_Impl.storeDataConverters.paymentTypeToString(_tmpPreferredPaymentType)
                if (_tmpStorePaymentType == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStorePaymentType)
                }
                val _tmpCampaigns: GenericListResponse<StoreCampaignDto>? = entity.campaigns
                val _tmpCampaigns_1: String? =
                    this@StoresDao_Impl.storeDataConverters.campaignsToString(_tmpCampaigns)
                if (_tmpCampaigns_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpCampaigns_1)
                }
                val _tmpShopModel: String? = entity.shopModel
                if (_tmpShopModel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpShopModel)
                }
                val _tmpSocials: GenericListResponse<StoreSocial>? = entity.socials
                val _tmpSocials_1: String? = this@StoresDao_Impl.storeDataConverters.socialsToString(_tmpSocials)
                if (_tmpSocials_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpSocials_1)
                }
                val _tmpContacts: GenericListResponse<StoreContact>? = entity.contacts
                val _tmpContacts_1: String? = this@StoresDao_Impl.storeDataConverters.contactsToString(_tmpContacts)
                if (_tmpContacts_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpContacts_1)
                }
                statement.bindLong(12, entity.updated)
                val _tmpPaymentMethods: PaymentMethods? = entity.paymentMethods
                val _tmpPaymentMethods_1: String? =
                    this@StoresDao_Impl.storeDataConverters.paymentMethodsToString(_tmpPaymentMethods)
                if (_tmpPaymentMethods_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpPaymentMethods_1)
                }
                val _tmpPermissions: StorePermissions? = entity.permissions
                val _tmpPermissions_1: String? =
                    this@StoresDao_Impl.storeDataConverters.storePermissionsToString(_tmpPermissions)
                if (_tmpPermissions_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpPermissions_1)
                }
                val _tmpLoyalty: LoyaltyDiscountDto? = entity.loyalty
                val _tmpLoyalty_1: String? =
                    this@StoresDao_Impl.storeDataConverters.loyaltyDiscountToString(_tmpLoyalty)
                if (_tmpLoyalty_1 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpLoyalty_1)
                }
                val _tmpAvailabilityOverride: Boolean? = entity.availabilityOverride
                val _tmp: Int?
                if (_tmpAvailabilityOverride == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpAvailabilityOverride) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmp.toLong())
                }
                val _tmpReview: Review? = entity.review
                if (_tmpReview != null) {
                    val _tmpEnabled: Int = if (_tmpReview.enabled) 1 else 0
                    statement.bindLong(17, _tmpEnabled.toLong())
                    val _tmpExternalLinkEnabled: Int = if (_tmpReview.externalLinkEnabled) 1 else 0
                    statement.bindLong(18, _tmpExternalLinkEnabled.toLong())
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                }
                val _tmpAddress: StoreAddressEntity? = entity.address
                if (_tmpAddress != null) {
                    val _tmpCountry: String? = _tmpAddress.country
                    if (_tmpCountry == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmpCountry)
                    }
                    val _tmpStreet: String? = _tmpAddress.street
                    if (_tmpStreet == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpStreet)
                    }
                    val _tmpStreetNumber: String? = _tmpAddress.streetNumber
                    if (_tmpStreetNumber == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindText(21, _tmpStreetNumber)
                    }
                    val _tmpZip: String? = _tmpAddress.zip
                    if (_tmpZip == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindText(22, _tmpZip)
                    }
                    val _tmpCity: String? = _tmpAddress.city
                    if (_tmpCity == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, _tmpCity)
                    }
                    val _tmpLatitude: Double? = _tmpAddress.latitude
                    if (_tmpLatitude == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindDouble(24, _tmpLatitude)
                    }
                    val _tmpLongitude: Double? = _tmpAddress.longitude
                    if (_tmpLongitude == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindDouble(25, _tmpLongitude)
                    }
                } else {
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                val _tmpLocation: StoreLocation? = entity.location
                if (_tmpLocation != null) {
                    val _tmpLatitude_1: Double? = _tmpLocation.latitude
                    if (_tmpLatitude_1 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindDouble(26, _tmpLatitude_1)
                    }
                    val _tmpLongitude_1: Double? = _tmpLocation.longitude
                    if (_tmpLongitude_1 == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindDouble(27, _tmpLongitude_1)
                    }
                    val _tmpDistance: Double? = _tmpLocation.distance
                    if (_tmpDistance == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindDouble(28, _tmpDistance)
                    }
                } else {
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                }
                val _tmpImage: ProfilePictureResponse? = entity.image
                if (_tmpImage != null) {
                    val _tmpUrl: String? = _tmpImage.url
                    if (_tmpUrl == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindText(29, _tmpUrl)
                    }
                    val _tmpWidth: Int? = _tmpImage.width
                    if (_tmpWidth == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindLong(30, _tmpWidth.toLong())
                    }
                    val _tmpHeight: Int? = _tmpImage.height
                    if (_tmpHeight == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindLong(31, _tmpHeight.toLong())
                    }
                    val _tmpOriginal: Boolean? = _tmpImage.original
                    val _tmp_1: Int?
                    if (_tmpOriginal == null) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = if (_tmpOriginal) 1 else 0
                    }
                    if (_tmp_1 == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindLong(32, _tmp_1.toLong())
                    }
                } else {
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                }
                val _tmpPromotion: StorePromotion? = entity.promotion
                if (_tmpPromotion != null) {
                    statement.bindLong(33, _tmpPromotion.discountPercentage.toLong())
                    statement.bindLong(34, _tmpPromotion.discountAmount)
                    statement.bindText(35, _tmpPromotion.cardinality)
                } else {
                    statement.bindNull(33)
                    statement.bindNull(34)
                    statement.bindNull(35)
                }
                val _tmpServices: StoreServices? = entity.services
                if (_tmpServices != null) {
                    val _tmpBooking: Boolean = _tmpServices.booking
                    val _tmp_2: Int = if (_tmpBooking) 1 else 0
                    statement.bindLong(36, _tmp_2.toLong())
                    val _tmpAgent: Boolean = _tmpServices.agent
                    val _tmp_3: Int = if (_tmpAgent) 1 else 0
                    statement.bindLong(37, _tmp_3.toLong())
                    val _tmpDelivery: Boolean = _tmpServices.delivery
                    val _tmp_4: Int = if (_tmpDelivery) 1 else 0
                    statement.bindLong(38, _tmp_4.toLong())
                    val _tmpTakeaway: Boolean = _tmpServices.takeaway
                    val _tmp_5: Int = if (_tmpTakeaway) 1 else 0
                    statement.bindLong(39, _tmp_5.toLong())
                } else {
                    statement.bindNull(36)
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                }
                // The 40th placeholder is the WHERE id. For an entity with id s1, only a row whose
                // id is s1 is rewritten, and an entity with no matching row changes nothing.
                statement.bindText(40, entity.id)
            }
        }
        // The SQL and binds are the same as in the REPLACE update. The only difference is the
        // conflict rule: on a unique-constraint clash, ABORT undoes this statement's changes and
        // raises an error.
        this.__updateOrAbortAdapterOfStoreEntity = object : EntityDeleteOrUpdateAdapter<StoreEntity>() {
            override fun createQuery(): String =
                "UPDATE OR ABORT `Store` SET `id` = ?,`name` = ?,`type` = ?,`images` = ?,`categories` = ?,`qrCodeId` = ?,`preferredPaymentType` = ?,`campaigns` = ?,`shopModel` = ?,`socials` = ?,`contacts` = ?,`updated` = ?,`paymentMethods` = ?,`permissions` = ?,`loyalty` = ?,`availabilityOverride` = ?,`enabled` = ?,`externalLinkEnabled` = ?,`country` = ?,`street` = ?,`streetNumber` = ?,`zip` = ?,`city` = ?,`address_latitude` = ?,`address_longitude` = ?,`latitude` = ?,`longitude` = ?,`distance` = ?,`image_url` = ?,`image_width` = ?,`image_height` = ?,`original` = ?,`discountPercentage` = ?,`discountAmount` = ?,`cardinality` = ?,`booking` = ?,`agent` = ?,`delivery` = ?,`takeaway` = ? WHERE `id` = ?"

            // Binds the same 39 SET values and the trailing id as the other update adapter, so the
            // written columns are identical.
            override fun bind(statement: SQLiteStatement, entity: StoreEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                val _tmpType: StoreType? = entity.type
                val _tmpStoreType: String? = this@StoresDao_Impl.storeDataConverters.typeToString(_tmpType)
                if (_tmpStoreType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpStoreType)
                }
                val _tmpImages: GenericListResponse<ProfilePictureResponse>? = entity.images
                val _tmpImages_1: String? = this@StoresDao_Impl.storeDataConverters.imagesToString(_tmpImages)
                if (_tmpImages_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpImages_1)
                }
                statement.bindText(5,
                    this@StoresDao_Impl.storeDataConverters.categoriesToString(entity.categories))
                val _tmpQrCodeId: String? = entity.qrCodeId
                if (_tmpQrCodeId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpQrCodeId)
                }
                val _tmpPreferredPaymentType: StorePaymentType? = entity.preferredPaymentType
                val _tmpStorePaymentType: String? =
                    this@StoresDao_Impl.storeDataConverters.paymentTypeToString(_tmpPreferredPaymentType)
                if (_tmpStorePaymentType == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStorePaymentType)
                }
                val _tmpCampaigns: GenericListResponse<StoreCampaignDto>? = entity.campaigns
                val _tmpCampaigns_1: String? =
                    this@StoresDao_Impl.storeDataConverters.campaignsToString(_tmpCampaigns)
                if (_tmpCampaigns_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpCampaigns_1)
                }
                val _tmpShopModel: String? = entity.shopModel
                if (_tmpShopModel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpShopModel)
                }
                val _tmpSocials: GenericListResponse<StoreSocial>? = entity.socials
                val _tmpSocials_1: String? = this@StoresDao_Impl.storeDataConverters.socialsToString(_tmpSocials)
                if (_tmpSocials_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpSocials_1)
                }
                val _tmpContacts: GenericListResponse<StoreContact>? = entity.contacts
                val _tmpContacts_1: String? = this@StoresDao_Impl.storeDataConverters.contactsToString(_tmpContacts)
                if (_tmpContacts_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpContacts_1)
                }
                statement.bindLong(12, entity.updated)
                val _tmpPaymentMethods: PaymentMethods? = entity.paymentMethods
                val _tmpPaymentMethods_1: String? =
                    this@StoresDao_Impl.storeDataConverters.paymentMethodsToString(_tmpPaymentMethods)
                if (_tmpPaymentMethods_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpPaymentMethods_1)
                }
                val _tmpPermissions: StorePermissions? = entity.permissions
                val _tmpPermissions_1: String? =
                    this@StoresDao_Impl.storeDataConverters.storePermissionsToString(_tmpPermissions)
                if (_tmpPermissions_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpPermissions_1)
                }
                val _tmpLoyalty: LoyaltyDiscountDto? = entity.loyalty
                val _tmpLoyalty_1: String? =
                    this@StoresDao_Impl.storeDataConverters.loyaltyDiscountToString(_tmpLoyalty)
                if (_tmpLoyalty_1 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpLoyalty_1)
                }
                val _tmpAvailabilityOverride: Boolean? = entity.availabilityOverride
                val _tmp: Int?
                if (_tmpAvailabilityOverride == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpAvailabilityOverride) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmp.toLong())
                }
                val _tmpReview: Review? = entity.review
                if (_tmpReview != null) {
                    val _tmpEnabled: Int = if (_tmpReview.enabled) 1 else 0
                    statement.bindLong(17, _tmpEnabled.toLong())
                    val _tmpExternalLinkEnabled: Int = if (_tmpReview.externalLinkEnabled) 1 else 0
                    statement.bindLong(18, _tmpExternalLinkEnabled.toLong())
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                }
                val _tmpAddress: StoreAddressEntity? = entity.address
                if (_tmpAddress != null) {
                    val _tmpCountry: String? = _tmpAddress.country
                    if (_tmpCountry == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmpCountry)
                    }
                    val _tmpStreet: String? = _tmpAddress.street
                    if (_tmpStreet == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpStreet)
                    }
                    val _tmpStreetNumber: String? = _tmpAddress.streetNumber
                    if (_tmpStreetNumber == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindText(21, _tmpStreetNumber)
                    }
                    val _tmpZip: String? = _tmpAddress.zip
                    if (_tmpZip == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindText(22, _tmpZip)
                    }
                    val _tmpCity: String? = _tmpAddress.city
                    if (_tmpCity == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, _tmpCity)
                    }
                    val _tmpLatitude: Double? = _tmpAddress.latitude
                    if (_tmpLatitude == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindDouble(24, _tmpLatitude)
                    }
                    val _tmpLongitude: Double? = _tmpAddress.longitude
                    if (_tmpLongitude == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindDouble(25, _tmpLongitude)
                    }
                } else {
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                val _tmpLocation: StoreLocation? = entity.location
                if (_tmpLocation != null) {
                    val _tmpLatitude_1: Double? = _tmpLocation.latitude
                    if (_tmpLatitude_1 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindDouble(26, _tmpLatitude_1)
                    }
                    val _tmpLongitude_1: Double? = _tmpLocation.longitude
                    if (_tmpLongitude_1 == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindDouble(27, _tmpLongitude_1)
                    }
                    val _tmpDistance: Double? = _tmpLocation.distance
                    if (_tmpDistance == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindDouble(28, _tmpDistance)
                    }
                } else {
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                }
                val _tmpImage: ProfilePictureResponse? = entity.image
                if (_tmpImage != null) {
                    val _tmpUrl: String? = _tmpImage.url
                    if (_tmpUrl == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindText(29, _tmpUrl)
                    }
                    val _tmpWidth: Int? = _tmpImage.width
                    if (_tmpWidth == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindLong(30, _tmpWidth.toLong())
                    }
                    val _tmpHeight: Int? = _tmpImage.height
                    if (_tmpHeight == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindLong(31, _tmpHeight.toLong())
                    }
                    val _tmpOriginal: Boolean? = _tmpImage.original
                    val _tmp_1: Int?
                    if (_tmpOriginal == null) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = if (_tmpOriginal) 1 else 0
                    }
                    if (_tmp_1 == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindLong(32, _tmp_1.toLong())
                    }
                } else {
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                }
                val _tmpPromotion: StorePromotion? = entity.promotion
                if (_tmpPromotion != null) {
                    statement.bindLong(33, _tmpPromotion.discountPercentage.toLong())
                    statement.bindLong(34, _tmpPromotion.discountAmount)
                    statement.bindText(35, _tmpPromotion.cardinality)
                } else {
                    statement.bindNull(33)
                    statement.bindNull(34)
                    statement.bindNull(35)
                }
                val _tmpServices: StoreServices? = entity.services
                if (_tmpServices != null) {
                    val _tmpBooking: Boolean = _tmpServices.booking
                    val _tmp_2: Int = if (_tmpBooking) 1 else 0
                    statement.bindLong(36, _tmp_2.toLong())
                    val _tmpAgent: Boolean = _tmpServices.agent
                    val _tmp_3: Int = if (_tmpAgent) 1 else 0
                    statement.bindLong(37, _tmp_3.toLong())
                    val _tmpDelivery: Boolean = _tmpServices.delivery
                    val _tmp_4: Int = if (_tmpDelivery) 1 else 0
                    statement.bindLong(38, _tmp_4.toLong())
                    val _tmpTakeaway: Boolean = _tmpServices.takeaway
                    val _tmp_5: Int = if (_tmpTakeaway) 1 else 0
                    statement.bindLong(39, _tmp_5.toLong())
                } else {
                    statement.bindNull(36)
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                }
                // Repeats entity.id for the WHERE clause, as in the REPLACE update.
                statement.bindText(40, entity.id)
            }
        }
    }

    /**
     * Runs the REPLACE insert and returns the SQLite row id of the row it wrote, by way of
     * insertAndReturnId.
     */
    public override suspend fun insertWithResult(obj: StoreEntity): Long {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfStoreEntity.insertAndReturnId(_connection, obj)
        }
    }

    /**
     * Same write as insertWithResult, but the row id is not returned.
     */
    public override suspend fun insert(obj: StoreEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfStoreEntity.insert(_connection, obj)
        }
    }

    /**
     * Writes every entity in the list through the one insert statement, inside the single
     * transaction opened by performSuspending. If one row fails, the exception leaves the block
     * and none of the list is committed. An empty list writes no rows.
     */
    public override suspend fun insert(items: List<StoreEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfStoreEntity.insert(_connection, items)
        }
    }

    /**
     * Deletes by id through the delete adapter. The number of removed rows returned by handle is
     * not passed on, so the caller cannot tell whether a matching row existed.
     */
    public override suspend fun delete(obj: StoreEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfStoreEntity.handle(_connection, obj)
        }
    }

    /**
     * Returns the count of rows the REPLACE update changed. That is 0 when no stored row has
     * obj.id and 1 when one does.
     */
    public override suspend fun updateWithResult(obj: StoreEntity): Int {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfStoreEntity.handle(_connection, obj)
        }
    }

    /**
     * Updates every list item with the REPLACE statement in one transaction, and drops the total
     * row count. Items whose id matches no row are skipped without error.
     */
    public override suspend fun updateDao(items: List<StoreEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfStoreEntity.handleMultiple(_connection, items)
        }
    }

    /**
     * Does the same as updateWithResult through the same adapter, returning the changed-row count.
     */
    public override suspend fun update(obj: StoreEntity): Int {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfStoreEntity.handle(_connection, obj)
        }
    }

    /**
     * The only path that uses UPDATE OR ABORT. A constraint failure on any item raises an
     * exception that leaves the transaction block, so none of the updates made so far are
     * committed. An empty vararg changes nothing.
     */
    public override suspend fun update(vararg obj: StoreEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __updateOrAbortAdapterOfStoreEntity.handleMultiple(_connection, obj)
        }
    }

    /**
     * Returns every stored row, nearest first, and builds each StoreEntity back from its 39
     * columns.
     */
    public override suspend fun getAllStores(lat: Double, lon: Double): List<StoreEntity> {
        // Orders rows by the sum of the absolute latitude and longitude differences in degrees,
        // taken from the location columns. For example, with lat 52.0 and lon 13.0, a store at
        // 52.5/13.4 scores 0.9 and one at 52.1/12.0 scores 1.1, so the first one comes first. If
        // either coordinate is NULL the score is NULL, and SQLite sorts NULLs before all values in
        // ascending order, so stores with no location come out at the top.
        val _sql: String =
            "SELECT * FROM Store ORDER BY ABS(latitude - ?) + ABS(longitude - ?) ASC "
        // isReadOnly is true and no transaction is opened, because this method only reads.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The try/finally guarantees that the prepared statement is closed even if binding,
            // stepping or a converter throws partway through the rows.
            try {
                // Placeholder 1 takes lat and placeholder 2 takes lon, matching their order in the
                // ORDER BY expression.
                var _argIndex: Int = 1
                _stmt.bindDouble(_argIndex, lat)
                _argIndex = 2
                _stmt.bindDouble(_argIndex, lon)
                // Column positions are looked up by name once, before the row loop, and reused for
                // every row. getColumnIndexOrThrow fails at once if the table lacks any of these
                // names, rather than misreading a shifted column.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfQrCodeId: Int = getColumnIndexOrThrow(_stmt, "qrCodeId")
                val _columnIndexOfPreferredPaymentType: Int =
                    getColumnIndexOrThrow(_stmt, "preferredPaymentType")
                val _columnIndexOfCampaigns: Int = getColumnIndexOrThrow(_stmt, "campaigns")
                val _columnIndexOfShopModel: Int = getColumnIndexOrThrow(_stmt, "shopModel")
                val _columnIndexOfSocials: Int = getColumnIndexOrThrow(_stmt, "socials")
                val _columnIndexOfContacts: Int = getColumnIndexOrThrow(_stmt, "contacts")
                val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
                val _columnIndexOfPaymentMethods: Int = getColumnIndexOrThrow(_stmt, "paymentMethods")
                val _columnIndexOfPermissions: Int = getColumnIndexOrThrow(_stmt, "permissions")
                val _columnIndexOfLoyalty: Int = getColumnIndexOrThrow(_stmt, "loyalty")
                val _columnIndexOfAvailabilityOverride: Int =
                    getColumnIndexOrThrow(_stmt, "availabilityOverride")
                val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                val _columnIndexOfExternalLinkEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "externalLinkEnabled")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfStreetNumber: Int = getColumnIndexOrThrow(_stmt, "streetNumber")
                val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                // Both coordinate pairs exist in the table. The address pair lives under the
                // address_ prefix, and the unprefixed latitude and longitude belong to the
                // location group, so the _1 indices hold the location columns.
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "address_latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "address_longitude")
                val _columnIndexOfLatitude_1: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude_1: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "image_width")
                val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "image_height")
                val _columnIndexOfOriginal: Int = getColumnIndexOrThrow(_stmt, "original")
                val _columnIndexOfDiscountPercentage: Int =
                    getColumnIndexOrThrow(_stmt, "discountPercentage")
                val _columnIndexOfDiscountAmount: Int = getColumnIndexOrThrow(_stmt, "discountAmount")
                val _columnIndexOfCardinality: Int = getColumnIndexOrThrow(_stmt, "cardinality")
                val _columnIndexOfBooking: Int = getColumnIndexOrThrow(_stmt, "booking")
                val _columnIndexOfAgent: Int = getColumnIndexOrThrow(_stmt, "agent")
                val _columnIndexOfDelivery: Int = getColumnIndexOrThrow(_stmt, "delivery")
                val _columnIndexOfTakeaway: Int = getColumnIndexOrThrow(_stmt, "takeaway")
                // Rows are added in the order step returns them, so the list keeps the distance
                // ordering. No rows gives an empty list, not null.
                val _result: MutableList<StoreEntity> = mutableListOf()
                // step moves to the next row and returns false after the last one, which ends the
                // loop.
                while (_stmt.step()) {
                    val _item: StoreEntity
                    val _tmpId: String
                    // id and name are read with getText and no NULL check, which matches how they
                    // are written: always non-null.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    // A NULL column gives a null type without calling the converter. Only non-null
                    // text is passed to stringToType.
                    val _tmpType: StoreType?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfType)
                    }
                    if (_tmp == null) {
                        _tmpType = null
                    } else {
                        _tmpType = this@StoresDao_Impl.storeDataConverters.stringToType(_tmp)
                    }
                    // Unlike type, this group passes the possibly null text straight into
                    // stringToImages. The same is done for campaigns, socials, contacts, payment
                    // methods and permissions below, so each of those converters decides what null
                    // becomes.
                    val _tmpImages: GenericListResponse<ProfilePictureResponse>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfImages)
                    }
                    _tmpImages =
                        this@StoresDao_Impl.storeDataConverters.stringToImages(_tmp_1)
                    // categories is read without a NULL check because the bind methods always
                    // write text there.
                    val _tmpCategories: List<String>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfCategories)
                    _tmpCategories =
                        this@StoresDao_Impl.storeDataConverters.stringToCategories(_tmp_2)
                    val _tmpQrCodeId: String?
                    if (_stmt.isNull(_columnIndexOfQrCodeId)) {
                        _tmpQrCodeId = null
                    } else {
                        _tmpQrCodeId = _stmt.getText(_columnIndexOfQrCodeId)
                    }
                    // Payment type, like type and loyalty, keeps NULL as null without involving
                    // the converter.
                    val _tmpPreferredPaymentType: StorePaymentType?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfPreferredPaymentType)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfPreferredPaymentType)
                    }
                    if (_tmp_3 == null) {
                        _tmpPreferredPaymentType = null
                    } else {
                        _tmpPreferredPaymentType =
                            this@StoresDao_Impl.storeDataConverters.stringToPaymentType(_tmp_3)
                    }
                    val _tmpCampaigns: GenericListResponse<StoreCampaignDto>?
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfCampaigns)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfCampaigns)
                    }
                    _tmpCampaigns =
                        this@StoresDao_Impl.storeDataConverters.stringToCampaigns(_tmp_4)
                    val _tmpShopModel: String?
                    if (_stmt.isNull(_columnIndexOfShopModel)) {
                        _tmpShopModel = null
                    } else {
                        _tmpShopModel = _stmt.getText(_columnIndexOfShopModel)
                    }
                    val _tmpSocials: GenericListResponse<StoreSocial>?
                    val _tmp_5: String?
                    if (_stmt.isNull(_columnIndexOfSocials)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(_columnIndexOfSocials)
                    }
                    _tmpSocials =
                        this@StoresDao_Impl.storeDataConverters.stringToSocials(_tmp_5)
                    val _tmpContacts: GenericListResponse<StoreContact>?
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfContacts)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfContacts)
                    }
                    _tmpContacts =
                        this@StoresDao_Impl.storeDataConverters.stringToContacts(_tmp_6)
                    // updated is read as a non-null Long, matching its unconditional bindLong on
                    // write.
                    val _tmpUpdated: Long
                    _tmpUpdated = _stmt.getLong(_columnIndexOfUpdated)
                    val _tmpPaymentMethods: PaymentMethods?
                    val _tmp_7: String?
                    if (_stmt.isNull(_columnIndexOfPaymentMethods)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getText(_columnIndexOfPaymentMethods)
                    }
                    _tmpPaymentMethods =
                        this@StoresDao_Impl.storeDataConverters.fromStringToPaymentMethods(_tmp_7)
                    val _tmpPermissions: StorePermissions?
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfPermissions)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfPermissions)
                    }
                    _tmpPermissions =
                        this@StoresDao_Impl.storeDataConverters.fromStringToStorePermissions(_tmp_8)
                    // Loyalty text reaches stringToLoyaltyDiscount only when non-null; NULL maps
                    // directly to null.
                    val _tmpLoyalty: LoyaltyDiscountDto?
                    val _tmp_9: String?
                    if (_stmt.isNull(_columnIndexOfLoyalty)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getText(_columnIndexOfLoyalty)
                    }
                    if (_tmp_9 == null) {
                        _tmpLoyalty = null
                    } else {
                        _tmpLoyalty =
                            this@StoresDao_Impl.storeDataConverters.stringToLoyaltyDiscount(_tmp_9)
                    }
                    // Decodes the tri-state integer: NULL gives null, and any non-zero value gives
                    // true. For example, 1 or 2 both read as true, and only 0 reads as false.
                    val _tmpAvailabilityOverride: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(_columnIndexOfAvailabilityOverride)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(_columnIndexOfAvailabilityOverride).toInt()
                    }
                    _tmpAvailabilityOverride = _tmp_10?.let { it != 0 }
                    // Review is null only when both of its columns are NULL. Since the bind
                    // methods write both or neither, in practice either both are NULL or both hold
                    // 0 or 1.
                    val _tmpReview: Review?
                    if (_stmt.isNull(_columnIndexOfEnabled) &&
                        _stmt.isNull(_columnIndexOfExternalLinkEnabled)
                    ) {
                        _tmpReview = null
                    } else {
                        val _tmpEnabled: Boolean
                        _tmpEnabled = _stmt.getLong(_columnIndexOfEnabled).toInt() != 0
                        val _tmpExternalLinkEnabled: Boolean
                        _tmpExternalLinkEnabled = _stmt.getLong(_columnIndexOfExternalLinkEnabled).toInt() != 0
                        _tmpReview = Review(_tmpEnabled, _tmpExternalLinkEnabled)
                    }
                    // The address is rebuilt if any of its seven columns holds a value, and each
                    // field keeps its own NULL. For example, a row with only city set gives an
                    // address whose other six fields are null.
                    val _tmpAddress: StoreAddressEntity?
                    if (_stmt.isNull(_columnIndexOfCountry) &&
                        _stmt.isNull(_columnIndexOfStreet) &&
                        _stmt.isNull(_columnIndexOfStreetNumber) &&
                        _stmt.isNull(_columnIndexOfZip) &&
                        _stmt.isNull(_columnIndexOfCity) &&
                        _stmt.isNull(_columnIndexOfLatitude) &&
                        _stmt.isNull(_columnIndexOfLongitude)
                    ) {
                        _tmpAddress = null
                    } else {
                        val _tmpCountry: String?
                        if (_stmt.isNull(_columnIndexOfCountry)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                        }
                        val _tmpStreet: String?
                        if (_stmt.isNull(_columnIndexOfStreet)) {
                            _tmpStreet = null
                        } else {
                            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                        }
                        val _tmpStreetNumber: String?
                        if (_stmt.isNull(_columnIndexOfStreetNumber)) {
                            _tmpStreetNumber = null
                        } else {
                            _tmpStreetNumber = _stmt.getText(_columnIndexOfStreetNumber)
                        }
                        val _tmpZip: String?
                        if (_stmt.isNull(_columnIndexOfZip)) {
                            _tmpZip = null
                        } else {
                            _tmpZip = _stmt.getText(_columnIndexOfZip)
                        }
                        val _tmpCity: String?
                        if (_stmt.isNull(_columnIndexOfCity)) {
                            _tmpCity = null
                        } else {
                            _tmpCity = _stmt.getText(_columnIndexOfCity)
                        }
                        val _tmpLatitude_2: Double?
                        if (_stmt.isNull(_columnIndexOfLatitude)) {
                            _tmpLatitude_2 = null
                        } else {
                            _tmpLatitude_2 = _stmt.getDouble(_columnIndexOfLatitude)
                        }
                        val _tmpLongitude_2: Double?
                        if (_stmt.isNull(_columnIndexOfLongitude)) {
                            _tmpLongitude_2 = null
                        } else {
                            _tmpLongitude_2 = _stmt.getDouble(_columnIndexOfLongitude)
                        }
                        _tmpAddress =
                            StoreAddressEntity(_tmpCountry, _tmpStreet, _tmpStreetNumber, _tmpZip, _tmpCity, _tmpLatitude_2, _tmpLongitude_2)
                    }
                    // Location follows the same rule over its three columns: it is null only when
                    // latitude, longitude and distance are all NULL.
                    val _tmpLocation: StoreLocation?
                    if (_stmt.isNull(_columnIndexOfLatitude_1) &&
                        _stmt.isNull(_columnIndexOfLongitude_1) &&
                        _stmt.isNull(_columnIndexOfDistance)
                    ) {
                        _tmpLocation = null
                    } else {
                        val _tmpLatitude_3: Double?
                        if (_stmt.isNull(_columnIndexOfLatitude_1)) {
                            _tmpLatitude_3 = null
                        } else {
                            _tmpLatitude_3 = _stmt.getDouble(_columnIndexOfLatitude_1)
                        }
                        val _tmpLongitude_3: Double?
                        if (_stmt.isNull(_columnIndexOfLongitude_1)) {
                            _tmpLongitude_3 = null
                        } else {
                            _tmpLongitude_3 = _stmt.getDouble(_columnIndexOfLongitude_1)
                        }
                        val _tmpDistance: Double?
                        if (_stmt.isNull(_columnIndexOfDistance)) {
                            _tmpDistance = null
                        } else {
                            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
                        }
                        _tmpLocation = StoreLocation(_tmpLatitude_3, _tmpLongitude_3, _tmpDistance)
                    }
                    // Image is rebuilt if any of url, width, height or original is set. Width and
                    // height are narrowed from Long to Int, and original is decoded with the
                    // tri-state rule.
                    val _tmpImage: ProfilePictureResponse?
                    if (_stmt.isNull(_columnIndexOfUrl) &&
                        _stmt.isNull(_columnIndexOfWidth) &&
                        _stmt.isNull(_columnIndexOfHeight) &&
                        _stmt.isNull(_columnIndexOfOriginal)
                    ) {
                        _tmpImage = null
                    } else {
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpWidth: Int?
                        if (_stmt.isNull(_columnIndexOfWidth)) {
                            _tmpWidth = null
                        } else {
                            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                        }
                        val _tmpHeight: Int?
                        if (_stmt.isNull(_columnIndexOfHeight)) {
                            _tmpHeight = null
                        } else {
                            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                        }
                        val _tmpOriginal: Boolean?
                        val _tmp_11: Int?
                        if (_stmt.isNull(_columnIndexOfOriginal)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _stmt.getLong(_columnIndexOfOriginal).toInt()
                        }
                        _tmpOriginal = _tmp_11?.let { it != 0 }
                        _tmpImage = ProfilePictureResponse(_tmpUrl, _tmpWidth, _tmpHeight, _tmpOriginal)
                    }
                    // Promotion is skipped only when all three columns are NULL. Otherwise all
                    // three are read as non-null values, which matches the bind methods writing
                    // all three or none.
                    val _tmpPromotion: StorePromotion?
                    if (_stmt.isNull(_columnIndexOfDiscountPercentage) &&
                        _stmt.isNull(_columnIndexOfDiscountAmount) &&
                        _stmt.isNull(_columnIndexOfCardinality)
                    ) {
                        _tmpPromotion = null
                    } else {
                        val _tmpDiscountPercentage: Int
                        _tmpDiscountPercentage = _stmt.getLong(_columnIndexOfDiscountPercentage).toInt()
                        val _tmpDiscountAmount: Long
                        _tmpDiscountAmount = _stmt.getLong(_columnIndexOfDiscountAmount)
                        val _tmpCardinality: String
                        _tmpCardinality = _stmt.getText(_columnIndexOfCardinality)
                        _tmpPromotion = StorePromotion(_tmpDiscountPercentage, _tmpDiscountAmount, _tmpCardinality)
                    }
                    // Services are rebuilt when any of the four flag columns is non-null, with
                    // each flag read as true for any non-zero integer.
                    val _tmpServices: StoreServices?
                    if (_stmt.isNull(_columnIndexOfBooking) &&
                        _stmt.isNull(_columnIndexOfAgent) &&
                        _stmt.isNull(_columnIndexOfDelivery) &&
                        _stmt.isNull(_columnIndexOfTakeaway)
                    ) {
                        _tmpServices = null
                    } else {
                        val _tmpBooking: Boolean
                        _tmpBooking = _stmt.getLong(_columnIndexOfBooking).toInt() != 0
                        val _tmpAgent: Boolean
                        _tmpAgent = _stmt.getLong(_columnIndexOfAgent).toInt() != 0
                        val _tmpDelivery: Boolean
                        _tmpDelivery = _stmt.getLong(_columnIndexOfDelivery).toInt() != 0
                        val _tmpTakeaway: Boolean
                        _tmpTakeaway = _stmt.getLong(_columnIndexOfTakeaway).toInt() != 0
                        _tmpServices = StoreServices(_tmpBooking, _tmpAgent, _tmpDelivery, _tmpTakeaway)
                    }
                    // The constructor takes its arguments by position in an order unlike the
                    // column order: review, address, location and image come right after type.
                    // Reordering StoreEntity's parameters would silently assign values to the
                    // wrong fields wherever the types happen to match.
                    _item =
                        StoreEntity(_tmpId, _tmpName, _tmpType, _tmpReview, _tmpAddress, _tmpLocation, _tmpImage, _tmpImages, _tmpPromotion, _tmpCategories, _tmpQrCodeId, _tmpPreferredPaymentType, _tmpCampaigns, _tmpShopModel, _tmpServices, _tmpSocials, _tmpContacts, _tmpUpdated, _tmpPaymentMethods, _tmpPermissions, _tmpLoyalty, _tmpAvailabilityOverride)
                    _result.add(_item)
                }
                // The filled list is the block's result, and performSuspending hands it back to
                // the caller.
                _result
            } finally {
                // Closing here releases the prepared statement whether the loop finished or threw.
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row from Store in one write transaction. A single step runs the DELETE, since
     * it returns no rows to iterate.
     */
    public override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM Store"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes rows whose updated value is strictly less than the argument. With an argument of
     * 1000, a row with updated 999 is removed and a row with 1000 is kept. No unit is implied by
     * the code; it simply compares the two numbers.
     */
    public override suspend fun deleteOldStores(currentTimeMinusAWeek: Long) {
        val _sql: String = "DELETE FROM Store WHERE updated<?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The argument is bound as an integer, matching the updated column, which the bind
                // methods write with bindLong.
                _stmt.bindLong(_argIndex, currentTimeMinusAWeek)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reports that no converter instances need to be supplied from outside, because this class
     * creates its own StoreDataConverters in init.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
